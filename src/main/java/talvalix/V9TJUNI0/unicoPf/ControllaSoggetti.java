package talvalix.V9TJUNI0.unicoPf;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Decide se un file 770 (77*, CUR*) non sottoposto al controllo puo' essere trasmesso via
 * Internet: lo puo' solo se riguarda al piu' MAX_SOGGETTI soggetti, cioe' record diversi dai
 * record A, B e Z.
 */
public class ControllaSoggetti
{
	private static final int MAX_SOGGETTI = 20;

	private String nomeFile;

	public ControllaSoggetti(String nomeFile) {
		this.nomeFile = nomeFile;
	}

	/**
	 * Rilegge il file a ogni chiamata; false se i soggetti sono troppi o il file non si legge.
	 */
	public boolean inviaFile() {
		int soggetti = 0;
		try (BufferedReader in = new BufferedReader(new FileReader(nomeFile))) {
			String s;
			while ((s = in.readLine()) != null) {
				// Empty lines are skipped; every other line that does not start with A, B or Z
				// counts as one subject.
				if (s.length() > 0 && "ABZ".indexOf(s.charAt(0)) == -1)
					soggetti++;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
		// Exactly 20 subjects is still allowed.
		return soggetti <= MAX_SOGGETTI;
	}
}
