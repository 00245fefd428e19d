package talvalix.V9TJUNI0.unicoPf;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.U1CheckDigit;
import talvalix.V9TJUNI1.autentica.AutenticaFile;

/**
 * Dialog that validates the contribuente's codes and the bank details, then writes one line per
 * authenticated file to the "flogaut" log. Each check shows a single error dialog and returns, so
 * only the first failing check is reported.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	
	
	/**
	 * Used to build the help file path under user.dir.
	 */
	public static String FS = File.separator;
	
	/**
	 * Filled only by creaLogAutentica, and holds the details of the last successful log entry.
	 */
	private String testoDettagli="";
	
	private DErrore ivjDErrore1 = null;
	private DErrore ivjDErrore51 = null;
	private java.lang.String codiceFornitura = "";
	private java.lang.String tipoDocumento = "";
	private java.lang.String header = "";
	private java.lang.String hashFile40 = "";
	
	private String nameFileIn = new String(); 
	
	private DErroreTesto ivjDErroreTesto1 = null;
	
	/**
	 * Reset to 0 before each CIN check and set to 2 only when the user presses "Continua" on the
	 * CIN mismatch warning.
	 */
	private int cinForzato = 0 ;  //0 - nessuno  2- forzato
	
	
	
	private AutenticaFile Aut = new AutenticaFile();
	
	

		/*
	 Controllo la correttezza dei dati di input
	*/

	private void controlloDatiInput2() {
		LogError.getLogError().debug("Prepara file - controlloDatiInput2: inizio");
		
		U1CheckDigit dig = null;
		boolean igisMatch = false;
		
		// CF1 is mandatory. The default message lines are overwritten for D2 (sostituto d'imposta)
		// and for CI (partita IVA del fornitore).
		if (getTCF11().getText().trim().equals("")) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("");
			ivjDErrore1.setRiga2("E' necessario impostare il codice");
			ivjDErrore1.setRiga3("fiscale del contribuente.");
			ivjDErrore1.setRiga4("");
			
			if ( tipoDocumento.equals( "D2") )
			{
				ivjDErrore1.setRiga2("E' necessario impostare il codice");
				ivjDErrore1.setRiga3("fiscale del sostituto d'imposta.");
				ivjDErrore1.setRiga4("");
			}
		
			if ( tipoDocumento.equals("CI"))
			{
				ivjDErrore1.setRiga2("E' necessario impostare la partita");
				ivjDErrore1.setRiga3("IVA del fornitore.");
				ivjDErrore1.setRiga4("");
			}
			
			
			ivjDErrore1.show();
			
			return;

		} else
		
		// controllo se il CF 1 e' corretto
			
		// il CF1 deve essere CF (16) o Partita IVA (11)
		
		if ((getTCF11().getText().trim().length() != 16)
			&& (getTCF11().getText().trim().length() != 11)
			&& (getTCF11().getText().trim().length() != 0)) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("");
			ivjDErrore1.setRiga2("E' necessario inserire  correttamente il");
			ivjDErrore1.setRiga3("codice fiscale della persona che firma il");
			ivjDErrore1.setRiga4("documento  o effettua  il versamento.");
			
			if ( tipoDocumento.equals( "D2") )
			{
				ivjDErrore1.setRiga3("codice fiscale del sostituto di");
				ivjDErrore1.setRiga4("imposta.");
			}
					
			
			if ((getTCF11().getText().trim().length() != 11) && (getTCF11().getText().trim().length()!= 0))
				if (tipoDocumento.equals("CI"))
				{
					ivjDErrore1.setRiga2("E' necessario inserire  correttamente la");
					ivjDErrore1.setRiga3("partita IVA del fornitore.");
					ivjDErrore1.setRiga4("");
				}
			
			
			ivjDErrore1.show();
			
			return;
		} else
		
		// Controllo se il codice fiscale e' corretto
			
		if (!getTCF11().getText().trim().equals("")) {
			// Sixteen characters are checked as a codice fiscale; any other remaining length (11)
			// is checked as a partita IVA.
			if (getTCF11().getText().trim().length() == 16) {
	// controllo il CheckDigit del codice fiscale
	
				// per CI e' richiesta la partita IVA, non il codice fiscale
	
				if (tipoDocumento.equals("CI")) {
					ivjDErrore1.setRiga2("E' necessario inserire  correttamente la");
					ivjDErrore1.setRiga3("partita IVA del fornitore.");
					ivjDErrore1.setRiga4("");
					ivjDErrore1.show();
					
					return;
				} else {
					dig =
						new U1CheckDigit(getTCF11().getText().trim().toUpperCase());
					igisMatch = dig.controllaCorrettezza();
	
					if (!igisMatch) {
						getDErrore1().setTitle("Errore");
						
						ivjDErrore1.cancellaRighe();
						
						ivjDErrore1.setRiga1("");
						ivjDErrore1.setRiga2("Errore nella verifica del codice");
						ivjDErrore1.setRiga3("fiscale del contribuente.");
						ivjDErrore1.setRiga4("");
						
						if ( tipoDocumento.equals( "D2") )
						{
							ivjDErrore1.setRiga3("fiscale del sostituto di");
							ivjDErrore1.setRiga4("imposta.");
						}
					
					
						
						ivjDErrore1.show();
						
						return;
					}
				}
			} else {
	// Potrebbe essere una partita iva

				if ((codiceFornitura.startsWith("OCS"))
					|| (codiceFornitura.startsWith("RSO"))
					|| (codiceFornitura.startsWith("NDA"))) {
					getDErrore1().setTitle("Errore");
					
					ivjDErrore1.cancellaRighe();
					
					ivjDErrore1.setRiga1("");
					ivjDErrore1.setRiga2("Attenzione, il documento puo' essere ");
					ivjDErrore1.setRiga3("predisposto solo dalle persone fisiche.");
					ivjDErrore1.setRiga4("");
					
					
					ivjDErrore1.show();
					
					return;
				}

				//Controllo che partita IVA sia corretta

				CkPartitaIva ckPartiva = new CkPartitaIva();
				boolean isMatch =
					ckPartiva.controlPartIva(getTCF11().getText().trim().toUpperCase());

				if (!isMatch) {
					getDErrore1().setTitle("Errore");
					
					ivjDErrore1.cancellaRighe();
					
					ivjDErrore1.setRiga1("");
					ivjDErrore1.setRiga2("Errore nella verifica del codice");
					ivjDErrore1.setRiga3("fiscale del contribuente.");
					ivjDErrore1.setRiga4("");
						
					if ( tipoDocumento.equals( "D2") )
					{
						ivjDErrore1.setRiga3("fiscale del sostituto di");
						ivjDErrore1.setRiga4("imposta.");
					}
					
					if ( tipoDocumento.equals( "CI") )
					{
						ivjDErrore1.setRiga2("Errore nella verifica della");
						ivjDErrore1.setRiga3("partita IVA del fornitore.");
						ivjDErrore1.setRiga4("");
					}
					
					ivjDErrore1.show();
				
					
					return;
				}
			}
		}

		// il CF2 deve essere CF oppure Partita IVA
				
		if ((getTCF21().getText().trim().length() != 16)
			&& (getTCF21().getText().trim().length() != 11)
			&& (getTCF21().getText().trim().length() != 0)) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("");
			ivjDErrore1.setRiga2("E' necessario inserire  correttamente il");
			ivjDErrore1.setRiga3("codice fiscale della persona che firma il");
			ivjDErrore1.setRiga4("documento  o effettua  il versamento.");
			
			
			ivjDErrore1.show();
			
			return;
		} else
		
		// Controllo che CF sia corretto
			
		if (!getTCF21().getText().trim().equals("")) {
			if (getTCF21().getText().trim().length() == 16) {
	
				dig =
					new U1CheckDigit(getTCF21().getText().trim().toUpperCase());
					
				// Throws StringIndexOutOfBoundsException if the PIN field has fewer than 5
				// characters after trimming. When its fifth character is "0", only
				// controllaCheckDigit is applied to the 16-character CF2; otherwise the fuller
				// controllaCorrettezza is used.
				if ( getTPin().getText().trim().substring(4,5).equals("0")) 
					{
						if (!dig.controllaCheckDigit()) {
							getDErrore1().setTitle("Errore");
							
							ivjDErrore1.cancellaRighe();
							
							ivjDErrore1.setRiga2("Errore  nella verifica del codice");
							ivjDErrore1.setRiga3("fiscale della persona che firma il");
							ivjDErrore1.setRiga4("documento o effettua il versamento.");
							
							ivjDErrore1.show();
							
							return;
						}	
					}
				else
				if (!dig.controllaCorrettezza()) {
							getDErrore1().setTitle("Errore");
							
							ivjDErrore1.cancellaRighe();
							
							ivjDErrore1.setRiga2("Errore  nella verifica del codice");
							ivjDErrore1.setRiga3("fiscale della persona che firma il");
							ivjDErrore1.setRiga4("documento o effettua il versamento.");
							
							ivjDErrore1.show();
							
							return;
					}	
			} else {
	// Partita iva
				CkPartitaIva ckPartiva = new CkPartitaIva();
				boolean isMatch =
					ckPartiva.controlPartIva(getTCF21().getText().trim().toUpperCase());
	
				if (!isMatch) {
					getDErrore1().setTitle("Errore");
					
					ivjDErrore1.cancellaRighe();
					
					ivjDErrore1.setRiga2("Errore nella verifica del codice");
					ivjDErrore1.setRiga3("fiscale della persona che firma il");
					ivjDErrore1.setRiga4("documento o effettua il versamento.");
					
					ivjDErrore1.show();
					
					return;
				}
			}
		}
		
	// Controllo che il CF 1 sia diverso dal CF2

		if (getTCF21().getText().trim().equals(getTCF11().getText().trim())) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("Il codice fiscale di chi firma il documento o effettua");
			ivjDErrore1.setRiga2(
				"il versamento in qualita' di erede, tutore di            ");
			ivjDErrore1.setRiga3("persona fisica o garante/terzo datore, deve essere");
			ivjDErrore1.setRiga4("indicato solo se diverso da quello del contribuente.");
			
			ivjDErrore1.setSize(437, 159);
			ivjDErrore1.show();
			
			return;
		}
	//CONTROLLO CHE VI SIA SPECIFICATO UN FILE
		
		cercaFile();	
		
	LogError.getLogError().debug("Prepara file - controlloDatiInput2: fine");
	}

	/*
	 Controllo la correttezza dei dati di input
	*/

	private void controlloDatiVersamenti() {
		
		LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: inizio");
		
	
		// Il codice ABI deve essere di 5 cifre
			
		if ((getTAbi().getText().trim().length() != 5)
			|| (getTAbi().getText().trim().equals("00000"))) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("E' necessario inserire ");
			ivjDErrore1.setRiga2("correttamente il codice ABI.");
			ivjDErrore1.setRiga3("Il codice ABI e' composto da");
			ivjDErrore1.setRiga4("5 numeri.");
			
			
			ivjDErrore1.show();
			
			return;
		} else
		
		// Il codice ABI deve essere composto solo da numeri
			
		if (!isNumeric(getTAbi().getText().trim())) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("E' necessario inserire ");
			ivjDErrore1.setRiga2("correttamente il codice ABI.");
			ivjDErrore1.setRiga3("Il codice ABI e' composto da");
			ivjDErrore1.setRiga4("5 numeri.");
			
			
			ivjDErrore1.show();
			
			return;
		} else
			
			// Il CAB deve essere di 5 cifre

			if ((getTCab().getText().trim().length() != 5)
				|| (getTCab().getText().trim().equals("00000"))) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("E' necessario inserire ");
			ivjDErrore1.setRiga2("correttamente il codice CAB.");
			ivjDErrore1.setRiga3("Il codice CAB e' composto da");
			ivjDErrore1.setRiga4("5 numeri.");
			
			
			ivjDErrore1.show();
			
			return;
		} else
			
			// Il CAB deve essere composto solo da numeri

			if (!isNumeric(getTCab().getText().trim())) {
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("E' necessario inserire ");
			ivjDErrore1.setRiga2("correttamente il codice CAB.");
			ivjDErrore1.setRiga3("Il codice CAB e' composto da");
			ivjDErrore1.setRiga4("5 numeri.");
			
			
			ivjDErrore1.show();
			
			return;
		} else
			
			// Il numero di conto corrente e' obbligatorio

			if (getTConto1().getText().trim().equals("")) {

			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("E' necessario inserire correttamente");
			ivjDErrore1.setRiga2("il codice del conto corrente (massimo");
			ivjDErrore1.setRiga3("12 caratteri di cui numeri, lettere ");
			ivjDErrore1.setRiga4("non accentate e \"-\", \".\" e spazio).");
			
			ivjDErrore1.show();
			
			return;

		}
		
		if (!isContoOk(getTConto1().getText().trim()))
		{
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("E' necessario inserire correttamente");
			ivjDErrore1.setRiga2("il codice del conto corrente (massimo");
			ivjDErrore1.setRiga3("12 caratteri di cui numeri, lettere ");
			ivjDErrore1.setRiga4("non accentate e \"-\", \".\" e spazio).");
			
			ivjDErrore1.show();
			
			return;	
		}
		else
			if (isNumeric(getTConto1().getText().trim()))
		{	
			long conto = 0; 
			conto = Long.parseLong(getTConto1().getText().trim());
		
			if (conto == 0)	
			{
			getDErrore1().setTitle("Errore");
			
			ivjDErrore1.cancellaRighe();
			
			ivjDErrore1.setRiga1("E' necessario inserire correttamente");
			ivjDErrore1.setRiga2("il codice del conto corrente (massimo");
			ivjDErrore1.setRiga3("12 caratteri di cui numeri, lettere ");
			ivjDErrore1.setRiga4("non accentate e \"-\", \".\" e spazio).");
			
			ivjDErrore1.show();
			
			return;
			}	
		
		}   

		// Il CIN deve essere un carattere

		if (getTCin1().getText().trim().equals("")) {

				getDErrore1().setTitle("Errore");
				
				ivjDErrore1.cancellaRighe();
				
				ivjDErrore1.setRiga1("E' necessario inserire correttamente");
				ivjDErrore1.setRiga2("il codice CIN.  Il codice CIN e' ");
				ivjDErrore1.setRiga3("composto da un solo carattere");
				ivjDErrore1.setRiga4("(lettera non accentata).");
				
				ivjDErrore1.show();
			
				return;

		}

		

		// Only a one-character CIN is tested for being a letter here. Longer input goes on to
		// Check_Cin.
		if ((getTCin1().getText().trim().length() == 1) && (!isAlfabetico(getTCin1().getText().trim().toUpperCase()))) {
				getDErrore1().setTitle("Errore");
				
				ivjDErrore1.cancellaRighe();
				
				ivjDErrore1.setRiga1("E' necessario inserire correttamente");
				ivjDErrore1.setRiga2("il codice CIN.  Il codice CIN e' ");
				ivjDErrore1.setRiga3("composto da un solo carattere");
				ivjDErrore1.setRiga4("(lettera non accentata).");
				
				ivjDErrore1.show();
				
				return;
		
			}

		// Verifica del CIN su ABI, CAB e numero di conto
