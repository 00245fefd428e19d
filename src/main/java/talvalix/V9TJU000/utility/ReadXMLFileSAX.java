package talvalix.V9TJU000.utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Riconosce e legge (SAX) un file XML di fornitura. Unico tracciato XML del programma:
 * <pre>
 * &lt;Fornitura&gt;
 *   &lt;Intestazione&gt; CodiceFornitura, TipoFornitore, CodiceFiscaleFornitore, ServizioTelematico &lt;/Intestazione&gt;
 *   &lt;Documento&gt; &lt;Frontespizio&gt; CodiceFiscaleSoggetto, CodiceFiscaleRappresentante, CodiceCarica
 *   &lt;/Frontespizio&gt; ... &lt;/Documento&gt;   (uno per dichiarazione)
 * &lt;/Fornitura&gt;
 * </pre>
 */
public class ReadXMLFileSAX {

	public static final String TAG_INTESTAZIONE = "Intestazione";
	public static final String TAG_CODICE_FORNITURA = "CodiceFornitura";
	public static final String TAG_TIPO_FORNITORE = "TipoFornitore";
	public static final String TAG_CF_FORNITORE = "CodiceFiscaleFornitore";
	public static final String TAG_SERVIZIO_TELEMATICO = "ServizioTelematico";
	public static final String TAG_DOCUMENTO = "Documento";
	public static final String TAG_FRONTESPIZIO = "Frontespizio";
	public static final String TAG_CF_SOGGETTO = "CodiceFiscaleSoggetto";
	public static final String TAG_CF_RAPPRESENTANTE = "CodiceFiscaleRappresentante";
	public static final String TAG_CODICE_CARICA = "CodiceCarica";

	private String nomeFile;
	/**
	 * The file is parsed once and later calls reuse the results. A parse that throws leaves this
	 * false, so the next call parses again.
	 */
	private boolean letto = false;
	private boolean intestazioneTrovata = false;
	private GestioneIntestazioneXML intestazione = new GestioneIntestazioneXML();
	private String servizioTelematico = "";
	/** Un elemento per ogni Documento: tabella nome campo del frontespizio -> valore. */
	private Vector dichiarazioni = new Vector();

	public ReadXMLFileSAX(String nomeFile) {
		this.nomeFile = nomeFile;
	}

