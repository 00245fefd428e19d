package talvalix.V9TJU000.utility;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.CRC32;

/**
 * Intestazione, blocco "servizio telematico" e hashcode di controllo di una fornitura XML.
 * L'hashcode di controllo (8 cifre esadecimali maiuscole) e' il CRC32 del file privato
 * dell'intero elemento ServizioTelematico, cosi' il modulo di controllo puo' scriverlo nel blocco
 * dopo averlo calcolato.
 */
public class HashCodeManagerXML {

	private String nomeFile;
	private ReadXMLFileSAX lettore;
	/** Fase che usa il gestore (es. "AUTENTICA"); se impostata le letture sono scritte nel log. */
	private String fase = null;

	public HashCodeManagerXML(String nomeFile) {
		this.nomeFile = nomeFile;
		lettore = new ReadXMLFileSAX(nomeFile);
	}

	public void setEnabledWriting(String fase) {
		this.fase = fase;
	}

	private void log(String s) {
		if (fase != null)
			LogError.getLogError().debug(fase + " - HashCodeManagerXML: " + s);
	}

	/**
	 * -2 XML non leggibile, -1 intestazione assente o senza codice fornitura, 0 letta.
	 */
	public int leggiIntestazione() throws XMLException {
		int esito = lettore.leggiIntestazione();
		log("intestazione di " + nomeFile + " esito " + esito + " " + lettore.getIntestazione());
		return esito;
	}

	public GestioneIntestazioneXML getIntestazione() {
		return lettore.getIntestazione();
	}

	/**
	 * Il blocco "servizio telematico" del file ("" se assente).
	 */
	public String startUP() throws XMLException {
		String sst = lettore.getServizioTelematico();
		log("servizio telematico <" + sst + ">");
		return sst;
	}

	public boolean verificaLunghezzaSST(String sst) {
		return sst != null && sst.length() == GestioneSpazioServizioTelematicoXML.LUNGHEZZA;
	}

	/**
	 * Campo del blocco (vuoto se il blocco manca o non ha la lunghezza prevista).
	 */
	private String campo(int da, int lung) throws XMLException {
		// This re-reads through startUP on every call, but the reader parses the file only once
		// and reuses the result.
		String sst = startUP();
		if (!verificaLunghezzaSST(sst))
			return "";
		return sst.substring(da, da + lung);
	}

	/** Hashcode di controllo memorizzato nel blocco. */
	public String readHash() throws XMLException {
		// Returns "" when the block is missing or has the wrong length, and "" never equals an
		// 8-character computed hash.
		return campo(GestioneSpazioServizioTelematicoXML.HASH, 8);
	}

	/** "1" = il file non puo' essere trasmesso via Internet. */
	public String readFlagInternet() throws XMLException {
		return campo(GestioneSpazioServizioTelematicoXML.FLAG_INTERNET, 1);
	}

	/**
	 * Hashcode di controllo calcolato sul file senza l'elemento ServizioTelematico; "" se il file
	 * non si legge.
	 */
	public String computeHash() {
		try {
			// ISO-8859-1 conserva ogni byte, cosi' il CRC e' calcolato sui byte del file
			String testo = new String(Files.readAllBytes(Paths.get(nomeFile)), "ISO-8859-1");
			String tag = ReadXMLFileSAX.TAG_SERVIZIO_TELEMATICO;
			// Only the first ServizioTelematico element is cut out.
			int inizio = testo.indexOf("<" + tag);
			if (inizio != -1) {
				int fineTag = testo.indexOf(">", inizio);
				int fine;
				// A self-closing element is removed up to its '>'.
				if (fineTag != -1 && testo.charAt(fineTag - 1) == '/')
					fine = fineTag + 1;
				else {
					fine = testo.indexOf("</" + tag, inizio);
					// Without a closing tag, everything from the element to the end of the file is
					// removed.
					fine = fine == -1 ? testo.length() : testo.indexOf(">", fine) + 1;
				}
				testo = testo.substring(0, inizio) + testo.substring(fine);
			}
			CRC32 crc = new CRC32();
			// Re-encoding in ISO-8859-1 gives back the original bytes, minus the removed slice.
			crc.update(testo.getBytes("ISO-8859-1"));
			// Pads to 8 digits. For example, a CRC of 0x1A2B gives "00001A2B".
			String hash = String.format("%08X", crc.getValue());
			log("hash calcolato <" + hash + ">");
			return hash;
		} catch (IOException e) {
			// A read error gives "", which never matches a stored hash.
			e.printStackTrace();
			return "";
		}
	}

	/** Rilascia il file letto. */
	public void finalize() {
		lettore = null;
	}
}
