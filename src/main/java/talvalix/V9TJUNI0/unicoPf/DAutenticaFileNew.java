package talvalix.V9TJUNI0.unicoPf;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.io.File;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Dialog for authenticating a chosen file. It handles its own button and window events and also
 * runs as a thread, using the controllo and gauge fields.
 */
public class DAutenticaFileNew extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener, java.lang.Runnable {
	private Thread controllo;
	private File diagnostici;
	public static String FS = File.separator;

	private String fileDaAutenticare = "";
	private String fileDaControllare = "";
	private String originale = "";
	private String controlloXML = "";

	private int esitoControllo = 0;
	
	private String dirNameFileIn =  new String();	

    private String testoDettagli = "";
    
    private int flagAnnulla = 0;
    private String path = "";

	private String nFile8 = "";
	
	private String est4 = "";

	private String f_appl="N";
	private String f_uff = "I";
	private java.awt.Button ivjBChiudi11 = null;
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBHelp111 = null;
	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton111 = null;
	private java.awt.Button ivjButton2 = null;
	private java.awt.Dialog ivjDControk11 = null;
	private DErrore ivjDErrore1 = null;
	private DErrore ivjDErrore51 = null;
	private java.awt.FileDialog ivjFileDialog1 = null;
	private talvalix.V9TJUNI0.unicoPf.Img ivjImg11 = null;
	private java.awt.Label ivjLabel121 = null;
	private java.awt.Label ivjLabel12121 = null;
	private java.awt.Label ivjLOk1 = null;
	private java.awt.Label ivjLOk8 = null;
	private java.awt.Label ivjLOk9 = null;
	private java.awt.Panel ivjPanel12 = null;
	private java.awt.GridLayout ivjPanel12GridLayout = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.FlowLayout ivjPanel2FlowLayout = null;
	private java.awt.Panel ivjPanel411 = null;
	private java.awt.FlowLayout ivjPanel411FlowLayout = null;
	private java.awt.Panel ivjPanel51 = null;
	private java.awt.GridLayout ivjPanel51GridLayout = null;
    private LocalClassLoader loader;
    private java.lang.String nomeClasse;
	protected String nomedgn;
    protected String nomeout;

    private int parmThread = 0;
	private int flagTestoPin = 0;
	
	private File scrivo;
	/**
	 * This starts as true.
	 */
	private boolean stop = true;
	private String totDich;
	private String tipoDoc = "";
	private String codiceFornitura = "";
	private String tipoDocumento = "";
	private String tipoDocCodaut = "";
	private String tempUff = "";
	private String datiUff = "";
	private boolean messaggio = true;
	private String paramDocumento = "";
	private String classe = "";
	private String nomeGestoreClasse = "";
	private String header = "";
	private String hashFile40 = "";
	private String flagControllato = "";
		
	private java.lang.Thread gauge;
	private java.io.File handleFile = null;
	private java.awt.TextArea ivjTextArea1 = null;
	private java.awt.Panel ivjPanel9 = null;
	private java.awt.BorderLayout ivjPanel9BorderLayout = null;
	private java.awt.Panel ivjPanel10 = null;
	private java.awt.CardLayout ivjPanel10CardLayout = null;
	private java.awt.Panel ivjPanel13 = null;
	private java.awt.Panel ivjPanel15 = null;
	private java.awt.Panel ivjPanel16 = null;
	private java.awt.GridLayout ivjPanel16GridLayout = null;
	private java.awt.Panel ivjPanel18 = null;
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
	private int nextProg = 0;
	private String pathFileIn = new String();
	private String nameFileIn = new String();	
	private String nameFileGauge = new String();
	private String nomeFileProposto = new String();
	private String nomeFileTitolo = new String();
	
	private boolean tipoControllo = false;
	
	private Vector fileList = new Vector();
	private Vector resultList = new Vector();
	/**
	 * The output and list files go in the working directory (user.dir) as it stood when the dialog
	 * was created.
	 */
	private String nomeFileOutMulti = new String(System.getProperty("user.dir") + FS + "fomulti");
	private String nomeFileLista = new String(System.getProperty("user.dir") + FS + "flista");