String testo="";

boolean valido = false;

// The string built from ABI, CAB, account and CIN is what Check_Cin verifies.
String codice = preparaStringa();
boolean mostraMessaggio = true ;  // Controllo se e' necessario mostrare solo il messaggio o anche l'altro messaggio.

cinForzato = 0; // Codice forzato ?


try{
	
	
	Check_Cin xc = new Check_Cin();
	
	// The first character of the result is a status. "0" means valid. "2" means the data are well
	// formed but the CIN does not match. Anything else is an error whose text starts at the second
	// character. An empty result makes substring throw, which the Throwable catch below reports as
	// "CIN - 01".
	testo = xc.isCorrect(codice);
	
	if (testo.substring(0,1).trim().equals("0") || testo.substring(0,1).trim().equals("2")) {  // Testo corretto 
		valido=true;
	}
	
	if (!valido) {  // Errore nella verifica: il testo dell'errore segue il primo carattere
		getDErroreTesto1();
		centra(ivjDErroreTesto1, 120, 30);
		getDErroreTesto1().setTipoErrore(0);
		getDErroreTesto1().setTesto("\n" + testo.substring(1).trim());
		getDErroreTesto1().setTitle("Errore");
		ivjDErroreTesto1.show();
		return;
	}
	
	if (testo.substring(0,1).trim().equals("2"))		{ //Codice CIN diverso
				
		LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: Il codice CIN è errato"); // Il codice CIN e' diverso
		
		// Stays false unless the user chooses "Continua". After "Annulla" (the dialog is disposed)
		// or "Indietro" (dialog2 is shown again), showMessaggioVers is skipped.
		mostraMessaggio = false;
		
		getDialog2().setVisible(false); 
				
		getDAttenzioneContinua1().setTitle(getTitle());
		
		
		getDAttenzioneContinua1().setFontLabel13(new Font("dialog", 0, 14));	
		
		getDAttenzioneContinua1().setLabel11Text(" Attenzione!    La verifica del CIN ha evidenziato un errore.");
		getDAttenzioneContinua1().setLabel12Text("                                                             ");
		getDAttenzioneContinua1().setLabel13Text(" Si invita a  controllare attentamente la correttezza  dei  dati indicati");
		getDAttenzioneContinua1().setLabel14Text(" (ABI, CAB, Numero del conto, CIN) con  quanto  rilevabile  dall'estratto");
		getDAttenzioneContinua1().setLabel15Text(" conto prodotto dalla banca.                   ");
		getDAttenzioneContinua1().setLabel16Text(" Se si  intende comunque procedere ignorando  la presente segnalazione") ;
		getDAttenzioneContinua1().setLabel17Text(" di  errore,  con  la  consapevolezza  che  il  versamento  potrebbe  non");
		getDAttenzioneContinua1().setLabel18Text(" essere accettato dalla banca ricevente,  premere  \"Continua\".");
		
		getDAttenzioneContinua1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"prepara1.html");
				
			
		
		// The warning is widened to 550 while shown and reset to 470 afterwards, so later uses of
		// the same dialog start at the narrower width.
		getDAttenzioneContinua1().setSize(550,240);		
				
		getDAttenzioneContinua1().show();
		
		getDAttenzioneContinua1().setSize(470,240);
				
		// getRitorno is read only after show() returns: 1 = Continua, 2 = Indietro, 3 = Annulla.
		if (getDAttenzioneContinua1().getRitorno()==1)		{  // Premuto su continua
			cinForzato = 2 ;  // CIN Forzato
			LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: Il codice CIN è stato forzato");
			mostraMessaggio= true ;
		}
		else if(getDAttenzioneContinua1().getRitorno()==3)		{   //	Premuto su Annulla 	
			dispose();
		}
		else if(getDAttenzioneContinua1().getRitorno()==2)		{   //	Premuto su Indietro	
			getDialog2().setVisible(true);
		}	
	}   // Fine codice cin diverso
} catch (Throwable e)  {
	e.printStackTrace();
	getDErrore51();
	ivjDErrore51.cancellaRighe();
	ivjDErrore51.setRiga2("Errore nella procedura ");
	ivjDErrore51.setRiga3("di controllo  del CIN.");
	ivjDErrore51.setRiga4("Errore: CIN - 01.");
	ivjDErrore51.setModal(true);
	centra(ivjDErrore51, 120, 30);

	getDErrore51().show();
	return; 

}
	
LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: fine");
	
// Reached only when the CIN is valid or has been forced.
if (mostraMessaggio)
	showMessaggioVers();	
	
}  // Fine controlloVersamenti


/*
 	CREAZIONE DEL FILE DI LOG
*/

private boolean creaLogAutentica() {
	
	// Builds the "@"-separated log line and the details text for the user. It returns false only
	// on IOException; other exceptions propagate to the caller.
	String msg = "";
	
	String riga = "";
	try {
		// Dati ricavati dal file di input
		
		String dimensioneIn = new String(); 
		String dimensioneAut = new String();
		String nomeFileAutenticato = "";
		String cf1Persona = "";
		String cf2Fisco = "";
		String versioneControllo = "";
		String dataVersioneControllo = "";
		String dataFileIn = "";
		String dataFileAut = "";
		
		// Ricavo i dati necessari
		
		nomeFileAutenticato = Aut.getNomeFileAutenticato().trim();
		cf1Persona = Aut.getCF_recA().trim(); 
		cf2Fisco = Aut.getCF_recB().trim();
		
		versioneControllo = Aut.getVersioneControllo().trim();
		dataVersioneControllo = Aut.getDataVersioneControllo().trim();
	
		// Controllo che sia un numero

		if (!isNumeric(versioneControllo)) {
			versioneControllo="";
		}	
		if (!isNumeric(dataVersioneControllo)) {
			dataVersioneControllo="";
		}

		dataFileIn = impostaData(nameFileIn);
		dataFileAut = impostaData(nomeFileAutenticato);
		
		msg=aggiustaImporti(String.valueOf((new File(nameFileIn)).length()));
		
		dimensioneIn = msg.trim();
		dimensioneIn += " bytes";
		
		msg=aggiustaImporti(String.valueOf((new File(nomeFileAutenticato)).length()));
		dimensioneAut = msg.trim();
		dimensioneAut += " bytes";
		
		
		// Dati costanti
		
		String tipoFile = codiceFornitura;
		
		String profilo = leggiProfile2();
		// This local shadows the field tipoDocumento and holds the quoted profile name, used only
		// in the message text.
		String tipoDocumento="\""+profilo+"\"";
		
		VersioneApplicazione Vapp = new VersioneApplicazione();
		String data = Vapp.getVersioneData();
	
		//Scrivo le informazioni sulla riga di log	
		
		riga =
			nameFileIn
		+ "@"
		+ dataFileIn
		+ "@"
		+ dimensioneIn
		+ "@"
		+ tipoFile 
		+ "@"
		+ cf2Fisco 
		+ "@"
		+ cf1Persona
		+ "@"
		+ header
		+ "@"
		// fine dominio creazione
		+ nomeFileAutenticato
		+ "@"
		+ dataFileAut
		+ "@"
		+ dimensioneAut
		+ "@"
		// fine dominio l’autenticazione
		+ hashFile40 	
		// fine dominio riscontro
		+ "@"
		+ versioneControllo
		+ "@" 
		+ dataVersioneControllo 
		// fine dominio controllo
		+ "@"
		+ data
		+ "@";

		// The line holds 14 fields, each followed by "@": input file, its date and size, tipoFile,
		// cf2Fisco, cf1Persona, header, authenticated file, its date and size, hashFile40,
		// versioneControllo, dataVersioneControllo and the application version data. Note that
		// cf2Fisco comes before cf1Persona. Keep this order when editing.
		CreaLog flog = new CreaLog("flogaut");

		flog.scriviFileLog(riga);  // Scrivo una riga con le informazioni sulla riga di log

		String msg1 = "\n In data " +dataFileAut+" e' stato selezionato il file:\n";
		String msg2 = "\n              " + nameFileIn +"\n";
		String msg3 = " \n del " + dataFileIn+", di dimensione " +dimensioneIn+", contenente documenti\n";
		String msg4 = " di tipo "+tipoDocumento +".\n\n";
		String msg5 = " Il codice fiscale di chi ha apposto il codice di riscontro e': "+cf1Persona+".\n";
		String msg6 = "\n";
	
		// The contribuente's code line is added only when cf2Fisco is not empty and tipoFile does
		// not start with "LOC". Otherwise msg6 is a bare newline.
		if (!cf2Fisco.trim().equals(""))
			if (!tipoFile.startsWith("LOC"))
				msg6 = " Il codice fiscale del contribuente e': "+cf2Fisco+".\n";
		
		String msg10 = "\n E' stato creato il corrispondente file: \n";
		
		String msg11 = "\n              " + nomeFileAutenticato +"\n";
		String msg12 = "\n di dimensione " +dimensioneAut+ ".\n\n";
		
		String msg13 = "";
		String msg14 = "";
		String msg15 = "";
		String msg16 = "";
		
		String msg17= "\n -------\n";
		
		if (!versioneControllo.equals(""))
		{ 
			// Two digits each for major and minor, the rest for patch. Integer.valueOf drops
			// leading zeros, so "010203" becomes "1.2.3".
			msg13 = " Il file e' stato controllato con la versione "+Integer.valueOf(versioneControllo.substring(0,2)).intValue()+"."+Integer.valueOf(versioneControllo.substring(2,4)).intValue()+"."+Integer.valueOf(versioneControllo.substring(4)).intValue()+" del ";
			
			// Split as ddmmyyyy into dd/mm/yyyy.
			msg14+=dataVersioneControllo.substring(0,2)+"/"+dataVersioneControllo.substring(2,4)+"/"+dataVersioneControllo.substring(4)+".\n";
		}
		
		if (!data.equals(""))
		{
			// The first two characters of data are ignored. Characters 2-7 give the version, so
			// "xx010203..." shows "1.2.3". Characters 8 onward give the date as dd/mm/rest.
			msg15 = " Il file e' stato predisposto con l'applicazione \"File Internet\"  versione "+Integer.valueOf(data.substring(2,4)).intValue()+"."+Integer.valueOf(data.substring(4,6)).intValue()+"."+Integer.valueOf(data.substring(6,8)).intValue()+"\n del ";
			
			msg16+=data.substring(8,10)+"/"+data.substring(10,12)+"/"+data.substring(12)+".\n";
		}
			
		String msg18 = "\n Codice di riscontro del documento: " + hashFile40 + ".\n";
		String msg19 = "\n Tipo file: " + tipoFile + ".";
		
		
		// msg17 is the "-------" separator and is used twice: after the control-version lines and
		// after the application-version lines.
		testoDettagli=msg1+msg2+msg3+msg4+msg5+msg6+msg13+msg14+msg17+msg10+msg11+msg12+msg15+msg16+msg17+msg18+msg19;
		return true;
	} catch (IOException e) {
		e.printStackTrace();
		System.out.println("E' stata lanciata un IOException");
		System.out.println(e.toString());
		return false;
	}
	
}

}
