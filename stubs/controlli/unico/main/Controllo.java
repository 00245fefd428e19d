/*
 * Stand-in: replaces the control module ("pacchetto di controllo") of the fixed-record supplies
 * UNI14, 73098, 77S14 and F24A0, a separately installed package that cannot be had.
 * The build installs it as loose classes under R/prog/controlli/unico/main (not in a jar), where
 * Schermo1.getPath, FControlla.getPath and CercaClasse find it. The program calls it by
 * reflection through ClassRunner, with a new instance per call: the state shared between main
 * and the status methods is therefore static. Its diagnostics viewer is controlli.unico.esito.Visualizza.
 */
package controlli.unico.main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import talvalix.V9TJU000.utility.U1CheckDigit;
import talvalix.V9TJUNI0.unicoPf.CkPartitaIva;
import talvalix.V9TJUNI0.unicoPf.HashCodeManager;

public class Controllo
{
	private static final String NOME = "Controllo forniture a record fissi";
	/** versione vvvvvv e data ddmmyyyy del modulo, scritte nel record A del file controllato */
	private static final String VERSIONE = "010000";
	private static final String DATA_VERSIONE = "01122026";
	private static final String FORNITURE = "UNI14 73098 77S14 F24A0";
	private static final String VISUALIZZATORE = "controlli.unico.esito.Visualizza";
	private static final String CS = "ISO-8859-1";
	/** record di 1898 caratteri + CR LF; record del diagnostico di 64 caratteri + CR LF */
	private static final int LREC = 1898;
	private static final int LDGN = 64;

	private static volatile int percentuale = 0;
	private static volatile boolean annulla = false;
	private static boolean autentica = false;
	private static int esito = 2;
	private static String mainException = "";
	private static String riepilogo = "";

	// stato di una elaborazione
	private OutputStream dgn;
	private OutputStream dcm;
	private String codice;
	private int nDoc, nOk, nSegn, nScart, erroriFuori;
	private int erroriDoc, segnDoc;
	private String cfDoc;
	private StringBuffer recordDoc = new StringBuffer();

	/** [0,35) nome, poi versione, data e, dopo '#', le forniture gestite. */
	public String descrizione() {
		return riempi(NOME, 35) + versione() + " " + DATA_VERSIONE.substring(0, 2) + "/"
				+ DATA_VERSIONE.substring(2, 4) + "/" + DATA_VERSIONE.substring(4) + " #forniture " + FORNITURE;
	}

	/** Codici fornitura gestiti, separati da spazi (letti da CercaClasse). */
	public String getForniture() {
		return FORNITURE;
	}

	/** Classe che visualizza i diagnostici di questo modulo (CercaClasse, tipo "D"). */
	public String getVisualizzatore() {
		return VISUALIZZATORE;
	}

	/**
	 * [0] il numero dei file non e' noto in anticipo (controllo su piu' file): no;
	 * [1] il file dei documenti conformi si crea sempre: no, l'utente puo' chiedere il solo controllo.
	 */
	public Vector getParametri() {
		Vector v = new Vector();
		v.addElement(Boolean.FALSE);
		v.addElement(Boolean.FALSE);
		return v;
	}

	/** TRUE: il file dei documenti conformi riceve FLAG_CONTROLLATO e hashcode di controllo. */
	public void setAutentica(Boolean b) {
		autentica = b.booleanValue();
	}

	/** TRUE ferma il controllo in corso; main ritorna senza lasciare file. */
	public void setAnnulla(Boolean b) {
		annulla = b.booleanValue();
	}

	public Integer getPercentuale() {
		return Integer.valueOf(percentuale);
	}

	/** 0 tutti i documenti conformi, 1 documenti scartati o nessun documento, 2 non completato. */
	public Integer getEsito() {
		return Integer.valueOf(esito);
	}

	public String getMainException() {
		return mainException;
	}

	public String restituisciRiepilogo() {
		return riepilogo;
	}

	/**
	 * args: file da controllare, file diagnostico (.dgn) e, se presente, file dei soli documenti
	 * conformi (.dcm). Su errore bloccante scrive il testo per getMainException e rilancia.
	 */
	public static void main(String[] args) throws Exception {
		percentuale = 0;
		annulla = false;
		esito = 2;
		mainException = "";
		riepilogo = "";
		boolean marca = autentica;
		autentica = false;
		String nomeDcm = args.length > 2 ? args[2] : null;
		try {
			new Controllo().controlla(args[0], args[1], nomeDcm, marca);
		} catch (Exception e) {
			new File(args[1]).delete();
			if (nomeDcm != null)
				new File(nomeDcm).delete();
			mainException = "Il controllo del file " + args[0] + " e' stato interrotto.\n"
					+ (e.getMessage() != null ? e.getMessage() : e.toString());
			throw e;
		}
	}

