/*
 * Drives the modal "Prepara file" flow that turns a chosen declaration or payment file into a
 * signed output under invio. show() runs the file chooser (showFD), looks for an existing
 * signature with GestoreFirma, reads the supply code and fills the document Choice. The Avanti
 * buttons then lead from controlloDatiInput (PIN and type) to controlloDatiInput2 (tax codes) and
 * cercaFile/showMessaggio (screen C), and on to selAvanti. selAvanti copies the input to a working
 * file, checks the hash and the structure, and starts run() on a worker thread. run() calls
 * verificaControllo and chiamaAutentica, which may pass through the bank dialogs before
 * preparaAutentica or preparaAutenticaXml end in cifra(). The steps hand their results on through
 * shared fields (nameFileIn, fileDaAutenticare, codiceFornitura, tipoDocumento, fileFirmato,
 * fileXMLGestito, seq, fine), so each step relies on what the earlier ones stored.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.GestioneSpazioServizioTelematicoXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJU000.utility.U1CheckDigit;
import talvalix.V9TJU000.utility.XMLException;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;
import talvalix.V9TJUNI1.autentica.GestoreKeyStoreException;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

/**
 * Dialog for authenticating a chosen file. It handles its own button and window events and also
 * runs as a thread, using the controllo and gauge fields.
 *
 * It selects the file, checks whether it is already signed, copies it to prog/tempAut, checks it
 * through a control class loaded at run time and prepares it for authentication through
 * AutenticaFile, asking the user before going on when there are problems. The check and the
 * authentication run on a separate thread.
 *
 * It validates the contribuente's codes and the bank details, then writes one line per
 * authenticated file to the "flogaut" log. Each check shows a single error dialog and returns, so
 * only the first failing check is reported.
 *
 * To prepare the file it reads the supply code from the file's first record or XML header, builds
 * record A, writes the PIN, the payment data, the hash and the application version into the file,
 * then runs cifra(), and removes the temporary files it created. It also builds the messages and
 * balance text shown to the user.
 *
 * Its labels and panels are each built lazily on the first call of their getter and then reused,
 * so every component has one instance and one parent container. The same getter can be called
 * again while building a layout without creating a duplicate.
 *
 * It drives the "Prepara file" flow: it listens to its own window events and to those of the child
 * dialogs it opens. The fine flag is set to true whenever a step stops the flow.
 */
// Dialog for the authentication of a file: checks the hash of the file to
// authenticate and sets up the dialog fields according to the chosen
// document type.
//area riservata: offset 1720 dim. 66
public class DAutenticaFileNew extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener, java.lang.Runnable {
	private Thread controllo;
	private File diagnostici;
	public static String  FS = File.separator;                    // File.separator

	/**
	 * Path of the working copy that is stamped, hashed and signed. For the L, C, IN, IM and X
	 * types showMessaggio first points it at dirNameFileIn plus "tempAut", and selAvanti then
	 * repoints it at prog/tempAut under the root before copying the input there. The control
	 * class, impostaDati, the hash writers and cifra all read it, and deleteFileTempAut removes it
	 * on most exit paths.
	 */
	private String fileDaAutenticare = "";                        // Nome del file in input
	private String fileDaControllare = "";
	/**
	 * Copy of nameFileIn taken at the start of showMessaggio. cifra puts it back into nameFileIn
	 * for the L, C, IN, IM and X types, annullaDatiVers does so for L types, and messages and the
	 * output-name check use it to show the file the user chose.
	 */
	private String originale = "";
	/**
	 * Reset to empty by showMessaggio. showRiepilogo and verificaFlagInternet test it against the
	 * literal "esci" to decide whether Continua is offered in DControk11 and whether the flow
	 * stops with error E - 27.
	 */
	private String controlloXML = "";

	/**
	 * Set to 1 by chiamaControllo once the control class has run. For V documents showRiepilogo
	 * hides Continua when it is non-zero.
	 */
	private int esitoControllo = 0;
	
    //directory del file selezionato
	private String dirNameFileIn =  new String();	

	/**
	 * Multi-line summary of input, output, signer, versions and code, built by creaLogAutentica.
	 * impostaMessaggioFinale hands it to DInvia as the details text, so it has content only after
	 * a successful cifra.
	 */
	private String testoDettagli = "";                            // Eventuali dettagli
    
    private int flagAnnulla = 0;
    private String path = "";

	/**
	 * nFile8 and est4 are filled by elaboraNomeFile: the bare name with any ".p7m" and the last
	 * extension removed, and that extension with its dot. cifra builds the output file name from
	 * nFile8.
	 */
	private String nFile8 = "";
	
	private String est4 = "";

	/**
	 * Flag passed to Aut.scriviHeader2 for the 10-byte output header. It is "S" once the file
	 * counts as controlled (hash verified in selAvanti, or the control class passed in
	 * chiamaControllo) and "N" otherwise; selAvanti and chiamaAutentica reset it to "N" before
	 * deciding.
	 */
	private String f_appl="N";
	/**
	 * Overwritten from Aut.getFlagUff() in cifra just before the header is written, then passed by
	 * scriviHeaderNew to Aut.scriviHeader2.
	 */
	private String f_uff = "I";
	private java.awt.Button ivjBChiudi11 = null;
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBHelp111 = null;
	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton111 = null;
	private java.awt.Button ivjButton2 = null;
	private java.awt.Dialog ivjDControk11 = null;
	/* Dialogs */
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
    /**
     * Class loader rooted at the working directory. show() creates it, and every ClassRunner call
     * uses it, so chiamaControllo and showRiepilogo depend on show() having run first.
     */
    private LocalClassLoader loader;
    private java.lang.String nomeClasse;
	/**
	 * Diagnostics file the control class writes, prog/temp<code>.dgn under the root, set by
	 * chiamaControllo. deleteFileTemp removes it (with a .wri sibling for D types), SeqEsito1 and
	 * DFileGiganti display it.
	 */
	protected String nomedgn;
    protected String nomeout;

    private int parmThread = 0;
	private int flagTestoPin = 0;
	
	private File scrivo;
	private boolean stop = true;
	private String totDich;
	/**
	 * Two-character document type copied from tipoDocumento by setTipoDoc in controlloDatiInput.
	 * The class tests both fields in different places; after that method they hold the same value.
	 */
	private String tipoDoc = "";
	/**
	 * Five-character supply code shared by most steps. Readers fill it from offsets 15 to 20 of
	 * the first record or from the XML header, and several return it as a status: "" when nothing
	 * was read, "-1111" from getCodFornitura on a read error, "00000" when the XML header could
	 * not be parsed, "XXXXX00000" on an XMLException. creaRecord_A pads it to five characters in
	 * place.
	 */
	private String codiceFornitura = "";
	/**
	 * First two characters of the tipodic.txt line chosen in the Choice, set by
	 * controlloDatiInput. It decides the screen B captions, whether a second tax code is asked,
	 * the output folder and extension, and which checks selAvanti and verificaControllo apply.
	 */
	private String tipoDocumento = "";
	/**
	 * Text after "##" on the codaut.txt line for the current supply code, read by leggiProfile3.
	 * leggiProfile preselects the Choice entry whose tipodic.txt line ends with the same text, and
	 * a blank value makes show() warn that the document is not recognised.
	 */
	private String tipoDocCodaut = "";
	/**
	 * Path of prog/tempUff after scriviTempUff has written the PIN and second tax code there;
	 * deleteFileTempUff removes it.
	 */
	private String tempUff = "";
	private String datiUff = "";
	private boolean messaggio = true;
	/**
	 * Characters 3 to 14 of the chosen tipodic.txt line, trimmed. chiamaAutentica reads its second
	 * character to choose between two wordings of the non-conformity warning.
	 */
	private String paramDocumento = "";
	private String classe = "";
	private String nomeGestoreClasse = "";
	private String header = "";
	private String hashFile40		= "";		// contiene l'hashcode da 40 caratteri per il file da scambiare (Ripemd-160)
	/**
	 * Control flag cut from the first record between the positions GLA returns for the code
	 * (getStart/getEnd with 4). selAvanti refuses V1, V2, I1 and X files with a verified hash
	 * whose flag is not "1".
	 */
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
	// Verifiche sulla lunghezza del nome del file di output
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
	private int nextProg = 0;
	/**
	 * showFD stores the full chosen path (directory plus file name) in nameFileIn, while
	 * setNomeFileIn would keep only the last segment. For an already signed input show() replaces
	 * it with the plain-text copy in prog/firmaTemp.
	 */
	private String pathFileIn = new String(),                     // Path del file in input
    nameFileIn = new String();                    // Nome del file in input
	/**
	 * Chosen file name without its last extension, set by showFD through setNameFileGauge.
	 */
	private String nameFileGauge = new String();
	/**
	 * Up to eight characters of a file name without its extension, set by setNomeFileProposto.
	 */
	private String nomeFileProposto = new String();
	private String nomeFileTitolo = new String();
	
	private boolean tipoControllo = false;
	
	private Vector fileList = new Vector();
	private Vector resultList = new Vector();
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
	/**
	 * Step selector for run(): 1 runs verificaControllo before chiamaAutentica, 2 goes straight to
	 * chiamaAutentica. selAvanti sets 1 and moves it to 2 when the hash check passes;
	 * showMessaggio and cifra also assign it.
	 */
	private int seq = 0;
	/**
	 * Raised when showRiepilogo or showVersamenti fails and by the first step of run().
	 * chiamaControllo shows the DOC - 01 error when it is set; run() and chiamaControllo clear it
	 * before they start.
	 */
	private boolean errorInvoke = false;
	/**
	 * Set to true by any step that ends the flow, so later steps skip their work. run() does not
	 * call chiamaAutentica when verificaControllo has set it, and run(), chiamaControllo and
	 * showMessaggio clear it at their start.
	 */
	private boolean fine = false;
	/**
	 * Recomputed by chiamaAutentica: true unless Aut.getFlagSaldo() returns "1". Together with a V
	 * document type it decides whether the bank-data dialog opens and whether preparaAutentica
	 * writes bank coordinates.
	 */
	private boolean flagSaldoFinale = true;
	private talvalix.V9TJU000.utility.DFileGiganti ivjDFileGiganti1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.GridLayout ivjPanel13GridLayout = null;
	private java.awt.Label ivjLOk11 = null;
	private int cinForzato = 0 ;  //0 - nessuno  2- forzato
	private java.awt.FlowLayout ivjPanel8FlowLayout = null;
	
	/**
	 * Engine that checks and stamps the working copy. selAvanti hands it the type, both tax codes,
	 * the PIN and both paths through setParametriComuni; the structure checks, the control checks,
	 * the record writes and the balance getters run after that call.
	 */
	private AutenticaFile Aut = new AutenticaFile();
	
	private boolean CF_personaFisica = true;
	private java.awt.FlowLayout ivjPanel18FlowLayout = null;
	private java.awt.Choice ivjChoice1 = null;
	/**
	 * Trimmed tipodic.txt lines in file order. The Choice holds one extra descriptive entry at
	 * index 0, so Choice index n matches listaDoc index n-1.
	 */
	private java.util.Vector listaDoc;
	/**
	 * True when the hash check in selAvanti passed. verificaControllo sets it to false when run()
	 * takes the seq 1 path; chiamaAutentica then asks the user before going on, and
	 * preparaAutentica marks the hash flag as not verified.
	 */
	private boolean classeOK = false;
	/**
	 * Hash verdict from selAvanti: Aut.controlloHash() for record files, controllaHashXML() for
	 * XML files.
	 */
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
	/**
	 * Set by annulla() when the user leaves screen B with Annulla. The next show() then skips the
	 * file chooser, reuses the file already chosen and clears the flag.
	 */
	private boolean annulla = false;
	private DMessaggio2 ivjDMessaggio21 = null;
	
	/**
	 * Becomes true only after scriviHeaderNew has written the output inside cifra.
	 */
	private boolean isGenerato = false;
	
	// Variabili per verificare se il file è firmato
	private boolean fileFirmato =false; 
	/**
	 * Chooses which GestoreFirma.makeSign overload cifra uses: the certificate object GC when
	 * true, the keystore file otherwise.
	 */
	private boolean firmaSmartCard = false;
	/**
	 * Written by controllaHashXML; when false, cifra applies the 3 MB size limit to codes other
	 * than SUC13.
	 */
	private boolean hashFlag	;	// controllo se l'hashcode del file pf dsa cifrare corrisponde con quello ricevuto  
	/**
	 * Size in bytes of the last file measured by controllaLunghezza, quoted in the "too large"
	 * message.
	 */
	private long lungFileCifrato = 0l;
	/**
	 * The application root followed by "prog" and a separator. Like pathEXE below, it is fixed when
	 * the dialog is created from CurrentDirectory.getRoot() and is not recomputed if the root
	 * changes. The temporary file name "fileappo" is appended to it in show().
	 */
	private String pathMacro = new String(CurrentDirectory.getRoot() + "prog"+FS);
	private String pathEXE = new String(CurrentDirectory.getRoot() + "prog"+FS+"exe"+FS);
	/**
	 * Signed file produced by makeSign before the 10-byte header is added; cifra and show() reset
	 * it to pathMacro plus "fileappo".
	 */
	private String nomeFileTemp = "fileappo";
	private String testoPassword = null;
	/**
	 * Original path of an input that GestoreFirma found already signed. Output naming, the
	 * re-signing copy in cifra and the screen C text use it instead of the plain-text copy.
	 */
	private String nomeFileFirmato = "";
	private String modelloAnno = "";
	/**
	 * GC is the certificate that GF.getFirmato returns in show(). A non-null value marks the input
	 * as already signed and supplies the signer's tax code and issuer to controllaFileFirmato.
	 */
	private GestoreFirma GF=null;
	private GestoreCertificato GC=null;
	
	//  ---------------------------------- controllo ----------------------------------   
	private String fileInChiaro = "";
	private String ambiente = "";
	
	private String nomeFileOut = "";
	/**
	 * Output path built by cifra from the root, "invio", the type folder, nFile8 and the
	 * extension; scriviHeaderNew copies it to nomeFileOut and writes there.
	 */
	private String fileOut = "";
	
    /**
     * Signer data of an already signed input, trimmed and upper-cased by controllaFileFirmato.
     * chiamaAutentica compares the tax code with record A and tests the issuer name, and
     * showMessaggio prints both.
     */
    private String CF_fileFirmato = "";
	private String SEDE_fileFirmato = "";
	private String CA_fileFirmato = "";    
	
	private ReadXMLFileSAX XMLfile = null;	   
	// Flag gestione file XML
	private boolean fileXMLGestito = false;
	private HashCodeManagerXML hashXML = null;
    private GestioneIntestazioneXML GI_XML = null;
    /**
     * Table of managed supply codes: getCodiceFornitura tells whether a code is handled, getStart
     * and getEnd give field positions, getTipoRecord returns "X" for XML supplies.
     */
    private GestoreListaAutentica GLA = new GestoreListaAutentica ();
    
