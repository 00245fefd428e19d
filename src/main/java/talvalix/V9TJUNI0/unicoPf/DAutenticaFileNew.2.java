package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;

/**
 * Dialog that checks the selected supply file through a control class loaded at run time, then
 * prepares it for authentication through AutenticaFile, asking the user before going on when there
 * are problems.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	public static String FS = File.separator;
	
	private String fileDaAutenticare = "";
	private int esitoControllo=0;
	private String f_appl="N";
	private DErrore ivjDErrore51 = null;
	private LocalClassLoader loader ;
	protected String  nomedgn;
	private String tipoDoc ="";
	private String codiceFornitura= "";
	private String tipoDocumento = "";
	private String paramDocumento = "";

	// Verifiche sulla lunghezza del nome del file di output
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
	private String nameFileIn = new String();
	private DErroreTesto ivjDErroreTesto1 = null;
	private DAttenzioneContinua ivjDAttenzioneContinua1 = null;
	
	private boolean errorInvoke = false;
    private boolean fine = false;
    private boolean flagSaldoFinale = true;

	private AutenticaFile Aut = new AutenticaFile();
	private boolean classeOK = false;
	
	// Variabili per verificare se il file è firmato
	private boolean fileFirmato = false;
	private String  CF_fileFirmato   = "";
	private String  CA_fileFirmato   = "";
	
	// Flag gestione file XML
	private boolean fileXMLGestito   = false;
private void chiamaAutentica(){
	flagSaldoFinale = true;
	boolean esci = true;
	
	System.out.println("chiamo la classe controlli()");
	String errore = Aut.controlli();
	// A result other than "000" only closes the wait dialog here. The "E" check below decides
	// whether to stop.
	if (!errore.trim().startsWith("000")) {
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
				// annullare la modalità wait
	}
	// The file is already signed, but the signer's tax code differs from the one read from the
	// file. The message from controlli() is replaced and the plain file is deleted.
	if ((fileFirmato)&&(!CF_fileFirmato.equals(Aut.getCF_recA()))) {
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
				// annullare la modalità wait
		errore =
            "E30 La preparazione del file e' stata interrotta.\n"
                + " Errore: E - 30."
                + "  Il file risulta già firmato ed \n"
                + " il codice fiscale di chi ha firmato il documento\n"
                + "("
                + CF_fileFirmato
                + ") risulta diverso\n"
                + " da quello presente nel file\n"
                + " selezionato ("
                + Aut.getCF_recA()
                + ")";
		
		deleteFileInChiaro();
	}
	if ((fileFirmato)&&(CA_fileFirmato.indexOf("AGENZIA DELLE ENTRATE")>=0)) {
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
				// annullare la modalità wait
		errore =
            "E31 La preparazione del file e' stata interrotta.\n"
                + " Errore: E - 31  Il file risulta firmato \n"
                + "con un certificato non abilitato";
		deleteFileInChiaro();
	}
	// Any result starting with "E" ends the flow here. This includes the E30 and E31 texts set
	// above. E31 is checked after E30, so it replaces E30 when both apply. The code is assumed to
	// be three characters: "E30 La preparazione..." is shown as " La preparazione...".
	if (errore.trim().startsWith("E")) {
		getDialog1().dispose();
		getDErroreTesto1();
		centra(ivjDErroreTesto1,120,30);
		getDErroreTesto1().setTipoErrore(0);
		getDErroreTesto1().setTesto(errore.trim().substring(3));
		getDErroreTesto1().setTitle("Errore");
		ivjDErroreTesto1.show();
		getBHelp1().setEnabled(true);
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		deleteFileTempAut();
		this.dispose();
		return;
	}
	// The checks passed but the control class did not succeed. paramDocumento must hold at least
	// two characters here, because its second character picks the wording of the warning.
	if (errore.trim().equals("000") && !classeOK){
		getDialog1().setVisible(false);
		f_appl = "N";
		getDElaborazioneInCorso1().dispose();
	
		ivjDAttenzioneContinua1 = null;
		getDAttenzioneContinua1();
		centra(ivjDAttenzioneContinua1,60,30);
		getDAttenzioneContinua1().setTitle("Attenzione");
		
		if (!paramDocumento.substring(1,2).equals("1")){
			getDAttenzioneContinua1().setLabel11Text("   Attenzione! Il file selezionato non risulta conforme alle");
			getDAttenzioneContinua1().setLabel12Text("   specifiche tecniche. Se inviato, il file  sara' oggetto  di  ");
			getDAttenzioneContinua1().setLabel13Text("   successivi controlli che potrebbero comportare lo scarto dei");
			getDAttenzioneContinua1().setFontLabel13(new Font("dialog",Font.PLAIN,14));
			getDAttenzioneContinua1().setLabel14Text("   documenti in esso contenuti.");
			getDAttenzioneContinua1().setLabel15Text("   Prima di effettuarne la predisposizione, si consiglia di sottoporre");
			getDAttenzioneContinua1().setLabel16Text("   il file alla procedura di controllo.");
			getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
			getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");
		}
		else {
			getDAttenzioneContinua1().setLabel11Text("   Attenzione! Il file selezionato non risulta conforme alle");
			getDAttenzioneContinua1().setLabel12Text("   specifiche tecniche.");
			getDAttenzioneContinua1().setFontLabel13(new Font("dialog",Font.PLAIN,14));
			getDAttenzioneContinua1().setLabel13Text("   Se inviato, il file  sara' oggetto  di successivi controlli");
			getDAttenzioneContinua1().setLabel14Text("   che potrebbero comportare lo scarto dei documenti in esso");
			getDAttenzioneContinua1().setLabel15Text("   contenuti.");
			getDAttenzioneContinua1().setLabel16Text("  ");
			getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
			getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");
		}
	
		getDAttenzioneContinua1().setSize(590,240);
		if (CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
			// JVM su OS Linux
			getDAttenzioneContinua1().setSize(620,240);
		getDAttenzioneContinua1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"prepara1.html");
		getDAttenzioneContinua1().show();
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		getBHelp1().setEnabled(true);
	
		// A return of 1 continues. A return of 3 deletes the temporary files and closes this
		// dialog. A return of 2 shows the main dialog again. Any other value also leaves esci
		// false, so the flow stops at the check below.
		if (getDAttenzioneContinua1().getRitorno()!=1) {
			esci = false;
			if (getDAttenzioneContinua1().getRitorno()==3) {
				deleteFileTempAut();
				getDAttenzioneContinua1().dispose();
				this.dispose();
				return;
			}
			if (getDAttenzioneContinua1().getRitorno()==2) {
				getDAttenzioneContinua1().dispose();
				getDialog1().setVisible(true);
				return;
			}
		}
		else {
			getDAttenzioneContinua1().dispose();
		}
	}
	String errore1="";
	// The overwrite check runs only if the user did not back out above.
	if (esci) errore1 = Aut.controlliWarning();

	if (errore1.trim().startsWith("W")&&(esci)){
		esci = false;
		getDElaborazioneInCorso1().dispose();
		getDialog1().setVisible(false);
		
		getDAttenzioneContinua1();
		centra(ivjDAttenzioneContinua1,60,30);
		getDAttenzioneContinua1().setTitle("Attenzione");
		getDAttenzioneContinua1().setLabel11Text("");
		getDAttenzioneContinua1().setLabel12Text("      Attenzione!    Esiste  già  un  file  con il nome :");
		// The first four characters of the warning come before the file name. The name is
		// shortened to at most 46 characters so it fits on the label.
		getDAttenzioneContinua1().setLabel13Text("      "+VLN.controllaLunghezza(errore1.trim().substring(4),46)+".");
		getDAttenzioneContinua1().setFontLabel13(new Font("dialog",Font.BOLD,14));
		getDAttenzioneContinua1().setLabel14Text("      Se  si procede nella elaborazione il file che verrà");
		getDAttenzioneContinua1().setLabel15Text("      generato andrà a sovrascrivere  quello  precedente.");
		getDAttenzioneContinua1().setLabel16Text("");
		getDAttenzioneContinua1().setLabel17Text("");
		getDAttenzioneContinua1().setLabel18Text("");
		getDAttenzioneContinua1().setSize(480,240);
		if (CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
			//Java su OS Linux
			getDAttenzioneContinua1().setSize(530,240);
		getDAttenzioneContinua1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"prepara1.html");
		getDAttenzioneContinua1().show();
		// The same dialog instance is reused, so label 13 is set back to plain after show returns.
		// Otherwise the bold font would carry over to the next use.
		getDAttenzioneContinua1().setFontLabel13(new Font("dialog",Font.PLAIN,14));
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		getBHelp1().setEnabled(true);
		if (getDAttenzioneContinua1().getRitorno()==1) esci = true; 
		if (getDAttenzioneContinua1().getRitorno()==3) {
			esci = false;
			deleteFileTempAut();
			this.dispose();
		}
		else if (getDAttenzioneContinua1().getRitorno()==2) {
			esci = false;
			getDialog1().setVisible(true);
		}	 
	}
	if (!esci) {
		getBHelp1().setEnabled(true);
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		return;
	} 
	
	if (errore.trim().equals("000") || esci) {
		
		// A saldo flag of "1" clears flagSaldoFinale. Then documents of type "V" go straight to
		// preparation instead of showDialog2.
		if (Aut.getFlagSaldo().equals("1")) {
			flagSaldoFinale = false;
		}
		
			
		if ((tipoDoc.startsWith("V")&&flagSaldoFinale)||(tipoDoc.startsWith("L"))) {
				
			getBHelp1().setEnabled(true);
			getButton11().setEnabled(true);
			getButton21().setEnabled(true);
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(	new Cursor(Cursor.DEFAULT_CURSOR));
			//annullare la modalità wait
			showDialog2();
		}
		else{
			
			if (!fileXMLGestito)
				// Prosegue la gestione come al solito
				preparaAutentica();
			else
                // Gestione file XML
				preparaAutenticaXml(); 
			getBHelp1().setEnabled(true);
			getButton11().setEnabled(true);
			getButton21().setEnabled(true);
	
		}
	}

}

public boolean chiamaControllo(){
	LogError.getLogError().debug("Prepara file - chiamaControllo: inizio");
	boolean esito=false;
	fine = false;
	// The supply code read from the first record selects the control class and names the result
	// file. For example, code "ABC" gives root + "prog" + FS + "tempABC.dgn".
	codiceFornitura = leggiPrimoRecord(nameFileIn);
	System.out.println("chiamaControllo - codiceFornitura:" + codiceFornitura);
	CercaClasse cc= new CercaClasse();
	String nomeClasse = cc.getClasse(codiceFornitura,"C");
	String nomePacchetto = cc.getNomeGestoreClasse();
	LogError.getLogError().debug("Prepara file - chiamaControllo: classe <"+
			nomeClasse+">");
	LogError.getLogError().debug("Prepara file - chiamaControllo: nomeGestoreClasse <"+nomePacchetto+">");
	System.out.println("Prepara file - chiamaControllo: classe <"+
			nomeClasse+">");
	System.out.println("Prepara file - chiamaControllo: nomeGestoreClasse <"+nomePacchetto+">");
	nomedgn = CurrentDirectory.getRoot()+"prog"+FS+"temp"+codiceFornitura+".dgn";
	
	String[] arg = new String[2];
	arg[0] = fileDaAutenticare;
	arg[1] = nomedgn;
	deleteFileTemp();
	errorInvoke=false;
	// setAutentica(true) is called before main. If this call fails, the method returns false and
	// shows no error dialog.
	try {
		ClassRunner cr = new ClassRunner(loader,nomeClasse,"setAutentica");
		cr.setNumberOfArguments(1);
		cr.setNumArgConstructor(0);
		cr.createInstance();
		cr.addArgument(new Boolean(true));
		cr.invokeMethod();
	}
	catch (Throwable vavaerror) {
		LogError.getLogError().debug("Prepara file - chiamaControllo: la classe non e' stata trovata : il pacchetto di \n"+
				"controllo non risulta installato");	
		vavaerror.printStackTrace();
		getDElaborazioneInCorso1().dispose();	
		getDElaborazioneInCorso1().setCursor(	new Cursor(Cursor.DEFAULT_CURSOR));
				//annullare la modalità wait
		return esito;
	}
	// Each ClassRunner creates its own instance. The percentage and the result are therefore read
	// from instances other than the one that ran main.
	try {
		ClassRunner cr = new ClassRunner(loader,nomeClasse,"main");
		cr.setNumberOfArguments(1);
		cr.setNumArgConstructor(0);
		cr.createInstance();
		cr.addArgument(arg);
		Object obj = cr.invokeMethod();
		obj = null;
	
		ClassRunner cr1 = new ClassRunner(loader,nomeClasse,"getPercentuale");
		cr1.setNumberOfArguments(0);
		cr1.setNumArgConstructor(0);
		cr1.createInstance();
		Integer percent = (Integer)cr1.invokeMethod();
		obj = null;
	
		ClassRunner cr2 = new ClassRunner(loader,nomeClasse,"getEsito");
		cr2.setNumberOfArguments(0);
		cr2.setNumArgConstructor(0);
		cr2.createInstance();
		Integer esitoValore = (Integer)cr2.invokeMethod();

		// esito is true as soon as all three calls return, whatever their values. It stays true if
		// a later step throws.
		esito = true;
		esitoControllo = 1;
		LogError.getLogError().debug("Prepara file - chiamaControllo: esito del controllo <"+
				esitoValore.intValue()+">  percentuale <"+percent.intValue()+">");
		
		// The check passes only at 100 percent with result 0. If controllaFlagInternet(2) then
		// fails, fine is set and true is still returned.
		if (percent.intValue()==100&&esitoValore.intValue()==0) {
			deleteFileTemp();
			LogError.getLogError().debug("Prepara file - chiamaControllo: controllo OK");
			
			f_appl="S";
      		if (!controllaFlagInternet(2)){
				fine = true;
				return esito;
			}
		}
		else {
			LogError.getLogError().debug("Prepara file - chiamaControllo: controllo non OK");
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(	new Cursor(Cursor.DEFAULT_CURSOR));
			//annullare la modalità wait
			f_appl="N";
			showRiepilogo();
			// errorInvoke was cleared before the run, so DOC-01 is shown only for a failure
			// flagged after that point.
			if (errorInvoke) {
				getDErrore51();
				ivjDErrore51.cancellaRighe();
				ivjDErrore51.setRiga2("Errore nella visualizzazione");
				ivjDErrore51.setRiga3("dell'esito del controllo del file.");
				ivjDErrore51.setRiga4("Errore: DOC - 01.");
				ivjDErrore51.setModal(true);
				centra(ivjDErrore51,120,30);
				getDErrore51().show();
			}
			fine = true;
		}
	
		percent = null;
		esitoValore = null;
		cr1=null;
		cr2=null;
	}
	catch (Throwable vavaerror) {
		LogError.getLogError().debug("Prepara file - chiamaControllo: riscontrata  eccezione "+
				" nel pacchetto di controllo");
		vavaerror.printStackTrace();
		getDElaborazioneInCorso1().dispose();	
		getDElaborazioneInCorso1().setCursor(	new Cursor(Cursor.DEFAULT_CURSOR));
				//annullare la modalità wait
		getDErrore51();
		ivjDErrore51.cancellaRighe();
		ivjDErrore51.setRiga2("Errore nella procedura ");
		ivjDErrore51.setRiga3("di controllo  del file.");
		ivjDErrore51.setRiga4("Errore: DOC - 02.");
		ivjDErrore51.setModal(true);
		centra(ivjDErrore51,120,30);
		getDErrore51().show();
		fine = true;
	} 
	
	LogError.getLogError().debug("Prepara file - chiamaControllo: fine"+
			" esito <"+esito+">");
	return esito;
}

/**
 * An error reported by the result viewer closes the control dialog instead of showing it.
 * Throwables are printed and otherwise ignored.
 */
private void chiamaVisualizzazione(){
	try {
		getSeqEsito11().showDiretta(nomedgn);
		if (getSeqEsito11().getErrore())
			getDControk11().dispose();
		else
			getDControk11().setVisible(true);		
	}
	catch (Throwable vavaerror) {
		vavaerror.printStackTrace();
	}
}

private void chiusuraAlternativa(){
	// This applies only to document types starting with "C". Other types leave the control dialog
	// open and do not set fine.
	if (tipoDocumento.startsWith("C")) {
		getDControk11().dispose();
		fine = true;
	}
}

}