	private void controlla(String nomeFile, String nomeDgn, String nomeDcm, boolean marca) throws Exception {
		Vector record = dividi(new String(Files.readAllBytes(new File(nomeFile).toPath()), CS));
		if (record.size() == 0)
			throw new Exception("Il file e' vuoto.");
		String a = (String) record.elementAt(0);
		if (!recordValido(a, 'A'))
			throw new Exception("Il primo record non e' un record A di " + LREC + " caratteri seguiti da CR LF.");
		codice = a.substring(15, 20);
		if ((" " + FORNITURE + " ").indexOf(" " + codice + " ") < 0)
			throw new Exception("Il codice fornitura " + codice + " non e' gestito da questo modulo di controllo.");
		if (!codiceFiscaleValido(a.substring(22, 38).trim()))
			throw new Exception("Codice fiscale del fornitore errato nel record A: " + a.substring(22, 38).trim());
		if (record.size() < 2 || !recordValido((String) record.lastElement(), 'Z'))
			throw new Exception("L'ultimo record non e' un record Z di " + LREC + " caratteri seguiti da CR LF.");

		dgn = new FileOutputStream(nomeDgn);
		try {
			scrivi(dgn, riempi("0 " + codice + VERSIONE + new SimpleDateFormat("ddMMyyyy").format(new Date())
					+ new File(nomeFile).getName(), LDGN) + "\r\n");
			if (nomeDcm != null) {
				dcm = new FileOutputStream(nomeDcm);
				scrivi(dcm, a.substring(0, 1697) + VERSIONE + DATA_VERSIONE + (marca ? "1" : " ") + "        "
						+ a.substring(1720));
			}
			char apertura = codice.startsWith("F24") ? 'V' : 'B';
			for (int i = 1; i < record.size() - 1; i++) {
				if (annulla) {
					chiudi();
					new File(nomeDgn).delete();
					if (nomeDcm != null)
						new File(nomeDcm).delete();
					riepilogo = "Elaborazione annullata.";
					return;
				}
				String r = (String) record.elementAt(i);
				if (r.length() > 0 && r.charAt(0) == apertura) {
					fineDocumento();
					nDoc++;
				}
				controllaRecord(r, i + 1, apertura);
				percentuale = Math.min(99, (i + 1) * 100 / record.size());
			}
			fineDocumento();
			if (codice.substring(3).equals("98"))
				scrivi(dgn, riempi("9" + cifre(nDoc) + cifre(nOk) + cifre(nSegn) + cifre(nScart), LDGN) + "\r\n");
			if (dcm != null)
				scrivi(dcm, (String) record.lastElement());
		} finally {
			chiudi();
		}
		if (nomeDcm != null) {
			// senza documenti conformi il file non si crea
			if (nOk + nSegn == 0)
				new File(nomeDcm).delete();
			else if (marca)
				scriviHash(nomeDcm);
		}
		esito = (nDoc > 0 && nScart == 0 && erroriFuori == 0) ? 0 : 1;
		riepilogo = (nDoc == 1 ? "E' stato elaborato 1 documento di cui:\n" : "Sono stati elaborati " + nDoc
				+ " documenti di cui:\n")
				+ "      senza segnalazioni      : " + nOk + "\n"
				+ "      con segnalazioni        : " + nSegn + "\n"
				+ "      scartati (non conformi) : " + nScart
				+ (erroriFuori > 0 ? "\n Record esterni ai documenti (scartati): " + erroriFuori : "");
		percentuale = 100;
	}

	/** Tipo, lunghezza e CR LF del record, codice fiscale in [1,17). */
	private void controllaRecord(String r, int n, char apertura) throws Exception {
		char tipo = r.length() > 0 ? r.charAt(0) : ' ';
		if (nDoc == 0) {
			erroriFuori++;
			diagnostico('E', n, tipo, "Record che precede il primo record " + apertura);
			return;
		}
		recordDoc.append(r);
		String corpo = r.endsWith("\n") ? r.substring(0, r.length() - 1) : r;
		if (corpo.endsWith("\r"))
			corpo = corpo.substring(0, corpo.length() - 1);
		if (!r.endsWith("\r\n"))
			diagnostico('E', n, tipo, "Caratteri di fine record CR LF assenti");
		if (corpo.length() != LREC)
			diagnostico('E', n, tipo, "Lunghezza del record errata: " + corpo.length());
		if (tipo < 'B' || tipo > 'Y')
			diagnostico('E', n, tipo, "Tipo record non ammesso");
		else if (corpo.length() == LREC && corpo.charAt(LREC - 1) != tipo)
			diagnostico('E', n, tipo, "Ultimo carattere diverso dal tipo record");
		if (corpo.length() < 17)
			return;
		String cf = corpo.substring(1, 17).trim();
		if (cf.equals("")) {
			if (tipo == 'B')
				diagnostico('E', n, tipo, "Codice fiscale del contribuente assente");
			else if (tipo != apertura)
				// nel 730 la segnalazione esclude il documento dall'assistenza
				diagnostico(codice.startsWith("730") ? 'X' : 'S', n, tipo, "Codice fiscale non indicato nel record");
		} else if (!codiceFiscaleValido(cf))
			diagnostico('E', n, tipo, "Codice fiscale errato: " + cf);
		else if (cfDoc == null)
			cfDoc = cf;
		else if (!cf.equals(cfDoc))
			diagnostico('E', n, tipo, "Codice fiscale diverso nel documento");
	}