	private boolean flagGestioneNumFile = false;
	private java.awt.Label ivjLCF11 = null;
	private java.awt.Label ivjLCF3 = null;
	private java.awt.Label ivjLCF3a = null;
	private java.awt.Panel ivjPanel52 = null;
	private java.awt.GridLayout ivjPanel52GridLayout = null;
	private java.awt.Panel ivjPPin = null;
	private java.awt.TextField ivjTPin = null;
	private java.awt.Button ivjBHelp1 = null;
	private java.awt.Button ivjButton11 = null;
	private java.awt.Button ivjButton21 = null;
	private java.awt.Panel ivjContentsPane = null;
	private java.awt.GridLayout ivjContentsPaneGridLayout = null;
	private java.awt.Dialog ivjDialog1 = null;
	private java.awt.Label ivjLabel1211 = null;
	private java.awt.Label ivjLM1 = null;
	private java.awt.Label ivjLM2 = null;
	private java.awt.Label ivjLM3 = null;
	private java.awt.Label ivjLM4 = null;
	private java.awt.Label ivjLM5 = null;
	private java.awt.Label ivjLM6 = null;
	private java.awt.Panel ivjPanel21 = null;
	private java.awt.FlowLayout ivjPanel21FlowLayout = null;
	private java.awt.Label ivjLM10 = null;
	private java.awt.Label ivjLM11 = null;
	private java.awt.Label ivjLM7 = null;
	private java.awt.Label ivjLM8 = null;
	private java.awt.Label ivjLM9 = null;
	private java.awt.Button ivjBHelp2 = null;
	private java.awt.Button ivjButton12 = null;
	private java.awt.Button ivjButton22 = null;
	private java.awt.Dialog ivjDialog2 = null;
	private java.awt.Label ivjLabel1212 = null;
	private java.awt.Label ivjLabel22 = null;
	private java.awt.Label ivjLabel23 = null;
	private java.awt.Label ivjLabel24 = null;
	private java.awt.Panel ivjPanel121 = null;
	private java.awt.Panel ivjPanel22 = null;
	private java.awt.FlowLayout ivjPanel22FlowLayout = null;
	private java.awt.Panel ivjPanel3 = null;
	private java.awt.GridLayout ivjPanel3GridLayout = null;
	private java.awt.Panel ivjPanel41 = null;
	private java.awt.GridLayout ivjPanel41GridLayout = null;
	private java.awt.Panel ivjPanel53 = null;
	private java.awt.GridLayout ivjPanel53GridLayout = null;
	private java.awt.Panel ivjPanel6 = null;
	private java.awt.GridLayout ivjPanel6GridLayout = null;
	private java.awt.Panel ivjPanel71 = null;
	private java.awt.FlowLayout ivjPanel71FlowLayout = null;
	private java.awt.Panel ivjPanel72 = null;
	private java.awt.FlowLayout ivjPanel72FlowLayout = null;
	private java.awt.Panel ivjPanel731 = null;
	private java.awt.FlowLayout ivjPanel731FlowLayout = null;
	private java.awt.TextField ivjTAbi = null;
	private java.awt.TextField ivjTCab = null;
	private java.awt.TextField ivjTConto1 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel52 = null;
	private java.awt.Panel ivjPanel11 = null;
	private java.awt.Panel ivjPanel8 = null;
	private DErroreTesto ivjDErroreTesto1 = null;
	private DInvia ivjDInvia1 = null;
	private DAttenzioneContinua ivjDAttenzioneContinua1 = null;
	private java.awt.Button ivjBHelp11 = null;
	private java.awt.Button ivjButton112 = null;
	private java.awt.Button ivjButton211 = null;
	private java.awt.Panel ivjContentsPane1 = null;
	private java.awt.GridLayout ivjContentsPane1GridLayout = null;
	private java.awt.Dialog ivjDialog11 = null;
	private java.awt.Label ivjLabel12111 = null;
	private java.awt.Label ivjLM101 = null;
	private java.awt.Label ivjLM12 = null;
	private java.awt.Label ivjLM21 = null;
	private java.awt.Label ivjLM61 = null;
	private java.awt.Label ivjLM71 = null;
	private java.awt.Label ivjLM81 = null;
	private java.awt.Label ivjLM91 = null;
	private java.awt.Panel ivjPanel211 = null;
	private java.awt.FlowLayout ivjPanel211FlowLayout = null;
	private java.awt.Label ivjLM121 = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.FlowLayout ivjPanel11FlowLayout = null;
	private java.awt.FlowLayout ivjPanel1FlowLayout = null;
	private java.awt.Label ivjLabel231 = null;
	private java.awt.Panel ivjPanel111 = null;
	private java.awt.FlowLayout ivjPanel111FlowLayout = null;
	private java.awt.Panel ivjPanel7311 = null;
	private java.awt.FlowLayout ivjPanel7311FlowLayout = null;
	private java.awt.TextField ivjTCin1 = null;
	private DElaborazioneInCorso ivjDElaborazioneInCorso1 = null;

