package talvalix.V9TJUNI0.unicoPf;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Registro delle preparazioni: ogni chiamata aggiunge una riga al file (relativo alla directory
 * di lavoro, es. "flogaut").
 */
public class CreaLog
{
	private String nomeFile;

	public CreaLog(String nomeFile) {
		this.nomeFile = nomeFile;
	}

	public void scriviFileLog(String riga) throws IOException {
		// Append mode, opened and closed on every call, so each line is written out before
		// returning; IOException goes to the caller.
		try (FileWriter fw = new FileWriter(nomeFile, true)) {
			fw.write(riga + System.getProperty("line.separator"));
		}
	}
}
