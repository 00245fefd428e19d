package talvalix.V9TJU000.utility;

import java.util.Map;

/**
 * Frontespizio di una dichiarazione XML: un elemento del Vector di
 * ReadXMLFileSAX.getMultiDichiarazione (tabella nome campo -> valore).
 */
public class GestioneFrontespizioXML {

	private Map campi;

	/**
	 * The argument must be a Map, as ReadXMLFileSAX supplies; anything else fails with
	 * ClassCastException.
	 */
	public GestioneFrontespizioXML(Object dichiarazione) {
		campi = (Map) dichiarazione;
	}

	public String getCodiceFiscaleSoggetto() {
		return valore(ReadXMLFileSAX.TAG_CF_SOGGETTO);
	}

	public String getCodiceFiscaleRappresentante() {
		return valore(ReadXMLFileSAX.TAG_CF_RAPPRESENTANTE);
	}

	public String getCodiceCarica() {
		return valore(ReadXMLFileSAX.TAG_CODICE_CARICA);
	}

	/** Campo assente = "". */
	private String valore(String campo) {
		Object v = campi.get(campo);
		// The reader stores values already trimmed; a missing field reads as "".
		return v == null ? "" : (String) v;
	}
}
