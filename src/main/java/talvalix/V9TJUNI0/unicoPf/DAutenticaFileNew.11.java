package talvalix.V9TJUNI0.unicoPf;

import java.awt.Label;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Dialog that checks a selected file, copies it to prog/tempAut and prepares it for transmission.
 * The check and the authentication run on a separate thread.
 */
public class DAutenticaFileNew extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener, Runnable {
	public static String FS=File.separator;
	private String fileDaAutenticare="";
	private String	originale="";
	private String f_appl="N";
	private String f_uff="I";
	private DErrore ivjDErrore1 = null;
	private Label ivjLOk1 = null;
	private Label ivjLOk8 = null;
	private Label ivjLOk9 = null;
	private int parmThread=0;
	private int flagTestoPin=0;
	private String tipoDoc="";
	private String codiceFornitura="";
	private String tipoDocumento="";
	private String tempUff="";
	private String flagControllato="";
	private VerificaLunghezzaNome VLN=new VerificaLunghezzaNome();
	private String pathFileIn=new String();
	private String nameFileIn=new String();
	private String nameFileGauge=new String();
	private String nomeFileProposto=new String();
	private String nomeFileTitolo=new String();
	private boolean flagGestioneNumFile=false;
	private DErroreTesto ivjDErroreTesto1 = null;
	private DAttenzioneContinua ivjDAttenzioneContinua1 = null;
	private DElaborazioneInCorso ivjDElaborazioneInCorso1 = null;
	private int seq=0;
	private boolean errorInvoke=false;
	private boolean fine=false;
	private Label ivjLOk11 = null;
	private AutenticaFile Aut=new AutenticaFile();
	private boolean classeOK=false;
	private boolean controlloOK=false;
	private boolean fileFirmato=false;
	private String nomeFileFirmato="";
	private String nomeFileOut="";
	private String fileOut="";
	private boolean fileXMLGestito=false;
	private GestoreListaAutentica GLA=new GestoreListaAutentica();
	
	
	/**
	 * 	Con questo metodo calcolo il codice di riscontro del file XML e mostro l'esito.
	 */
	private void preparaAutenticaXml() {
		int i=0,esito=0;
		LogError.getLogError().debug("Prepara file - preparaAutenticaXml: inizio");
		try {
				esito=cifra();
				System.out.println("preparaAutenticaXml:cifra");
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				// esito 0 means success. 1008 (file too large) ends here without an error dialog.
				// Any other code is shown to the user.
				if(esito!=0){
					if(esito==1008){
						LogError.getLogError().debug("Prepara file - preparaAutenticaXml: cifratura NON EFFETTUATA esito <"+esito+">");
						System.out.println("preparaAutenticaXml:Il file ha superato le dimensioni consentite");
						return;
					}
					else{
						LogError.getLogError().debug("Prepara file - preparaAutenticaXml: cifratura NON EFFETTUATA esito <"+esito+">");
						getDElaborazioneInCorso1().dispose();
						getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
						getDErroreTesto1();
						centra(ivjDErroreTesto1,120,30);
						getDErroreTesto1().setTipoErrore(0);
						getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. "+esito+".");
						getDErroreTesto1().setTitle("Errore");
						ivjDErroreTesto1.show();
						return;
					}
				}
				LogError.getLogError().debug("Prepara file - preparaAutenticaXml: cifratura effettuata con successo");
				impostaMessaggioFinale();
				System.out.println("preparaAutenticaXml:dopo impostaMessaggioFinale");
		} catch (java.lang.Throwable ivjExc) {
			LogError.getLogError().debug("Prepara file - preparaAutenticaXml: eccezione Throwable 2");
			ivjExc.printStackTrace();
			deleteFileTempAut();
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			getDErroreTesto1().setTipoErrore(0);

			getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2002.");
			getDErroreTesto1().setTitle("Errore");
			ivjDErroreTesto1.show();
		}
	}
	/**
	 * 	Con questo metodo preparo la stringa composta da ABI, CAB, conto e CIN
	 **/

	private String preparaStringa() {
		java.lang.String nomeFile=new java.lang.String("");
		java.lang.String tempFS=new String("");
		java.lang.String cin1 = new String("");
		java.lang.String spazio=new String("                                     ");
		java.lang.String tempConto=getTConto1().getText().trim();
		// Pads the account to a fixed 12 characters: "12345" becomes "12345" plus 7 spaces. An
		// account longer than 12 characters gives a negative end index, and substring throws
		// StringIndexOutOfBoundsException.
		java.lang.String conto=tempConto+spazio.substring(0,12-tempConto.length());
		// An empty CIN is kept as one space, so the string always ends with exactly one CIN
		// character.
		if(getTCin1().getText().trim().toUpperCase().equals("")){
			cin1=" ";
		}else{
			cin1=getTCin1().getText().trim().toUpperCase();
		}
		nomeFile=getTAbi().getText().trim()+getTCab().getText().trim()+conto.toUpperCase()+cin1;
		return nomeFile;
	}
	/**
	 * Pulisce i messaggi della finestra.
	 */

