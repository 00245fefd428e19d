package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.PCorso;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJU000.utility.XMLException;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Checker dialog for a single file and for a supply split over several files; it also runs as a
 * Runnable and listens for its own action, item and window events.
 *
 * Its widgets and panels are created lazily: each getter builds its component once, caches it in
 * its ivj field, and returns that same instance on later calls.
 *
 * Dialog che gestisce il controllo di un file tramite i moduli
 * di controllo caricati a run time e ne mostra il riepilogo.
 */
/*Classe per il controllo dei
dichiarativi.Legge l'intestazione da quale
riprende il tipo di dichiarativo e con lo stesso procede
alla scelta del giusto controllo.*/
public class FControlla extends Dialog implements ActionListener, ItemListener, WindowListener, Runnable {
    /**
     * initConnections registers each button with actionPerformed. BAnnulla and BOk belong to the
     * output-name dialog, Button1 and Button2 to the main selection dialog, BChiudi1 and Button11
     * to the overwrite confirmation, Button3 to the progress dialog, and BChiudi11 and Button111
     * to the results dialog.
     */
    private Button ivjBAnnulla = null;
    private Button ivjBChiudi1 = null;
    private Button ivjBChiudi11 = null;
    private Button ivjBHelp = null;
    private Button ivjBHelp1 = null;
    private Button ivjBHelp11 = null;
    private Button ivjBHelp111 = null;
    private Button ivjBOk = null;
    private Button ivjButton1 = null;
    private Button ivjButton11 = null;
    private Button ivjButton111 = null;
    private Button ivjButton2 = null;
    private Button ivjButton3 = null;
    /**
     * Checkbox1 selects the full check, which also writes the conforming-documents file, and
     * Checkbox11 selects "Solo controllo". conn54SetTarget and conn45SetTarget put both in
     * ivjCheckboxGroup1, so selecting one clears the other, and tipoControllo is taken from
     * Checkbox11's state.
     */
    private Checkbox ivjCheckbox1 = null;
    private Checkbox ivjCheckbox11 = null;
    private CheckboxGroup ivjCheckboxGroup1 = null;
    private Choice ivjCSceltaDoc = null;
    /**
     * DControk1 asks before overwriting existing outputs, DControk11 shows the summary of a
     * finished run, Dcontroll asks for the output name and DcontrollInCorso shows the progress
     * bar.
     */
    private Dialog ivjDControk1 = null;
    private Dialog ivjDControk11 = null;
    private Dialog ivjDcontroll = null;
    private Dialog ivjDcontrollInCorso = null;
    /**
     * Reusable error dialogs. Every caller of DErrore51 clears its rows with cancellaRighe before
     * writing new text; DErrore1 is usually cleared the same way.
     */
    private DErrore ivjDErrore1 = null;
    private DErrore ivjDErrore51 = null;
    private FileDialog ivjFileDialog1 = null;
    private Img ivjImg1 = null;
    private Img ivjImg11 = null;
    private Label ivjLabel112 = null;
    private Label ivjLabel12 = null;
    private Label ivjLabel121 = null;
    private Label ivjLabel1211 = null;
    private Label ivjLabel1212 = null;
    private Label ivjLabel12121 = null;
    private Label ivjLabel2 = null;
    private Label ivjLabel3 = null;
    private Label ivjLabel31 = null;
    private Label ivjLabel311 = null;
    private Label ivjLabel3112 = null;
    private Label ivjLabel312 = null;
    private Label ivjLabel3122 = null;
    private Label ivjLabel31221 = null;
    private Label ivjLabel3123 = null;
    private Label ivjLabel313 = null;
    private Label ivjLabel5 = null;
    private Label ivjLabel51 = null;
    private Label ivjLabel52 = null;
    private Label ivjLabel9 = null;
    private Label ivjLOk1 = null;
    private Label ivjLOk10 = null;
    private Label ivjLOk11 = null;
    private Label ivjLOk111 = null;
    private Label ivjLOk12 = null;
    private Label ivjLOk8 = null;
    private Label ivjLOk9 = null;
    private Label ivjLSeldoc = null;
    private Label ivjLSeldoc1 = null;
    private Label ivjLTesto11 = null;
    private Label ivjLTesto21 = null;
    private Label ivjLTesto31 = null;
    private Label ivjLTesto32 = null;
    private Panel ivjPanel1 = null;
    private Panel ivjPanel11 = null;
    private Panel ivjPanel111 = null;
    private GridLayout ivjPanel111GridLayout = null;
    private Panel ivjPanel12 = null;
    private GridLayout ivjPanel12GridLayout = null;
    private Panel ivjPanel2 = null;
    private FlowLayout ivjPanel2FlowLayout = null;
    private Panel ivjPanel3 = null;
    private FlowLayout ivjPanel3FlowLayout = null;
    private Panel ivjPanel4 = null;
    private Panel ivjPanel41 = null;
    private Panel ivjPanel411 = null;
    private FlowLayout ivjPanel411FlowLayout = null;
    private FlowLayout ivjPanel41FlowLayout = null;
    private GridLayout ivjPanel4GridLayout = null;
    private Panel ivjPanel5 = null;
    private Panel ivjPanel51 = null;
    private GridLayout ivjPanel51GridLayout = null;
    private GridLayout ivjPanel5GridLayout = null;
    private Panel ivjPanel6 = null;
    private GridLayout ivjPanel6GridLayout = null;
    private Panel ivjPanel7 = null;
    private Panel ivjPanel8 = null;
    private GridLayout ivjPanel8GridLayout = null;
    private PCorso ivjPCorso1 = null;
    private TextField ivjTIdentFile = null;
	// Questa variabile mi permette di sapere il modulo di controllo da invocare
    private String nomeClasse;
    /**
     * Supply code read by getCodFornitura from the input's first record or XML header.
     * showRiepilogo and impostaNomeClasse later overwrite it with the code read from the
     * diagnostic file, and show resets it to an empty string before each selection.
     */
    private String codiceFornitura = "";
    /**
     * Class name that impostaNomeClasse gets from CercaClasse for the code and "D".
     * nomeGestoreClasse comes from the same lookup and names the class that controllaLunghezza
     * asks for a record length.
     */
    private String classe = "";
    private String nomeGestoreClasse = "";
    /**
     * Full paths of the conforming output and the diagnostic output, built by esiste from the
     * typed name. The module's main receives them as arguments, and showRiepilogo and
     * chiamaVisualizzazione read them after the run.
     */
    protected String nomeout;
    protected String nomedgn;
    /**
     * File handles for nomeout and nomedgn, set by esiste. lanciacontrollInCorso deletes whichever
     * of them exists before starting, so esiste must run first.
     */
    private File scrivo;
    private File diagnostici;
    /**
     * controlloInCorso is true while the progress loop should keep running, and ferma is true once the user
     * has asked to cancel.
     */
    private boolean controlloInCorso = true;
    private boolean ferma = false;
    /**
     * controllo runs chiamaControllo and barra runs aggiornaGauge. Both threads are built from
     * this same Runnable, and run() tells them apart through parmThread.
     */
    private Thread controllo;
    private Thread barra;
    private Thread gauge;
    /**
     * Formatted counts that leggiDgn reads from the diagnostic trailer. showRiepilogo clears them
     * first, so an empty totDich afterwards means no trailer starting with "9" was found.
     */
    private String totDichScar;
    private String totDichSegn;
    private String totDichOk;
	// Stringhe che rappresentano il totale dei documenti controllati
    private String totDich;
	/**
	 * The platform path separator, used to build image paths, to cut the root directory in
	 * getFileDialog1 and to turn a directory path into a package name.
	 */
	// Cosi' i file separatori funzionano sia con windows che unix
    public static String FS = File.separator;
//caricatore classi del programma
	// questa classe carica le classi (moduli di controllo) a run time
    private LocalClassLoader loader;
    private File handleFile = null;
    /**
     * True until the main dialog's first activation moves focus to Button1. inizializza and the
     * multi branch of show(int) set it back to true.
     */
    private boolean focus = true;
    private DErroreControllo ivjDErroreControllo1 = null;
    private SeqEsito1 ivjSeqEsito11 = null;
    private TextArea ivjTextArea1 = null;
    private Panel ivjPanel9 = null;
    private BorderLayout ivjPanel9BorderLayout = null;
    private Panel ivjPanel10 = null;
    private CardLayout ivjPanel10CardLayout = null;
    private Panel ivjPanel13 = null;
    private CardLayout ivjPanel13CardLayout = null;
    private Panel ivjPanel14 = null;
    private CardLayout ivjPanel14CardLayout = null;
    private Panel ivjPanel15 = null;
    private Button ivjBHelp2 = null;
    private Choice ivjCSceltaDocMulti = null;
    private Dialog ivjFControllaMulti = null;
    private Label ivjLabel1 = null;
    private Label ivjLabel1121 = null;
    private Label ivjLabel1213 = null;
    private Label ivjLabel122 = null;
    private Label ivjLabel4 = null;
    private Label ivjLabel91 = null;
    private Label ivjLSeldoc2 = null;
    private Panel ivjPanel1111 = null;
    private BorderLayout ivjPanel1111BorderLayout = null;
    private Panel ivjPanel121 = null;
    private GridLayout ivjPanel121GridLayout = null;
    private Panel ivjPanel16 = null;
    private GridLayout ivjPanel16GridLayout = null;
    private Panel ivjPanel17 = null;
    private BorderLayout ivjPanel17BorderLayout = null;
    private Panel ivjPanel18 = null;
    private CardLayout ivjPanel18CardLayout = null;
    private Panel ivjPanel19 = null;
    private CardLayout ivjPanel19CardLayout = null;
    private Panel ivjPanel21 = null;
    private FlowLayout ivjPanel21FlowLayout = null;
    private Panel ivjPanel42 = null;
    private GridLayout ivjPanel42GridLayout = null;
    private List ivjFileList = null;
    private Button ivjBAggiungi = null;
    private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
    private Button ivjBAnnullaMulti = null;
    private Button ivjBOKMulti = null;
    private Button ivjBLista = null;
    private DErroreTesto ivjDErroreTesto1 = null;
    /**
     * Progressive number of the next file expected in a multi-file supply. It is 0 before the
     * first file and afterwards one more than the number the module returned for the last accepted
     * file.
     */
    private int nextProg = 0;
    /**
     * Number of files the module reports for the whole supply. doAggiungi compares nextProg with
     * it to decide when every numbered file is in.
     */
    private int totFornitura = 0;
    /**
     * Phase read by run(). lanciacontrollInCorso sets it to 1 before starting controllo, and run
     * switches it to 2 before starting barra, so the second thread takes the progress branch.
     */
    private int parmThread = 0;
    private Label ivjLabel7 = null;
    private Panel ivjPanel20 = null;
    /**
     * Holds "description;class name" for each module offered in the multi-file choice, indexed like
     * the choice items. It has a fixed capacity of 50 entries, so code that indexes it must stay
     * below that limit; unfilled slots stay null. doAggiungi takes the last 5 characters of the
     * selected entry as the supply code, so every entry must be at least 5 characters long.
     */
	// Array di stringhe per la scelta della fornitura
    private String[] arrayChoice = new String[50];
//totale file scelti
    private Label ivjLTotFornitura = null;
    /**
     * Index into arrayChoice of the module in use, copied from the single-file or the multi-file
     * choice. getIDModulo and lanciacontrollInCorso read the entry at this index.
     */
    private int indexChoiceModuli = 0;
    /**
     * Full input path. setNomeFileIn sets it together with nameFileIn, which holds only the part
     * after the last separator.
     */
    private String pathFileIn = new String();
    private String nameFileIn = new String();
    /**
     * Input file name without its extension, shown in the progress caption. It is empty in the
     * multi path, which also selects the shorter error text in chiamaControllo.
     */
    private String nameFileGauge = new String();
    /**
     * Default output name that setNomeFileProposto derives from the input name. It is empty in the
     * multi path, so the user has to type a name there.
     */
    private String nomeFileProposto = new String();
    /**
     * Input file name shown in the titles of the name, confirmation, progress and results dialogs.
     */
    private String nomeFileTitolo = new String();
	// E' true se il controllo crea il file compatibile DGN+DCM, 
	// false se il controllo crea il file controllato
    private boolean tipoControllo = false;
    /**
     * Paths of the accepted multi-file inputs. resultList holds the module's message at the same
     * index, and doLista pairs the two by position.
     */
    private Vector fileList = new Vector();
    private Vector resultList = new Vector();
    /**
     * The combined multi-file input and the list live in the working directory taken from user.dir
     * at construction time. The first is the temporary output shared by every file of a
     * multi-file check; deleteFileTemp removes it.
     */
    private String nomeFileOutMulti = new String(System.getProperty("user.dir") + FS + "fomulti");
    private String nomeFileLista = new String(System.getProperty("user.dir") + FS + "flista");
//stato dell'elaborazione
    private Label ivjLElaborazione = null;
    private Panel ivjPanel22 = null;
    private GridLayout ivjPanel22GridLayout = null;
    private FVisual ivjFVisual1 = null;
    /**
     * Number of multi-capable modules found by getModuliMulti. When it is 0, setBottoni leaves
     * "Seleziona file" disabled.
     */
    private int numModuli = 0;
    private Label ivjLabel6 = null;
    private boolean isMulti = false;
    /**
     * Taken from element 0 of the module's getParametri vector. When true the file count is
     * open-ended: doAggiungi never stops on reaching the count and keeps asking until the file
     * dialog is cancelled.
     */
    private boolean flagGestioneNumFile = false;
    /**
     * Taken from element 1 of getParametri. When true, tipoControllo is forced to false, so main
     * also receives the conforming-output path, and setGestioneFileControllato hides the two
     * checkboxes.
     */
    private boolean flagCreaFileControllato = false;
    private OptionManager OM = new OptionManager();
    /**
     * Upper bound on the typed output name. setLunghezzaNomeFile sets it to 30 before every check,
     * so the initial 26 is replaced on first use.
     */
    private int lunghezzaMaxNome = 26;
    /**
     * controllaFile uses it to test the proposed output name and show the naming rule when the
     * test fails.
     */
    private AutenticaFile AutFile = new AutenticaFile();
    /**
     * Set by getPath when more modules are found than arrayChoice can hold. While it is true, show
     * stops before opening the main dialog; show resets it on its next call.
     */
    private boolean troppiControlli = false;

    /**
     * SAX reader built on the input file in getCodFornitura and on the diagnostic file in
     * impostaNomeClasse. Its isXML and absoluteXML results decide whether the XML header is read.
     */
    private ReadXMLFileSAX XMLfile = null;
	// true se il file e' un xml gestito
    private boolean fileXMLGestito = false;

    /**
     * Header reader used by leggiPrimoRecordXML; GI_XML keeps the header it returned.
     */
    private HashCodeManagerXML hashXML = null;
    private GestioneIntestazioneXML GI_XML = null;

    /**
     * leggiPrimoRecordXML asks it for the record type of a supply code, and a type of "X" marks
     * the XML file as managed.
     */
    private GestoreListaAutentica GLA = new GestoreListaAutentica();

    /**
     * Set in show when GestoreFirma returns a certificate for the input, which makes show refuse
     * the check. fileInChiaro is the temporary path given to getFirmato and removed afterwards by
     * deleteFileInChiaro.
     */
    private boolean fileFirmato = false;
    private String fileInChiaro = "";

    /**
     * Only this constructor calls initialize, which builds the dialogs and wires the listeners.
     * The other constructors leave every ivj field null, and methods that use ivjPCorso1 or the
     * LOk labels directly need initialize to have run.
     */
    public FControlla(Frame parent) {
        super(parent);
        initialize();
    }

    public FControlla(Frame parent, boolean modal) {
        super(parent, modal);
    }

    public FControlla(Frame parent, String title) {
        super(parent, title);
    }

    public FControlla(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
    }