	private SeqEsito1 ivjSeqEsito11 = null;
	private int seq = 0;
	private boolean errorInvoke = false;
	private boolean fine = false;
	private boolean flagSaldoFinale = true;
	private talvalix.V9TJU000.utility.DFileGiganti ivjDFileGiganti1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.GridLayout ivjPanel13GridLayout = null;
	private java.awt.Label ivjLOk11 = null;
	private int cinForzato = 0;
	private java.awt.FlowLayout ivjPanel8FlowLayout = null;
	
	private AutenticaFile Aut = new AutenticaFile();
	
	private boolean CF_personaFisica = true;
	private java.awt.FlowLayout ivjPanel18FlowLayout = null;
	private java.awt.Choice ivjChoice1 = null;
	private java.util.Vector listaDoc;
	private boolean classeOK = false;
	private boolean controlloOK = false;
	private java.awt.Button ivjBChiudi111 = null;
	private java.awt.Button ivjBHelp3 = null;
	private java.awt.Button ivjButton13 = null;
	private java.awt.Button ivjButton23 = null;
	private java.awt.Dialog ivjFAutentica1 = null;
	private Label ivjLabel11 = null;
	private Label ivjLabel1213 = null;
	private Label ivjLCF1121 = null;
	private Label ivjLCF11212 = null;
	private Label ivjLCF1122 = null;
	private Label ivjLCF12 = null;
	private Label ivjLCF21 = null;
	private Label ivjLCF2a1 = null;
	private java.awt.Panel ivjPanel122 = null;
	private java.awt.GridLayout ivjPanel122GridLayout = null;
	private java.awt.Panel ivjPanel23 = null;
	private java.awt.FlowLayout ivjPanel23FlowLayout = null;
	private java.awt.Panel ivjPanel42 = null;
	private java.awt.GridLayout ivjPanel42GridLayout = null;
	private java.awt.Panel ivjPanel54 = null;
	private java.awt.GridLayout ivjPanel54GridLayout = null;
	private java.awt.Panel ivjPCF11 = null;
	private java.awt.Panel ivjPCF21 = null;
	private java.awt.TextField ivjTCF11 = null;
	private java.awt.TextField ivjTCF21 = null;
	private Button ivjButton1121 = null;
	private FVisual ivjFVisual1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel4 = null;
	private java.awt.GridLayout ivjPanel121GridLayout = null;
	private java.awt.Panel ivjPanel4 = null;
	private java.awt.GridLayout ivjPanel4GridLayout = null;
	private java.awt.Panel ivjPanel5 = null;
	private TextArea ivjTextArea2 = null;
	private TextArea ivjTextArea3 = null;
	private java.awt.Panel ivjPanel14 = null;
	private java.awt.FlowLayout ivjPanel14FlowLayout = null;
	private java.awt.Panel ivjPanel17 = null;
	private java.awt.FlowLayout ivjPanel17FlowLayout = null;
	private java.awt.Panel ivjPanel7 = null;
	private Panel ivjPanel19 = null;
	private Panel ivjPanel20 = null;
	private java.awt.FlowLayout ivjPanel20FlowLayout = null;
	private Panel ivjPanel24 = null;
	private java.awt.FlowLayout ivjPanel24FlowLayout = null;
	private Panel ivjPanel25 = null;
	private java.awt.GridLayout ivjPanel25GridLayout = null;
	private Panel ivjPanel26 = null;
	private Panel ivjPanel27 = null;
	private java.awt.GridLayout ivjPanel27GridLayout = null;
	private Panel ivjPanel28 = null;
	private Panel ivjPanel29 = null;
	private java.awt.GridLayout ivjPanel29GridLayout = null;
	private java.awt.Label ivjLMTitolo = null;
	private boolean annulla = false;
	private DMessaggio2 ivjDMessaggio21 = null;
	
	private boolean isGenerato = false;
	
	private boolean fileFirmato =false; 
	private boolean firmaSmartCard = false;
	private boolean hashFlag;
	private long lungFileCifrato = 0l;
	/**
	 * Like pathEXE below, this is fixed when the dialog is created from CurrentDirectory.getRoot()
	 * and is not recomputed if the root changes.
	 */
	private String pathMacro = new String(CurrentDirectory.getRoot() + "prog"+FS);
	private String pathEXE = new String(CurrentDirectory.getRoot() + "prog"+FS+"exe"+FS);
	private String nomeFileTemp = "fileappo";
	private String testoPassword = null;
	private String nomeFileFirmato = "";
	private String modelloAnno = "";
	private GestoreFirma GF=null;
	private GestoreCertificato GC=null;
	
