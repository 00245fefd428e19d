package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.XMLException;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

/**
 * Dialog that prepares a file for authentication. It reads the supply code from the file's first
 * record or XML header, writes the PIN, the payment data, the hash and the application version
 * into the file, then runs cifra().
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
    public static String FS = File.separator;
    private String fileDaAutenticare = "", tipoDoc = "", codiceFornitura = "", tipoDocumento = "", tipoDocCodaut = "";
    private String hashFile40 = "";
    private String flagControllato = "";
    private DErroreTesto ivjDErroreTesto1 = null;
    private boolean flagSaldoFinale = true;
    private int cinForzato = 0;
    private AutenticaFile Aut = new AutenticaFile();
    private Vector listaDoc;
	private boolean classeOK = false;
	private String modelloAnno = "";
	private boolean fileXMLGestito = false;
	private HashCodeManagerXML hashXML = null;
	private GestioneIntestazioneXML GI_XML = null;
	private GestoreListaAutentica GLA = new GestoreListaAutentica();
	private String codFiscFile = "";
	private String tipoFornitore = "";
	private String versioneControllo="";
    private String dataVersioneControllo="";
    private int lunghezzaRecordFile2=0;
    
		/**
	 * Ritorna la prima riga di un file di testo
	 *
	 * @param nomeFile nome del file di cui leggere il contenuto
	 */
	 
	 private String leggiFile (String nomeFile)
		throws IOException {
			FileReader fstream = null;
			BufferedReader istream = null;
			String testo = "";
			try {
				fstream = new FileReader (nomeFile);
				istream = new BufferedReader (fstream);
			} catch (FileNotFoundException e) {
				throw (e);
			}
			try {
				testo = istream.readLine(); // legge la prima riga
				istream.close ();
			} catch (IOException e) {
				istream.close ();
				throw (e);
			}
			return testo;
	}
	      
	/**
		 * Legge da file il primo record e restituisce il codice fornitura
		 */
	private String leggiPrimoRecord(String nomeFile) {
			System.err.println("leggiPrimoRecord " + nomeFile);
			// Resets the code and record length on every call. flagControllato is not reset here,
			// so it keeps its previous value unless the code below overwrites it.
			codiceFornitura = "";
			String riga = "";
			RandomAccessFile  in=null;
			lunghezzaRecordFile2 = 0;
			try {
				
				in =  new RandomAccessFile(nomeFile, "r");
				StringBuffer f = new StringBuffer();
				// On an empty file readLine returns null. The equals call then throws, and the
				// catch shows the read error and returns "".
				riga = in.readLine();
				if (!riga.equals("")) {
					// The first record must be at least 20 characters long: the supply code sits
					// at positions 15 to 19. A shorter line throws and ends in the same read-error
					// dialog.
					codiceFornitura = riga.substring(15, 20);
					System.err.println("leggiPrimoRecord codiceFornitura: "+codiceFornitura);
					int s = GLA.getStart(codiceFornitura, 4);	// posizione di inizio del flag di controllo
					int e = GLA.getEnd(codiceFornitura, 4);		// posizione di fine del flag di controllo
					boolean b = GLA.getCodiceFornitura(codiceFornitura);
					// The control flag is read only for supply codes that GLA recognises. For
					// other codes it stays as it was.
					if (b) {
						flagControllato = riga.substring(s, e);
					}
				}
				in.close();
			} catch (Throwable e) {
				System.err.println("errore "+e);
				try {
					if (in != null) {
						in.close();
					}
				}
				catch (java.io.IOException  ex){
					e.printStackTrace();	
				} 
				e.printStackTrace();
				DErrore errore = getDErrore1();
				errore.cancellaRighe();
				errore.setRiga2("Errore nella lettura");
				errore.setRiga3("del file selezionato.");
				errore.show();
			}
			return codiceFornitura;
	}
	
		/**
		 * Legge l'intestazione del file XML e restituisce
		 * il codice fornitura.
		 */
	private String leggiPrimoRecordXML(String nomeFile) {
		codiceFornitura = "";
		fileXMLGestito = false;
		versioneControllo="";
		dataVersioneControllo="";
		// Set before the header is read, so every exit path, including the error ones, leaves 9999
		// as the record length.
		lunghezzaRecordFile2=9999; // valore fisso per i file XML
		System.out.println("*******  inizio leggiPrimoRecordXML ");
 		
		try {						
			hashXML = new HashCodeManagerXML(nomeFile);
			hashXML.setEnabledWriting("AUTENTICA");
			int ritorno = hashXML.leggiIntestazione();
			System.out.println("leggiPrimoRecordXML - esito: "+ritorno);
			// Header result -2 maps to the code "00000" and -1 to an empty code. Both return
			// before GI_XML, the fiscal code, the supplier type, fileXMLGestito and modelloAnno
			// are set.
			if (ritorno == -2) {
				codiceFornitura = "00000";
				return codiceFornitura;				
			}
			if (ritorno == -1) {
				codiceFornitura="";
				return codiceFornitura;
			}
			GI_XML = new GestioneIntestazioneXML();
			GI_XML = hashXML.getIntestazione();
			System.out.println("intestazione: "+GI_XML);
			codiceFornitura = GI_XML.getCodiceFornitura();
	    	codFiscFile = GI_XML.getCodiceFiscaleFornitore();
	    	tipoFornitore = GI_XML.getTipoFornitore();
	    	if (GLA.getTipoRecord(codiceFornitura).equals("X")) {
				// fornitura gestita come file xml
				fileXMLGestito = true;
			} else {
				// file non xml ==> non gestito
				fileXMLGestito = false;
			}
			modelloAnno = codiceFornitura;
		} catch (XMLException ex) {
			System.out.println("eccezione durante la lettura dell'intestazione");
			ex.printStackTrace();
			// A header parse failure returns this ten-character sentinel, unlike the
			// five-character codes above.
			codiceFornitura = "XXXXX00000";
			System.out.println("codiceFornitura: "+codiceFornitura);
			return codiceFornitura; 
		} catch (Throwable t) {
			// Any other error returns whatever codiceFornitura held when the error was thrown.
			System.err.println("errore leggiPrimoRecordXML: "+t);
		}
		return codiceFornitura;
	}

	/**
	 * Carica nella lista i tipi documento di tipodic.txt e seleziona
	 * quello corrispondente a tipoDocCodaut.
	 */
	
	private boolean leggiProfile() {
		String riga = "";
		int r = 0;
		boolean errore = false;
		File tipodic = new File(CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt");
		if (tipodic.exists()) {
			try {
				getChoice1().removeAll();
				listaDoc = new java.util.Vector();
				BufferedReader inputLine = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt"));
				StringBuffer f = new StringBuffer();
				riga = inputLine.readLine();
				if(riga==null){
					return errore;
				}
				String stringa1="";
				while (riga != null){
						int u = riga.indexOf("##");
						stringa1=riga.substring(u+2);
						if(stringa1.equals(tipoDocCodaut)){
							r=getChoice1().getItemCount();
						}
						getChoice1().addItem(riga.substring(16, riga.indexOf("##")).trim());
						listaDoc.addElement((riga).trim());
					riga=inputLine.readLine();
				}
				System.out.println("predefinito: "+r);
				String perr="";
				// r stays 0 both when no line matches and when the first line matches.
				if (r==0){
					perr="Documento non riconosciuto";
				}
				int r1=0;
				// ricarica la lista con una prima riga descrittiva
					getChoice1().removeAll();
					listaDoc.removeAllElements();
					inputLine.close();
					BufferedReader inputLine1 = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt"));
					riga = inputLine1.readLine();
					getChoice1().setSize(200,50);
					// The trailing spaces widen the first entry. When nothing matched, r1 stays 0
					// and this entry is selected.
					getChoice1().addItem(perr+"                                                                              ");
					while (riga != null) {
							int w = riga.indexOf("##");
							stringa1=riga.substring(w+2);
							if(stringa1.equals(tipoDocCodaut)){
								r1=getChoice1().getItemCount();
							}
							// Every line of tipodic.txt must contain "##" with at least 16
							// characters before it. Otherwise substring throws, the catch only
							// logs, and the list stays partly filled.
							getChoice1().addItem(riga.substring(16, riga.indexOf("##")).trim());
							listaDoc.addElement((riga).trim());
						riga=inputLine1.readLine();
					}
					getChoice1().select(r1); // seleziona il tipo documento trovato
					inputLine1.close();
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}
		// Always returns false. Read errors are only printed.
		return errore;
	}
    
	//restituisce da codaut.txt la descrizione del codice fornitura corrente
	private String leggiProfile2 () {
		String phrase="";
		String sr="";
		String filename = CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt";
		File tipodic = new File(filename);
		if (tipodic.exists()) {
			try {
				BufferedReader inputLine = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt"));
				StringBuffer f = new StringBuffer();
				phrase = inputLine.readLine();
				if(phrase==null){
					return sr;
				}
				while (phrase != null ){
					// The first five characters are the supply code. A line shorter than five
					// characters throws, and the description found so far is returned. If several
					// lines match, the last one wins.
					if((phrase.substring(0, 5).trim().equals(codiceFornitura))){
					// The description is the text between "*" and "##".
					sr = phrase.substring(phrase.indexOf("*") + 1, phrase.indexOf("##")).trim();
					}
					phrase=inputLine.readLine();
				}
			inputLine.close();
			return sr;
			} catch (Throwable e) {
				System.err.println("errore "+e);
				e.printStackTrace ();
			}
		}
		return sr;
	}

//restituisce da codaut.txt il testo dopo "##" per il codice fornitura corrente
	private String leggiProfile3 () {
		String phrase="";
		String sr="";
		String filename = CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt";
		File tipodic = new File(filename);
		if (tipodic.exists()) {
			try {
				BufferedReader inputLine = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt"));
				StringBuffer f = new StringBuffer();
				phrase = inputLine.readLine();
				if(phrase==null){
					return sr;
				}
				while (phrase != null ){
					if((phrase.substring(0, 5).trim().equals(codiceFornitura))){
					int v = phrase.indexOf("##");
					sr=phrase.substring(v+2).trim();
					
					}
					phrase=inputLine.readLine();
				}
			inputLine.close();
			return sr;
			} catch (Throwable e) {
			}
		}
		return sr;
	}
    
	private boolean leggiProfileOld() {
				String riga = "";
				int r = 0;
				boolean errore = false;
				File tipodic = new File(CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt");
				if (tipodic.exists())
					try {
						getChoice1().removeAll();
						listaDoc = new java.util.Vector();
						BufferedReader inputLine = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt"));
						StringBuffer f = new StringBuffer();
						riga = inputLine.readLine();
						if(riga==null){
							return errore;
						}
						getChoice1().setSize(200,50);
						// The blank first entry shifts Choice indexes by one against listaDoc.
						// When no code matches, r stays 0 and the blank entry is selected.
						getChoice1().addItem("");
						while (riga != null){
					        listaDoc.addElement((riga).trim());
								// Matches on the first two characters of the line, not on the text
								// after "##" as leggiProfile does.
								if(riga.substring(0,2).equals(tipoDocCodaut)){
									r=getChoice1().getItemCount();
								}
								getChoice1().addItem(riga.substring(16).trim());
							riga=inputLine.readLine();
						}
						getChoice1().select(r); // seleziona il tipo documento trovato
						inputLine.close();
					}
					catch (Throwable e) {
						e.printStackTrace();
					}
				return errore;
		}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		DAutenticaFileNew dAutenticaFileNew;
		dAutenticaFileNew = new DAutenticaFileNew(new Frame());
		dAutenticaFileNew.setModal(true);
		try {
			Class dispatcherCls = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			java.lang.reflect.Constructor cons = dispatcherCls.getConstructor(new Class[] { Class.forName("java.awt.Window") });
			cons.newInstance(new Object[] { dAutenticaFileNew });
		} catch (Throwable ivjExc) {}
		dAutenticaFileNew.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Scrive PIN, dati di versamento, hash e versione nel file
 * da autenticare e ne esegue la cifratura.
 */
private void preparaAutentica() {
	LogError.getLogError().debug("Prepara file - preparaAutentica: inizio");
	String pin = "";
	String cin = "";
	hashFile40 = "";
	String riempi = "                                     ";
	try {		
		boolean control1 = false;
		control1 = getCodFornituraFinale(fileDaAutenticare);
		// These early returns show no dialog here and do not delete the temporary files.
		if (!control1) return;
		
		if (!controllaAreaRiservata(fileDaAutenticare)) return;
		HashCodeRipemd Hash = new HashCodeRipemd(fileDaAutenticare);
			try {
				
				pin = getTPin().getText().trim();
				Hash.writePIN(pin);
			} catch (Throwable e) {
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				DErroreTesto err = getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				ivjDErroreTesto1.setTipoErrore(0);
				ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura PIN.");
				ivjDErroreTesto1.setTitle ("Errore");
			    ivjDErroreTesto1.show();
			    deleteFileTempAut();
				return;
			}
			
			
			// Payment data is written only for "V" documents with flagSaldoFinale set, and for "L"
			// documents. In that case the PIN variable is cleared.
			if ((tipoDoc.startsWith("V") && flagSaldoFinale) || tipoDoc.startsWith("L")) {
				// The forced CIN is written as its decimal text, for example 0 becomes "0".
				cin = new StringBuffer("").append(cinForzato).toString();
				pin = "";
				try {
					
					Aut.writeCinForzato(cin);
				} catch (Throwable e1) {
					getDElaborazioneInCorso1().dispose();
					getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					DErroreTesto err = getDErroreTesto1();
					centra(ivjDErroreTesto1,120,30);
					ivjDErroreTesto1.setTipoErrore(0);
					ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura CIN forzato.");
					ivjDErroreTesto1.setTitle ("Errore");
				    ivjDErroreTesto1.show();
				    deleteFileTempAut();
					return;
				}
				// Scrive abi, cab, conto corrente (completato a 12 caratteri) e cin
				String supp="";
				supp=getTConto1().getText().trim();
				// Pads the account number with spaces to exactly 12 characters, for example
				// "12345" becomes "12345" plus 7 spaces. An account longer than 12 characters
				// makes the length negative, and the outer catch reports error 2001.
				supp +=  riempi.substring(0,12-supp.length());
				if (getTCin1().getText().trim().toUpperCase().equals("")) {
					// A blank CIN becomes one space, so the field keeps its fixed width.
					cin = " ";
				} else {
					cin = getTCin1().getText().trim().toUpperCase();
				}
				// Field order is ABI, CAB, the 12-character account, then the CIN.
				String s = getTAbi().getText().trim()+getTCab().getText().trim()+supp.toUpperCase()+cin;
				try {
					Aut.writeDatiVers_recA(s);
				} catch (Throwable e1) {
					getDElaborazioneInCorso1().dispose();
					getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					DErroreTesto err = getDErroreTesto1();
					centra(ivjDErroreTesto1,120,30);
					ivjDErroreTesto1.setTipoErrore(0);
					ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura coordinate bancarie.");
					ivjDErroreTesto1.setTitle ("Errore");
				    ivjDErroreTesto1.show();
				    deleteFileTempAut();
					return;
				}
			} 
			
			VersioneApplicazione versione = new VersioneApplicazione();
			
			if (!classeOK) {
				// l'hash non torna e il controllo non e' installato
				LogError.getLogError().debug ("Prepara file - preparaAutentica: l'hash non torna ed il controllo non e' installato");
				// With classeOK false, the hash flag of the file is cleared before the hash is
				// computed.
				HashCodeManager h = new HashCodeManager(fileDaAutenticare);
				h.setHashFlag(false);
				h.finalize();
			}
			
			try {
				// The hash is computed only after the PIN and payment-data writes have succeeded.
				// Any failure before this point leaves no hash in the file.
				hashFile40 = Hash.computeHash();
			} catch (Throwable e) {
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				DErroreTesto err = getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				ivjDErroreTesto1.setTipoErrore(0);
				ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura hash40.");
				ivjDErroreTesto1.setTitle ("Errore");
			    ivjDErroreTesto1.show();
			    deleteFileTempAut();
				return;
			}
		
		LogError.getLogError ().debug ("Prepara file - preparaAutentica: Versione applicazione <" + versione.getVersioneData() + ">");    	
    	// The hash must be exactly 40 characters after trimming. Any other length aborts with
    	// error 2001 before anything is written.
    	if (hashFile40.trim().equals("") || hashFile40.trim().length() != 40) {
			
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			DErroreTesto err = getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			ivjDErroreTesto1.setTipoErrore(0);
			ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Codice di riscontro assente.");
			ivjDErroreTesto1.setTitle ("Errore");
		    ivjDErroreTesto1.show();
		    deleteFileTempAut();
			return;
		}
		try {
		
		// The hash is written before the version, so a failed version write still leaves the hash
		// in the file. Only the temporary files are deleted.
		Hash.writeHash(hashFile40);} catch (Throwable e) {
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			DErroreTesto err = getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			ivjDErroreTesto1.setTipoErrore(0);
			ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura HASH.");
			ivjDErroreTesto1.setTitle ("Errore");
		    ivjDErroreTesto1.show();
		    deleteFileTempAut();
			return;
		}
		
		try {
		
			Aut.writeVersioneFI(versione.getVersioneData());} catch (Throwable e) {			
			//Errore in scrittura versione FI
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			DErroreTesto err = getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			ivjDErroreTesto1.setTipoErrore(0);
			ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura versione applicazione.");
			ivjDErroreTesto1.setTitle ("Errore");
		    ivjDErroreTesto1.show();
		    deleteFileTempAut();
			return;
		}
		
	} catch (Throwable e) {
    	LogError.getLogError ().debug ("Prepara file - preparaAutentica: eccezione Throwable 1 " + e.toString());
    	System.out.println("eccezione : "+e.toString());
		e.printStackTrace();
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		DErroreTesto err = getDErroreTesto1();
		centra(ivjDErroreTesto1,120,30);
		ivjDErroreTesto1.setTipoErrore(0);
		ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + ".");
		ivjDErroreTesto1.setTitle ("Errore");
	    ivjDErroreTesto1.show();
	    deleteFileTempAut();
		return;
	}
	try {
		int cifra = cifra();
		System.out.println("preparaAutentica:cifra");
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  // cursore mouse
		// Tests tipoDoc for "V1" but tipoDocumento for "V2".
		if (tipoDoc.equals("V1") || tipoDocumento.equals("V2") ||tipoDoc.startsWith("L")) {
			getDialog11().dispose();
		}
		// The temporary files are deleted whatever cifra returned.
		deleteFileTempAut();
		if (cifra == 0) {
		
			LogError.getLogError ().debug ("Prepara file - preparaAutentica: cifratura effettuata con successo");
			impostaMessaggioFinale();
		} 
		else {
			// Result 1008 is only logged, and no error dialog is shown for it.
			if (cifra == 1008) { // esito 1008: il file ha superato le dimensioni consentite
			LogError.getLogError ().debug ("Prepara file - preparaAutentica: cifratura NON EFFETTUATA esito <" + cifra + ">");
			System.out.println("preparaAutentica:Il file ha superato le dimensioni consentite");
					
			}
			else {
					
				LogError.getLogError ().debug ("Prepara file - preparaAutentica: cifratura NON EFFETTUATA esito <" + cifra + ">");
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	 
				DErroreTesto err = getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				ivjDErroreTesto1.setTipoErrore(0);
				// Any other non-zero result is shown as the error number.
				ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + cifra + ".");
				ivjDErroreTesto1.setTitle ("Errore");
			    ivjDErroreTesto1.show();
			}
		}
	} catch (Throwable e) {
		LogError.getLogError ().debug ("Prepara file - preparaAutentica: eccezione Throwable 2");
		e.printStackTrace();
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		DErroreTesto err = getDErroreTesto1();
		centra(ivjDErroreTesto1,120,30);
		ivjDErroreTesto1.setTipoErrore(0);
		ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2002" + ".");
		ivjDErroreTesto1.setTitle ("Errore");
	    ivjDErroreTesto1.show();
	}

}
}
