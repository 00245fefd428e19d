package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Hashcode di controllo e flag del record A di un file a record fissi (controparte di
 * HashCodeManagerXML).
 * L'hashcode di controllo (8 cifre esadecimali maiuscole) e' il CRC32 dell'intero file con, nel
 * record A, come spazi: FLAG_CONTROLLATO, hashcode di controllo, PIN e hash di 40 caratteri
 * (posizioni 4..7 di codaut.txt), versione dell'applicazione [1770,1786) e flag hash (1801).
 * Si puo' quindi calcolare prima di scriverlo, e scrivere quei campi non lo cambia.
 * Colonne del record A fuori da codaut.txt: 1801 flag hash, 1802 flag compilazione,
 * 1803 flag Internet ("1" = file non trasmissibile via Internet).
 */
public class HashCodeManager
{
	private static final String FS = File.separator;
	private static final int FLAG_HASH = 1801;
	private static final int FLAG_COMPILAZIONE = 1802;
	private static final int FLAG_INTERNET = 1803;
	private static final int VERSIONE_APPLICAZIONE = 1770, FINE_VERSIONE_APPLICAZIONE = 1786;

	private String fileIn;
	/** copia temporanea del file su cui si calcola l'hash */
	private String tempFile = CurrentDirectory.getRoot() + "prog" + FS + "hashctrl";
	private GestoreListaAutentica GLA = new GestoreListaAutentica();

	public HashCodeManager(String fileName) {
		fileIn = fileName;
	}

	/** Prima riga del file (record A), "" se illeggibile. */
	private String primaRiga() {
		try (RandomAccessFile raf = new RandomAccessFile(fileIn, "r")) {
			String s = raf.readLine();
			return s == null ? "" : s;
		} catch (Throwable e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Inizio e fine del campo index di codaut.txt; per un codice non elencato i valori dati. */
	private int[] posizione(String riga, int index, int inizio, int fine) {
		// Record A columns [15,20) pick the layout in codaut.txt. A line shorter than 20
		// characters passes an empty code.
		String codice = riga.length() >= 20 ? riga.substring(15, 20) : "";
		int s = GLA.getStart(codice, index);
		int e = GLA.getEnd(codice, index);
		// A negative start, or an end that is not after the start, falls back to the default
		// columns.
		if (s < 0 || e <= s)
			return new int[] {inizio, fine};
		return new int[] {s, e};
	}

	private String campo(int inizio, int fine) {
		String riga = primaRiga();
		// Returns "" when record A is shorter than fine.
		return riga.length() >= fine ? riga.substring(inizio, fine) : "";
	}

	/** Hashcode di controllo scritto nel record A dal modulo di controllo. */
	public String readHash() {
		int[] p = posizione(primaRiga(), GestoreListaAutentica.HASH_CODE, 1712, 1720);
		return campo(p[0], p[1]);
	}

	/** "1" = il file non puo' essere trasmesso via Internet. */
	public String readFlagInternet() {
		return campo(FLAG_INTERNET, FLAG_INTERNET + 1);
	}

	public String readFlagCompilazione() {
		return campo(FLAG_COMPILAZIONE, FLAG_COMPILAZIONE + 1);
	}

	/**
	 * Calcola l'hashcode di controllo su una copia del file; "" se la copia non riesce.
	 */
	public String computeHash() {
		String riga = primaRiga();
		// The original file is never modified; the fields are blanked only in the copy under prog.
		if (new FileCopy(fileIn).copyInto(tempFile) == -1)
			return "";
		try (RandomAccessFile raf = new RandomAccessFile(tempFile, "rw")) {
			int[][] campi = {
				posizione(riga, GestoreListaAutentica.FLAG_CONTROLLATO, 1711, 1712),
				posizione(riga, GestoreListaAutentica.HASH_CODE, 1712, 1720),
				posizione(riga, GestoreListaAutentica.PIN_CODE, 1720, 1730),
				posizione(riga, GestoreListaAutentica.HASH_CODE_TELVOX, 1730, 1770),
				{VERSIONE_APPLICAZIONE, FINE_VERSIONE_APPLICAZIONE},
				{FLAG_HASH, FLAG_HASH + 1}};
			for (int i = 0; i < campi.length; i++) {
				// solo campi interni al record A
				if (campi[i][1] <= riga.length()) {
					raf.seek(campi[i][0]);
					for (int k = campi[i][0]; k < campi[i][1]; k++)
						raf.write(' ');
				}
			}
			raf.seek(0);
			CRC32 crc = new CRC32();
			byte[] buf = new byte[8192];
			int n;
			while ((n = raf.read(buf)) != -1)
				crc.update(buf, 0, n);
			// The result is zero-padded to 8 uppercase hex digits, e.g. 0x1A2B becomes "00001A2B".
			return String.format("%08X", crc.getValue());
		} catch (Throwable e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Scrive il flag hash nel record A: "1" hashcode di controllo verificato, " " non verificato.
	 */
	public void setHashFlag(boolean verificato) {
		// Column 1801 must exist in record A; otherwise nothing is written.
		if (primaRiga().length() <= FLAG_HASH)
			return;
		try (RandomAccessFile raf = new RandomAccessFile(fileIn, "rw")) {
			raf.seek(FLAG_HASH);
			raf.writeBytes(verificato ? "1" : " ");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void delFileTemp() {
		new File(tempFile).delete();
	}

	public void finalize() {
		delFileTemp();
	}
}