	/**
	 * True when ReadXMLFileSAX recognised the input as XML. impostaDati builds record A only when
	 * this and fileXMLGestito are both true.
	 */
	private boolean verificaXML = false;
	/**
	 * codFiscFile and tipoFornitore come from the XML header in leggiPrimoRecordXML and are placed
	 * at the start of record A by creaRecord_A.
	 */
	private String codFiscFile = "";
	private String tipoFornitore = "";
	private String versioneControllo = "";
	private String dataVersioneControllo = "";
	/**
	 * Service header rebuilt by controllaHashXML with the new hash, PIN and versions; creaRecord_A
	 * embeds it in record A after the filler.
	 */
	private String intestazioneST = "";
	private java.awt.Label ivjLM0 = null;
	private java.awt.Label ivjLM01 = null;
	/**
	 * Marker cifra uses to pick the size limit. leggiPrimoRecord resets it to 0, which selects the
	 * 2 MB limit; leggiPrimoRecordXML sets 9999, which selects 5 MB.
	 */
	private int lunghezzaRecordFile2=0;

/**
 * Only this constructor calls initialize(), which lays out the first screen and registers every
 * listener through initConnections().
 */
public DAutenticaFileNew(java.awt.Frame owner) {
	super(owner);
	initialize();
}

/**
 * This and the next two constructors do not call initialize(), so no layout is added and no
 * listener is registered; the lazy getters still build components when first used.
 */
public DAutenticaFileNew(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
}

public DAutenticaFileNew(java.awt.Frame owner, String title) {
	super(owner, title);
}

public DAutenticaFileNew(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
}

public void actionPerformed(java.awt.event.ActionEvent e) {
	// Each test runs on its own, so one button can trigger several handlers in the order written.
	// Visualizza (BChiudi11) hides DControk11 and then shows the diagnostics. Annulla in
	// DControk11 (Button111) deletes the diagnostics, runs chiusuraAlternativa and disposes the
	// dialog. Continua (BChiudi111) deletes the diagnostics and disposes the dialog, and only
	// further down runs verificaFlagInternet. Moving these tests changes which dialog is open when
	// each handler runs.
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
	// Annulla on screen C disposes Dialog1 and then reopens screen B.
	if (e.getSource() == DAutenticaFileNew.this.getButton21()) 
		connEtoM2(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton21()) 
		connEtoM1(e);
	if (e.getSource() == DAutenticaFileNew.this.getButton12()) 
		connEtoC5(e);
	// Annulla on the bank recap disposes Dialog11 and reopens the bank-data entry dialog.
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
	// Annulla on screen B disposes it; the later test for the same button calls annulla(), which
	// brings back the first screen without the file chooser.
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
	// Annulla on the first screen disposes it; the later test for the same button calls show(),
	// which normally reopens the file chooser.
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
	// Right-aligns the digits of s in 21 characters with a dot before each group of three counted
	// from the right. For "1234567" the loop writes 7, 6, 5, a dot, 4, 3, 2, a dot and 1, leaving
	// 12 leading spaces: "            1.234.567". Up to 16 digits fit, since 16 digits and 5 dots
	// fill all 21 places. A non-numeric s makes Long.valueOf throw NumberFormatException.
	String appo = "";
	String segno = " ";
	Long importoLong = new Long(0);

	// Going through Long drops leading zeros and surrounding spaces: " 000120" becomes "120",
	// which prints as "120" right-aligned.
	importoLong = Long.valueOf(s.trim());
	appo = importoLong.toString();

	int punto = 0;
	char vett[] = new char[21];

	int k = appo.length();
	punto = 0;
	for (int i = 20; i >= 0; i--) {
		if (k > 0) {
			vett[i] = appo.substring(k - 1, k).charAt(0);
			k--;
			punto++;
			// A dot goes into the next place to the left only while digits remain, so "123" gets
			// no leading dot and "1234" becomes "1.234".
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
	return new String(vett);
	}
/**
 * ANNULLA
 * Segna l'annullamento e rende visibile la finestra
 */
private void annulla() {
	// With annulla set, the setVisible(true) call runs this class's show(), which skips the
	// chooser and shows the first screen again for the file already chosen.
	annulla = true;
	this.setVisible(true);
	return;
}
/**
 * Chiude la finestra dei dati di versamento e mostra il messaggio
 */
private void annullaDatiVers() {
	getDialog2().dispose();
	// For L types the name is put back from originale so screen C shows the user's file again.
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
	// Returns appo - i spaces, none when i is already at or past appo: calcolaFiller(1697, 38)
	// gives 1659 spaces, calcolaFiller(200, 250) an empty string.
	for (int k = i; k < appo; k++) {
		ritorno += " ";
	} 
	return ritorno;
} 

/**
 * metodo per centrare la Dialog sullo schermo le coordinate date aggiungono un offset per centrare la Dialog
 * rispetto al frame principale
 */
private void centra(java.awt.Component c, int offsetX, int offsetY) {
	java.awt.Dimension p = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension d = c.getSize();
	// The height is cut by the CostantiGlobali.riduzione fraction before centring, and the new
	// size is kept. Each call cuts again from the current height, so with a factor of 0.1 a
	// 300-pixel dialog becomes 270 and, if centred a second time, 243.
	d.height = (int) (d.height * (1.0 - CostantiGlobali.riduzione));
	c.setSize(d.width, d.height);
	// The offsets offsetX and offsetY are added after centring on the screen, so 0,0 centres it on the screen.
	c.setLocation((p.width - d.width) / 2 + offsetX, (p.height - d.height) / 2 + offsetY);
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

	// The default folder is the root up to its first separator, for example "C:" for a root of
	// "C:\app\". D, L and C types use the root itself, and V1 or V2 the "controllati" folder under
	// it.
	path = CurrentDirectory.getRoot().substring(0, CurrentDirectory.getRoot().indexOf(FS)); //"C:\";

	if (tipoDocumento.startsWith("D") || tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C"))
		path = CurrentDirectory.getRoot();
	else
		if (tipoDocumento.equals("V1") || tipoDocumento.equals("V2"))
			path = CurrentDirectory.getRoot() + "controllati";

	f = new File(path);
	// The scan compares the start of each upper-cased, trimmed entry with the upper-cased text of
	// the first tax code field.
	if (f.exists()) {		
		listaFile = f.list(); 
		
		if (listaFile.length != 0) { 
			for (int i = 0; i < listaFile.length; i++) {
				app = listaFile[i].toUpperCase();
				if (app.trim().startsWith(nomeIN)) {
					esito = app.trim();
					progFile++;
				}
			}
		}
	} else 
		path = CurrentDirectory.getRoot().substring(0, CurrentDirectory.getRoot().indexOf(FS));

	// Screen B closes and showMessaggio builds screen C for the chosen file, which is also the
	// value returned.
	getFAutentica1().dispose();
	showMessaggio(nameFileIn);

	return nameFileIn;
}

/**
 * controlla se il nome del file inserito e' gia' presente nella lista
 */
private boolean checkFileExists(String fileName) {
	// Case-sensitive linear search through fileList; true on the first equal entry.
	for (int i = 0; i < fileList.size(); i++) {
		if (fileName.equals( (String) fileList.elementAt(i))) 
			return true;
	}
	return false;
}

private void chiamaAutentica(){
	flagSaldoFinale = true;
	// esci stays true while the flow may continue; any answer other than Continua in the warnings
	// below sets it to false.
	boolean esci = true;
	
	System.out.println("chiamo la classe controlli()");
	// Aut.controlli() returns a status text. One starting with "000" means no blocking error; one
	// starting with "E" carries a three-character code followed by the message. A non-"000" status
	// only closes the wait dialog here, and the E test below decides what happens.
	String errore = Aut.controlli();
	if (!errore.trim().startsWith("000")) {
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
				// annullare la modalità wait
	}
	// An already signed file must carry the same signer tax code that record A declares; otherwise
	// the status becomes E30 and the plain-text copy is deleted.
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
	// A signer certificate whose issuer name contains the text tested here is refused with E31,
	// and the plain-text copy is deleted.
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
	// Every E status ends the flow. substring(3) drops the code, so "E30 La preparazione..." is
	// shown from " La preparazione...". The working copy is deleted and this dialog disposed.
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
	// The checks passed but the hash was not verified (classeOK false), so the user chooses.
	// DAttenzioneContinua returns 1 for Continua, 2 for Indietro and 3 for Annulla.
	if (errore.trim().equals("000") && !classeOK){
		getDialog1().setVisible(false);
		f_appl = "N";
		getDElaborazioneInCorso1().dispose();
	
		// Clearing the field makes the getter build a fresh dialog, so texts and fonts left by an
		// earlier warning do not carry over.
		ivjDAttenzioneContinua1 = null;
		getDAttenzioneContinua1();
		centra(ivjDAttenzioneContinua1,60,30);
		getDAttenzioneContinua1().setTitle("Attenzione");
		
		// A second parameter character other than "1" adds the advice to run the control procedure
		// before preparing the file.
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
	
		// Annulla (3) deletes the working copy and disposes this dialog; Indietro (2) reopens
		// screen C; both return. Continua (1) only disposes the warning and lets the flow go on.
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
	// The warning check runs only when no answer above stopped the flow. A status starting with
	// "W" means an output with the same name already exists; its name follows the first four
	// characters.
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
		// The bold font is set back to plain after the modal dialog returns, so the shared dialog
		// starts plain next time.
		getDAttenzioneContinua1().setFontLabel13(new Font("dialog",Font.PLAIN,14));
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		getBHelp1().setEnabled(true);
		// Continua keeps going and the existing output will be overwritten; Annulla deletes the
		// working copy and disposes; Indietro reopens screen C.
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
	// Any stop re-enables the screen C buttons and returns without preparing.
	if (!esci) {
		getBHelp1().setEnabled(true);
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		return;
	} 
	
	if (errore.trim().equals("000") || esci) {
		
		// Saldo flag "1" means no bank data is asked, even for V documents.
		if (Aut.getFlagSaldo().equals("1")) {
			flagSaldoFinale = false;
		}
		
			
		// V documents with a final balance and all L documents collect bank data first.
		// Preparation then continues from Dialog2's Avanti through controlloDatiVersamenti, the
		// recap dialog and selAvanti2.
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
			
			// Other types are prepared straight away, by the record or the XML path.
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

/**
 * Runs the control class for the supply code by reflection on the working copy. The return value
 * only says that the reflective calls came back; whether the file passed shows in f_appl ("S" or
 * "N"), and whether the flow stopped shows in fine.
 */
public boolean chiamaControllo(){
	LogError.getLogError().debug("Prepara file - chiamaControllo: inizio");
	boolean esito=false;
	fine = false;
	// Reading the first record of the original file also sets flagControllato and
	// lunghezzaRecordFile2 as side effects.
	codiceFornitura = leggiPrimoRecord(nameFileIn);
	System.out.println("chiamaControllo - codiceFornitura:" + codiceFornitura);
	CercaClasse cc= new CercaClasse();
	// CercaClasse maps the code to a class name; "C" asks for the control kind, and
	// getNomeGestoreClasse is only logged.
	String nomeClasse = cc.getClasse(codiceFornitura,"C");
	String nomePacchetto = cc.getNomeGestoreClasse();
	LogError.getLogError().debug("Prepara file - chiamaControllo: classe <"+
			nomeClasse+">");
	LogError.getLogError().debug("Prepara file - chiamaControllo: nomeGestoreClasse <"+nomePacchetto+">");
	System.out.println("Prepara file - chiamaControllo: classe <"+
			nomeClasse+">");
	System.out.println("Prepara file - chiamaControllo: nomeGestoreClasse <"+nomePacchetto+">");
	// For a code such as AB123 the diagnostics go to prog/tempAB123.dgn under the root.
	nomedgn = CurrentDirectory.getRoot()+"prog"+FS+"temp"+codiceFornitura+".dgn";
	
	// The control class's main receives the file to check and the diagnostics path, in that order.
	String[] arg = new String[2];
	arg[0] = fileDaAutenticare;
	arg[1] = nomedgn;
	// A diagnostics file left by an earlier run is removed before the new one is written.
	deleteFileTemp();
	errorInvoke=false;
	try {
		// setAutentica(true) is invoked first. Any failure here is logged as a missing control
		// package, and the method closes the wait dialog and returns false without an error
		// dialog.
		ClassRunner cr = new ClassRunner(loader,nomeClasse,"setAutentica");
		cr.setNumberOfArguments(1);
		cr.setNumArgConstructor(0);
		cr.createInstance();
		cr.addArgument(new Boolean(true));
		cr.invokeMethod();
	}
	catch (Throwable e) {
		LogError.getLogError().debug("Prepara file - chiamaControllo: la classe non e' stata trovata : il pacchetto di \n"+
				"controllo non risulta installato");	
		e.printStackTrace();
		getDElaborazioneInCorso1().dispose();	
		getDElaborazioneInCorso1().setCursor(	new Cursor(Cursor.DEFAULT_CURSOR));
				//annullare la modalità wait
		return esito;
	}
	try {
		ClassRunner cr = new ClassRunner(loader,nomeClasse,"main");
		cr.setNumberOfArguments(1);
		cr.setNumArgConstructor(0);
		cr.createInstance();
		cr.addArgument(arg);
		cr.invokeMethod();
	
		ClassRunner cr1 = new ClassRunner(loader,nomeClasse,"getPercentuale");
		cr1.setNumberOfArguments(0);
		cr1.setNumArgConstructor(0);
		cr1.createInstance();
		// getPercentuale and getEsito are read after main returns; the check passes only with 100
		// percent and result 0.
		Integer percent = (Integer)cr1.invokeMethod();
	
		ClassRunner cr2 = new ClassRunner(loader,nomeClasse,"getEsito");
		cr2.setNumberOfArguments(0);
		cr2.setNumArgConstructor(0);
		cr2.createInstance();
		Integer esitoValore = (Integer)cr2.invokeMethod();

		esito = true;
		esitoControllo = 1;
		LogError.getLogError().debug("Prepara file - chiamaControllo: esito del controllo <"+
				esitoValore.intValue()+">  percentuale <"+percent.intValue()+">");
		
		if (percent.intValue()==100&&esitoValore.intValue()==0) {
			// Pass: the diagnostics are deleted, f_appl becomes "S" and the internet flag is
			// checked in its wait-dialog variant (2); a refusal there sets fine.
			deleteFileTemp();
			LogError.getLogError().debug("Prepara file - chiamaControllo: controllo OK");
			
			f_appl="S";
      		if (!controllaFlagInternet(2)){
				fine = true;
				return esito;
			}
		}
		else {
			// Fail: the wait dialog closes, f_appl becomes "N" and showRiepilogo opens DControk11
			// with the result; DOC - 01 follows if errorInvoke is set, and fine is set either way.
			LogError.getLogError().debug("Prepara file - chiamaControllo: controllo non OK");
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(	new Cursor(Cursor.DEFAULT_CURSOR));
			//annullare la modalità wait
			f_appl="N";
			showRiepilogo();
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
	catch (Throwable e) {
		// Any other failure inside the control package ends the flow with DOC - 02.
		LogError.getLogError().debug("Prepara file - chiamaControllo: riscontrata  eccezione "+
				" nel pacchetto di controllo");
		e.printStackTrace();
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

private void chiamaVisualizzazione(){
	try {
		// SeqEsito1 shows the diagnostics file. DControk11 is then shown again, so the user can
		// still choose Continua or Annulla, unless SeqEsito1 reported an error.
		getSeqEsito11().showDiretta(nomedgn);
		if (getSeqEsito11().getErrore())
			getDControk11().dispose();
		else
			getDControk11().setVisible(true);		
	}
	catch (Throwable e) {
		e.printStackTrace();
	}
}

private void chiusuraAlternativa(){
	// For C documents, Annulla in DControk11 also marks the flow as ended.
	if (tipoDocumento.startsWith("C")) {
		getDControk11().dispose();
		fine = true;
	}
}

    
    /**
     * Signs the working copy and writes the output. Returns 0 on success or a code: 1111
     * unreadable XML header, 1001 empty header data, 3000 failed copy of a signed original, 1008
     * output over the size limit, 1003 write failure, 1004 keystore error, 1005 signing error,
     * 1006 out of memory. Most failures show their own dialog and delete the working copy and
     * plain-text copy before returning.
     */
    private int cifra() {
        LogError.getLogError().debug("Prepara file - cifra: inizio");
    	
        String nota = "";
        String nota1 = "";    	
        long lrec = 0;

        // Size label for the "too large" message, changed below to match the limit chosen.
        String l1 = "5,00 MB ";

        // cartella di invio ed estensione dipendono dal tipo di documento
        String estensione;
        String cartella;
        // V documents go to the f24 folder with ".fcf", all others to the unico folder with
        // ".ccf"; on Linux both folder names start with a capital letter.
        if (tipoDoc.startsWith("V")) {
            estensione = ".fcf";
            cartella = "f24";
            if (System.getProperty("os.name").regionMatches(true, 0, "lin", 0, 3))
                cartella = "F24";
        } else {
            estensione = ".ccf";
            cartella = "unico";
            if (System.getProperty("os.name").regionMatches(true, 0, "lin", 0, 3))
                cartella = "Unico";
        }
        // For XML the code is read again from the header of nameFileIn; a parse failure gives
        // "00000", which stops with 1111.
        if (fileXMLGestito) {
            codiceFornitura = leggiPrimoRecordXML(nameFileIn);

        }
        if (codiceFornitura.equals("00000")) {
            gauge.stop();
            getDErroreTesto1().setTesto("Errore nella lettura del file in formato XML.\nImpossibile effettuare la preparazione del\nfile. Si consiglia di sottoporre il file alla\nprocedura di controllo.");
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1111;
        }
        System.out.println("cifra: dopo di if (fileXMLGestito)codiceFornitura " + codiceFornitura);
        // For these types the output name comes from originale, the name showMessaggio saved,
        // rather than from the current nameFileIn.
        if (tipoDocumento.startsWith("L") ||
                tipoDoc.startsWith("C") ||
                tipoDoc.startsWith("IN") ||
                tipoDoc.startsWith("IM") ||
                tipoDoc.startsWith("X"))
            nameFileIn = originale;

        // A signed input is named after its original path; elaboraNomeFile strips ".p7m" and the
        // extension, so "C:\in\DATI.TXT.p7m" gives nFile8 "DATI".
        if (fileFirmato)
            elaboraNomeFile(nomeFileFirmato);
        else
            elaboraNomeFile(nameFileIn);
        f_uff = Aut.getFlagUff();

        // For a V document with root "C:\app\" and nFile8 "DATI" on Windows this is
        // C:\app\invio\f24\DATI.fcf.
        fileOut = CurrentDirectory.getRoot() + "invio" + FS + cartella + FS + nFile8 + estensione;
				System.out.println("viene chiamata la cifratura -------------");
        isGenerato = false;
        try {
            seq = 2;
            // impostaDati reads the working copy, or builds record A for XML, into the header
            // data; an empty result means the read failed.
            String dati = impostaDati();
            if (dati.trim().equals("")) {
                del(fileDaAutenticare);
                return 1001;
            }
            String fileDaFirmare;
            String keystoreFullName = "";
            // An input that was already signed is signed again from its original: the unsigned
            // working copy is deleted and the signed original copied to prog/tempAut.
            if (fileFirmato) {
                del(fileDaAutenticare);
                fileDaFirmare = CurrentDirectory.getRoot() + "prog" + FS + "tempAut";
                File fileTemp = new File(fileDaFirmare);
                try {

                    if (fileTemp.exists()) fileTemp.delete();
                    if (new FileCopy(nomeFileFirmato).copyInto(fileDaFirmare) == -1) {
                        getDElaborazioneInCorso1().dispose();
                        getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        getDErroreTesto1();
                        centra(ivjDErroreTesto1, 120, 30);
                        getDErroreTesto1().setTipoErrore(0);
                        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2000.");
                        getDErroreTesto1().setTitle("Errore");
                        ivjDErroreTesto1.show();
                        fine = true;
                        dispose();
                        return 3000;
                    }
                    System.out.println("DAutenticaFileNew fileIn copia effettuata ");
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogError.getLogError().debug("Prepara file - selAvanti: eccezione Throwable durante la copia del file");
                    getDElaborazioneInCorso1().dispose();
                    getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    getDErroreTesto1();
                    centra(ivjDErroreTesto1, 120, 30);
                    getDErroreTesto1().setTipoErrore(0);
                    getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001.");
                    getDErroreTesto1().setTitle("Errore");
                    ivjDErroreTesto1.show();
                    if (fileTemp.exists()) fileTemp.delete();
                    fine = true;
                    dispose();
                    return 3000;
                }
            } else
                fileDaFirmare = fileDaAutenticare;
            nomeFileTemp = pathMacro + "fileappo";
            keystoreFullName = CurrentDirectory.getRoot() + "prog" + FS + "certstore" + FS + "FisconlineFIRMA1024.ks";
            LogError.getLogError().debug("keystore:" + keystoreFullName);
            LogError.getLogError().debug("CurrentDirectory.getRoot():" + CurrentDirectory.getRoot());
            boolean flagFirma = true;
            testoPassword = "<keystore-password>";
            if (fileFirmato) {
                flagFirma = false;
                testoPassword = "";
            }
            // The header data is set before makeSign, which writes the signed result to
            // nomeFileTemp.
            GF.setHeader(dati);
            if (firmaSmartCard)
                GF.makeSign(GC, testoPassword, fileDaFirmare, nomeFileTemp);
            else
                GF.makeSign(keystoreFullName, testoPassword, fileDaFirmare, nomeFileTemp, flagFirma);

            // limite di dimensione del file firmato
            boolean b;
            // Size limits: 2,200,000 bytes (labelled 2 MB) when lunghezzaRecordFile2 is below
            // 1000, as after leggiPrimoRecord, otherwise 5,242,880 bytes (5 MB), as for XML, which
            // sets 9999. SUC13 raises the limit to 41,943,040 bytes; other codes get 3,145,728
            // bytes (3 MB) when hashFlag is false.
            if (lunghezzaRecordFile2 < 1000) {
                lrec = 2200000;
                l1 = "2,00 MB ";
            } else {
                lrec = 5242880;// 5 MB
            }
            if (codiceFornitura.equals("SUC13")) {
                lrec = 41943040;
                b = controllaLunghezza(lrec,nomeFileTemp);
            } else {
                if (!hashFlag) {
                    l1 = "3 MB ";
                    b = controllaLunghezza(3145728,nomeFileTemp);
                } else {
                    b = controllaLunghezza(lrec,nomeFileTemp);
                }
            }
            System.out.println("codiceFornitura: " + codiceFornitura);
            System.out.println("b: " + b);
            System.out.println("lrec: " + lrec);
            System.out.println("l1: " + l1);

            if (!b) {
                // Too large: the size is formatted by aggiustaImporti, for example 3500000 as
                // "3.500.000 bytes", and the signed file, the working copy and the plain-text copy
                // are deleted.
                String importo = aggiustaImporti(String.valueOf(lungFileCifrato));
                String dimensione = "(" + importo.trim() + " bytes).";
                getDErroreTesto1().setTitle("Errore");
                getDErroreTesto1().setTesto("Attenzione: il file non può essere \ntrasmesso perché ha una dimensione \nsuperiore a " + l1 + dimensione);
                del(nomeFileTemp);
                getDErroreTesto1().show();
                del(fileDaAutenticare);
                deleteFileInChiaro();
                return 1008;
            } else {
                try {
					// scriviHeaderNew prepends the 10-byte header and writes fileOut; only after
					// that are isGenerato set and the temporary inputs removed.
					scriviHeaderNew();
                    isGenerato = true;
                    del(fileDaAutenticare);
                    deleteFileInChiaro();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception");
                    gauge.stop();
                    del(nomeFileTemp);
                    del(fileDaAutenticare);
                    deleteFileInChiaro();
                    return 1003;
                }
            }
            return 0;
        }

        catch (GestoreKeyStoreException e) {
            gauge.stop();
            getDErroreTesto1().setTesto("Attenzione!\n" + e.getMessaggio() + "\nErrore n. " + e.getErrornum());
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1004;
        } catch (GestoreFirmaException e) {
            gauge.stop();
            getDErroreTesto1().setTesto("Attenzione!\n" + e.getMessaggio() + "\nErrore n. " + e.getErrornum());
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1005;
        } catch (OutOfMemoryError e) {
            getDErroreTesto1().setTesto("Memoria" + "insufficiente per autenticare il file indicato.");
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1006;
        }
    }

    private void clearTesto() {
    }

    /**
     * Closing the first screen disposes it; windowClosing then also runs connEtoC4, which deletes
     * the diagnostics.
     */
    private void conn0(WindowEvent event) {
        try {
            dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Closing DControk11 disposes it, after connEtoC13 has deleted the diagnostics.
     */
    private void conn23(WindowEvent event) {
        try {
            getDControk11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn40(ActionEvent event) {
        try {
            getDControk11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Visualizza in DControk11, run after connEtoM11 has hidden the dialog.
     */
    private void conn42(ActionEvent event) {
        try {
            chiamaVisualizzazione();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Focus moves to Visualizza each time DControk11 is activated.
     */
    private void conn55(WindowEvent event) {
        try {
            getBChiudi11().requestFocus();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Avanti on the first screen validates the PIN and the document type.
     */
    private void connEtoC1(ActionEvent event) {
        try {
            controlloDatiInput();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC10(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC11(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Annulla on the bank-data dialog returns to screen C.
     */
    private void connEtoC12(ActionEvent event) {
        try {
            annullaDatiVers();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC13(WindowEvent event) {
        try {
            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC14(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Continua in DControk11, run after the dialog has been disposed.
     */
    private void connEtoC15(ActionEvent event) {
        try {
            verificaFlagInternet();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC16(ActionEvent event) {
        try {
            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC17(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Avanti on screen B validates the tax codes.
     */
    private void connEtoC18(ActionEvent event) {
        try {
            controlloDatiInput2();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Dettagli on the bank recap.
     */
    private void connEtoC19(ActionEvent event) {
        try {
            stampaDettagli();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Annulla on the first screen, run after connEtoM18 has disposed it.
     */
    private void connEtoC2(ActionEvent event) {
        try {
            show();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC20() {
        try {

            chiusuraAlternativa();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC21(ActionEvent event) {
        try {

            annulla();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Avanti on screen C.
     */
    private void connEtoC3(ActionEvent event) {
        try {
            selAvanti1();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(WindowEvent event) {
        try {

            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Avanti on the bank-data dialog.
     */
    private void connEtoC5(ActionEvent event) {
        try {
            controlloDatiVersamenti();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC6(ActionEvent event) {
        try {

            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Avanti on the bank recap.
     */
    private void connEtoC7(ActionEvent event) {
        try {
            selAvanti2();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC8(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC9(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Annulla on screen C reopens screen B after connEtoM2 has disposed screen C.
     */
    private void connEtoM1(ActionEvent event) {
        try {
            getFAutentica1().show();
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
    }

    private void connEtoM10(WindowEvent event) {
        try {
            getTAbi().requestFocus();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM11(ActionEvent event) {
        try {

            getDControk11().setVisible(false);

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM12(WindowEvent event) {
        try {

            getTPin().requestFocus();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM13(ActionEvent event) {
        try {

            getDControk11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM14(WindowEvent event) {
        try {
            getFAutentica1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM15(ActionEvent event) {
        try {
            getFAutentica1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM18(ActionEvent event) {
        try {

            dispose();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM2(ActionEvent event) {
        try {
            getDialog1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM3(WindowEvent event) {
        try {
            getDialog1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Annulla on the recap reopens bank-data entry after connEtoM5 has disposed the recap.
     */
    private void connEtoM4(ActionEvent event) {
        try {
            getDialog2().show();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM5(ActionEvent event) {
        try {
            getDialog11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM6(WindowEvent event) {
        try {
            getButton112().requestFocus();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM7(WindowEvent event) {
        try {
            getButton11().requestFocus();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM8(WindowEvent event) {
        try {
            getDialog11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM9(WindowEvent event) {
        try {
            getDialog2().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Requires the 66 characters at offsets 1720 to 1785 of the first line of nomeFile to be
     * blank. A non-blank area, a line shorter than 1786 characters or any read error shows "AREA
     * RISERVATA ERRATA" and returns false; an empty first line returns false with no dialog.
     */
    private boolean controllaAreaRiservata(String nomeFile) {
        LogError.getLogError().debug("Prepara file - controllaAreaRiservata: inizio");

        String areaRiservata = "";
        String altro = "";

        RandomAccessFile fileLetto = null;
        boolean esito = false;
        try {
            fileLetto = new RandomAccessFile(nomeFile, "r");

            StringBuffer line = new StringBuffer();
            String primaRiga = fileLetto.readLine();
            if (!primaRiga.equals("")) {
                // A line shorter than 1786 characters makes substring throw and ends in the catch
                // below with the same message.
                areaRiservata = primaRiga.substring(1720, 1786);
                esito = true;
                if (!areaRiservata.trim().equals("")) {
                    LogError.getLogError().debug("Prepara file - controllaAreaRiservata: area riservata <" + areaRiservata + ">");
                    esito = false;
                    getDErrore1().cancellaRighe();
                    getDErrore1().setRiga1("Errore nella lettura");
                    getDErrore1().setRiga2("del file selezionato.");
                    getDErrore1().setRiga3(nomeFile);
                    getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
                    getDErrore1().show();
                }
            }
            fileLetto.close();

        } catch (Throwable e) {
            esito = false;

            try {
                if (fileLetto != null)
                    fileLetto.close();
            } catch (IOException ioe) {
            }
            System.out.println("nomeFile <" + nomeFile + ">");
            System.out.println("area riservata <" + areaRiservata + ">");
            e.printStackTrace();
            getDErrore1().cancellaRighe();
            getDErrore1().setRiga1("Errore nella lettura");
            getDErrore1().setRiga2("del file selezionato.");
            getDErrore1().setRiga3(nomeFile);
            getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
            getDErrore1().show();
        }
        LogError.getLogError().debug("Prepara file - controllaAreaRiservata: fine esito " + esito);
        return esito;
    }

    private boolean controllaFile() {
        boolean esito = true;
        // The selected path must exist and be non-empty; each failure shows its own modal error
        // and returns false.
        File f = new File(nameFileIn);
        if (!f.exists()) {
            getDErrore51().cancellaRighe();
            getDErrore51().setRiga2("Il file selezionato non esiste");
            getDErrore51().setModal(true);
            centra(ivjDErrore51, 120, 30);
            getDErrore51().show();
            return false;
        }
        if (f.length() == 0) {
            getDErrore51().cancellaRighe();
            getDErrore51().setRiga2("Il file selezionato è vuoto");
            getDErrore51().setModal(true);
            centra(ivjDErrore51, 120, 30);
            getDErrore51().show();
            return false;
        }
        return esito;
    }

    private boolean controllaFileFirmato(String nomeFile) {
        int i = 0;
        // The signer tax code and issuer come from GC, the certificate found in show(); the method
        // returns true in every case.
        CF_fileFirmato = "";
        CF_fileFirmato = GC.getCF().trim().toUpperCase();
        CA_fileFirmato = GC.getCA().trim().toUpperCase();
        return true;
    }

    /**
     * Returns false and shows E - 27 when Aut reports "1" for the file's internet flag, deleting
     * the working copy. flag says where the call comes from: 1 from screen C (re-enable its
     * buttons and dispose Dialog1), 2 from the wait dialog (dispose it and restore the cursor).
     * XML files use the overload with true.
     */
    private boolean controllaFlagInternet(int flag) {
        // true se va tutto bene
        String nota = "";
        boolean esito = false;
        String controlloFlagInternet;
        if (!fileXMLGestito)
            controlloFlagInternet = Aut.controlloFlagInternet();
        else
            controlloFlagInternet = Aut.controlloFlagInternet(true);
        System.out.println("flaginternet: " + controlloFlagInternet);
        if (controlloFlagInternet.trim().equals("1")) {
            if (flag == 1) {
                getButton11().setEnabled(true);
                getButton21().setEnabled(true);
                getDialog1().dispose();
            } else if (flag == 2) {
                getDElaborazioneInCorso1().dispose();
                getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            getDErroreTesto1();
            String msg = " La preparazione del file e' stata interrotta.\n Errore: E - 27 \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
            centra(ivjDErroreTesto1, 120, 30);
            getDErroreTesto1().setTipoErrore(0);
            getDErroreTesto1().setTesto(msg);
            getDErroreTesto1().setTitle("Errore");
            ivjDErroreTesto1.show();
            deleteFileTempAut();
        } else esito = true;
        return esito;
    }

	
	
	/**
	 * Compares the hash stored in the XML service header with a fresh one and rebuilds the header
	 * for the output. The control date, control version and flags are copied from the old header;
	 * the hash flag, computed hash, application version, PIN and 40-character code are new. The
	 * result goes to intestazioneST for creaRecord_A and hashFlag is returned; any exception
	 * deletes the working copy, disposes the dialog and returns false.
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
		// Starts from the class constant HASHCODE; it is replaced by the stored hash only when
		// verificaLunghezzaSST accepts the header returned by startUP.
		String hashFileIn 	= GestioneSpazioServizioTelematicoXML.HASHCODE;			        //	String che contiene l'hash in ingresso
		String hashFileInCalcolato = "";							//	hash calcolato sul file
		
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
			// The three tests run in order and the last match wins: a mismatch clears FlagHash and
			// hashFlag; a computed "00000000" leaves FlagHash blank but sets hashFlag true; a
			// blank computed hash becomes eight spaces with hashFlag false.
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
           	ip.setDATA_MODULO_CONTROLLO_N(ip1.getDATA_MODULO_CONTROLLO_N());
           	ip.setVERSIONE_MODULO_CONTROLLO_N(ip1.getVERSIONE_MODULO_CONTROLLO_N());
			
			// computeHashXML(codiceFornitura) gives the 40-character code for the exchange; any
			// other length stops the flow with error 2001 and deletes the working copy.
			HashCodeRipemd HR = new HashCodeRipemd(fileDaAutenticare) ;
			hashFile40=HR.computeHashXML(codiceFornitura) ;
			if (hashFile40.trim().equals("") || hashFile40.trim().length()!=40 )
			{
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
			
			ip.setFLAG_HASH_N(FlagHash); 				 
			ip.setHASHCODE_N(hashFileInCalcolato);
			ip.setCODICE_APPLICAZIONE_N(VA.getVersioneData()); 
			ip.setFLAG_COMPILAZIONE_N(ip1.getFLAG_COMPILAZIONE_N());
			ip.setFLAG_CONTROLLO_N(ip1.getFLAG_CONTROLLO_N());
			// The PIN is read from the field at this point, so it carries the value
			// controlloDatiInput already validated.
			ip.setPINCODE_N(getTPin().getText());	
			ip.setHASH_AUTENTICA_N(hashFile40);
			
			intestazioneST = ip.toString();
			hashXML = null;
  		  	boolRet = hashFlag;
    }
    catch(Throwable t)
    {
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
		// A missing file has length 0 and passes; a length equal to the limit passes too, since
		// only a strictly greater one fails.
		lungFileCifrato = new File(pathFileInput).length(); 
		if (lungFileCifrato > lunghezza) {
			return false;
		}
		return true;
	}	


/**
 * Validates the first screen and prepares screen B. The PIN must have 10 characters, not be all
 * zeros, parse as a number and pass ControllaPin; a document type other than the descriptive first
 * entry must be chosen. The type then sets the captions and, by rebuilding Panel122, whether the
 * second tax code row is shown. Each failing check shows one error and returns.
 */
private void controlloDatiInput	()
{
	LogError.getLogError().debug("Prepara file - controlloDatiInput: inizio");
 
	int indice = 0;

  // "0000000000" has the right length but is refused here.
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
	
	// isNumeric parses with Long.parseLong, so letters or inner spaces fail.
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
				                   
	
	 // Choice item 0 is the descriptive entry (blank, or "Documento non riconosciuto"), so listaDoc
	 // is shifted by one against the Choice. That is why elementAt uses selectedIndex-1 below.
	 if (getChoice1().getSelectedIndex() == 0 || getChoice1().getSelectedItem().trim().equals(""))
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
 	
	// For a line starting "D1 " followed by twelve parameter characters, tipoDocumento is "D1" and
	// paramDocumento the trimmed characters 3 to 14.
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
			
	// These branches set the two-line caption of the second tax code, the code of whoever signs or
	// pays on the contributor's behalf.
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
		
	// These types, and DC when the fifth PIN character is "0", show both rows: the caption panel,
	// the first CF field, the second caption panel and the second CF field, in GridLayout order.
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
			
		getPanel122().add(getPanel54(), getPanel54().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF21(), getPCF21().getName());
	 }


  // RF: with a fifth PIN character other than "0" only the first CF field is shown under a centred
  // caption; with "0" both rows are shown.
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
  // D2 asks only for the withholding agent's code, and the caption depends on whether the supply
  // code starts with "CUR".
  if (tipoDocumento. equals("D2"))	
 	{
		rimuoviPannelli();
			
		getPanel122().add(getPanel54(), getPanel54().getName());
	    getPanel122().add(getPanel42(), getPanel42().getName());
		getPanel122().add(getPCF11(), getPCF11().getName());

		getTCF21().setVisible(false);

		getTCF11().requestFocus();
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
	// D1 and S1 keep the two-row layout from above with a caption for natural persons.
	if ((tipoDocumento.equals("D1")||tipoDocumento.equals("S1")))	
	{
		getLCF12().setText("      Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
	}
	
	// Each remaining block rebuilds Panel122 with one CF row and a caption of its own.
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

	// The first screen is hidden and screen B (FAutentica1) opens modally; its Avanti runs
	// controlloDatiInput2.
	setVisible(false);
	if ((CostantiGlobali.SistemaOp.equals("AIX")) && (System.getProperty("os.name").regionMatches(true,0, "linux" , 0 , 5)))
		getFAutentica1().setSize(600,300);
	
 	LogError.getLogError().debug("Prepara file - controlloDatiInput: fine");	
 	getFAutentica1().show();
}

	
	

		/*
	 Controllo la correttezza dei dati di input
	*/

	private void controlloDatiInput2() {
		// Validates screen B. The first tax code must have 16 characters (checked by U1CheckDigit)
		// or 11 (a partita IVA checked by CkPartitaIva), and CI requires 11. Supply codes OCS, RSO
		// and NDA refuse an 11-character code. The optional second code follows the same length
		// rule and must differ from the first. When every check passes, cercaFile closes screen B
		// and opens screen C.
		LogError.getLogError().debug("Prepara file - controlloDatiInput2: inizio");
		
		U1CheckDigit dig = null;
		boolean codiceCorretto = false;
		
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
					
			
			// For CI the message switches to the partita IVA wording whenever the length is
			// neither 11 nor zero.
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
			if (getTCF11().getText().trim().length() == 16) {
	// controllo il CheckDigit del codice fiscale
	
				// per CI e' richiesta la partita IVA, non il codice fiscale
	
				if (tipoDocumento.equals("CI")) {
					getDErrore1().setTitle("Errore");
					ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga2("E' necessario inserire  correttamente la");
					ivjDErrore1.setRiga3("partita IVA del fornitore.");
					ivjDErrore1.setRiga4("");
					ivjDErrore1.show();
					
					return;
				} else {
					dig =
						new U1CheckDigit(getTCF11().getText().trim().toUpperCase());
					codiceCorretto = dig.controllaCorrettezza();
	
					if (!codiceCorretto) {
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
					
				// With a fifth PIN character "0" the second code gets only the check-digit test
				// (controllaCheckDigit); otherwise it gets the full controllaCorrettezza test.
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
			// The first field is non-empty at this point, so an empty second field never matches
			// and passes.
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
		
		// Validates bank data on Dialog2: ABI and CAB of five digits and not "00000", an account
		// of allowed characters that is not numerically zero, and a one-letter CIN. Check_Cin then
		// verifies the CIN against ABI, CAB and account; the user can accept a mismatch, which
		// records cinForzato 2. On success the recap dialog opens.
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
			// A numeric account made only of zeros, such as "000000", parses to 0 and is refused.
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

		

		// A one-character CIN must be a letter; isAlfabetico would also accept a space, but
		// trimmed text of length 1 cannot be one.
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

// For ABI "12345", CAB "67890", account "1234" and CIN "x" the string is "1234567890", then "1234"
// and eight spaces, then "X": 23 characters.
String codice = preparaStringa();
boolean mostraMessaggio = true ;  // Controllo se e' necessario mostrare solo il messaggio o anche l'altro messaggio.

cinForzato = 0; // Codice forzato ?


try{
	
	
	Check_Cin controlloCin = new Check_Cin();
	
	testo = controlloCin.isCorrect(codice);
	
	// The first character of the reply is the verdict: "0" correct, "2" CIN mismatch, anything
	// else an error whose text follows that character.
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
		
		// For a mismatch the recap opens only if the user presses Continua; Annulla disposes this
		// dialog and Indietro reopens Dialog2.
		mostraMessaggio = false;
		
		getDialog2().setVisible(false); 
				
		getDAttenzioneContinua1().setTitle(getTitle());
		
		
		getDAttenzioneContinua1().setFontLabel13(new Font("dialog", Font.PLAIN, 14));	
		
		getDAttenzioneContinua1().setLabel11Text(" Attenzione!    La verifica del CIN ha evidenziato un errore.");
		getDAttenzioneContinua1().setLabel12Text("                                                             ");
		getDAttenzioneContinua1().setLabel13Text(" Si invita a  controllare attentamente la correttezza  dei  dati indicati");
		getDAttenzioneContinua1().setLabel14Text(" (ABI, CAB, Numero del conto, CIN) con  quanto  rilevabile  dall'estratto");
		getDAttenzioneContinua1().setLabel15Text(" conto prodotto dalla banca.                   ");
		getDAttenzioneContinua1().setLabel16Text(" Se si  intende comunque procedere ignorando  la presente segnalazione") ;
		getDAttenzioneContinua1().setLabel17Text(" di  errore,  con  la  consapevolezza  che  il  versamento  potrebbe  non");
		getDAttenzioneContinua1().setLabel18Text(" essere accettato dalla banca ricevente,  premere  \"Continua\".");
		
		getDAttenzioneContinua1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"prepara1.html");
				
			
		
		getDAttenzioneContinua1().setSize(550,240);		
				
		getDAttenzioneContinua1().show();
		
		// The dialog is resized after it returns, so the next use of the same instance starts from
		// the narrower size.
		getDAttenzioneContinua1().setSize(470,240);
				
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
	// A failure inside the CIN check itself shows CIN - 01 and stops.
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
	
if (mostraMessaggio)
	showMessaggioVers();	
	
}  // Fine controlloVersamenti


/*
 	CREAZIONE DEL FILE DI LOG
*/

private boolean creaLogAutentica() {
	
	// Appends one "@"-separated line to flogaut: input name, date and size; supply code; record B
	// and record A tax codes; header; output name, date and size; the 40-character code; control
	// version and date; application version and date. It also builds testoDettagli. Only
	// IOException is caught, and it returns false.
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
		
		// Sizes go through aggiustaImporti, so 1234567 bytes becomes "1.234.567 bytes".
		msg=aggiustaImporti(String.valueOf((new File(nameFileIn)).length()));
		
		dimensioneIn = msg.trim();
		dimensioneIn += " bytes";
		
		msg=aggiustaImporti(String.valueOf((new File(nomeFileAutenticato)).length()));
		dimensioneAut = msg.trim();
		dimensioneAut += " bytes";
		
		
		// Dati costanti
		
		String tipoFile = codiceFornitura;
		
		String profilo = leggiProfile2();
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

		CreaLog flog = new CreaLog("flogaut");

		flog.scriviFileLog(riga);  // Scrivo una riga con le informazioni sulla riga di log

		String msg1 = "\n In data " +dataFileAut+" e' stato selezionato il file:\n";
		String msg2 = "\n              " + nameFileIn +"\n";
		String msg3 = " \n del " + dataFileIn+", di dimensione " +dimensioneIn+", contenente documenti\n";
		String msg4 = " di tipo "+tipoDocumento +".\n\n";
		String msg5 = " Il codice fiscale di chi ha apposto il codice di riscontro e': "+cf1Persona+".\n";
		String msg6 = "\n";
	
		// The contributor line appears only when record B has a tax code and the supply code does
		// not start with LOC.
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
			// A control version "010203" prints as 1.2.3, each two-digit part read as an integer;
			// the control date's first two, next two and remaining characters are joined with
			// slashes.
			msg13 = " Il file e' stato controllato con la versione "+Integer.valueOf(versioneControllo.substring(0,2)).intValue()+"."+Integer.valueOf(versioneControllo.substring(2,4)).intValue()+"."+Integer.valueOf(versioneControllo.substring(4)).intValue()+" del ";
			
			msg14+=dataVersioneControllo.substring(0,2)+"/"+dataVersioneControllo.substring(2,4)+"/"+dataVersioneControllo.substring(4)+".\n";
		}
		
		if (!data.equals(""))
		{
			// The application version string gives its version from characters 2 to 7 in the same
			// two-digit parts, and a date from characters 8 onwards joined the same way.
			msg15 = " Il file e' stato predisposto con l'applicazione \"File Internet\"  versione "+Integer.valueOf(data.substring(2,4)).intValue()+"."+Integer.valueOf(data.substring(4,6)).intValue()+"."+Integer.valueOf(data.substring(6,8)).intValue()+"\n del ";
			
			msg16+=data.substring(8,10)+"/"+data.substring(10,12)+"/"+data.substring(12)+".\n";
		}
			
		String msg18 = "\n Codice di riscontro del documento: " + hashFile40 + ".\n";
		String msg19 = "\n Tipo file: " + tipoFile + ".";
		
		
		testoDettagli=msg1+msg2+msg3+msg4+msg5+msg6+msg13+msg14+msg17+msg10+msg11+msg12+msg15+msg16+msg17+msg18+msg19;
		return true;
	} catch (IOException e) {
		e.printStackTrace();
		System.out.println("E' stata lanciata un IOException");
		System.out.println(e.toString());
		return false;
	}
	
}

	/**
	 * Builds record A for XML supplies: "A", 14 spaces, the code padded to 5, the supplier type
	 * padded to 2 and the supplier tax code, then spaces up to position 1697, the header block
	 * padded to 200 characters and a closing "A". With a 16-character tax code the fixed part is
	 * 38 characters, so 1659 spaces follow, and a 200-character header gives a 1898-character
	 * record. codiceFornitura and tipoFornitore are padded in place.
	 */
	private String creaRecord_A()
	{
		String indRecA = "" ;
		String spaziB   = "              " ;
		if ( tipoFornitore != null )
			tipoFornitore = tipoFornitore + spaziB.substring(0,2-tipoFornitore.length());
		else
			tipoFornitore = "  ";			
		System.out.println("tipoFornitore: " + tipoFornitore );
		codiceFornitura = codiceFornitura + spaziB.substring(0,5-codiceFornitura.length());
		indRecA = "A" + spaziB + codiceFornitura + tipoFornitore + codFiscFile ;
		String fill1 = calcolaFiller( 1697, indRecA.length() );
		String fill2 = calcolaFiller( 200, intestazioneST.length() );
		System.out.println("len fill1    <"+ fill2.length() + ">" );
		System.out.println("len fill2    <"+ fill1.length() + ">" );
		indRecA = indRecA + fill1 + intestazioneST + fill2 + "A" ;
		System.out.println("len recordA_dcm: "+ indRecA.length() );
		return indRecA ;
	}
	/**
	 * Returns true when the file is absent or was deleted, and false only when an existing file
	 * could not be removed.
	 */
	private boolean del(String nome)    
  	{
	    File fileDaCanc = new File(nome);
	    if (fileDaCanc.exists()) 
	    	return fileDaCanc.delete(); 
	    return true;
  	} //del
	public void deleteFileInChiaro()
	{
		
		File fileNorm = new File(fileInChiaro);
		try
		{
			if (fileNorm.exists())
				fileNorm.delete();
		} catch (Throwable e) {e.printStackTrace();};
		
	}
	public void deleteFileTemp()
	{
		File fileNorm = new File(nomedgn);
		
		try
		{
			if (fileNorm.exists())
				fileNorm.delete();
		} catch (Throwable e) {e.printStackTrace();};
		
		// D types also have a .wri file beside the diagnostics: temp<code>.dgn goes with
		// temp<code>.wri.
		if (tipoDoc.startsWith("D"))
		{
			File fileNormWri = new File(nomedgn.substring(0, nomedgn.length()-4) + ".wri");
			if (fileNormWri.exists())
				fileNormWri.delete();
		}
		
	}
	
	public void deleteFileTempAut()
	{
		File fileAut = new File(fileDaAutenticare);
		try
		{
			if (fileAut.exists())
				fileAut.delete();
		} catch (Throwable e) {e.printStackTrace();};
	}
	
	public void deleteFileTempUff()
	{
		File fileAut = new File(tempUff);
		try
		{
			if (fileAut.exists())
				fileAut.delete();
		} catch (Throwable e) {e.printStackTrace();};
	}
	
/**
 * Splits nFile into nFile8 and est4. The directory part is dropped first, then everything from the
 * last ".p7m", then the last extension: "C:\in\DATI.TXT.p7m" gives "DATI" and ".TXT", and "DATI"
 * gives "DATI" with an empty extension.
 */
private void elaboraNomeFile(String nFile)
 {
    int retPos = 0;
    int pos1 = 0;
    int pos2 = 0;
    nFile8 = "";
    est4 = "";
    String nFileSimple = "";
    
      if ((retPos = nFile.lastIndexOf(FS)) != -1)
        nFileSimple = nFile.substring(retPos + 1);
      else
        nFileSimple = nFile;
    if ((retPos = nFileSimple.lastIndexOf(".p7m")) != -1)
      nFileSimple = nFileSimple.substring(0, retPos);
    if ((retPos = nFileSimple.lastIndexOf('.')) != -1)
    {
      nFile8 = nFileSimple.substring(0, retPos);
      est4 = nFileSimple.substring(retPos);
    }
     else
     {
	nFile8 = nFileSimple;
        est4 = "";
      }
  }
/**
* Ritorna l'oggetto ivjBChiudi11.
* @return java.awt.Button
*/
private java.awt.Button getBChiudi11() {
	// Visualizza in DControk11: hides it and shows the diagnostics.
	if (ivjBChiudi11 == null) {
		try {
			ivjBChiudi11 = new java.awt.Button();
			ivjBChiudi11.setName("BChiudi11");
			ivjBChiudi11.setLabel("Visualizza");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBChiudi11;
}
/**
* Ritorna l'oggetto ivjBChiudi111.
* @return java.awt.Button
*/
private java.awt.Button getBChiudi111() {
	// Continua in DControk11: goes on to verificaFlagInternet despite the control errors;
	// showRiepilogo hides it for some types.
	if (ivjBChiudi111 == null) {
		try {
			ivjBChiudi111 = new java.awt.Button();
			ivjBChiudi111.setName("BChiudi111");
			ivjBChiudi111.setLabel("Continua");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBChiudi111;
}
/**
* Ritorna l'oggetto ivjBHelp.
* @return java.awt.Button
*/
private java.awt.Button getBHelp() {
	if (ivjBHelp == null) {
		try {
			ivjBHelp = new java.awt.Button();
			ivjBHelp.setName("BHelp");
			ivjBHelp.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp;
}
/**
* Ritorna l'oggetto ivjBHelp1.
* @return java.awt.Button
*/
private java.awt.Button getBHelp1() {
	if (ivjBHelp1 == null) {
		try {
			ivjBHelp1 = new java.awt.Button();
			ivjBHelp1.setName("BHelp1");
			ivjBHelp1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp1.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp1;
}
/**
* Ritorna l'oggetto ivjBHelp11.
* @return java.awt.Button
*/
private java.awt.Button getBHelp11() {
	if (ivjBHelp11 == null) {
		try {
			ivjBHelp11 = new java.awt.Button();
			ivjBHelp11.setName("BHelp11");
			ivjBHelp11.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp11.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp11;
}
/**
* Ritorna l'oggetto ivjBHelp111.
* @return java.awt.Button
*/
private java.awt.Button getBHelp111() {
	if (ivjBHelp111 == null) {
		try {
			ivjBHelp111 = new java.awt.Button();
			ivjBHelp111.setName("BHelp111");
			ivjBHelp111.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp111.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp111;
}
/**
* Ritorna l'oggetto ivjBHelp2.
* @return java.awt.Button
*/
private java.awt.Button getBHelp2() {
	if (ivjBHelp2 == null) {
		try {
			ivjBHelp2 = new java.awt.Button();
			ivjBHelp2.setName("BHelp2");
			ivjBHelp2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp2.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp2;
}
/**
* Ritorna l'oggetto ivjBHelp3.
* @return java.awt.Button
*/
private java.awt.Button getBHelp3() {
	if (ivjBHelp3 == null) {
		try {
			ivjBHelp3 = new java.awt.Button();
			ivjBHelp3.setName("BHelp3");
			ivjBHelp3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp3.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp3;
}
/**
* Ritorna l'oggetto ivjButton1.
* @return java.awt.Button
*/
private java.awt.Button getButton1() {
	// Avanti on the first screen, handled by controlloDatiInput.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
* Ritorna l'oggetto ivjButton11.
* @return java.awt.Button
*/
private java.awt.Button getButton11() {
	// Avanti on screen C, handled by selAvanti1; it is disabled while selAvanti copies and checks
	// the file.
	if (ivjButton11 == null) {
		try {
			ivjButton11 = new java.awt.Button();
			ivjButton11.setName("Button11");
			ivjButton11.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton11;
}
/**
* Ritorna l'oggetto ivjButton111.
* @return java.awt.Button
*/
private java.awt.Button getButton111() {
	// Annulla in DControk11.
	if (ivjButton111 == null) {
		try {
			ivjButton111 = new java.awt.Button();
			ivjButton111.setName("Button111");
			ivjButton111.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton111;
}
/**
* Ritorna l'oggetto ivjButton112.
* @return java.awt.Button
*/
private java.awt.Button getButton112() {
	// Avanti on the bank recap, handled by selAvanti2.
	if (ivjButton112 == null) {
		try {
			ivjButton112 = new java.awt.Button();
			ivjButton112.setName("Button112");
			ivjButton112.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton112;
}
/**
* Ritorna l'oggetto ivjButton1121.
* @return java.awt.Button
*/
private java.awt.Button getButton1121() {
	// Dettagli on the bank recap, handled by stampaDettagli.
	if (ivjButton1121 == null) {
		try {
			ivjButton1121 = new java.awt.Button();
			ivjButton1121.setName("Button1121");
			ivjButton1121.setLabel("Dettagli");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1121;
}
/**
* Ritorna l'oggetto ivjButton12.
* @return java.awt.Button
*/
private java.awt.Button getButton12() {
	// Avanti on the bank-data dialog, handled by controlloDatiVersamenti.
	if (ivjButton12 == null) {
		try {
			ivjButton12 = new java.awt.Button();
			ivjButton12.setName("Button12");
			ivjButton12.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton12;
}
/**
* Ritorna l'oggetto ivjButton13.
* @return java.awt.Button
*/
private java.awt.Button getButton13() {
	// Avanti on screen B, handled by controlloDatiInput2.
	if (ivjButton13 == null) {
		try {
			ivjButton13 = new java.awt.Button();
			ivjButton13.setName("Button13");
			ivjButton13.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton13;
}
/**
* Ritorna l'oggetto ivjButton2.
* @return java.awt.Button
*/
private java.awt.Button getButton2() {
	// Annulla on the first screen.
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			ivjButton2.setLabel("Annulla");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
* Ritorna l'oggetto ivjButton21.
* @return java.awt.Button
*/
private java.awt.Button getButton21() {
	// Annulla on screen C, which reopens screen B.
	if (ivjButton21 == null) {
		try {
			ivjButton21 = new java.awt.Button();
			ivjButton21.setName("Button21");
			ivjButton21.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton21;
}
/**
* Ritorna l'oggetto ivjButton211.
* @return java.awt.Button
*/
private java.awt.Button getButton211() {
	// Annulla on the bank recap, which reopens bank-data entry.
	if (ivjButton211 == null) {
		try {
			ivjButton211 = new java.awt.Button();
			ivjButton211.setName("Button211");
			ivjButton211.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton211;
}
/**
* Ritorna l'oggetto ivjButton22.
* @return java.awt.Button
*/
private java.awt.Button getButton22() {
	// Annulla on the bank-data dialog, handled by annullaDatiVers.
	if (ivjButton22 == null) {
		try {
			ivjButton22 = new java.awt.Button();
			ivjButton22.setName("Button22");
			ivjButton22.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton22;
}
/**
* Ritorna l'oggetto ivjButton23.
* @return java.awt.Button
*/
private java.awt.Button getButton23() {
	// Annulla on screen B.
	if (ivjButton23 == null) {
		try {
			ivjButton23 = new java.awt.Button();
			ivjButton23.setName("Button23");
			ivjButton23.setLabel("Annulla");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton23;
}
/**
* Legge il codice fiscale dell'ufficio dal record B (seconda riga) del file di input.
*/
public String getCF_Uff()
{
	// Returns either the office code or an error text starting with E11, E12 or E13, so callers
	// must tell them apart by that prefix; a missing or non-B second line gives an empty string.
	String secondaRiga = "";
	String cfUff = "";
	BufferedReader br;	
	
	try
	{
		br = new BufferedReader(new FileReader(nameFileIn ));
		
	} catch (FileNotFoundException e) {	return "E11 La preparazione del file e' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";}
		
	try
	{
		br.readLine();
		secondaRiga = br.readLine();
		// Without a second line, or with one that is not a record B, there is no office code.
		// The office code is the 16 characters at offsets 1 to 16, trimmed.
		if (secondaRiga != null && secondaRiga.startsWith("B"))
		{
			cfUff = secondaRiga.substring(1, 17).trim();
		}
		br.close();
		
	} catch (IOException e) {return "E12 La preparazione del file e' stata interrotta.\n Errore: E - 12 (Errore durante la lettura\n del file).";}
	
	try
	{
		br.close();
		
	} catch (IOException e) { return "E13 La preparazione del file e' stata interrotta.\n Errore: E - 13 (Errore in fase di\n chiusura del file).";}
	
	
	return cfUff;
	
}
/**
* Ritorna l'oggetto ivjChoice1.
* @return java.awt.Choice
*/
private java.awt.Choice getChoice1() {
	if (ivjChoice1 == null) {
		try {
			ivjChoice1 = new java.awt.Choice();
			ivjChoice1.setName("Choice1");
			ivjChoice1.setBackground( java.awt.Color.white );
			// On macOS the Choice background is light grey instead of white.
			if (System.getProperty("os.name").regionMatches(true, 0, "mac OS X", 0, 8))
					ivjChoice1.setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoice1;
}
/**
* Legge il codice fornitura dal primo record del file e, se previsto, il flag di controllo.
*/
private String getCodFornitura(String nameFile)
{
	// Reads the code at offsets 15 to 20 of the first line and, when GLA gives its control-flag
	// positions, the flag, except for LOCA0 and LOCB0. A read error shows a dialog and returns
	// "-1111"; an empty first line returns an empty code.
	codiceFornitura = "";
	String codiceFornitura_tmp = "";
	
	RandomAccessFile ra = null;
	
	try	{
	
		String line = "";
		ra = new RandomAccessFile(nameFile, "r");
		StringBuffer sb = new StringBuffer();
	
		line = ra.readLine();
		if (!(line.equals("")))
		{
			codiceFornitura = line.substring(15, 20);
			int start = GLA.getStart(codiceFornitura, 4);
			int end = GLA.getEnd(codiceFornitura, 4);
			if (start != -1 && end != -1)
			{
				if (!(codiceFornitura.equals("LOCA0") || codiceFornitura.equals("LOCB0")))
					flagControllato = line.substring(start, end);
			}
		}
		ra.close();
			
	} catch (Throwable e) {
		try { if (ra != null) ra.close(); }
		catch (IOException ioe2){};
		e.printStackTrace();
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Errore nella lettura");
		getDErrore1().setRiga3("del file selezionato.");
		getDErrore1().show();
		codiceFornitura = "-1111";
	}
	return codiceFornitura;
}
/**
* Verifica che il codice fornitura del file (XML o a record fissi) sia gestito.
*/
private boolean getCodFornituraFinale(String nomeFile)
{
	// Reads the supply code of nomeFile again, through the XML header when the file is XML and
	// fileXMLGestito is already set, otherwise from offsets 15 to 20, and accepts it only if GLA
	// manages it. An unknown code or any read error shows "CODFORN ERRATO" and returns false.
	boolean ret = false;
	int provco = 0;
	codiceFornitura = "";
	String codiceFornitura_tmp = "";
	int pos = 0;
	RandomAccessFile ra = null;
	
	try	{
		
		XMLfile = new ReadXMLFileSAX(nomeFile);
		verificaXML = XMLfile.isXML();
		System.out.println("getCodFornituraFinale - verificaXML : " + verificaXML );
		if ( verificaXML && fileXMLGestito )
		{
			if (XMLfile.absoluteXML())
				codiceFornitura = leggiPrimoRecordXML(nomeFile);
		}
		else
		{
			String line = "";
			ra = new RandomAccessFile(nomeFile, "r");
			StringBuffer sb = new StringBuffer();
	
			line = ra.readLine();
			if (!(line.equals("")))
			{
				codiceFornitura = line.substring(15, 20);
			}
			ra.close();
		}
			
		if (!GLA.getCodiceFornitura(codiceFornitura))
		{
			ret = false;
			getDErrore1().cancellaRighe();
			getDErrore1().setRiga1("Errore nella lettura");
			getDErrore1().setRiga2("del file selezionato.");
			getDErrore1().setRiga3(nomeFile);
			getDErrore1().setRiga4("Errore: CODFORN ERRATO");
			getDErrore1().show();
		}
		else
			ret = true;
		
	} catch (Throwable e) {
		ret = false;
		System.out.println("nomeFile <" + nomeFile + ">");
		System.out.println("codiceFornitura <" + codiceFornitura + ">");
		e.printStackTrace();
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga1("Errore nella lettura");
		getDErrore1().setRiga2("del file selezionato.");
		getDErrore1().setRiga3(nomeFile);
		getDErrore1().setRiga4("Errore: CODFORN ERRATO");
		getDErrore1().show();
	}
	return ret;
}
/**
* Ricava il codice fornitura dal file di input, XML o a record fissi.
*/
public String getCodFornituraXML()
{
	// Used by show() to find the code of the chosen file. A well-formed XML file is read through
	// leggiPrimoRecordXML, which also sets fileXMLGestito; when that gives no code, or the XML is
	// not absolute, the XML flags are cleared. When all three flags are off the first line is read
	// as fixed text. Errors show a dialog and return an empty code.
	boolean verificaXML_abs = false;
	RandomAccessFile ra = null;
	String line = "";
	
	try {
		
		System.out.println("inizio getCodFornituraXML ");
		System.out.println("getCodFornituraXML - inizio nomeFile: "+nameFileIn);
		XMLfile = new ReadXMLFileSAX( nameFileIn );
		verificaXML = XMLfile.isXML();
		codiceFornitura = "";
		if (verificaXML)
		{
			verificaXML_abs = XMLfile.absoluteXML();
			System.out.println("verificaXML_absolute : " + verificaXML_abs );
			if (verificaXML_abs )
			{
				codiceFornitura = leggiPrimoRecordXML(nameFileIn);
				System.out.println("leggiPrimoRecordXML(nameFileIn): " + codiceFornitura );
				if (codiceFornitura.trim().equals(""))
				{
					fileXMLGestito = false;
					verificaXML = false;
					verificaXML_abs = false;
					System.out.println("leggiPrimoRecordXML(nameFileIn) - codiceFornitura vuoto");
				}
			}
			else
			{
				fileXMLGestito = false;
				verificaXML = false;
				codiceFornitura = "";
			}
		}
		if ( (!verificaXML) && (!fileXMLGestito) && (!verificaXML_abs) )
		{
			ra = new RandomAccessFile(nameFileIn, "r");
			StringBuffer sb = new StringBuffer();
	
			line = ra.readLine();
			if (!(line.equals("")))
			{
				codiceFornitura = line.substring(15, 20);
				LogError.getLogError().debug("Codice fornitura: " + codiceFornitura);
				System.out.println("Codice fornitura: " + codiceFornitura);
			}
			ra.close();
		}
	} catch (Throwable e){
		LogError.getLogError().debug("Exception Throwable");
		e.printStackTrace();
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Errore   nella   lettura");
		getDErrore1().setRiga3("       del file.");
		getDErrore1().show();
		codiceFornitura = "";
	}
	return codiceFornitura;
}
/**
* Ritorna l'oggetto ivjContentsPane.
* @return java.awt.Panel
*/
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(getContentsPaneGridLayout());
			// Thirteen label rows of screen C, top to bottom LM0, LM01 and LM1 to LM11, matching
			// GridLayout(13, 1); showMessaggio writes their texts.
			getContentsPane().add(getLM0(), getLM0().getName());
			getContentsPane().add(getLM01(), getLM01().getName());
			getContentsPane().add(getLM1(), getLM1().getName());
			getContentsPane().add(getLM2(), getLM2().getName());
			getContentsPane().add(getLM3(), getLM3().getName());
			getContentsPane().add(getLM4(), getLM4().getName());
			getContentsPane().add(getLM5(), getLM5().getName());
			getContentsPane().add(getLM6(), getLM6().getName());
			getContentsPane().add(getLM7(), getLM7().getName());
			getContentsPane().add(getLM8(), getLM8().getName());
			getContentsPane().add(getLM9(), getLM9().getName());
			getContentsPane().add(getLM10(), getLM10().getName());
			getContentsPane().add(getLM11(), getLM11().getName());
			getContentsPane().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
* Ritorna l'oggetto ivjContentsPane1.
* @return java.awt.Panel
*/
private java.awt.Panel getContentsPane1() {
	if (ivjContentsPane1 == null) {
		try {
			ivjContentsPane1 = new java.awt.Panel();
			ivjContentsPane1.setName("ContentsPane1");
			ivjContentsPane1.setLayout(getContentsPane1GridLayout());
			getContentsPane1().add(getPanel25(), getPanel25().getName());
			getContentsPane1().add(getPanel26(), getPanel26().getName());
			getContentsPane1().add(getPanel27(), getPanel27().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane1;
}
/**
* @return java.awt.GridLayout
*/
private java.awt.GridLayout getContentsPane1GridLayout() {
	java.awt.GridLayout ivjContentsPane1GridLayout = null;
	try {
		/* Create part */
		ivjContentsPane1GridLayout = new java.awt.GridLayout(3, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	
	return ivjContentsPane1GridLayout;
}
/**
* @return java.awt.GridLayout
*/
private java.awt.GridLayout getContentsPaneGridLayout() {
	java.awt.GridLayout ivjContentsPaneGridLayout = null;
	try {
		/* Create part */
		ivjContentsPaneGridLayout = new java.awt.GridLayout(13, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	
	return ivjContentsPaneGridLayout;
}
/**
* Ritorna l'oggetto ivjDAttenzioneContinua1.
* @return DAttenzioneContinua
*/
private DAttenzioneContinua getDAttenzioneContinua1() {
	if (ivjDAttenzioneContinua1 == null) {
		try {
			ivjDAttenzioneContinua1 = new DAttenzioneContinua(new Frame());
			ivjDAttenzioneContinua1.setName("DAttenzioneContinua1");
			// The instance kept is owned by the parent frame, is modal, starts at the size of the
			// longest warning and is centred here; most callers centre it again.
			ivjDAttenzioneContinua1 = new DAttenzioneContinua((Frame)getParent());
			ivjDAttenzioneContinua1.setName("DAttenzioneContinua1");
			ivjDAttenzioneContinua1.setModal(true);
			getDAttenzioneContinua1().setSize(590, 240);
			if (	(CostantiGlobali.SistemaOp.equals("AIX")) &&
					(System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
				)
				getDAttenzioneContinua1().setSize(620, 240);
			centra(ivjDAttenzioneContinua1,65,10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDAttenzioneContinua1;
}

	private java.awt.Dialog getDControk11() {
		if (ivjDControk11 == null) {
			try {
				ivjDControk11 = new java.awt.Dialog(new java.awt.Frame());
				ivjDControk11.setName("DControk11");
				// rebuilt with the parent frame as owner
				ivjDControk11 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDControk11.setName("DControk11");
				// Control result dialog: Panel9 (title, icon and text) at the top, Panel15 with
				// four message rows in the middle, Panel411 with Help, Visualizza, Continua and
				// Annulla at the bottom.
				ivjDControk11.setLayout(new java.awt.BorderLayout());
				ivjDControk11.setBackground(java.awt.Color.lightGray);
				ivjDControk11.setSize(496, 383);
				ivjDControk11.setTitle("Prepara file");
				getDControk11().add(getPanel411(), "South");
				getDControk11().add(getPanel9(), "North");
				getDControk11().add(getPanel15(), "Center");
				ivjDControk11.setModal(true);
				centra(ivjDControk11,60,20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDControk11;
	}

	private DElaborazioneInCorso getDElaborazioneInCorso1() {
		if (ivjDElaborazioneInCorso1 == null) {
			try {
				ivjDElaborazioneInCorso1 = new DElaborazioneInCorso(new java.awt.Frame());
				ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
				// Only on the WIN and AIX settings is the wait dialog owned by the parent frame;
				// otherwise it keeps the ownerless Frame created above. DErrore1, DErrore51,
				// DErroreTesto1 and FVisual1 follow the same rule.
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDElaborazioneInCorso1 = new DElaborazioneInCorso((java.awt.Frame)getParent());
					ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
				}
				centra(ivjDElaborazioneInCorso1,80,10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDElaborazioneInCorso1;
	}

	private DErrore getDErrore1() {
		if (ivjDErrore1 == null) {
			try {
				ivjDErrore1 = new DErrore(new java.awt.Frame());
				ivjDErrore1.setName("DErrore1");
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErrore1 = new DErrore((java.awt.Frame)getParent());
					ivjDErrore1.setName("DErrore1");
				}
				ivjDErrore1.setModal(true);
				centra(ivjDErrore1,120,30);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErrore1;
	}

	private DErrore getDErrore51() {
		if (ivjDErrore51 == null) {
			try {
				ivjDErrore51 = new DErrore(new java.awt.Frame());
				ivjDErrore51.setName("DErrore51");
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErrore51 = new DErrore((java.awt.Frame)getParent());
					ivjDErrore51.setName("DErrore51");
				}
				ivjDErrore51.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErrore51;
	}

	private DErroreTesto getDErroreTesto1() {
		if (ivjDErroreTesto1 == null) {
			try {
				ivjDErroreTesto1 = new DErroreTesto(new java.awt.Frame());
				ivjDErroreTesto1.setName("DErroreTesto1");
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErroreTesto1 = new DErroreTesto((java.awt.Frame)getParent());
					ivjDErroreTesto1.setName("DErroreTesto1");
				}
				ivjDErroreTesto1.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErroreTesto1;
	}

	private talvalix.V9TJU000.utility.DFileGiganti getDFileGiganti1() {
		if (ivjDFileGiganti1 == null) {
			try {
				ivjDFileGiganti1 = new talvalix.V9TJU000.utility.DFileGiganti(new java.awt.Frame());
				ivjDFileGiganti1.setName("DFileGiganti1");
				ivjDFileGiganti1 = new talvalix.V9TJU000.utility.DFileGiganti((java.awt.Frame)getParent());
				ivjDFileGiganti1.setName("DFileGiganti1");
				ivjDFileGiganti1.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDFileGiganti1;
	}

	/**
	 * Screen C: the 13 message rows of ContentsPane over the buttons of Panel21.
	 */
	private java.awt.Dialog getDialog1() {
		if (ivjDialog1 == null) {
			try {
				ivjDialog1 = new java.awt.Dialog(new java.awt.Frame());
				ivjDialog1.setName("Dialog1");
				ivjDialog1 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDialog1.setName("Dialog1");
				ivjDialog1.setLayout(new java.awt.BorderLayout());
				ivjDialog1.setBackground(java.awt.Color.lightGray);
				ivjDialog1.setSize(580, 300);
				ivjDialog1.setTitle("Prepara file");
				getDialog1().add(getContentsPane(), "Center");
				getDialog1().add(getPanel21(), "South");
				ivjDialog1.setModal(true);
				centra(ivjDialog1,80,10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialog1;
	}

	/**
	 * Recap of the bank data: ContentsPane1 over the buttons of Panel211.
	 */
	private java.awt.Dialog getDialog11() {
		if (ivjDialog11 == null) {
			try {
				ivjDialog11 = new java.awt.Dialog(new java.awt.Frame());
				ivjDialog11.setName("Dialog11");
				ivjDialog11 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDialog11.setName("Dialog11");
				ivjDialog11.setLayout(new java.awt.BorderLayout());
				ivjDialog11.setBackground(java.awt.Color.lightGray);
				ivjDialog11.setSize(580, 400);
				ivjDialog11.setTitle("Prepara file");
				getDialog11().add(getContentsPane1(), "Center");
				getDialog11().add(getPanel211(), "South");
				ivjDialog11.setModal(true);
				centra(ivjDialog11,80,10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialog11;
	}

	/**
	 * Entry of the bank data: the balance list and the fields of Panel121 over the buttons of
	 * Panel22.
	 */
	private java.awt.Dialog getDialog2() {
		if (ivjDialog2 == null) {
			try {
				ivjDialog2 = new java.awt.Dialog(new java.awt.Frame());
				ivjDialog2.setName("Dialog2");
				ivjDialog2 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDialog2.setName("Dialog2");
				ivjDialog2.setLayout(new java.awt.BorderLayout());
				ivjDialog2.setBackground(java.awt.Color.lightGray);
				ivjDialog2.setSize(580, 420);
				ivjDialog2.setTitle("Prepara file");
				getDialog2().add(getPanel121(), "Center");
				getDialog2().add(getPanel22(), "South");
				ivjDialog2.setModal(true);
				centra(ivjDialog2,80,10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialog2;
	}

	private DInvia getDInvia1() {
		if (ivjDInvia1 == null) {
			try {
				ivjDInvia1 = new DInvia(new java.awt.Frame());
				ivjDInvia1.setName("DInvia1");
				ivjDInvia1 = new DInvia((java.awt.Frame)getParent());
				ivjDInvia1.setName("DInvia1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDInvia1;
	}

	/**
	 * Screen B: the tax code rows of Panel122 over the buttons of Panel23.
	 */
	private java.awt.Dialog getFAutentica1() {
		if (ivjFAutentica1 == null) {
			try {
				ivjFAutentica1 = new java.awt.Dialog(new java.awt.Frame());
				ivjFAutentica1.setName("FAutentica1");
				ivjFAutentica1 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjFAutentica1.setName("FAutentica1");
				ivjFAutentica1.setLayout(new java.awt.BorderLayout());
				ivjFAutentica1.setBackground(java.awt.Color.lightGray);
				ivjFAutentica1.setSize(580, 300);
				ivjFAutentica1.setTitle("Prepara file");
				getFAutentica1().add(getPanel122(), "Center");
				getFAutentica1().add(getPanel23(), "South");
				ivjFAutentica1.setModal(true);
				centra(ivjFAutentica1,80,10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFAutentica1;
	}

	private java.awt.FileDialog getFileDialog1() {
		if (ivjFileDialog1 == null) {
			try {
				ivjFileDialog1 = new java.awt.FileDialog(new java.awt.Frame());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1 = new java.awt.FileDialog((java.awt.Frame)getParent());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setTitle("Prepara file - Scegli il file");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileDialog1;
	}

	private FVisual getFVisual1() {
		if (ivjFVisual1 == null) {
			try {
				ivjFVisual1 = new FVisual(new java.awt.Frame());
				ivjFVisual1.setName("FVisual1");
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjFVisual1 = new FVisual((java.awt.Frame)getParent());
					ivjFVisual1.setName("FVisual1");
				}
				ivjFVisual1.setModal(true);
				centra(ivjFVisual1,0,0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFVisual1;
	}

	private Img getImg11() {
		if (ivjImg11 == null) {
			try {
				ivjImg11 = new Img();
				ivjImg11.setName("Img11");
				ivjImg11.setNome("img" + FS + "info.gif");
				ivjImg11.setAltezza(60);
				ivjImg11.setLarghezza(60);
				ivjImg11.setBackground(java.awt.Color.lightGray);
				ivjImg11.setLayout(null);
				ivjImg11.inizializza();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImg11;
	}

	/**
	 * Heading of the balance list in Dialog2.
	 */
	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setAlignment(Label.CENTER);
				ivjLabel1.setFont(new Font("dialog", Font.BOLD, 14));
				ivjLabel1.setText("Importi da addebitare");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	/**
	 * Top row of screen B; controlloDatiInput keeps it blank.
	 */
	private Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setAlignment(Label.CENTER);
				ivjLabel11.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel11.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}

	private java.awt.Label getLabel121() {
		// Three-space spacer between Help and the other buttons of Panel2; Label1211, Label12111,
		// Label1212, Label12121 and Label1213 do the same in the other button rows.
		if (ivjLabel121 == null) {
			try {
				ivjLabel121 = new java.awt.Label();
				ivjLabel121.setName("Label121");
				ivjLabel121.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel121;
	}

	private java.awt.Label getLabel1211() {
		if (ivjLabel1211 == null) {
			try {
				ivjLabel1211 = new java.awt.Label();
				ivjLabel1211.setName("Label1211");
				ivjLabel1211.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1211;
	}

	private java.awt.Label getLabel12111() {
		if (ivjLabel12111 == null) {
			try {
				ivjLabel12111 = new java.awt.Label();
				ivjLabel12111.setName("Label12111");
				ivjLabel12111.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12111;
	}

	private java.awt.Label getLabel1212() {
		if (ivjLabel1212 == null) {
			try {
				ivjLabel1212 = new java.awt.Label();
				ivjLabel1212.setName("Label1212");
				ivjLabel1212.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1212;
	}

	private java.awt.Label getLabel12121() {
		if (ivjLabel12121 == null) {
			try {
				ivjLabel12121 = new java.awt.Label();
				ivjLabel12121.setName("Label12121");
				ivjLabel12121.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12121;
	}

	private Label getLabel1213() {
		if (ivjLabel1213 == null) {
			try {
				ivjLabel1213 = new java.awt.Label();
				ivjLabel1213.setName("Label1213");
				ivjLabel1213.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1213;
	}

	/**
	 * Top row of the control result; chiamaControllo blanks it before showing DControk11.
	 */
	private java.awt.Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setAlignment(Label.CENTER);
				ivjLabel2.setFont(new Font("dialog", Font.BOLD, 14));
				ivjLabel2.setText("Esito del controllo");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	private java.awt.Label getLabel22() {
		if (ivjLabel22 == null) {
			try {
				ivjLabel22 = new java.awt.Label();
				ivjLabel22.setName("Label22");
				ivjLabel22.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel22.setText("Codice ABI");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel22;
	}

	private java.awt.Label getLabel23() {
		if (ivjLabel23 == null) {
			try {
				ivjLabel23 = new java.awt.Label();
				ivjLabel23.setName("Label23");
				ivjLabel23.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel23.setText("Codice CAB");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel23;
	}

	private java.awt.Label getLabel231() {
		if (ivjLabel231 == null) {
			try {
				ivjLabel231 = new java.awt.Label();
				ivjLabel231.setName("Label231");
				ivjLabel231.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel231.setText("Codice CIN");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel231;
	}

	private java.awt.Label getLabel24() {
		if (ivjLabel24 == null) {
			try {
				ivjLabel24 = new java.awt.Label();
				ivjLabel24.setName("Label24");
				ivjLabel24.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel24.setText("Numero del conto");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel24;
	}

	/**
	 * Label4, Label3 and Label52 are the three rows of instructions under the balance list.
	 */
	private java.awt.Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setAlignment(Label.LEFT);
				ivjLabel3.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel3.setText("      codici ABI e CAB, numero del conto e codice CIN.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	private Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setAlignment(Label.LEFT);
				ivjLabel4.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel4.setText("      Indicare gli estremi del conto su cui addebitare gli importi:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}

	private java.awt.Label getLabel52() {
		if (ivjLabel52 == null) {
			try {
				ivjLabel52 = new java.awt.Label();
				ivjLabel52.setName("Label52");
				ivjLabel52.setAlignment(Label.LEFT);
				ivjLabel52.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLabel52.setText("      Premere \"Avanti\" per proseguire, \"Annulla\" per tornare indietro.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel52;
	}

	/**
	 * Caption of the document type Choice on the first screen.
	 */
	private java.awt.Label getLCF11() {
		if (ivjLCF11 == null) {
			try {
				ivjLCF11 = new java.awt.Label();
				ivjLCF11.setName("LCF11");
				ivjLCF11.setAlignment(Label.LEFT);
				ivjLCF11.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF11.setText("        Selezionare il tipo di documento da predisporre:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF11;
	}

	private Label getLCF1121() {
		if (ivjLCF1121 == null) {
			try {
				ivjLCF1121 = new java.awt.Label();
				ivjLCF1121.setName("LCF1121");
				ivjLCF1121.setAlignment(Label.LEFT);
				ivjLCF1121.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF1121.setText("        di erede o tutore di persona fisica.");
			} catch (java.lang.Throwable ivjExc) {
				ivjLCF1121.setText("        di erede, tutore di persona fisica o garante/terzo datore.");
				handleException(ivjExc);
			}
		}
		return ivjLCF1121;
	}

	private Label getLCF11212() {
		if (ivjLCF11212 == null) {
			try {
				ivjLCF11212 = new java.awt.Label();
				ivjLCF11212.setName("LCF11212");
				ivjLCF11212.setAlignment(Label.CENTER);
				ivjLCF11212.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF11212.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF11212;
	}

	private Label getLCF1122() {
		if (ivjLCF1122 == null) {
			try {
				ivjLCF1122 = new java.awt.Label();
				ivjLCF1122.setName("LCF1122");
				ivjLCF1122.setAlignment(Label.CENTER);
				ivjLCF1122.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF1122.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF1122;
	}

	private Label getLCF12() {
		if (ivjLCF12 == null) {
			try {
				ivjLCF12 = new java.awt.Label();
				ivjLCF12.setName("LCF12");
				ivjLCF12.setAlignment(Label.LEFT);
				ivjLCF12.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF12.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF12;
	}

	private Label getLCF21() {
		if (ivjLCF21 == null) {
			try {
				ivjLCF21 = new java.awt.Label();
				ivjLCF21.setName("LCF21");
				ivjLCF21.setAlignment(Label.LEFT);
				ivjLCF21.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF21.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF21;
	}

	private Label getLCF2a1() {
		if (ivjLCF2a1 == null) {
			try {
				ivjLCF2a1 = new java.awt.Label();
				ivjLCF2a1.setName("LCF2a1");
				ivjLCF2a1.setAlignment(Label.LEFT);
				ivjLCF2a1.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF2a1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF2a1;
	}

	private Label getLCF3() {
		if (ivjLCF3 == null) {
			try {
				ivjLCF3 = new java.awt.Label();
				ivjLCF3.setName("LCF3");
				ivjLCF3.setAlignment(Label.LEFT);
				ivjLCF3.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF3.setText("        Indicare il PINCODE del contribuente (persona fisica, societa', ente, etc.)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF3;
	}

	private Label getLCF3a() {
		if (ivjLCF3a == null) {
			try {
				ivjLCF3a = new java.awt.Label();
				ivjLCF3a.setName("LCF3a");
				ivjLCF3a.setAlignment(Label.LEFT);
				ivjLCF3a.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF3a.setText("        oppure di chi firma la dichiarazione o effettua il versamento in qualita' ");
				ivjLCF3a.setText("        oppure di chi firma il documento o effettua il versamento in qualita' ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF3a;
	}

	/**
	 * LM0 and LM01 head screen C; showMessaggio writes the already-signed notice in LM01.
	 */
	private Label getLM0() {
		if (ivjLM0 == null) {
			try {
				ivjLM0 = new java.awt.Label();
				ivjLM0.setName("LM0");
				ivjLM0.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM0;
	}

	private Label getLM01() {
		if (ivjLM01 == null) {
			try {
				ivjLM01 = new java.awt.Label();
				ivjLM01.setName("LM01");
				ivjLM01.setText("");
				ivjLM01.setFont(new Font("dialog", Font.BOLD, 12));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM01;
	}

	private Label getLM1() {
		if (ivjLM1 == null) {
			try {
				ivjLM1 = new java.awt.Label();
				ivjLM1.setName("LM1");
				ivjLM1.setAlignment(Label.CENTER);
				ivjLM1.setFont(new Font("dialog", Font.BOLD, 12));
				ivjLM1.setText("");
				ivjLM1.setFont(new Font("dialog", Font.BOLD, 12));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM1;
	}

	private Label getLM10() {
		if (ivjLM10 == null) {
			try {
				ivjLM10 = new java.awt.Label();
				ivjLM10.setName("LM10");
				ivjLM10.setText("");
				ivjLM10.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM10;
	}

	private Label getLM101() {
		if (ivjLM101 == null) {
			try {
				ivjLM101 = new java.awt.Label();
				ivjLM101.setName("LM101");
				ivjLM101.setText("");
				ivjLM101.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM101;
	}

	private Label getLM11() {
		if (ivjLM11 == null) {
			try {
				ivjLM11 = new java.awt.Label();
				ivjLM11.setName("LM11");
				ivjLM11.setText("");
				ivjLM11.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM11;
	}

	private Label getLM12() {
		if (ivjLM12 == null) {
			try {
				ivjLM12 = new java.awt.Label();
				ivjLM12.setName("LM12");
				ivjLM12.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM12;
	}

	private Label getLM121() {
		if (ivjLM121 == null) {
			try {
				ivjLM121 = new java.awt.Label();
				ivjLM121.setName("LM121");
				ivjLM121.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLM121.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM121;
	}

	private Label getLM2() {
		if (ivjLM2 == null) {
			try {
				ivjLM2 = new java.awt.Label();
				ivjLM2.setName("LM2");
				ivjLM2.setText("");
				ivjLM2.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM2;
	}

	private Label getLM21() {
		if (ivjLM21 == null) {
			try {
				ivjLM21 = new java.awt.Label();
				ivjLM21.setName("LM21");
				ivjLM21.setText("");
				ivjLM21.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM21;
	}

	private Label getLM3() {
		if (ivjLM3 == null) {
			try {
				ivjLM3 = new java.awt.Label();
				ivjLM3.setName("LM3");
				ivjLM3.setText("");
				ivjLM3.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM3;
	}

	private Label getLM4() {
		if (ivjLM4 == null) {
			try {
				ivjLM4 = new java.awt.Label();
				ivjLM4.setName("LM4");
				ivjLM4.setText("");
				ivjLM4.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM4;
	}

	private Label getLM5() {
		if (ivjLM5 == null) {
			try {
				ivjLM5 = new java.awt.Label();
				ivjLM5.setName("LM5");
				ivjLM5.setText("");
				ivjLM5.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM5;
	}

	private Label getLM6() {
		if (ivjLM6 == null) {
			try {
				ivjLM6 = new java.awt.Label();
				ivjLM6.setName("LM6");
				ivjLM6.setText("");
				ivjLM6.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM6;
	}

	private Label getLM61() {
		if (ivjLM61 == null) {
			try {
				ivjLM61 = new java.awt.Label();
				ivjLM61.setName("LM61");
				ivjLM61.setText("");
				ivjLM61.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM61;
	}

	private Label getLM7() {
		if (ivjLM7 == null) {
			try {
				ivjLM7 = new java.awt.Label();
				ivjLM7.setName("LM7");
				ivjLM7.setText("");
				ivjLM7.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM7;
	}

	private Label getLM71() {
		if (ivjLM71 == null) {
			try {
				ivjLM71 = new java.awt.Label();
				ivjLM71.setName("LM71");
				ivjLM71.setText("");
				ivjLM71.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM71;
	}

	private Label getLM8() {
		if (ivjLM8 == null) {
			try {
				ivjLM8 = new java.awt.Label();
				ivjLM8.setName("LM8");
				ivjLM8.setText("");
				ivjLM8.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM8;
	}

	private Label getLM81() {
		if (ivjLM81 == null) {
			try {
				ivjLM81 = new java.awt.Label();
				ivjLM81.setName("LM81");
				ivjLM81.setText("");
				ivjLM81.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM81;
	}

	private Label getLM9() {
		if (ivjLM9 == null) {
			try {
				ivjLM9 = new java.awt.Label();
				ivjLM9.setName("LM9");
				ivjLM9.setText("");
				ivjLM9.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM9;
	}

	private Label getLM91() {
		if (ivjLM91 == null) {
			try {
				ivjLM91 = new java.awt.Label();
				ivjLM91.setName("LM91");
				ivjLM91.setText("");
				ivjLM91.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM91;
	}

	private Label getLMTitolo() {
		if (ivjLMTitolo == null) {
			try {
				ivjLMTitolo = new java.awt.Label();
				ivjLMTitolo.setName("LMTitolo");
				ivjLMTitolo.setFont(new Font("dialog", Font.BOLD, 14));
				ivjLMTitolo.setAlignment(Label.CENTER);
				ivjLMTitolo.setText("Elenco dei versamenti richiesti");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLMTitolo;
	}

	/**
	 * LOk1, LOk8, LOk9 and LOk11 are the four message rows of DControk11 that showRiepilogo fills
	 * and pulisciRighe clears.
	 */
	private Label getLOk1() {
		if (ivjLOk1 == null) {
			try {
				ivjLOk1 = new java.awt.Label();
				ivjLOk1.setName("LOk1");
				ivjLOk1.setAlignment(Label.LEFT);
				ivjLOk1.setFont(new Font(
                    "dialog",
                    Font.PLAIN,
                    14));
				ivjLOk1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk1;
	}

	private Label getLOk11() {
		if (ivjLOk11 == null) {
			try {
				ivjLOk11 = new java.awt.Label();
				ivjLOk11.setName("LOk11");
				ivjLOk11.setAlignment(Label.LEFT);
				ivjLOk11.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLOk11.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk11;
	}

	private Label getLOk8() {
		if (ivjLOk8 == null) {
			try {
				ivjLOk8 = new java.awt.Label();
				ivjLOk8.setName("LOk8");
				ivjLOk8.setAlignment(Label.LEFT);
				ivjLOk8.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLOk8.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk8;
	}

	private Label getLOk9() {
		if (ivjLOk9 == null) {
			try {
				ivjLOk9 = new java.awt.Label();
				ivjLOk9.setName("LOk9");
				ivjLOk9.setAlignment(Label.LEFT);
				ivjLOk9.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLOk9.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk9;
	}

	private String getNameFileGauge() {
		return nameFileGauge;
	}

	private String getNameFileIn() {
		return nameFileIn;
	}

	private String getNomeFileProposto() {
		return nomeFileProposto;
	}

	private String getNomeFileTitolo() {
		return nomeFileTitolo;
	}

	private Panel getPanel1() {
		// Panel1, Panel11, Panel8 and Panel111 hold the ABI, CAB, account and CIN captions,
		// matching the fields in Panel72, Panel71, Panel731 and Panel7311 row for row.
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(getPanel1FlowLayout());
				getPanel1().add(getLabel22(), getLabel22().getName());
				getPanel1().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	private Panel getPanel10() {
		// Empty CardLayout panel that serves as the right margin of Panel9.
		if (ivjPanel10 == null) {
			try {
				ivjPanel10 = new java.awt.Panel();
				ivjPanel10.setName("Panel10");
				ivjPanel10.setLayout(getPanel10CardLayout());
				getPanel10().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel10;
	}

	private java.awt.CardLayout getPanel10CardLayout() {
		// Layout getters keep no cache and return a new layout on each call; each is called only
		// from its own panel's getter.
		java.awt.CardLayout ivjPanel10CardLayout = null;
		try {
			ivjPanel10CardLayout = new java.awt.CardLayout();
			ivjPanel10CardLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel10CardLayout;
	}

	private Panel getPanel11() {
		if (ivjPanel11 == null) {
			try {
				ivjPanel11 = new java.awt.Panel();
				ivjPanel11.setName("Panel11");
				ivjPanel11.setLayout(getPanel11FlowLayout());
				getPanel11().add(getLabel23(), getLabel23().getName());
				getPanel11().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel11;
	}

	private Panel getPanel111() {
		if (ivjPanel111 == null) {
			try {
				ivjPanel111 = new java.awt.Panel();
				ivjPanel111.setName("Panel111");
				ivjPanel111.setLayout(getPanel111FlowLayout());
				getPanel111().add(getLabel231(), getLabel231().getName());
				getPanel111().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel111;
	}

	private java.awt.FlowLayout getPanel111FlowLayout() {
		java.awt.FlowLayout ivjPanel111FlowLayout = null;
		try {
			ivjPanel111FlowLayout = new java.awt.FlowLayout();
			ivjPanel111FlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel111FlowLayout;
	}

	private java.awt.FlowLayout getPanel11FlowLayout() {
		java.awt.FlowLayout ivjPanel11FlowLayout = null;
		try {
			ivjPanel11FlowLayout = new java.awt.FlowLayout();
			ivjPanel11FlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel11FlowLayout;
	}

	private Panel getPanel12() {
		// Centre of the first screen: the PIN field row above the document-type caption and
		// Choice.
		if (ivjPanel12 == null) {
			try {
				ivjPanel12 = new java.awt.Panel();
				ivjPanel12.setName("Panel12");
				ivjPanel12.setLayout(getPanel12GridLayout());
				ivjPanel12.setBackground(Color.lightGray);
				getPanel12().add(getPPin(), getPPin().getName());
				getPanel12().add(getPanel52(), getPanel52().getName());
				getPanel12().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel12;
	}

	private Panel getPanel121() {
		// Body of Dialog2: the balance list with its instructions above, the caption and field
		// columns below.
		if (ivjPanel121 == null) {
			try {
				ivjPanel121 = new java.awt.Panel();
				ivjPanel121.setName("Panel121");
				ivjPanel121.setLayout(getPanel121GridLayout());
				ivjPanel121.setBackground(Color.lightGray);
				getPanel121().add(getPanel53(), getPanel53().getName());
				getPanel121().add(getPanel41(), getPanel41().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel121;
	}

	private java.awt.GridLayout getPanel121GridLayout() {
		java.awt.GridLayout ivjPanel121GridLayout = null;
		try {
			ivjPanel121GridLayout = new java.awt.GridLayout();
			ivjPanel121GridLayout.setRows(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel121GridLayout;
	}

	private Panel getPanel122() {
		// Initial row order of screen B; controlloDatiInput removes the four children and adds
		// them back in an order that depends on the type.
		if (ivjPanel122 == null) {
			try {
				ivjPanel122 = new java.awt.Panel();
				ivjPanel122.setName("Panel122");
				ivjPanel122.setLayout(getPanel122GridLayout());
				ivjPanel122.setBackground(Color.lightGray);
				getPanel122().add(getPanel54(), getPanel54().getName());
				getPanel122().add(getPCF11(), getPCF11().getName());
				getPanel122().add(getPanel42(), getPanel42().getName());
				getPanel122().add(getPCF21(), getPCF21().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel122;
	}

	private java.awt.GridLayout getPanel122GridLayout() {
		java.awt.GridLayout ivjPanel122GridLayout = null;
		try {
			ivjPanel122GridLayout = new java.awt.GridLayout(4,1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel122GridLayout;
	}

	private java.awt.GridLayout getPanel12GridLayout() {
		java.awt.GridLayout ivjPanel12GridLayout = null;
		try {
			ivjPanel12GridLayout = new java.awt.GridLayout(2,1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel12GridLayout;
	}

	private Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new java.awt.Panel();
				ivjPanel13.setName("Panel13");
				ivjPanel13.setLayout(getPanel13GridLayout());
				getPanel13().add(getLabel2(), getLabel2().getName());
				getPanel13().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel13;
	}

	private java.awt.GridLayout getPanel13GridLayout() {
		java.awt.GridLayout ivjPanel13GridLayout = null;
		try {
			ivjPanel13GridLayout = new java.awt.GridLayout(1,1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel13GridLayout;
	}

	private Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new java.awt.Panel();
				ivjPanel14.setName("Panel14");
				ivjPanel14.setLayout(getPanel14FlowLayout());
				getPanel14().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel14;
	}

	private java.awt.FlowLayout getPanel14FlowLayout() {
		java.awt.FlowLayout ivjPanel14FlowLayout = null;
		try {
			ivjPanel14FlowLayout = new java.awt.FlowLayout();
			ivjPanel14FlowLayout.setHgap(20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel14FlowLayout;
	}

	private Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new java.awt.Panel();
				ivjPanel15.setName("Panel15");
				ivjPanel15.setLayout(new BorderLayout());
				getPanel15().add(getPanel51(), "Center");
				getPanel15().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel15;
	}

	/**
	 * Return the Panel16 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel16() {
		// North of the first screen: five rows of instructions about the PIN.
		if (ivjPanel16 == null) {
			try {
				ivjPanel16 = new Panel();
				ivjPanel16.setName("Panel16");
				ivjPanel16.setLayout(getPanel16GridLayout());
				getPanel16().add(getLCF1122(), getLCF1122().getName());
				getPanel16().add(getLCF3(), getLCF3().getName());
				getPanel16().add(getLCF3a(), getLCF3a().getName());
				getPanel16().add(getLCF1121(), getLCF1121().getName());
				getPanel16().add(getLCF11212(), getLCF11212().getName());
				getPanel16().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				// If anything after the new Panel() fails, the partly built panel stays cached. Later
				// calls return it as it is and never retry construction.
				handleException(ivjExc);
			}
		}
		return ivjPanel16;
	}

	/**
	 * Return the Panel16GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel16GridLayout() {
		GridLayout ivjPanel16GridLayout = null;
		try {
			/* Create part */
			ivjPanel16GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel16GridLayout;
	}

	/**
	 * Return the Panel17 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel17() {
		if (ivjPanel17 == null) {
			try {
				ivjPanel17 = new Panel();
				ivjPanel17.setName("Panel17");
				ivjPanel17.setLayout(getPanel17FlowLayout());
				getPanel17().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel17;
	}

	/**
	 * Return the Panel17FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel17FlowLayout() {
		FlowLayout ivjPanel17FlowLayout = null;
		try {
			/* Create part */
			ivjPanel17FlowLayout = new FlowLayout();
			ivjPanel17FlowLayout.setHgap(20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel17FlowLayout;
	}

	/**
	 * Return the Panel18 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel18() {
		if (ivjPanel18 == null) {
			try {
				ivjPanel18 = new Panel();
				ivjPanel18.setName("Panel18");
				// Choice1 takes this 14-point font only if it has no font set on itself.
				ivjPanel18.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjPanel18.setLayout(getPanel18FlowLayout());
				ivjPanel18.add(getChoice1());
				getPanel18().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel18;
	}

	/**
	 * Return the Panel18FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel18FlowLayout() {
		FlowLayout ivjPanel18FlowLayout = null;
		try {
			/* Create part */
			ivjPanel18FlowLayout = new FlowLayout();
			ivjPanel18FlowLayout.setVgap(0);
			ivjPanel18FlowLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel18FlowLayout;
	}

	/**
	 * Return the Panel19 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel19() {
		// Balance text of the bank recap between empty side margins.
		if (ivjPanel19 == null) {
			try {
				ivjPanel19 = new Panel();
				ivjPanel19.setName("Panel19");
				ivjPanel19.setLayout(new BorderLayout());
				getPanel19().add(getTextArea3(), "Center");
				getPanel19().add(getPanel20(), "West");
				getPanel19().add(getPanel24(), "East");
				getPanel19().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel19;
	}

	/**
	 * Return the Panel1FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel1FlowLayout() {
		FlowLayout ivjPanel1FlowLayout = null;
		try {
			/* Create part */
			ivjPanel1FlowLayout = new FlowLayout();
			ivjPanel1FlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel1FlowLayout;
	}

	/**
	 * Return the Panel2 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel2() {
		// Buttons of the first screen, right-aligned: Help, spacer, Avanti and Annulla.
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(getPanel2FlowLayout());
				ivjPanel2.setBackground(Color.lightGray);
				getPanel2().add(getBHelp(), getBHelp().getName());
				getPanel2().add(getLabel121(), getLabel121().getName());
				getPanel2().add(getButton1(), getButton1().getName());
				getPanel2().add(getButton2(), getButton2().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}

	/**
	 * Return the Panel20 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel20() {
		if (ivjPanel20 == null) {
			try {
				ivjPanel20 = new Panel();
				ivjPanel20.setName("Panel20");
				ivjPanel20.setLayout(getPanel20FlowLayout());
				getPanel20().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel20;
	}

	/**
	 * Return the Panel20FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel20FlowLayout() {
		FlowLayout ivjPanel20FlowLayout = null;
		try {
			/* Create part */
			ivjPanel20FlowLayout = new FlowLayout();
			ivjPanel20FlowLayout.setHgap(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel20FlowLayout;
	}

	/**
	 * Return the Panel21 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel21() {
		// Buttons of screen C: Help, spacer, Avanti and Annulla.
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new Panel();
				ivjPanel21.setName("Panel21");
				ivjPanel21.setLayout(getPanel21FlowLayout());
				ivjPanel21.setBackground(Color.lightGray);
				getPanel21().add(getBHelp1(), getBHelp1().getName());
				getPanel21().add(getLabel1211(), getLabel1211().getName());
				getPanel21().add(getButton11(), getButton11().getName());
				getPanel21().add(getButton21(), getButton21().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel21;
	}

	/**
	 * Return the Panel211 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel211() {
		// Buttons of the bank recap: Help, spacer, Dettagli, Avanti and Annulla.
		if (ivjPanel211 == null) {
			try {
				ivjPanel211 = new Panel();
				ivjPanel211.setName("Panel211");
				ivjPanel211.setLayout(getPanel211FlowLayout());
				ivjPanel211.setBackground(Color.lightGray);
				getPanel211().add(getBHelp11(), getBHelp11().getName());
				getPanel211().add(getLabel12111(), getLabel12111().getName());
				getPanel211().add(getButton1121(), getButton1121().getName());
				getPanel211().add(getButton112(), getButton112().getName());
				getPanel211().add(getButton211(), getButton211().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel211;
	}

	/**
	 * Return the Panel211FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel211FlowLayout() {
		FlowLayout ivjPanel211FlowLayout = null;
		try {
			/* Create part */
			ivjPanel211FlowLayout = new FlowLayout();
			ivjPanel211FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel211FlowLayout;
	}

	/**
	 * Return the Panel21FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel21FlowLayout() {
		FlowLayout ivjPanel21FlowLayout = null;
		try {
			/* Create part */
			ivjPanel21FlowLayout = new FlowLayout();
			ivjPanel21FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel21FlowLayout;
	}

	/**
	 * Return the Panel22 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel22() {
		// Buttons of the bank-data dialog: Help, spacer, Avanti and Annulla.
		if (ivjPanel22 == null) {
			try {
				ivjPanel22 = new Panel();
				ivjPanel22.setName("Panel22");
				ivjPanel22.setLayout(getPanel22FlowLayout());
				ivjPanel22.setBackground(Color.lightGray);
				getPanel22().add(getBHelp2(), getBHelp2().getName());
				getPanel22().add(getLabel1212(), getLabel1212().getName());
				getPanel22().add(getButton12(), getButton12().getName());
				getPanel22().add(getButton22(), getButton22().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel22;
	}

	/**
	 * Return the Panel22FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel22FlowLayout() {
		FlowLayout ivjPanel22FlowLayout = null;
		try {
			/* Create part */
			ivjPanel22FlowLayout = new FlowLayout();
			ivjPanel22FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel22FlowLayout;
	}

	/**
	 * Return the Panel23 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel23() {
		// Buttons of screen B: Help, spacer, Avanti and Annulla.
		if (ivjPanel23 == null) {
			try {
				ivjPanel23 = new Panel();
				ivjPanel23.setName("Panel23");
				ivjPanel23.setLayout(getPanel23FlowLayout());
				ivjPanel23.setBackground(Color.lightGray);
				getPanel23().add(getBHelp3(), getBHelp3().getName());
				getPanel23().add(getLabel1213(), getLabel1213().getName());
				getPanel23().add(getButton13(), getButton13().getName());
				getPanel23().add(getButton23(), getButton23().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel23;
	}

	/**
	 * Return the Panel23FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel23FlowLayout() {
		FlowLayout ivjPanel23FlowLayout = null;
		try {
			/* Create part */
			ivjPanel23FlowLayout = new FlowLayout();
			ivjPanel23FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel23FlowLayout;
	}

	/**
	 * Return the Panel24 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel24() {
		if (ivjPanel24 == null) {
			try {
				ivjPanel24 = new Panel();
				ivjPanel24.setName("Panel24");
				ivjPanel24.setLayout(getPanel24FlowLayout());
				getPanel24().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel24;
	}

	/**
	 * Return the Panel24FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel24FlowLayout() {
		FlowLayout ivjPanel24FlowLayout = null;
		try {
			/* Create part */
			ivjPanel24FlowLayout = new FlowLayout();
			ivjPanel24FlowLayout.setHgap(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel24FlowLayout;
	}

	/**
	 * Return the Panel25 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel25() {
		// Top of the bank recap: an empty spacer, the tax code caption, the tax code value and the
		// list title.
		if (ivjPanel25 == null) {
			try {
				ivjPanel25 = new Panel();
				ivjPanel25.setName("Panel25");
				ivjPanel25.setLayout(getPanel25GridLayout());
				getPanel25().add(getPanel28(), getPanel28().getName());
				getPanel25().add(getLM12(), getLM12().getName());
				getPanel25().add(getLM21(), getLM21().getName());
				getPanel25().add(getLMTitolo(), getLMTitolo().getName());
				getPanel25().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel25;
	}

	/**
	 * Return the Panel25GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel25GridLayout() {
		GridLayout ivjPanel25GridLayout = null;
		try {
			/* Create part */
			ivjPanel25GridLayout = new GridLayout(4, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel25GridLayout;
	}

	/**
	 * Return the Panel26 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel26() {
		if (ivjPanel26 == null) {
			try {
				ivjPanel26 = new Panel();
				ivjPanel26.setName("Panel26");
				ivjPanel26.setLayout(new BorderLayout());
				getPanel26().add(getPanel19(), "Center");
				getPanel26().add(getPanel29(), "South");
				getPanel26().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel26;
	}

	/**
	 * Return the Panel27 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel27() {
		// The four bank-data rows and the closing instruction of the recap.
		if (ivjPanel27 == null) {
			try {
				ivjPanel27 = new Panel();
				ivjPanel27.setName("Panel27");
				ivjPanel27.setLayout(getPanel27GridLayout());
				getPanel27().add(getLM71(), getLM71().getName());
				getPanel27().add(getLM81(), getLM81().getName());
				getPanel27().add(getLM91(), getLM91().getName());
				getPanel27().add(getLM101(), getLM101().getName());
				getPanel27().add(getLM121(), getLM121().getName());
				getPanel27().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel27;
	}

	/**
	 * Return the Panel27GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel27GridLayout() {
		GridLayout ivjPanel27GridLayout = null;
		try {
			/* Create part */
			ivjPanel27GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel27GridLayout;
	}

	/**
	 * Return the Panel28 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel28() {
		// Empty spacer with no layout manager.
		if (ivjPanel28 == null) {
			try {
				ivjPanel28 = new Panel();
				ivjPanel28.setName("Panel28");
				ivjPanel28.setLayout(null);
				getPanel28().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel28;
	}

	/**
	 * Return the Panel29 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel29() {
		if (ivjPanel29 == null) {
			try {
				ivjPanel29 = new Panel();
				ivjPanel29.setName("Panel29");
				ivjPanel29.setLayout(getPanel29GridLayout());
				getPanel29().add(getLM61(), getLM61().getName());
				getPanel29().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel29;
	}

	/**
	 * Return the Panel29GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel29GridLayout() {
		GridLayout ivjPanel29GridLayout = null;
		try {
			/* Create part */
			ivjPanel29GridLayout = new GridLayout();
			ivjPanel29GridLayout.setColumns(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel29GridLayout;
	}

	/**
	 * Return the Panel2FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel2FlowLayout() {
		FlowLayout ivjPanel2FlowLayout = null;
		try {
			/* Create part */
			ivjPanel2FlowLayout = new FlowLayout();
			ivjPanel2FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel2FlowLayout;
	}

	/**
	 * Return the Panel3 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel3() {
		// Field column of the bank form with ABI, CAB, account and CIN; GridLayout(5, 1) leaves
		// the fifth row empty, as Panel6 does beside it.
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(getPanel3GridLayout());
				getPanel3().add(getPanel72(), getPanel72().getName());
				getPanel3().add(getPanel71(), getPanel71().getName());
				getPanel3().add(getPanel731(), getPanel731().getName());
				getPanel3().add(getPanel7311(), getPanel7311().getName());
				getPanel3().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}

	/**
	 * Return the Panel3GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel3GridLayout() {
		GridLayout ivjPanel3GridLayout = null;
		try {
			/* Create part */
			ivjPanel3GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel3GridLayout;
	}

	/**
	 * Return the Panel4 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel4() {
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new Panel();
				ivjPanel4.setName("Panel4");
				ivjPanel4.setLayout(getPanel4GridLayout());
				getPanel4().add(getLabel4(), getLabel4().getName());
				getPanel4().add(getLabel3(), getLabel3().getName());
				getPanel4().add(getLabel52(), getLabel52().getName());
				getPanel4().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}

	/**
	 * Return the Panel41 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel41() {
		// GridLayout(1, 2) puts the caption column (Panel6) to the left of the field column
		// (Panel3).
		if (ivjPanel41 == null) {
			try {
				ivjPanel41 = new Panel();
				ivjPanel41.setName("Panel41");
				ivjPanel41.setLayout(getPanel41GridLayout());
				getPanel41().add(getPanel6(), getPanel6().getName());
				getPanel41().add(getPanel3(), getPanel3().getName());
				getPanel41().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel41;
	}

	/**
	 * Return the Panel411 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel411() {
		// Bottom of DControk11: Help, spacer, Visualizza, Continua and Annulla.
		if (ivjPanel411 == null) {
			try {
				ivjPanel411 = new Panel();
				ivjPanel411.setName("Panel411");
				ivjPanel411.setLayout(getPanel411FlowLayout());
				ivjPanel411.setBackground(Color.lightGray);
				getPanel411().add(getBHelp111(), getBHelp111().getName());
				getPanel411().add(getLabel12121(), getLabel12121().getName());
				getPanel411().add(getBChiudi11(), getBChiudi11().getName());
				getPanel411().add(getBChiudi111(), getBChiudi111().getName());
				getPanel411().add(getButton111(), getButton111().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel411;
	}

	/**
	 * Return the Panel411FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel411FlowLayout() {
		FlowLayout ivjPanel411FlowLayout = null;
		try {
			/* Create part */
			ivjPanel411FlowLayout = new FlowLayout();
			ivjPanel411FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel411FlowLayout;
	}

	/**
	 * Return the Panel41GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel41GridLayout() {
		GridLayout ivjPanel41GridLayout = null;
		try {
			/* Create part */
			ivjPanel41GridLayout = new GridLayout(1, 2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel41GridLayout;
	}

	/**
	 * Return the Panel42 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel42() {
		if (ivjPanel42 == null) {
			try {
				ivjPanel42 = new Panel();
				ivjPanel42.setName("Panel42");
				ivjPanel42.setLayout(getPanel42GridLayout());
				getPanel42().add(getLCF21(), getLCF21().getName());
				getPanel42().add(getLCF2a1(), getLCF2a1().getName());
				getPanel42().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel42;
	}

	/**
	 * Return the Panel42GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel42GridLayout() {
		GridLayout ivjPanel42GridLayout = null;
		try {
			/* Create part */
			ivjPanel42GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel42GridLayout;
	}

	/**
	 * Return the Panel4GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel4GridLayout() {
		GridLayout ivjPanel4GridLayout = null;
		try {
			/* Create part */
			ivjPanel4GridLayout = new GridLayout();
			ivjPanel4GridLayout.setRows(3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel4GridLayout;
	}

	/**
	 * Return the Panel5 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel5() {
		if (ivjPanel5 == null) {
			try {
				ivjPanel5 = new Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(new BorderLayout());
				getPanel5().add(getLabel1(), "North");
				getPanel5().add(getPanel7(), "Center");
				getPanel5().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel5;
	}

	/**
	 * Return the Panel51 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel51() {
		// Four message rows of DControk11 in GridLayout(4, 1).
		if (ivjPanel51 == null) {
			try {
				ivjPanel51 = new Panel();
				ivjPanel51.setName("Panel51");
				ivjPanel51.setLayout(getPanel51GridLayout());
				ivjPanel51.setBackground(Color.lightGray);
				getPanel51().add(getLOk1(), getLOk1().getName());
				getPanel51().add(getLOk8(), getLOk8().getName());
				getPanel51().add(getLOk9(), getLOk9().getName());
				getPanel51().add(getLOk11(), getLOk11().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel51;
	}

	/**
	 * Return the Panel51GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel51GridLayout() {
		GridLayout ivjPanel51GridLayout = null;
		try {
			/* Create part */
			ivjPanel51GridLayout = new GridLayout(4, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel51GridLayout;
	}

	/**
	 * Return the Panel52 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel52() {
		if (ivjPanel52 == null) {
			// Document-type caption above the Choice on the first screen.
			try {
				ivjPanel52 = new Panel();
				ivjPanel52.setName("Panel52");
				ivjPanel52.setLayout(getPanel52GridLayout());
				getPanel52().add(getLCF11(), getLCF11().getName());
				getPanel52().add(getPanel18(), getPanel18().getName());
				getPanel52().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel52;
	}

	/**
	 * Return the Panel52GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel52GridLayout() {
		GridLayout ivjPanel52GridLayout = null;
		try {
			/* Create part */
			ivjPanel52GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel52GridLayout;
	}

	/**
	 * Return the Panel53 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel53() {
		if (ivjPanel53 == null) {
			try {
				ivjPanel53 = new Panel();
				ivjPanel53.setName("Panel53");
				ivjPanel53.setLayout(getPanel53GridLayout());
				getPanel53().add(getPanel5(), getPanel5().getName());
				getPanel53().add(getPanel4(), getPanel4().getName());
				getPanel53().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel53;
	}

	/**
	 * Return the Panel53GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel53GridLayout() {
		GridLayout ivjPanel53GridLayout = null;
		try {
			/* Create part */
			ivjPanel53GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel53GridLayout;
	}

	/**
	 * Return the Panel54 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel54() {
		// Top two rows of screen B: a blank line and the first tax code caption.
		if (ivjPanel54 == null) {
			try {
				ivjPanel54 = new Panel();
				ivjPanel54.setName("Panel54");
				ivjPanel54.setLayout(getPanel54GridLayout());
				getPanel54().add(getLabel11(), getLabel11().getName());
				getPanel54().add(getLCF12(), getLCF12().getName());
				getPanel54().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel54;
	}

	/**
	 * Return the Panel54GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel54GridLayout() {
		GridLayout ivjPanel54GridLayout = null;
		try {
			/* Create part */
			ivjPanel54GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel54GridLayout;
	}

	/**
	 * Return the Panel6 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel6() {
		if (ivjPanel6 == null) {
			try {
				ivjPanel6 = new Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(getPanel6GridLayout());
				getPanel6().add(getPanel1(), getPanel1().getName());
				getPanel6().add(getPanel11(), getPanel11().getName());
				getPanel6().add(getPanel8(), getPanel8().getName());
				getPanel6().add(getPanel111(), getPanel111().getName());
				getPanel6().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel6;
	}

	/**
	 * Return the Panel6GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel6GridLayout() {
		GridLayout ivjPanel6GridLayout = null;
		try {
			/* Create part */
			ivjPanel6GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel6GridLayout;
	}

	/**
	 * Return the Panel7 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel7() {
		// Balance text area of Dialog2 between empty margin panels.
		if (ivjPanel7 == null) {
			try {
				ivjPanel7 = new Panel();
				ivjPanel7.setName("Panel7");
				ivjPanel7.setLayout(new BorderLayout());
				getPanel7().add(getTextArea2(), "Center");
				getPanel7().add(getPanel14(), "East");
				getPanel7().add(getPanel17(), "West");
				getPanel7().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7;
	}

  /**
  * Return the Panel71 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel71() {
	if (ivjPanel71 == null) {
	  try {
		ivjPanel71 = new Panel();
		ivjPanel71.setName("Panel71");
		ivjPanel71.setLayout(getPanel71FlowLayout());
		getPanel71().add(getTCab(), getTCab().getName());
		getPanel71().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel71;
  }

  /**
  * Return the Panel71FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel71FlowLayout() {
	java.awt.FlowLayout ivjPanel71FlowLayout = null;
	try {
	  ivjPanel71FlowLayout = new java.awt.FlowLayout();
	  ivjPanel71FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel71FlowLayout;
  }

  /**
  * Return the Panel72 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel72() {
	if (ivjPanel72 == null) {
	  try {
		ivjPanel72 = new Panel();
		ivjPanel72.setName("Panel72");
		ivjPanel72.setLayout(getPanel72FlowLayout());
		getPanel72().add(getTAbi(), getTAbi().getName());
		getPanel72().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel72;
  }

  /**
  * Return the Panel72FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel72FlowLayout() {
	java.awt.FlowLayout ivjPanel72FlowLayout = null;
	try {
	  ivjPanel72FlowLayout = new java.awt.FlowLayout();
	  ivjPanel72FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel72FlowLayout;
  }

  /**
  * Return the Panel731 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel731() {
	if (ivjPanel731 == null) {
	  try {
		ivjPanel731 = new Panel();
		ivjPanel731.setName("Panel731");
		ivjPanel731.setLayout(getPanel731FlowLayout());
		getPanel731().add(getTConto1(), getTConto1().getName());
		getPanel731().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel731;
  }

  /**
  * Return the Panel7311 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel7311() {
	if (ivjPanel7311 == null) {
	  try {
		ivjPanel7311 = new Panel();
		ivjPanel7311.setName("Panel7311");
		ivjPanel7311.setLayout(getPanel7311FlowLayout());
		getPanel7311().add(getTCin1(), getTCin1().getName());
		getPanel7311().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel7311;
  }

  /**
  * Return the Panel7311FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel7311FlowLayout() {
	java.awt.FlowLayout ivjPanel7311FlowLayout = null;
	try {
	  ivjPanel7311FlowLayout = new java.awt.FlowLayout();
	  ivjPanel7311FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel7311FlowLayout;
  }

  /**
  * Return the Panel731FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel731FlowLayout() {
	java.awt.FlowLayout ivjPanel731FlowLayout = null;
	try {
	  ivjPanel731FlowLayout = new java.awt.FlowLayout();
	  ivjPanel731FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel731FlowLayout;
  }

  /**
  * Return the Panel8 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel8() {
	if (ivjPanel8 == null) {
	  try {
		ivjPanel8 = new Panel();
		ivjPanel8.setName("Panel8");
		ivjPanel8.setLayout(getPanel8FlowLayout());
		getPanel8().add(getLabel24(), getLabel24().getName());
		getPanel8().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel8;
  }

  /**
  * Return the Panel8FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel8FlowLayout() {
	java.awt.FlowLayout ivjPanel8FlowLayout = null;
	try {
	  ivjPanel8FlowLayout = new java.awt.FlowLayout();
	  ivjPanel8FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel8FlowLayout;
  }

  /**
  * Return the Panel9 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel9() {
	// Top of DControk11: Label2 heading above, the icon to the left, the result text in the centre
	// and an empty margin to the right.
	if (ivjPanel9 == null) {
	  try {
		ivjPanel9 = new Panel();
		ivjPanel9.setName("Panel9");
		ivjPanel9.setLayout(getPanel9BorderLayout());
		getPanel9().add(getTextArea1(), "Center");
		getPanel9().add(getImg11(), "West");
		getPanel9().add(getPanel10(), "East");
		getPanel9().add(getPanel13(), "North");
		getPanel9().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel9;
  }

  /**
  * Return the Panel9BorderLayout property value.
  * @return java.awt.BorderLayout
  */
  private java.awt.BorderLayout getPanel9BorderLayout() {
	java.awt.BorderLayout ivjPanel9BorderLayout = null;
	try {
	  ivjPanel9BorderLayout = new java.awt.BorderLayout();
	  ivjPanel9BorderLayout.setVgap(0);
	  ivjPanel9BorderLayout.setHgap(0);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel9BorderLayout;
  }

  /**
  * Getter path del file in input.
  *
  * @return    Path del file in input
  *
  */
  private String getPathFileIn() {
	return pathFileIn;
  }

  /**
  * Return the PCF11 property value.
  * @return java.awt.Panel
  */
  private Panel getPCF11() {
	if (ivjPCF11 == null) {
	  try {
		ivjPCF11 = new Panel();
		ivjPCF11.setName("PCF11");
		ivjPCF11.setLayout(new java.awt.FlowLayout());
		ivjPCF11.setBackground(Color.lightGray);
		getPCF11().add(getTCF11(), getTCF11().getName());
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPCF11;
  }

  /**
  * Return the PCF21 property value.
  * @return java.awt.Panel
  */
  private Panel getPCF21() {
	if (ivjPCF21 == null) {
	  try {
		ivjPCF21 = new Panel();
		ivjPCF21.setName("PCF21");
		ivjPCF21.setLayout(new java.awt.FlowLayout());
		ivjPCF21.setBackground(Color.lightGray);
		getPCF21().add(getTCF21(), getTCF21().getName());
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPCF21;
  }

  /**
  * Return the PPin property value.
  * @return java.awt.Panel
  */
  private Panel getPPin() {
	if (ivjPPin == null) {
	  try {
		ivjPPin = new Panel();
		ivjPPin.setName("PPin");
		ivjPPin.setLayout(new FlowLayout());
		ivjPPin.setBackground(Color.lightGray);
		getPPin().add(getTPin(), getTPin().getName());
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPPin;
  }

  /**
  * Return the SeqEsito11 property value.
  * @return SeqEsito1
  */
  private SeqEsito1 getSeqEsito11() {
	if (ivjSeqEsito11 == null) {
	  try {
		ivjSeqEsito11 = new SeqEsito1(new Frame());
		ivjSeqEsito11.setName("SeqEsito11");

		ivjSeqEsito11 = new SeqEsito1((Frame)getParent());
		ivjSeqEsito11.setName("SeqEsito11");

		ivjSeqEsito11.setModal(true);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjSeqEsito11;
  }

  /**
  * Return the TAbi property value.
  * @return java.awt.TextField
  */
  private TextField getTAbi() {
	// ValidaLunghezza is attached with 5 here, as for CAB; the account uses 12, the CIN 1, the tax
	// codes 16 and the PIN 10, the same lengths the validators check.
	if (ivjTAbi == null) {
	  try {
		ivjTAbi = new TextField();
		ivjTAbi.setName("TAbi");
		ivjTAbi.setBackground(Color.white);
		ivjTAbi.setForeground(Color.black);
		ivjTAbi.setColumns(10);
		ivjTAbi.setFont(new Font("monospaced", Font.PLAIN, 16));
		ivjTAbi.setSelectionEnd(0);
		ivjTAbi.setSelectionStart(0);
		ivjTAbi.addTextListener(new ValidaLunghezza(5));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTAbi;
  }

  /**
  * Return the TCab property value.
  * @return java.awt.TextField
  */
  private TextField getTCab() {
	if (ivjTCab == null) {
	  try {
		ivjTCab = new TextField();
		ivjTCab.setName("TCab");
		ivjTCab.setBackground(Color.white);
		ivjTCab.setForeground(Color.black);
		ivjTCab.setColumns(10);
		ivjTCab.setFont(new Font("monospaced", Font.PLAIN, 16));
		ivjTCab.setSelectionEnd(0);
		ivjTCab.setSelectionStart(0);
		ivjTCab.addTextListener(new ValidaLunghezza(5));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCab;
  }

  /**
  * Return the TCF11 property value.
  * @return java.awt.TextField
  */
  private TextField getTCF11() {
	if (ivjTCF11 == null) {
	  try {
		ivjTCF11 = new TextField();
		ivjTCF11.setName("TCF11");
		ivjTCF11.setBackground(Color.white);
		ivjTCF11.setForeground(Color.black);
		ivjTCF11.setColumns(20);
		ivjTCF11.setFont(new Font("monospaced", Font.PLAIN, 16));
		ivjTCF11.setSelectionEnd(0);
		ivjTCF11.setSelectionStart(0);
		ivjTCF11.addTextListener(new ValidaLunghezza(16));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCF11;
  }

  /**
  * Return the TCF21 property value.
  * @return java.awt.TextField
  */
  private TextField getTCF21() {
	if (ivjTCF21 == null) {
	  try {
		ivjTCF21 = new TextField();
		ivjTCF21.setName("TCF21");
		ivjTCF21.setBackground(Color.white);
		ivjTCF21.setForeground(Color.black);
		ivjTCF21.setColumns(20);
		ivjTCF21.setFont(new Font("monospaced", Font.PLAIN, 16));
		ivjTCF21.setSelectionEnd(0);
		ivjTCF21.setSelectionStart(0);
		ivjTCF21.addTextListener(new ValidaLunghezza(16));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCF21;
  }

  /**
  * Return the TCin1 property value.
  * @return java.awt.TextField
  */
  private TextField getTCin1() {
	if (ivjTCin1 == null) {
	  try {
		ivjTCin1 = new TextField();
		ivjTCin1.setName("TCin1");
		ivjTCin1.setBackground(Color.white);
		ivjTCin1.setForeground(Color.black);
		ivjTCin1.setColumns(3);
		ivjTCin1.setFont(new Font("monospaced", Font.PLAIN, 16));
		ivjTCin1.setSelectionEnd(0);
		ivjTCin1.setSelectionStart(0);
		ivjTCin1.addTextListener(new ValidaLunghezza(1));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCin1;
  }

  /**
  * Return the TConto1 property value.
  * @return java.awt.TextField
  */
  private TextField getTConto1() {
	if (ivjTConto1 == null) {
	  try {
		ivjTConto1 = new TextField();
		ivjTConto1.setName("TConto1");
		ivjTConto1.setBackground(Color.white);
		ivjTConto1.setForeground(Color.black);
		ivjTConto1.setColumns(20);
		ivjTConto1.setFont(new Font("monospaced", Font.PLAIN, 16));
		ivjTConto1.setSelectionEnd(0);
		ivjTConto1.setSelectionStart(0);
		ivjTConto1.addTextListener(new ValidaLunghezza(12));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTConto1;
  }

  /**
  * Return the TextArea1 property value.
  * @return java.awt.TextArea
  */
  private TextArea getTextArea1() {
	// Read-only monospaced area where showRiepilogo writes the control summary.
	if (ivjTextArea1 == null) {
	  try {
		ivjTextArea1 = new TextArea();
		ivjTextArea1.setName("TextArea1");
		ivjTextArea1.setBackground(Color.lightGray);
		ivjTextArea1.setColumns(50);
		ivjTextArea1.setRows(9);
		ivjTextArea1.setFont(new java.awt.Font("monospaced", java.awt.Font.BOLD, 12));
		ivjTextArea1.setEditable(false);
		ivjTextArea1.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTextArea1;
  }

  /**
  * Return the TextArea2 property value.
  * @return java.awt.TextArea
  */
  private TextArea getTextArea2() {
	if (ivjTextArea2 == null) {
	  try {
		ivjTextArea2 = new TextArea();
		ivjTextArea2.setName("TextArea2");
		ivjTextArea2.setBackground(Color.white);
		ivjTextArea2.setRows(0);
		ivjTextArea2.setEditable(false);
		ivjTextArea2.setEnabled(true);
		ivjTextArea2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTextArea2;
  }

  /**
  * Return the TextArea3 property value.
  * @return java.awt.TextArea
  */
  private TextArea getTextArea3() {
	if (ivjTextArea3 == null) {
	  try {
		ivjTextArea3 = new TextArea();
		ivjTextArea3.setName("TextArea3");
		ivjTextArea3.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		ivjTextArea3.setBackground(Color.white);
		ivjTextArea3.setEditable(false);
		ivjTextArea3.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTextArea3;
  }

  /**
  * Getter del tipo di controllo.
  *
  * @return     tipo di controllo impostato
  *
  */
  private boolean getTipoControllo() {
	return tipoControllo;
  }

  /**
  * Return the TPin property value.
  * @return java.awt.TextField
  */
  private TextField getTPin() {
	// The echo character hides the PIN as it is typed.
	if (ivjTPin == null) {
	  try {
		ivjTPin = new TextField();
		ivjTPin.setName("TPin");
		ivjTPin.setBackground(Color.white);
		ivjTPin.setForeground(Color.black);
		ivjTPin.setColumns(15);
		ivjTPin.setFont(new Font("monospaced", Font.PLAIN, 16));
		ivjTPin.setSelectionEnd(0);
		ivjTPin.setSelectionStart(0);
		ivjTPin.setEchoChar('*');
		ivjTPin.addTextListener(new ValidaLunghezza(10));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTPin;
  }

  /**
  * Called whenever the part throws an exception.
  *
  * @param newException java.lang.Throwable
  */
  private void handleException(Throwable newException) {}

  /**
  * Help.
  *
  */
  public void help() {
	String sFile = "";
	// Every help button opens help/prepara1.html under user.dir.
	sFile = "help"+FS+"prepara1.html";
	Help.visualizza(System.getProperty("user.dir")+FS+sFile);
  }

  /**
  * Data dell'ultimo aggiornamento del file.
  *
  * @param     File da autenticare
  * @return    Data e ora di aggiornamento
  *
  */
  private String impostaData(String FileIn) {
	// On Windows the JVM default time zone is changed to Europe/Rome for the whole process before
	// formatting. The result is the last-modified time as dd/MM/yyyy HH:mm; a missing file has
	// lastModified 0, so the epoch time is shown.
	if (System.getProperty("os.name").startsWith("Win"))
	  TimeZone.setDefault( TimeZone.getTimeZone("Europe/Rome") );
	// Lettura degli attributi
	File f1 = new File( FileIn );
	Date d1 = new Date( f1.lastModified() );
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	return sdf.format( d1 );
  }

  /**
  * Recupera i dati da inviare al server.
  *
  * @return     Dati da inviare
  *
  */
  private String impostaDati() {
	LogError.getLogError().debug("Autentica - impostaDati: inizio ");

	// Builds the signing header data: the record A tax code padded to 16 characters, "FOL", then
	// the first line of the working copy or, for managed XML, the built record A, and CRLF. For
	// the code "12345678901" five spaces are added. An IOException returns an empty string, which
	// cifra turns into code 1001.
	String DatiDaSpedire = "";
	String DatiLetti = "";
	File f = new File( fileDaAutenticare );
	try {
	  System.out.println("fileXMLGestito: " + this.fileXMLGestito);
	  System.out.println("verificaXML: " + this.verificaXML);
	  String DatiCifrati = "";
	  if ( this.fileXMLGestito && this.verificaXML) {
		DatiCifrati = creaRecord_A();
	  }else 
		DatiCifrati = leggiFile( fileDaAutenticare );
	  // Codice fiscale allineato a 16 caratteri
	  String CFcompleto = this.Aut.getCF_recA().trim() + ("                     ".substring(0, 16 - this.Aut.getCF_recA().trim().length()));

	  DatiDaSpedire = CFcompleto + "FOL" + DatiCifrati + "\r\n";
	}
	catch (IOException e) {
	  return DatiDaSpedire;
	}

	LogError.getLogError().debug("Autentica - impostaDati: fine dati <" + DatiDaSpedire + ">");

	return DatiDaSpedire;
  }

  /**
  * Messaggio di fine programma.
  *
  */
  private void impostaMessaggioFinale() {
	System.out.println("impostaMessaggioFinale ..dopo controllaVersioneData");

	// The log comes first because creaLogAutentica fills testoDettagli, which DInvia shows as
	// details.
	creaLogAutentica() ;

	getDInvia1();
	String profilo = leggiProfile2();
	ivjDInvia1.setLabelTitoloText("");
	ivjDInvia1.setLabel1Text("       E' stato predisposto in formato previsto per la trasmissione all'Agenzia ");
	ivjDInvia1.setLabel2Text("       delle Entrate il file contenente documenti di tipo                       ");
	ivjDInvia1.setLabel3Text("       \""+ profilo +"\":");
	ivjDInvia1.setLabel4Text( VLN.controllaLunghezza(Aut.getNomeFileAutenticato(),50) +".");
	ivjDInvia1.setLabel5Text("");
	ivjDInvia1.setLabel6Text("       Per connettersi al Sito Internet \"http://telematici.agenziaentrate.gov.it\" ed ");
	ivjDInvia1.setLabel7Text("       effettuare direttamente l'invio premere \"Connetti\", altrimenti premere \"Chiudi\".");
	ivjDInvia1.setLabel8Text("        ");
	ivjDInvia1.setLabel11Text("");
	ivjDInvia1.setLabel9Text("       N.B.  Si ricorda che l'esito delle elaborazioni relative ai file inviati verra'");
	ivjDInvia1.setLabel10Text("       comunicato tramite  il  Sito Internet.");
	ivjDInvia1.setModal(true);
	ivjDInvia1.setSize(550, 420);
	if (CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
	  ivjDInvia1.setSize(590, 420);
	centra( ivjDInvia1,  70, 30);
	getDInvia1().setCursor( new Cursor( Cursor.DEFAULT_CURSOR ));
	getDInvia1().setTitle("Prepara file - " +
						  nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
	getDInvia1().setDettagli(testoDettagli);
	getDInvia1().show();
  }

  private void initConnections() {
	// This dialog listens to its own window and to every button, and to the window events of
	// DControk11, Dialog1, Dialog11, Dialog2 and FAutentica1; actionPerformed and the window
	// methods then dispatch on the event source.
	addWindowListener(this);
	getBChiudi11().addActionListener(this);
	getDControk11().addWindowListener(this);
	getButton111().addActionListener(this);
	getButton1().addActionListener(this);
	getButton21().addActionListener(this);
	getDialog1().addWindowListener(this);
	getButton12().addActionListener(this);
	getButton211().addActionListener(this);
	getDialog11().addWindowListener(this);
	getButton112().addActionListener(this);
	getBHelp1().addActionListener(this);
	getBHelp().addActionListener(this);
	getBHelp11().addActionListener(this);
	getBHelp2().addActionListener(this);
	getButton22().addActionListener(this);
	getDialog2().addWindowListener(this);
	addWindowListener(this);
	getBHelp111().addActionListener(this);
	getBChiudi111().addActionListener(this);
	getBHelp3().addActionListener(this);
	getButton23().addActionListener(this);
	getButton13().addActionListener(this);
	getFAutentica1().addWindowListener(this);
	getButton1121().addActionListener(this);
	getButton11().addActionListener(this);
	getButton2().addActionListener(this);
  }

  /**
  * Initializes the dialog and its connections.
  */
  private void initialize() {
	setName("FAutentica");
	setLayout(new java.awt.BorderLayout());
	setBackground(Color.lightGray);
	setSize(522, 317);
	setModal(true);
	setTitle("Prepara file");
	// First screen layout: buttons at the bottom, PIN and document type in the centre,
	// instructions at the top.
	add(getPanel2(), "South");
	add(getPanel12(), "Center");


	add(getPanel16(), "North");
	initConnections();

	// This size replaces the first one; macOS gets a larger dialog.
	setSize(580, 325);
	if (System.getProperty("os.name").regionMatches(true, 0, "mac", 0, 3))
	  setSize(670, 350);
  }

  /**
  * Inizializza.
  *
  */
  public void inizializza() {
	// Clears every input field, bank data included, so a reused dialog starts empty, then centres
	// itself.
	getTCF11().setText("");
	getTCF21().setText("");
	getTPin().setText("");
	getTConto1().setText("");
	getTAbi().setText("");
	getTCab().setText("");
	getTCin1().setText("");

	setModal(true);
	centra(this, 80, 10);

  }

  /**
  * Verifica la presenza di un campo alfabetico.
  * Sono previsti i caratteri alfabetici maiuscoli e minuscoli, e lo spazio.
  *
  * @param      TestoDaVerificare Campo da testare
  * @return     TRUE/FALSE
  *
  */
  private boolean isAlfabetico( String TestoDaVerificare ) {
	char Carattere;
	int cnt1, cnt2, Lunghezza;
	Lunghezza = TestoDaVerificare.length();
	// An empty string is refused; each character must be a letter or a space, found by a linear
	// search of the allowed set.
	if( Lunghezza == 0 )
	  return false;

	// Caratteri alfabetici maiuscoli e minuscoli, e lo spazio
	final String CodiciAlfabetici = "qwertyuiopasdfghjklzxcvbnm" +
	"QWERTYUIOPASDFGHJKLZXCVBNM" +
	" ";
	for( cnt1 = 0 ; cnt1 < Lunghezza ; cnt1++ ) {
	  Carattere = TestoDaVerificare.charAt( cnt1 );
	  cnt2 = 0;
	  for( int i = 0 ; i < CodiciAlfabetici.length() ; i++ ) {
		if( Carattere == CodiciAlfabetici.charAt( i ))
		  cnt2++;
	  }
	  if( cnt2 == 0 )
		return false;
	}
	return true;
  }

  /**
  * Verifica la presenza di un campo alfanumerico.
  * Sono previsti i caratteri numerici e i caratteri alfabetici maiuscoli e
  * minuscoli.
  *
  * @param      TestoDaVerificare Campo da testare
  * @return     TRUE/FALSE
  *
  */
  private boolean isAlfanumerico( String TestoDaVerificare ) {
	char Carattere;
	int cnt1, cnt2, Lunghezza;
	Lunghezza = TestoDaVerificare.length();
	// Same scheme with digits and letters only; an empty string is refused.
	if( Lunghezza == 0 )
	  return false;

	// Caratteri numerici, alfabetici maiuscoli e minuscoli
	final String CodiciAlfanumerici = "1234567890" +
	"qwertyuiopasdfghjklzxcvbnm" +
	"QWERTYUIOPASDFGHJKLZXCVBNM";
	for( cnt1 = 0 ; cnt1 < Lunghezza ; cnt1++ ) {
	  Carattere = TestoDaVerificare.charAt( cnt1 );
	  cnt2 = 0;
	  for( int i = 0 ; i < CodiciAlfanumerici.length() ; i++ ) {
		if( Carattere == CodiciAlfanumerici.charAt( i ))
		  cnt2++;
	  }
	  if( cnt2 == 0 )
		return false;
	}
	return true;
  }

  /**
  * Verifica che il campo immesso sia un numero intero.
  *
  * @param     TestoDaVerificare Campo da testare
  * @return    TRUE/FALSE
  *
  */
  private boolean isNumeric( String TestoDaVerificare ) {
	boolean ResultNum = true;
	// Accepts whatever Long.parseLong accepts after trimming, a leading sign included; values
	// beyond the long range count as non-numeric.
	try {
	  long DatoNumerico = Long.parseLong( TestoDaVerificare.trim() );
	}
	catch ( NumberFormatException e1 ) {
	  ResultNum = false;
	}
	return ResultNum;
  }

  /**
  *
  * Verifica la presenza di un numero di conto immesso.
  * Sono previsti dei numeri, caratteri alfabetici maiuscoli e minuscoli,
  * il trattino, il punto e lo spazio.
  *
  * @param     Tconti Campo da testare
  * @return    TRUE/FALSE
  *
  */
  private boolean isContoOk( String Tconti ) {
	char Carattere;
	int cnt1, cnt2, Lunghezza;
	Lunghezza = Tconti.length();
	// Letters, digits, "-", "." and space are allowed: "12-34.5 AB" passes, "12/34" fails, and an
	// empty string is refused.
	if( Lunghezza == 0 )
	  return false;

	// Caratteri numerici, alfabetici maiuscoli e minuscoli, trattino, punto e spazio
	final String CodiciAmmessi = "1234567890" +
	"qwertyuiopasdfghjklzxcvbnm" +
	"QWERTYUIOPASDFGHJKLZXCVBNM" +
	"-. ";
	for( cnt1 = 0 ; cnt1 < Lunghezza ; cnt1++ ) {
	  Carattere = Tconti.charAt( cnt1 );
	  cnt2 = 0;
	  for( int i = 0 ; i < CodiciAmmessi.length() ; i++ ) {
		if( Carattere == CodiciAmmessi.charAt( i ))
		  cnt2++;
	  }
	  if( cnt2 == 0 )
		return false;
	}
	return true;
  }

  /**
  * Verifica il ruolo del dichiarante.
  * (true per persona fisica)
  *
  * @return     TRUE/FALSE
  *
  */
  public boolean isPersonaFisica() {
	return CF_personaFisica;
  }

  private void lanciacontrollInCorso() {
  }

    
		/**
	 * Ritorna la prima riga di un file di testo
	 *
	 * @param nomeFile nome del file di cui leggere il contenuto
	 */
	 
	 private String leggiFile (String nomeFile)
		throws IOException {
			FileReader fstream = null;
			BufferedReader istream = null;
			// Only the first line is returned, and an empty file gives null; the reader is closed
			// on both paths.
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
			// Reads the code at offsets 15 to 20 of the first line and, for codes GLA manages,
			// flagControllato between GLA's start and end positions. lunghezzaRecordFile2 is reset
			// to 0, which makes cifra use the 2 MB limit. A read error shows a dialog and returns
			// whatever code was read before it.
			codiceFornitura = "";
			String riga = "";
			RandomAccessFile  in=null;
			lunghezzaRecordFile2 = 0;
			try {
				
				in =  new RandomAccessFile(nomeFile, "r");
				StringBuffer f = new StringBuffer();
				riga = in.readLine();
				if (!riga.equals("")) {
					codiceFornitura = riga.substring(15, 20);
					System.err.println("leggiPrimoRecord codiceFornitura: "+codiceFornitura);
					int start = GLA.getStart(codiceFornitura, 4);	// posizione di inizio del flag di controllo
					int end = GLA.getEnd(codiceFornitura, 4);		// posizione di fine del flag di controllo
					boolean codiceGestito = GLA.getCodiceFornitura(codiceFornitura);
					if (codiceGestito) {
						flagControllato = riga.substring(start, end);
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
		// Reads the XML header through HashCodeManagerXML. Status -2 returns "00000", -1 an empty
		// code, and an XMLException "XXXXX00000". Otherwise the code, supplier tax code and
		// supplier type come from the header, and fileXMLGestito is true only when GLA marks the
		// code as record type "X". lunghezzaRecordFile2 becomes 9999 on every call.
		codiceFornitura = "";
		fileXMLGestito = false;
		versioneControllo="";
		dataVersioneControllo="";
		lunghezzaRecordFile2=9999; // valore fisso per i file XML
		System.out.println("*******  inizio leggiPrimoRecordXML ");
 		
		try {						
			hashXML = new HashCodeManagerXML(nomeFile);
			hashXML.setEnabledWriting("AUTENTICA");
			int ritorno = hashXML.leggiIntestazione();
			System.out.println("leggiPrimoRecordXML - esito: "+ritorno);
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
			codiceFornitura = "XXXXX00000";
			System.out.println("codiceFornitura: "+codiceFornitura);
			return codiceFornitura; 
		} catch (Throwable t) {
			System.err.println("errore leggiPrimoRecordXML: "+t);
		}
		return codiceFornitura;
	}

	/**
	 * Carica nella lista i tipi documento di tipodic.txt e seleziona
	 * quello corrispondente a tipoDocCodaut.
	 */
	
	private boolean leggiProfile() {
		// Fills the Choice from prog/tipodic.txt in two passes. The first pass only finds out
		// whether any line's text after "##" equals tipoDocCodaut. The second rebuilds the list
		// with a descriptive first entry, then each line's text from position 16 up to "##", and
		// selects the matching entry or the first one. Returns false on every path.
		String riga = "";
		int indiceTrovato = -1;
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
						int posSeparatore = riga.indexOf("##");
						stringa1=riga.substring(posSeparatore+2);
						if(stringa1.equals(tipoDocCodaut)){
							indiceTrovato=getChoice1().getItemCount();
						}
						getChoice1().addItem(riga.substring(16, riga.indexOf("##")).trim());
						listaDoc.addElement((riga).trim());
					riga=inputLine.readLine();
				}
				System.out.println("predefinito: "+indiceTrovato);
				String perr="";
				// indiceTrovato stays -1 when no line matches.
				if (indiceTrovato==-1){
					perr="Documento non riconosciuto";
				}
				int indiceScelto=0;
				// ricarica la lista con una prima riga descrittiva
					getChoice1().removeAll();
					listaDoc.removeAllElements();
					inputLine.close();
					BufferedReader inputLine1 = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt"));
					riga = inputLine1.readLine();
					getChoice1().setSize(200,50);
					// The trailing spaces widen the first entry. When nothing matched, indiceScelto stays 0
					// and this entry is selected.
					getChoice1().addItem(perr+"                                                                              ");
					while (riga != null) {
							int posSeparatore = riga.indexOf("##");
							stringa1=riga.substring(posSeparatore+2);
							if(stringa1.equals(tipoDocCodaut)){
								// getItemCount() before the add is the index the new entry gets;
								// counting the descriptive entry, the third file line lands at
								// index 3.
								indiceScelto=getChoice1().getItemCount();
							}
							getChoice1().addItem(riga.substring(16, riga.indexOf("##")).trim());
							listaDoc.addElement((riga).trim());
						riga=inputLine1.readLine();
					}
					getChoice1().select(indiceScelto); // seleziona il tipo documento trovato
					inputLine1.close();
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return errore;
	}
    
	//restituisce da codaut.txt la descrizione del codice fornitura corrente
	private String leggiProfile2 () {
		// Scans codaut.txt for lines whose first five characters, trimmed, equal codiceFornitura
		// and returns the text between the first "*" and "##"; the last matching line wins and no
		// match gives an empty string.
		String phrase="";
		String descrizione="";
		String filename = CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt";
		File tipodic = new File(filename);
		if (tipodic.exists()) {
			try {
				BufferedReader inputLine = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt"));
				StringBuffer f = new StringBuffer();
				phrase = inputLine.readLine();
				if(phrase==null){
					return descrizione;
				}
				while (phrase != null ){
					if((phrase.substring(0, 5).trim().equals(codiceFornitura))){
					descrizione = phrase.substring(phrase.indexOf("*") + 1, phrase.indexOf("##")).trim();
					}
					phrase=inputLine.readLine();
				}
			inputLine.close();
			return descrizione;
			} catch (Throwable e) {
				System.err.println("errore "+e);
				e.printStackTrace ();
			}
		}
		return descrizione;
	}

//restituisce da codaut.txt il testo dopo "##" per il codice fornitura corrente
	private String leggiProfile3 () {
		// Same scan as leggiProfile2, returning the text after "##"; errors are ignored and give
		// an empty string.
		String phrase="";
		String tipo="";
		String filename = CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt";
		File tipodic = new File(filename);
		if (tipodic.exists()) {
			try {
				BufferedReader inputLine = new BufferedReader(new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt"));
				StringBuffer f = new StringBuffer();
				phrase = inputLine.readLine();
				if(phrase==null){
					return tipo;
				}
				while (phrase != null ){
					if((phrase.substring(0, 5).trim().equals(codiceFornitura))){
					int posSeparatore = phrase.indexOf("##");
					tipo=phrase.substring(posSeparatore+2).trim();
					
					}
					phrase=inputLine.readLine();
				}
			inputLine.close();
			return tipo;
			} catch (Throwable e) {
			}
		}
		return tipo;
	}
    
	private boolean leggiProfileOld() {
				// Older loader keyed on the first two characters of each line, with Choice text
				// from position 16 to the end of the line.
				String riga = "";
				int indiceScelto = 0;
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
						// When no code matches, indiceScelto stays 0 and the blank entry is selected.
						getChoice1().addItem("");
						while (riga != null){
					        listaDoc.addElement((riga).trim());
								if(riga.substring(0,2).equals(tipoDocCodaut)){
									indiceScelto=getChoice1().getItemCount();
								}
								getChoice1().addItem(riga.substring(16).trim());
							riga=inputLine.readLine();
						}
						getChoice1().select(indiceScelto); // seleziona il tipo documento trovato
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
	// Stand-alone start: builds the dialog with an ownerless Frame and shows it; an optional
	// window-closer class is looked up by name and ignored when absent.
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
	// Stamps the working copy and then signs it, in this order: supply code and reserved area
	// checks, PIN, for V documents with a final balance and L documents the forced-CIN marker and
	// bank coordinates, the not-verified hash marker when classeOK is false, the 40-character
	// code, the application version, then cifra(). Each write failure shows error 2001 naming its
	// step, deletes the working copy and returns.
	LogError.getLogError().debug("Prepara file - preparaAutentica: inizio");
	String pin = "";
	String cin = "";
	hashFile40 = "";
	String riempi = "                                     ";
	try {		
		if (!getCodFornituraFinale(fileDaAutenticare)) return;
		
		if (!controllaAreaRiservata(fileDaAutenticare)) return;
		HashCodeRipemd Hash = new HashCodeRipemd(fileDaAutenticare);
			try {
				
				pin = getTPin().getText().trim();
				Hash.writePIN(pin);
			} catch (Throwable e) {
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				ivjDErroreTesto1.setTipoErrore(0);
				ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura PIN.");
				ivjDErroreTesto1.setTitle ("Errore");
			    ivjDErroreTesto1.show();
			    deleteFileTempAut();
				return;
			}
			
			
			if ((tipoDoc.startsWith("V") && flagSaldoFinale) || tipoDoc.startsWith("L")) {
				// cinForzato is written as "0" or "2"; pin is cleared here but is not read again.
				cin = String.valueOf(cinForzato);
				pin = "";
				try {
					
					Aut.writeCinForzato(cin);
				} catch (Throwable e1) {
					getDElaborazioneInCorso1().dispose();
					getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					getDErroreTesto1();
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
				// The account is padded to 12 characters, so "1234" gets eight spaces; with ABI
				// "12345", CAB "67890" and CIN "X" the coordinates are 23 characters.
				supp +=  riempi.substring(0,12-supp.length());
				if (getTCin1().getText().trim().toUpperCase().equals("")) {
					cin = " ";
				} else {
					cin = getTCin1().getText().trim().toUpperCase();
				}
				String coordinate = getTAbi().getText().trim()+getTCab().getText().trim()+supp.toUpperCase()+cin;
				try {
					Aut.writeDatiVers_recA(coordinate);
				} catch (Throwable e1) {
					getDElaborazioneInCorso1().dispose();
					getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					getDErroreTesto1();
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
			
			// Without a verified hash the file's hash flag is set to false before the code is
			// computed.
			if (!classeOK) {
				// l'hash non torna e il controllo non e' installato
				LogError.getLogError().debug ("Prepara file - preparaAutentica: l'hash non torna ed il controllo non e' installato");
				HashCodeManager h = new HashCodeManager(fileDaAutenticare);
				h.setHashFlag(false);
				h.finalize();
			}
			
			try {
				// computeHash runs after the PIN and bank writes; a result that is not exactly 40
				// characters stops the flow with "Codice di riscontro assente".
				hashFile40 = Hash.computeHash();
			} catch (Throwable e) {
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				ivjDErroreTesto1.setTipoErrore(0);
				ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura hash40.");
				ivjDErroreTesto1.setTitle ("Errore");
			    ivjDErroreTesto1.show();
			    deleteFileTempAut();
				return;
			}
		
		LogError.getLogError ().debug ("Prepara file - preparaAutentica: Versione applicazione <" + versione.getVersioneData() + ">");    	
    	if (hashFile40.trim().equals("") || hashFile40.trim().length() != 40) {
			
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			ivjDErroreTesto1.setTipoErrore(0);
			ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Codice di riscontro assente.");
			ivjDErroreTesto1.setTitle ("Errore");
		    ivjDErroreTesto1.show();
		    deleteFileTempAut();
			return;
		}
		try {
		
		Hash.writeHash(hashFile40);} catch (Throwable e) {
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			ivjDErroreTesto1.setTipoErrore(0);
			ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + " - Scrittura HASH.");
			ivjDErroreTesto1.setTitle ("Errore");
		    ivjDErroreTesto1.show();
		    deleteFileTempAut();
			return;
		}
		
		try {
		
			Aut.controllaVersioneData(); // versione e data del controllo per il log (creaLogAutentica)
			Aut.writeVersioneFI(versione.getVersioneData());} catch (Throwable e) {			
			//Errore in scrittura versione FI
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getDErroreTesto1();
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
		getDErroreTesto1();
		centra(ivjDErroreTesto1,120,30);
		ivjDErroreTesto1.setTipoErrore(0);
		ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2001" + ".");
		ivjDErroreTesto1.setTitle ("Errore");
	    ivjDErroreTesto1.show();
	    deleteFileTempAut();
		return;
	}
	try {
		// cifra shows its own dialog for most failures; 1008 is only logged here, while other
		// non-zero codes get one more error dialog naming the code.
		int cifra = cifra();
		System.out.println("preparaAutentica:cifra");
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  // cursore mouse
		if (tipoDoc.equals("V1") || tipoDocumento.equals("V2") ||tipoDoc.startsWith("L")) {
			getDialog11().dispose();
		}
		// The working copy is deleted whatever cifra returned.
		deleteFileTempAut();
		if (cifra == 0) {
		
			LogError.getLogError ().debug ("Prepara file - preparaAutentica: cifratura effettuata con successo");
			impostaMessaggioFinale();
		} 
		else {
			if (cifra == 1008) { // esito 1008: il file ha superato le dimensioni consentite
			LogError.getLogError ().debug ("Prepara file - preparaAutentica: cifratura NON EFFETTUATA esito <" + cifra + ">");
			System.out.println("preparaAutentica:Il file ha superato le dimensioni consentite");
					
			}
			else {
					
				LogError.getLogError ().debug ("Prepara file - preparaAutentica: cifratura NON EFFETTUATA esito <" + cifra + ">");
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	 
				getDErroreTesto1();
				centra(ivjDErroreTesto1,120,30);
				ivjDErroreTesto1.setTipoErrore(0);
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
		getDErroreTesto1();
		centra(ivjDErroreTesto1,120,30);
		ivjDErroreTesto1.setTipoErrore(0);
		ivjDErroreTesto1.setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + "2002" + ".");
		ivjDErroreTesto1.setTitle ("Errore");
	    ivjDErroreTesto1.show();
	}

}

	
	
	/**
	 * 	Con questo metodo calcolo il codice di riscontro del file XML e mostro l'esito.
	 */
	private void preparaAutenticaXml() {
		int i=0,esito=0;
		// XML path: controllaHashXML already put the PIN, hash and versions into intestazioneST,
		// so only cifra() is called. 0 leads to the final message, 1008 returns quietly, and other
		// codes show an error naming the code.
		LogError.getLogError().debug("Prepara file - preparaAutenticaXml: inizio");
		try {
				esito=cifra();
				System.out.println("preparaAutenticaXml:cifra");
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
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
		// Same 23-character layout that preparaAutentica writes: ABI, CAB, the account padded to
		// 12 and upper-cased, and the CIN upper-cased or a space when empty.
		java.lang.String tempFS=new String("");
		java.lang.String cin1 = new String("");
		java.lang.String spazio=new String("                                     ");
		java.lang.String tempConto=getTConto1().getText().trim();
		java.lang.String conto=tempConto+spazio.substring(0,12-tempConto.length());
		if(getTCin1().getText().trim().toUpperCase().equals("")){
			cin1=" ";
		}else{
			cin1=getTCin1().getText().trim().toUpperCase();
		}
		return getTAbi().getText().trim()+getTCab().getText().trim()+conto.toUpperCase()+cin1;
	}
	/**
	 * Pulisce i messaggi della finestra.
	 */

	private void pulisciRighe() {
		// Uses the label fields directly, so they must already exist; initialize() builds them
		// through getDControk11 in initConnections.
		ivjLOk1.setText("");
		ivjLOk11.setText("");
		ivjLOk8.setText("");
		ivjLOk9.setText("");
	}
	/**
	 * Rimuove i pannelli dalla finestra.
	 */

	private void rimuoviPannelli() {
		// Removing all four children lets the caller add them back in a new order; removing a
		// component that is not there has no effect.
		getPanel122().remove(getPanel54());
		getPanel122().remove(getPCF11());
		getPanel122().remove(getPanel42());
		getPanel122().remove(getPCF21());
	}
	/**
	 * Esegue in background il controllo e poi l'autenticazione del file.
	 */
	public void run() {
		// Worker body that selAvanti starts while it shows the modal wait dialog. seq 1 waits 2 s,
		// runs verificaControllo and moves to seq 2; seq 2 waits 3 s and runs chiamaAutentica
		// unless fine is set. Dialogs are opened from this thread, and failures show error 3000 or
		// 3001.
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
	private void scriviHeaderNew() throws java.io.IOException {
		// Copies the file fileappo, resolved against the working directory, to fileOut with the
		// first 10 bytes of Aut.scriviHeader2(f_uff, f_appl, fileFirmato) in front, so a 1000-byte
		// file gives a 1010-byte output. A header shorter than 10 bytes makes the first copy loop
		// throw.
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
	private void scriviTempUff(String pin,String codiceFiscale) throws IOException {
		// Writes the PIN, a space and the tax code at the start of prog/tempUff, which is opened
		// read-write without truncation.
		tempUff=CurrentDirectory.getRoot()+"prog"+FS+"tempUff";
		File fileTempUff=new File(tempUff);
		RandomAccessFile stream=new RandomAccessFile(fileTempUff,"rw");
		try{
			stream.writeBytes(pin+" "+codiceFiscale);
			stream.close();
		}catch(IOException e){
			stream.close();
		}
	}
	private void selAvanti() {
		// Starts preparation from screen C. It checks the output name, copies the input to
		// prog/tempAut, registers the parameters with Aut and reads the supply code again from the
		// copy. Then it checks the hash, refuses unverified SUC files and V1, V2, I1 or X files
		// whose control flag is not "1", and checks the internet flag and the record structure.
		// Last, it starts run() on a new thread while the wait dialog is shown.
		LogError.getLogError().debug("Prepara file - selAvanti: inizio");
		
		String nomeFileLungo = "";
		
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
		// A status other than "000" carries its message after three characters and ends the flow.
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
		// The screen C buttons stay disabled while the copy is made and checked.
		getBHelp1().setEnabled(false);
		getButton11().setEnabled(false);
		getButton21().setEnabled(false);
		// Every type works on prog/tempAut from here on.
		fileDaAutenticare=CurrentDirectory.getRoot()+"prog"+FS+"tempAut";
		File qFile=new File(fileDaAutenticare);
		try {
			if(qFile.exists())
			{
			  qFile.delete();      //Elimina il file temporaneo
			}
			FileCopy copy = new FileCopy(nameFileIn);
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
		// For these prefixes the copy that showMessaggio made beside the input file is deleted once
		// prog/tempAut holds the data.
		if(tipoDocumento.startsWith("L")
				||tipoDocumento.startsWith("C")
				||tipoDocumento.startsWith("IN")
				||tipoDocumento.startsWith("IM")
				||tipoDocumento.startsWith("X"))
		{
			File qFile1=new File(dirNameFileIn+"tempAut");
			if(qFile1.exists())
			{
				qFile1.delete();  
			}
		}
		
		// The vector order (type, first CF, second CF, PIN, input name, working copy) is what
		// Aut.setParametriComuni receives.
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
		// Reading the copy again refreshes codiceFornitura and flagControllato from the data that
		// will be signed.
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
		// SUC supplies cannot be prepared without a verified hash.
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
			// With a verified hash, V1, V2, I1 and X supplies also need control flag "1".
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
		// A verified hash skips verificaControllo (seq 2) and marks the file controlled for the
		// output header (f_appl "S"), unless the internet flag refuses it.
		if(controlloOK){
			seq = 2;
			classeOK=true;
			System.out.println("prima di controllo flag internet");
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
		String esitoStruttura="";
		System.out.println("prima di Aut.controllastruttura Rec");
		// Types starting with A, except AS, use the analytical structure check; the others the
		// record or XML check.
		if (tipoDoc.startsWith("A") && !tipoDoc.equals("AS")) {
			esitoStruttura=Aut.controllaStrutturaAna();
		} 
		else{
			if(!fileXMLGestito)
	    	{
				esitoStruttura=Aut.controllaStrutturaRec();
	    	}
			else
			{
				esitoStruttura=Aut.controllaStrutturaXML();
			}
		}
		System.out.println("selAvanti - s: "+esitoStruttura);
		if(!esitoStruttura.trim().equals("000")){
			getDialog1().dispose();
			getDErroreTesto1();
			centra(ivjDErroreTesto1,120,30);
			getDErroreTesto1().setTipoErrore(0);
			getDErroreTesto1().setTesto(esitoStruttura.trim().substring(3));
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
		// The thread starts before the modal wait dialog is shown; show() blocks until the
		// thread's steps dispose that dialog.
		Thread t = new Thread(this);
		
		System.out.println("Thread SEQ : "+seq);
		t.start();
		getButton11().setEnabled(true);
		getButton21().setEnabled(true);
		getDialog1().dispose();
		getDElaborazioneInCorso1().setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		getDElaborazioneInCorso1().show();
		// Dropping the reference after the modal dialog returns makes the next getter call build a
		// new wait dialog.
		ivjDElaborazioneInCorso1=null;
		LogError.getLogError().debug("Prepara file - selAvanti: fine");
	}
	private void selAvanti1() {

	  // UNI00 supplies first get a confirmation: Continua goes on to selAvanti, Annulla disposes
	  // this dialog, Indietro reopens screen C.
	  if(codiceFornitura.equals("UNI00")){
		  String tipoProfile=leggiProfile2();
		  getDialog1().setVisible(false);
		  getDAttenzioneContinua1();
		  centra(ivjDAttenzioneContinua1,60,30);
		  getDAttenzioneContinua1().setTitle("Attenzione");
		  getDAttenzioneContinua1().setLabel11Text("");
		  getDAttenzioneContinua1().setLabel12Text("   Attenzione!     Il file selezionato contiene documenti di tipo");
		  getDAttenzioneContinua1().setLabel13Text("   \""+tipoProfile+"\":");
		  getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", Font.PLAIN, 14) );
		  getDAttenzioneContinua1().setLabel14Text("           "+VLN.controllaLunghezza(nameFileIn,46)+".");
		  getDAttenzioneContinua1().setFontLabel14(new java.awt.Font("dialog", Font.BOLD, 14) );
		  getDAttenzioneContinua1().setLabel15Text("   ");
		  getDAttenzioneContinua1().setLabel16Text("");
		  getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
		  getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");
		  getDAttenzioneContinua1().setSize(530,240);
		  getDAttenzioneContinua1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"prepara1.html");
		  getDAttenzioneContinua1().show();
		  getDAttenzioneContinua1().setFontLabel14(new java.awt.Font("dialog", Font.PLAIN, 14) );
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
	 
	 	// After either branch returns, a fifth PIN character "0" stores the PIN and the second tax
	 	// code in prog/tempUff.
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
		
		// Avanti on the bank recap prepares the file by the record or the XML path.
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
		// pathFileIn keeps the full path and nameFileIn only the part after the last separator:
		// "C:\in\dati.txt" gives "dati.txt".
		pathFileIn=nomeFile;
		nameFileIn=nomeFile.substring(nomeFile.lastIndexOf(FS)+1);
	}
	/**
	 * Setta il nome del file proposto, senza estensione e al massimo di 8 caratteri.
	 */

	private void setNomeFileProposto(String nomeFile) {
		// "DICHIARAZ.TXT" gives "DICHIARA", "ABC.TXT" gives "ABC", and ".profile", whose only dot
		// is at position 0, is kept whole because it has 8 characters.
		if(nomeFile.lastIndexOf(".")>0){
			if(nomeFile.substring(0,nomeFile.lastIndexOf(".")).length()>8){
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

private void setTipoDoc(String valore) {
    tipoDoc = valore ;
}

    public void show() {
        try {
            // Entry point of the flow. Unless annulla is set the file chooser runs first. Then
            // GestoreFirma checks for an existing signature and extracts the content to
            // prog/firmaTemp, the supply code is read, the document list is loaded and the first
            // screen is shown modally. An empty code or "-1111" returns without showing anything.
            fileXMLGestito = false;
            LogError.getLogError().debug("Prepara file - show: inizio");
            System.out.println("Prepara file - show: inizio ");
            // With annulla set the earlier choice is reused and the flag is cleared.
            if (!annulla && !showFD())
                return;
            annulla = false;
            nomeFileTemp = pathMacro + "fileappo";
            String dirProg = CurrentDirectory.getRoot() + "prog";
            nomeFileFirmato = "";
            fileFirmato = false;
            fileInChiaro = dirProg + FS + "firmaTemp";
            try {
                GF = new GestoreFirma(dirProg);
                path = this.nameFileIn;
                // getFirmato returns the signer's certificate for a signed file and null
                // otherwise.
                GC = GF.getFirmato(path, fileInChiaro);
                if (GC != null) {
                    LogError.getLogError().debug("Prepara file - show: file gia' firmato");
                    System.out.println("Prepara file - show: file gia' firmato");
                    fileFirmato = true;
                    controllaFileFirmato(fileInChiaro);
                    nomeClasse = fileInChiaro;
                    nomeFileFirmato = path;
                }
            } catch (GestoreFirmaException e) {
                LogError.getLogError().debug("Autentica - show: GestoreFirmaException");
                getDErroreTesto1().setTitle("Errore");
                ivjDErroreTesto1.setTesto("Attenzione!\n" + e.getMessaggio() + e.getDettaglio());
                centra(ivjDErroreTesto1, 120, 30);
                ivjDErroreTesto1.show();
                dispose();
                return;
            }
            // per un file firmato si lavora sul contenuto in chiaro
            if (fileFirmato)
                this.nameFileIn = fileInChiaro;
            // getCodFornituraXML also decides fileXMLGestito for the rest of the flow.
            codiceFornitura = getCodFornituraXML();
            if (codiceFornitura.equals("00000")) {
                LogError.getLogError().debug("Autentica - show: Errore nel parsing del file");
                getDErroreTesto1().setTitle("Errore");
                ivjDErroreTesto1.setTesto("Errore nella lettura del file in formato XML.\nImpossibile effettuare la preparazione del\nfile. Si consiglia di sottoporre il file alla\nprocedura di controllo.");
                centra(ivjDErroreTesto1, 120, 30);
                ivjDErroreTesto1.show();
                dispose();
                return;
            }
            if (!codiceFornitura.equals("") && !codiceFornitura.equals("-1111")) {
                LogError.getLogError().debug("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");
                System.out.println("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");
                tipoDocCodaut = leggiProfile3();
                LogError.getLogError().debug("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");
                System.out.println("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");
                // The class loader is created here, before any control class can run.
                loader = new LocalClassLoader(".");
                leggiProfile();
                // An unrecognised document only warns; the first screen still opens.
                if (tipoDocCodaut.trim().equals("")) {
                    LogError.getLogError().debug("Autentica - show: Documento non riconosciuto");
                    getDErroreTesto1().setTitle("Errore");
                    ivjDErroreTesto1.setTesto("Documento non riconosciuto o non gestito \ndall'applicazione. Verificare il percorso del file \nselezionato oppure procedere al controllo \ndel file. Per avere maggiori dettagli\nsulla procedura di controllo premere il tasto \"?\"\nnella finestra successiva.");
                    centra(ivjDErroreTesto1, 120, 30);
                    ivjDErroreTesto1.show();
                }
                getTPin().requestFocus();
                centra(this, 80, 10);
                LogError.getLogError().debug("Prepara file - show: fine");
                super.show();
                return;
            }
            return;
        } catch (Throwable e) {
            LogError.getLogError().debug("Prepara file - show: Throwable");
            e.printStackTrace();
            return;
        }
    }

    private void showDialog2() {
        // The bank fields are cleared each time and the balance list rebuilt from Aut: L documents
        // list contract registration charges, the others each balance due with its date, amount
        // and currency.
        getTConto1().setText("");
        getTAbi().setText("");
        getTCab().setText("");
        getTCin1().setText("");
        if(tipoDocumento.startsWith("L")) {
            String temp = new String();
            for (int k=0;k<Aut.getItemSaldo();k++)
                temp+="La registrazione dei contratti comporterà l'addebito di " + (Aut.getImportoSaldo(k)).trim() +" "+(Aut.getValutaSaldo(k)).trim()+"\n";
            getTextArea2().setText(temp);
        }
        else {
            String temp = new String();
            for (int k=0;k<Aut.getItemSaldo();k++)
                temp+="Saldo a debito del " + (Aut.getDataSaldo(k)).trim() +" di "+ (Aut.getImportoSaldo(k)).trim()+" "+(Aut.getValutaSaldo(k)).trim()+"\n";
            getTextArea2().setText(temp);
        }
        getDialog2().setModal(true);
        centra(this, 80, 10);
        getDialog2().show();
    }

    /**
     * Mostra la finestra di scelta del file.
     * @return boolean - true se e' stato scelto un file valido
     */
    private boolean showFD() {
        annulla = false;
        // Opens the chooser at the root. Cancel disposes this dialog and returns false; a chosen
        // file sets dirNameFileIn and nameFileIn and puts its name in every dialog title.
        path = CurrentDirectory.getRoot();
        getButton11().setEnabled(false);
        getButton21().setEnabled(false);
        getBHelp1().setEnabled(false);
        getFileDialog1().setTitle("Prepara file - Scegli il file");
        getFileDialog1().setDirectory(path);
        getFileDialog1().setFile("");
        getFileDialog1().setModal(true);
        getFileDialog1().show();
        if (getFileDialog1().getFile() == null) {
            dispose();
            flagAnnulla = 0;
            return false;
        }
        dirNameFileIn = getFileDialog1().getDirectory();
        nameFileIn = getFileDialog1().getDirectory() + getFileDialog1().getFile();
        LogError.getLogError().debug("Prepara file - nome file selezionato <" + nameFileIn + ">");
        setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getFAutentica1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDControk11().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDialog1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDialog11().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDialog2().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        // A missing or empty file calls show() again, which reopens the chooser; when that nested
        // call ends this returns false, so the outer show() stops.
        if (!controllaFile()) {
            show();
            return false;
        }
        // The gauge name is the file name without its last extension: "dati.txt" gives "dati",
        // while ".txt" stays whole.
        int lastIndexOf = getFileDialog1().getFile().lastIndexOf(".");
        if (lastIndexOf > 0)
            setNameFileGauge(getFileDialog1().getFile().substring(0, lastIndexOf));
        else
            setNameFileGauge(getFileDialog1().getFile());
        return true;
    }

    private void showMessaggio(String nameFileGauge) {
          // Builds screen C (Dialog1). The parameter, which hides the field of the same name, is
          // the file to read; a blank one leads to the "file not found in controllati" text with
          // Avanti disabled. For L, C, IN, IM and X types a tempAut copy is made beside the input
          // and a supply code is set from the type. The first record is then read, the rows
          // filled, this dialog disposed and Dialog1 shown modally.
          System.out.println("ShowMessaggio...");
          fine = false;
          controlloXML = "";
          String tipoSupporto="";
          // originale is saved before anything later can change nameFileIn.
          originale = nameFileIn;
          getBHelp1().setEnabled(true);

          getButton11().setEnabled(true);
          getButton21().setEnabled(true);
          getBHelp1().setEnabled(true);
          getDialog1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          String testo2b="";
          if(tipoDocumento.startsWith("D"))
            testo2b = "la dichiarazione";
          else
            testo2b = "il versamento";

          getLM1().setText("");
          getLM2().setText("");
          getLM3().setText("");
          getLM4().setText("");
          getLM5().setText("");
          getLM6().setText("");
          getLM7().setText("");
          getLM2().setAlignment(Label.CENTER);
          if (!(tipoDocumento.startsWith("L")) && !(tipoDocumento.startsWith("C"))&& !(tipoDocumento.startsWith("IN"))&& !(tipoDocumento.startsWith("IM")))
            getLM2().setText("Codice fiscale del contribuente:");
          else
            getLM2().setText("Codice fiscale del fornitore:");
          getLM3().setAlignment(Label.CENTER);
          getLM3().setFont(new Font("dialog", Font.BOLD, 14));
          getLM3().setText(getTCF11().getText().trim().toUpperCase());

          if(!nameFileGauge.trim().equals("")){

              if(tipoDocumento.startsWith("L")||tipoDocumento.startsWith("C")||tipoDocumento.startsWith("IN")||tipoDocumento.startsWith("IM")||tipoDocumento.startsWith("X"))
              {

                  // The path is built by plain concatenation, which relies on dirNameFileIn ending
                  // with a separator, as the FileDialog's getDirectory() gives it. Any old copy is
                  // deleted first so a stale tempAut is never used.
                  fileDaAutenticare = dirNameFileIn+"tempAut";
                  File file = new File(fileDaAutenticare);
                  try {
                      if (file.exists()) {
                          file.delete();
                      }
                      if (new FileCopy(nameFileIn).copyInto(fileDaAutenticare)==-1) {
                          getDElaborazioneInCorso1().dispose();
                          getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                          getDErroreTesto1();
                          centra(ivjDErroreTesto1,120,30);
                          getDErroreTesto1().setTipoErrore(0);
                          getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2000.");
                          getDErroreTesto1().setTitle("Errore");
                          ivjDErroreTesto1.show();
                          return;
                      }
                  }
                  catch(Throwable e) {
                      e.printStackTrace();
                      getDElaborazioneInCorso1().dispose();
                      getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                      getDErroreTesto1();
                      centra(ivjDErroreTesto1,120,30);
                      getDErroreTesto1().setTipoErrore(0);
                      getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001.");
                      getDErroreTesto1().setTitle("Errore");
                      ivjDErroreTesto1.show();
                      if (file.exists())
                          file.delete();
                        return;
                  }

          // codice fornitura in base al tipo documento
          if(tipoDocumento.startsWith("L1"))
            codiceFornitura="LOC00";

          if(tipoDocumento.startsWith("L2"))
            codiceFornitura="LOCA0";

          if(tipoDocumento.startsWith("L3"))
            codiceFornitura="LOCB0";

          if(tipoDocumento.startsWith("L4"))
            codiceFornitura="IMP05";

          if(tipoDocumento.startsWith("C1"))
            codiceFornitura="CAT00";

          if(tipoDocumento.startsWith("C2"))
            codiceFornitura="CCB00";

          if(tipoDocumento.startsWith("C3"))
            codiceFornitura="ECF00";

          if(tipoDocumento.startsWith("C4"))
            codiceFornitura="CMF00";

          if(tipoDocumento.startsWith("C5"))
            codiceFornitura="DIR00";

          if(tipoDocumento.startsWith("C6"))
            codiceFornitura="SSP00";

          if(tipoDocumento.startsWith("C7"))
            codiceFornitura="GRD00";

          if(tipoDocumento.startsWith("C8"))
            codiceFornitura="IMP00";

          if(tipoDocumento.startsWith("CA"))
            codiceFornitura="SGR00";

          if(tipoDocumento.startsWith("CB"))
            codiceFornitura="MIS00";

          if (tipoDocumento.startsWith("IN"))
            codiceFornitura="IPGI0";

          if (tipoDocumento.startsWith("IM"))
            codiceFornitura="ENP12";

          if (tipoDocumento.startsWith("XM"))
            codiceFornitura="IVF06";

          if (tipoDocumento.startsWith("XN"))
            codiceFornitura="IVF07";

          if (tipoDocumento.startsWith("XO"))
            codiceFornitura="IVF08";

          if (tipoDocumento.startsWith("XP"))
            codiceFornitura="IVF09";

          if (tipoDocumento.startsWith("XQ"))
            codiceFornitura="IVF10";

          if (tipoDocumento.startsWith("XR"))
            codiceFornitura="IVF11";

          if (tipoDocumento.startsWith("C9"))
            codiceFornitura="RIV00";

          if (tipoDocumento.startsWith("CI"))
            codiceFornitura="TRA10";

          if (tipoDocumento.startsWith("CS"))
            codiceFornitura="MFC00";

          if (tipoDocumento.startsWith("C9"))
            codiceFornitura="CEE00";

          if (tipoDocumento.startsWith("C0"))
            codiceFornitura="SPE00";

          if (tipoDocumento.startsWith("CU"))
            codiceFornitura="UTE00";

          if (tipoDocumento.startsWith("XS"))
            codiceFornitura="IVF12";

          if (tipoDocumento.startsWith("CC"))
            codiceFornitura="RSM00";

          if (tipoDocumento.startsWith("CD"))
            codiceFornitura="FSM00";

          if (tipoDocumento.startsWith("CE"))
            codiceFornitura="PAC00";

          if (tipoDocumento.startsWith("CF"))
            codiceFornitura="POS00";

          if (tipoDocumento.startsWith("CG"))
            codiceFornitura="BIG00";

          if (tipoDocumento.startsWith("CH"))
            codiceFornitura="ISM00";

          if (tipoDocumento.startsWith("CL"))
            codiceFornitura="CPR00";

          if (tipoDocumento.startsWith("CM"))
            codiceFornitura="INT00";

          seq = 1;
      }
    String tipoDParsing="";
      String firstRec="";
    if(!fileXMLGestito)
      firstRec = leggiPrimoRecord(nameFileGauge);
    else
      firstRec = leggiPrimoRecordXML(nameFileGauge);
    // A first record with no code ends the flow quietly: fine is set and screen C is not shown.
    if (firstRec.equals("")) {
      fine = true;
      return;
      }
      String nomeFis = leggiProfile2();
    if (fileFirmato) {
          getLM01().setText(" Il file risulta gia' firmato con certificato "+CA_fileFirmato+" da "+CF_fileFirmato);
          getLM1().setText("");
    } else {
        getLM01().setText("");
        getLM1().setText("");
    }

    getLM5().setAlignment(Label.CENTER);
    getLM6().setAlignment(Label.CENTER);
    getLM7().setAlignment(Label.CENTER);
    getLM7().setFont(new Font("dialog", Font.BOLD, 14));
    getLM5().setText("Nome del file che contiene documenti di tipo");
    getLM6().setText("\""+nomeFis+"\" :");
    // The name shown is the signed original for signed inputs and originale otherwise, shortened
    // by VLN to 46 characters.
    if (fileFirmato)
        getLM7().setText(VLN.controllaLunghezza(nomeFileFirmato,46)+".");
    else
        getLM7().setText(VLN.controllaLunghezza(originale,46)+".");
    getLM8().setText("");
    getLM9().setText("    Premere \"Avanti\" per proseguire, \"Annulla\" se le informazioni non sono coerenti.");
    getLM10().setText("    ");

  }
  else {
    getLM7().setFont(new Font("dialog", Font.PLAIN, 14));
    getLM6().setText("Il file che contiene "+testo2b+" non esiste nella cartella:");
    getLM7().setText(CurrentDirectory.getRoot()+"controllati");
    getLM8().setText("");
    getLM9().setText("    Premere \"Annulla\" se le informazioni non sono coerenti.");
    getLM10().setText("");
      getButton11().setEnabled(false);
  }
      getDialog1().setModal(true);

  if (CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
    getDialog1().setSize(600,300);

  // This dialog is disposed before the modal Dialog1 opens.
  dispose();

    getDialog1().show();

  }

  /**
   * Mostra il riepilogo dei dati del versamento.
   */
  private void showMessaggioVers() {
      // Fills the recap dialog Dialog11 with the contributor code, the balance list and the four
      // bank values, hides Dialog2 and shows Dialog11 modally.
      getButton112().setEnabled(true);
      getButton1121().setEnabled(true);
      getButton211().setEnabled(true);

      getLM12().setText("");
      getLM11().setText("");

      getLM12().setText("Codice fiscale del contribuente:");
      getLM12().setFont(new Font("dialog", Font.PLAIN, 14));
      getLM21().setText(getTCF11().getText().trim().toUpperCase());

      getLM12().setAlignment(Label.CENTER);
      getLM21().setAlignment(Label.CENTER);
      getLM21().setFont(new Font("dialog", Font.BOLD, 14));

      if(tipoDocumento.startsWith("L")) {
          String temp = new String();
          for (int k=0;k<Aut.getItemSaldo();k++)
              temp+="La registrazione dei contratti comporterà l'addebito di " + (Aut.getImportoSaldo(k)).trim() +" "+(Aut.getValutaSaldo(k)).trim()+"\n";

          getTextArea3().setText(temp);

          getLM61().setText("Verificare se i dati precedentemente indicati sono corretti.");
          getLM61().setAlignment(Label.CENTER);
      }
      else {
          String temp = new String();
          for (int k=0;k<Aut.getItemSaldo();k++)
              temp+="Saldo a debito del " + (Aut.getDataSaldo(k)).trim() +" di "+ (Aut.getImportoSaldo(k)).trim()+" "+(Aut.getValutaSaldo(k)).trim()+"\n";

          getTextArea3().setText(temp);
          getLM61().setText("Verificare se i dati precedentemente indicati sono corretti.");
          getLM61().setAlignment(Label.CENTER);
      }
      getLM71().setFont(new Font("dialog", Font.BOLD, 14));
      getLM81().setFont(new Font("dialog", Font.BOLD, 14));
      getLM91().setFont(new Font("dialog", Font.BOLD, 14));
      getLM101().setFont(new Font("dialog", Font.BOLD, 14));

      getLM71().setText("                                       Codice ABI             :  "+ getTAbi().getText().trim());
      getLM81().setText("                                       Codice CAB            :  "+ getTCab().getText().trim());
      getLM91().setText("                                       Numero del conto :  "+ getTConto1().getText().trim().toUpperCase());
      getLM101().setText("                                       Codice CIN             :  "+ getTCin1().getText().trim().toUpperCase());

      getLM121().setAlignment(Label.CENTER);
      getLM121().setText("Premere \"Avanti\" per proseguire, \"Annulla\" se le informazioni non sono coerenti.");

      getDialog11().setModal(true);

      getDialog2().setVisible(false);
      getDialog11().show();
  }

    private void showRiepilogo() throws Throwable {
        // Fills DControk11 after a failed control. C, IN, IM and X documents show the summary from
        // the control class's restituisciRiepilogo, other types a fixed text naming the file.
        // Continua is hidden for IN and IM unless controlloXML is "esci", for X when it is, for C8
        // unless it is, and for V when esitoControllo is non-zero. On any error errorInvoke is set
        // and the Throwable rethrown.
        String testoScarto = "del documento in esso contenuto.";
        // D2 gets the wording about at least one of the documents in the file.
        if (tipoDocumento.equals("D2"))
            testoScarto = "di almeno un documento in esso contenuto.";
        try {
            if (tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN") || tipoDocumento.startsWith("IM") || tipoDocumento.startsWith("X")) {
                String nomeClasse = new CercaClasse().getClasse(codiceFornitura, "C");
                System.out.println("restituisciRiepilogo ");
                ClassRunner classrunner = new ClassRunner(loader, nomeClasse, "restituisciRiepilogo");
                classrunner.setNumberOfArguments(0);
                classrunner.setNumArgConstructor(0);
                classrunner.createInstance();
                String riepilogo = (String)classrunner.invokeMethod();
                String testo = " Il controllo del file \u00e9 stato completato.\n\n " + riepilogo;
                pulisciRighe();
                getLabel2().setText("");
                getTextArea1().setText(testo);
            } else {
                pulisciRighe();
                getLabel2().setText("");
                getTextArea1().setText("\n La preparazione del file e' stata interrotta.\n\n Nei dati indicati nel file che e' stato selezionato:\n      " + VLN.controllaLunghezza(originale, 46) + "\n sono stati riscontrati alcuni errori che determinano\n lo scarto " + testoScarto);
            }
            ivjLOk1.setText("");
            ivjLOk8.setText("             Per visualizzare tutti gli errori riscontrati nel file selezionato");
            ivjLOk9.setText("             premere \"Visualizza\", per procedere comunque alla predisposizione");
            ivjLOk11.setText("             del file premere \"Continua\", altrimenti premere \"Annulla\". ");
            getBChiudi111().setVisible(true);
            if ((tipoDocumento.startsWith("IN") || tipoDocumento.startsWith("IM")) && controlloXML != "esci") {
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            System.out.println("controlloXML: " + controlloXML);
            System.out.println("tipoDocumento: " + tipoDocumento);
            if (tipoDocumento.startsWith("X") && controlloXML == "esci") {
                System.out.println("esitocontrollo: " + esitoControllo);
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            if (tipoDocumento.startsWith("C8") && controlloXML != "esci") {
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            if (tipoDocumento.startsWith("V") && esitoControllo != 0) {
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            getDControk11().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
            getDControk11().show();
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            errorInvoke = true;
            throw e;
        }
    }

    private void showVersamenti() {
        try {
            // DFileGiganti displays the diagnostics file; a failure only sets errorInvoke.
            getDFileGiganti1().setNomeFile(nomedgn);
            getDFileGiganti1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
            getDFileGiganti1().setHelp(System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
            getDFileGiganti1().show();
            return;
        } catch (Throwable e) {
            errorInvoke = true;
        }
    }

    private void stampaDettagli() {
        // Builds the printable recap: the contributor code, the balance lines in upper case, the
        // four bank values and, when the CIN was forced (cinForzato 2), a warning. Dialog11 is
        // hidden while the modal FVisual is open and shown again afterwards.
        String testo = "";
        testo = testo + "   Si consiglia di verificare se i dati precedentemente indicati risultano \n   corretti.\n\n";
        testo = testo + "   CODICE FISCALE DEL CONTRIBUENTE : " + getTCF11().getText().trim().toUpperCase() + "\n\n";
        if (tipoDocumento.startsWith("L")) {
            for(int i = 0; i < Aut.getItemSaldo(); i++)
                testo = testo + "   LA REGISTRAZIONE DEI CONTRATTI COMPORTERA' L'ADDEBITO DI " + Aut.getImportoSaldo(i).trim() + "  " + Aut.getValutaSaldo(i).trim() + "\n";

        } else {
            for(int j = 0; j < Aut.getItemSaldo(); j++)
                testo = testo + "   SALDO A DEBITO DEL " + Aut.getDataSaldo(j).trim() + "  DI  " + Aut.getImportoSaldo(j).trim() + "  " + Aut.getValutaSaldo(j).trim() + "\n";

        }
        testo = testo + "\n";
        testo = testo + "       - Codice ABI       :  " + getTAbi().getText().trim() + "\n";
        testo = testo + "       - Codice CAB       :  " + getTCab().getText().trim() + "\n";
        testo = testo + "       - Numero del conto :  " + getTConto1().getText().trim().toUpperCase() + "\n";
        testo = testo + "       - Codice CIN       :  " + getTCin1().getText().trim().toUpperCase() + "\n";
        testo = testo + "\n\n";
        if (cinForzato == 2) {
            testo = testo + "   ATTENZIONE!   Il codice CIN \u00e8 errato.\n\n";
            testo = testo + "   Verificare attentamente la correttezza dei dati indicati\n";
            testo = testo + "   con quanto esposto nell'estratto conto.\n";
        }
        getDialog11().setVisible(false);
        getFVisual1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getFVisual1().setTesto(testo);
        getFVisual1().setHelp(System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
        getFVisual1().setModal(true);
        getFVisual1().show();
        getDialog11().setVisible(true);
    }

    private void verificaControllo() {
        // Runs on the worker thread when the hash was not verified. V1, V2, D5 and SUC supplies,
        // and I1 supplies other than CPM, are refused outright. For codes starting with 77 or CUR,
        // and some U codes, ControllaSoggetti decides whether the file may be sent, and a refusal
        // shows E - 27a. fine is set whenever the flow stops here.
        LogError.getLogError().debug("Prepara file - verificaControllo: inizio");
        classeOK = false;
        boolean classeSoggetti = false;
        String msg = "";
        if (!controlloOK && (tipoDoc.equals("V1") || tipoDocumento.equals("V2") || tipoDoc.equals("D5") || codiceFornitura.startsWith("SUC") || tipoDoc.equals("I1") && !codiceFornitura.startsWith("CPM"))) {
            getDErrore1().setSize(450, 159);
            getDialog1().dispose();
            getDErrore1().setTitle("Errore");
            ivjDErrore1.cancellaRighe();
            ivjDErrore1.setRiga1("Il file che e' stato selezionato (" + codiceFornitura + ") non");
            ivjDErrore1.setRiga2("risulta controllato. Non e' possibile");
            ivjDErrore1.setRiga3("procedere al calcolo del codice di riscontro.");
            ivjDErrore1.setRiga4("");
            ivjDErrore1.show();
            getBHelp1().setEnabled(true);
            getDElaborazioneInCorso1().dispose();
            fine = true;
            return;
        }
        System.out.println("verificaControllo() - controlloOK = " + controlloOK);
        if (!controlloOK) {
            // For "U1203" characters 3 to 4 are "03", so classeSoggetti is true, and the tail "03"
            // is above 0, so ControllaSoggetti runs; "U1200" has tail 0 and skips it.
            if (codiceFornitura.startsWith("U")) {
                String suffisso = codiceFornitura.substring(3, 5).trim();
                if (suffisso.equals("00") || suffisso.equals("01") || suffisso.equals("02") || suffisso.equals("03") || suffisso.equals("04") || suffisso.equals("05") || suffisso.equals("06"))
                    classeSoggetti = true;
            }
            System.out.println("classeSoggetti: " + classeSoggetti);
            // Because && binds tighter than ||, classeSoggetti and the numeric suffix test apply only to U
            // codes. Codes starting with 77 or CUR always go through ControllaSoggetti.
            if (codiceFornitura.startsWith("77") || codiceFornitura.startsWith("CUR") || codiceFornitura.startsWith("U") && classeSoggetti && Integer.valueOf(codiceFornitura.substring(3).trim()).intValue() > 0) {
                System.out.println("chiama classe ControllaSoggetti");
                ControllaSoggetti controllasoggetti = new ControllaSoggetti(fileDaAutenticare);
                System.out.println("CS.inviaFile : " + controllasoggetti.inviaFile());
                LogError.getLogError().debug("Prepara file - verificaControllo: ControllaSoggetti esito <" + controllasoggetti.inviaFile() + ">");
                if (!controllasoggetti.inviaFile()) {
                    getDialog1().dispose();
                    getDErroreTesto1();
                    msg = " La preparazione del file e' stata interrotta.\n Errore: E - 27a \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
                    centra(ivjDErroreTesto1, 120, 30);
                    getDErroreTesto1().setTipoErrore(0);
                    getDErroreTesto1().setTesto(msg);
                    getDErroreTesto1().setTitle("Errore");
                    ivjDErroreTesto1.show();
                    getBHelp1().setEnabled(true);
                    getDElaborazioneInCorso1().dispose();
                    fine = true;
                    return;
                }
            }
        }
        LogError.getLogError().debug("Prepara file - verificaControllo: fine");
    }

    private void verificaFlagInternet() {
        // Continua in DControk11. C documents never go on: without "esci" the method returns
        // silently, and with "esci" it shows E - 27, as it does for L documents. Other types
        // delete the diagnostics, check the internet flag and call chiamaAutentica on the event
        // thread.
        System.out.println("controlloXML : " + controlloXML);
        if (tipoDocumento.startsWith("C") && controlloXML != "esci")
            return;
        if (tipoDocumento.startsWith("L") && controlloXML == "esci" || tipoDocumento.startsWith("C") && controlloXML == "esci") {
            getDErroreTesto1();
            String msg = " La preparazione del file e' stata interrotta.\n Errore: E - 27 \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
            centra(ivjDErroreTesto1, 120, 30);
            getDErroreTesto1().setTipoErrore(0);
            getDErroreTesto1().setTesto(msg);
            getDErroreTesto1().setTitle("Errore");
            ivjDErroreTesto1.show();
            deleteFileTempAut();
            fine = true;
            return;
        }
        deleteFileTemp();
        if (!controllaFlagInternet(2)) {
            fine = true;
            return;
        }
        chiamaAutentica();
    }

    public void windowActivated(WindowEvent windowevent) {
        if (windowevent.getSource() == getDControk11())
            conn55(windowevent);
    }

    public void windowClosed(WindowEvent windowevent) {}

    public void windowClosing(WindowEvent windowevent) {
        // Closing this dialog disposes it and deletes the diagnostics; closing DControk11 deletes
        // the diagnostics before disposing it; the other dialogs are only disposed.
        if (windowevent.getSource() == this)
            conn0(windowevent);
        if (windowevent.getSource() == getDControk11())
            connEtoC13(windowevent);
        if (windowevent.getSource() == getDControk11())
            conn23(windowevent);
        if (windowevent.getSource() == getDialog1())
            connEtoM3(windowevent);
        if (windowevent.getSource() == getDialog11())
            connEtoM8(windowevent);
        if (windowevent.getSource() == getDialog2())
            connEtoM9(windowevent);
        if (windowevent.getSource() == this)
            connEtoC4(windowevent);
        if (windowevent.getSource() == getFAutentica1())
            connEtoM14(windowevent);
    }

    public void windowDeactivated(WindowEvent windowevent) {}

    public void windowDeiconified(WindowEvent windowevent) {}

    public void windowIconified(WindowEvent windowevent) {}

    public void windowOpened(WindowEvent windowevent) {
        // Opened dialogs put the focus on their first control: Avanti on the recap and on screen
        // C, ABI on bank-data entry, the PIN on the first screen.
        if (windowevent.getSource() == getDialog11())
            connEtoM6(windowevent);
        if (windowevent.getSource() == getDialog1())
            connEtoM7(windowevent);
        if (windowevent.getSource() == getDialog2())
            connEtoM10(windowevent);
        if (windowevent.getSource() == this)
            connEtoM12(windowevent);
    }

}
