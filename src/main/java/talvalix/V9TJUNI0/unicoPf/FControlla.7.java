package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/*Classe per il controllo dei
dichiarativi.Legge l'intestazione da quale
riprende il tipo di dichiarativo e con lo stesso procede
alla scelta del giusto controllo.*/

public class FControlla
    extends java.awt.Dialog
    implements ActionListener, ItemListener, WindowListener, Runnable {

    private String arrayChoice[] = new String[50];
    private Thread barra;
    private Thread controllo;
    private File diagnostici;
    private boolean ferma = false;
    private boolean focus = true;
    public static String FS = File.separator;
    private DErrore ivjDErrore51 = null;
    private FileDialog ivjFileDialog1 = null;
    private Panel ivjPanel8 = null;
    private PCorso ivjPCorso1 = null;
    private TextField ivjTIdentFile = null;
    private LocalClassLoader loader;
    private String nomeClasse;
    protected String nomedgn;
    protected String nomeout;
    private File scrivo;
    private boolean stop = true;
    private String totDich;
    private String totDichOk;
    private String totDichScar;
    private String totDichSegn;
    private String codiceFornitura = "";
    private String classe = "";
    private String nomeGestoreClasse = "";
    private SeqEsito1 ivjSeqEsito11 = null;
    private TextArea ivjTextArea1 = null;
    private Panel ivjPanel9 = null;
    private int nextProg = 0;
    private int totFornitura = 0;
    private String pathFileIn = new String();
    private boolean tipoControllo = false;
    private Vector fileList = new Vector();
    private Vector resultList = new Vector();
    private int numModuli = 0;
    private boolean troppiControlli = false;
    private ReadXMLFileSAX XMLfile = null;
    private boolean fileXMLGestito = false;
    private HashCodeManagerXML hashXML = null;
    private GestioneIntestazioneXML GI_XML = null;
    private GestoreListaAutentica GLA = new GestoreListaAutentica();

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

    public void help( int riga ) {
        String pagina = "";
        pagina = "help" + FS + "controlla1.html";
        Help.visualizza( System.getProperty( "user.dir" ) + FS + pagina );
    }

    /**
     * Rebuilds the module choice list by scanning the directories returned for "<root>prog". It
     * preselects the module whose class matches the supply code read from the file.
     */
    private void getPath() {
        LogError.getLogError().debug( "Controllo - getPath()" );
        CercaClasse cc = new CercaClasse();
        String classetrovata = cc.getClasse( codiceFornitura, "C" );
        LogError.getLogError().debug( "classetrovata: " + classetrovata );
        int y = 0;
        int s = 0;
        // This local hides the numModuli field, so the field is not updated by this scan.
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
            String[] en = f.list();

            if( en != null ) {
                for( i = 0; i < en.length; i++ ) {
                    if( en[i].endsWith( ".class" ) ) {
                        rootProg = new String( CurrentDirectory.getRoot()
                                               + "prog" );
                        appo = vPath.elementAt( s ).toString();
                        // Turns the directory path under "<root>prog" into a package name. The
                        // separator after "prog" is skipped by +1, and the remaining separators
                        // become dots, e.g. "<root>prog/a/b" gives "a.b".
                        appo = appo.substring( rootProg.length() + 1 );
                        appo = appo.replace( FS.charAt( 0 ), '.' );

                        // Drops the 6-character ".class" suffix to get the simple class name.
                        classe = appo
                                 + "." + en[i]
                                            .substring( 0, en[i].length() - 6 )
                                            .toString();

                        try {
                            // Every .class file found is loaded and its "descrizione" method is
                            // called with no arguments. Classes that fail at any step are skipped
                            // by the empty catch.
                            ClassRunner CRdesc = new ClassRunner( loader,
                                classe, "descrizione" );
                            CRdesc.setNumArgConstructor( 0 );
                            CRdesc.setNumberOfArguments( 0 );
                            CRdesc.createInstance();
                            String stringa = (String)CRdesc.invokeMethod();

                            LogError.getLogError().debug( "Descrizione versione : "
                                                          + stringa );

                            // Descriptions shorter than 52 characters are not listed. A null
                            // return throws on trim() and is swallowed by the catch, so that class
                            // is skipped too.
                            if( stringa.trim() != null
                                && stringa.length() >= 52 ) {

                                numModuli = numModuli + 1;
                                // numModuli is counted before storing, so the 51st valid module
                                // trips this check before arrayChoice[50] is written. The whole
                                // scan then stops with an error dialog, and the list is left
                                // holding only the first 50 entries.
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
                                // Optional extra description: whatever follows the first '#' after
                                // position 35 is appended to the list entry after " - ".
                                int indexCar = versdata.indexOf( "#" );
                                String descr2 = "";
                                if( indexCar != -1 ) {
                                    descr2 = " - " + versdata.substring( indexCar+1 );
                                }

                                String stringaFinale = " " + stringa.substring( 0,
                                    35 ).trim() + "  vers. "  + versione + " del " + data + " " + descr2.trim();

                                // Each entry keeps the raw description and the fully qualified
                                // class name separated by ';'. lanciacontrollInCorso takes the
                                // class name after the first ';', so a description containing ';'
                                // would yield a wrong class name.
                                arrayChoice[y] = stringa + ";" + classe;
                                y++;
                                getCSceltaDoc().add( stringaFinale );

                                if( classetrovata.trim().equals( classe ) ) {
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

        // If the code read from the file matched no installed module, a blank entry is added and
        // selected. This avoids preselecting an arbitrary module.
        if( !classeTrovata && y > 0 ) {
            getCSceltaDoc().add( "" );
            getCSceltaDoc().select( "" );
        }
        // With no usable module the control button is disabled, so lanciacontrollInCorso cannot
        // run with an empty arrayChoice.
        if( y == 0 ) {
            LogError.getLogError().debug( " Nessun modulo di controllo disponibile" );
            getCSceltaDoc().add( " Nessun modulo di controllo disponibile" );
            getButton1().setEnabled( false );
            getButton2().requestFocus();
        }

    }

    private String getPathFileIn() {
        return pathFileIn;
    }

    private PCorso getPCorso1() {
        if( ivjPCorso1 == null ) {
            try {
                ivjPCorso1 = new PCorso();
                ( (Component)ivjPCorso1 ).setName( "PCorso1" );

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

    private SeqEsito1 getSeqEsito11() {
        if( ivjSeqEsito11 == null ) {
            try {
                // The first dialog is replaced at once by one owned by the parent, and only the
                // second is kept. The cast throws if the parent is not a Frame, and
                // handleException then ignores it, leaving a Frame-owned instance.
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

    private TextArea getTextArea1() {
        if( ivjTextArea1 == null ) {
            try {
                ivjTextArea1 = new TextArea();
                ivjTextArea1.setName( "TextArea1" );
                ivjTextArea1.setBackground( Color.lightGray );
                ivjTextArea1.setColumns( 50 );
                ivjTextArea1.setRows( 9 );
                ivjTextArea1.setFont( new Font( "monospaced", 1, 12 ) );
                ivjTextArea1.setEditable( false );
                ivjTextArea1.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            }
            catch( Throwable ivjExc ) {
                handleException( ivjExc );
            }
        }
        return ivjTextArea1;
    }

    private TextField getTIdentFile() {
        if( ivjTIdentFile == null ) {
            try {
                ivjTIdentFile = new TextField();
                ivjTIdentFile.setName( "TIdentFile" );

                ivjTIdentFile.setBackground( Color.white );
                ivjTIdentFile.setForeground( Color.black );
                ivjTIdentFile.setColumns( 27 );
                ivjTIdentFile.setFont( new Font( "monospaced", 0, 16 ) );
                ivjTIdentFile.setSelectionEnd( 0 );
                ivjTIdentFile.setSelectionStart( 0 );

                // Input is limited to 26 characters, one less than the visible 27 columns.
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

    /**
     * Intentionally empty: every UI builder's exception is swallowed and the getter may return
     * null.
     */
    private void handleException( Throwable exception ) {
    }

    private void impostaNomeClasse() {
        LogError.getLogError().debug( "Controllo - impostaNomeClasse()" );
        System.out.println( "Controllo - impostaNomeClasse()" );
        boolean verificaXML = false;
        boolean verificaXML_absolute = false;
        // This local shadows the field of the same name. It is copied from the field only after
        // leggiPrimoRecordXML has run, so a stale field value from an earlier file is never used.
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
            // Any file not recognised as a handled XML supply falls back to the fixed-format
            // first-record reader.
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

        // The "D" lookup selects the class used for the diagnostic file, as opposed to the "C"
        // lookup used for control modules in getPath.
        CercaClasse cc = new CercaClasse();
        classe = cc.getClasse( codiceFornitura, "D" );

        LogError.getLogError().debug( "classe: " + classe );
        nomeGestoreClasse = cc.getNomeGestoreClasse();
    }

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
        conn54SetTarget();
        conn45SetTarget();
    }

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

        // This final size overrides the 523x298 set earlier.
        setSize( 650, 340 );
    }

    /**
     * Resets the multi-file state: counters, the cached file dialog and both file and result
     * lists. This must be called before a new multi-file run so that old results are not reused.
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

    public void inizializza() {
        getCheckbox1().setState( true );
        getCheckbox11().setState( false );
        getTIdentFile().setText( "" );
        focus = true;
        int i = 0;
        // Uses the field directly, so getPCorso1 must already have been called (during
        // construction) or this throws NullPointerException.
        ivjPCorso1.SetValue( i );
        String perc = "Controllo del file in corso... "
                      + i + " %";
        ivjPCorso1.setCommento1( perc );
        this.setModal( true );
        centra( this, 80, 10 );
        getButton1().requestFocus();
    }

    public void itemStateChanged( ItemEvent e ) {
        if( e.getSource() == getCSceltaDoc() ) {
            connEtoC9( e );
        }
    }

    private void lanciacontrollInCorso() {
        LogError.getLogError().debug( "Controllo - lanciacontrollInCorso()" );
        // Refuses to run when the input path equals either output file name, since the steps below
        // delete both outputs before the run.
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
        // Stale output files are removed so results from a previous run cannot be mixed in.
        if( diagnostici.exists() ) {
            diagnostici.delete();
        }
        if( scrivo.exists() ) {
            scrivo.delete();
        }
        getButton3().setEnabled( true );
        ferma = false;
        stop = true;
        setThread( 0 );
        String app = ";";
        // Assumes the selected index points at a filled entry; an unfilled slot is null and
        // indexOf throws.
        int indice1 = arrayChoice[getIndexModuli()].indexOf( app );
        nomeClasse = arrayChoice[getIndexModuli()].substring( indice1 + 1 );

        getDcontrollInCorso().setTitle( "Controlla file - " +
                                        getIDModulo() +
                                        " - " +
                                        getNomeFileTitolo() );
        getPCorso1().SetValue( ( (long)0 ) );
        getDcontrollInCorso().show();
        // Both threads use this Runnable. Only controllo is started here, and setThread(1) is set
        // before start, presumably so run() can tell which role it is playing.
        controllo = new Thread( this );
        barra = new Thread( this );
        setThread( 1 );

        //Lancio i Thread
        LogError.getLogError().debug( "Controllo - Lancio Thread" );
        controllo.start();
    }

    private void leggiDgn() throws java.io.IOException {
        LogError.getLogError().debug( "Controllo PROVA - leggiDgn()" );
        File diag = new File( nomedgn );
        int a = 0;
        a = 66;
        // The trailer record is expected within the last 66 bytes. A file shorter than 66 bytes
        // gives a negative offset, and seek throws IOException.
        long len = diag.length() - a;
        RandomAccessFile in = new RandomAccessFile( nomedgn, "r" );

        String s = "";
        try {
            in.seek( len );
            // readLine returns null at end of file; s.substring would then throw
            // NullPointerException outside this try.
            s = in.readLine();
            in.close();
        }

        catch( java.io.IOException e ) {
            in.close();
            throw e;
        }

        // Only a trailer starting with '9' sets the totals. Otherwise the four tot fields keep
        // their previous values. Each total is read from a fixed 8-character field: columns 1-8,
        // 9-16, 17-24 and 25-32.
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
     * Returns the supply code from columns 2-6 of the first line, e.g. "XX12345..." gives "12345".
     * An empty first line gives "". On any read error it shows the error dialog and also returns
     * "".
     */
    private String leggiPrimoRecord( String nomeFile ) {
        String codFornitura = "";
        String RigaCheLegge = "";

        RandomAccessFile In = null;

        try {
            In = new RandomAccessFile( nomeFile, "r" );

            StringBuffer buffRigaCheLegge = new StringBuffer();
            RigaCheLegge = In.readLine();
            // A null from readLine (empty file) throws here and ends in the catch with the error
            // dialog.
            if( !RigaCheLegge.equals( "" ) ) {
                codFornitura = RigaCheLegge.substring( 2, 7 );
            }
            In.close();

        }

        catch( Throwable e ) {
            // In is still null when the open itself failed, so close throws NullPointerException.
            // That exception is not an IOException and escapes this catch.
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
     * Reads the supply code from the XML header. It sets the fileXMLGestito field to true only
     * when GestoreListaAutentica classifies the code as record type "X". On XMLException it
     * returns "". Other errors are only printed, and the code read so far is returned.
     */
    private String leggiPrimoRecordXML( String fileDoc ) throws Throwable, XMLException {

        // The field is reset first, so a failed read never leaves a previous file's code or flag
        // behind.
        codiceFornitura = "";
        fileXMLGestito = false;
        System.out.println( "leggiPrimoRecordXML " );

        try {

            hashXML = new HashCodeManagerXML( fileDoc );
            hashXML.leggiIntestazione();
            GI_XML = new GestioneIntestazioneXML();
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
        try {
            FControlla aFControlla = new FControlla( new java.awt.Frame() );
            aFControlla.setModal( true );
            try {

                // The helper class is optional; if it cannot be loaded, the dialog still opens
                // without it.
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
}