	//  ---------------------------------- controllo ----------------------------------   
	private String fileInChiaro = "";
	private String ambiente = "";
	
	private String nomeFileOut = "";
	private String fileOut = "";
	
    private String CF_fileFirmato = "";
	private String SEDE_fileFirmato = "";
	private String CA_fileFirmato = "";    
	
	private ReadXMLFileSAX XMLfile = null;	   
	private boolean fileXMLGestito = false;
	private HashCodeManagerXML hashXML = null;
    private GestioneIntestazioneXML GI_XML = null;
    private GestoreListaAutentica GLA = new GestoreListaAutentica ();
    
	private boolean verificaXML = false;
	private String codFiscFile = "";
	private String tipoFornitore = "";
	private String versioneControllo = "";
	private String dataVersioneControllo = "";
	private String intestazioneST = "";
	private java.awt.Label ivjLM0 = null;
	private java.awt.Label ivjLM01 = null;
	private int lunghezzaRecordFile2=0;

/**
 * Only this constructor calls initialize(). The other three build the bare Dialog with no
 * components or listeners.
 */
public DAutenticaFileNew(java.awt.Frame owner) {
	super(owner);
	initialize();
}

public DAutenticaFileNew(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
}

public DAutenticaFileNew(java.awt.Frame owner, String title) {
	super(owner, title);
}

public DAutenticaFileNew(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
}

/**
 * The checks are independent ifs with no else, so one source can fire several handlers, in the
 * order listed. BChiudi111 runs connEtoC16, then connEtoM13, then connEtoC15 further down, and
 * reordering these lines changes the sequence.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == DAutenticaFileNew.this.getBChiudi11()) 
		connEtoM11(e);
	if (e.getSource() == DAutenticaFileNew.this.getBChiudi11()) 
		conn42(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton111()) 
		connEtoC6(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton111()) 
		connEtoC20();
	if (e.getSource() == DAutenticaFileNew.this.getButton111()) 
		conn40(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton1()) 
		connEtoC1(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton21()) 
		connEtoM2(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton21()) 
		connEtoM1(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton12()) 
		connEtoC5(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton211()) 
		connEtoM5(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton211()) 
		connEtoM4(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton112()) 
		connEtoC7(e);
	if (e.getSource() == DAutenticaFileNew.this.getBHelp1()) 
		connEtoC8(e);
	if (e.getSource() == DAutenticaFileNew.this.getBHelp()) 
		connEtoC9(e);
	if (e.getSource() == DAutenticaFileNew.this.getBHelp11()) 
		connEtoC10(e);
	if (e.getSource() == DAutenticaFileNew.this.getBHelp2()) 
		connEtoC11(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton22()) 
		connEtoC12(e);
	if (e.getSource() == DAutenticaFileNew.this.getBHelp111()) 
		connEtoC14(e);
	if (e.getSource() == DAutenticaFileNew.this.getBChiudi111()) 
		connEtoC16(e);
	if (e.getSource() == DAutenticaFileNew.this.getBChiudi111()) 
		connEtoM13(e);
	if (e.getSource() == DAutenticaFileNew.this.getBHelp3()) 
		connEtoC17(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton23()) 
		connEtoM15(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton13()) 
		connEtoC18(e);
	if (e.getSource() == DAutenticaFileNew.this.getBChiudi111()) 
		connEtoC15(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton1121()) 
		connEtoC19(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton11()) 
		connEtoC3(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton2()) 
		connEtoM18(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton23()) 
		connEtoC21(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton2()) 
		connEtoC2(e);
}
/***
 * Formatta l'importo con il punto delle migliaia, allineato a destra su 21 caratteri
 */
private String aggiustaImporti(String s) {
	String ritorno = "";
	String appo = "";
	String segno = " ";
	Long importoLong = new Long(0);

	// Long.valueOf rejects empty or non-numeric input with NumberFormatException, and it drops
	// leading zeros, so "007" is formatted as "7".
	importoLong = Long.valueOf(s.trim());
	appo = importoLong.toString();

	int punto = 0;
	// Sixteen digits plus their five dots fill the 21 slots exactly, so that is the widest amount
	// that fits.
	char vett[] = new char[21];

	int k = appo.length();
	punto = 0;
	// Digits are copied from the right end of the 21-char buffer leftwards. A dot goes in after
	// every third digit, but only if more digits remain, so "123" gets no leading dot. For
	// example, "1234567" gives 12 spaces followed by "1.234.567".
	for (int i = 20; i >= 0; i--) {
		if (k > 0) {
			vett[i] = appo.substring(k - 1, k).charAt(0);
			k--;
			punto++;
			if (punto == 3) {
				if (k>0)
       					{
					i--;
					vett[i] = '.';
					punto = 0;
					}
				}
			} 
		else {
			if (segno.equals("-")) {
				vett[i] = '-';
				segno = " ";
				} 
			else {
				vett[i] = ' ';
				}
			}
		}
	ritorno = new String(vett);
	return ritorno;
	}
/**
 * ANNULLA
 * Segna l'annullamento e rende visibile la finestra
 */
private void annulla() {
	// The flag is set before the dialog is shown again, so whatever reacts to showing it already
	// sees the cancellation.
	annulla = true;
	this.setVisible(true);
	return;
}
/**
 * Chiude la finestra dei dati di versamento e mostra il messaggio
 */
private void annullaDatiVers() {
	getDialog2().dispose();
	// For documents whose type starts with "L", the name shown is reset to the one saved in
	// originale before the message is displayed.
	if (tipoDocumento.startsWith("L"))
		nameFileIn = originale;
	showMessaggio(nameFileIn);
	return;
}
/**
 * Restituisce una stringa di (appo - i) spazi
 */
private String calcolaFiller(int appo, int i) {
	String ritorno = "";
	// Adds (appo - i) spaces, for example calcolaFiller(10, 7) gives three. When i is greater than
	// or equal to appo, the result is an empty string.
	for (int k = i; k < appo; k++) {
		ritorno += " ";
	} 
	return ritorno;
} 

/**
 * metodo per centrare la Dialog sullo schermo le coordinate date aggiungono un offset per centrare la Dialog
 * rispetto al frame principale
 */
private void centra(java.awt.Component c, int a, int b) {
	java.awt.Dimension p = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension d = c.getSize();
	// This shrinks the component's own height by the riduzione fraction before centring. Each call
	// shrinks it again, so centring the same component twice makes it smaller twice.
	d.height = (int) (d.height * (1.0 - CostantiGlobali.riduzione));
	c.setSize(d.width, d.height);
	// The offsets a and b are added after centring on the screen, so 0,0 centres it on the screen.
	c.setLocation((p.width - d.width) / 2 + a, (p.height - d.height) / 2 + b);
}


/**
 * Scorre la cartella dei file cercando i nomi che iniziano con quello inserito
 * nella TextField, poi chiude la finestra e mostra il messaggio
 */
private String cercaFile() {
	int progFile = 0;
	path = "";
	String esito = "";
	File f;
	String listaFile[];

	String nomeIN = getTCF11().getText().trim().toUpperCase();
	String app = "";

	// The default path is the part of the root before the first separator. The root must contain
	// FS, or substring gets -1 and throws.
	path = CurrentDirectory.getRoot().substring(0, CurrentDirectory.getRoot().indexOf(FS)); //"C:\";

	// D, L and C documents are searched in the root itself, and V1/V2 in its "controllati"
	// subfolder. Any other type keeps the default path from above.
	if (tipoDocumento.startsWith("D") || tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C"))
		path = CurrentDirectory.getRoot();
	else
		if (tipoDocumento.equals("V1") || tipoDocumento.equals("V2"))
			path = CurrentDirectory.getRoot() + "controllati";

	f = new File(path);
	if (f.exists()) {		
		listaFile = f.list(); 
		
		if (listaFile.length != 0) { 
			for (int i = 0; i < listaFile.length; i++) {
				app = listaFile[i].toUpperCase();
				// Both sides are upper-cased, so this is a case-insensitive prefix match. An empty
				// text field matches every entry, and when several names match, the last one
				// listed is the one kept.
				if (app.trim().startsWith(nomeIN)) {
					esito = app.trim();
					progFile++;
				}
			}
		}
	} else 
		path = CurrentDirectory.getRoot().substring(0, CurrentDirectory.getRoot().indexOf(FS));

	// The search window is closed before the message is shown, whether or not a file matched.
	getFAutentica1().dispose();
	showMessaggio(nameFileIn);

	// The value returned is nameFileIn as it was before the scan, not the name found in the
	// folder.
	return nameFileIn;
}

/**
 * controlla se il nome del file inserito e' gia' presente nella lista
 */
private boolean checkFileExists(String fileName) {
	// The match is exact and case-sensitive, checked by a linear scan of fileList. fileName must
	// not be null, and every element must be a String for the cast to succeed.
	for (int i = 0; i < fileList.size(); i++) {
		if (fileName.equals( (String) fileList.elementAt(i))) 
			return true;
	}
	return false;
}

}