	/** Conta il documento chiuso e, se conforme, lo copia nel file dei documenti conformi. */
	private void fineDocumento() throws Exception {
		if (nDoc > 0) {
			if (erroriDoc > 0)
				nScart++;
			else {
				if (segnDoc > 0)
					nSegn++;
				else
					nOk++;
				if (dcm != null)
					scrivi(dcm, recordDoc.toString());
			}
		}
		erroriDoc = 0;
		segnDoc = 0;
		cfDoc = null;
		recordDoc.setLength(0);
	}

	/**
	 * Record del diagnostico: [0] '1'; [1] gravita' (E scarto, S segnalazione, X esclusione
	 * dall'assistenza); [2,7) fornitura; [7,15) documento; [15,23) record; [23] tipo record;
	 * [24,64) descrizione.
	 */
	private void diagnostico(char gravita, int n, char tipo, String testo) throws Exception {
		if (gravita == 'E')
			erroriDoc++;
		else
			segnDoc++;
		if (tipo < ' ' || tipo > '~')
			tipo = ' ';
		scrivi(dgn, riempi("1" + gravita + codice + cifre(nDoc) + cifre(n) + tipo + testo, LDGN) + "\r\n");
	}

	/** Scrive nel record A del file l'hashcode di controllo calcolato da HashCodeManager. */
	private void scriviHash(String nomeDcm) throws Exception {
		HashCodeManager hcm = new HashCodeManager(nomeDcm);
		String hash = hcm.computeHash();
		hcm.delFileTemp();
		if (hash.length() != 8)
			throw new Exception("Impossibile calcolare l'hashcode di controllo del file " + nomeDcm + ".");
		RandomAccessFile raf = new RandomAccessFile(nomeDcm, "rw");
		try {
			raf.seek(1712);
			raf.write(hash.getBytes(CS));
		} finally {
			raf.close();
		}
	}

	/** Codice fiscale di 16 caratteri (persona fisica) o di 11 cifre. */
	private static boolean codiceFiscaleValido(String cf) {
		if (cf.length() == 11)
			return new CkPartitaIva().controlPartIva(cf);
		return new U1CheckDigit(cf).controllaCorrettezza();
	}

	private static boolean recordValido(String r, char tipo) {
		return r.length() == LREC + 2 && r.endsWith("\r\n") && r.charAt(0) == tipo && r.charAt(LREC - 1) == tipo;
	}

	/** Record del file, ciascuno con il suo LF finale (l'ultimo anche senza). */
	private static Vector dividi(String s) {
		Vector v = new Vector();
		int inizio = 0;
		while (inizio < s.length()) {
			int fine = s.indexOf('\n', inizio);
			fine = fine < 0 ? s.length() : fine + 1;
			v.addElement(s.substring(inizio, fine));
			inizio = fine;
		}
		return v;
	}

	/** "010000" -> "1.0.0" */
	private static String versione() {
		return Integer.parseInt(VERSIONE.substring(0, 2)) + "." + Integer.parseInt(VERSIONE.substring(2, 4)) + "."
				+ Integer.parseInt(VERSIONE.substring(4));
	}

	private static String cifre(int n) {
		String s = "00000000" + n;
		return s.substring(s.length() - 8);
	}

	private static String riempi(String s, int l) {
		StringBuffer b = new StringBuffer(s.length() > l ? s.substring(0, l) : s);
		while (b.length() < l)
			b.append(' ');
		return b.toString();
	}

	private void scrivi(OutputStream o, String s) throws Exception {
		o.write(s.getBytes(CS));
	}

	private void chiudi() throws Exception {
		if (dgn != null)
			dgn.close();
		if (dcm != null)
			dcm.close();
		dgn = null;
		dcm = null;
	}
}