	/**
	 * true se il file inizia (dopo eventuali BOM e spazi) con la dichiarazione "&lt;?xml".
	 */
	public boolean isXML() {
		try (InputStream in = new BufferedInputStream(new FileInputStream(nomeFile))) {
			// Only the first 64 bytes are examined; more leading whitespace than that gives false.
			byte[] buf = new byte[64];
			int n = in.read(buf);
			if (n <= 0)
				return false;
			String s = new String(buf, 0, n, "ISO-8859-1");
			// These are the UTF-8 byte order mark bytes as read in ISO-8859-1.
			if (s.startsWith("\u00EF\u00BB\u00BF"))
				s = s.substring(3);
			return s.trim().startsWith("<?xml");
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * true se l'intero file e' XML ben formato.
	 */
	public boolean absoluteXML() {
		// Any failure gives false, including I/O errors; a success also fills the cache.
		try {
			leggi();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Legge il file: -2 XML non leggibile (non ben formato), -1 intestazione assente o senza codice
	 * fornitura, 0 intestazione letta. Un errore di lettura del file solleva XMLException.
	 */
	public int leggiIntestazione() throws XMLException {
		try {
			leggi();
		} catch (SAXException e) {
			// Only malformed XML maps to -2; I/O errors propagate as XMLException.
			return -2;
		}
		// An Intestazione with a blank CodiceFornitura still gives -1.
		if (!intestazioneTrovata || intestazione.getCodiceFornitura().trim().equals(""))
			return -1;
		return 0;
	}

	public GestioneIntestazioneXML getIntestazione() {
		return intestazione;
	}

	/**
	 * Testo del blocco "servizio telematico" dell'intestazione ("" se assente).
	 */
	String getServizioTelematico() throws XMLException {
		leggiXML();
		return servizioTelematico;
	}

	/**
	 * Le dichiarazioni (frontespizi) della fornitura codiceFornitura: un elemento per documento,
	 * nessuno se l'intestazione del file riporta un altro codice.
	 */
	public Vector getMultiDichiarazione(String codiceFornitura) throws XMLException {
		leggiXML();
		// On a match, this returns the reader's own Vector, not a new one.
		if (!intestazione.getCodiceFornitura().trim().equals(codiceFornitura.trim()))
			return new Vector();
		return dichiarazioni;
	}

	private void leggiXML() throws XMLException {
		try {
			leggi();
		} catch (SAXException e) {
			throw new XMLException("File XML non ben formato: " + nomeFile, e);
		}
	}

	private void leggi() throws XMLException, SAXException {
		if (letto)
			return;
		// Reset before each attempt, so a retry does not mix with partial data from a failed
		// parse.
		intestazione = new GestioneIntestazioneXML();
		dichiarazioni = new Vector();
		servizioTelematico = "";
		intestazioneTrovata = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Without namespaces, qName is the literal tag, so prefixed tags never match the
			// constants.
			factory.setNamespaceAware(false);
			factory.newSAXParser().parse(new File(nomeFile), new Lettore());
		} catch (ParserConfigurationException e) {
			throw new XMLException("Parser XML non disponibile", e);
		} catch (IOException e) {
			throw new XMLException("Errore di lettura del file " + nomeFile, e);
		}
		letto = true;
	}

	/**
	 * Raccoglie i campi dell'intestazione e dei frontespizi.
	 */
	private class Lettore extends DefaultHandler {
		private StringBuffer testo = new StringBuffer();
		private boolean inIntestazione = false;
		private boolean inFrontespizio = false;
		private Hashtable frontespizio = null;

		public void startElement(String uri, String localName, String qName, Attributes atts) {
			// Each start clears the text, so a parent element's value holds only the text after
			// its last child.
			testo.setLength(0);
			if (qName.equals(TAG_INTESTAZIONE)) {
				inIntestazione = true;
				intestazioneTrovata = true;
			} else if (qName.equals(TAG_DOCUMENTO)) {
				// Every Documento adds a table, even without a Frontespizio, so the count equals
				// the number of Documento elements.
				frontespizio = new Hashtable();
				dichiarazioni.addElement(frontespizio);
			} else if (qName.equals(TAG_FRONTESPIZIO)) {
				inFrontespizio = true;
			}
		}

		public void characters(char[] ch, int start, int length) {
			testo.append(ch, start, length);
		}

		public void endElement(String uri, String localName, String qName) {
			String valore = testo.toString();
			testo.setLength(0);
			if (qName.equals(TAG_INTESTAZIONE)) {
				inIntestazione = false;
			} else if (qName.equals(TAG_FRONTESPIZIO)) {
				inFrontespizio = false;
			} else if (qName.equals(TAG_DOCUMENTO)) {
				frontespizio = null;
			} else if (inIntestazione) {
				if (qName.equals(TAG_CODICE_FORNITURA))
					intestazione.setCodiceFornitura(valore.trim());
				else if (qName.equals(TAG_TIPO_FORNITORE))
					intestazione.setTipoFornitore(valore.trim());
				else if (qName.equals(TAG_CF_FORNITORE))
					intestazione.setCodiceFiscaleFornitore(valore.trim());
				else if (qName.equals(TAG_SERVIZIO_TELEMATICO))
					servizioTelematico = valore;
			} else if (inFrontespizio && frontespizio != null) {
				// Fields count only inside a Frontespizio within a Documento; a repeated field
				// keeps its last value.
				if (qName.equals(TAG_CF_SOGGETTO) || qName.equals(TAG_CF_RAPPRESENTANTE)
						|| qName.equals(TAG_CODICE_CARICA))
					frontespizio.put(qName, valore.trim());
			}
		}
	}
}
