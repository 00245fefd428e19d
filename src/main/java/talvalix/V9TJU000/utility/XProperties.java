package talvalix.V9TJU000.utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * File di proprieta' modificabile che, a differenza di java.util.Properties, conserva l'ordine
 * delle righe e i commenti: remove toglie le righe di una chiave, add aggiunge "chiave=valore" in
 * fondo, store riscrive tutte le righe.
 */
public class XProperties
{
	private Vector righe = new Vector();

	public void load(InputStream in) throws IOException {
		// ISO-8859-1 matches java.util.Properties.load(InputStream).
		BufferedReader br = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
		String riga;
		while ((riga = br.readLine()) != null)
			righe.addElement(riga);
	}

	/** Toglie le righe con la chiave data. */
	public void remove(String chiave) {
		// The loop runs backwards, so removing a line does not skip the one after it.
		for (int i = righe.size() - 1; i >= 0; i--) {
			String riga = ((String) righe.elementAt(i)).trim();
			// Comment lines are never removed.
			if (riga.startsWith("#") || riga.startsWith("!")) continue;
			int fine = 0;
			while (fine < riga.length() && "=: \t".indexOf(riga.charAt(fine)) < 0) fine++;
			if (riga.substring(0, fine).equals(chiave))
				righe.removeElementAt(i);
		}
	}

	/** Aggiunge la proprieta' in fondo; le barre rovesciate sono raddoppiate come in Properties. */
	public void add(String chiave, String valore) {
		// Only backslashes are escaped. For example, C:\dir is written as C:\\dir and read back by
		// Properties as C:\dir.
		righe.addElement(chiave + "=" + valore.replace("\\", "\\\\"));
	}

	/** Scrive le righe (preceduta dal commento, se non null); lo stream resta aperto. */
	public void store(OutputStream out, String commento) throws IOException {
		Writer w = new OutputStreamWriter(out, "ISO-8859-1");
		String fineRiga = System.getProperty("line.separator");
		if (commento != null) w.write("#" + commento + fineRiga);
		for (int i = 0; i < righe.size(); i++)
			w.write(righe.elementAt(i) + fineRiga);
		// This flushes without closing, so the caller still owns the stream.
		w.flush();
	}
}
