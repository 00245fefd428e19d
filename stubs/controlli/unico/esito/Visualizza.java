/*
 * Stand-in: replaces the diagnostics viewer of the control module (the class CercaClasse returns
 * for kind "D"), part of the same separately installed package as controlli.unico.main.Controllo.
 * Installed with it as loose classes under R/prog/controlli; outside the "main" folder, so the
 * module scans do not take it for a control module.
 */
package controlli.unico.esito;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Vector;

public class Visualizza
{
	private static final String CS = "ISO-8859-1";

	/**
	 * args: file diagnostico e opzione ("1" tutti i diagnostici, "2" quelli che escludono il
	 * documento dall'assistenza (730), "3" quelli dei documenti scartati). Scrive il testo in
	 * &lt;file senza estensione&gt;.wri.
	 */
	public static void main(String[] args) throws Exception {
		String dgn = args[0];
		String opzione = args.length > 1 ? args[1] : "1";
		Vector righe = new Vector();
		String testo = new String(Files.readAllBytes(new File(dgn).toPath()), CS);
		int inizio = 0;
		while (inizio < testo.length()) {
			int fine = testo.indexOf('\n', inizio);
			fine = fine < 0 ? testo.length() : fine + 1;
			righe.addElement(riempi(testo.substring(inizio, fine).trim(), 64));
			inizio = fine;
		}
		String testata = righe.size() > 0 ? (String) righe.elementAt(0) : riempi("", 64);

		// documenti con almeno un diagnostico di scarto
		StringBuffer scartati = new StringBuffer(" ");
		for (int i = 0; i < righe.size(); i++) {
			String r = (String) righe.elementAt(i);
			if (r.startsWith("1E") && scartati.indexOf(" " + r.substring(7, 15) + " ") < 0)
				scartati.append(r.substring(7, 15) + " ");
		}

		StringBuffer out = new StringBuffer();
		out.append(" ESITO DEL CONTROLLO\r\n\r\n");
		out.append(" File controllato    : " + testata.substring(21).trim() + "\r\n");
		out.append(" Codice fornitura    : " + testata.substring(2, 7) + "\r\n");
		out.append(" Modulo di controllo : versione " + Integer.parseInt(testata.substring(7, 9).trim()) + "."
				+ Integer.parseInt(testata.substring(9, 11).trim()) + "." + Integer.parseInt(testata.substring(11, 13).trim())
				+ ", controllo del " + testata.substring(13, 15) + "/" + testata.substring(15, 17) + "/"
				+ testata.substring(17, 21) + "\r\n");
		out.append(" Diagnostici         : " + (opzione.equals("2") ? "che escludono il documento dall'assistenza"
				: opzione.equals("3") ? "relativi ai documenti scartati" : "tutti") + "\r\n\r\n");
		out.append(" Documento   Record  Tipo  Esito                  Descrizione\r\n");
		int n = 0;
		String totali = "";
		for (int i = 1; i < righe.size(); i++) {
			String r = (String) righe.elementAt(i);
			if (r.startsWith("9"))
				totali = r;
			if (!r.startsWith("1"))
				continue;
			char gravita = r.charAt(1);
			if (opzione.equals("2") && gravita != 'X')
				continue;
			if (opzione.equals("3") && scartati.indexOf(" " + r.substring(7, 15) + " ") < 0)
				continue;
			n++;
			out.append(" " + destra(r.substring(7, 15)) + "  " + destra(r.substring(15, 23)) + "   " + r.charAt(23)
					+ "    " + riempi(gravita == 'E' ? "Scarto" : gravita == 'X' ? "Esclusione assistenza"
							: "Segnalazione", 21) + "  " + r.substring(24).trim() + "\r\n");
		}
		if (n == 0)
			out.append(" Nessun diagnostico.\r\n");
		if (!totali.equals(""))
			out.append("\r\n Documenti elaborati: " + destra(totali.substring(1, 9)).trim() + " - senza segnalazioni: "
					+ destra(totali.substring(9, 17)).trim() + " - con segnalazioni: "
					+ destra(totali.substring(17, 25)).trim() + " - scartati: " + destra(totali.substring(25, 33)).trim()
					+ "\r\n");

		int punto = dgn.lastIndexOf(".");
		if (punto == -1)
			punto = dgn.length();
		FileOutputStream f = new FileOutputStream(dgn.substring(0, punto) + ".wri");
		try {
			f.write(out.toString().getBytes(CS));
		} finally {
			f.close();
		}
	}

	/** Numero a 8 cifre senza zeri iniziali, allineato a destra. */
	private static String destra(String cifre) {
		String s = "        " + Long.parseLong(cifre.trim());
		return s.substring(s.length() - 8);
	}

	private static String riempi(String s, int l) {
		StringBuffer b = new StringBuffer(s);
		while (b.length() < l)
			b.append(' ');
		return b.toString();
	}
}
