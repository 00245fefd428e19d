package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.PCorso;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

public class FControlla extends Dialog implements ActionListener, ItemListener, WindowListener, Runnable {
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
    private Checkbox ivjCheckbox1 = null;
    private Checkbox ivjCheckbox11 = null;
    private CheckboxGroup ivjCheckboxGroup1 = null;
    private Choice ivjCSceltaDoc = null;
    private Dialog ivjDControk1 = null;
    private Dialog ivjDControk11 = null;
    private Dialog ivjDcontroll = null;
    private Dialog ivjDcontrollInCorso = null;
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
    private String nomeClasse;
    private String codiceFornitura = "";
    private String classe = "";
    private String nomeGestoreClasse = "";
    protected String nomeout;
    protected String nomedgn;
    private File scrivo;
    private File diagnostici;
    /**
     * stop is true while the progress loop should keep running, and ferma is true once the user
     * has asked to cancel.
     */
    private boolean stop = true;
    private boolean ferma = false;
    private Thread controllo;
    private Thread barra;
    private Thread gauge;
    private String totDichScar;
    private String totDichSegn;
    private String totDichOk;
    private String totDich;
    public static String FS = File.separator;
    private LocalClassLoader loader;
    private File handleFile = null;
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
    private int nextProg = 0;
    private int totFornitura = 0;
    private int parmThread = 0;
    private Label ivjLabel7 = null;
    private Panel ivjPanel20 = null;
    /**
     * Fixed capacity of 50 entries, so code that indexes it must stay below that limit.
     */
    private String[] arrayChoice = new String[50];
    private Label ivjLTotFornitura = null;
    private int indexChoiceModuli = 0;
    private String pathFileIn = new String();
    private String nameFileIn = new String();
    private String nameFileGauge = new String();
    private String nomeFileProposto = new String();
    private String nomeFileTitolo = new String();
    private boolean tipoControllo = false;
    private Vector fileList = new Vector();
    private Vector resultList = new Vector();
    /**
     * The default files for multi-file output and for the list live in the working directory taken
     * from user.dir at construction time.
     */
    private String nomeFileOutMulti = new String(System.getProperty("user.dir") + FS + "fomulti");
    private String nomeFileLista = new String(System.getProperty("user.dir") + FS + "flista");
    private Label ivjLElaborazione = null;
    private Panel ivjPanel22 = null;
    private GridLayout ivjPanel22GridLayout = null;
    private FVisual ivjFVisual1 = null;
    private int numModuli = 0;
    private Label ivjLabel6 = null;
    private boolean isMulti = false;
    private boolean flagGestioneNumFile = false;
    private boolean flagCreaFileControllato = false;
    private OptionManager OM = new OptionManager();
    private int var = 26;
    private AutenticaFile AutFile = new AutenticaFile();
    private boolean troppiControlli = false;

    private ReadXMLFileSAX XMLfile = null;
    private boolean fileXMLGestito = false;

    private HashCodeManagerXML hashXML = null;
    private GestioneIntestazioneXML GI_XML = null;

    private GestoreListaAutentica GLA = new GestoreListaAutentica();

    private boolean fileFirmato = false;
    private String fileInChiaro = "";

    public FControlla(Frame parent) {
        super(parent);
        initialize();
    }

    /**
     * Only the (Frame) constructor calls initialize(). Dialogs built through the other
     * constructors are left with no components set up.
     */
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
     * The source is tested against every button without else, so one event can run several
     * handlers in the order written here. For example, BChiudi11 runs conn39, connEtoC4 and conn42
     * in that sequence, and Button111 runs conn40 and later connEtoC6. Reordering these tests
     * changes what happens.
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