	private void pulisciRighe() {
		ivjLOk1.setText("");
		ivjLOk11.setText("");
		ivjLOk8.setText("");
		ivjLOk9.setText("");
	}
	/**
	 * Rimuove i pannelli dalla finestra.
	 */

	private void rimuoviPannelli() {
		getPanel122().remove(getPanel54());
		getPanel122().remove(getPCF11());
		getPanel122().remove(getPanel42());
		getPanel122().remove(getPCF21());
	}
	/**
	 * Esegue in background il controllo e poi l'autenticazione del file.
	 */
	public void run() {
		// Reset on each run, because the same dialog can start a new thread for another file.
		errorInvoke=false;
		fine=false;
		if(seq==1){
			try{
				Thread.sleep(2000);
				verificaControllo();
				seq=2;
			}catch(java.lang.Throwable ivjExc){
				ivjExc.printStackTrace();
				errorInvoke=true;
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga2("Errore nella procedura ");
				ivjDErrore1.setRiga3("di controllo  del file.");
				ivjDErrore1.setRiga4("Errore n. 3000.");
				ivjDErrore1.show();
				return;
			}
		}
		if(seq==2 && !fine){
			try{
				Thread.sleep(3000);
				chiamaAutentica();
			}catch(java.lang.Throwable ivjExc){
				ivjExc.printStackTrace();
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga2("Errore nella procedura ");
				ivjDErrore1.setRiga3("di controllo  del file.");
				ivjDErrore1.setRiga4("Errore n. 3001.");
				ivjDErrore1.show();
				return;
			}
		}
	}
	/**
	 * Builds the output file as the first 10 bytes of the header from Aut.scriviHeader2 followed
	 * by the whole content of "fileappo", read from the working directory. The header must be at
	 * least 10 bytes long, or the copy loop throws ArrayIndexOutOfBoundsException. A 500-byte
	 * fileappo gives a 510-byte output.
	 */
	private void scriviHeaderNew() throws java.io.IOException {
		String testata="";
		LogError.getLogError().debug("Autentica - scriviHeaderNew: inizio ");
		File sorgente = new File ("fileappo");
		int len = (int) sorgente.length();
		byte partenza [] = new byte[len];
		RandomAccessFile appoByte = new RandomAccessFile("fileappo","r");
		appoByte.read(partenza);
		byte risposta[] = new byte[len+10];

		testata=Aut.scriviHeader2(f_uff,f_appl,fileFirmato);
		LogError.getLogError().debug("Autentica - scriviHeaderNew: testata <"+testata+">");
		byte testa[] = testata.getBytes();
		for(int i=0;i<10;i++) {
			risposta[i] = testa[i];
		}
		for(int i=0;i<len;i++) {
			risposta[i+10] = partenza[i];
		}
		nomeFileOut = fileOut;
		File f = new File(nomeFileOut);
		FileOutputStream fOut = null;
		fOut = new FileOutputStream(f);
		fOut.write(risposta,0,len+10);
		fOut.close();
		appoByte.close();
		LogError.getLogError().debug("Autentica - scriviHeaderNew: fine ");
	}
	/**
	 *	Con questo metodo scrivo i due valori, separati da uno spazio, nel file tempUff
	 **/
	private void scriviTempUff(String a,String b) throws IOException {
		// The file is always prog/tempUff under the root directory, so each call overwrites the
		// same file.
		tempUff=CurrentDirectory.getRoot()+"prog"+FS+"tempUff";
		File pippo=new File(tempUff);
		// Mode "rw" writes from offset 0 without truncating, so bytes of a longer earlier content
		// stay after the new text. writeBytes keeps only the low byte of each character.
		RandomAccessFile stream=new RandomAccessFile(pippo,"rw");
		try{
			stream.writeBytes(a+" "+b);
			stream.close();
		}catch(IOException e){
			stream.close();
		}
	}
	private void selAvanti() {
		LogError.getLogError().debug("Prepara file - selAvanti: inizio");
		
		String nomeFileLungo = "";
		
		// For these document-type prefixes the original name is checked. For the others, the
		// signed name is checked when the file is signed, otherwise the input name.
		if(tipoDocumento.startsWith("L")||
				tipoDocumento.startsWith("C")||
				tipoDocumento.startsWith("IN")||
				tipoDocumento.startsWith("IM")||
				tipoDocumento.startsWith("X")){
				nomeFileLungo=Aut.controlliNomeFile(originale);}
			else{
				if	(fileFirmato){
					nomeFileLungo=Aut.controlliNomeFile(nomeFileFirmato);}
				else{
				nomeFileLungo=Aut.controlliNomeFile(nameFileIn);}}
		// The name checks return a 3-character code, "000" on success. After it comes the text
		// shown to the user.
		if	(!nomeFileLungo.startsWith("000")){
				getDialog1().dispose();
				getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto(nomeFileLungo.substring(3));
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				fine=true;
				dispose();
				return;
				}
		getBHelp1().setEnabled(false);
		getButton11().setEnabled(false);
		getButton21().setEnabled(false);
		fileDaAutenticare=CurrentDirectory.getRoot()+"prog"+FS+"tempAut";
		File qFile=new File(fileDaAutenticare);
		try {
			// A stale copy from an earlier run is removed before copying, so tempAut always
			// reflects the current input.
			if(qFile.exists())
			{
			  boolean	dd=qFile.delete();      //Elimina il file temporaneo
			}
			FileCopy copy = new FileCopy(nameFileIn);
			// A result of -1 from copyInto is reported as error 2000. An exception during the copy
			// is error 2001.
			if (copy.copyInto(fileDaAutenticare) == -1) {
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2000.");
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				fine=true;
				dispose();
				return;
			}
			else
			{
				System.out.println("selavanti fileDaAutenticare copia effettuata ");
			}
		} catch (java.lang.Throwable ivjExc) {
			ivjExc.printStackTrace();
			LogError.getLogError().debug("Prepara file - selAvanti: eccezione Throwable durante la copia del file");
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			getDErroreTesto1().setTipoErrore(0);
			getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001.");
			getDErroreTesto1().setTitle("Errore");
			ivjDErroreTesto1.show();
			if(qFile.exists()){
				qFile.delete();      //Elimina il file nel caso si sia verificata un'eccezione
			}
			fine=true;
			dispose();
			return;
		}
		// For these prefixes the input file itself is deleted after the copy, so from here on only
		// tempAut holds the data.
		if(tipoDocumento.startsWith("L")
				||tipoDocumento.startsWith("C")
				||tipoDocumento.startsWith("IN")
				||tipoDocumento.startsWith("IM")
				||tipoDocumento.startsWith("X"))
		{
			File qFile1=new File(nameFileIn);
			if(qFile1.exists())
			{
				boolean gg=qFile1.delete();  
			}
		}
		
		Vector vett=new Vector();
		vett.addElement(tipoDoc);
		vett.addElement(getTCF11().getText().trim().toUpperCase());
		vett.addElement(getTCF21().getText().trim().toUpperCase());
		System.out.println("getTCF21 : "+getTCF21().getText().trim().toUpperCase());
		vett.addElement(getTPin().getText().trim().toUpperCase());
		vett.addElement(nameFileIn);
		vett.addElement(fileDaAutenticare);
		
		System.out.println("codiceFornitura : "+codiceFornitura);
		Aut.setParametriComuni(vett);
		
		System.out.println("selavanti - fileXMLGestito : "+fileXMLGestito);
	
		System.out.println("selavanti - leggiPrimoRecord  ");
		// The XML and record formats need different readers. codiceFornitura is tested right after
		// this.
		if(!fileXMLGestito)
    	{
			leggiPrimoRecord(fileDaAutenticare);
    	}
		else
		{
			leggiPrimoRecordXML(fileDaAutenticare);
		}
		if (!GLA.getCodiceFornitura(codiceFornitura)) {
			getDErrore1().setSize(440,159);
			getDialog1().dispose();
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il file che e' stato selezionato: ");
			ivjDErrore1.setRiga2(VLN.controllaLunghezza(originale,46));
			ivjDErrore1.setRiga3("contiene un tipo documento ("+codiceFornitura+") che non");
			ivjDErrore1.setRiga4("puo' essere predisposto per la trasmissione.");
			ivjDErrore1.show();

			getBHelp1().setEnabled(true);
			deleteFileTempAut();
			return;
		}
		f_appl="N";
		seq = 1;
		System.out.println("prima di controllo");
		
    	if(!fileXMLGestito)
    	{
    		controlloOK=Aut.controlloHash();
    	}
    	else
    	{
    		try {
				controlloOK=controllaHashXML();
			} catch (Throwable e) {
				return;
			}
    	}
    	System.out.println("controlloOK: "+controlloOK);
    	System.out.println("flagcontrollato: "+flagControllato);
		LogError.getLogError().debug("Prepara file - selAvanti: file controllato <"+controlloOK+">");
		int controllato=0;
		// SUC supplies must pass the hash check. Otherwise preparation stops here, and the temp
		// copy is left in place.
		if(codiceFornitura.startsWith("SUC") && !controlloOK){
			getDErrore1().setSize(450,159);
			getDialog1().dispose();
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il file che e' stato selezionato ("+codiceFornitura+") non");
			ivjDErrore1.setRiga2("risulta controllato. Non e' possibile");
			ivjDErrore1.setRiga3("procedere nella preparazione del file.");
			ivjDErrore1.show();
			getBHelp1().setEnabled(true);
			return;
		}
		else{
			// For these types a passed hash check is still refused unless flagControllato is "1".
			if((tipoDoc.equals("V1")||tipoDocumento.equals("V2") || tipoDoc.equals("I1") || tipoDoc.startsWith("X") )&& (controlloOK) && !flagControllato.equals("1") ){
				getDErrore1().setSize(450,159);
				getDialog1().dispose();
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1("Il file che e' stato selezionato ("+codiceFornitura+") non");
				ivjDErrore1.setRiga2("risulta controllato. Non e' possibile");
				ivjDErrore1.setRiga3("procedere nella preparazione del file.");
				ivjDErrore1.show();
				getBHelp1().setEnabled(true);
				return; 
			}
		}
		System.out.println("fuori if di controllo flag internet");
		if(controlloOK){
			seq = 2;
			classeOK=true;
			System.out.println("prima di controllo flag internet");
			// If the internet flag check fails, preparation stops without a message here. Success
			// sets f_appl to "S", which goes into the header written by scriviHeaderNew.
			boolean internet=controllaFlagInternet(1);
			System.out.println("selAvanti - controlloFlagInternet: "+internet);
			LogError.getLogError().debug("Prepara file - controlloFlagInternet: <"+internet+">");
			if(!internet){
				return;
			}
			else{
				f_appl="S";
			}
		}
		String s1="";
		System.out.println("prima di Aut.controllastruttura Rec");
		// "A" types use the dedicated structure check, except "AS", which follows the record or
		// XML path.
		if (tipoDoc.startsWith("A") && !tipoDoc.equals("AS")) {
			s1=Aut.controllaStrutturaAna();
		} 
		else{
			if(!fileXMLGestito)
	    	{
				s1=Aut.controllaStrutturaRec();
	    	}
			else
			{
				s1=Aut.controllaStrutturaXML();
			}
		}
		System.out.println("selAvanti - s: "+s1);
		// Any result other than "000" aborts. The buttons are enabled again and tempAut is
		// deleted.
		if(!s1.trim().equals("000")){
			getDialog1().dispose();
			getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			getDErroreTesto1().setTipoErrore(0);
			getDErroreTesto1().setTesto(s1.trim().substring(3));
			getDErroreTesto1().setTitle("Errore");
			ivjDErroreTesto1.show();
			getBHelp1().setEnabled(true);
			getButton11().setEnabled(true);
			getButton21().setEnabled(true);
			fine = true;
			deleteFileTempAut();
			dispose();
			return;
		}
		getDElaborazioneInCorso1().setTitle("Attendere ...");
		getDElaborazioneInCorso1().setLabel3Text("Preparazione");
		getDElaborazioneInCorso1().setLabel4Text("del  file.");
		// The background thread starts before the progress dialog is shown, so run() may already
		// be working while the dialog appears.
		Thread t = new Thread(this);
		
		System.out.println("Thread SEQ : "+seq);
		t.start();
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		getDialog1().dispose();
		getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		getDElaborazioneInCorso1().show();
		ivjDElaborazioneInCorso1=null;
		LogError.getLogError().debug("Prepara file - selAvanti: fine");
	}
	private void selAvanti1() {

	  // Only UNI00 supplies ask for confirmation. Ritorno 1 continues, 2 shows the main dialog
	  // again, and 3 closes this dialog.
	  if(codiceFornitura.equals("UNI00")){
		  String tipoProfile=leggiProfile2();
		  getDialog1().setVisible(false);
		  getDAttenzioneContinua1();
		  centra(ivjDAttenzioneContinua1,60,30);
		  getDAttenzioneContinua1().setTitle("Attenzione");
		  getDAttenzioneContinua1().setLabel11Text("");
		  getDAttenzioneContinua1().setLabel12Text("   Attenzione!     Il file selezionato contiene documenti di tipo");
		  getDAttenzioneContinua1().setLabel13Text("   \""+tipoProfile+"\":");
		  getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", 0, 14) );
		  getDAttenzioneContinua1().setLabel14Text("           "+VLN.controllaLunghezza(nameFileIn,46)+".");
		  getDAttenzioneContinua1().setFontLabel14(new java.awt.Font("dialog", 1, 14) );
		  getDAttenzioneContinua1().setLabel15Text("   ");
		  getDAttenzioneContinua1().setLabel16Text("");
		  getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
		  getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");
		  getDAttenzioneContinua1().setSize(530,240);
		  getDAttenzioneContinua1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"prepara1.html");
		  getDAttenzioneContinua1().show();
		  getDAttenzioneContinua1().setFontLabel14(new java.awt.Font("dialog", 0, 14) );
		  getButton11().setEnabled(true);
		  getButton21().setEnabled(true);
		  getBHelp1().setEnabled(true);
		  if(getDAttenzioneContinua1().getRitorno()==1){
			  getDAttenzioneContinua1().dispose();
			  selAvanti();
		  }
		  else{
			  if(getDAttenzioneContinua1().getRitorno()==3){
				  dispose();
				  
			  }
			  else{
				  if(getDAttenzioneContinua1().getRitorno()==2){
					  getDialog1().setVisible(true);
				  }
				  
				} 
			}
	  }
	  else{
		  selAvanti();
		  }
	 
