package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;
import talvalix.V9TJU000.utility.GestioneSpazioServizioTelematicoXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

// Dialog for the authentication of a file: checks the hash of the file to
// authenticate and sets up the dialog fields according to the chosen
// document type.
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable
{
	private String fileDaAutenticare = "";
	
	/* Dialogs */
	private DErrore ivjDErrore1 = null;
	
	private String tipoDoc	= "";
	private String codiceFornitura	= "";

	private String tipoDocumento  	= "";
	private String paramDocumento 	= "";
	
	private String hashFile40		= "";		// contiene l'hashcode da 40 caratteri per il file da scambiare (Ripemd-160)
	private DErroreTesto ivjDErroreTesto1 = null;
	private AutenticaFile Aut = new AutenticaFile();
	private boolean CF_personaFisica = true;
	private Vector listaDoc;
	
	private boolean hashFlag	;	// controllo se l'hashcode del file pf dsa cifrare corrisponde con quello ricevuto  
	private long lungFileCifrato = 0;
	private HashCodeManagerXML hashXML	= null;
	private String  intestazioneST = "";
	
	
	/**
	 * Checks the hash of fileDaAutenticare and builds the header in intestazioneST. Returns
	 * hashFlag on the full path. Returns false after the 40-character hash error or any Throwable,
	 * and in those cases intestazioneST stays empty.
	 */
	private boolean controllaHashXML() {
    	
    	String FlagCompilazione = "";
		String FlagControlli = "";
    	LogError.getLogError().debug("Autentica - controllaHashXML: inizio ");
    	System.out.println("Autentica - controllaHashXML: inizio ");
 			
//    	questa variabile riceve il valore del contatore di riga del file
		int contatoreRiga =1;
	
		/*  Memorizza l'intero blocco dell'intestazione
		 */
		intestazioneST = "";
		// Falls back to the HASHCODE constant. It is replaced by the hash read from the file only
		// when the header passes verificaLunghezzaSST.
		String hashFileIn 	= GestioneSpazioServizioTelematicoXML.HASHCODE;			        //	String che contiene l'hash in ingresso
		String hashFileInCalcolato = "";							//	hash calcolato sul file
		
		// Starts as true. Only a mismatch or a blank computed hash below turns it false.
		hashFlag=true;
	
		VerificaLunghezzaNome Ver = new VerificaLunghezzaNome();

		int indice = 0;
		boolean boolRet = false;
		
 		try
 		{
				
			hashXML= new HashCodeManagerXML(fileDaAutenticare);
		  	hashXML.setEnabledWriting("AUTENTICA");
		  	String intestazioneIn = hashXML.startUP();//SST
		  	if(hashXML.verificaLunghezzaSST(intestazioneIn))
		  	{
			    hashFileIn 		= hashXML.readHash();      	//Lettura dell'hashfile dal documento esistente
	  		}
		    hashFileInCalcolato = hashXML.computeHash();   	//calcolo dell'hashfile
	     	hashXML.finalize();
	     	System.out.println("hashFlag inizio <"+hashFlag+">");
    	 	System.out.println("hashFileIn         <"+hashFileIn+">");
	    	 	System.out.println("hashFile Calcolo 1 <"+hashFileInCalcolato+">");

//		verifico l'hash
           	String FlagHash = "1";
			// These three checks run in order and each may override the one before. A computed
			// "00000000" forces hashFlag back to true even when it differs from the read hash. A
			// blank computed hash then forces false and becomes eight spaces.
			if (!hashFileInCalcolato.equals(hashFileIn)){ 
				System.out.println("hash diverso");
				FlagHash = " ";
				hashFlag =false;
			}
			
			if (hashFileInCalcolato.equals("00000000"))
			{
				System.out.println("hashFileInCalcolato: <"+hashFileInCalcolato+">");
				FlagHash = " ";
				hashFlag =true;
			}
			
			if (hashFileInCalcolato.trim().equals(""))
			{
				System.out.println("hashFileInCalcolato: <"+hashFileInCalcolato+">");
				hashFileInCalcolato = "        "; 
				FlagHash = " ";
				hashFlag =false;
			}
			
		 	VersioneApplicazione VA = new VersioneApplicazione();
		 	LogError.getLogError().debug("Autentica - controllaHashXML: versione Fileinternet  <"+VA.getVersioneData()+">");			 	
           	GestioneSpazioServizioTelematicoXML ip = new GestioneSpazioServizioTelematicoXML();
			GestioneSpazioServizioTelematicoXML ip1 = new GestioneSpazioServizioTelematicoXML(intestazioneIn);
           	ip.setDATA_MODULO_CONTROLLO_N("        ");
           	// The control module date and version are copied from the incoming header ip1 into the
           	// new header ip.
           	ip.setDATA_MODULO_CONTROLLO_N(ip1.getDATA_MODULO_CONTROLLO_N());
           	ip.setVERSIONE_MODULO_CONTROLLO_N(ip1.getVERSIONE_MODULO_CONTROLLO_N());
			
			HashCodeRipemd HR = new HashCodeRipemd(fileDaAutenticare) ;
			hashFile40=HR.computeHashXML(codiceFornitura) ;
			// The Ripemd-160 hash must be exactly 40 characters after trimming. Otherwise error
			// 2001 is shown, the temporary file is deleted, and the method returns false before
			// any header field is set.
			if (hashFile40.trim().equals("") || hashFile40.trim().length()!=40 )
			{
				// The processing dialog is closed before the error dialog is centred and shown.
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(0));
				getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				getDErroreTesto1().setTipoErrore(0 /*bottone OK*/);
				getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Codice di riscontro assente.");
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				deleteFileTempAut();
				boolRet = false;
				return boolRet;
			}
			
			// FlagHash is "1" only when the computed hash matched the read hash and was neither
			// "00000000" nor blank. Otherwise it is a single space.
			ip.setFLAG_HASH_N(FlagHash); 				 
			ip.setHASHCODE_N(hashFileInCalcolato);
			ip.setCODICE_APPLICAZIONE_N(VA.getVersioneData()); 
			ip.setFLAG_COMPILAZIONE_N(ip1.getFLAG_COMPILAZIONE_N());
			ip.setFLAG_CONTROLLO_N(ip1.getFLAG_CONTROLLO_N());
			ip.setPINCODE_N(getTPin().getText());	
			ip.setHASH_AUTENTICA_N(hashFile40);
			
			// Built even when hashFlag is false, so a header exists for a mismatched file too.
			intestazioneST = ip.toString();
			hashXML = null;
  		  	boolRet = hashFlag;
    }
    catch(Throwable t)
    {
      	// On any failure the file being authenticated is deleted and this dialog is disposed.
      	t.printStackTrace();
      	del(fileDaAutenticare);
      	LogError.getLogError().debug("controllaHashXML: Throwable");
		boolRet = false;
		/* ripulisco l'interfaccia */
	    dispose();
   	}
	return boolRet;
}