    /**
     * Dispatches on the event source; sources with several handlers run them in the listed order.
     * BAnnulla deletes the temporary multi file, then returns to the main dialog. BChiudi11 closes
     * the results, deletes the temporary file and opens the diagnostic viewer. Button11 closes the
     * overwrite prompt, deletes the file and reopens the name dialog. BOKMulti closes the multi
     * dialog before doControllo opens the name dialog.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getBAnnulla())
            connEtoC10(e);
        if (e.getSource() == getBAnnulla())
            connEtoC13();
        if (e.getSource() == getBChiudi11())
            conn39(e);
        if (e.getSource() == getBChiudi11())
            connEtoC4(e);
        if (e.getSource() == getBChiudi11())
            conn42(e);
        if (e.getSource() == getButton2())
            conn51(e);
        if (e.getSource() == getButton11())
            conn43(e);
        if (e.getSource() == getButton11())
            connEtoC11(e);
        if (e.getSource() == getButton11())
            conn20(e);
        if (e.getSource() == getBChiudi1())
            conn63(e);
        if (e.getSource() == getBChiudi1())
            conn53(e);
        if (e.getSource() == getBHelp())
            conn73(e);
        if (e.getSource() == getBHelp1())
            conn24(e);
        if (e.getSource() == getBHelp11())
            conn25(e);
        if (e.getSource() == getButton3())
            conn26(e);
        // Button111 also triggers connEtoC6 further down, so "Chiudi" on the results both disposes
        // the dialog and deletes the temporary multi file.
        if (e.getSource() == getButton111())
            conn40(e);
        if (e.getSource() == getBHelp111())
            conn41(e);
        if (e.getSource() == getBAnnullaMulti())
            connEtoC12(e);
        if (e.getSource() == getBAnnullaMulti())
            connEtoM1(e);
        if (e.getSource() == getBHelp2())
            connEtoC2(e);
        if (e.getSource() == getBAggiungi())
            connEtoC5(e);
        if (e.getSource() == getBOKMulti())
            connEtoM2(e);
        if (e.getSource() == getBOKMulti())
            connEtoC7(e);
        if (e.getSource() == getBLista())
            connEtoC8(e);
        if (e.getSource() == getButton111())
            connEtoC6(e);
        if (e.getSource() == getBOk())
            connEtoC1(e);
        if (e.getSource() == getButton1())
            connEtoC14(e);
    }

    /**
     * Runs on the barra thread. It builds one ClassRunner for the module's no-argument
     * getPercentuale and another for setAnnulla with one Boolean argument; each calls
     * createInstance separately. It then polls the percentage once a second into the PCorso bar
     * and its caption. Any failure, including a result that is not an Integer, closes the progress
     * dialog and shows error CO-02.
     */
    public void aggiornaGauge()
    {
        LogError.getLogError().debug("Controllo - aggiornaGauge()");

        try {
            // istanza della classe di controllo per leggere la percentuale di avanzamento
            ClassRunner CRPerc = new ClassRunner(loader, nomeClasse, "getPercentuale");

            LogError.getLogError().debug(nomeClasse + "getPercentuale()");

            // No method arguments and no constructor arguments, so the instance comes from the
            // no-argument constructor.
            CRPerc.setNumberOfArguments(0);

            CRPerc.setNumArgConstructor(0);

            CRPerc.createInstance();

            ClassRunner CRAnnulla = new ClassRunner(loader, nomeClasse, "setAnnulla");

            CRAnnulla.setNumberOfArguments(1);

            CRAnnulla.setNumArgConstructor(0);

            CRAnnulla.createInstance();

            // The cancel argument is always true; setAnnulla is invoked only on passes where ferma
            // is set.
            Boolean flagAnnulla = new Boolean(true);

            CRAnnulla.addArgument(flagAnnulla);

            int valoreBarra = 0;
            String perc;
            Integer percentuale;
            // The loop ends when the bar reaches 100 or when chiamaControllo sets controlloInCorso to false
            // after main returns. Each pass polls the control class once and then sleeps one
            // second, so the bar moves at most once a second.
            while ((valoreBarra < 100) && (controlloInCorso)) {
                // Example: readings of 100, 40 and 100 leave the bar at 0, move it to 40 and then
                // set it to 100, which ends the loop after one more second of sleep. A null
                // reading throws and goes to the CO-02 branch.
                percentuale = (Integer) CRPerc.invokeMethod();

                // una lettura al 100% mentre la barra e' ancora a 0 viene ignorata
                if ((percentuale.intValue() != 100) || (valoreBarra != 0))
                    valoreBarra = percentuale;

                // ivjPCorso1 is used through the field, so getPCorso1 must already have run;
                // initConnections does this through getDcontrollInCorso.
                ivjPCorso1.SetValue(valoreBarra);

                perc = "Controllo del file " + getNameFileGauge() + " in corso... " + valoreBarra + " %";
                ivjPCorso1.setCommento1(perc);

                // Cancelling works by asking the control class to stop. setAnnulla is called with
                // the argument added above, and the loop keeps polling until controlloInCorso turns false or
                // the value reaches 100.
                if (ferma) {
                    CRAnnulla.invokeMethod();
                }

                // An interrupt only cuts the current sleep short; the loop keeps polling.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException exc) {
                }
            }
        } catch (Throwable ivjExc) {
            // The progress dialog is closed from this thread and CO-02 is shown. controlloInCorso
            // is not changed here, so the worker running chiamaControllo continues on its own.
            ivjExc.printStackTrace();
            ivjDcontrollInCorso.dispose();
            getDErrore51();
            ivjDErrore51.cancellaRighe();
            ivjDErrore51.setRiga2("Errore nella procedura");
            ivjDErrore51.setRiga3("di controllo del file. ");
            ivjDErrore51.setRiga4("Errore: CO-02.");
            ivjDErrore51.setModal(true);
            centra(ivjDErrore51, 120, 30);
            getDErrore51().show();
        }
    }

    /**
     * Turns a numeric string into a 21-character field, right-aligned, with a dot before every
     * group of three digits counted from the right. Parsing through Long drops leading zeros and
     * surrounding spaces, so "00012345" becomes 15 spaces followed by "12.345". leggiDgn passes
     * 8-character fields, and their longest result, 10 characters, fits. Non-numeric input makes
     * Long.valueOf throw NumberFormatException to the caller.
     */
    private String aggiustaImporti(String importo) {
        // rimuove gli 0 in testa ed aggiunge, se negativo, in testa e il segno - ed i
        // punti

        String digits = "";
        String segno = " ";
        Long importoNum = new Long(0);

        importoNum = Long.valueOf(importo.trim());

        digits = importoNum.toString();

        char[] chars = new char[21];

        int i = digits.length();
        int j = 20;

        int groupCount = 0;

        // Fills the array from the right end. i counts the digits still to place, and groupCount
        // resets after every third digit; a dot is added only while digits remain, so "123" gets
        // no leading dot. Trace for "12345": 5, 4 and 3 go to positions 20, 19 and 18, a dot to
        // 17, then 2 and 1 to 16 and 15.
        while (j >= 0) {
            if (i > 0) {
                chars[j] = digits.substring(i - 1, i).charAt(0);
                i--;
                groupCount++;
                if (groupCount == 3) {
                    groupCount = 0;
                    if (i > 0) {
                        j--;
                        chars[j] = '.';
                    }
                }
            } else {
                if (segno.equals("-")) {
                    chars[j] = '-';
                    segno = " ";
                } else
                    chars[j] = ' ';
            }
            j--;
        }
        return new String(chars);
    }

    /**
     * Closes the name dialog and reopens the main dialog through Dialog.show. This bypasses this
     * class's show override, so no new file dialog appears and the earlier selection stays.
     */
    public void bAnnulla_ActionEvents() {
        getDcontroll().dispose();
        super.show();
    }

    /**
     * Shrinks the component's height by the fraction CostantiGlobali.riduzione, then places it at
     * the screen centre shifted by dx and dy. With a 1024x768 screen, a 400x300 component and a
     * fraction of 0.1, the height becomes 270 and the top-left corner (312+dx, 249+dy). The
     * reduction applies to the size the component has at call time, so each later call on the same
     * component shrinks it again.
     */
    private void centra(Component c, int dx, int dy) {
        Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dimensione = c.getSize();
        dimensione.height = (int) (dimensione.height * (1 - CostantiGlobali.riduzione));
        c.setSize(dimensione.width, dimensione.height);

        int x = (schermo.width - dimensione.width) / 2;
        int y = (schermo.height - dimensione.height) / 2;

        c.setLocation(x + dx, y + dy);
    }

    /**
     * Linear search of fileList by exact string equality; an empty list gives false.
     */
    private boolean checkFileExists(String filename)
    {
        for (int i = 0; i < fileList.size(); i++) {
            if (filename.equals(fileList.elementAt(i)))
                return true;
        }
        return false;
    }

    /**
     * Runs on the controllo thread after barra has been started. It first calls the module's
     * setAutentica(true), then its main with the argument array, each through a separate
     * ClassRunner instance. On success it closes the progress dialog, then either deletes the
     * outputs after a cancel or shows the summary. On failure it asks the module's
     * getMainException for text and shows either a detailed error dialog or the generic CO-01.
     */
    public void chiamaControllo()
    {
        LogError.getLogError().debug("Controllo - chiamaControllo()");
        System.out.println("Controllo - chiamaControllo()");

        String argomenti[];

        // tipoControllo false means a full check, so main receives the input, diagnostic and
        // conforming-output paths. True passes only the input and diagnostic paths, so no
        // conforming-output path is given.
        if (!getTipoControllo()) {
            argomenti = new String[3];
            argomenti[0] = getPathFileIn();
            argomenti[1] = nomedgn;
            argomenti[2] = nomeout;
        } else {
            argomenti = new String[2];
            argomenti[0] = getPathFileIn();
            argomenti[1] = nomedgn;
        }

        try {
            System.out.println("Dentro setAutentica");
            ClassRunner CRAutentica = new ClassRunner(loader, nomeClasse, "setAutentica");

            CRAutentica.setNumberOfArguments(1);

            CRAutentica.setNumArgConstructor(0);

            CRAutentica.createInstance();

            Boolean flagAutentica = new Boolean(true);

            CRAutentica.addArgument(flagAutentica);
            System.out.println("setAutentica - flagAutentica: " + flagAutentica);
            CRAutentica.invokeMethod();
        } catch (Throwable e) {
            // A failure here only logs, prints and closes the progress dialog; the main call below
            // still runs.
            LogError.getLogError().debug("Prepara file - chiamaControllo: la classe non e' stata trovata : il pacchetto di \n"
                    + "controllo non risulta installato");
            System.out.println("Prepara file - chiamaControllo: la classe non e' stata trovata : il pacchetto di \n"
                    + "controllo non risulta installato");
            e.printStackTrace();
            ivjDcontrollInCorso.dispose();
        }

        try {
            LogError.getLogError().debug(nomeClasse + ".main()");

            ClassRunner CRmain = new ClassRunner(loader, nomeClasse, "main");

            CRmain.setNumberOfArguments(1);

            CRmain.setNumArgConstructor(0);

            CRmain.createInstance();

            CRmain.addArgument(argomenti);

            CRmain.invokeMethod();

            ivjDcontrollInCorso.dispose();
            LogError.getLogError().debug("ferma :" + ferma);
            // After a cancel the partial outputs are removed: the dgn always, and the conforming
            // file only for a full check, the only case in which main received its path.
            if (ferma) {
                File dgnFile = new File(nomedgn);
                if (dgnFile.exists())
                    dgnFile.delete();
                if (!getTipoControllo()) {
                    File outFile = new File(nomeout);
                    if (outFile.exists())
                        outFile.delete();
                }
            } else
                showRiepilogo();
        } catch (Throwable e) {
            System.out.println("eccezione chiamacontrollo");
            e.printStackTrace();
            ivjDcontrollInCorso.dispose();

            // testoException stays empty when getMainException is missing or fails, which selects
            // the generic CO-01 branch below.
            String testoException = new String("");
            try {
                ClassRunner CRException = new ClassRunner(loader, nomeClasse, "getMainException");

                CRException.setNumberOfArguments(0);

                CRException.setNumArgConstructor(0);

                CRException.createInstance();

                testoException = (String) CRException.invokeMethod();

                LogError.getLogError().debug("E' stato  riscontrato un errore durante la procedura di controllo del file\n"
                        + " Exception: " + testoException);
            } catch (Throwable e1) {
            }

            if (!testoException.equals("")) {
                getDErroreControllo1().setTipoErrore(0);

                getDErroreControllo1().setHelp(System.getProperty("user.dir") + FS + "help" + FS + "documenti1.html");
                getDErroreControllo1().setRiga1Text("Elaborazione interrotta.");
                getDErroreControllo1().setRiga2Text("   E' stato  riscontrato un errore durante la procedura di");
                if (getNameFileGauge().equals("")) {
                    getDErroreControllo1().setRiga3Text("   controllo del file.");
                    getDErroreControllo1().setRiga4Text("");
                } else {
                    getDErroreControllo1().setRiga3Text("   controllo del file:");
                    getDErroreControllo1().setRiga4Text("          " + getPathFileIn() + ".");
                }
                getDErroreControllo1()
                        .setRiga5Text("   Si consiglia di verificare il motivo dell'interruzione.");
                getDErroreControllo1().setRiga6Text("   Per visualizzare e/o stampare  il  report  dell' errore");
                getDErroreControllo1().setRiga7Text("   premere \"Dettagli\", altrimenti premere \"Chiudi\".");
                getDErroreControllo1().setTesto(testoException);
                getDErroreControllo1().show();
            } else {
                getDErrore51();
                ivjDErrore51.cancellaRighe();
                ivjDErrore51.setRiga2("Errore nella procedura ");
                ivjDErrore51.setRiga3("di controllo  del file.");
                ivjDErrore51.setRiga4("Errore: CO-01.");
                ivjDErrore51.setModal(true);
                centra(ivjDErrore51, 120, 30);
                getDErrore51().show();
            }
        }
        // Clearing controlloInCorso ends the polling loop in aggiornaGauge, whether the run succeeded, was
        // cancelled or failed. A main that never returns leaves the gauge loop running.
        controlloInCorso = false;
    }

    /**
     * Opens the diagnostic viewer on nomedgn, the path that esiste built for the last run.
     */
    private void chiamaVisualizzazione() {
        System.out.println("chiamaVisualizzazione dgn: " + nomedgn);
        getSeqEsito11().showDiretta(nomedgn);
    }

    /**
     * Blanks every explanatory and warning label of the name dialog, so controllaFile fills only
     * the ones that apply to the current mode and name.
     */
    private void clearTesto()
    {
        getLabel3().setText("");
        getLabel31().setText("");
        getLabel311().setText("");
        getLabel3112().setText("");
        getLabel3123().setText("");
        getLabel312().setText("");
        getLabel3122().setText("");
        getLabel313().setText("");
    }

    private void conn0(WindowEvent event) {
        try {
            dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Reopens the output-name dialog after "Annulla" on the overwrite prompt, so a different name
     * can be typed.
     */
    private void conn20(ActionEvent event) {
        try {
            getDcontroll().show();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Closing the name dialog's window only disposes it; the main dialog, already disposed by
     * scegliControllo, stays closed.
     */
    private void conn22(WindowEvent event) {
        try {
            getDcontroll().dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn23(WindowEvent event) {
        try {
            getDControk11().dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Each help button passes its own number, but help opens the same page for every number.
     */
    private void conn24(ActionEvent event) {
        try {
            help(2);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

	private void conn25(ActionEvent arg1) {
		try {
			help(3);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn26(ActionEvent arg1) {
		try {
			ferma();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Disables OK and Annulla while the modal DErrore1 is open and re-enables them once show
	 * returns, which for a modal dialog happens only after it closes.
	 */
	private void conn32a(LenNoEvent arg1) {
		try {
			getBOk().setEnabled(false);
			getBAnnulla().setEnabled(false);
			getDErrore1().show();
			getBOk().setEnabled(true);
			getBAnnulla().setEnabled(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn34(WindowEvent arg1) {
		try {
			getDControk1().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Closing the progress window acts like its Annulla button: ferma is set and the polling loop
	 * passes the cancel to the module.
	 */
	private void conn37(WindowEvent arg1) {
		try {
			ferma();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn39(ActionEvent arg1) {
		try {
			getDControk11().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn40(ActionEvent arg1) {
		try {
			getDControk11().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn41(ActionEvent arg1) {
		try {
			help(4);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn42(ActionEvent arg1) {
		try {
			chiamaVisualizzazione();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn43(ActionEvent arg1) {
		try {
			getDControk1().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Together with conn54SetTarget this puts both checkboxes in one CheckboxGroup, which makes
	 * them behave as radio buttons.
	 */
	private void conn45SetTarget() {
		try {
			getCheckbox11().setCheckboxGroup(getCheckboxGroup1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn51(ActionEvent arg1) {
		try {
			dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * "Continua" on the overwrite prompt: conn63 has already disposed the prompt in
	 * actionPerformed, and this call starts the run.
	 */
	private void conn53(ActionEvent arg1) {
		try {
			lanciacontrollInCorso();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn54SetTarget() {
		try {
			getCheckbox1().setCheckboxGroup(getCheckboxGroup1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn55(WindowEvent arg1) {
		try {
			getBChiudi11().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn63(ActionEvent arg1) {
		try {
			getDControk1().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn64(WindowEvent arg1) {
		try {
			getButton11().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn68(WindowEvent arg1) {
		try {
			getTIdentFile().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn73(ActionEvent arg1) {
		try {
			help(1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The main dialog's activation moves focus to OK only the first time, through the focus flag.
	 */
	private void conn83(WindowEvent arg1) {
		try {
			focus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * OK in the name dialog checks the typed name and, if it is valid, moves on to esiste.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			setLunghezzaNomeFile();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC10(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC11(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC13() {
		try {
			bAnnulla_ActionEvents();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC14(ActionEvent arg1) {
		try {
			scegliControllo();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent arg1) {
		try {
			help(5);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(WindowEvent arg1) {
		try {
			setBottoni();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(ActionEvent arg1) {
		try {
			doAggiungi();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(ActionEvent arg1) {
		try {
			doControllo();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC8(ActionEvent arg1) {
		try {
			doLista();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(ItemEvent arg1) {
		try {
			setGestioneFileControllato();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM1(ActionEvent arg1) {
		try {
			getFControllaMulti().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM2(ActionEvent arg1) {
		try {
			getFControllaMulti().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM3(WindowEvent arg1) {
		try {
			getFControllaMulti().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void controllaCratteriNomeFile() {
	}

	/**
	 * Checks the input file and prepares the output-name dialog. A missing or zero-length input
	 * shows an error and returns -1 without opening the dialog. Otherwise it sets the title, the
	 * proposed name and the labels for the current tipoControllo, adds warnings for outputs that
	 * already exist under the proposed name, opens the modal dialog and returns 0. Only
	 * scegliControllo uses the return value.
	 */
	public int controllaFile() {
		LogError.getLogError().debug("Controllo - controllaFile()");
		File f = new File(getPathFileIn());
		String estdcm = ".dcm";
		// A managed XML input gets an XML conforming output, so the extension shown and checked
		// becomes _dcm.xml.
		if (fileXMLGestito)
			estdcm = "_dcm.xml";
		if (!f.exists()) {
			getDErrore51().cancellaRighe();
			getDErrore51().setRiga2("Il file selezionato non esiste");
			getDErrore51().setModal(true);
			centra(ivjDErrore51, 120, 30);
			getDErrore51().show();
			return -1;
		}
		// A zero-length input is refused before any module is run.
		if (f.length() == 0L) {
			getDErrore51().cancellaRighe();
			getDErrore51().setRiga2("Il file selezionato \u00E8 vuoto");
			getDErrore51().setModal(true);
			centra(ivjDErrore51, 120, 30);
			getDErrore51().show();
			return -1;
		}
		getDcontroll().setTitle(new StringBuffer("Controlla file - ").append(getIDModulo()).append(" - ")
				.append(getNomeFileTitolo()).toString());
		// selectAll makes the first keystroke replace the proposed name.
		getTIdentFile().setText(getNomeFileProposto());
		getTIdentFile().selectAll();
		getTIdentFile().requestFocus();
		clearTesto();
		// Diagnostic-only mode lists one output and asks for a name when none is proposed. Full
		// mode lists both outputs, which share one base name.
		if (getTipoControllo()) {
			getLabel3().setText("      Al  termine  del  controllo verr\u00E0  creato  un  file  diagnostico  con");
			getLabel31().setText("      estensione \" dgn \".");
			getLabel311().setText("");
			if (getNomeFileProposto().equals(""))
				getLabel3112()
						.setText("      Indicare  il nome  da  assegnare  al  file  diagnostico.");
			else
				getLabel3112().setText(
						"      Il  nome  proposto  dall' applicazione  al  file  \u00E8  il  seguente:");
		} else {
			getLabel3().setText("     Al  termine  del  controllo  verranno  creati  i  seguenti  file :");
			getLabel31().setText("       - un file diagnostico con estensione \" dgn \";");
			getLabel311()
					.setText(new StringBuffer(
							"       - un file contenente solo documenti conformi con estensione \" ")
									.append(estdcm).append(" \".").toString());
			getLabel3112()
					.setText("     Il nome proposto dall'applicazione  ad  entrambi i file  \u00E8  il  seguente:");
		}
		// Existence checks use the proposed name only. With an empty name, as in the multi path,
		// these warnings stay blank after clearTesto.
		if (!getNomeFileProposto().equals("")) {
			// The paths mirror the ones esiste will build, the root followed by controllati or
			// esiti, so the warnings name the files a run would overwrite.
			File dcm = new File(new StringBuffer(String.valueOf(CurrentDirectory.getRoot())).append("controllati")
					.append(FS).append(getNomeFileProposto()).append(estdcm).toString());
			File dgn = new File(new StringBuffer(String.valueOf(CurrentDirectory.getRoot())).append("esiti").append(FS)
					.append(getNomeFileProposto()).append(".dgn").toString());
			// At most one of the branches below sets text; when neither file exists the label
			// stays blank.
			if ((!dgn.exists()) && (!dcm.exists()))
				getLabel3123().setText("");
			if ((dgn.exists()) && (dcm.exists()))
				getLabel3123().setText(
						"     N.B. Sia il file diagnostico che quello controllato sono gi\u00E0 presenti.");
			else if (dgn.exists())
				getLabel3123().setText("        N.B. Il file diagnostico risulta gi\u00E0 presente.");
			else if (dcm.exists())
				getLabel3123().setText("        N.B. Il file controllato risulta gi\u00E0 presente.");
			// When the input is itself the conforming output under the proposed name, a stronger
			// warning replaces the label. esiste later refuses identical input and output paths.
			if (getPathFileIn().equals(new StringBuffer(String.valueOf(CurrentDirectory.getRoot())).append(
					"controllati").append(FS).append(getNomeFileProposto()).append(estdcm).toString())) {
				getLabel3123().setText(
						"ATTENZIONE! Il file di input e quello di output hanno lo stesso nome.");
				getLabel312().setText(
						"E' NECESSARIO attribuire un nome diverso da quello proposto.");
			} else
				getLabel312().setText(
						"E'  possibile  attribuire  un  nome  diverso  da quello proposto.");
		}
		LogError.getLogError().debug(
				"Controllo - controllaFile() - controllo correttezza del nome del file");
		// The rule is tested on the proposed name, not the typed text, so its explanation appears
		// in advance when AutFile.controllaNomeFile rejects the default name.
		if (!AutFile.controllaNomeFile(getNomeFileProposto())) {
			getLabel313().setText(
					"Il nuovo nome puo' essere composto da numeri lettere non accentate ed");
			getLabel3122()
					.setText("i seguenti caratteri speciali: \"_\" o \"-\" (massimo 30 caratteri) .");
		}
		getDcontroll().show();
		return 0;
	}

	/**
	 * Asks the gestore class, built with the supply code and "D", for a record length. It returns
	 * that length when the diagnostic file's size is a positive exact multiple of it, and 0
	 * otherwise. With a length of 100, a 300-byte file gives 100, while a 250-byte or empty file
	 * gives 0.
	 */
	private int controllaLunghezza() {
		File esito = new File(nomedgn);
		int parm = 0;
		long lung = esito.length();
		Integer lunghezzaRecord = new Integer(0);
		try {
			ClassRunner CRdesc;
			CRdesc = new ClassRunner(loader, nomeGestoreClasse, "getLunghezza");
			CRdesc.setNumArgConstructor(2);
			CRdesc.addArgConstructor(codiceFornitura);
			CRdesc.addArgConstructor(new String("D"));
			CRdesc.createInstance();
			CRdesc.setNumberOfArguments(0);
			lunghezzaRecord = (Integer) CRdesc.invokeMethod();
			CRdesc = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// A failed lookup leaves the length at 0, and this early return keeps the modulo below
		// from dividing by zero.
		if (lunghezzaRecord.intValue() == 0)
			return 0;
		long resto = lung % lunghezzaRecord.intValue();
		if ((resto == 0L) && (lung > 0L))
			parm = lunghezzaRecord.intValue();
		return parm;
	}

	/**
	 * Accepts the typed name only if every character is an ASCII digit, letter, underscore or
	 * hyphen, so "ab-1" passes while "a b" and accented letters fail. The text is not trimmed, so
	 * leading or trailing spaces fail. An empty name passes here and is then rejected by the
	 * length test in setLunghezzaNomeFile.
	 */
	private boolean controllaNomeFile() {
		String nome = getTIdentFile().getText();
		int lun = nome.length();
		int ctr = 0;
		String riferimento = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM_-";
		for (int i = 0; i < lun; i++) {
			char ciar = nome.charAt(i);
			ctr = 0;
			for (int h = 0; h < riferimento.length(); h++) {
				char ciarRif = riferimento.charAt(h);
				if (ciar == ciarRif)
					ctr++;
			}
			if (ctr == 0)
				return false;
		}
		return true;
	}

	/**
	 * Removes the file at fileInChiaro, the path given to getFirmato, if it exists.
	 */
	public void deleteFileInChiaro() {
		File f = new File(fileInChiaro);
		try {
			if (f.exists())
				f.delete();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the combined multi-file input. The cancel and close handlers of the name,
	 * confirmation, results and multi dialogs all call it; File.delete returns false without
	 * throwing when the file is absent.
	 */
	public void deleteFileTemp() {
		File f = new File(nomeFileOutMulti);
		f.delete();
	}

	/**
	 * Locks the multi dialog's buttons while the file dialog and scriviMulti run; doAggiungi
	 * re-enables them according to the result.
	 */
	private void disableBottoni() {
		getBOKMulti().setEnabled(false);
		getBLista().setEnabled(false);
		getBAggiungi().setEnabled(false);
		getBAnnullaMulti().setEnabled(false);
	}

	/**
	 * Collects the files of a multi-file supply one at a time. On the first file of a supply it
	 * initialises the module and reads its two parameters. It then loops: it shows the file dialog
	 * and passes each chosen file, with the shared output path, to scriviMulti. The result vector
	 * holds a status code, the file's progressive number, the supply's file count and a message.
	 * The loop ends on cancel, on a fatal result or when the count is reached, and the buttons are
	 * then set from the number of accepted files.
	 */
	private void doAggiungi() {
		handleFile = null;
		boolean doExit = false;
		Vector VResult = new Vector();
		Vector VParametri = new Vector();
		String classe = new String();
		String titleFD = new String();
		boolean doResetProg = false;
		boolean doDispose = false;
		boolean doGetTotFornitura = false;
		ClassRunner CRdesc = null;
		// The class lookup uses the last five characters of the selected arrayChoice entry. Each
		// entry ends with the module's class name, so these are the last five characters of that
		// name.
		String codiceFornitura = arrayChoice[getCSceltaDocMulti().getSelectedIndex()]
				.substring(arrayChoice[getCSceltaDocMulti().getSelectedIndex()].length() - 5);
		CercaClasse c = new CercaClasse();
		classe = c.getClasse(codiceFornitura, "MULTI");
		System.out.println(new StringBuffer("codiceFornitura multi:  ").append(codiceFornitura).toString());
		// Only the first file of a supply triggers inizializzaMulti and getParametri; later
		// presses continue from nextProg.
		if (nextProg == 0) {
			try {
				CRdesc = new ClassRunner(loader, classe, "inizializzaMulti");
				CRdesc.setNumArgConstructor(0);
				CRdesc.setNumberOfArguments(0);
				CRdesc.createInstance();
				CRdesc.invokeMethod();
			} catch (Throwable e) {
				// If the module cannot be initialised, the error is shown, only "Seleziona file"
				// is left enabled and the method returns without asking for a file.
				getDErroreTesto1();
				e.printStackTrace();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto("Impossibile eseguire il\ncontrollo su pi\u00F9 file.");
				getDErroreTesto1().show();
				getBOKMulti().setEnabled(false);
				getBLista().setEnabled(false);
				getBAggiungi().setEnabled(true);
				return;
			}
			try {
				CRdesc = new ClassRunner(loader, classe, "getParametri");
				CRdesc.setNumArgConstructor(0);
				CRdesc.setNumberOfArguments(0);
				CRdesc.createInstance();
				VParametri = (Vector) CRdesc.invokeMethod();
				System.out.println(new StringBuffer("parametro 1:  ")
						.append((Boolean) VParametri.elementAt(0)).toString());
				System.out.println(new StringBuffer("parametro 2:  ")
						.append((Boolean) VParametri.elementAt(1)).toString());
				// Element 0 makes the file count open-ended and element 1 says whether a
				// conforming file is produced. A missing or malformed vector falls back to false
				// for both.
				setGestioneNumFile(((Boolean) VParametri.elementAt(0)).booleanValue());
				setCreaFileControllato(((Boolean) VParametri.elementAt(1)).booleanValue());
			} catch (Throwable e) {
				e.printStackTrace();
				setGestioneNumFile(false);
				setCreaFileControllato(false);
			}
		}
		try {
			// Each pass asks for one file. The first file's title has no number; later titles show
			// nextProg, and also "di" with the total when the count is fixed, as in "Seleziona il
			// file 2 di 3".
			while (!doExit) {
				if (nextProg == 0) {
					titleFD = new String(
							new StringBuffer("Seleziona primo file - ").append(getIDModulo()).toString());
				} else if (getGestioneNumFile())
					titleFD = new String(new StringBuffer("Seleziona il file ").append(nextProg).append(" - ")
							.append(getIDModulo()).toString());
				else {
					titleFD = new String(new StringBuffer("Seleziona il file ").append(nextProg).append(" di ")
							.append(totFornitura).append(" - ").append(getIDModulo()).toString());
				}

				disableBottoni();
				getFileDialog1().setTitle(titleFD);
				getFileDialog1().setModal(true);

				getFileDialog1().show();
				// A null file means the dialog was cancelled. That ends the loop without resetting
				// nextProg, so a later press resumes at the same file number.
				if (getFileDialog1().getFile() != null) {
					handleFile = new File(getFileDialog1().getFile());
					System.out.println(new StringBuffer("getFileDialog1().getFile(): ")
							.append(getFileDialog1().getFile()).toString());
					setNomeFileIn(new StringBuffer().append(getFileDialog1().getDirectory())
							.append(getFileDialog1().getFile()).toString());
					setElaborazioneInCorso(true);
					System.out.println(new StringBuffer("nome file completo: ")
							.append(getFileDialog1().getDirectory()).append(getFileDialog1().getFile()).toString());
					// Every file is passed with the same output, nomeFileOutMulti. VResult is null
					// when scriviMulti threw, in which case doHandleFile has already shown error
					// CM-01.
					VResult = doHandleFile(classe, getPathFileIn(), nomeFileOutMulti);
					System.out.println(new StringBuffer("DMA: <").append(VResult).append(">").toString());
					setElaborazioneInCorso(false);

					if (VResult != null) {
						System.out.println(new StringBuffer("DMA: <").append(((Integer) VResult.elementAt(0)).intValue())
								.append(">").toString());
						// Code 0 accepts the file: the list shows its progressive number and path,
						// and nextProg becomes that number plus one.
						if (((Integer) VResult.elementAt(0)).intValue() == 0) {
							System.out.println("DMA: < 1 >");
							getFileList().add(new StringBuffer().append(VResult.elementAt(1)).append(" - ")
									.append(VLN.controllaLunghezza(getPathFileIn(), 57)).toString());
							System.out.println("DMA: < 2 >");
							fileList.addElement(getPathFileIn());
							System.out.println("DMA: < 3 >");
							resultList.addElement(VResult.elementAt(3));
							System.out.println("DMA: < 4 >");
							// Example: a module returning 1 and then 2 moves nextProg to 2 and
							// then to 3.
							nextProg = ((Integer) VResult.elementAt(1)).intValue() + 1;
							System.out.println("DMA: < 5 >");
							doGetTotFornitura = true;
						} else {
							getDErroreTesto1();
							centra(ivjDErroreTesto1, 120, 30);
							// above 15 the multi-file check is aborted, above 7 the file is rejected,
							// otherwise the file is accepted with a warning
							if (((Integer) VResult.elementAt(0)).intValue() > 15) {
								getDErroreTesto1().setTipoErrore(0);
								doExit = true;
								doResetProg = true;
								doDispose = true;
							} else if (((Integer) VResult.elementAt(0)).intValue() > 7) {
								// Codes 8 to 15 reject only this file: nothing is added and
								// nextProg is unchanged, so the next pass asks for the same number
								// again.
								getDErroreTesto1().setTipoErrore(0);
							} else {
								getFileList().add(new StringBuffer().append(VResult.elementAt(1)).append(" - ")
										.append(VLN.controllaLunghezza(getPathFileIn(), 57)).toString());
								fileList.addElement(getPathFileIn());
								resultList.addElement(VResult.elementAt(3));
								nextProg = ((Integer) VResult.elementAt(1)).intValue() + 1;
								getDErroreTesto1().setTipoErrore(1);
								doGetTotFornitura = true;
							}
							// The module's message is shown for every non-zero code, with
							// setTipoErrore 0 for codes above 7 and 1 for accepted files with a
							// warning.
							getDErroreTesto1().setTesto((String) VResult.elementAt(3));
							getDErroreTesto1().show();
						}
						// The supply size comes from the latest accepted result and is shown under
						// the list.
						if (doGetTotFornitura) {
							totFornitura = ((Integer) VResult.elementAt(2)).intValue();
							getLTotFornitura().setText(new StringBuffer("     La fornitura \u00E8 costituita da ")
									.append(totFornitura).append(" file").toString());
							doGetTotFornitura = false;
						}
						// With a fixed count, the loop stops once every numbered file is in: for a
						// count of 3, accepting file 3 makes nextProg 4.
						if ((nextProg > totFornitura) && (!getGestioneNumFile())) {
							doExit = true;
							doResetProg = true;
						}
					} else {
						// A null result ends the multi session and closes its dialog.
						doExit = true;
						doResetProg = true;
						doDispose = true;
					}
				} else
					doExit = true;
			}
			getBAnnullaMulti().setEnabled(true);
			// This check reads totFornitura before the reset below. A finished supply of 3 files
			// with 3 list entries therefore enables OK and "Dettagli lista", and the reset
			// afterwards only prepares nextProg for a new supply.
			if ((getFileList().getItemCount() == totFornitura) && (getFileList().getItemCount() > 0)) {
				getBOKMulti().setEnabled(true);
				getBOKMulti().requestFocus();
				getBLista().setEnabled(true);
				if (getGestioneNumFile())
					getBAggiungi().setEnabled(true);
				else
					getBAggiungi().setEnabled(false);
			} else {
				getBOKMulti().setEnabled(false);
				getBLista().setEnabled(false);
				getBAggiungi().setEnabled(true);
				getBAggiungi().requestFocus();
			}
			// Once any file is listed the module choice is locked, so the class used by
			// scriviMulti stays fixed for the rest of the supply.
			if (getFileList().getItemCount() > 0)
				getCSceltaDocMulti().setEnabled(false);
			if (doResetProg) {
				nextProg = 0;
				totFornitura = 0;
			}
			if (doDispose)
				getFControllaMulti().dispose();
			return;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Runs the single-file flow on the combined multi-file input. It takes the index from the
	 * multi choice, empties the title, proposed name and gauge name, and sets tipoControllo to
	 * true unless the module creates a conforming file. controllaFile then opens the name dialog,
	 * and the empty proposed name makes the user type one.
	 */
	private void doControllo(){
		setIndexModuli(getCSceltaDocMulti().getSelectedIndex());
		setNomeFileIn(nomeFileOutMulti);
		setNomeFileTitolo("");
		setNomeFileProposto("");
		setNameFileGauge("");
		setTipoControllo(!getCreaFileControllato());
		controllaFile();
	}
	
	/**
	 * Calls the module's scriviMulti(filein, fileout) and returns its result vector, or returns
	 * null after showing CM-01 when the call fails.
	 */
	private Vector doHandleFile(String nomeClasse, String filein, String fileout){
		Vector VOut = new Vector();
		try{
			ClassRunner CRdesc = new ClassRunner(loader,nomeClasse,"scriviMulti");
			CRdesc.setNumArgConstructor(0);
			CRdesc.setNumberOfArguments(2);
			CRdesc.addArgument(filein);
			CRdesc.addArgument(fileout);
			CRdesc.createInstance();		
			VOut = (Vector)CRdesc.invokeMethod();
		}catch(Throwable e){
			getDErrore51();
			ivjDErrore51.cancellaRighe();
			ivjDErrore51.setRiga2("Errore nella procedura ");
			ivjDErrore51.setRiga3("di elaborazione del file.");
			ivjDErrore51.setRiga4("Errore: CM-01.");
			ivjDErrore51.setModal(true);
			centra(ivjDErrore51,120,30);
			(getDErrore51()).show();
			return null;
		}

		return VOut;
	}
	
	/**
	 * Builds the text for the "Dettagli lista" viewer from fileList and resultList by position,
	 * one line per file in the form "1/3 - path - message".
	 */
	private void doLista() {
		String testo = new String();
		testo += "\n";
		testo += "         Elenco file costituenti l'intera fornitura ("+fileList.size()+" file)\n\n";	
		testo += " Prog.   Nome del file                                 Esito\n\n";	
		for (int i=0;i < fileList.size();i++){
			testo += "  "+(i+1)+"/"+fileList.size()+" - "+fileList.elementAt(i)+" - "+resultList.elementAt(i)+"\n";
		}
		getFVisual1().setTesto(testo);
		getFVisual1().setTitle(getFControllaMulti().getTitle());
		getFVisual1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"documenti1b.html");
		getFVisual1().setSize(590,380);
		centra(getFVisual1(),0,0);
		getFVisual1().show();
	} 
	
	/**
	 * Builds the two output paths from the typed name and picks the next step. If the input path
	 * equals either output path, an error is shown and the name dialog reopens. If neither output
	 * exists, the run starts at once. Otherwise the confirmation dialog lists the existing files,
	 * and its "Continua" button starts the run.
	 */
	public void esiste(String nome){
	    LogError.getLogError().debug("Controllo - esiste()");
		String estdcm = ".dcm";
		if (fileXMLGestito) {
			estdcm = "_dcm.xml";
		}
		// The root is joined to the folder name with no separator in between. With root "/app/"
		// and name "abc", the paths are "/app/controllati/abc.dcm" and "/app/esiti/abc.dgn".
		nomeout=CurrentDirectory.getRoot()+"controllati"+FS+nome+estdcm;
		LogError.getLogError().debug("NomeOut: "+nomeout);
		nomedgn=CurrentDirectory.getRoot()+"esiti"+FS+nome+".dgn";
		LogError.getLogError().debug("Nome DGN: "+nomedgn);
		// These labels are cleared first, so a file listed in an earlier confirmation does not
		// stay on screen.
		getLabel5().setText("");
		getLabel51().setText("");
		getLabel52().setText("");
		getLTesto21().setText("");
		getLTesto31().setText("");
		getLTesto32().setText("");
		if (getPathFileIn().equals(nomeout) || getPathFileIn().equals(nomedgn)) {
			getDErrore51().cancellaRighe();
			getDErrore51().setRiga1("Il file di input e quello di");
			getDErrore51().setRiga2("output hanno lo stesso nome");
			getDErrore51().setRiga3("Si consiglia di modificare");
			getDErrore51().setRiga4("il nome del file di output");
			getDErrore51().setModal(true);
			centra(ivjDErrore51,120,30);
			(getDErrore51()).show();
			(getDcontroll()).show();
			return;
		}
		scrivo = new File(nomeout);
		diagnostici = new File (nomedgn);
		VerificaLunghezzaNome v = new VerificaLunghezzaNome();
		if (!diagnostici.exists() && !scrivo.exists()) {
			lanciacontrollInCorso();
			return;
		}
		getLabel5().setText("La procedura ha verificato l'esistenza dei seguenti file:");
		getLTesto21().setText("Tali file verranno ricoperti o cancellati durante l'elaborazione.");
		getLTesto31().setText("Si vuole procedere nell'elaborazione?");
		getLTesto32().setText("");
		if (diagnostici.exists()) {
		    LogError.getLogError().debug("Controllo lunghezza file DGN");
			// Each existing file is listed through VerificaLunghezzaNome.controllaLunghezza, with
			// a limit of 46 for the dgn and 40 for the conforming file.
			getLabel51().setText(v.controllaLunghezza(nomedgn,46));
		}
		if (scrivo.exists()) {
			getLabel52().setText(v.controllaLunghezza(nomeout,40));
		    LogError.getLogError().debug("Controllo lunghezza file OUT");
		}
		(getButton11()).requestFocus();
		getDControk1().setTitle("Controlla file - "+getIDModulo()+" - "+getNomeFileTitolo());
		(getDControk1()).show();
	}
	
	/**
	 * Cancels a running check. The progress dialog's Annulla is disabled so it acts only once.
	 * ferma makes aggiornaGauge call the module's setAnnulla on its next pass, and makes
	 * chiamaControllo delete the outputs once main returns.
	 */
	private void ferma(){
		(getButton3()).setEnabled(false);
		ferma=true;
	}
	
	/**
	 * Moves focus to Button1 on the main dialog's first activation only; later activations leave
	 * the focus alone.
	 */
	private void focus(){
		if(focus){
			(getButton1()).requestFocus();
			focus=false;
		}
	}
	
	/**
	 * Starts disabled; setBottoni enables it once at least one multi-capable module is found.
	 */
	private Button getBAggiungi() {
		if (ivjBAggiungi == null) {
			try {
				ivjBAggiungi = new Button();
				ivjBAggiungi.setName("BAggiungi");
				ivjBAggiungi.setEnabled(false);
				ivjBAggiungi.setLabel("Seleziona file");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBAggiungi;
	}

	private Button getBAnnulla() {
		if (ivjBAnnulla == null) {
			try {
				ivjBAnnulla = new Button();
				ivjBAnnulla.setName("BAnnulla");
				ivjBAnnulla.setLabel("Annulla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBAnnulla;
	}

	private Button getBAnnullaMulti() {
		if (ivjBAnnullaMulti == null) {
			try {
				ivjBAnnullaMulti = new Button();
				ivjBAnnullaMulti.setName("BAnnullaMulti");
				ivjBAnnullaMulti.setLabel(" Annulla  ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBAnnullaMulti;
	}

	private Button getBChiudi1() {
		if (ivjBChiudi1 == null) {
			try {
				ivjBChiudi1 = new Button();
				ivjBChiudi1.setName("BChiudi1");
				ivjBChiudi1.setLabel("Continua");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBChiudi1;
	}

	/**
	 * The second setLabel replaces the first, so the button reads "Visualizza esito".
	 */
	private Button getBChiudi11() {
		if (ivjBChiudi11 == null) {
			try {
				ivjBChiudi11 = new Button();
				ivjBChiudi11.setName("BChiudi11");
				ivjBChiudi11.setLabel("    OK    ");
				ivjBChiudi11.setLabel("Visualizza esito");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBChiudi11;
	}

	private Button getBHelp() {
		if (ivjBHelp == null) {
			try {
				ivjBHelp = new Button();
				ivjBHelp.setName("BHelp");
				ivjBHelp.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
				ivjBHelp.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp;
	}

	private Button getBHelp1() {
		if (ivjBHelp1 == null) {
			try {
				ivjBHelp1 = new Button();
				ivjBHelp1.setName("BHelp1");
				ivjBHelp1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
				ivjBHelp1.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp1;
	}

	private Button getBHelp11() {
		if (ivjBHelp11 == null) {
			try {
				ivjBHelp11 = new Button();
				ivjBHelp11.setName("BHelp11");
				ivjBHelp11.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
				ivjBHelp11.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp11;
	}

	private Button getBHelp111() {
		if (ivjBHelp111 == null) {
			try {
				ivjBHelp111 = new Button();
				ivjBHelp111.setName("BHelp111");
				ivjBHelp111.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
				ivjBHelp111.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp111;
	}

	private Button getBHelp2() {
		if (ivjBHelp2 == null) {
			try {
				ivjBHelp2 = new Button();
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
	 * Stays disabled until doAggiungi has a complete supply.
	 */
	private Button getBLista() {
		if (ivjBLista == null) {
			try {
				ivjBLista = new java.awt.Button();
				ivjBLista.setName("BLista");
				ivjBLista.setEnabled(false);
				ivjBLista.setVisible(true);
				ivjBLista.setLabel("Dettagli lista");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBLista;
	}

	private Button getBOk() {
		if (ivjBOk == null) {
			try {
				ivjBOk = new Button();
				ivjBOk.setName("BOk");
				ivjBOk.setLabel("    OK    ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBOk;
	}

	private Button getBOKMulti() {
		if (ivjBOKMulti == null) {
			try {
				ivjBOKMulti = new Button();
				ivjBOKMulti.setName("BOKMulti");
				ivjBOKMulti.setLabel("     OK     ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBOKMulti;
	}

	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setLabel("   OK   ");
				ivjButton1.setLabel("   OK   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	private Button getButton11() {
		if (ivjButton11 == null) {
			try {
				ivjButton11 = new Button();
				ivjButton11.setName("Button11");
				ivjButton11.setLabel("Annulla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton11;
	}

	private Button getButton111() {
		if (ivjButton111 == null) {
			try {
				ivjButton111 = new Button();
				ivjButton111.setName("Button111");
				ivjButton111.setLabel("  Chiudi  ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton111;
	}

	private Button getButton2() {
		if (ivjButton2 == null) {
			try {
				ivjButton2 = new Button();
				ivjButton2.setName("Button2");
				ivjButton2.setLabel(" Annulla  ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton2;
	}

	private Button getButton3() {
		if (ivjButton3 == null) {
			try {
				ivjButton3 = new Button();
				ivjButton3.setName("Button3");
				ivjButton3.setLabel("Annulla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton3;
	}

	private Checkbox getCheckbox1() {
		if (ivjCheckbox1 == null) {
			try {
				ivjCheckbox1 = new Checkbox();
				ivjCheckbox1.setName("Checkbox1");
				ivjCheckbox1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjCheckbox1.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox1;
	}

	private Checkbox getCheckbox11() {
		if (ivjCheckbox11 == null) {
			try {
				ivjCheckbox11 = new Checkbox();
				ivjCheckbox11.setName("Checkbox11");
				ivjCheckbox11.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjCheckbox11.setLabel("Solo controllo");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox11;
	}

	private CheckboxGroup getCheckboxGroup1() {
		if (ivjCheckboxGroup1 == null) {
			try {
				ivjCheckboxGroup1 = new CheckboxGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroup1;
	}
	
    /**
     * Reads the supply code of the input file. An absolute XML input is read through
     * leggiPrimoRecordXML, which also sets fileXMLGestito. Any input that is not managed XML has
     * its first line read and the five characters at indices 15 to 19 taken. Any failure,
     * including a first line shorter than 20 characters, shows the read error and returns an empty
     * code.
     */
    public String getCodFornitura(){
    	boolean verificaXML = false;
    	boolean verificaXML_absolute = false;
        RandomAccessFile In = null;
        String RigaCheLegge = "";
        try{
					System.out.println("inizio getCodFornitura ");
					System.out.println("inizio nomeFile: " + pathFileIn);
					XMLfile = new ReadXMLFileSAX(pathFileIn);
  					verificaXML = XMLfile.isXML();
  					System.out.println("verificaXML : " + verificaXML);
  					if (verificaXML){
  						verificaXML_absolute = XMLfile.absoluteXML();
  						System.out.println("verificaXML_absolute : " + verificaXML_absolute);
  						if (verificaXML_absolute){
  							codiceFornitura = leggiPrimoRecordXML(pathFileIn);
  							System.out.println("leggiPrimoRecordXML(pathFileIn): " + codiceFornitura);
  						}
  					}
  					System.out.println("fileXMLGestito : " + fileXMLGestito);
					// XML that is not managed also reaches this branch, so its header code is
					// replaced by the first-line value.
					if (!fileXMLGestito){
                		In =  new RandomAccessFile(getPathFileIn(),"r");
                    	RigaCheLegge = In.readLine();
                	// il codice fornitura occupa le posizioni 15-20 del primo record
                	if (RigaCheLegge != null && !RigaCheLegge.equals("")){
                    	codiceFornitura = RigaCheLegge.substring(15,20);
                		LogError.getLogError().debug("Codice fornitura: "+codiceFornitura);
                	   }
                	In.close();
					}
  				System.out.println("getCodFornitura - codiceFornitura :" + codiceFornitura);
  				System.out.println("fine getCodFornitura ");
        }catch (Throwable e){
        	LogError.getLogError().debug("Exception Throwable");
        	e.printStackTrace();
            getDErrore1().cancellaRighe();
            getDErrore1().setRiga2("Errore   nella   lettura");
            getDErrore1().setRiga3("del file di diagnostico.");
            getDErrore1().show();
            codiceFornitura = "";
        }
        return codiceFornitura;
    }

	private boolean getCreaFileControllato() {
	    LogError.getLogError().debug("Controllo - getCreaFileControllato()");
		return flagCreaFileControllato;
	}

	/**
	 * The second setFont replaces the first, so the choice uses 12-point text. On Mac OS X,
	 * detected by a case-insensitive test of the first eight characters of os.name, the background
	 * becomes light gray.
	 */
	private Choice getCSceltaDoc() {
		if (ivjCSceltaDoc == null) {
			try {
				ivjCSceltaDoc = new Choice();
				ivjCSceltaDoc.setName("CSceltaDoc");
				ivjCSceltaDoc.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjCSceltaDoc.setBackground(Color.white);
				ivjCSceltaDoc.setForeground(Color.black);
				ivjCSceltaDoc.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				String sys =(System.getProperty("os.name")).toLowerCase();
				if(sys.regionMatches(true,0,"mac os x",0,8)){
					(ivjCSceltaDoc).setBackground(Color.lightGray);
				}	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCSceltaDoc;
	}

	private Choice getCSceltaDocMulti() {
		if (ivjCSceltaDocMulti == null) {
			try {
				ivjCSceltaDocMulti = new Choice();
				ivjCSceltaDocMulti.setName("CSceltaDocMulti");
				ivjCSceltaDocMulti.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjCSceltaDocMulti.setBackground(Color.white);
				ivjCSceltaDocMulti.setForeground(Color.black);
				String sys =(System.getProperty("os.name")).toLowerCase();
				if(sys.regionMatches(true,0,"mac os x",0,8)){
					(ivjCSceltaDocMulti).setBackground(Color.lightGray);
				}	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCSceltaDocMulti;
	}
	
	/**
	 * Overwrite confirmation: modal and owned by the parent frame, with a warning image on the
	 * left, the existing file names in the centre and "Continua" and "Annulla" below. On MAC and
	 * AIX the window is 20 pixels wider.
	 */
	private Dialog getDControk1() {
		if (ivjDControk1 == null) {
			try {
				// This first dialog and its components are replaced a few lines below. Because the
				// getter calls itself while the field is already non-null, the panels are added
				// here and then added again to the second dialog, which in AWT moves them to the
				// new parent.
				ivjDControk1 = new java.awt.Dialog(new java.awt.Frame());
				ivjDControk1.setName("DControk1");
				ivjDControk1.setLayout(new java.awt.BorderLayout());
				ivjDControk1.setBackground(Color.lightGray);
				ivjDControk1.setBounds(1177, 410, 465, 310);
				ivjDControk1.setTitle("Controlla");
				getDControk1().add(getPanel41(), "South");
				getDControk1().add(getPanel5(), "Center");
				getDControk1().add(getImg1(), "West");
				ivjDControk1 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDControk1.setName("DControk1");
				ivjDControk1.setLayout(new java.awt.BorderLayout());
				ivjDControk1.setBackground(Color.lightGray);
				ivjDControk1.setBounds(1177, 410, 465, 310);
				if(CostantiGlobali.SistemaOp.equals("MAC") || CostantiGlobali.SistemaOp.equals("AIX"))
					ivjDControk1.setBounds(1177, 410, 485, 310);
				ivjDControk1.setTitle("Controlla file");
				getDControk1().add("South", getPanel41());
				getDControk1().add("Center", getPanel5());
				getDControk1().add("West", getImg1());
				ivjDControk1.setModal(true);
				getButton11().requestFocus();
				centra(ivjDControk1,80,20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDControk1;
	}

	/**
	 * Results dialog: summary text area and info image at the top, the seven LOk lines in the
	 * centre, and "Visualizza esito" and "Chiudi" at the bottom. The kept instance is modal and
	 * owned by the parent frame. AWT moves a component that is added to a second container, so the
	 * panels end up in the kept dialog.
	 */
	private java.awt.Dialog getDControk11() {
		if (ivjDControk11 == null) {
			try {
				ivjDControk11 = new java.awt.Dialog(new java.awt.Frame());
				ivjDControk11.setName("DControk11");
				ivjDControk11.setLayout(new java.awt.BorderLayout());
				ivjDControk11.setBackground(java.awt.Color.lightGray);
				ivjDControk11.setBounds(614, 586, 496, 383);
				ivjDControk11.setTitle("Controlla");
				getDControk11().add(getPanel411(), "South");
				getDControk11().add(getPanel9(), "North");
				getDControk11().add(getPanel15(), "Center");

				// rebuilt with the parent frame as owner
				ivjDControk11 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDControk11.setName("DControk11");
				ivjDControk11.setLayout(new java.awt.BorderLayout());
				ivjDControk11.setBackground(java.awt.Color.lightGray);
				ivjDControk11.setBounds(503, 402, 496, 383);
				ivjDControk11.setTitle("Controlla file");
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

	/**
	 * Output-name dialog: explanation labels and the text field at the top, warning labels in the
	 * centre, and help, OK and Annulla at the bottom. The kept instance is modal and owned by the
	 * parent frame.
	 */
	private java.awt.Dialog getDcontroll() {
		if (ivjDcontroll == null) {
			try {
				ivjDcontroll = new java.awt.Dialog(new java.awt.Frame());
				ivjDcontroll.setName("Dcontroll");
				ivjDcontroll.setLayout(new java.awt.BorderLayout());
				ivjDcontroll.setBackground(java.awt.Color.lightGray);
				ivjDcontroll.setBounds(640, -2, 528, 456);
				ivjDcontroll.setTitle("Controlla");
				getDcontroll().add(getPanel3(), "South");
				getDcontroll().add(getPanel7(), "North");
				getDcontroll().add(getPanel6(), "Center");

				ivjDcontroll = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDcontroll.setName("Dcontroll");
				ivjDcontroll.setLayout(new java.awt.BorderLayout());
				ivjDcontroll.setBackground(java.awt.Color.lightGray);
				ivjDcontroll.setBounds(640, -2, 528, 456);
				ivjDcontroll.setTitle("Controlla file");
				getDcontroll().add(getPanel3(), "South");
				getDcontroll().add(getPanel7(), "North");
				getDcontroll().add(getPanel6(), "Center");
	
				ivjDcontroll.setModal(true);
				centra(ivjDcontroll,60,10);
	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDcontroll;
	}

	/**
	 * Progress dialog with the PCorso bar above and the Annulla button below. The kept instance is
	 * never set modal, so show returns at once and lanciacontrollInCorso starts the worker thread
	 * right after it.
	 */
	private java.awt.Dialog getDcontrollInCorso() {
		if (ivjDcontrollInCorso == null) {
			try {
				ivjDcontrollInCorso = new java.awt.Dialog(
						new java.awt.Frame());
				ivjDcontrollInCorso.setName("DcontrollInCorso");
				ivjDcontrollInCorso.setLayout(new java.awt.BorderLayout());
				ivjDcontrollInCorso.setBackground(java.awt.Color.lightGray);
				ivjDcontrollInCorso.setBounds(1188, 30, 488, 262);
				ivjDcontrollInCorso.setTitle("Controlla");
				getDcontrollInCorso().add(getPCorso1(), "North");
				getDcontrollInCorso().add(getPanel1(), "South");

				ivjDcontrollInCorso = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDcontrollInCorso.setName("DcontrollInCorso");
				ivjDcontrollInCorso.setLayout(new java.awt.BorderLayout());
				ivjDcontrollInCorso.setBounds(1188, 30, 460, 250);
				ivjDcontrollInCorso.setTitle("Controlla file");
				getDcontrollInCorso().add(getPCorso1(), "North");
				getDcontrollInCorso().add(getPanel1(), "South");

				ivjDcontrollInCorso.setBackground(java.awt.Color.lightGray);
				centra(ivjDcontrollInCorso,80,10);
			
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDcontrollInCorso;
	}

	/**
	 * Modal error dialog preset to ask for a name of 1 to 6 characters. On WIN and AIX it is
	 * replaced by one owned by the parent frame; elsewhere it keeps its own new frame.
	 */
	private DErrore getDErrore1() {
		if (ivjDErrore1 == null) {
			try {
				ivjDErrore1 = new DErrore(new java.awt.Frame());
				ivjDErrore1.setName("DErrore1");
				ivjDErrore1.setModal(true);
				
				// on WIN and AIX the dialog is owned by the parent frame
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErrore1 = new DErrore((java.awt.Frame)getParent());
					ivjDErrore1.setName("DErrore1");					
				}			
				ivjDErrore1.setRiga3("al file (da 1 a 6 caratteri).");
				ivjDErrore1.setModal(true);
				ivjDErrore1.setRiga2("Indicare il nome da attribuire");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErrore1;
	}

	/**
	 * Same owner rule as DErrore1, with no preset text.
	 */
	private DErrore getDErrore51() {
		if (ivjDErrore51 == null) {
			try {
				ivjDErrore51 = new DErrore(new java.awt.Frame());
				ivjDErrore51.setName("DErrore51");
				ivjDErrore51.setModal(true);	
			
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

	private DErroreControllo getDErroreControllo1() {
		if (ivjDErroreControllo1 == null) {
			try {
				ivjDErroreControllo1 = new DErroreControllo(new java.awt.Frame());
				ivjDErroreControllo1.setName("DErroreControllo1");
				
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErroreControllo1 = new DErroreControllo((java.awt.Frame)getParent());
					ivjDErroreControllo1.setName("DErroreControllo1");
				}
	
				ivjDErroreControllo1.setModal(true);	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErroreControllo1;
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

	/**
	 * Multi-file dialog. Outside WIN and AIX the first instance is kept and widened to 560. On WIN
	 * and AIX it is rebuilt with the parent frame as owner, 560 wide on AIX and 523 on WIN. In
	 * every case it ends up centred and modal.
	 */
	private java.awt.Dialog getFControllaMulti() {

		if (ivjFControllaMulti == null) {

			try {
				ivjFControllaMulti = new java.awt.Dialog(new java.awt.Frame());
				ivjFControllaMulti.setName("FControllaMulti");
				ivjFControllaMulti.setLayout(new java.awt.BorderLayout());
				ivjFControllaMulti.setBackground(java.awt.Color.lightGray);
				ivjFControllaMulti.setBounds(38, 691, 523, 375);
				ivjFControllaMulti.setTitle("Controlla fornitura su più file");
				getFControllaMulti().add(getPanel21(), "South");
				getFControllaMulti().add(getLabel1121(), "West");
				getFControllaMulti().add(getLabel122(), "East");
				getFControllaMulti().add(getPanel1111(), "Center");
				getFControllaMulti().add(getPanel121(), "North");	
				
				if (!CostantiGlobali.SistemaOp.equals("WIN") && !CostantiGlobali.SistemaOp.equals("AIX")) 									
					ivjFControllaMulti.setBounds(38, 691, 560, 375);
				else{
					ivjFControllaMulti = new java.awt.Dialog((java.awt.Frame)getParent());
					ivjFControllaMulti.setName("FControllaMulti");
					ivjFControllaMulti.setLayout(new java.awt.BorderLayout());
					ivjFControllaMulti.setBackground(java.awt.Color.lightGray);
					if (CostantiGlobali.SistemaOp.equals("AIX")) 									
						ivjFControllaMulti.setBounds(38, 691, 560, 375);
					else 
						ivjFControllaMulti.setBounds(38, 691, 523, 375);
					ivjFControllaMulti.setTitle("Controlla fornitura su più file");
					getFControllaMulti().add(getPanel21(), "South");
					getFControllaMulti().add(getLabel1121(), "West");
					getFControllaMulti().add(getLabel122(), "East");
					getFControllaMulti().add(getPanel1111(), "Center");
					getFControllaMulti().add(getPanel121(), "North");	
				}
			
				centra(ivjFControllaMulti,80,30);	

				ivjFControllaMulti.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException	(ivjExc);
			}
		}
		return ivjFControllaMulti;
	}

	private java.awt.FileDialog getFileDialog1() {
		if (ivjFileDialog1 == null) {
			try {
				ivjFileDialog1 =  new java.awt.FileDialog(new Frame());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				// addNotify is called on this FControlla dialog, not on the file dialog.
				addNotify();
				ivjFileDialog1.setTitle("Controlla - Scegli il file");

				ivjFileDialog1 = new FileDialog((java.awt.Frame)getParent());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				// start from the first path level of the root directory
				String root=CurrentDirectory.getRoot();
				// With root like "/home/user/app", indexOf(FS,1) finds the separator at 5 and the
				// start directory becomes "/home/". The search starts at index 1 so a leading
				// separator is skipped. If no second separator exists, indexOf returns -1 and the
				// substring is empty, so the dialog opens with no start directory.
				ivjFileDialog1.setDirectory(root.substring(0,root.indexOf(FS,1)+1));
				ivjFileDialog1.setTitle("Controlla file - Scegli il file");
				centra(ivjFileDialog1,80,10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileDialog1;
	}

	private java.awt.List getFileList() {
		if (ivjFileList == null) {
			try {
				ivjFileList = new java.awt.List();
				ivjFileList.setName("FileList");
				ivjFileList.setBackground(java.awt.Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileList;
	}

	/**
	 * Modal text viewer used by doLista; it follows the same owner rule as the error dialogs.
	 */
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFVisual1;
	}

	private boolean getGestioneNumFile() {
		return flagGestioneNumFile;
	}
 
	/**
	 * Returns the module description: the first 35 characters of the entry at indexChoiceModuli,
	 * trimmed. Entries are stored only for descriptions of at least 52 characters, so the
	 * substring is in range. An index whose slot was never filled throws NullPointerException.
	 */
	private String getIDModulo() {
		String s=null;
		s=arrayChoice[getIndexModuli()];
		return s.substring(0,35).trim();
	}

	private Img getImg1() {
		if (ivjImg1 == null) {
			try {
				ivjImg1 = new Img();
				ivjImg1.setName("Img1");
				ivjImg1.setNome(new StringBuffer("img").append(FS).append("att2.gif").toString());
				ivjImg1.setAltezza(50);
				ivjImg1.setLarghezza(50);
				ivjImg1.setBackground(java.awt.Color.lightGray);
				ivjImg1.setLayout(null);
				ivjImg1.inizializza();
				ivjImg1.setNome(new StringBuffer("img").append(FS).append("att2.gif").toString());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImg1;
	}

	private Img getImg11() {
		if (ivjImg11 == null) {
			try {
				ivjImg11 = new Img();
				ivjImg11.setName("Img11");
				ivjImg11.setNome(new StringBuffer("img").append(FS).append("info.gif").toString());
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
	 private int getIndexModuli(){
		 return indexChoiceModuli;
	 }

	private java.awt.Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}


	/**
	 * Blank labels such as this one pad the sides and the button rows of the dialogs.
	 */
	private java.awt.Label getLabel112() {
		if (ivjLabel112 == null) {
			try {
				ivjLabel112 = new java.awt.Label();
				ivjLabel112.setName("Label112");
				ivjLabel112.setText("     ");
				ivjLabel112.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel112;
	}


	private java.awt.Label getLabel1121() {
		if (ivjLabel1121 == null) {
			try {
				ivjLabel1121 = new java.awt.Label();
				ivjLabel1121.setName("Label1121");
				ivjLabel1121.setText("     ");
				ivjLabel1121.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1121;
	}
	 
	private java.awt.Label getLabel12() {
		if (ivjLabel12 == null) {
			try {
				ivjLabel12 = new java.awt.Label();
				ivjLabel12.setName("Label12");
				ivjLabel12.setText("      ");
				ivjLabel12.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12;
	}

	private java.awt.Label getLabel121() {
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


	private java.awt.Label getLabel1213() {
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


	private java.awt.Label getLabel122() {
		if (ivjLabel122 == null) {
			try {
				ivjLabel122 = new java.awt.Label();
				ivjLabel122.setName("Label122");
				ivjLabel122.setText("      ");
				ivjLabel122.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel122;
	}

	private java.awt.Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setAlignment(Label.CENTER);
				ivjLabel2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
				ivjLabel2.setText("Componi il nome dei file");
				ivjLabel2.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	/**
	 * First of the four explanation lines of the name dialog. controllaFile rewrites these lines
	 * for each check and clearTesto blanks them.
	 */
	private java.awt.Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setAlignment(Label.LEFT);
				ivjLabel3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjLabel3.setText("");
				ivjLabel3.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	private java.awt.Label getLabel31() {
		if (ivjLabel31 == null) {
			try {
				ivjLabel31 = new java.awt.Label();
				ivjLabel31.setName("Label31");
				ivjLabel31.setAlignment(Label.LEFT);
				ivjLabel31.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjLabel31.setText("");
				ivjLabel31.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel31;
	}


	private java.awt.Label getLabel311() {
		if (ivjLabel311 == null) {
			try {
				ivjLabel311 = new java.awt.Label();
				ivjLabel311.setName("Label311");
				ivjLabel311.setAlignment(Label.LEFT);
				ivjLabel311.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjLabel311.setText("");
				ivjLabel311.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel311;
	}


	private java.awt.Label getLabel3112() {
		if (ivjLabel3112 == null) {
			try {
				ivjLabel3112 = new java.awt.Label();
				ivjLabel3112.setName("Label3112");
				ivjLabel3112.setAlignment(Label.LEFT);
				ivjLabel3112.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjLabel3112.setText("");
				ivjLabel3112.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3112;
	}


	private java.awt.Label getLabel312() {
		if (ivjLabel312 == null) {
			try {
				ivjLabel312 = new java.awt.Label();
				ivjLabel312.setName("Label312");
				ivjLabel312.setAlignment(Label.CENTER);
				// Label312 and Label3122 show centered bold text, while the Label3 group is plain
				// and left aligned.
				ivjLabel312.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
				ivjLabel312.setText("");
				ivjLabel312.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel312;
	}

	private java.awt.Label getLabel3122() {
		if (ivjLabel3122 == null) {
			try {
				ivjLabel3122 = new java.awt.Label();
				ivjLabel3122.setName("Label3122");
				ivjLabel3122.setAlignment(Label.CENTER);
				ivjLabel3122.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
				ivjLabel3122.setText("");
				ivjLabel3122.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3122;
	}


private Label getLabel31221() {
    if (ivjLabel31221 == null) {
        try {
            ivjLabel31221 = new Label();
            ivjLabel31221.setName("Label31221");
            ivjLabel31221.setAlignment(Label.CENTER);
        ivjLabel31221.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
        ivjLabel31221.setText("");
        ivjLabel31221.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel31221;
}
/**
 * Return the Label3123 property value.
 * @return Label
 */
private Label getLabel3123() {
    if (ivjLabel3123 == null) {
        try {
            ivjLabel3123 = new Label();
            ivjLabel3123.setName("Label3123");
            ivjLabel3123.setAlignment(Label.CENTER);
        ivjLabel3123.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
        ivjLabel3123.setText("");
        ivjLabel3123.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel3123;
}
/**
 * Return the Label313 property value.
 * @return Label
 */
private Label getLabel313() {
    if (ivjLabel313 == null) {
        try {
            ivjLabel313 = new Label();
            ivjLabel313.setName("Label313");
            ivjLabel313.setAlignment(Label.CENTER);
        ivjLabel313.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
        ivjLabel313.setText("");
        ivjLabel313.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel313;
}
/**
 * Return the Label4 property value.
 * @return Label
 */
private Label getLabel4() {
    if (ivjLabel4 == null) {
        try {
            ivjLabel4 = new Label();
            ivjLabel4.setName("Label4");
        ivjLabel4.setText("");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return Label
 */
private Label getLabel5() {
    if (ivjLabel5 == null) {
        try {
            ivjLabel5 = new Label();
            ivjLabel5.setName("Label5");
            ivjLabel5.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
            ivjLabel5.setAlignment(Label.CENTER);
        ivjLabel5.setText("La procedura ha verificato l'esistenza dei seguenti file:");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel5;
}

private Label getLabel51() {
    if (ivjLabel51 == null) {
        try {
            ivjLabel51 = new Label();
            ivjLabel51.setName("Label51");
            ivjLabel51.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
            ivjLabel51.setAlignment(Label.CENTER);
        ivjLabel51.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel51;
}
/**
 * Return the Label52 property value.
 * @return Label
 */
private Label getLabel52() {
    if (ivjLabel52 == null) {
        try {
            ivjLabel52 = new Label();
            ivjLabel52.setName("Label52");
            ivjLabel52.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
            ivjLabel52.setAlignment(Label.CENTER);
        ivjLabel52.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel52;
}
/**
 * Return the Label6 property value.
 * @return Label
 */
private Label getLabel6() {
    if (ivjLabel6 == null) {
        try {
            ivjLabel6 = new Label();
            ivjLabel6.setName("Label6");
            ivjLabel6.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLabel6.setText("   Per selezionare ciascun file premere \"Seleziona file\", al termine premere \"OK\".");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel6;
}
/**
 * Return the Label7 property value.
 * @return Label
 */
private Label getLabel7() {
    if (ivjLabel7 == null) {
        try {
            ivjLabel7 = new Label();
            ivjLabel7.setName("Label7");
            ivjLabel7.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
        ivjLabel7.setText("              Lista dei file selezionati");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel7;
}
/**
 * Return the Label9 property value.
 * @return Label
 */
private Label getLabel9() {
    if (ivjLabel9 == null) {
        try {
            ivjLabel9 = new Label();
            ivjLabel9.setName("Label9");
            ivjLabel9.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
            ivjLabel9.setAlignment(Label.CENTER);
        ivjLabel9.setText("Seleziona il tipo di documento");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel9;
}
/**
 * Return the Label91 property value.
 * @return Label
 */
private Label getLabel91() {
    if (ivjLabel91 == null) {
        try {
            ivjLabel91 = new Label();
            ivjLabel91.setName("Label91");
            ivjLabel91.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
            ivjLabel91.setAlignment(Label.CENTER);
        ivjLabel91.setText("Seleziona i dati della fornitura");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel91;
}
/**
 * Return the LElaborazione property value.
 * @return Label
 */
private Label getLElaborazione() {
    if (ivjLElaborazione == null) {
        try {
            ivjLElaborazione = new Label();
            ivjLElaborazione.setName("LElaborazione");
            ivjLElaborazione.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
        ivjLElaborazione.setText("");
        ivjLElaborazione.setForeground(java.awt.Color.blue);
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLElaborazione;
}
/**
 * Return the LOk1 property value.
 * @return Label
 */
private Label getLOk1() {
    // Top summary line. pulisciRighe blanks it, and showRiepilogo leaves it blank.
    if (ivjLOk1 == null) {
        try {
            ivjLOk1 = new Label();
            ivjLOk1.setName("LOk1");
            ivjLOk1.setAlignment(Label.LEFT);
        ivjLOk1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLOk1.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk1;
}
/**
 * Return the LOk10 property value.
 * @return Label
 */
private Label getLOk10() {
    if (ivjLOk10 == null) {
        try {
            ivjLOk10 = new Label();
            ivjLOk10.setName("LOk10");
            ivjLOk10.setAlignment(Label.CENTER);
        ivjLOk10.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
        ivjLOk10.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk10;
}
/**
 * Return the LOk11 property value.
 * @return Label
 */
private Label getLOk11() {
    if (ivjLOk11 == null) {
        try {
            ivjLOk11 = new Label();
            ivjLOk11.setName("LOk11");
            ivjLOk11.setAlignment(Label.LEFT);
        ivjLOk11.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLOk11.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk11;
}
/**
 * Return the LOk111 property value.
 * @return Label
 */
private Label getLOk111() {
    if (ivjLOk111 == null) {
        try {
            ivjLOk111 = new Label();
            ivjLOk111.setName("LOk111");
            ivjLOk111.setAlignment(Label.LEFT);
        ivjLOk111.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLOk111.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk111;
}
/**
 * Return the LOk12 property value.
 * @return Label
 */
private Label getLOk12() {
    if (ivjLOk12 == null) {
        try {
            ivjLOk12 = new Label();
            ivjLOk12.setName("LOk12");
            ivjLOk12.setAlignment(Label.CENTER);
        ivjLOk12.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
        ivjLOk12.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk12;
}

/**
 * Return the LOk8 property value.
 * @return Label
 */
private Label getLOk8() {
    if (ivjLOk8 == null) {
        try {
            ivjLOk8 = new Label();
            ivjLOk8.setName("LOk8");
            ivjLOk8.setAlignment(Label.LEFT);
        ivjLOk8.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLOk8.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk8;
}
/**
 * Return the LOk9 property value.
 * @return Label
 */
private Label getLOk9() {
    if (ivjLOk9 == null) {
        try {
            ivjLOk9 = new Label();
            ivjLOk9.setName("LOk9");
            ivjLOk9.setAlignment(Label.LEFT);
        ivjLOk9.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLOk9.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk9;
}
/**
 * Return the LSeldoc property value.
 * @return Label
 */
private Label getLSeldoc() {
    if (ivjLSeldoc == null) {
        try {
            ivjLSeldoc = new Label();
            ivjLSeldoc.setName("LSeldoc");
            ivjLSeldoc.setAlignment(Label.CENTER);
        ivjLSeldoc.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLSeldoc.setText("Selezionare il tipo di documento ed indicare se si vuole ");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLSeldoc;
}
/**
 * Return the LSeldoc1 property value.
 * @return Label
 */
private Label getLSeldoc1() {
    if (ivjLSeldoc1 == null) {
        try {
            ivjLSeldoc1 = new Label();
            ivjLSeldoc1.setName("LSeldoc1");
            ivjLSeldoc1.setAlignment(Label.CENTER);
        ivjLSeldoc1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLSeldoc1.setText("produrre un file controllato.");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLSeldoc1;
}
/**
 * Return the LSeldoc2 property value.
 * @return Label
 */
private Label getLSeldoc2() {
    if (ivjLSeldoc2 == null) {
        try {
            ivjLSeldoc2 = new Label();
            ivjLSeldoc2.setName("LSeldoc2");
            ivjLSeldoc2.setAlignment(Label.LEFT);
        ivjLSeldoc2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLSeldoc2.setText("   Selezionare il tipo di documento ed i file che compongono la fornitura");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLSeldoc2;
}
/**
 * Return the LTesto11 property value.
 * @return Label
 */
private Label getLTesto11() {
    if (ivjLTesto11 == null) {
        try {
            ivjLTesto11 = new Label();
            ivjLTesto11.setName("LTesto11");
            ivjLTesto11.setAlignment(Label.CENTER);
        ivjLTesto11.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
        ivjLTesto11.setText("Componi il nome del file");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto11;
}
/**
 * Return the LTesto21 property value.
 * @return Label
 */
private Label getLTesto21() {
    if (ivjLTesto21 == null) {
        try {
            ivjLTesto21 = new Label();
            ivjLTesto21.setName("LTesto21");
            ivjLTesto21.setAlignment(Label.CENTER);
        ivjLTesto21.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLTesto21.setText("Tali file verranno ricoperti o cancellati durante l'elaborazione.");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto21;
}
/**
 * Return the LTesto31 property value.
 * @return Label
 */
private Label getLTesto31() {
    if (ivjLTesto31 == null) {
        try {
            ivjLTesto31 = new Label();
            ivjLTesto31.setName("LTesto31");
            ivjLTesto31.setAlignment(Label.CENTER);
        ivjLTesto31.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLTesto31.setText("Si vuole procedere nell'elaborazione?");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto31;
}
/**
 * Return the LTesto32 property value.
 * @return Label
 */
private Label getLTesto32() {
    if (ivjLTesto32 == null) {
        try {
            ivjLTesto32 = new Label();
            ivjLTesto32.setName("LTesto32");
            ivjLTesto32.setAlignment(Label.CENTER);
        ivjLTesto32.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
        ivjLTesto32.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto32;
}

/**
 * Return the LTotFornitura property value.
 * @return Label
 */
private Label getLTotFornitura() {
    // Shows the supply's file count once doAggiungi knows it; initMulti clears it.
    if (ivjLTotFornitura == null) {
        try {
            ivjLTotFornitura = new Label();
            ivjLTotFornitura.setName("LTotFornitura");
            ivjLTotFornitura.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
        ivjLTotFornitura.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTotFornitura;
}

/**
 * Return the Panel1 property value.
 * @return Panel
 */
private Panel getPanel1() {
	// Holds only the progress dialog's Annulla button.
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new FlowLayout());
			ivjPanel1.setBackground(Color.lightGray);
			getPanel1().add(getButton3(), getButton3().getName());
			ivjPanel1.setBackground(Color.lightGray);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
	return ivjPanel1;
}
/**
 * Return the Panel10 property value.
 * @return Panel
 */
private java.awt.Panel getPanel10() {
    // Panels with only a CardLayout and no components act as margins, because CardLayout sizes an
    // empty container to twice its gaps. This one adds 20 pixels to the right of the summary text.
    if (ivjPanel10 == null) {
        try {
            ivjPanel10 = new java.awt.Panel();
            ivjPanel10.setName("Panel10");
            ivjPanel10.setLayout(getPanel10CardLayout());
            ivjPanel10.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjPanel10;
}
/**
 * Return the Panel10CardLayout property value.
 * @return CardLayout
 */
private java.awt.CardLayout getPanel10CardLayout() {
    // Layout getters build a new object on every call and leave the ivj field of the same name
    // untouched. Each is called once, inside its panel getter's null check.
    java.awt.CardLayout ivjPanel10CardLayout = null;
    try {
        ivjPanel10CardLayout = new java.awt.CardLayout();
        ivjPanel10CardLayout.setHgap(10);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    };
    return ivjPanel10CardLayout;
}
/**
 * Return the Panel11 property value.
 * @return Panel
 */
private Panel getPanel11() {
	if (ivjPanel11 == null) {
		try {
			ivjPanel11 = new Panel();
			ivjPanel11.setName("Panel11");
			ivjPanel11.setLayout(new FlowLayout());
			ivjPanel11.setBackground(Color.lightGray);
			getPanel11().add(getTIdentFile(), getTIdentFile().getName());
			ivjPanel11.setBackground(Color.lightGray);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
	return ivjPanel11;
}
/**
 * Return the Panel111 property value.
 * @return Panel
 */
private java.awt.Panel getPanel111() {
    // Centre of the main dialog: the module choice above the two checkboxes, in a two-row grid.
    if (ivjPanel111 == null) {
        try {
            ivjPanel111 = new java.awt.Panel();
            ivjPanel111.setName("Panel111");
            ivjPanel111.setLayout(getPanel111GridLayout());
            ivjPanel111.setBackground(Color.lightGray);
            getPanel111().add(getCSceltaDoc(), getCSceltaDoc().getName());
            getPanel111().add(getPanel4(), getPanel4().getName());
            ivjPanel111.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjPanel111;
}
/**
 * Return the Panel1111 property value.
 * @return Panel
 */
private java.awt.Panel getPanel1111() {
    // Centre of the multi dialog: the module choice above the list area, 20 pixels apart.
    if (ivjPanel1111 == null) {
        try {
            ivjPanel1111 = new java.awt.Panel();
            ivjPanel1111.setName("Panel1111");
            ivjPanel1111.setLayout(getPanel1111BorderLayout());
            ivjPanel1111.setBackground(Color.lightGray);
            getPanel1111().add(getCSceltaDocMulti(), "North");
            getPanel1111().add(getPanel20(), "Center");
            ivjPanel1111.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjPanel1111;
}
/**
 * Return the Panel1111BorderLayout property value.
 * @return BorderLayout
 */
private java.awt.BorderLayout getPanel1111BorderLayout() {
    java.awt.BorderLayout ivjPanel1111BorderLayout = null;
    try {
        ivjPanel1111BorderLayout = new java.awt.BorderLayout();
        ivjPanel1111BorderLayout.setVgap(20);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    };
    return ivjPanel1111BorderLayout;
}
/**
 * Return the Panel111GridLayout property value.
 * @return GridLayout
 */
private java.awt.GridLayout getPanel111GridLayout() {
    java.awt.GridLayout ivjPanel111GridLayout = null;
    try {
        ivjPanel111GridLayout = new java.awt.GridLayout(2, 1);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    };
    return ivjPanel111GridLayout;
}
/**
 * Riempie la scelta dei moduli che supportano il controllo su piu' file.
 * @return numero di moduli trovati
 */
private int getModuliMulti() {
	
	// Each stored entry takes the next arrayChoice slot from 0, and each is added to the choice in
	// the same order, so choice index i matches arrayChoice[i].
	int moduliTrovati=0;
	int s=0;
	Vector vPath= new Vector();
	ClassRunner CRdesc = null;
	boolean isModuloMulti=false;
	//se trova moduliTrovati=0 non ci sono moduli che supportano controllmulti
	CercaDir c = new CercaDir();
	// The directories come from CercaDir for the root plus "prog" and "main"; every .class file
	// listed in them is tried as a module.
	vPath = c.controllaDir(CurrentDirectory.getRoot()+"prog","main");

	String root = "";
	String classe = "";
	String rootProg="";
	String appo="";
    Boolean rc  = new Boolean(true); 
	
	getCSceltaDocMulti().removeAll();
	
	for(s=0; s < vPath.size(); s++){
		root =vPath.elementAt(s).toString();
		File f = new File(root);
		String[] nomiFile = f.list();
		if (nomiFile!=null){
			for(int i=0; i < nomiFile.length; i++){
				if(nomiFile[i].endsWith(".class")){
					//componi nome classe
					rootProg=new String(CurrentDirectory.getRoot()+"prog");
					appo=vPath.elementAt(s).toString();
					
				    // The class name is the directory path relative to root+"prog", with
				    // separators turned into dots, followed by the file name without ".class".
				    // "/app/prog/mod/ctl" with "Abc.class" gives "mod.ctl.Abc".
				    appo=appo.substring(rootProg.length()+1);
					
					appo=appo.replace(FS.charAt(0),'.');
					classe = appo + "."  + nomiFile[i].substring(0, nomiFile[i].length() - 6);
					isModuloMulti=false;
					try {
						CRdesc = new ClassRunner(this.loader, classe, "getMultiDisk");
						CRdesc.setNumArgConstructor(0);
						CRdesc.setNumberOfArguments(0);
						CRdesc.createInstance();
						// Classes without getMultiDisk, or that fail to load, throw here and count
						// as not multi-capable.
						rc = (Boolean)CRdesc.invokeMethod();
						isModuloMulti=rc;
					
					} catch (Throwable e) {
								//i moduli senza getMultiDisk non supportano il controllo su piu' file
					}
						if(isModuloMulti){
                			try {
        						CRdesc = new ClassRunner(this.loader, classe, "descrizione");
        						CRdesc.setNumArgConstructor(0);
        						CRdesc.setNumberOfArguments(0);
        						CRdesc.createInstance();
        						String stringa = (String)CRdesc.invokeMethod();
        						// Descriptions shorter than 52 characters are skipped. For longer
        						// ones, the text from index 35 holds the version, a space, then
        						// ten characters shown after "del": "1.2 abcdefghij" yields
        						// version "1.2" and "abcdefghij".
        						if(stringa.trim() != null && stringa.length() >= 52){
        							String versdata = stringa.substring(35);
        							int indexSpace = versdata.indexOf(" ");
        							String versione = versdata.substring(0, indexSpace);
        							String data = versdata.substring(indexSpace).trim().substring(0,10);
        							String stringaFinale = " " + stringa.substring(0, 35) + "  vers. " + versione + " del " + data;
        							arrayChoice[moduliTrovati]=stringa+";"+classe;
        							moduliTrovati++;
        							getCSceltaDocMulti().add(stringaFinale);
        							
                    					}			            		                	
                    				} catch (Throwable e) {
                    					e.printStackTrace();
                    				}
						}
				}
			}
		}
	}
	
	// With no module found, the choice shows a notice item, and numModuli of 0 keeps "Seleziona
	// file" disabled through setBottoni.
	if(moduliTrovati==0){getCSceltaDocMulti().add(" Non ci sono moduli che supportano il controllo su più file");};
	
	return moduliTrovati;
}
/**
 * Return the nameFileGauge property value.
 * @return String
 */
private String getNameFileGauge() {
    return nameFileGauge;
}
/**
 * Return the nameFileIn property value.
 * @return String
 */
private String getNameFileIn() {
    return nameFileIn;
}
/**
 * Return the nomeFileProposto property value.
 * @return String
 */
private String getNomeFileProposto() {
    return nomeFileProposto;
}
/**
 * Return the nomeFileTitolo property value.
 * @return String
 */
private String getNomeFileTitolo() {
    return nomeFileTitolo;
}

	/**
	 * Top of the main dialog: the title and two instruction lines.
	 */
	private java.awt.Panel getPanel12() {
		if (ivjPanel12 == null) {
			try {
				ivjPanel12 = new java.awt.Panel();
				ivjPanel12.setName("Panel12");
				ivjPanel12.setLayout(getPanel12GridLayout());
				ivjPanel12.setBackground(java.awt.Color.lightGray);
				getPanel12().add(getLabel9(), getLabel9().getName());
				getPanel12().add(getLSeldoc(), getLSeldoc().getName());
				getPanel12().add(getLSeldoc1(), getLSeldoc1().getName());
				ivjPanel12.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel12;
	}
	/**
	 * Top of the multi dialog: the title and two instruction lines.
	 */
	private java.awt.Panel getPanel121() {
		if (ivjPanel121 == null) {
			try {
				ivjPanel121 = new java.awt.Panel();
				ivjPanel121.setName("Panel121");
				ivjPanel121.setLayout(getPanel121GridLayout());
				ivjPanel121.setBackground(java.awt.Color.lightGray);
				getPanel121().add(getLabel91(), getLabel91().getName());
				getPanel121().add(getLSeldoc2(), getLSeldoc2().getName());
				getPanel121().add(getLabel6(), getLabel6().getName());
				ivjPanel121.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel121;
	}
	/**
	 * Return the Panel121GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel121GridLayout() {
		java.awt.GridLayout ivjPanel121GridLayout = null;
		try {
			ivjPanel121GridLayout = new java.awt.GridLayout(3, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel121GridLayout;
	}
	/**
	 * Return the Panel12GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel12GridLayout() {
		java.awt.GridLayout ivjPanel12GridLayout = null;
		try {
			ivjPanel12GridLayout = new java.awt.GridLayout(3, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel12GridLayout;
	}
	private java.awt.Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new java.awt.Panel();
				ivjPanel13.setName("Panel13");
				ivjPanel13.setLayout(getPanel13CardLayout());
				ivjPanel13.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel13;
	}
	/**
	 * Return the Panel13CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel13CardLayout() {
		java.awt.CardLayout ivjPanel13CardLayout = null;
		try {
			ivjPanel13CardLayout = new java.awt.CardLayout();
			ivjPanel13CardLayout.setVgap(10);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel13CardLayout;
	}
	/**
	 * Empty CardLayout panel with a gap of 20, giving a 40-pixel margin to the left of the summary
	 * lines.
	 */
	private java.awt.Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new java.awt.Panel();
				ivjPanel14.setName("Panel14");
				ivjPanel14.setLayout(getPanel14CardLayout());
				ivjPanel14.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel14;
	}
	/**
	 * Return the Panel14CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel14CardLayout() {
		java.awt.CardLayout ivjPanel14CardLayout = null;
		try {
			ivjPanel14CardLayout = new java.awt.CardLayout();
			ivjPanel14CardLayout.setHgap(20);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel14CardLayout;
	}
	private java.awt.Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new java.awt.Panel();
				ivjPanel15.setName("Panel15");
				ivjPanel15.setLayout(new java.awt.BorderLayout());
				getPanel15().add(getPanel51(), "Center");
				getPanel15().add(getPanel14(), "West");
				ivjPanel15.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel15;
	}
	/**
	 * Button column beside the file list. The 5-row grid leaves the last row empty, and the blank
	 * labels space the two buttons apart.
	 */
	private java.awt.Panel getPanel16() {
		if (ivjPanel16 == null) {
			try {
				ivjPanel16 = new java.awt.Panel();
				ivjPanel16.setName("Panel16");
				ivjPanel16.setLayout(getPanel16GridLayout());
				getPanel16().add(getLabel1(), getLabel1().getName());
				getPanel16().add(getBAggiungi(), getBAggiungi().getName());
				getPanel16().add(getLabel4(), getLabel4().getName());
				getPanel16().add(getBLista(), getBLista().getName());
				ivjPanel16.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel16;
	}
	/**
	 * Return the Panel16GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel16GridLayout() {
		java.awt.GridLayout ivjPanel16GridLayout = null;
		try {
			ivjPanel16GridLayout = new java.awt.GridLayout(5, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel16GridLayout;
	}
	/**
	 * Button column between a 60-pixel margin on the right (Panel18, gap 30) and an 80-pixel
	 * margin on the left (Panel19, gap 40).
	 */
	private java.awt.Panel getPanel17() {
		if (ivjPanel17 == null) {
			try {
				ivjPanel17 = new java.awt.Panel();
				ivjPanel17.setName("Panel17");
				ivjPanel17.setLayout(getPanel17BorderLayout());
				getPanel17().add(getPanel16(), "Center");
				getPanel17().add(getPanel18(), "East");
				getPanel17().add(getPanel19(), "West");
				ivjPanel17.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel17;
	}
	private java.awt.BorderLayout getPanel17BorderLayout() {
		java.awt.BorderLayout ivjPanel17BorderLayout = null;
		try {
			ivjPanel17BorderLayout = new java.awt.BorderLayout();
			ivjPanel17BorderLayout.setHgap(0);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel17BorderLayout;
	}
	private java.awt.Panel getPanel18() {
		if (ivjPanel18 == null) {
			try {
				ivjPanel18 = new java.awt.Panel();
				ivjPanel18.setName("Panel18");
				ivjPanel18.setLayout(getPanel18CardLayout());
				ivjPanel18.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel18;
	}
	/**
	 * Return the Panel18CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel18CardLayout() {
		java.awt.CardLayout ivjPanel18CardLayout = null;
		try {
			ivjPanel18CardLayout = new java.awt.CardLayout();
			ivjPanel18CardLayout.setHgap(30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel18CardLayout;
	}
	private java.awt.Panel getPanel19() {
		if (ivjPanel19 == null) {
			try {
				ivjPanel19 = new java.awt.Panel();
				ivjPanel19.setName("Panel19");
				ivjPanel19.setLayout(getPanel19CardLayout());
				ivjPanel19.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel19;
	}
	/**
	 * Return the Panel19CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel19CardLayout() {
		java.awt.CardLayout ivjPanel19CardLayout = null;
		try {
			ivjPanel19CardLayout = new java.awt.CardLayout();
			ivjPanel19CardLayout.setHgap(40);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel19CardLayout;
	}
	/**
	 * Bottom row of the main dialog, right-aligned: help, a spacer, OK and Annulla.
	 */
	private java.awt.Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(getPanel2FlowLayout());
				ivjPanel2.setBackground(java.awt.Color.lightGray);
				getPanel2().add(getBHelp(), getBHelp().getName());
				getPanel2().add(getLabel121(), getLabel121().getName());
				getPanel2().add(getButton1(), getButton1().getName());
				getPanel2().add(getButton2(), getButton2().getName());
				ivjPanel2.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}
	/**
	 * List area of the multi dialog: caption and status row above, the list with its buttons in
	 * the middle, the supply count below.
	 */
	private java.awt.Panel getPanel20() {
		if (ivjPanel20 == null) {
			try {
				ivjPanel20 = new java.awt.Panel();
				ivjPanel20.setName("Panel20");
				ivjPanel20.setLayout(new java.awt.BorderLayout());
				getPanel20().add(getPanel42(), "Center");
				getPanel20().add(getLTotFornitura(), "South");
				getPanel20().add(getPanel22(), "North");
				ivjPanel20.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel20;
	}
	/**
	 * Bottom row of the multi dialog, right-aligned: help, a spacer, OK and Annulla.
	 */
	private java.awt.Panel getPanel21() {
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new java.awt.Panel();
				ivjPanel21.setName("Panel21");
				ivjPanel21.setLayout(getPanel21FlowLayout());
				ivjPanel21.setBackground(java.awt.Color.lightGray);
				getPanel21().add(getBHelp2(), getBHelp2().getName());
				getPanel21().add(getLabel1213(), getLabel1213().getName());
				getPanel21().add(getBOKMulti(), getBOKMulti().getName());
				getPanel21().add(getBAnnullaMulti(), getBAnnullaMulti().getName());
				ivjPanel21.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel21;
	}
	/**
	 * Return the Panel21FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel21FlowLayout() {
		java.awt.FlowLayout ivjPanel21FlowLayout = null;
		try {
			ivjPanel21FlowLayout = new java.awt.FlowLayout();
			ivjPanel21FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel21FlowLayout;
	}
	/**
	 * Header row above the file list, with the fixed caption on the left and the processing status
	 * on the right.
	 */
	private java.awt.Panel getPanel22() {
		if (ivjPanel22 == null) {
			try {
				ivjPanel22 = new java.awt.Panel();
				ivjPanel22.setName("Panel22");
				ivjPanel22.setLayout(getPanel22GridLayout());
				getPanel22().add(getLabel7(), getLabel7().getName());
				getPanel22().add(getLElaborazione(), getLElaborazione().getName());
				ivjPanel22.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel22;
	}
	private java.awt.GridLayout getPanel22GridLayout() {
		java.awt.GridLayout ivjPanel22GridLayout = null;
		try {
			ivjPanel22GridLayout = new java.awt.GridLayout();
			ivjPanel22GridLayout.setColumns(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel22GridLayout;
	}
	/**
	 * Return the Panel2FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel2FlowLayout() {
		java.awt.FlowLayout ivjPanel2FlowLayout = null;
		try {
			ivjPanel2FlowLayout = new java.awt.FlowLayout();
			ivjPanel2FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel2FlowLayout;
	}
	/**
	 * Bottom row of the name dialog, right-aligned: help, a spacer, OK and Annulla.
	 */
	private java.awt.Panel getPanel3() {
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new java.awt.Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(getPanel3FlowLayout());
				ivjPanel3.setBackground(java.awt.Color.lightGray);
				getPanel3().add(getBHelp1(), getBHelp1().getName());
				getPanel3().add(getLabel1211(), getLabel1211().getName());
				getPanel3().add(getBOk(), getBOk().getName());
				getPanel3().add(getBAnnulla(), getBAnnulla().getName());
				ivjPanel3.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}
	/**
	 * Return the Panel3FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel3FlowLayout() {
		java.awt.FlowLayout ivjPanel3FlowLayout = null;
		try {
			ivjPanel3FlowLayout = new java.awt.FlowLayout();
			ivjPanel3FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel3FlowLayout;
	}
	/**
	 * "Solo controllo" is placed above the full-check option.
	 */
	private java.awt.Panel getPanel4() {
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new java.awt.Panel();
				ivjPanel4.setName("Panel4");
				ivjPanel4.setLayout(getPanel4GridLayout());
				ivjPanel4.setBackground(java.awt.Color.lightGray);
				getPanel4().add(getCheckbox11(), getCheckbox11().getName());
				getPanel4().add(getCheckbox1(), getCheckbox1().getName());
				ivjPanel4.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}
	/**
	 * Bottom row of the overwrite prompt: help, a spacer, "Continua" and "Annulla".
	 */
	private java.awt.Panel getPanel41() {
		if (ivjPanel41 == null) {
			try {
				ivjPanel41 = new java.awt.Panel();
				ivjPanel41.setName("Panel41");
				ivjPanel41.setLayout(getPanel41FlowLayout());
				ivjPanel41.setBackground(java.awt.Color.lightGray);
				getPanel41().add(getBHelp11(), getBHelp11().getName());
				getPanel41().add(getLabel1212(), getLabel1212().getName());
				getPanel41().add(getBChiudi1(), getBChiudi1().getName());
				getPanel41().add(getButton11(), getButton11().getName());
				ivjPanel41.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel41;
	}
	/**
	 * Bottom row of the results dialog: help, a spacer, "Visualizza esito" and "Chiudi".
	 */
	private java.awt.Panel getPanel411() {
		if (ivjPanel411 == null) {
			try {
				ivjPanel411 = new java.awt.Panel();
				ivjPanel411.setName("Panel411");
				ivjPanel411.setLayout(getPanel411FlowLayout());
				ivjPanel411.setBackground(java.awt.Color.lightGray);
				getPanel411().add(getBHelp111(), getBHelp111().getName());
				getPanel411().add(getLabel12121(), getLabel12121().getName());
				getPanel411().add(getBChiudi11(), getBChiudi11().getName());
				getPanel411().add(getButton111(), getButton111().getName());
				ivjPanel411.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel411;
	}
	/**
	 * Return the Panel411FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel411FlowLayout() {
		java.awt.FlowLayout ivjPanel411FlowLayout = null;
		try {
			ivjPanel411FlowLayout = new java.awt.FlowLayout();
			ivjPanel411FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel411FlowLayout;
	}
	/**
	 * Return the Panel41FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel41FlowLayout() {
		java.awt.FlowLayout ivjPanel41FlowLayout = null;
		try {
			ivjPanel41FlowLayout = new java.awt.FlowLayout();
			ivjPanel41FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel41FlowLayout;
	}
	/**
	 * File list and button column side by side, each taking half the width.
	 */
	private java.awt.Panel getPanel42() {
		if (ivjPanel42 == null) {
			try {
				ivjPanel42 = new java.awt.Panel();
				ivjPanel42.setName("Panel42");
				ivjPanel42.setLayout(getPanel42GridLayout());
				ivjPanel42.setBackground(java.awt.Color.lightGray);
				getPanel42().add(getFileList(), getFileList().getName());
				getPanel42().add(getPanel17(), getPanel17().getName());
				ivjPanel42.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel42;
	}
	/**
	 * Return the Panel42GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel42GridLayout() {
		java.awt.GridLayout ivjPanel42GridLayout = null;
		try {
			ivjPanel42GridLayout = new java.awt.GridLayout(1, 2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel42GridLayout;
	}
	/**
	 * Return the Panel4GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel4GridLayout() {
		java.awt.GridLayout ivjPanel4GridLayout = null;
		try {
			ivjPanel4GridLayout = new java.awt.GridLayout();
			ivjPanel4GridLayout.setRows(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel4GridLayout;
	}
	/**
	 * Seven rows of the overwrite prompt: heading, introduction, the dgn name, the conforming file
	 * name and three message lines.
	 */
	private java.awt.Panel getPanel5() {
		if (ivjPanel5 == null) {
			try {
				ivjPanel5 = new java.awt.Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(getPanel5GridLayout());
				ivjPanel5.setBackground(java.awt.Color.lightGray);
				getPanel5().add(getLTesto11(), getLTesto11().getName());
				getPanel5().add(getLabel5(), getLabel5().getName());
				getPanel5().add(getLabel51(), getLabel51().getName());
				getPanel5().add(getLabel52(), getLabel52().getName());
				getPanel5().add(getLTesto21(), getLTesto21().getName());
				getPanel5().add(getLTesto31(), getLTesto31().getName());
				getPanel5().add(getLTesto32(), getLTesto32().getName());
				ivjPanel5.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel5;
	}
	/**
	 * Seven summary lines in the order LOk1, LOk8, LOk9, LOk111, LOk10, LOk11, LOk12;
	 * showRiepilogo fills them through their fields.
	 */
	private java.awt.Panel getPanel51() {
		if (ivjPanel51 == null) {
			try {
				ivjPanel51 = new java.awt.Panel();
				ivjPanel51.setName("Panel51");
				ivjPanel51.setLayout(getPanel51GridLayout());
				ivjPanel51.setBackground(java.awt.Color.lightGray);
				getPanel51().add(getLOk1(), getLOk1().getName());
				getPanel51().add(getLOk8(), getLOk8().getName());
				getPanel51().add(getLOk9(), getLOk9().getName());
				getPanel51().add(getLOk111(), getLOk111().getName());
				getPanel51().add(getLOk10(), getLOk10().getName());
				getPanel51().add(getLOk11(), getLOk11().getName());
				getPanel51().add(getLOk12(), getLOk12().getName());
				ivjPanel51.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel51;
	}
	/**
	 * Return the Panel51GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel51GridLayout() {
		java.awt.GridLayout ivjPanel51GridLayout = null;
		try {
			ivjPanel51GridLayout = new java.awt.GridLayout(7, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel51GridLayout;
	}
	/**
	 * Return the Panel5GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel5GridLayout() {
		java.awt.GridLayout ivjPanel5GridLayout = null;
		try {
			ivjPanel5GridLayout = new java.awt.GridLayout(7, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel5GridLayout;
	}
	/**
	 * Warning rows of the name dialog, filled by controllaFile for existing outputs, same-name
	 * inputs and the naming rule.
	 */
	private java.awt.Panel getPanel6() {
		if (ivjPanel6 == null) {
			try {
				ivjPanel6 = new java.awt.Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(getPanel6GridLayout());
				ivjPanel6.setBackground(java.awt.Color.lightGray);
				getPanel6().add(getLabel3123(), getLabel3123().getName());
				getPanel6().add(getLabel31221(), getLabel31221().getName());
				getPanel6().add(getLabel312(), getLabel312().getName());
				getPanel6().add(getLabel313(), getLabel313().getName());
				getPanel6().add(getLabel3122(), getLabel3122().getName());
				ivjPanel6.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel6;
	}
	/**
	 * Return the Panel6GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel6GridLayout() {
		java.awt.GridLayout ivjPanel6GridLayout = null;
		try {
			ivjPanel6GridLayout = new java.awt.GridLayout(5, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel6GridLayout;
	}
	/**
	 * Top of the name dialog: the explanation rows above the name field.
	 */
	private java.awt.Panel getPanel7() {
		if (ivjPanel7 == null) {
			try {
				ivjPanel7 = new java.awt.Panel();
				ivjPanel7.setName("Panel7");
				ivjPanel7.setLayout(new java.awt.BorderLayout());
				getPanel7().add(getPanel8(), "North");
				getPanel7().add(getPanel11(), "Center");
				ivjPanel7.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7;
	}

    /**
     * Heading and the four explanation lines that controllaFile sets for the current mode.
     */
    private Panel getPanel8() {
        if( ivjPanel8 == null ) {
            try {
                ivjPanel8 = new Panel();
                ivjPanel8.setName( "Panel8" );
                ivjPanel8.setLayout( getPanel8GridLayout() );
                getPanel8().add( getLabel2(), getLabel2().getName() );
                getPanel8().add( getLabel3(), getLabel3().getName() );
                getPanel8().add( getLabel31(), getLabel31().getName() );
                getPanel8().add( getLabel311(), getLabel311().getName() );
                getPanel8().add( getLabel3112(), getLabel3112().getName() );
                ivjPanel8.setBackground( Color.lightGray );
            }
            catch( Throwable ivjExc ) {
                handleException( ivjExc );
            }
        }
        return ivjPanel8;
    }

    private GridLayout getPanel8GridLayout() {
        GridLayout ivjPanel8GridLayout = null;
        try {
            ivjPanel8GridLayout = new GridLayout( 5, 1 );
        }
        catch( Throwable ivjExc ) {
            handleException( ivjExc );
        }
        return ivjPanel8GridLayout;
    }

    /**
     * Top of the results dialog: the summary text with the info image on the left and empty margin
     * panels to the right and above.
     */
    private Panel getPanel9() {
        if( ivjPanel9 == null ) {
            try {
                ivjPanel9 = new Panel();
                ivjPanel9.setName( "Panel9" );
                ivjPanel9.setLayout( getPanel9BorderLayout() );
                getPanel9().add( getTextArea1(), "Center" );
                getPanel9().add( getImg11(), "West" );
                getPanel9().add( getPanel10(), "East" );
                getPanel9().add( getPanel13(), "North" );
                ivjPanel9.setBackground( Color.lightGray );
            }
            catch( Throwable ivjExc ) {
                handleException( ivjExc );
            }
        }
        return ivjPanel9;
    }

    private BorderLayout getPanel9BorderLayout() {
        BorderLayout ivjPanel9BorderLayout = null;
        try {
            ivjPanel9BorderLayout = new BorderLayout();
            ivjPanel9BorderLayout.setVgap( 0 );
            ivjPanel9BorderLayout.setHgap( 0 );
        }
        catch( Throwable ivjExc ) {
            handleException( ivjExc );
        }
        return ivjPanel9BorderLayout;
    }

    /**
     * Opens help/controlla1.html under user.dir whatever riga is; the argument does not change the
     * page.
     */
    public void help( int riga ) {
        String pagina = "help" + FS + "controlla1.html";
        Help.visualizza( System.getProperty( "user.dir" ) + FS + pagina );
    }

    /**
     * Fills the single-file module choice and arrayChoice, pre-selecting the module that
     * CercaClasse names for codiceFornitura and "C". Each .class file found is tried through its
     * descrizione method, and only descriptions of at least 52 characters are listed. If no module
     * matches, a blank item is added and selected, so scegliControllo refuses until the user picks
     * one. If no module loads, a notice is shown and OK is disabled.
     */
    private void getPath() {
        LogError.getLogError().debug( "Controllo - getPath()" );
        CercaClasse cc = new CercaClasse();
        String classeFornitura = cc.getClasse( codiceFornitura, "C" );
        LogError.getLogError().debug( "classetrovata: " + classeFornitura );
        int moduliTrovati = 0;
        int s = 0;
        // This local counter hides the field of the same name, which only the multi path sets.
        int numModuli = 0;
        Vector vPath = new Vector();
        int i;
        CercaDir c = new CercaDir();
        vPath = c.controllaDir( CurrentDirectory.getRoot() + "prog", "main" );

        String root = "";
        String classe = "";
        String rootProg = "";
        String appo = "";
        boolean classeTrovata = false;
        getCSceltaDoc().removeAll();
        for( s = 0; s < vPath.size(); s++ ) {
            root = vPath.elementAt( s ).toString();
            File f = new File( root );
            String[] nomiFile = f.list();

            if( nomiFile != null ) {
                for( i = 0; i < nomiFile.length; i++ ) {
                    if( nomiFile[i].endsWith( ".class" ) ) {
                        rootProg = new String( CurrentDirectory.getRoot()
                                               + "prog" );
                        appo = vPath.elementAt( s ).toString();
                        appo = appo.substring( rootProg.length() + 1 );
                        appo = appo.replace( FS.charAt( 0 ), '.' );

                        classe = appo
                                 + "." + nomiFile[i]
                                            .substring( 0, nomiFile[i].length() - 6 );

                        try {
                            ClassRunner CRdesc = new ClassRunner( loader,
                                classe, "descrizione" );
                            CRdesc.setNumArgConstructor( 0 );
                            CRdesc.setNumberOfArguments( 0 );
                            CRdesc.createInstance();
                            String stringa = (String)CRdesc.invokeMethod();

                            LogError.getLogError().debug( "Descrizione versione : "
                                                          + stringa );

                            if( stringa.trim() != null
                                && stringa.length() >= 52 ) {

                                numModuli = numModuli + 1;
                                // The limit is checked before storing, so at most
                                // arrayChoice.length entries (50) are written. The 51st valid
                                // module stops the scan with an error and sets troppiControlli.
                                if( numModuli > arrayChoice.length ) {
                                    LogError.getLogError().debug( "Il numero massimo di moduli consentito: "
                                                                  + arrayChoice.length );
                                    troppiControlli = true;

                                    getDErrore51();
                                    getDErrore51().cancellaRighe();
                                    getDErrore51().setRiga2 ( "I moduli di controllo installati" );
                                    getDErrore51().setRiga3 ( "superano il limite consentito" );
                                    getDErrore51().setRiga4 ( "Disinstallare i più vecchi" );
                                    getDErrore51().setModal( true );
                                    centra( getDErrore51(), 120, 30 );
                                    getDErrore51().show();
                                    return;
                                }

                                // versione e data seguono la descrizione a partire dalla posizione 35
                                String versdata = stringa.substring( 35 );

                                int indexSpace = versdata.indexOf( " " );
                                String versione = versdata.substring( 0, indexSpace );
                                String data = versdata.substring( indexSpace ).trim().substring( 0,
                                                                                                 10 );
                                // Text after a "#" in the version part is appended as an extra
                                // description: "1.2 abcdefghij#note" shows "vers. 1.2 del
                                // abcdefghij - note".
                                int indexCar = versdata.indexOf( "#" );
                                String descr2 = "";
                                if( indexCar != -1 ) {
                                    descr2 = " - " + versdata.substring( indexCar+1 );
                                }

                                String stringaFinale = " " + stringa.substring( 0,
                                    35 ).trim() + "  vers. "  + versione + " del " + data + " " + descr2.trim();

                                arrayChoice[moduliTrovati] = stringa + ";" + classe;
                                moduliTrovati++;
                                getCSceltaDoc().add( stringaFinale );

                                // The match compares the lookup result with the class name built
                                // above; show then uses the selected item to call
                                // setGestioneFileControllato.
                                if( classeFornitura.trim().equals( classe ) ) {
                                    getCSceltaDoc().select( stringaFinale );
                                    classeTrovata = true;
                                }
                            }
                        }
                        catch( Throwable e ) {
                        }

                    }
                }

            }

        }
        LogError.getLogError().debug( "numero Moduli installati: " + numModuli );

        // The blank item is appended after the modules, so its index has no entry from this scan;
        // scegliControllo and show test for a blank item before using the index.
        if( !classeTrovata && moduliTrovati > 0 ) {
            getCSceltaDoc().add( "" );
            getCSceltaDoc().select( "" );
        }
        if( moduliTrovati == 0 ) {
            LogError.getLogError().debug( " Nessun modulo di controllo disponibile" );
            getCSceltaDoc().add( " Nessun modulo di controllo disponibile" );
            getButton1().setEnabled( false );
            getButton2().requestFocus();
        }

    }

    private String getPathFileIn() {
        return pathFileIn;
    }

    /**
     * Progress panel. Commento1 carries the live percentage text written by aggiornaGauge; the
     * other rows are fixed.
     */
    private PCorso getPCorso1() {
        if( ivjPCorso1 == null ) {
            try {
                ivjPCorso1 = new PCorso();
                ivjPCorso1.setName( "PCorso1" );

                ivjPCorso1.setCommento3( "del file e dal tipo di documento da trattare." );
                ivjPCorso1.setRiga1( "Controllo del file" );
                ivjPCorso1.setCommento2( "Il tempo di elaborazione dell'intero file dipende dalla dimensione" );
                ivjPCorso1.setCommento1( "   " );
                ivjPCorso1.setRiga2( "   " );
            }
            catch( Throwable ivjExc ) {
                handleException( ivjExc );
            }
        }
        return ivjPCorso1;
    }

    /**
     * Diagnostic viewer; the kept instance is owned by the parent frame.
     */
    private SeqEsito1 getSeqEsito11() {
        if( ivjSeqEsito11 == null ) {
            try {
                ivjSeqEsito11 = new SeqEsito1( new java.awt.Frame() );
                ivjSeqEsito11.setName( "SeqEsito11" );

                ivjSeqEsito11 = new SeqEsito1( (Frame)getParent() );
                ivjSeqEsito11.setName( "SeqEsito1" );
            }
            catch( Throwable ivjExc ) {
                handleException( ivjExc );
            }
        }
        return ivjSeqEsito11;
    }

    /**
     * Read-only monospaced area, 50 by 9, that receives the summary text from showRiepilogo.
     */
    private TextArea getTextArea1() {
        if( ivjTextArea1 == null ) {
            try {
                ivjTextArea1 = new TextArea();
                ivjTextArea1.setName( "TextArea1" );
                ivjTextArea1.setBackground( Color.lightGray );
                ivjTextArea1.setColumns( 50 );
                ivjTextArea1.setRows( 9 );
                ivjTextArea1.setFont( new Font( "monospaced", Font.BOLD, 12 ) );
                ivjTextArea1.setEditable( false );
                ivjTextArea1.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            }
            catch( Throwable ivjExc ) {
                handleException( ivjExc );
            }
        }
        return ivjTextArea1;
    }

    /**
     * Output-name field, 27 monospaced columns, with a ValidaLunghezza text listener built with
     * 26.
     */
    private TextField getTIdentFile() {
        if( ivjTIdentFile == null ) {
            try {
                ivjTIdentFile = new TextField();
                ivjTIdentFile.setName( "TIdentFile" );

                ivjTIdentFile.setBackground( Color.white );
                ivjTIdentFile.setForeground( Color.black );
                ivjTIdentFile.setColumns( 27 );
                ivjTIdentFile.setFont( new Font( "monospaced", Font.PLAIN, 16 ) );
                ivjTIdentFile.setSelectionEnd( 0 );
                ivjTIdentFile.setSelectionStart( 0 );

                ivjTIdentFile.addTextListener( new ValidaLunghezza( 26 ) );
            }
            catch( Throwable ivjExc ) {
                handleException( ivjExc );
            }
        }
        return ivjTIdentFile;
    }

    private boolean getTipoControllo() {
        return tipoControllo;
    }

    private void handleException( Throwable exception ) {
    }

    /**
     * Reads the supply code from the diagnostic file: through the XML header when the dgn is
     * absolute, managed XML, otherwise from the five characters at index 2 of its first line. It
     * then asks CercaClasse for the class for that code and "D", and for its gestore class name. A
     * read failure shows the diagnostic-read error and leaves classe and nomeGestoreClasse
     * unchanged.
     */
    private void impostaNomeClasse() {
        LogError.getLogError().debug( "Controllo - impostaNomeClasse()" );
        System.out.println( "Controllo - impostaNomeClasse()" );
        boolean verificaXML = false;
        boolean verificaXML_absolute = false;
        // This local flag hides the field and copies it only after leggiPrimoRecordXML has set it,
        // so a dgn that is not XML always takes the first-record branch.
        boolean fileXMLGestito = false;
        try {
            System.out.println( "inizio verifica " );
            System.out.println( "inizio nomeFile: " + nomedgn );

            /*
             * verifica se è un file a standard XML
             */
            XMLfile = new ReadXMLFileSAX( nomedgn );

            verificaXML = XMLfile.isXML();

            System.out.println( "verificaXML : " + verificaXML );
            if( verificaXML == true ) {
                verificaXML_absolute = XMLfile.absoluteXML();
                System.out.println( "verificaXML_absolute : " + verificaXML_absolute );

                if( verificaXML_absolute == true ) {
                    codiceFornitura = leggiPrimoRecordXML( nomedgn );
                    // il campo viene impostato da leggiPrimoRecordXML
                    fileXMLGestito = this.fileXMLGestito;
                }
            }
            if( fileXMLGestito == false ) {
                codiceFornitura = leggiPrimoRecord( nomedgn );
            }

            System.out.println( "codiceFornitura :" + codiceFornitura );

        }
        catch( Throwable e ) {
            LogError.getLogError().debug( "Exception Throwable" );
            e.printStackTrace();
            getDErrore1().cancellaRighe();
            getDErrore1().setRiga2( "Errore   nella   lettura" );
            getDErrore1().setRiga3( "del file di diagnostico." );
            getDErrore1().show();
            return;
        }

        CercaClasse cc = new CercaClasse();
        classe = cc.getClasse( codiceFornitura, "D" );

        LogError.getLogError().debug( "classe: " + classe );
        nomeGestoreClasse = cc.getNomeGestoreClasse();
    }

    /**
     * Registers this object as action, item and window listener on the widgets and dialogs. The
     * getters called here also build the name, confirmation, progress, results and multi dialogs,
     * so after initialize the panels and labels used through fields exist.
     */
    private void initConnections() {
        this.addWindowListener( this );

        getBAnnulla().addActionListener( this );
        getBChiudi11().addActionListener( this );
        getDcontroll().addWindowListener( this );

        getDControk11().addWindowListener( this );
        getButton2().addActionListener( this );
        getButton11().addActionListener( this );
        getDControk1().addWindowListener( this );
        getBChiudi1().addActionListener( this );
        getBHelp().addActionListener( this );
        getBHelp1().addActionListener( this );
        getBHelp11().addActionListener( this );
        getButton3().addActionListener( this );
        getDcontrollInCorso().addWindowListener( this );

        getButton111().addActionListener( this );
        getBHelp111().addActionListener( this );

        getBAnnullaMulti().addActionListener( this );
        getBHelp2().addActionListener( this );
        getFControllaMulti().addWindowListener( this );

        getBAggiungi().addActionListener( this );
        getBOKMulti().addActionListener( this );
        getBLista().addActionListener( this );

        getCSceltaDoc().addItemListener( this );
        getBOk().addActionListener( this );
        getButton1().addActionListener( this );
        // Both checkboxes join one CheckboxGroup, so selecting one clears the other.
        conn54SetTarget();
        conn45SetTarget();
    }

    /**
     * Lays out the main dialog: instructions to the north, module choice and checkboxes in the
     * centre, buttons to the south, blank labels as side margins. The size set at the end replaces
     * the earlier 523 by 298.
     */
    private void initialize() {

        setName( "FControlla" );
        setLayout( new BorderLayout() );

        this.setBackground( Color.lightGray );

        this.setSize( 523, 298 );

        this.setTitle( "Controlla file" );

        this.add( getPanel2(), "South" );

        this.add( getLabel112(), "West" );

        this.add( getLabel12(), "East" );

        this.add( getPanel111(), "Center" );

        this.add( getPanel12(), "North" );
        initConnections();

        setSize( 650, 340 );
    }

    /**
     * Resets a multi session: counters, the file list with its two parallel vectors, and the
     * button states. Clearing ivjFileDialog1 makes the next getFileDialog1 call build a new dialog
     * at the root's first path level. getModuliMulti must run before setBottoni, which reads
     * numModuli.
     */
    private void initMulti() {
        nextProg = 0;
        totFornitura = 0;
        ivjFileDialog1 = null;
        numModuli = getModuliMulti();
        getFileList().removeAll();
        fileList.removeAllElements();
        resultList.removeAllElements();
        setBottoni();

        getLTotFornitura().setText( "" );
        setIndexModuli( getCSceltaDocMulti().getSelectedIndex() );
    }

    /**
     * Returns the main dialog to its starting state: full check selected, empty name, progress bar
     * at 0 and the focus flag re-armed. It uses ivjPCorso1 directly, so initialize must have run.
     */
    public void inizializza() {
        getCheckbox1().setState( true );
        getCheckbox11().setState( false );
        getTIdentFile().setText( "" );
        focus = true;
        int i = 0;
        ivjPCorso1.SetValue( i );
        String perc = "Controllo del file in corso... "
                      + i + " %";
        ivjPCorso1.setCommento1( perc );
        this.setModal( true );
        centra( this, 80, 10 );
        getButton1().requestFocus();
    }

    /**
     * Choosing another module in the single-file choice re-reads that module's parameters, which
     * can hide or show the checkboxes.
     */
    public void itemStateChanged( ItemEvent e ) {
        if( e.getSource() == getCSceltaDoc() ) {
            connEtoC9( e );
        }
    }

    /**
     * Starts a run. After the same-name guard it deletes old outputs, re-enables the cancel button
     * and resets ferma and controlloInCorso. It takes the module class from the arrayChoice entry
     * after ";", shows the progress dialog and starts the controllo thread. Setting the phase to 1
     * before start makes the first thread take the branch that runs the check.
     */
    private void lanciacontrollInCorso() {
        LogError.getLogError().debug( "Controllo - lanciacontrollInCorso()" );
        if( getPathFileIn().equals( nomeout )
            || getPathFileIn().equals( nomedgn ) ) {
            getDErrore51().cancellaRighe();
            getDErrore51().setRiga1( "Il file di input e quello di" );
            getDErrore51().setRiga2( "output hanno lo stesso nome" );
            getDErrore51().setRiga3( "Si consiglia di modificare" );
            getDErrore51().setRiga4( "il nome del file di output" );
            getDErrore51().setModal( true );
            centra( ivjDErrore51, 120, 30 );
            getDErrore51().show();
            getDcontroll().show();
            return;
        }
        // diagnostici and scrivo come from the last esiste call.
        if( diagnostici.exists() ) {
            diagnostici.delete();
        }
        if( scrivo.exists() ) {
            scrivo.delete();
        }
        getButton3().setEnabled( true );
        ferma = false;
        controlloInCorso = true;
        setThread( 0 );
        // Entries have the form "description;class", so the text after the first ";" is the class:
        // an entry ending in ";mod.ctl.Abc" gives "mod.ctl.Abc".
        int indiceSeparatore = arrayChoice[getIndexModuli()].indexOf( ";" );
        nomeClasse = arrayChoice[getIndexModuli()].substring( indiceSeparatore + 1 );

        getDcontrollInCorso().setTitle( "Controlla file - " +
                                        getIDModulo() +
                                        " - " +
                                        getNomeFileTitolo() );
        getPCorso1().SetValue( 0 );
        getDcontrollInCorso().show();
        // Only controllo is started here; run() starts barra from the controllo thread.
        controllo = new Thread( this );
        barra = new Thread( this );
        setThread( 1 );

        //Lancio i Thread
        LogError.getLogError().debug( "Controllo - Lancio Thread" );
        controllo.start();
    }

    /**
     * Reads the trailer line that starts 66 bytes before the end of the diagnostic file. When it
     * begins with "9", four 8-character counts follow at indices 1, 9, 17 and 25 and are formatted
     * by aggiustaImporti. "9" followed by "00000012", "00000010", "00000001" and "00000001" gives
     * 12 documents: 10 without notes, 1 with notes and 1 rejected. A file shorter than 66 bytes
     * makes the seek offset negative and the seek fails with IOException, which is rethrown after
     * closing.
     */
    private void leggiDgn() throws java.io.IOException {
        LogError.getLogError().debug( "Controllo PROVA - leggiDgn()" );
        File diag = new File( nomedgn );
        int lunghezzaCoda = 66;
        long posizioneCoda = diag.length() - lunghezzaCoda;
        RandomAccessFile in = new RandomAccessFile( nomedgn, "r" );

        String s = "";
        try {
            in.seek( posizioneCoda );
            s = in.readLine();
            in.close();
        }

        catch( java.io.IOException e ) {
            in.close();
            throw e;
        }

        // A trailer that does not start with "9" leaves all totals empty, and showRiepilogo
        // reports that as an interrupted run.
        if( s.substring( 0, 1 ).equals( "9" ) ) {
            totDich = aggiustaImporti( s.substring( 1, 9 ) );

            LogError.getLogError().debug( "Totale dich :"
                                          + totDich );

            totDichOk = aggiustaImporti( s.substring( 9, 17 ) );

            LogError.getLogError().debug( "Totale dich ok:"
                                          + totDichOk );

            totDichSegn = aggiustaImporti( s.substring( 17, 25 ) );

            LogError.getLogError().debug( "Totale dich segn:"
                                          + totDichSegn );

            totDichScar = aggiustaImporti( s.substring( 25, 33 ) );

            LogError.getLogError().debug( "Totale dich Scartate:"
                                          + totDichScar );

        }
    }

    /**
     * Returns the five characters at index 2 of the file's first line, or an empty string when
     * that line is empty. An empty file or a first line shorter than 7 characters leads to the
     * read-error dialog and an empty result.
     */
    private String leggiPrimoRecord( String nomeFile ) {
        String codFornitura = "";
        String RigaCheLegge = "";

        RandomAccessFile In = null;

        try {
            In = new RandomAccessFile( nomeFile, "r" );

            RigaCheLegge = In.readLine();
            if( !RigaCheLegge.equals( "" ) ) {
                codFornitura = RigaCheLegge.substring( 2, 7 );
            }
            In.close();

        }

        catch( Throwable e ) {
            try {
                In.close();
            }
            catch( java.io.IOException e1 ) {}
            e.printStackTrace();
            getDErrore1().cancellaRighe();
            getDErrore1().setRiga2( "Errore   nella   lettura" );
            getDErrore1().setRiga3( "del file di diagnostico." );
            getDErrore1().show();

        }

        return codFornitura;
    }

    /**
     * Reads the supply code from the XML header and sets fileXMLGestito when GestoreListaAutentica
     * reports record type "X" for it. An XMLException returns an empty code with the flag false.
     * Any other failure is printed, and the code read so far, possibly empty, is returned.
     */
    private String leggiPrimoRecordXML( String fileDoc ) throws Throwable, XMLException {

        codiceFornitura = "";
        fileXMLGestito = false;
        System.out.println( "leggiPrimoRecordXML " );

        try {

            hashXML = new HashCodeManagerXML( fileDoc );
            hashXML.leggiIntestazione();
            GI_XML = hashXML.getIntestazione();
            codiceFornitura = GI_XML.getCodiceFornitura();

            if( GLA.getTipoRecord( codiceFornitura ).equals( "X" ) ) {
                fileXMLGestito = true;
            } else {
                fileXMLGestito = false;
            }

        }
        catch( XMLException eXML ) {
            System.out.println( "eccezione durante la lettura dell'intestazione" );
            eXML.printStackTrace();
            codiceFornitura = "";
            return codiceFornitura;
        } catch( Throwable e )

        {
            System.err.println( "errore " + e );
        }

        return codiceFornitura;
    }

    /**
     * Starts the application.
     * @param args an array of command-line arguments
     */
    public static void main( String[] args ) {
        // Stand-alone start. The Frame constructor runs initialize; a WindowCloser is attached by
        // reflection when that class can be loaded, and any failure to do so is ignored.
        try {
            FControlla aFControlla = new FControlla( new java.awt.Frame() );
            aFControlla.setModal( true );
            try {

                Class aCloserClass = Class.forName( "uvm.abt.edit.WindowCloser" );
                Class[] parmTypes = new Class[] { Window.class };
                Object[] parms = new Object[] { aFControlla };
                java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor( parmTypes );
                aCtor.newInstance( parms );

            }
            catch( Throwable exception ) {
            }
            aFControlla.setVisible( true );
        }
        catch( Throwable exception ) {
            System.err.println( "Exception occurred in main() of java.awt.Dialog" );
        }
    }

	private void pulisciNomeFile()
	{
		getTIdentFile().setText("");
		getTIdentFile().requestFocus();
	}

	/**
	 * Blanks the seven summary lines before showRiepilogo fills the ones that apply. It uses the
	 * fields directly, so the results dialog must already have been built.
	 */
	private void pulisciRighe()
	{
		ivjLOk1.setText("");
		ivjLOk8.setText("");
		ivjLOk9.setText("");
		ivjLOk10.setText("");
		ivjLOk11.setText("");
		ivjLOk12.setText("");
		ivjLOk111.setText("");
	}	

	/**
	 * Both threads run this method. The controllo thread sees phase 1, switches it to 2 and only
	 * then starts barra, so barra sees 2 and polls progress while controllo runs the check.
	 * Starting barra before the switch would let both threads run the check.
	 */
	public void run() {
		LogError.getLogError().debug("Controllo - run()");
		if (parmThread == 1) {
			setThread(2);
			LogError.getLogError().debug("Lancio secondo Thread");
			barra.start();
			chiamaControllo();
		}
		else {
			aggiornaGauge();
		}		
	}

	/**
	 * Handler for OK in the main dialog. It refuses a blank module choice, closes the main dialog
	 * and records the module index. Without a chosen input file it reopens the file dialog and
	 * then the main dialog. Otherwise it derives the title, gauge and proposed names from the file
	 * name, sets tipoControllo and hands over to controllaFile.
	 */
	public void scegliControllo() {

		System.out.println("scegliControllo -  inizio");

		LogError.getLogError().debug("Controllo - scegliControllo()");

		// nessun modulo di controllo selezionato
		if (getCSceltaDoc().getSelectedItem().trim().equals(""))
		{
			getDErrore51();
			ivjDErrore51.cancellaRighe();
			ivjDErrore51.setRiga2("Non  e' stato  selezionato");
			ivjDErrore51.setRiga3("alcun modulo di controllo.");
			ivjDErrore51.setRiga4("");
			ivjDErrore51.setModal(true);
			centra(ivjDErrore51,120,30);
			getDErrore51().show();
			return;
		}

		// dispose closes the main dialog before any further dialog opens; show() brings it back
		// after a failed check.
		dispose();

		// prendo l'indice del modulo di controllo scelto
		setIndexModuli(getCSceltaDoc().getSelectedIndex());

		// Scelta file ...
		if (getFileDialog1().getFile() == null) { 

			getFileDialog1().setTitle("Controlla file "+ "- "+getIDModulo());
			getFileDialog1().show();
			getButton1().requestFocus();
			this.setTitle("Controlla file "+"- "+getIDModulo());
			this.show();
		}
		else {

			// prendo il nome completo del file da controllare (incluso il path)
			setNomeFileIn(getFileDialog1().getDirectory()+getFileDialog1().getFile());			
			setNomeFileTitolo(getFileDialog1().getFile());

			// Example: "dati.txt" gives the gauge name "dati", while a name whose only dot is its
			// first character, such as ".cfg", keeps the whole name.
			int indicePunto = getFileDialog1().getFile().lastIndexOf(".");

			if (indicePunto > 0) setNameFileGauge(getFileDialog1().getFile().substring(0,indicePunto));
			else setNameFileGauge(getFileDialog1().getFile());

			// proposta per il nome di output ...
			setNomeFileProposto(getFileDialog1().getFile());									

			LogError.getLogError().debug("Controllo - controllo con creazione del DGN: "
				+getCheckbox11().getState());

			LogError.getLogError().debug("Controllo - controllo con creazione del DGN e del DCM: "
				+getCheckbox1().getState());

			// Setto il tipo di controllo a seconda che sia un file
			// con struttura XML che richiede un controllo particolare
			if (getCreaFileControllato()) {
				// A module that creates its conforming file forces a full check here; otherwise
				// "Solo controllo" decides, with true meaning diagnostic only.
				setTipoControllo(!getCreaFileControllato());	    			
			}
			else {
				setTipoControllo(getCheckbox11().getState());	    		
			}	    		

			// A return of -1 from controllaFile() reopens the whole choice, starting from the file
			// dialog, until a check succeeds or the file dialog is cancelled.
			if(controllaFile() == -1) show();

		} // else nome file != null

		System.out.println("scegliControllo -  fine");

	} // scegliControllo


	/**
	 * Initial button state of the multi dialog. "Seleziona file" is enabled and focused only if a
	 * multi-capable module exists; OK and "Dettagli lista" stay disabled until a supply is
	 * complete; the module choice is unlocked. It also runs whenever the multi dialog opens.
	 */
	public void setBottoni() {

		if(numModuli == 0) {
			getBAggiungi().setEnabled(false);
			getBAnnullaMulti().requestFocus();
		}
		else {
			getBAggiungi().setEnabled(true);
			getBAggiungi().requestFocus();
		}

		getCSceltaDocMulti().setEnabled(true);
		getBLista().setEnabled(false);
		getBOKMulti().setEnabled(false);
		getBAnnullaMulti().setEnabled(true);

		return;
	}

	private void setCreaFileControllato(boolean flag) {
		flagCreaFileControllato = flag;	
	}

	/**
	 * While stato is true, shows a status text and a wait cursor on the multi dialog; false clears
	 * both. doAggiungi wraps each scriviMulti call with it.
	 */
	private void setElaborazioneInCorso(boolean stato) {
		if (stato) {
			getLElaborazione().setText("        Elaborazione in corso...");
			// cambio il cursore
			getFControllaMulti().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		} else {
			// ripulisco la label
			getLElaborazione().setText("");
			// ripristino il cursore
			getFControllaMulti().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}			
	}	

	// *********************************************************************
	// Chiede al modulo di controllo scelto i suoi parametri (getParametri)
	// e, se il modulo crea il file controllato, nasconde le checkbox
	// *********************************************************************	
	private void setGestioneFileControllato() {
		Vector VParametri = new Vector();
		ClassRunner CRdesc = null;
		String classe = new String();		
		
		// arrayChoice[0] is null only when no module has ever been stored, and then both
		// checkboxes are hidden.
		if (arrayChoice[0] != null) { 	

			//*** recupero la classe da invocare
			int index = arrayChoice[getCSceltaDoc().getSelectedIndex()].indexOf(";")+1;
			// The selected item's index is used as the arrayChoice index, which works because
			// getPath fills both in the same order.
			classe = arrayChoice[getCSceltaDoc().getSelectedIndex()].substring(index);

			getCheckbox1().setVisible(true);
			getCheckbox11().setVisible(true);

			try {
				CRdesc = new ClassRunner(loader,classe,"getParametri");	
				CRdesc.setNumArgConstructor(0);
				CRdesc.setNumberOfArguments(0);
				CRdesc.createInstance();
				VParametri = (Vector)CRdesc.invokeMethod();

				System.out.println("VParametri 0 : "+((Boolean)VParametri.elementAt(0)).booleanValue());
				System.out.println("VParametri 1 : "+((Boolean)VParametri.elementAt(1)).booleanValue());

				setCreaFileControllato(((Boolean)VParametri.elementAt(1)).booleanValue());

				// When the module produces the conforming file itself, the choice between "Solo
				// controllo" and a full check does not apply, so both checkboxes are hidden. If
				// getParametri fails, the flag becomes false and the checkboxes stay visible.
				if (((Boolean)VParametri.elementAt(1)).booleanValue()) { 
					getCheckbox1().setVisible(false);
					getCheckbox11().setVisible(false);
				}				
			}
			catch (Throwable e) {
				e.printStackTrace();
				setCreaFileControllato(false);
			}
		} // fine if (arrayChoice[0]... 
		else {
			getCheckbox1().setVisible(false);
			getCheckbox11().setVisible(false);
		}
	}	

	private void setGestioneNumFile(boolean flag) {
		flagGestioneNumFile = flag;
	}
	private void setIndexModuli(int index) {
		indexChoiceModuli = index;
	}
	/**
	 * Handler for OK in the name dialog. The trimmed name must pass controllaNomeFile and have 3
	 * to 30 characters, otherwise an error states the rule. A valid name closes the dialog and
	 * goes on to esiste. Example: "ab" fails on length, while "abc_1" passes.
	 */
	private void setLunghezzaNomeFile() {
		LogError.getLogError().debug("Controllo - setLunghezzaNomeFile()");
		String nomeFile=(getTIdentFile()).getText().trim();
		lunghezzaMaxNome = 30;
		boolean nomeValido = controllaNomeFile();
		if (!nomeValido)
		{
			getDErrore1();
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il nome  del file  deve essere");
			ivjDErrore1.setRiga2("composto da 3 a "+lunghezzaMaxNome+" caratteri");	    	
			ivjDErrore1.setRiga3("di cui solo numeri e/o lettere");	    			    	
			ivjDErrore1.setRiga4("non accentate.");
			ivjDErrore1.setModal(true);
			centra(ivjDErrore1,120,30);
			getDErrore1().show();
			return;
		}
		// Names passing controllaNomeFile() are still rejected outside 3 to lunghezzaMaxNome characters, and
		// they get the same message.
		if (nomeFile.trim().length()>=3 && nomeFile.trim().length()<=lunghezzaMaxNome)
		{
			getDcontroll().dispose();
			esiste(getTIdentFile().getText().trim());	
		}
		else
		{
			getDErrore1();
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il nome  del file  deve essere");
			ivjDErrore1.setRiga2("composto da 3 a "+lunghezzaMaxNome+" caratteri");	    	
			ivjDErrore1.setRiga3("di cui solo numeri e/o lettere");	    			    	
			ivjDErrore1.setRiga4("non accentate.");
			ivjDErrore1.setModal(true);
			centra(ivjDErrore1,120,30);
			getDErrore1().show();
		}						
	}
	private void setNameFileGauge(String name) { 
		nameFileGauge = name;
		return; 
	}
	/**
	 * Keeps the full path and the part after the last separator: "/data/in/file.txt" gives
	 * "file.txt". A path with no separator is kept whole, because lastIndexOf returns -1.
	 */
	private void setNomeFileIn(String nome) {
		pathFileIn = nome;
		nameFileIn = nome.substring(nome.lastIndexOf(FS)+1);
	}
	/**
	 * Derives the default output name: the part before the last dot, cut to 30 characters.
	 * "report.final.txt" gives "report.final"; a name whose only dot is its first character, such
	 * as ".cfg", is kept whole; a 40-character name without a dot keeps its first 30.
	 */
	private void setNomeFileProposto(String nome) {
		// se e' stato inserito un nome con estensione
		// mi serve il nome alla sinistra del punto

		// caso in cui il "." c'e'
		if (nome.lastIndexOf(".") > 0) {
			if (nome.substring(0,nome.lastIndexOf(".")).length() > 30) {
				nomeFileProposto = nome.substring(0,30);
			}
			else {
				nomeFileProposto = nome.substring(0,nome.lastIndexOf("."));
			}
		}		// altrimenti prendo tutto
		else {
			if (nome.length() > 30) 
				nomeFileProposto = nome.substring(0,30);
			else
				nomeFileProposto = nome;
		}
	}

	private void setNomeFileTitolo(String nome) { 
		nomeFileTitolo = nome; 
		return;
	}

	/**
	 * Imposta la fase eseguita da run(): 1 avvia il controllo,
	 * altrimenti aggiorna la barra di avanzamento.
	 */
	private synchronized void setThread(int i) {
		parmThread = i;   	  		
	}

	private void setTipoControllo(boolean tipo) {
		tipoControllo = tipo;
	}

	/**
	 * Entry point of the single-file check. It resets the per-check fields, builds a new class
	 * loader on the current directory and opens the file dialog at the root plus "arc"; cancelling
	 * returns without showing anything. For a chosen file it refuses signed inputs, reads the
	 * supply code, fills the module choice through getPath and, when a module is pre-selected,
	 * loads its parameters. It then opens the main dialog through Dialog.show.
	 */
	public void show() {

		LogError.getLogError().debug("Controllo - show()");

		System.out.println("Controllo - show()");

		troppiControlli = false;
		getLabel9().setText("Seleziona il tipo di documento");	

		// creo un nuovo class loader sulla directory corrente
		loader = new LocalClassLoader(".");

		isMulti = false;

		// reset dei campi a priori di ogni controllo !!!

		pathFileIn = "";
		nameFileIn = "";
		nomeFileTitolo = "";		
		indexChoiceModuli = 0;
		nameFileGauge = "";	
		nomeFileProposto = "";
		codiceFornitura = "";
		fileXMLGestito = false;

		// The directory set here replaces the one chosen in getFileDialog1, so each single-file
		// check starts in the arc folder.
		getFileDialog1().setDirectory(CurrentDirectory.getRoot()+"arc");
		getFileDialog1().setTitle("Controlla file - "+"Scegli il file");
		getFileDialog1().show();

		GestoreFirma GF = null;
		GestoreCertificato GC = null;

		String pathTemp = CurrentDirectory.getRoot() + "prog";

		fileInChiaro = pathTemp + FS +"firmaTemp";
		String path = "";

		System.out.println("Nome file selezionato: "+getFileDialog1().getFile());

		if(getFileDialog1().getFile() == null) return;
		else {
			path = CurrentDirectory.getRoot()+"controllati";

			getLabel9().setText("Controlla il tipo di documento selezionato");			
			// prendo il nome completo del file da controllare (incluso il path)

			setNomeFileIn(getFileDialog1().getDirectory()+getFileDialog1().getFile());
			LogError.getLogError().debug("Il file selezionato e':"
				+getFileDialog1().getDirectory()
				+getFileDialog1().getFile());
			
			setNomeFileTitolo(getFileDialog1().getFile());
			int indicePunto = getFileDialog1().getFile().lastIndexOf(".");
			
			if (indicePunto > 0) setNameFileGauge(getFileDialog1().getFile().substring(0,indicePunto));
			else setNameFileGauge(getFileDialog1().getFile());


			setNomeFileProposto(getFileDialog1().getFile());					


			// Setto il tipo di controllo a seconda che sia un file
			// con struttura XML che richiede un controllo particolare
			if (getCreaFileControllato()) {
				// getCreaFileControllato still holds the value from the previously selected module
				// here; scegliControllo sets tipoControllo again after the user confirms.
				setTipoControllo(!getCreaFileControllato());	    			
			}
			else {
				// questo checkbox definisce se il tipo di controllo effettuato
				// deve essere quello "standard", cioe' che produce un controllato DGN+DCM,
				// oppure se deve essere un controllo diverso
				setTipoControllo(getCheckbox11().getState());	    		
			}	    		


			////////// controllo se firmato //////////
			fileFirmato = false;

			try {

				path = getFileDialog1().getDirectory()+getFileDialog1().getFile();

				GF = new GestoreFirma(pathTemp);
				// A non-null certificate means the input is signed: the temporary file is deleted
				// and the check is refused below. A GestoreFirmaException ends the flow with a
				// verification error.
				GC = GF.getFirmato(path, fileInChiaro);

				if(GC != null) {
					LogError.getLogError().debug("Controlla file - show: file gia' firmato");
					System.out.println("Controlla file - show: file gia' firmato");
					fileFirmato = true;
					deleteFileInChiaro();
				}

			} catch (GestoreFirmaException e) {
				LogError.getLogError().debug("Controllo - show: GestoreFirmaException");

				deleteFileInChiaro();

				getDErrore1().cancellaRighe();
				getDErrore1().setRiga2("Errore   nella   verifica ");
				getDErrore1().setRiga3("del file da controllare.");
				getDErrore1().show();
				return;
			}

			if(fileFirmato) {
				LogError.getLogError().debug("Controllo - show: il file risulta firmato");
				deleteFileInChiaro();

				getDErrore1().cancellaRighe();
				getDErrore1().setRiga2("Attenzione! Il file risulta gi\u00e0 firmato.");
				getDErrore1().setRiga3("Impossibile effettuare il controllo.");
				getDErrore1().show();
				return;
			}


			////////// fine controllo se firmato //////////


			// leggo il codice fornitura del file
			try {
				codiceFornitura = getCodFornitura();
				System.out.println(new StringBuffer("FControlla - codiceFornitura: ").append(codiceFornitura));
			}
			catch (Throwable e) {
				LogError.getLogError().debug("Exception Throwable");
				e.printStackTrace();
				getDErrore1().cancellaRighe();
				getDErrore1().setRiga2("Errore   nella   lettura");
				getDErrore1().setRiga3("del file di diagnostico.");
				getDErrore1().show();
				return;
			}


			getPath();	

			// getPath sets troppiControlli when it finds more modules than slots, and it has
			// already shown the error.
			if (troppiControlli) return;

			System.out.println("FControlla - dopo getPath(): "+getCSceltaDoc());

			// setGestioneFileControllato runs only when getPath pre-selected a module; a blank
			// selection leaves the checkboxes as they were.
			if(!getCSceltaDoc().getSelectedItem().trim().equals("")) {
				// prendo l'indice del modulo di controllo scelto
				setIndexModuli(getCSceltaDoc().getSelectedIndex());	
				System.out.println("IndexModuli: "+getIndexModuli());
				System.out.println("SelectedIndex: "+getCSceltaDoc().getSelectedIndex());
				System.out.println("SelectedItem: "+getCSceltaDoc().getSelectedItem());
				setGestioneFileControllato();
			}
		} // else nome file != null

		// super.setTitle and super.show are the Dialog methods; calling this.show here would
		// restart the whole selection.
		super.setTitle("Controlla file "+"- "+getFileDialog1().getFile());
		centra(this, 40, 10);
		getButton1().requestFocus();
		super.show();

	}


	/**
	 * A value of 1 refills the module choice and shows the main dialog without asking for a file;
	 * scegliControllo then opens the file dialog if none is chosen. Any other value opens the
	 * multi-file dialog after initMulti. Both branches build a new class loader first.
	 */
	public void show(int tipoControllo) {
		// creo un nuovo class loader sulla directory corrente
		loader = new LocalClassLoader(".");

		if(tipoControllo == 1) {
			isMulti = false;
			getPath();	
			setGestioneFileControllato();
			centra(this,80,10);
			getButton1().requestFocus();
			super.show();
		}
		else {
			isMulti = true;
			focus = true;
			int i = 0;
			ivjPCorso1.SetValue(i);
			String perc = "Controllo del file in corso... "+i+" %";
			ivjPCorso1.setCommento1(perc);
			initMulti();
			getFControllaMulti().show();
		}

		return;
	}


	/**
	 * Mostra il riepilogo del controllo effettuato.
	 * @throws Throwable 
	 */
	private void showRiepilogo() throws Throwable {
		// Fills the results dialog after a completed run. The supply code is read again from the
		// dgn's first line. Unless its part from index 3 is "98", the text comes from the module's
		// restituisciRiepilogo; otherwise it comes from the dgn trailer through impostaNomeClasse
		// and leggiDgn. Any failure is rethrown to chiamaControllo, which reports it as a failed
		// check.
		LogError.getLogError().debug("Controllo - showRiepilogo()");
		totDich = "";
		totDichOk = "";
		totDichSegn = "";
		totDichScar = "";
		VerificaLunghezzaNome v = new VerificaLunghezzaNome();
		String testoArea = new String();
		try {
			pulisciRighe();
			codiceFornitura = leggiPrimoRecord(nomedgn);
			// An empty code makes substring(3) throw, which leads to the rethrow below.
			if (!codiceFornitura.substring(3).equals("98")) {
				LogError.getLogError().debug(nomeClasse+".restituisciRiepilogo()");
				ClassRunner CRRiepilogo = new ClassRunner(loader,nomeClasse,"restituisciRiepilogo");
				CRRiepilogo.setNumberOfArguments(0);
				CRRiepilogo.setNumArgConstructor(0);
				CRRiepilogo.createInstance();
				String riepilogo = (String) CRRiepilogo.invokeMethod();
				testoArea = " Il controllo del file \u00e9 stato completato.\n\n "+riepilogo; 	
				LogError.getLogError().debug(testoArea);
			}
			else {
				// fornitura 98: il riepilogo si ricava dal file diagnostico
				impostaNomeClasse();
				leggiDgn();
				if (!totDich.equals("")) {	    		
					testoArea = " Il controllo del file \u00e9 stato completato.\n\n";
					// Singular and plural wording: a total of "1" reads "E' stato elaborato 1
					// documento".
					if (totDich.trim().equals("1")) {
						testoArea += " E' stato elaborato "+totDich.trim()+" documento di cui:\n";
					}
					else {
						testoArea += " Sono stati elaborati "+totDich.trim()+" documenti di cui:\n";	    		
					}
					testoArea += "      senza segnalazioni      : "+totDichOk.trim()+"\n";
					testoArea += "      con segnalazioni        : "+totDichSegn.trim()+"\n";
					testoArea += "      scartati (non conformi) : "+totDichScar.trim();
				}
				else {
					testoArea = " Il controllo del file non \u00e9 stato completato con successo.\n\n";
					testoArea += "                 Elaborazione interrotta"; 
				}
			}

			getTextArea1().setText(testoArea); 

			ivjLOk8.setText("Per visualizzare  direttamente  tutti  i diagnostici  del controllo");
			ivjLOk9.setText("premere OK, altrimenti premere Chiudi e selezionare dal menu");
			ivjLOk111.setText("\"Documenti\" l'opzione  \"Verifica controllo\" scegliendo il file:");

			ivjLOk10.setText(v.controllaLunghezza(nomedgn,46));

			File scrivo = new File(nomeout);

			// The conforming-file lines appear only for a full check, and only when that file
			// exists after the run.
			if (getTipoControllo() == false) {
				if (scrivo.exists()) {
					ivjLOk11.setText("E' stato creato il file contenente i soli documenti conformi:");
					ivjLOk12.setText(v.controllaLunghezza(nomeout,46));
				}
			}

			getDControk11().setTitle("Controlla file "+"- "+getIDModulo()+" - "+getNomeFileTitolo());
			getDControk11().show();

		} catch (Throwable e) {
			System.out.println("Exception occurred");
			e.printStackTrace();
			throw e;
		}
		return;	    
	}



	// Attivazione di una finestra
	@Override
	public void windowActivated(WindowEvent e) {
		// Focus on activation: the name dialog focuses its text field, the main dialog focuses OK
		// once, the overwrite prompt focuses its Annulla button and the results dialog focuses
		// "Visualizza esito".
		if(e.getSource()==getDcontroll()) conn68(e);
		if(e.getSource()==this) conn83(e);
		if(e.getSource()==getDControk1()) conn64(e);
		if(e.getSource()==getDControk11()) conn55(e);
	}

	// Chiusura di una finestra
	@Override
	public void windowClosed(WindowEvent e) {
		return;
	}

	// Chiusura di una finestra
	@Override
	public void windowClosing(WindowEvent e) {
		// Closing a window acts like its cancel action: closing the progress window sets ferma,
		// and the other windows are disposed.
		if(e.getSource()==this) conn0(e);
		if(e.getSource()==getDcontroll()) conn22(e);
		if(e.getSource()==getDControk11()) conn23(e);
		if(e.getSource()==getDControk1()) conn34(e);
		if(e.getSource()==getDcontrollInCorso()) conn37(e);
		if(e.getSource()==getFControllaMulti()) connEtoM3(e);
		return;
	}

	// Windows deactivated
	@Override
	public void windowDeactivated(WindowEvent e) {
		return;
	}

	// Windows deiconified
	@Override
	public void windowDeiconified(WindowEvent e) {
		return;
	}

	// Windows iconified
	@Override
	public void windowIconified(WindowEvent e) {
		return;
	}

	// Apertura di una finestra
	@Override
	public void windowOpened(WindowEvent e) {
		// Opening the multi dialog resets its buttons through setBottoni.
		if(e.getSource() == getFControllaMulti()) connEtoC3(e);
		return;
	}

}
