/*
 * Lets the user pick a diagnostic file, checks it, asks which kind of diagnostics to produce, and
 * opens the result with an external program. show() or showDiretta() picks the file and validates
 * it. impostaNomeClasse() and controllaLunghezza() fix the class to run and check the file size
 * against a record length. chiamaVisual() then runs that class's main on a worker thread (run())
 * while a progress dialog is up, and passes the produced .wri copy to executeCommand(). These
 * steps share the instance fields nomeFile, nomeF, codiceFornitura, classe, nomeGestoreClasse,
 * CRdesc, seq, errorInvoke and nomeWri. impostaNomeClasse must therefore run before
 * controllaLunghezza, and CRdesc and seq must be set before the worker starts.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The dialog is its own action listener, window listener and Runnable. Its buttons, its two child
 * dialogs and its background work all come back to methods of this one object.
 */
public class SeqControllo extends FileDialog implements java.awt.event.ActionListener, java.awt.event.WindowListener,Runnable
{	private int APag;
	private String areaTesto;
	private int DaPag;
	private String estensione;
	/**
	 * Used to build paths under the program root. showDiretta also uses it to split the file name
	 * off a full path.
	 */
	public   static String FS=File.separator;
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBHelp11 = null;
	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton2 = null;
	private java.awt.Button ivjButton31 = null;
	private java.awt.Button ivjButton41 = null;
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Checkbox ivjCheckbox2 = null;
	private java.awt.Checkbox ivjCheckbox3 = null;
	private java.awt.CheckboxGroup ivjCheckboxGroup1 = null;
	private java.awt.Dialog ivjDDimensione = null;
	private talvalix.V9TJUNI0.unicoPf.DErrore ivjDErrore1 = null;
	private talvalix.V9TJU000.utility.DFileGiganti ivjDFileGiganti1 = null;
	private java.awt.Dialog ivjDialog1 = null;
	private talvalix.V9TJUNI0.unicoPf.DStampaParziale ivjDStampaParziale1 = null;
	private talvalix.V9TJU000.utility.Img ivjImg1 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel121 = null;
	private java.awt.Label ivjLabel12111 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel21 = null;
	private java.awt.Label ivjLabel22 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel41 = null;
	private java.awt.Label ivjLabel51 = null;
	private java.awt.Label ivjLabel61 = null;
	private java.awt.Label ivjLabel611 = null;
	private java.awt.Label ivjLabel71 = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.GridLayout ivjPanel1GridLayout = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.FlowLayout ivjPanel2FlowLayout = null;
	private java.awt.Panel ivjPanel3 = null;
	private java.awt.Panel ivjPanel41 = null;
	private java.awt.FlowLayout ivjPanel41FlowLayout = null;
	private java.awt.Panel ivjPanel51 = null;
	private java.awt.GridLayout ivjPanel51GridLayout = null;
	private java.awt.Panel ivjPanel7 = null;
	/**
	 * Set by leggiFile to the byte length of the .wri file it reads.
	 */
	private long lungFile;
	/**
	 * File name without its directory, shown in dialog titles.
	 */
	private String nomeF;
	/**
	 * Full path of the chosen diagnostic file, set by show or showDiretta before any check runs.
	 */
	public  String nomeFile;
	/**
	 * Result path derived in chiamaVisual by replacing nomeFile's extension with .wri. Several
	 * paths delete this file once it has been used or abandoned.
	 */
	private String nomeWri;
	/**
	 * Counts output lines after leggiFile wraps long lines. leggiFile resets it to zero on each
	 * call.
	 */
	private int numRighe;
	/**
	 * 0 when reached through show, 1 through showDiretta. chiamaVisual uses it to choose the
	 * progress dialog title.
	 */
	private int tipoShow = 0;
	private int TotalePagine;
	/**
	 * Five-character code taken from the first record by leggiPrimoRecord. It is used both to look
	 * up classes and as a constructor argument for the length query.
	 */
	private String codiceFornitura="";
    /**
     * Name of the class whose main produces the result. An empty value makes controllaFile and
     * showDiretta reject the file.
     */
    private String classe="";
    /**
     * Class asked for the record length. When empty, controllaLunghezza falls back to a fixed
     * length.
     */
    private String nomeGestoreClasse="";
	/**
	 * Set to 1 just before the worker thread starts. run does nothing unless it is 1.
	 */
	private int seq=0;
	/**
	 * Prepared on the calling thread in chiamaVisual and invoked on the worker thread in run.
	 */
	private ClassRunner CRdesc = null;
	/**
	 * Written by run on the worker thread and read by chiamaVisual after the progress dialog
	 * returns.
	 */
	private boolean errorInvoke=false;
	private talvalix.V9TJUNI0.unicoPf.DElaborazioneInCorso ivjDElaborazioneInCorso1 = null;
	private talvalix.V9TJUNI0.unicoPf.FVisual ivjFVisual1 = null;
	/**
	 * One loader, rooted at the working directory, serves both the main-class and the length-class
	 * runners.
	 */
	private LocalClassLoader loader  = new LocalClassLoader(".");

/**
 * Only this constructor calls initialize. The listeners, the start directory and the child dialogs
 * are therefore set up only when the dialog is built this way. The parent must be a Frame, because
 * several getters cast getParent() to Frame.
 */
public SeqControllo(java.awt.Frame parent) {
	super(parent);
	initialize();
}
/**
 * Skips initialize, so no listeners are registered and the checkboxes are not grouped.
 */
public SeqControllo(java.awt.Frame Parent, String Titolo) {
	super(Parent,Titolo);
}
/**
 * Like the two-argument form, this does not call initialize.
 */
public SeqControllo(java.awt.Frame Parent, String Titolo, int Mode) {
	super(Parent,Titolo,Mode);
}
/**
 * Routes each button to its handler. BHelp and BHelp11 open help. Button1 (OK) starts the run.
 * Button2 (Annulla) returns to file selection. Button41 (NO) discards the .wri file. Button31 (SI)
 * opens it externally.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBHelp()) 
	{	conn4(e);
	}
	if (e.getSource() == getButton1()) 
	{	conn5(e);
	}
	if (e.getSource() == getButton2()) 
	{	conn6(e);
	}
	if (e.getSource() == getBHelp11()) 
	{	conn11(e);
	}
	if (e.getSource() == getButton41()) 
	{	conn12(e);
	}
	if (e.getSource() == getButton31()) 
	{	conn14(e);
	}
}
/**
 * Shrinks the component's height by the fraction CostantiGlobali.riduzione, then centres it on the
 * screen and shifts it by the offsets. For example, with riduzione 0.1, a 1024x768 screen and a
 * 480x250 dialog, the height becomes 225 and the location is (332, 281) for offsets (60, 10).
 * Because the shrink is applied on every call, centring the same window twice reduces it twice.
 */
private void centra(java.awt.Component F, int deltaX,int deltaY)
{	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	int screenHeight = screenSize.height;
	int screenWidth = screenSize.width;
	java.awt.Dimension frameSize = F.getSize();
	frameSize.height=(int)(frameSize.height*(1-CostantiGlobali.riduzione));
	F.setSize(frameSize.width,frameSize.height);
	F.setLocation((screenWidth - frameSize.width) / 2+deltaX,(screenHeight - frameSize.height) / 2+deltaY);
}
/**
 * Builds the reflective call to classe.main, runs it in the background behind a progress dialog,
 * and then shows the .wri result the call leaves next to the input file. It also handles failures
 * at each stage. OK, Annulla and help are disabled for the duration and turned back on at the end.
 */
private void chiamaVisual()
{	Schermo1 Padre=(Schermo1)this.getParent();
	try
	{	getButton1().setEnabled(false);
		getButton2().setEnabled(false);
		getBHelp().setEnabled(false);
		// Targets a static-style entry: the class is built with a no-argument constructor, and
		// main receives a single argument.
		CRdesc = new ClassRunner( loader, classe,"main");
	  	CRdesc.setNumArgConstructor(0);
        CRdesc.createInstance();
        CRdesc.setNumberOfArguments( 1 );
        // The single argument to main is this two-element array: the input path, then a code for
        // the checked diagnostic type.
        String arg[] = new String[2];
        arg[0] = nomeFile;
        // Checkbox1 maps to "1", Checkbox2 to "2" and Checkbox3 to "3". If none is selected, "1"
        // is used.
        if (getCheckbox1().getState())
            arg[1] = "1";
        else if (getCheckbox2().getState())
            arg[1] = "2";
        else if (getCheckbox3().getState())
            arg[1] = "3";
        else
            arg[1] = "1";
        CRdesc.addArgument( arg );
		// The choice dialog is closed before the progress dialog appears, so the two are never on
		// screen together.
		getDialog1().dispose();
		if (tipoShow==0)
			getDElaborazioneInCorso1().setTitle("Verifica controllo - "+nomeF);
		else
			getDElaborazioneInCorso1().setTitle("Controlla - "+nomeF);
		getDElaborazioneInCorso1().setTitle("Attendere ...");
		getDElaborazioneInCorso1().setLabel3Text("Preparazione del");
		getDElaborazioneInCorso1().setLabel4Text("file diagnostico.");
		// Must be set before start(), because run checks it to decide whether to invoke CRdesc.
		seq=1;
		 // The worker sleeps one second before invoking, and disposes the progress dialog when
		 // main returns or throws. The code after show() then reads errorInvoke.
		 new Thread(this).start();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		getDElaborazioneInCorso1().show();
		// Dropping the reference makes the next getDElaborazioneInCorso1 call build a fresh dialog
		// instead of reusing the disposed one.
		ivjDElaborazioneInCorso1=null;
		// Derives nomeWri. For example, ".../esiti/a.dgn" becomes ".../esiti/a.wri", and a name
		// with no dot simply gets ".wri" appended.
		int punto=0;
		int lun=nomeFile.length();
		punto = nomeFile.lastIndexOf(".");
		if (punto==-1)			//nome senza estensione
			punto=lun;
		nomeWri = nomeFile.substring(0,punto)+".wri";
		// A fixed name relative to the working directory, so each run overwrites the previous
		// copy.
		String pathTemp = "temp_esito.txt";
		// When the worker reported a failed invocation, nothing is shown. The user gets the
		// not-installed message, the .wri file is removed, and the buttons are re-enabled before
		// returning.
		if (errorInvoke)
		{	getDialog1().dispose();
			getDErrore1();
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga2("Esito non visualizzabile ");
			ivjDErrore1.setRiga3("Modulo di controllo non installato");
			ivjDErrore1.setModal(true);
			centra(ivjDErrore1,120,30);
			getDErrore1().show();
			try
			{	new File(this.nomeWri).delete();
			}
			catch (Throwable i)
			{
			}
			getButton1().setEnabled(true);
			getButton2().setEnabled(true);
			getBHelp().setEnabled(true);
			return;
		}
		File fileTemp = new File (pathTemp);
		try
		{
			// Removes any leftover copy from an earlier run before copying.
			if (fileTemp.exists())
				fileTemp.delete();
			FileCopy fc = new FileCopy(nomeWri);
			// A result of -1 from copyInto is treated as a failed copy. The error is shown and
			// this whole dialog is closed.
			if (fc.copyInto(pathTemp)==-1)
			{	getDErrore1();
				centra(this.getDErrore1(),120,30);
				this.ivjDErrore1.setRiga2("Attenzione! Errore nella preparazione");
				this.ivjDErrore1.setRiga3("del file di diagnostico.");
				getDErrore1().setTitle("Errore");
				getDErrore1().show();
				this.dispose();
				return;
			}
			// The external program opens the temp copy. The .wri file can then be deleted, while
			// temp_esito.txt is left in place for that program to read.
			executeCommand(pathTemp);
			new File(nomeWri).delete();
		}
		catch (Throwable e1)
		{	new File(nomeWri).delete();
			fileTemp.delete();
		}
	}
	catch (Throwable e)
	{	e.printStackTrace();
		getDialog1().dispose();
		getDErrore1();
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("Esito non visualizzabile ");
		ivjDErrore1.setRiga3("Modulo di controllo non installato");
		ivjDErrore1.setModal(true);
		centra(ivjDErrore1,120,30);
		getDErrore1().show();
		try
		{	new File(this.nomeWri).delete();
		}
		catch (Throwable i)
		{
		}
	}
	// Normal exit: the buttons disabled at the start become usable again.
	getButton1().setEnabled(true);
	getButton2().setEnabled(true);
	getBHelp().setEnabled(true);
	return;
}
/**
 * Reached from the SI button. It runs the browse program on the .wri file through handleExt, which
 * waits for that process to exit. It then pauses two seconds and deletes the file, so the file is
 * gone after viewing.
 */
private void chiamaWordpad()
{
	handleExt("exe"+FS+"browse "+nomeWri);
	try
	{	Thread.sleep(2000);
	}
	catch (Throwable e)
	{
	}
	try
	{	new File(this.nomeWri).delete();
	}
	catch (Throwable i)
	{
	}
}
/**
 * Closing this dialog from its window frame disposes it.
 */
private void conn0(java.awt.event.WindowEvent e)
{	try
	{	this.dispose();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * The help button in the size dialog opens the same help page as the main one.
 */
private void conn11(java.awt.event.ActionEvent e)
{	try
	{	this.help();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * NO in the size dialog closes that dialog and deletes the prepared .wri file without showing it.
 */
private void conn12(java.awt.event.ActionEvent e)
{	try
	{	getDDimensione().dispose();
		try
		{	new File(this.nomeWri).delete();
		}
		catch (Throwable i)
		{
		}
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * SI in the size dialog closes that dialog before the external viewer is launched.
 */
private void conn14(java.awt.event.ActionEvent e)
{	try
	{	getDDimensione().dispose();
		this.chiamaWordpad();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * Puts the focus on SI whenever the size dialog becomes active.
 */
private void conn15(java.awt.event.WindowEvent e)
{	try
	{	getButton31().requestFocus();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * Joining the three checkboxes to one CheckboxGroup (here and in the next two methods) makes them
 * mutually exclusive, so at most one is checked.
 */
private void conn1SetTarget()
{	try
	{	getCheckbox1().setCheckboxGroup(this.getCheckboxGroup1());
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * Puts the focus on OK whenever the choice dialog becomes active.
 */
private void conn24(java.awt.event.WindowEvent e)
{	try
	{	getButton1().requestFocus();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
private void conn2SetTarget()
{	try
	{	getCheckbox2().setCheckboxGroup(this.getCheckboxGroup1());
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
private void conn3SetTarget()
{	try
	{	getCheckbox3().setCheckboxGroup(this.getCheckboxGroup1());
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * The help button in the choice dialog.
 */
private void conn4(java.awt.event.ActionEvent e)
{	try
	{	this.help();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * OK in the choice dialog starts the run with the currently checked diagnostic type.
 */
private void conn5(java.awt.event.ActionEvent e)
{	try
	{	this.chiamaVisual();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * Annulla closes the choice dialog and calls the overridden show, so the user goes straight back
 * to picking another file.
 */
private void conn6(java.awt.event.ActionEvent e)
{	try
	{	getDialog1().dispose();
		this.show();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * Closing the choice dialog from its frame only disposes it and does not reopen the file chooser.
 */
private void conn7(java.awt.event.WindowEvent e)
{	try
	{	getDialog1().dispose();
    } 
    catch (java.lang.Throwable ivjExc) 
    {	handleException(ivjExc);
    }
}
/**
 * Validates the file picked in show, then opens the choice dialog. It stops with an error when no
 * class matches the supply code (ES-01), when the size is not a whole number of records, or when
 * the first line cannot be read (ES-02, ES-03).
 */
private void controllaFile()
{	int length=nomeFile.length();
	if (nomeFile.lastIndexOf(".")==-1)
		estensione="";
	else
		estensione=nomeFile.substring(nomeFile.lastIndexOf("."),length);
    System.out.println("SeqControllo: controllaFile");
    // Must come before controllaLunghezza, which depends on the nomeGestoreClasse and
    // codiceFornitura set here.
    impostaNomeClasse();
    if (this.classe.equals("")) {
        getDErrore1().setTitle ("Errore");
        ivjDErrore1.cancellaRighe();
        ivjDErrore1.setRiga2("Errore nella lettura");
        ivjDErrore1.setRiga3("del file diagnostici");
        ivjDErrore1.setRiga4("Errore n. : ES-01");
        centra(ivjDErrore1,120,30);
        ivjDErrore1.show();
        return;
    }
    
	if (!controllaLunghezza())
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("Il file selezionato non è un");
		this.ivjDErrore1.setRiga3("file  diagnostico");
		centra(this.ivjDErrore1,120,30);
		this.ivjDErrore1.show();
		return;
	}
	BufferedReader r=null;
	String primaRiga;
	try
	{
		// The first line is read again here, only to decide whether the second diagnostic type is
		// offered.
		r = new BufferedReader(new FileReader(nomeFile));
	}
	catch (FileNotFoundException exc)
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("Errore nella lettura");
		this.ivjDErrore1.setRiga3("del file diagnostici");
		this.ivjDErrore1.setRiga4("Errore n. : ES-02");
		centra(this.ivjDErrore1,0,0);
		this.ivjDErrore1.show();
		this.dispose();
		return;
	}
	try
	{
		primaRiga =  r.readLine();
		r.close();
	}
	catch (IOException se)
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("Errore nella lettura");
		this.ivjDErrore1.setRiga3("del file diagnostici");
		this.ivjDErrore1.setRiga4("Errore n. : ES-03");
		centra(this.ivjDErrore1,0,0);
		this.ivjDErrore1.show();
		this.dispose();
		return;
	}
	// Characters 2 to 4 of the first line decide whether the second checkbox can be chosen; an
	// empty file or a shorter line leaves it off.
	if (primaRiga != null && primaRiga.length() >= 5 && primaRiga.substring(2,5).equals("730"))
		getCheckbox2().setEnabled(true);
	else
		getCheckbox2().setEnabled(false);
	// Resets the selection to the first checkbox on every open, so an earlier choice does not
	// carry over.
	getCheckboxGroup1().setSelectedCheckbox(getCheckbox1());
	getDialog1().setTitle("Verifica controllo - "+nomeF);
    // Dialog1 is modal. This call blocks until OK, Annulla or a window close ends it.
    getDialog1().show();
}
/**
 * Accepts the file only if its size is a positive whole multiple of the record length. The length
 * comes from nomeGestoreClasse.getLunghezza(), built with codiceFornitura and "D", or is 66 when
 * there is no such class. For example, with a length of 66, a 6600-byte file (100 records) passes,
 * while 6601 or 0 bytes fail.
 */
private boolean controllaLunghezza()
{	File InpFile = new File(this.nomeFile);
	long peso=InpFile.length();
	Integer lung= new Integer(0);
	int lunActual=0;
    if (!this.nomeGestoreClasse.equals("")) {
        try {
            ClassRunner CRlung = new ClassRunner( loader, this.nomeGestoreClasse,"getLunghezza");
            CRlung.setNumArgConstructor(2);
            CRlung.addArgConstructor(this.codiceFornitura);
            CRlung.addArgConstructor(new String("D"));
            CRlung.createInstance();
            CRlung.setNumberOfArguments( 0 );
            lung=(Integer) CRlung.invokeMethod();
            CRlung=null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        lunActual = lung.intValue();
        // A length of 0 is rejected here, which also keeps the modulo below from dividing by zero.
        if (lunActual == 0)
            return false;
    }
    else {
        lunActual = 66;
    }
	if ( (peso%lunActual==0) && (peso>0))
		return true;
	else
		return false;
}
/**
 * Procedura per la visualizzazione dell'esito del controllo
 * @param path percorso dell'esito del controllo
 * @return 0 visualizzazione corretta, -1111 errore in visualizzazione
 */
public int executeCommand(String path)  {
    String comando; 
    String fileEse;
    fileEse = path;
    comando = fileEse;
    String comando2="";
    // The launch command depends on os.name. Windows 95, 98 and Me use "start wordpad" directly.
    // The opening quote is in comando2 and the closing quote is added to comando, so the path is
    // wrapped in quotes.
    String SO = System.getProperty("os.name");
	if(SO.equalsIgnoreCase("Windows 95"))
	{
		comando2= ("start wordpad \"");
		comando=fileEse+"\"";
	}
	else  if (SO.equalsIgnoreCase("Windows 98"))
	{
		comando2= ("start wordpad \"");
		comando=fileEse+"\"";
	}
	else  if (SO.equalsIgnoreCase("Windows Me"))
	{
		comando2= ("start wordpad \"");
		comando=fileEse+"\"";
	}
    //Le altre versioni di Windows si appoggiano su cmd.exe
	else if ( SO.startsWith("Windows") )
	{
        comando2= "cmd.exe /C start wordpad \"";
        comando=fileEse+"\"";
	}
	else if(SO.equalsIgnoreCase("Windows NT")) {
        comando2= "cmd.exe /C start wordpad \"";
        comando=fileEse+"\"";
    }
	else if(SO.equalsIgnoreCase("Windows 2000")) {
        comando2= "cmd.exe /C start wordpad \"";
        comando=fileEse+"\"";
    }
	else if(SO.equalsIgnoreCase("Windows 2003")) {
        comando2= "cmd.exe /C start wordpad \"";
        comando=fileEse+"\"";
    }
	else if(SO.equalsIgnoreCase("Windows XP")) {
        comando2= "cmd.exe /C start wordpad \"";
        comando=fileEse+"\"";
    }
	else if ( (SO.startsWith("Windows NT")) && (System.getProperty("os.version").equals("6.0"))) {
        comando2= "cmd.exe /C start wordpad \"";
        comando=fileEse+"\"";
	}
	else if ( SO.startsWith("Windows Vista") ) {
        comando2= "cmd.exe /C start wordpad \"";
        comando=fileEse+"\"";
	}
	else if	(System.getProperty("os.name").toLowerCase().regionMatches(true, 0, "mac os x", 0, 8))
        comando2="open ";
	else if(SO.equalsIgnoreCase("Linux"))
	{	//va letto il cfg e decidere il programma
        // Each line of linux.cfg names a candidate program between its first '@' and its first
        // '*'. For example, "x@viewer*" gives "viewer".
        File TableFile = new File(CurrentDirectory.getRoot()+"prog"+FS+"linux.cfg");
        boolean trovato=false;
        String browser="";
        BufferedReader TableInput = null;
        try
        {
            String riga="";
            TableInput = new BufferedReader(new FileReader( TableFile ));
            riga=TableInput.readLine();
            browser=riga.substring(riga.indexOf("@")+1,riga.indexOf("*"));
            // Tries each configured program in turn and returns 0 at the first launch that does
            // not throw. When the lines run out, the null line makes the substring call throw, and
            // the outer catch then returns -1111.
            while (riga!= null && trovato==false)
            {
                try
                {
                    Runtime.getRuntime().exec(browser+" "+comando);
                    return 0;
                }
                catch (Exception estOpen)
                {
                    riga=TableInput.readLine();
                    browser=riga.substring(riga.indexOf("@")+1,riga.indexOf("*"));
                }
            }
            TableInput.close();
            TableInput=null;
        }
        catch (Exception ex)
        {
            try {TableInput.close();TableInput=null;} catch (Exception ex2) {}
            if (trovato==false)
                return -1111;
        }
	}
	// For an OS that matches no branch, comando2 stays empty and the result path itself is
	// executed as the command.
	comando=comando2+comando;
	try
    {
        System.out.println("comando apertura PDF: " + comando);          
        Runtime.getRuntime().exec(comando);
    }
    catch ( Exception e )
    {
        e.printStackTrace();
        // 0 only means the process started, not that the file was opened successfully.
        return -1111;
    }
    return 0;  
}
/**
 * This and the other component getters build their widget on the first call and return the same
 * instance afterwards. handleException ignores failures, so a failed build leaves the field null.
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
private java.awt.Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setLabel("     OK     ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
private java.awt.Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			ivjButton2.setLabel(" Annulla  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
private java.awt.Button getButton31() {
	if (ivjButton31 == null) {
		try {
			ivjButton31 = new java.awt.Button();
			ivjButton31.setName("Button31");
			ivjButton31.setLabel("     SI     ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton31;
}
private java.awt.Button getButton41() {
	if (ivjButton41 == null) {
		try {
			ivjButton41 = new java.awt.Button();
			ivjButton41.setName("Button41");
			ivjButton41.setLabel("    NO    ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton41;
}
private java.awt.Checkbox getCheckbox1() {
	if (ivjCheckbox1 == null) {
		try {
			ivjCheckbox1 = new java.awt.Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			ivjCheckbox1.setLabel("Tutti i diagnostici");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}
private java.awt.Checkbox getCheckbox2() {
	if (ivjCheckbox2 == null) {
		try {
			ivjCheckbox2 = new java.awt.Checkbox();
			ivjCheckbox2.setName("Checkbox2");
			ivjCheckbox2.setLabel("Diagnostici che comportano l'esclusione del documento dall'assistenza");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox2;
}
private java.awt.Checkbox getCheckbox3() {
	if (ivjCheckbox3 == null) {
		try {
			ivjCheckbox3 = new java.awt.Checkbox();
			ivjCheckbox3.setName("Checkbox3");
			ivjCheckbox3.setLabel("Diagnostici relativi ai documenti scartati");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox3;
}
private java.awt.CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			ivjCheckboxGroup1 = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroup1;
}
/**
 * Builds the modal prompt shown when the result is too large: an image on the left, message lines
 * in the centre, and help/SI/NO at the bottom. It is first built on a throwaway Frame and then
 * rebuilt on the parent Frame. Adding the same panels to the second dialog moves them there. The
 * getDDimensione() calls inside return the field just assigned, because it is no longer null.
 */
private java.awt.Dialog getDDimensione() {
	if (ivjDDimensione == null) {
		try {
			ivjDDimensione = new java.awt.Dialog(new java.awt.Frame());
			ivjDDimensione.setName("DDimensione");
			ivjDDimensione.setLayout(new java.awt.BorderLayout());
			ivjDDimensione.setBackground(java.awt.Color.lightGray);
			ivjDDimensione.setBounds(717, 28, 480, 200);
			ivjDDimensione.setModal(true);
			ivjDDimensione.setTitle("Verifica controllo");
			getDDimensione().add(getPanel41(), "South");
			getDDimensione().add(getPanel51(), "Center");
			getDDimensione().add(getImg1(), "West");
			ivjDDimensione = new java.awt.Dialog((java.awt.Frame)getParent());
			ivjDDimensione.setName("DDimensione");
			ivjDDimensione.setModal(true);
			ivjDDimensione.setLayout(new java.awt.BorderLayout());
			ivjDDimensione.setBackground(java.awt.Color.lightGray);
			ivjDDimensione.setBounds(717, 28, 480, 200);
			ivjDDimensione.setTitle("Verifica controllo");
			getDDimensione().add("South",getPanel41());
			getDDimensione().add("Center",getPanel51());
			getDDimensione().add("West",getImg1());
			centra(ivjDDimensione,80,10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDDimensione;
}
/**
 * The progress dialog is owned by the parent frame only when CostantiGlobali.SistemaOp is "WIN" or
 * "AIX". Otherwise it keeps a new standalone Frame as owner.
 */
private talvalix.V9TJUNI0.unicoPf.DElaborazioneInCorso getDElaborazioneInCorso1() {
	if (ivjDElaborazioneInCorso1 == null) {
		try {
			ivjDElaborazioneInCorso1 = new talvalix.V9TJUNI0.unicoPf.DElaborazioneInCorso(new java.awt.Frame());
			ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
			if ((CostantiGlobali.SistemaOp.equals("WIN"))||(CostantiGlobali.SistemaOp.equals("AIX")))
			{	ivjDElaborazioneInCorso1 = new talvalix.V9TJUNI0.unicoPf.DElaborazioneInCorso((java.awt.Frame)getParent());
				ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDElaborazioneInCorso1;
}
/**
 * Error dialog shared by every failure path. It follows the same owner rule as the progress dialog
 * and is always modal. Callers clear its lines before setting new ones.
 */
private talvalix.V9TJUNI0.unicoPf.DErrore getDErrore1() {
	if (ivjDErrore1 == null) {
		try {
			ivjDErrore1 = new talvalix.V9TJUNI0.unicoPf.DErrore(new java.awt.Frame());
			ivjDErrore1.setName("DErrore1");
			if ((CostantiGlobali.SistemaOp.equals("WIN"))||(CostantiGlobali.SistemaOp.equals("AIX")))
			{	ivjDErrore1 = new talvalix.V9TJUNI0.unicoPf.DErrore((java.awt.Frame)getParent());
				ivjDErrore1.setName("DErrore1");
			}	
			ivjDErrore1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDErrore1;
}
/**
 * Built first on a throwaway Frame, then rebuilt on the parent frame and made modal.
 */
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
 * The diagnostic-type choice dialog: heading on top, the three checkboxes in the centre, and the
 * buttons at the bottom, padded by spacer labels on both sides. It is built twice, and the second
 * build, owned by the parent frame, is 10 pixels wider. It is made modal and centred with offsets
 * (60, 10).
 */
private java.awt.Dialog getDialog1() {
	if (ivjDialog1 == null) {
		try {
			ivjDialog1 = new java.awt.Dialog(new java.awt.Frame());
			ivjDialog1.setName("Dialog1");
			ivjDialog1.setLayout(new java.awt.BorderLayout());
			ivjDialog1.setBackground(java.awt.Color.lightGray);
			ivjDialog1.setBounds(213, 30, 480, 250);
			ivjDialog1.setModal(true);
			ivjDialog1.setTitle("Verifica controllo");
			getDialog1().add(getLabel2(), "East");
			getDialog1().add(getLabel1(), "West");
			getDialog1().add(getPanel1(), "Center");
			getDialog1().add(getPanel3(), "North");
			getDialog1().add(getPanel7(), "South");
			ivjDialog1 = new java.awt.Dialog((java.awt.Frame)getParent());
			ivjDialog1.setName("Dialog1");
			ivjDialog1.setLayout(new java.awt.BorderLayout());
			ivjDialog1.setBackground(java.awt.Color.lightGray);
			ivjDialog1.setBounds(213, 30, 480+10, 250);
			ivjDialog1.setTitle("Verifica controllo");
			getDialog1().add("East",getLabel2());
			getDialog1().add("West",getLabel1());
			getDialog1().add("South",getPanel7());
			getDialog1().add("Center",getPanel1());
			getDialog1().add("North",getPanel3());
			ivjDialog1.setModal(true);
			centra(ivjDialog1,60,10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDialog1;
}
private talvalix.V9TJUNI0.unicoPf.DStampaParziale getDStampaParziale1() {
	if (ivjDStampaParziale1 == null) {
		try {
			ivjDStampaParziale1 = new talvalix.V9TJUNI0.unicoPf.DStampaParziale(new java.awt.Frame());
			ivjDStampaParziale1.setName("DStampaParziale1");
			ivjDStampaParziale1 = new talvalix.V9TJUNI0.unicoPf.DStampaParziale((java.awt.Frame)getParent());
			ivjDStampaParziale1.setName("DStampaParziale1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDStampaParziale1;
}
/**
 * Return the FVisual1 property value.
 * @return talvalix.V9TJUNI0.unicoPf.FVisual
 */
private FVisual getFVisual1() {
	if (ivjFVisual1 == null) {
		try {
			ivjFVisual1 = new talvalix.V9TJUNI0.unicoPf.FVisual(new java.awt.Frame());
			ivjFVisual1.setName("FVisual1");
			ivjFVisual1 = new talvalix.V9TJUNI0.unicoPf.FVisual((java.awt.Frame)getParent());
			ivjFVisual1.setName("FVisual1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFVisual1;
}
/**
 * A 50x50 image loaded from img/dom.gif relative to the working directory. inizializza runs after
 * the name and size are set.
 */
private talvalix.V9TJU000.utility.Img getImg1() {
	if (ivjImg1 == null) {
		try {
			ivjImg1 = new talvalix.V9TJU000.utility.Img();
			ivjImg1.setName("Img1");
			ivjImg1.setNome("img"+FS+"dom.gif");
			ivjImg1.setAltezza(50);
			ivjImg1.setLarghezza(50);
			ivjImg1.setBackground(java.awt.Color.lightGray);
			ivjImg1.inizializza();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImg1;
}
/**
 * Light grey text on a light grey background with only blanks in it, so the label acts as
 * invisible padding. Label2 is built the same way for the opposite side.
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("   ");
			ivjLabel1.setBackground(java.awt.Color.lightGray);
			ivjLabel1.setForeground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Blank label that separates the help button from OK and Annulla in Panel2.
 */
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
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("   ");
			ivjLabel2.setBackground(java.awt.Color.lightGray);
			ivjLabel2.setForeground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private java.awt.Label getLabel21() {
	if (ivjLabel21 == null) {
		try {
			ivjLabel21 = new java.awt.Label();
			ivjLabel21.setName("Label21");
			ivjLabel21.setText("   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel21;
}
/**
 * Return the Label22 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel22() {
	if (ivjLabel22 == null) {
		try {
			ivjLabel22 = new java.awt.Label();
			ivjLabel22.setName("Label22");
			ivjLabel22.setText("   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel22;
}
/**
 * Heading shown above the checkboxes in the choice dialog.
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjLabel3.setAlignment(java.awt.Label.CENTER);
			ivjLabel3.setText("Scegli la tipologia di diagnostico");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Label41, Label51, Label61 and Label611 form the stacked message lines of the size prompt,
 * together with the empty Label71 above them.
 */
private java.awt.Label getLabel41() {
	if (ivjLabel41 == null) {
		try {
			ivjLabel41 = new java.awt.Label();
			ivjLabel41.setName("Label41");
			ivjLabel41.setAlignment(java.awt.Label.CENTER);
			ivjLabel41.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel41.setText("Il file predisposto per la visualizzazione dell'esito");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel41;
}
private java.awt.Label getLabel51() {
	if (ivjLabel51 == null) {
		try {
			ivjLabel51 = new java.awt.Label();
			ivjLabel51.setName("Label51");
			ivjLabel51.setAlignment(java.awt.Label.CENTER);
			ivjLabel51.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
			ivjLabel51.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel51;
}
private java.awt.Label getLabel61() {
	if (ivjLabel61 == null) {
		try {
			ivjLabel61 = new java.awt.Label();
			ivjLabel61.setName("Label61");
			ivjLabel61.setAlignment(java.awt.Label.CENTER);
			ivjLabel61.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel61.setText("ha una dimensione troppo elevata per essere visualizzato");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel61;
}
private java.awt.Label getLabel611() {
	if (ivjLabel611 == null) {
		try {
			ivjLabel611 = new java.awt.Label();
			ivjLabel611.setName("Label611");
			ivjLabel611.setAlignment(java.awt.Label.CENTER);
			ivjLabel611.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel611.setText("Si vuole aprire tale file con un'altra applicazione?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel611;
}
private java.awt.Label getLabel71() {
	if (ivjLabel71 == null) {
		try {
			ivjLabel71 = new java.awt.Label();
			ivjLabel71.setName("Label71");
			ivjLabel71.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjLabel71.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel71;
}
/**
 * A five-row grid: blank, Checkbox1, Checkbox3, Checkbox2, blank. The third checkbox is therefore
 * displayed above the second.
 */
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(getPanel1GridLayout());
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			getPanel1().add(getLabel21(), getLabel21().getName());
			getPanel1().add(getCheckbox1(), getCheckbox1().getName());
			getPanel1().add(getCheckbox3(), getCheckbox3().getName());
			getPanel1().add(getCheckbox2(), getCheckbox2().getName());
			getPanel1().add(getLabel22(), getLabel22().getName());
			ivjPanel1.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private java.awt.GridLayout getPanel1GridLayout() {
	// The local variable hides the field of the same name. The field stays null, and each call
	// creates a new layout.
	java.awt.GridLayout ivjPanel1GridLayout = null;
	try {
		ivjPanel1GridLayout = new java.awt.GridLayout();
	ivjPanel1GridLayout.setRows(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel1GridLayout;
}
/**
 * Right-aligned row with help, a spacer, OK and Annulla, used at the bottom of the choice dialog.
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
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
private java.awt.FlowLayout getPanel2FlowLayout() {
	java.awt.FlowLayout ivjPanel2FlowLayout = null;
	try {
		ivjPanel2FlowLayout = new java.awt.FlowLayout();
	ivjPanel2FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel2FlowLayout;
}
private java.awt.Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(new java.awt.GridLayout());
			ivjPanel3.setBackground(java.awt.Color.lightGray);
			getPanel3().add(getLabel3(), getLabel3().getName());
			ivjPanel3.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}
/**
 * Right-aligned row with help, a spacer, SI and NO, used at the bottom of the size prompt.
 */
private java.awt.Panel getPanel41() {
	if (ivjPanel41 == null) {
		try {
			ivjPanel41 = new java.awt.Panel();
			ivjPanel41.setName("Panel41");
			ivjPanel41.setLayout(getPanel41FlowLayout());
			ivjPanel41.setBackground(java.awt.Color.lightGray);
			getPanel41().add(getBHelp11(), getBHelp11().getName());
			getPanel41().add(getLabel12111(), getLabel12111().getName());
			getPanel41().add(getButton31(), getButton31().getName());
			getPanel41().add(getButton41(), getButton41().getName());
			ivjPanel41.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel41;
}
private java.awt.FlowLayout getPanel41FlowLayout() {
	java.awt.FlowLayout ivjPanel41FlowLayout = null;
	try {
		ivjPanel41FlowLayout = new java.awt.FlowLayout();
	ivjPanel41FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel41FlowLayout;
}
/**
 * Five-row grid holding the size prompt's message lines, top to bottom.
 */
private java.awt.Panel getPanel51() {
	if (ivjPanel51 == null) {
		try {
			ivjPanel51 = new java.awt.Panel();
			ivjPanel51.setName("Panel51");
			ivjPanel51.setLayout(getPanel51GridLayout());
			ivjPanel51.setBackground(java.awt.Color.lightGray);
			getPanel51().add(getLabel71(), getLabel71().getName());
			getPanel51().add(getLabel41(), getLabel41().getName());
			getPanel51().add(getLabel51(), getLabel51().getName());
			getPanel51().add(getLabel61(), getLabel61().getName());
			getPanel51().add(getLabel611(), getLabel611().getName());
			ivjPanel51.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel51;
}
private java.awt.GridLayout getPanel51GridLayout() {
	java.awt.GridLayout ivjPanel51GridLayout = null;
	try {
		ivjPanel51GridLayout = new java.awt.GridLayout();
	ivjPanel51GridLayout.setRows(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel51GridLayout;
}
/**
 * Puts Panel2 in the east slot of a BorderLayout, which keeps the button row against the right
 * edge.
 */
private java.awt.Panel getPanel7() {
	if (ivjPanel7 == null) {
		try {
			ivjPanel7 = new java.awt.Panel();
			ivjPanel7.setName("Panel7");
			ivjPanel7.setLayout(new java.awt.BorderLayout());
			ivjPanel7.setBackground(java.awt.Color.lightGray);
			getPanel7().add(getPanel2(), "East");
			ivjPanel7.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel7;
}
/**
 * The body is empty, so any exception passed here from a getter or a connN handler is discarded.
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Starts the command and blocks until it exits, then returns its exit code. It returns -1111 if
 * the process cannot be started, and 0 if the wait is interrupted. Callers on the event thread
 * freeze the interface until the process ends.
 */
public static int handleExt(String comando){
    Process pro = null;
    boolean flagProcess = false;
    
    try{
        pro = Runtime.getRuntime().exec(comando);
        flagProcess = true;
    }
    catch(IOException e){
        return -1111;
    }
    if(flagProcess){	
        try{
            int codiceUscita = pro.waitFor();
            pro.destroy();
            return codiceUscita;
        }
        catch(InterruptedException e){
            e.printStackTrace();
        }
    }
    return 0;	
}
/**
 * Opens help/documenti2.html under the working directory. A nonzero result from Help.visualizza is
 * reported through the error dialog.
 */
private void help()
{	int  esito=0;
	esito=Help.visualizza(System.getProperty("user.dir")+FS+"help"+FS+"documenti2.html");
	if (esito!=0)
	{	getDErrore1();
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		ivjDErrore1.setModal(true);
		centra(ivjDErrore1,120,30);
		getDErrore1().show();
	}
}
/**
 * Same as help, but for help/stampa.html.
 */
private void help1()
{	int  esito=0;
	esito=Help.visualizza(System.getProperty("user.dir")+FS+"help"+FS+"stampa.html");
	if (esito!=0)
	{	getDErrore1();
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		ivjDErrore1.setModal(true);
		centra(ivjDErrore1,120,30);
		getDErrore1().show();
	}
}
/**
 * When the guard passes, it clears nomeGestoreClasse and re-reads the supply code from the first
 * record. It then asks CercaClasse for both the class to run and the length class for kind "D". If
 * the guard fails, the three fields keep their earlier values.
 */
private void impostaNomeClasse() {
    if (this.codiceFornitura != "LOC00") {
        this.nomeGestoreClasse="";
        this.codiceFornitura=leggiPrimoRecord(this.nomeFile);
        System.out.println(" codice forn : "+this.codiceFornitura);
        CercaClasse cl=new CercaClasse();
        this.classe=cl.getClasse(this.codiceFornitura,"D");
        this.nomeGestoreClasse=cl.getNomeGestoreClasse();
    }
}
/**
 * Registra i listener sui componenti e collega le checkbox al loro gruppo.
 */
private void initConnections() {
	// Registers for the window events of this dialog, the choice dialog and the size prompt. The
	// window* methods tell them apart by event source.
	this.addWindowListener(this);
	getBHelp().addActionListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getDialog1().addWindowListener(this);
	getBHelp11().addActionListener(this);
	getButton41().addActionListener(this);
	getButton31().addActionListener(this);
	// Calling getDialog1 and getDDimensione here builds both child dialogs during construction
	// rather than on first use.
	getDDimensione().addWindowListener(this);
	conn1SetTarget();
	conn2SetTarget();
	conn3SetTarget();
}
private void initialize() {
	// The start directory is the esiti folder under the program root, the same folder show uses
	// for its own chooser.
	setDirectory(CurrentDirectory.getRoot()+"esiti");
	centra(this,80,10);
	setName("SeqControllo");
	setLayout(null);
	initConnections();
}

/**
 * Reads the .wri result into one string and wraps each line longer than 80 characters. It sets
 * lungFile and numRighe as side effects. If an error occurs, it shows the error dialog, disposes
 * this dialog and returns null.
 */
private String leggiFile() throws IOException
{	int k= 0;
	String     spazio = " ";
	 numRighe=0;
	String app;
	long numCar=0;
	long numRig=0;
	BufferedReader r=null;
	File tempFile = new File(this.nomeWri);
	lungFile=tempFile.length();
	// Capacity is the file size plus 100. Wrapping only adds newlines in place of the spaces it
	// consumes, so the text rarely needs to grow.
	StringBuffer testo = new StringBuffer((int) tempFile.length() + 100);
	String riga =null;
	try
	{
		r = new BufferedReader(new FileReader(this.nomeWri));
	}
	catch (FileNotFoundException exc)
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("Errore nella lettura");
		this.ivjDErrore1.setRiga3("del file diagnostici");
		centra(this.ivjDErrore1,0,0);
		this.ivjDErrore1.show();
		this.dispose();
	}
	try
	{
		riga =  r.readLine();
		while (riga != null)
		{
			// numRig and numCar count source lines and characters before wrapping.
			numRig=numRig+1;
			numCar=numCar+riga.length();
			// spezza le righe piu' lunghe di 80 caratteri sull'ultimo spazio
			while (riga.length()>80)
			{
				// spazio is a single space, so lines are cut at the last space within the first 80
				// characters, or hard at 80 when there is none.
				k=riga.substring(0,80).lastIndexOf(spazio);
				if (k==-1)
					k=80;
				// For example, a 100-character line whose last space within the first 80
				// characters is at index 75 gives a 75-character piece. The remaining 24
				// characters start after that space.
				app=riga.substring(0,k);
				// A newline is written before every piece except the very first, so the result has
				// no trailing newline.
				if (numRighe>0)
					testo.append("\n");
				testo.append(app);
				numRighe=numRighe +1;
				// Skips the character at the cut, which is the space chosen by lastIndexOf.
				riga = riga.substring(k+1);
			}
			if (numRighe>0)
				testo.append("\n");
			testo.append(riga);
			numRighe=numRighe + 1;
			riga =  r.readLine();
		}
		r.close();
		return testo.toString();
	}
	catch (IOException se)
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("Errore nella lettura");
		this.ivjDErrore1.setRiga3("del file diagnostici");
		centra(this.ivjDErrore1,0,0);
		this.ivjDErrore1.show();
		this.dispose();
	}
	return null;
}
/**
 * Returns characters 2 to 6 of the file's first line. For example, "AB12345XYZ" gives "12345". An
 * empty first line gives "". If the file is missing, the line is null or too short, or reading
 * fails, it shows an error and returns "".
 */
private String leggiPrimoRecord(String nomeF)
{	RandomAccessFile rafIn ;
	String riga="";
	String codFornitura="";
	try
	{	rafIn = new RandomAccessFile(nomeF,"r");
		riga = rafIn.readLine();
		// RandomAccessFile.readLine maps each byte to one char, so these positions are byte
		// positions.
		if (!riga.equals(""))
			codFornitura=riga.substring(2,7);
		rafIn.close();
	}
	catch (Throwable l)
	{
		this.getDErrore1().cancellaRighe();
		this.getDErrore1().setRiga2("Errore   nella   lettura");
		this.getDErrore1().setRiga3("del file di diagnostico.");
		this.getDErrore1().show();
	}
	return codFornitura;
}
/**
 * Standalone launcher: a modal instance on a new Frame. A window-closer helper is attached by
 * reflection when that class can be loaded, and otherwise silently skipped.
 */
public static void main(String[] args) 
{
	try
	{	SeqControllo aSeqControllo;
		aSeqControllo = new SeqControllo(new java.awt.Frame());
		aSeqControllo.setModal(true);
		try
		{ 	Class cls = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");

			Class partypes[] = new Class[1];
			partypes[0] = java.awt.Window.class;
			java.lang.reflect.Constructor ct = cls.getConstructor(partypes);

			Object arglist[] = new Object[1];
			arglist[0] = aSeqControllo;	
			ct.newInstance(arglist);

		} catch (Throwable exc) {
		};
		
		// In AWT, setVisible(true) goes through show(), which is overridden here, so this starts
		// the file-picking flow.
		aSeqControllo.setVisible(true);
	} 
	catch (Throwable exception) 
	{	System.err.println("Exception occurred in main() of java.awt.FileDialog");
		exception.printStackTrace(System.out);
	}
}

/**
 * Worker body. It waits one second, then invokes the prepared main. Any Throwable sets
 * errorInvoke. In either case the progress dialog is closed and its cursor reset. seq is not reset
 * and stays 1 after the run.
 */
public void run()
{	if (this.seq==1)
	{	errorInvoke=false;
		try
		{	Thread.sleep(1000);
			CRdesc.invokeMethod();
		}
		catch (Throwable e)
		{	errorInvoke=true;
		}
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
/**
 * Replaces Dialog.show: instead of showing this FileDialog, it opens a separate chooser filtered
 * to *.dgn in the esiti folder. Cancelling does nothing. A missing or empty file shows an error
 * and disposes this dialog. A valid file goes on to controllaFile.
 */
public void show()
{	String nomeDir=CurrentDirectory.getRoot()+"esiti";
	FileDialog scelta= new FileDialog(new Frame());
	scelta.setFile( "*.dgn" );
	scelta.setTitle("Verifica controllo - Scegli il file");
	scelta.setDirectory(nomeDir);
	centra(this,80,10);
	nomeF="";
	scelta.show();
	tipoShow=0;
	if (scelta.getFile()!=null)
	{	nomeFile=scelta.getDirectory()+scelta.getFile();
		File InpFile = new File(nomeFile);
		if (!InpFile.exists() || InpFile.length()==0)
		{	getDErrore1().setTitle ("Errore");
			this.ivjDErrore1.cancellaRighe();
			this.ivjDErrore1.setRiga2("Il file selezionato non esiste");
			this.ivjDErrore1.setRiga3("oppure risulta vuoto.");
			this.ivjDErrore1.setModal(true);
			centra(this.ivjDErrore1,120,30);
			this.ivjDErrore1.show();
			this.dispose();
			return;
		}
		
		nomeF=scelta.getFile();
		controllaFile();
	}
}
/**
 * Entry point for a file that is already known. It sets tipoShow to 1 and runs the same checks as
 * controllaFile, in a different order and with different messages. It then goes straight to
 * chiamaVisual without showing the choice dialog.
 */
public void showDiretta(String nomeFile)
{	tipoShow=1;
	this.nomeFile=nomeFile;
	// For example, ".../esiti/x.dgn" gives "x.dgn". A separator at index 0 or none at all leaves
	// nomeF as the whole path.
	int posSeparatore=nomeFile.lastIndexOf(FS);
	if (posSeparatore>0)
	    this.nomeF=nomeFile.substring(posSeparatore+1);
	else
	    this.nomeF=nomeFile;
	BufferedReader r=null;
	String primaRiga;
	try
	{
		r = new BufferedReader(new FileReader(nomeFile));
	}
	catch (FileNotFoundException exc)
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("Errore nella lettura");
		this.ivjDErrore1.setRiga3("del file diagnostici");
		centra(this.ivjDErrore1,0,0);
		this.ivjDErrore1.show();
		this.dispose();
		return;
	}
	try
	{
		primaRiga =  r.readLine();
		r.close();
	}
	catch (IOException se)
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("Errore nella lettura");
		this.ivjDErrore1.setRiga3("del file diagnostici");
		centra(this.ivjDErrore1,0,0);
		this.ivjDErrore1.show();
		this.dispose();
		return;
	}
	// As in controllaFile, an empty file or a first line shorter than 5 characters leaves the
	// second checkbox off.
	if (primaRiga != null && primaRiga.length() >= 5 && primaRiga.substring(2,5).equals("730"))
		getCheckbox2().setEnabled(true);
	else
		getCheckbox2().setEnabled(false);
	getCheckboxGroup1().setSelectedCheckbox(getCheckbox1());
	impostaNomeClasse();
	if (this.classe.equals("")) {
		getDErrore1().setTitle ("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("Errore nella lettura");
		ivjDErrore1.setRiga3("del file diagnostici");
		ivjDErrore1.setRiga4("Errore n. : ES-10");
		centra(ivjDErrore1,120,30);
		ivjDErrore1.show();
		return;
	}
	if (!controllaLunghezza())
	{
		getDErrore1().setTitle ("Errore");
		this.ivjDErrore1.cancellaRighe();
		this.ivjDErrore1.setRiga2("La lunghezza del  file diagnostico");
		this.ivjDErrore1.setRiga3("risulta errata : il file  non puo'");
		this.ivjDErrore1.setRiga4("essere visualizzato.");
		centra(this.ivjDErrore1,120,30);
		this.ivjDErrore1.show();
		return;
	}
	// The choice dialog is skipped here, so Checkbox1, selected above, is the only one checked and
	// main receives "1".
	chiamaVisual();
}
/**
 * Sends focus to OK when the choice dialog activates and to SI when the size prompt activates.
 */
public void windowActivated(java.awt.event.WindowEvent e) {
	if (e.getSource() == getDialog1()) 
	{	conn24(e);
	}
	if (e.getSource() == getDDimensione()) 
	{	conn15(e);
	}
}
public void windowClosed(java.awt.event.WindowEvent e) {
}
/**
 * Handles closing from the window frame: this dialog is disposed, and the choice dialog is
 * disposed without reopening the chooser.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this) 
	{	conn0(e);
	}
	if (e.getSource() == getDialog1()) 
	{	conn7(e);
	}
}
public void windowDeactivated(java.awt.event.WindowEvent e) {
}
public void windowDeiconified(java.awt.event.WindowEvent e) {
}
public void windowIconified(java.awt.event.WindowEvent e) {
}
public void windowOpened(java.awt.event.WindowEvent e) {
}
}
