package talvalix.V9TJU000.utility;

/**
 * Valori dell'intestazione di una fornitura XML (i campi del record A): codice fornitura, tipo
 * fornitore (null se assente) e codice fiscale del fornitore.
 */
public class GestioneIntestazioneXML {

	private String codiceFornitura = "";
	/**
	 * This stays null when the file has no TipoFornitore, so toString shows "null".
	 */
	private String tipoFornitore = null;
	private String codiceFiscaleFornitore = "";

	public String getCodiceFornitura() {
		return codiceFornitura;
	}

	public String getTipoFornitore() {
		return tipoFornitore;
	}

	public String getCodiceFiscaleFornitore() {
		return codiceFiscaleFornitore;
	}

	/**
	 * Setters are package-private; only the reader in this package fills them.
	 */
	void setCodiceFornitura(String s) {
		codiceFornitura = s;
	}

	void setTipoFornitore(String s) {
		tipoFornitore = s;
	}

	void setCodiceFiscaleFornitore(String s) {
		codiceFiscaleFornitore = s;
	}

	public String toString() {
		return "codice fornitura <" + codiceFornitura + "> tipo fornitore <" + tipoFornitore
				+ "> codice fiscale fornitore <" + codiceFiscaleFornitore + ">";
	}
}
