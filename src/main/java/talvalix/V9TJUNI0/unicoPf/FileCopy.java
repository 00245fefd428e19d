package talvalix.V9TJUNI0.unicoPf;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copia byte per byte un file sorgente; il file di destinazione e' creato o sovrascritto.
 */
public class FileCopy
{
	private String sorgente;

	public FileCopy(String sorgente) {
		this.sorgente = sorgente;
	}

	/** Copia la sorgente in dest: 0 se riuscita, -1 in caso di errore. */
	public int copyInto(String dest) {
		// The 1 from copyIntoPut is mapped to -1 here. An empty header writes nothing before the
		// source.
		return copyIntoPut(dest, new byte[0], 0) == 0 ? 0 : -1;
	}

	/**
	 * Scrive in dest i primi n byte di header e poi l'intera sorgente: 0 se riuscita, 1 in caso
	 * di errore.
	 */
	public int copyIntoPut(String dest, byte[] header, int n) {
		// The source is opened first, so if it cannot be opened, dest is never created or
		// truncated.
		try (InputStream in = new FileInputStream(sorgente);
		     OutputStream out = new FileOutputStream(dest)) {
			// If n is larger than header.length, this throws IndexOutOfBoundsException and the
			// method returns 1.
			out.write(header, 0, n);
			byte[] buf = new byte[8192];
			int letti;
			while ((letti = in.read(buf)) != -1)
				out.write(buf, 0, letti);
			return 0;
		} catch (IOException | IndexOutOfBoundsException e) {
			e.printStackTrace();
			return 1;
		}
	}
}
