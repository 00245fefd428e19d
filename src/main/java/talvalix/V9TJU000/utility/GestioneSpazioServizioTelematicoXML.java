package talvalix.V9TJU000.utility;

/**
 * Blocco "servizio telematico" di una fornitura XML: 200 caratteri che rispecchiano le colonne
 * [1697,1897) del record A dei file a record fissi.
 * <pre>
 * [0,6)    versione del modulo di controllo     (record A 1697)
 * [6,14)   data del modulo di controllo         (1703)
 * [14,15)  flag controllo                       (1711)
 * [15,23)  hashcode di controllo (8)            (1712)
 * [23,33)  PINCODE                              (1720)
 * [33,73)  hash di autenticazione (40 hex)      (1730)
 * [73,89)  codice applicazione (16)             (1770)
 * [104,105) flag hash, [105,106) flag compilazione, [106,107) flag Internet ("1" = non inviabile)
 * </pre>
 */
public class GestioneSpazioServizioTelematicoXML {

	/**
	 * verificaLunghezzaSST requires exactly this length.
	 */
	static final int LUNGHEZZA = 200;

	/** Hash di controllo di un file privo del blocco: 8 spazi, non coincide con nessun hash calcolato. */
	public static String HASHCODE = "        ";

	/**
	 * Offsets follow the table above. Columns [89,104) and [107,200) have no accessors and keep
	 * whatever was read.
	 */
	static final int VERSIONE = 0, DATA = 6, FLAG_CONTROLLO = 14, HASH = 15, PIN = 23, HASH_AUTENTICA = 33,
			CODICE_APPLICAZIONE = 73, FLAG_HASH = 104, FLAG_COMPILAZIONE = 105, FLAG_INTERNET = 106;

	private StringBuffer blocco;

	public GestioneSpazioServizioTelematicoXML() {
		blocco = new StringBuffer(spazi(LUNGHEZZA));
	}

	/** Blocco letto dal file; piu' corto: completato con spazi, piu' lungo: troncato. */
	public GestioneSpazioServizioTelematicoXML(String sst) {
		this();
		String s = sst == null ? "" : sst;
		// "ABC" overwrites positions 0-2 and leaves the rest as spaces; a 250-character block
		// keeps its first 200.
		blocco.replace(0, Math.min(s.length(), LUNGHEZZA), s.substring(0, Math.min(s.length(), LUNGHEZZA)));
	}

	private static String spazi(int n) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++)
			sb.append(' ');
		return sb.toString();
	}

	private String leggi(int da, int lung) {
		// Returns the field raw, including padding spaces.
		return blocco.substring(da, da + lung);
	}

	/** Scrive il valore nel campo, completato con spazi o troncato alla lunghezza del campo. */
	private void scrivi(int da, int lung, String valore) {
		// Padding then cutting makes the field exact. For example, PIN "1234" becomes "1234" plus
		// six spaces, and an 11-digit value loses its last digit.
		String v = (valore == null ? "" : valore) + spazi(lung);
		blocco.replace(da, da + lung, v.substring(0, lung));
	}

	public String getVERSIONE_MODULO_CONTROLLO_N() {
		return leggi(VERSIONE, 6);
	}

	public String getDATA_MODULO_CONTROLLO_N() {
		return leggi(DATA, 8);
	}

	public String getFLAG_CONTROLLO_N() {
		return leggi(FLAG_CONTROLLO, 1);
	}

	public String getFLAG_COMPILAZIONE_N() {
		return leggi(FLAG_COMPILAZIONE, 1);
	}

	public void setVERSIONE_MODULO_CONTROLLO_N(String s) {
		scrivi(VERSIONE, 6, s);
	}

	public void setDATA_MODULO_CONTROLLO_N(String s) {
		scrivi(DATA, 8, s);
	}

	public void setFLAG_CONTROLLO_N(String s) {
		scrivi(FLAG_CONTROLLO, 1, s);
	}

	public void setHASHCODE_N(String s) {
		scrivi(HASH, 8, s);
	}

	public void setPINCODE_N(String s) {
		scrivi(PIN, 10, s);
	}

	public void setHASH_AUTENTICA_N(String s) {
		scrivi(HASH_AUTENTICA, 40, s);
	}

	public void setCODICE_APPLICAZIONE_N(String s) {
		scrivi(CODICE_APPLICAZIONE, 16, s);
	}

	public void setFLAG_HASH_N(String s) {
		scrivi(FLAG_HASH, 1, s);
	}

	public void setFLAG_COMPILAZIONE_N(String s) {
		scrivi(FLAG_COMPILAZIONE, 1, s);
	}

	/** Il blocco serializzato, sempre di 200 caratteri. */
	public String toString() {
		return blocco.toString();
	}
}