    public void aggiornaGauge()
    {
        LogError.getLogError().debug("Controllo - aggiornaGauge()");

        try {
            // istanza della classe di controllo per leggere la percentuale di avanzamento
            ClassRunner CRPerc = new ClassRunner(loader, nomeClasse, "getPercentuale");

            LogError.getLogError().debug(nomeClasse + "getPercentuale()");

            CRPerc.setNumberOfArguments(0);

            CRPerc.setNumArgConstructor(0);

            CRPerc.createInstance();

            // This is a separate ClassRunner instance. Whether setAnnulla reaches the same state
            // as the running control depends on ClassRunner and on the control class.
            ClassRunner CRAnnulla = new ClassRunner(loader, nomeClasse, "setAnnulla");

            CRAnnulla.setNumberOfArguments(1);

            CRAnnulla.setNumArgConstructor(0);

            CRAnnulla.createInstance();

            Boolean flagAnnulla = new Boolean(false);

            CRAnnulla.addArgument(flagAnnulla);

            int i = 0;
            String perc;
            Integer j;
            // The loop ends when the bar reaches 100 or when chiamaControllo sets stop to false
            // after main returns. Each pass polls the control class once and then sleeps one
            // second, so the bar moves at most once a second.
            while ((i < 100) && (stop)) {
                j = null;
                // The cast assumes getPercentuale returns an Integer. A null or any other type
                // raises an exception, which ends the loop in the error dialog below (CO-02).
                j = (Integer) CRPerc.invokeMethod();

                // una lettura al 100% mentre la barra e' ancora a 0 viene ignorata
                if ((j.intValue() != 100) || (i != 0))
                    i = j;

                ivjPCorso1.SetValue(i);

                perc = "Controllo del file " + getNameFileGauge() + " in corso... " + i + " %";
                ivjPCorso1.setCommento1(perc);

                // Cancelling works by asking the control class to stop. setAnnulla is called with
                // the argument added above, and the loop keeps polling until stop turns false or
                // the value reaches 100.
                if (ferma) {
                    CRAnnulla.invokeMethod();
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException exc) {
                }
            }
        } catch (Throwable ivjExc) {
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

    private String aggiustaImporti(String importo) {
        // rimuove gli 0 in testa ed aggiunge, se negativo, in testa e il segno - ed i
        // punti

        String digits = "";
        String result = "";
        // segno starts as " " and is never set to "-" here, so the '-' branch below never runs. A
        // negative value keeps its '-' from Long.toString, and that '-' is counted like a digit in
        // the grouping, so "-123" comes out as "-.123" in the last four places.
        String segno = " ";
        Long importoNum = new Long(0);

        // Long.valueOf throws NumberFormatException on an empty, blank or non-numeric amount, and
        // on values outside the long range. Leading zeros are dropped here, before grouping.
        importoNum = Long.valueOf(importo.trim());

        digits = importoNum.toString();

        // The result is always 21 characters wide, right-aligned: digits fill from the right, a
        // '.' goes in after every third digit when more digits remain, and the rest is padded with
        // spaces. Example: "0001234567" becomes Long 1234567, then "1.234.567" preceded by 12
        // spaces.
        char[] chars = new char[21];

        int i = digits.length();
        int j = 20;

        int groupCount = 0;

        // j counts down from the last slot, so a digit string whose grouped form is longer than 21
        // characters loses its leftmost characters without an error.
        while (j >= 0) {
            if (i > 0) {
                chars[j] = digits.substring(i - 1, i).charAt(0);
                i--;
                groupCount++;
                if (groupCount == 3) {
                    groupCount = 0;
                    // A separator is written only when more digits follow, so "123" gives no
                    // leading '.' but "1234" gives "1.234".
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
        result = new String(chars);
        return result;
    }

    public void bAnnulla_ActionEvents() {
        getDcontroll().dispose();
        super.show();
    }

    /**
     * Shrinks the component's height by CostantiGlobali.riduzione, used as a fraction, centres it
     * on the screen, and then shifts it by dx, dy pixels. Each call shrinks it again, so repeated
     * calls on the same component keep reducing its height.
     */
    private void centra(Component c, int dx, int dy) {
        Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension sd2 = c.getSize();
        sd2.height = (int) (sd2.height * (1 - CostantiGlobali.riduzione));
        c.setSize(sd2.width, sd2.height);

        // A component larger than the screen gets a negative x or y, which places it partly off
        // screen.
        int x = (sd.width - sd2.width) / 2;
        int y = (sd.height - sd2.height) / 2;

        c.setLocation(x + dx, y + dy);
    }

    /**
     * Exact, case-sensitive comparison against the names already added, used to keep duplicates
     * out of fileList. A null filename throws NullPointerException only when the list is not
     * empty.
     */
    private boolean checkFileExists(String filename)
    {
        for (int i = 0; i < fileList.size(); i++) {
            if (filename.equals(fileList.elementAt(i)))
                return true;
        }
        return false;
    }

    public void chiamaControllo()
    {
        LogError.getLogError().debug("Controllo - chiamaControllo()");
        System.out.println("Controllo - chiamaControllo()");

        // The output argument is passed only when getTipoControllo() is false, in which case the
        // control class receives three arguments instead of two. The deletion on cancel further
        // down follows the same rule.
        String argomenti[];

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

        // setAutentica(true) is sent before main. If it fails, the progress dialog is closed and
        // the error is only logged, but main is still attempted below.
        try {
            System.out.println("Dentro setAutentica");
            ClassRunner CRAnnulla = new ClassRunner(loader, nomeClasse, "setAutentica");

            CRAnnulla.setNumberOfArguments(1);

            CRAnnulla.setNumArgConstructor(0);

            CRAnnulla.createInstance();

            Boolean flagAutentica = new Boolean(true);

            CRAnnulla.addArgument(flagAutentica);
            System.out.println("setAutentica - flagAutentica: " + flagAutentica);
            CRAnnulla.invokeMethod();
        } catch (Throwable e) {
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

            // The progress dialog is closed only after main returns, because main runs
            // synchronously on this thread.
            ivjDcontrollInCorso.dispose();
            LogError.getLogError().debug("ferma :" + ferma);
            // After a cancelled run, any partial diagnostic file, and the output file when one was
            // requested, are deleted so that no incomplete results remain. Without a cancel, the
            // summary is shown instead.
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

            // getMainException is queried on a new instance. If it fails or returns an empty
            // string, the generic dialog CO-01 is shown instead of the detailed one.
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
                // When no gauge file name is set, the detailed message leaves out the file path.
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
        // Clearing stop ends the polling loop in aggiornaGauge, whether the run succeeded, was
        // cancelled or failed. A main that never returns leaves the gauge loop running.
        stop = false;
    }

    private void chiamaVisualizzazione() {
        System.out.println("chiamaVisualizzazione dgn: " + nomedgn);
        getSeqEsito11().showDiretta(nomedgn);
    }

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

    private void conn20(ActionEvent event) {
        try {
            getDcontroll().show();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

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

    private void conn24(ActionEvent event) {
        try {
            help(2);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

}