/** --------------------------------------------------------------------
 *	controlla la lunghezza del file cifrato. E' prevista una lunghezza
 *  massima consentita per il file incapsulato.
 *  @param lunghezza: lunghezza massima consentita per l'incapsulamento
 *  @return TRUE: se la lunghezza è inferiore alla max. consentita.
 *  FALSE: se la lunghezza è superiore a quella consentita per il file
 *  	   da incapsulare.
 *  
 *  --------------------------------------------------------------------
 */
	private boolean controllaLunghezza(long lunghezza, String pathFileInput) {
		// As a side effect, stores the length in lungFileCifrato. File.length() gives 0 for a
		// missing file, so a missing file passes. A length equal to the limit also passes.
		lungFileCifrato = new File(pathFileInput).length(); 
		if (lungFileCifrato > lunghezza) {
			return false;
		}
		return true;
	}	


/**
 * Validates the PIN and the chosen document type, then rebuilds the fiscal-code panels and labels
 * for that type and shows FAutentica1. Any validation failure shows DErrore1 and returns with the
 * panels left unchanged.
 */
private void controlloDatiInput	()
{
	LogError.getLogError().debug("Prepara file - controlloDatiInput: inizio");
 
	int indice = 0;

  // Guarantees a trimmed PIN of exactly 10 characters. The substring(4,5) calls further down
  // depend on this. The all-zero PIN is rejected here too.
  if ((getTPin().getText().trim().length() != 10) || 
  		(getTPin().getText().trim().equals("0000000000"))) {
	  	
        getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga1("E' necessario inserire ");
		ivjDErrore1.setRiga2("correttamente il PIN.");
		ivjDErrore1.setRiga3("Il PINCODE e' composto");
		ivjDErrore1.setRiga4("da 10 numeri.");
		ivjDErrore1.show();
	    return;
  	}
	
	// Length alone does not reject letters, so digits are checked separately before ControllaPin
	// runs.
	if(!isNumeric(getTPin().getText().trim()))
	{
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga1("E' necessario inserire ");
		ivjDErrore1.setRiga2("correttamente il PIN.");
		ivjDErrore1.setRiga3("Il PINCODE e' composto");
		ivjDErrore1.setRiga4("da 10 numeri.");
		ivjDErrore1.show();
	    return;
	}

	// verifica il valore immesso nelle caselle di testo relativo al pincode
	ControllaPin controlloPin = new ControllaPin();
	int indicePin = 0;
	
	if (!controlloPin.Controlla(getTPin().getText().trim()))
	{
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("Errore nella verifica");
		ivjDErrore1.setRiga3("del PINCODE ");
		ivjDErrore1.setRiga4("");
	  	ivjDErrore1.show();
	 	return;
	}
				                   
	
	 // Choice item 0 is the empty entry, so listaDoc is shifted by one against the Choice. That is
	 // why elementAt uses selectedIndex-1 below.
	 if (getChoice1().getSelectedItem().trim().equals(""))
	{
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("E' necessario selezionare il");
		ivjDErrore1.setRiga3("tipo di documento da predisporre.");
		ivjDErrore1.show();
	 	return;
	} 
	
	Aut.setPersonaFisica(CF_personaFisica);

 	int selectedIndex 	= getChoice1().getSelectedIndex();
 	
	// Each listaDoc entry must be at least 15 characters. Characters 0-1 give the document type
	// and characters 3-14, trimmed, give the parameter. For example, "D2 XXXXXXXXXXXX" yields type
	// "D2".
	tipoDocumento = ((String)listaDoc.elementAt(selectedIndex-1)).substring(0,2);
	paramDocumento = ((String)listaDoc.elementAt(selectedIndex-1)).substring(3,15).trim();
	setTipoDoc(tipoDocumento);
	LogError.getLogError().debug("Prepara file - controlloDatiInput: tipoDocumento <"+tipoDocumento+">");
 	
	getLabel11().setText("");
	getLCF12().setText("      Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
	getTCF11().setText("");
	getTCF21().setVisible(true);
	getTCF11().requestFocus();
	getLCF21().setAlignment(Label.LEFT);
			
	// Sets the two-line text asking for the second fiscal code (heir, guardian, etc.), which
	// differs by document type.
	if( (tipoDocumento.equals("A1")) || (tipoDocumento.equals("DB")))
	{
		getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede o tutore di persona");
		getLCF2a1().setText("      fisica, firma eventualmente la dichiarazione per conto del contribuente.");
	}
	else if(tipoDocumento.equals("V1"))
	{
//     	----------  
		getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede, tutore di persona fisica o ");
		getLCF2a1().setText("      garante/terzo datore, effettua eventualmente il versamento per conto del contribuente.");
	}
	else if(tipoDocumento.equals("D1"))
	{
//     	----------  
		getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede  o  tutore di persona");
		getLCF2a1().setText("      fisica, firma eventualmente la dichiarazione per conto del contribuente.");
	}
	else if((tipoDocumento.equals("S1")) || 
	(tipoDocumento.equals("DV")) )
	{
//     	----------  
		getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede, tutore di persona");
		getLCF2a1().setText("      fisica, etc. firma la dichiarazione per conto del contribuente.");
	}

	else if((tipoDocumento.equals("D0"))|| 
	(tipoDocumento.equals("IR"))|| 
	(tipoDocumento.equals("D4")) || 
	(tipoDocumento.equals("D6")) || 
	(tipoDocumento.equals("D8")))
	{
//     	----------  
		getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di erede, firma eventualmente");
		getLCF2a1().setText("      la dichiarazione per conto del contribuente.");
	}
	else if( (tipoDocumento.equals("DS"))|| 
	(tipoDocumento.equals("AS"))|| 
	(tipoDocumento.equals("II")) )
	{
//     	----------  
		getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede, tutore di persona");
		getLCF2a1().setText("      fisica, etc. firma eventualmente il documento per conto del contribuente.");
	}
	getTCF21().setText("");
		
	// DC joins this two-code layout only when the fifth PIN character is "0". For example, PIN
	// "1234056789" has "0" at index 4. Any other DC PIN falls into the single-code block further
	// down.
	if ( (tipoDocumento.equals("AS"))
		||(tipoDocumento.equals("II"))
		||(tipoDocumento.equals("DS")) 
		||(tipoDocumento.equals("V1"))
		||(tipoDocumento.equals("DB"))
		||(tipoDocumento.equals("D0"))
		||(tipoDocumento.equals("D4"))
		||(tipoDocumento.equals("IR"))
 		||(tipoDocumento.equals("D1"))
 		||(tipoDocumento.equals("DV"))
		||(tipoDocumento.equals("D6")) 		
 		||(tipoDocumento.equals("D8")) 
 		||(tipoDocumento.equals("A1")) 		
		||((tipoDocumento.equals("DC")) && (getTPin().getText().trim().substring(4,5).equals("0"))) )
		
	{	
//     	----------  
		rimuoviPannelli();
			
		// Panels are shown in the order they are added. Here the first code panel comes before
		// Panel42, and PCF21 comes last.
		getPanel122().add(getPanel54(), getPanel54().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF21(), getPCF21().getName());
	 }


  // RF picks its layout from the fifth PIN character. When it is not "0", PCF21 is left out and
  // TCF21 is hidden, so only one centred fiscal-code label remains.
  if (tipoDocumento.equals("RF"))	 
 	{
//     	----------  
		rimuoviPannelli();
			
		getLCF2a1().setText("");
		getLCF21().setText("");
		getLCF12().setText("");
					 
	if  (!getTPin().getText().trim().substring(4,5).equals("0"))
	{			
	 	getLCF21().setText("Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
		getLCF21().setAlignment(Label.CENTER);

		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
		
		getTCF21().setVisible(false);
		getTCF11().requestFocus();
		getLabel11().setText("");
					
	}	
	else
	{
		getLCF12().setText("Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
		getLCF12().setAlignment(Label.CENTER);
				
		getPanel122().add(getPanel54(), getPanel54().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	 	getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF21(), getPCF21().getName());
	
		getTCF21().setVisible(true);		
	}
 }
  // The blocks from here on are separate ifs. A later matching block calls rimuoviPannelli again
  // and overwrites the labels, so the last match wins. For example, N1 matches this else-if chain
  // and then the D5/SC/N1 block.
  if (tipoDocumento. equals("D2"))	
 	{
		rimuoviPannelli();
			
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());

		getTCF21().setVisible(false);

		getTCF11().requestFocus();
		// For D2 only the wording changes with codiceFornitura. CUR supplies ask about
		// certifications, other supplies about declarations.
		if (codiceFornitura.startsWith("CUR"))
		{
			getLabel11().setText("");
			getLCF12().setText("      Indicare il CODICE FISCALE del sostituto d'imposta che ha predisposto le");
			getLCF21().setText("      certificazioni  dei  propri dipendenti.");
			getLCF2a1().setText("");
		}
		else
		{		
			getLabel11().setText("");
			getLCF12().setText("      Indicare il CODICE FISCALE del sostituto d'imposta che ha predisposto le");
			getLCF21().setText("      dichiarazioni  dei  propri dipendenti.");
			getLCF2a1().setText("");
		}	
 }
	else if ( (tipoDocumento.equals("D3")) || (tipoDocumento.equals("DA"))
	  || (tipoDocumento.startsWith("L")) || (tipoDocumento.startsWith("C"))
	  || (tipoDocumento.equals("IN")) || (tipoDoc.startsWith("IM"))    
	  || (tipoDocumento.equals("F1")) || (tipoDocumento.equals("A2")) || (tipoDocumento.equals("A3"))
	  || (tipoDocumento.equals("B1")) || (tipoDocumento.equals("D7")) || (tipoDocumento.equals("D9")) 
	  || ((tipoDocumento.equals("DC")) 
		&& (!getTPin().getText().trim().substring(4,5).equals("0"))) || (tipoDocumento.equals("DD"))
  	  || (tipoDocumento.equals("DE"))|| (tipoDocumento.equals("MS"))
	  || (tipoDocumento.equals("F2")) || (tipoDocumento.equals("F3")) || (tipoDocumento.equals("N1")))
	  
	{	
//     	----------  	 
		rimuoviPannelli();
			
	 	// In single-code layouts Panel42 comes before PCF11, and TCF21 is hidden so only one
	 	// fiscal code is entered.
	 	getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getLCF2a1().setText("");
		getLCF21().setText("");
			
		getTCF21().setVisible(false);
		getTCF11().requestFocus();
		getLabel11().setText("");

		 
		if ((tipoDocumento.startsWith("L")) 
		  || (tipoDocumento.startsWith("C")) || (tipoDocumento.equals("IN"))
		  || (tipoDocumento.equals("IM")) || (tipoDocumento.equals("F1")) 
		  		|| (tipoDocumento.startsWith("N1")))
		{
			// CI asks for a VAT number. OCS, RSO and NDA supplies ask for the taxpayer's code. All
			// others ask for the supplier's code.
			if (tipoDocumento.equals("CI"))
				 getLCF21().setText("Indicare  la  PARTITA IVA  del  fornitore.");
			else if ( (codiceFornitura.startsWith("OCS")) || (codiceFornitura.startsWith("RSO"))
			|| (codiceFornitura.startsWith("NDA")) )
				 getLCF21().setText("Indicare  il  CODICE FISCALE  del  contribuente.");
			else
			{ 
				getLCF21().setText("Indicare  il  CODICE FISCALE  del  fornitore.");
			}	
			getLCF21().setAlignment(Label.CENTER);
  		}
		else if ((tipoDocumento.equals("B1")) || (tipoDocumento.equals("D7"))
		  || (tipoDocumento.equals("D9")) || (tipoDocumento.equals("MS"))
		  || (tipoDocumento.startsWith("X")))
			getLCF21().setText("    Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
		else
			getLCF21().setText("             Indicare  il  CODICE FISCALE  del  contribuente  (societa', ente, etc.).");
		getLCF12().setText("             ");
		getLCF2a1().setText("");
	}
	// D1 and S1 keep the two-code layout set above. Only the first label is narrowed to a natural
	// person.
	if ((tipoDocumento.equals("D1")||tipoDocumento.equals("S1")))	
	{
		getLCF12().setText("      Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
	}
	
	if ((tipoDocumento.equals("D5") || (tipoDocumento.equals("SC")) 
		|| (tipoDocumento.equals("N1")) ) )
	{
//     	----------
		rimuoviPannelli();
			
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getLCF2a1().setText("");
		getLCF21().setText("");
		getTCF21().setVisible(false);
		getTCF11().requestFocus();
		getLabel11().setText("");
		getLCF21().setText("             Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
		getLCF12().setText("             ");
		getLCF2a1().setText("");
	}
	
	if ((tipoDocumento.equals("Q1") || (tipoDocumento.equals("ST")) 
		|| (tipoDocumento.equals("SU")) ) )
	{
//     	----------
		rimuoviPannelli();
			
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getLCF2a1().setText("");
		getLCF21().setText("");
		getTCF21().setVisible(false);
		getTCF11().requestFocus();
		getLabel11().setText("");
		getLCF21().setText("      Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
		getLCF12().setText("             ");
		getLCF2a1().setText("");
	}

	if ((tipoDocumento.equals("FL") ) )
	{
//     	----------
		rimuoviPannelli();
			
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getLCF2a1().setText("");
		getLCF21().setText("");
		getTCF21().setVisible(false);
		getTCF11().requestFocus();
		getLabel11().setText("");
		getLCF21().setText("                         Indicare il CODICE FISCALE dell'associazione");
		getLCF12().setText("             ");
		getLCF2a1().setText("");
	}

	if ((tipoDocumento.equals("V2") ) )
	{
//     	----------
		rimuoviPannelli();
			
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getLCF2a1().setText("");
		getLCF21().setText("");
		getTCF21().setVisible(false);
		getTCF11().requestFocus();
		getLabel11().setText("");
		getLCF21().setText("                         Indicare il CODICE FISCALE dell'Ente Pubblico");
		getLCF12().setText("             ");
		getLCF2a1().setText("");
	}

	if ((tipoDocumento.equals("I1") || tipoDocumento.equals("RB") ) )
	{
//     	----------
		rimuoviPannelli();
			
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getLCF2a1().setText("");
		getLCF21().setText("");
		getTCF21().setVisible(false);
		getTCF11().requestFocus();
		getLabel11().setText("");
		if (tipoDocumento.equals("RB"))
			getLCF21().setText("                 Indicare  il  CODICE FISCALE  del  contribuente  o del sostituto");
		else 
			getLCF21().setText("             Indicare  il  CODICE FISCALE  del  contribuente  (societa', ente, etc.).");
		getLCF12().setText("             ");
		getLCF2a1().setText("");
	}
	// X types are also matched in the label choice of the else-if block, but this block runs after
	// it and sets its own panels and labels.
	if (tipoDocumento.startsWith("X"))
	{
//   	----------
		rimuoviPannelli();
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
		getTCF11().setVisible(true);
		getLCF12().setText("    Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
		getLCF2a1().setText("");
		getLCF21().setText("");
	}

	// This dialog is hidden before FAutentica1 is shown. The 600x300 size applies only when
	// SistemaOp is "AIX" and os.name starts with "linux", ignoring case.
	setVisible(false);
	if ((CostantiGlobali.SistemaOp.equals("AIX")) && (System.getProperty("os.name").regionMatches(true,0, "linux" , 0 , 5)))
		getFAutentica1().setSize(600,300);
	
 	LogError.getLogError().debug("Prepara file - controlloDatiInput: fine");	
 	getFAutentica1().show();
}
 	
}