	 	// Runs after every branch above, including Annulla. The PIN must have at least 5
	 	// characters: shorter text throws StringIndexOutOfBoundsException, which the IOException
	 	// handler does not catch.
	 	try {
	 		if(getTPin().getText().trim().substring(4,5).equals("0"))
	 		{
	 			scriviTempUff(getTPin().getText().trim(), getTCF21().getText().trim());
	 		}

	 	} catch (IOException e) {
	 		System.out.println("eccezione");
	 		e.printStackTrace();
	 	}
	
	}
	private void selAvanti2() {
		
		// XML files and record files use separate preparation paths, chosen by fileXMLGestito.
		if(!fileXMLGestito)
    	{
			preparaAutentica();
    	}
		else
		{
			preparaAutenticaXml();
		}
	}

	private void setElaborazioneInCorso(boolean b) {
		return;
	}
	/**
	 * Setta il flag del testo del pin.
	 */
	public void setFlagTestoPin(int flag) {
		flagTestoPin=flag;
	}
	/**
	 * Setta il flag di gestione del numero dei file.
	 */

	private void setGestioneNumFile(boolean flagGestioneNumFile) {
		this.flagGestioneNumFile=flagGestioneNumFile;
		}
	
	/**
	 * Setta il nome del file gauge.
	 */

	private void setNameFileGauge(String nomeFile) {
		nameFileGauge=nomeFile;
		return;
	}
	/**
	 * Setta il nome del file di input.
	 */

	private void setNomeFileIn(String nomeFile) {
		pathFileIn=nomeFile;
		// With no separator, lastIndexOf returns -1 and the whole string is kept as the name.
		nameFileIn=nomeFile.substring(nomeFile.lastIndexOf(FS)+1);
	}
	/**
	 * Setta il nome del file proposto, senza estensione e al massimo di 8 caratteri.
	 */

	private void setNomeFileProposto(String nomeFile) {
		// A dot at position 0 is not taken as an extension: ".profilo" is handled as a name
		// without extension and cut to ".profilo" (8 chars). "documento.txt" gives "document",
		// "a.b" gives "a".
		if(nomeFile.lastIndexOf(".")>0){
			if(nomeFile.substring(0,nomeFile.lastIndexOf(".")).length()>8){
				// The cut is applied to the full name, not the base name, so this is always the
				// first 8 characters.
				nomeFileProposto=nomeFile.substring(0,8);
			}
			else{
				nomeFileProposto=nomeFile.substring(0,nomeFile.lastIndexOf("."));
			}
		}
		else{
			if(nomeFile.length()>8){
				nomeFileProposto=nomeFile.substring(0,8);
			}
			else{
				nomeFileProposto=nomeFile;
			}
		}

	}
	/**
	 * Setta il nome del file del titolo.
	 */

	private void setNomeFileTitolo(String nomeFile) {
		nomeFileTitolo=nomeFile;
	}
	/**
	 * Setta il tipo Thread da utilizzare.
	 */
	private synchronized void setThread(int parm) {
		parmThread=parm;
	}
 
	
}
