/*
 * Lets the user pick a diagnostic file, or receive one directly, checks it, and shows a readable
 * form of it through an external program. The overridden show runs the file chooser and then
 * controllaFile; showDiretta skips the chooser and the option dialog. Both paths call
 * impostaNomeClasse, which reads a supply code from the first record and asks CercaClasse for a
 * visualizer class and a record-length class. They then check that the file size is a whole number
 * of records. chiamaVisual loads the visualizer through LocalClassLoader and ClassRunner and
 * invokes it on a worker thread (run) while a modal wait dialog blocks the caller. It then copies
 * the produced .wri file to temp_esito.txt and launches a viewer through executeCommand, with
 * fields such as nomeFile, classe, nomeWri, seq and errorInvoke carrying state between these
 * steps.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file chooser that also listens to its own buttons and windows and to those of its sub-dialogs,
 * and that serves as the Runnable for the worker thread started by chiamaVisual.
 */
public class SeqEsito1 extends java.awt.FileDialog implements java.awt.event.ActionListener, java.awt.event.WindowListener, Runnable {
	private int APag;
	private String areaTesto;
	private int DaPag;
	private String estensione;
	/**
	 * Platform path separator, used to build the paths of the help pages, the image, the Linux
	 * config file and the browse command.
	 */
	public static String FS = File.separator;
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
	private DErrore ivjDErrore1 = null;
	private talvalix.V9TJU000.utility.DFileGiganti ivjDFileGiganti1 = null;
	private Dialog ivjDialog1 = null;
	private DStampaParziale ivjDStampaParziale1 = null;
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
	private GridLayout ivjPanel1GridLayout = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.FlowLayout ivjPanel2FlowLayout = null;
	private java.awt.Panel ivjPanel3 = null;
	private java.awt.Panel ivjPanel41 = null;
	private java.awt.FlowLayout ivjPanel41FlowLayout = null;
	private Panel ivjPanel51 = null;
	private GridLayout ivjPanel51GridLayout = null;
	private java.awt.Panel ivjPanel7 = null;
	/**
	 * Size in bytes of the .wri file, set by leggiFile.
	 */
	private long lungFile;
	/**
	 * File name without its directory, used in dialog titles; set by show and by showDiretta.
	 */
	private String nomeF;
	/**
	 * Full path of the diagnostic file being processed, set by show or showDiretta and read by
	 * every later step.
	 */
	public String nomeFile;
	/**
	 * Path of the visualizer's output: nomeFile with its last extension replaced by .wri; deleted
	 * after it has been copied or declined.
	 */
	private String nomeWri;
	/**
	 * Number of display lines that leggiFile built after wrapping long lines.
	 */
	private int numRighe;
	/**
	 * 0 when entered through show and 1 through showDiretta; in the shown code it only picks the
	 * wait dialog title.
	 */
	private int tipoShow=0;
	private int TotalePagine;
	/**
	 * Five characters read from the first record; the key passed to CercaClasse and the first
	 * constructor argument of the record-length class.
	 */
	private String codiceFornitura="";
	/**
	 * Name of the visualizer class; an empty value means no class was found and the file is
	 * rejected.
	 */
	private String classe="";
	/**
	 * Name of the class asked for the record length; when it is empty, controllaLunghezza falls
	 * back to 66 bytes.
	 */
	private String nomeGestoreClasse="";
	/**
	 * Tells run which job to do. Only the value 1, set by chiamaVisual just before it starts the
	 * thread, does any work.
	 */
	private int seq=0;
	/**
	 * Runner prepared on the calling thread by chiamaVisual and invoked on the worker thread by
	 * run.
	 */
	private ClassRunner CRdesc=null;
	/**
	 * Written by run when the invocation throws, and read by chiamaVisual once the modal wait
	 * dialog has returned.
	 */
	private boolean errorInvoke=false;
	// true when the last showDiretta/chiamaVisual reported an error or could not show the result
	private boolean errore=false;
	/**
	 * Wait dialog; chiamaVisual sets it back to null after each use, so the next request builds a
	 * new one.
	 */
	private DElaborazioneInCorso ivjDElaborazioneInCorso1 = null;
	private FVisual ivjFVisual1 = null;

/**
 * Only this constructor calls initialize. The other two build a bare chooser with no listeners and
 * no start directory.
 */
public SeqEsito1 (Frame parent ) 
{
	super(parent);
	initialize();
}

/**
 * Loader rooted at the working directory, shared by both ClassRunner instances to load the classes
 * named by CercaClasse.
 */
private LocalClassLoader loader=new LocalClassLoader(".");

public SeqEsito1(Frame parent, String title) {
    super(parent, title);
    }

public SeqEsito1(Frame parent, String title, int mode) {
    super(parent, title,mode);
    }

/**
 * Dispatches by object identity. This works because each getter caches the button it built and
 * returns that same instance afterwards. The checks are independent, and an event matches at most
 * one button.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBHelp()) 
		 conn4(e);
	if (e.getSource() == getButton1()) 
		 conn5(e);
	if (e.getSource() == getButton2()) 
		 conn6(e);
	if (e.getSource() == getBHelp11()) 
		 conn11(e);
	if (e.getSource() == getButton41()) 
		 conn12(e);
	if (e.getSource() == getButton31()) 
		 conn14(e);
	return;
}

/**
 * Shrinks the height by the CostantiGlobali.riduzione fraction, then centres the component and
 * shifts it by dx and dy. Example: screen 1024x768, dialog 480x250, riduzione 0.1 gives height
 * 225; x=(1024-480)/2=272 and y=(768-225)/2=271, and with dx=60, dy=10 it lands at (332,281). Each
 * call works from the current size, so calling it again on the same component shrinks it again.
 */
private void centra(Component c, int dx, int dy)
{
	Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension sd2 = c.getSize();

// ********  Riduzione altezza  **************
   
	sd2.height=(int)(sd2.height*(1-CostantiGlobali.riduzione));
	c.setSize(sd2.width,sd2.height);
		
//**************************************

	int x = (sd.width - sd2.width)/2;
	int y = (sd.height - sd2.height)/2;
    c.setLocation(x+dx, y+dy) ;
	return;
}

/**
 * Runs the chosen visualizer on the diagnostic file and hands its .wri output to an external
 * viewer. Every failure sets errore and shows an error dialog. Callers must have set nomeFile,
 * nomeF and classe first, through controllaFile/impostaNomeClasse or showDiretta.
 */
private void chiamaVisual()
{
	Schermo1 parent =(Schermo1)getParent();
	String nomeTXT="";
try
{
	// Disables the option dialog buttons so that OK cannot start a second run while this one is in
	// progress.
	getButton1().setEnabled(false);
	getButton2().setEnabled(false);
	getBHelp().setEnabled(false);
	// The visualizer is loaded by name; its static-style entry point main is the method that run
	// invokes later.
	CRdesc=new ClassRunner(loader,classe,"main");
	
 //passaggio paramrtro numero costruttore
	CRdesc.setNumArgConstructor(0);
   	CRdesc.createInstance();
	CRdesc.setNumberOfArguments(1);
	// main takes one String[] argument: the file path and an option code. Checkbox1 gives "1",
	// checkbox2 "2" and checkbox3 "3", and "1" is used when none is selected.
	String[] argomenti = new String [2];
	argomenti[0]=nomeFile;
	if (getCheckbox1().getState())
	   argomenti[1]="1";
	else	
		if (getCheckbox2().getState())
			argomenti[1]="2";
		else	
			if (getCheckbox3().getState())
				argomenti[1]="3";	
			else
				argomenti[1]="1";
	CRdesc.addArgument(argomenti);
	// Closes the option dialog before the wait dialog opens over the same parent.
	getDialog1().dispose();
	if (tipoShow==0)
		getDElaborazioneInCorso1().setTitle("Verifica controllo - "+nomeF);
	else
		getDElaborazioneInCorso1().setTitle("Controlla - "+nomeF);
	getDElaborazioneInCorso1().setTitle("Attendere ...");
	getDElaborazioneInCorso1().setLabel3Text("Preparazione del");
	getDElaborazioneInCorso1().setLabel4Text("file diagnostico.");
	// seq must be 1 before the thread starts, otherwise run does nothing and the wait dialog is
	// never disposed.
	seq=1;
 	Thread t=new Thread(this);
 	t.start();
   	getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.WAIT_CURSOR));
   	// The wait dialog is modal, so this call blocks until run disposes it. When it returns, the
   	// invocation has finished and errorInvoke holds its outcome.
   	getDElaborazioneInCorso1().show();
   	// Dropped so that the next run gets a fresh wait dialog.
   	ivjDElaborazioneInCorso1=null;
  int len=nomeFile.length();
  // Derives the output name. Example: "esiti/F1.dgn" gives "esiti/F1.wri", and a name with no dot
  // gets ".wri" appended.
  int punto=nomeFile.lastIndexOf(".");
  if (punto==-1)
	punto=len;
   	 
    nomeWri=nomeFile.substring(0,punto)+".wri";
    nomeTXT="temp_esito.txt";
    // The visualizer threw. Show the error, remove any partial .wri, restore the buttons and stop.
    if (errorInvoke)
    {
    	errore=true;
    	getDialog1().dispose();
		getDErrore1();
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Esito non visualizzabile");
		ivjDErrore1.setModal(true);
  		centra(ivjDErrore1, 120, 30);
        getDErrore1().show();
        try
        {
        	new File(nomeWri).delete();
        }
        catch(Throwable f)
        {
        }
        getButton1().setEnabled(true);
		getButton2().setEnabled(true);
		getBHelp().setEnabled(true);
        return;
    }
    File txt=new File(nomeTXT);
    try
    {
   		// Removes any earlier temporary copy first, so the copy below starts from an empty target;
   		// FileCopy returning -1 means the copy failed.
   		if (txt.exists())
    	txt.delete();
   	 	FileCopy FC=new FileCopy(nomeWri);
   		if (FC.copyInto(nomeTXT)==-1)
   		{
   			errore=true;
   			getDErrore1();
				centra(getDErrore1(), 120, 30);
		    ivjDErrore1.setRiga2("Attenzione! Errore nella preparazione");
		    ivjDErrore1.setRiga3("del file di diagnostico.");
  	   		getDErrore1().setTitle("Errore");
  	   		getDErrore1().show();
  	   		dispose();
  	   		return;
   		}
    
    	// the external program that shows the text could not be started
    	errore = executeCommand(nomeTXT) != 0;
    	// The viewer is given temp_esito.txt, so the .wri can be removed once the viewer has been
    	// launched.
    	new File(nomeWri).delete();
    }
    catch (Throwable f)
    {
    	errore=true;
    	new File(nomeWri).delete();
    	txt.delete();
    }
}
catch (Throwable ex)
{
	errore=true;
	ex.printStackTrace();
	getDialog1().dispose();
	getDErrore1();
	ivjDErrore1.cancellaRighe();
  	ivjDErrore1.setRiga2("Errore irrecuperabile ");
	ivjDErrore1.setRiga3("Esito non visualizzabile");
	ivjDErrore1.setModal(true);
  	centra(ivjDErrore1, 120, 30);
    getDErrore1().show();
    try
    {
     	new File(nomeWri).delete();
    }
    catch (Throwable f)
    {
    }
}
// Buttons are enabled again after a normal run and after the outer catch.
getButton1().setEnabled(true);
getButton2().setEnabled(true);
getBHelp().setEnabled(true);
}

/**
 * Runs the browse program from the exe folder on the .wri. handleExt waits for that process to
 * exit; this method then pauses two seconds before deleting the .wri. Reached from the SI button
 * of DDimensione.
 */
private void chiamaWordpad()
{
	handleExt("exe"+FS+"browse "+nomeWri);
	try
	{
		Thread.sleep(2000);
	}
	catch (Throwable e)
	{
	}
	try
	{
		new File(nomeWri).delete();
	}
	catch (Throwable g)
	{
	}

}
/**
 * Closing the chooser window disposes it.
 */
private void conn0(java.awt.event.WindowEvent arg1) {
	try {
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn11(java.awt.event.ActionEvent arg1) {
	try {
		help();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * NO in DDimensione: closes it and deletes the .wri without showing it; a failed delete is
 * ignored.
 */
private void conn12(java.awt.event.ActionEvent arg1) {
	try {
		getDDimensione().dispose();
		try
		{
			new File(nomeWri).delete();
		}
		catch (Throwable g)
		{
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * SI in DDimensione: closes it and opens the .wri with the external browse program.
 */
private void conn14(java.awt.event.ActionEvent arg1) {
	try {
		getDDimensione().dispose();
		chiamaWordpad();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn15(java.awt.event.WindowEvent arg1) {
	try {
		getButton31().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Putting the three checkboxes in one CheckboxGroup turns them into radio buttons, so at most one
 * option is selected; conn2SetTarget and conn3SetTarget do the same for the other two.
 */
private void conn1SetTarget() {
	try {
		getCheckbox1().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn24(java.awt.event.WindowEvent arg1) {
	try {
		getButton1().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn2SetTarget() {
	try {
		getCheckbox2().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn3SetTarget() {
	try {
		getCheckbox3().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn4(java.awt.event.ActionEvent arg1) {
	try {
		help();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn5(ActionEvent e) {
	try {
		chiamaVisual(); 
	  	
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Annulla closes the option dialog and runs show again, so the user can pick another file.
 */
private void conn6(ActionEvent e) {
	try {
		getDialog1().dispose();
		show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Closing the option dialog's window only disposes it, with no run.
 */
private void conn7(java.awt.event.WindowEvent arg1) {
	try {
		getDialog1().dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Checks a file picked in the chooser and opens the option dialog. The order is: class lookup
 * (error ES-01), record-length check, then reading the first line (errors ES-02 and ES-03). Any
 * failure shows DErrore and returns without opening Dialog1.
 */
private void controllaFile()
{
	int len=nomeFile.length();
	// estensione keeps the dot: "a.dgn" gives ".dgn", and a name without a dot gives "".
	int punto=nomeFile.lastIndexOf(".");
	if (punto==-1)
		estensione="";
	else
		estensione=nomeFile.substring(nomeFile.lastIndexOf("."),len);
	// Sets codiceFornitura, classe and nomeGestoreClasse from the file's first record.
	impostaNomeClasse();
	
 	 if (classe.equals(""))
 	 { 	
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
  	ivjDErrore1.setRiga2("Errore nella lettura");
		ivjDErrore1.setRiga3("del file diagnostici");
		ivjDErrore1.setRiga4("Errore n. : ES-01");
		centra(ivjDErrore1, 120, 30);
        ivjDErrore1.show();
		return;
 	 }

			// Rejects a file whose size is not a whole number of records for its supply code.
			if (!controllaLunghezza()) 
			{
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga2("Il file selezionato non \u00e8 un");
				ivjDErrore1.setRiga3("file  diagnostico");
				centra(ivjDErrore1, 120, 30);
				ivjDErrore1.show();
				return;
			}
		BufferedReader In=null;

      try
      {
//    	creo lo stream sul file
        	In = new BufferedReader(new FileReader(nomeFile));
        }
        catch (FileNotFoundException e)
        {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
		  	ivjDErrore1.setRiga2("Errore nella lettura");
			ivjDErrore1.setRiga3("del file diagnostici");
			ivjDErrore1.setRiga4("Errore n. : ES-02");
			centra(ivjDErrore1, 0, 0);
		    ivjDErrore1.show();
		    dispose();
		    return;
        }
        String s;
        try
        {
			s = In.readLine();
	  		In.close();	
        }
        catch (IOException e)
        {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
		  	ivjDErrore1.setRiga2("Errore nella lettura");
			ivjDErrore1.setRiga3("del file diagnostici");
			ivjDErrore1.setRiga4("Errore n. : ES-03");
			centra(ivjDErrore1, 0, 0);
		    ivjDErrore1.show();
		    dispose();
		    return;
        }
     	// Needs a first line at least five characters long. Characters 2 to 4 equal to "730"
     	// enable the second option; otherwise that option is disabled.
     	if (s.substring(2,5).equals("730"))
     		getCheckbox2().setEnabled(true);
     	else 
     		getCheckbox2().setEnabled(false);
     	// Resets the selection to the first option on every file, whatever the previous choice
     	// was.
     	getCheckboxGroup1().setSelectedCheckbox(getCheckbox1());
     	getDialog1().setTitle("Verifica controllo - "+nomeF);
     	// Modal: blocks until OK (conn5), Annulla (conn6) or the window close (conn7) ends the
     	// dialog.
     	getDialog1().show();
}

/**
 * True when the file size is positive and an exact multiple of the record length. The length comes
 * from nomeGestoreClasse, built with (codiceFornitura, "D") and asked through getLunghezza, or is
 * 66 when no such class is named. Example with 66: 660 bytes gives remainder 0 and true; 670 gives
 * remainder 10 and false; 0 bytes gives false.
 */
private boolean controllaLunghezza()
{
	java.io.File esito=new java.io.File(nomeFile);
	long lung=esito.length();
	
	Integer lunghezzaRecord=new Integer(0);
	int lunghRec=0;
	if (!nomeGestoreClasse.equals(""))
	{
		try
		{
			ClassRunner CRlung=new ClassRunner(loader,nomeGestoreClasse,"getLunghezza");

				//		costruttore
			CRlung.setNumArgConstructor(2);
			CRlung.addArgConstructor(codiceFornitura);
			CRlung.addArgConstructor(new String("D"));
 			CRlung.createInstance();
		//		metodo
        	CRlung.setNumberOfArguments(0);
        	lunghezzaRecord=(Integer)CRlung.invokeMethod();
        	CRlung=null;
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
		}
		lunghRec=lunghezzaRecord.intValue();
		if (lunghRec==0)
			return false;
	}
	else
		lunghRec=66;
	long resto=lung%lunghRec;
	if (resto==0 && lung>0)
		return true;
	else
		return false;
}

/**
 * Starts an external program that opens the file at path. It returns 0 once a process has started,
 * without waiting for it, and -1111 when no command could be started. The command is chosen from
 * the os.name property.
 */
public int executeCommand(String path) 
	{ 
	String cmd = "";
	String completePath = path;
	String os = System.getProperty("os.name");
            if( (os.equalsIgnoreCase("Windows 95")) || 
		(os.equalsIgnoreCase("Windows 98")) ||
		(os.equalsIgnoreCase("Windows Me")) ) 
                { 
			// On Windows the path is wrapped in double quotes, so paths containing spaces reach
			// the start command whole.
			cmd = "start wordpad \"";
			completePath = completePath + "\"";
		}
            else if (os.startsWith("Windows")) 
                {
                cmd = "cmd.exe /C start wordpad \"";
                completePath = completePath + "\"";
                }
            else if ( (os.equalsIgnoreCase("Windows NT")) ||
		      (os.equalsIgnoreCase("Windows 2000")) ||
		      (os.equalsIgnoreCase("Windows 2003")) ||
		      (os.equalsIgnoreCase("Windows XP")) ) 
                {
				cmd = "cmd.exe /C start wordpad \"";
				completePath = completePath + "\"";
		}
            else if( (os.startsWith("Windows NT")) && (System.getProperty("os.version").equals("6.0")) ||
                (os.startsWith("Windows Vista")) )
            {
                 cmd = "cmd.exe /C start wordpad \"";
                 completePath = completePath + "\"";
            }
           
		else if (System.getProperty("os.name").toLowerCase().regionMatches(true, 0, "mac os x", 0, 8))
			cmd = "open ";
		else if (os.equalsIgnoreCase("Linux"))
			{
			// On Linux each line of prog/linux.cfg under the root holds a command between '@' and
			// '*'. For example, the line "#@viewer*" gives "viewer". The lines are tried in order
			// until exec does not throw.
			File fileLinux = new File( CurrentDirectory.getRoot() + "prog"+FS+"linux.cfg");
		
			boolean trovato = false; 
									  					
			BufferedReader In = null; 	
								
			try 
			{	
				String RigaCheLegge = "";	
					
				In = new BufferedReader(new FileReader(fileLinux));	
				RigaCheLegge = In.readLine();
				cmd = RigaCheLegge.substring(RigaCheLegge.indexOf("@")+1, RigaCheLegge.indexOf("*"));
				while ((RigaCheLegge != null) && (!trovato)) {
				try {
					// On Linux the command and the path are joined with a space and the path is
					// not quoted; the method returns as soon as a command starts.
					Runtime.getRuntime().exec(cmd + " "+ completePath);
					trovato = true;	
                    return 0;
            	} 
            	
			catch (Exception e) 
							{
						RigaCheLegge = In.readLine();
						// salvo la riga in una stringa
								
						cmd = RigaCheLegge.substring(RigaCheLegge.indexOf("@")+1, RigaCheLegge.indexOf("*"));
						}
			}	

			In.close();
			In = null;
						
			} 
							
			catch (Exception e)
							{
						try
							{
							In.close();
							In = null;
							}
							catch (Exception e2)
								{
							}
							if (!trovato)
							return -1111;	
						}
			}
		// For the other systems the command prefix is joined directly to the path; when no branch
		// matched, cmd stays empty and the path itself is executed.
		try
		{
			System.out.println("comando apertura PDF: "+cmd+completePath);
	    	Runtime.getRuntime().exec(cmd + completePath);
		    return 0;
		}
		catch (Exception e) { e.printStackTrace(); return -1111; }
	}

/**
 * Every getter below builds its component on first use and caches it, so later calls and the
 * identity checks in the listeners see the same object.
 */
private Button getBHelp() {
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
private Button getBHelp11() {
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
private Button getButton1() {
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
private Button getButton2() {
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
private Button getButton31() {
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
private Button getButton41() {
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
private Checkbox getCheckbox1() {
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
private Checkbox getCheckbox2() {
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
private Checkbox getCheckbox3() {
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
private CheckboxGroup getCheckboxGroup1() {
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
 * Builds the modal dialog that asks whether to open a .wri in another program. The first dialog,
 * on a new Frame, is replaced by one owned by the parent; AWT moves the three panels into the kept
 * dialog, because a component has a single container. The inner getDDimensione calls return the
 * field already set, so they do not recurse.
 */
private Dialog getDDimensione() {
	if (ivjDDimensione == null) {
		try {
			ivjDDimensione = new java.awt.Dialog(new Frame());
			ivjDDimensione.setName("DDimensione");
			ivjDDimensione.setLayout(new java.awt.BorderLayout());
			ivjDDimensione.setBackground(java.awt.Color.lightGray);
			ivjDDimensione.setBounds(717, 28, 480, 200);
			ivjDDimensione.setModal(true);
			ivjDDimensione.setTitle("Verifica controllo");
			getDDimensione().add(getPanel41(), "South");
			getDDimensione().add(getPanel51(), "Center");
			getDDimensione().add(getImg1(), "West");
 //****************************************************************
			ivjDDimensione = new java.awt.Dialog((Frame) getParent());
			ivjDDimensione.setName("DDimensione");
			ivjDDimensione.setModal(true);
			ivjDDimensione.setLayout(new java.awt.BorderLayout());
			ivjDDimensione.setBackground(java.awt.Color.lightGray);
			ivjDDimensione.setBounds(717, 28, 480, 200);
			ivjDDimensione.setTitle("Verifica controllo");
			getDDimensione().add("South", getPanel41());
			getDDimensione().add("Center", getPanel51());
			getDDimensione().add("West", getImg1());
			centra(ivjDDimensione, 80, 10);	
//*****************************************************************
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDDimensione;
}
/**
 * Built on a new Frame, and rebuilt with the chooser's parent as owner when
 * CostantiGlobali.SistemaOp is "WIN" or "AIX".
 */
private DElaborazioneInCorso getDElaborazioneInCorso1() {
	if (ivjDElaborazioneInCorso1 == null) {
		try {
			ivjDElaborazioneInCorso1 = new DElaborazioneInCorso(new Frame());
			ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
			if (CostantiGlobali.SistemaOp.equals("WIN")|| CostantiGlobali.SistemaOp.equals("AIX"))
			{
				ivjDElaborazioneInCorso1 = new DElaborazioneInCorso((Frame)getParent());
				ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDElaborazioneInCorso1;
}
/**
 * Same owner rule as the wait dialog, and always modal. Many callers call this once and then use
 * ivjDErrore1 directly, relying on this call having created it.
 */
private DErrore getDErrore1() {
	if (ivjDErrore1 == null) {
		try {
			ivjDErrore1 = new DErrore(new Frame());
			ivjDErrore1.setName("DErrore1");
			if (CostantiGlobali.SistemaOp.equals("WIN")||CostantiGlobali.SistemaOp.equals("AIX") )
			{
				ivjDErrore1 = new DErrore((Frame)getParent());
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
 * Return the DFileGiganti1 property value.
 * @return talvalix.V9TJU000.utility.DFileGiganti
 */
	private talvalix.V9TJU000.utility.DFileGiganti getDFileGiganti1() {
		if (ivjDFileGiganti1 == null) {
			try {
				ivjDFileGiganti1 = new talvalix.V9TJU000.utility.DFileGiganti(new Frame());
				ivjDFileGiganti1.setName("DFileGiganti1");
				ivjDFileGiganti1 = new talvalix.V9TJU000.utility.DFileGiganti((Frame)getParent());
				ivjDFileGiganti1.setName("DFileGiganti1");
				ivjDFileGiganti1.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDFileGiganti1;
}
	/**
	 * Option dialog. It is rebuilt with the chooser's parent as owner at width 490, then centred
	 * with an offset of (60,10); the title is replaced per file by controllaFile.
	 */
	private Dialog getDialog1() {
		if (ivjDialog1 == null) {
			try {
				ivjDialog1 = new Dialog(new Frame());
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
	//***********************************************************
				ivjDialog1 = new Dialog((Frame) getParent());
				ivjDialog1.setName("Dialog1");
				ivjDialog1.setLayout(new java.awt.BorderLayout());
				ivjDialog1.setBackground(java.awt.Color.lightGray);
				ivjDialog1.setBounds(213, 30, 490, 250);
				ivjDialog1.setTitle("Verifica controllo");
				getDialog1().add("East", getLabel2());
				getDialog1().add("West", getLabel1());
				getDialog1().add("South", getPanel7());
				getDialog1().add("Center", getPanel1());
				getDialog1().add("North", getPanel3());
				ivjDialog1.setModal(true);
				centra(ivjDialog1, 60, 10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialog1;
	}
	/**
	 * Return the DStampaParziale1 property value.
	 * @return DStampaParziale
	 */

private DStampaParziale getDStampaParziale1() {
	if (ivjDStampaParziale1 == null) {
		try {
			ivjDStampaParziale1 = new DStampaParziale(new Frame());
			ivjDStampaParziale1.setName("DStampaParziale1");
			// The instance kept is the one owned by the chooser's parent.
			ivjDStampaParziale1 = new DStampaParziale((Frame)getParent());
			ivjDStampaParziale1.setName("DStampaParziale1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDStampaParziale1;
}

private FVisual getFVisual1() {
	if (ivjFVisual1 == null) {
		try {
			ivjFVisual1 = new FVisual(new Frame());
			ivjFVisual1.setName("FVisual1");
			// The instance kept is the one owned by the chooser's parent.
			ivjFVisual1 = new FVisual((Frame)getParent());
			ivjFVisual1.setName("FVisual1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFVisual1;
}
private talvalix.V9TJU000.utility.Img getImg1() {
	if (ivjImg1 == null) {
		try {
			ivjImg1 = new talvalix.V9TJU000.utility.Img();
			ivjImg1.setName("Img1");
			// The image path is relative to the working directory and is drawn at 50x50.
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
private Label getLabel1() {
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
private Label getLabel121() {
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
private Label getLabel12111() {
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
private Label getLabel2() {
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
private Label getLabel21() {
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
private Label getLabel22() {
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
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjLabel3.setAlignment(Label.CENTER);
			ivjLabel3.setText("Scegli la tipologia di diagnostico");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
private Label getLabel41() {
	if (ivjLabel41 == null) {
		try {
			ivjLabel41 = new java.awt.Label();
			ivjLabel41.setName("Label41");
			ivjLabel41.setAlignment(Label.CENTER);
			ivjLabel41.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel41.setText("Il file predisposto per la visualizzazione dell'esito");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel41;
}
private Label getLabel51() {
	if (ivjLabel51 == null) {
		try {
			ivjLabel51 = new java.awt.Label();
			ivjLabel51.setName("Label51");
			ivjLabel51.setAlignment(Label.CENTER);
			ivjLabel51.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
			ivjLabel51.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel51;
}
private Label getLabel61() {
	if (ivjLabel61 == null) {
		try {
			ivjLabel61 = new java.awt.Label();
			ivjLabel61.setName("Label61");
			ivjLabel61.setAlignment(Label.CENTER);
			ivjLabel61.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel61.setText("ha una dimensione troppo elevata per essere visualizzato");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel61;
}
private Label getLabel611() {
	if (ivjLabel611 == null) {
		try {
			ivjLabel611 = new java.awt.Label();
			ivjLabel611.setName("Label611");
			ivjLabel611.setAlignment(Label.CENTER);
			ivjLabel611.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel611.setText("Si vuole aprire tale file con un'altra applicazione?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel611;
}
private Label getLabel71() {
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
 * Five rows: blank label, first option, third option, second option, blank label. The on-screen
 * order differs from the checkbox numbering that chiamaVisual maps to codes.
 */
private Panel getPanel1() {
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
/**
 * Returns a new five-row grid on each call, one row per component of Panel1.
 */
private GridLayout getPanel1GridLayout() {
	GridLayout ivjPanel1GridLayout = null;
	try {
		ivjPanel1GridLayout = new GridLayout();
		ivjPanel1GridLayout.setRows(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel1GridLayout;
}
/**
 * Help, spacer, OK and Annulla, right-aligned; Panel7 places this panel at the bottom right of
 * Dialog1.
 */
private Panel getPanel2() {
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
private FlowLayout getPanel2FlowLayout() {
	FlowLayout ivjPanel2FlowLayout = null;
	try {
		ivjPanel2FlowLayout = new FlowLayout();
		ivjPanel2FlowLayout.setAlignment(FlowLayout.RIGHT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel2FlowLayout;
}
private Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(new GridLayout());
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
 * Help, spacer, SI and NO for DDimensione, right-aligned.
 */
private Panel getPanel41() {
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
private FlowLayout getPanel41FlowLayout() {
	FlowLayout ivjPanel41FlowLayout = null;
	try {
		ivjPanel41FlowLayout = new FlowLayout();
		ivjPanel41FlowLayout.setAlignment(FlowLayout.RIGHT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel41FlowLayout;
}
/**
 * Five label rows that together form the message of DDimensione.
 */
private Panel getPanel51() {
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
private GridLayout getPanel51GridLayout() {
	GridLayout ivjPanel51GridLayout = null;
	try {
		ivjPanel51GridLayout = new GridLayout();
		ivjPanel51GridLayout.setRows(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel51GridLayout;
}
private Panel getPanel7() {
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
 * Ignores every throwable passed in, so failures in the builders and handlers are not reported,
 * and a builder that failed returns null.
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * Runs comando and waits for it to finish. It returns the process exit code, -1111 when the
 * process cannot be started, and 0 when the wait is interrupted.
 */
public static int handleExt(String comando)
{
	Process p=null;
	boolean avviato=false;
	try
	{
		p=Runtime.getRuntime().exec(comando);
		avviato=true;
	}
	catch (IOException err)
	{
		avviato=false;
		return -1111;
	}
	if (avviato)
	{
		try
		{
			int exitCode=p.waitFor();
			p.destroy();
			return exitCode;
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
	
	return 0;
}
/**
 * Opens help/documenti2.html under the working directory through Help.visualizza; a nonzero result
 * shows an error dialog.
 */
private void help()
{
	String pagina="";
	int esito=0;
	pagina = System.getProperty("user.dir")+FS+"help"+FS+"documenti2.html";
	esito=Help.visualizza(pagina);
	if (esito!=0)
	{
		getDErrore1();
		ivjDErrore1.cancellaRighe();
  		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		ivjDErrore1.setModal(true);
  		centra(ivjDErrore1, 120, 30);
    	getDErrore1().show();
	}
}
/**
 * Same as help, but for help/stampa.html.
 */
private void help1()
{
	String pagina;
	int esito;
	pagina = System.getProperty("user.dir")+FS+"help"+FS+"stampa.html";
	esito=Help.visualizza(pagina);
	if (esito!=0)
	{
		getDErrore1();
		ivjDErrore1.cancellaRighe();
  		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		ivjDErrore1.setModal(true);
  		centra(ivjDErrore1, 120, 30);
    	getDErrore1().show();
	}
}

/**
 * Reads the supply code from the first record of nomeFile and asks CercaClasse, in mode "D", for
 * the visualizer class and the record-length class. An unknown code leaves classe empty.
 */
private void impostaNomeClasse()
{
	if (codiceFornitura!="LOC00")
 	{
	 	nomeGestoreClasse="";
 	 	codiceFornitura=leggiPrimoRecord(nomeFile);
 	 	 	
		CercaClasse cc=new CercaClasse();
		classe=cc.getClasse(codiceFornitura,"D");
		nomeGestoreClasse=cc.getNomeGestoreClasse();
 	}
}

/**
 * Registers this object for the chooser's own window events and for the buttons and windows of
 * both sub-dialogs. This also builds Dialog1 and DDimensione once, at initialization.
 */
private void initConnections() {
	this.addWindowListener(this);
	getBHelp().addActionListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getDialog1().addWindowListener(this);
	getBHelp11().addActionListener(this);
	getButton41().addActionListener(this);
	getButton31().addActionListener(this);
	getDDimensione().addWindowListener(this);
	conn1SetTarget();
	conn2SetTarget();
	conn3SetTarget();
}

/**
 * Sets the starting folder to esiti under the root and centres the chooser. addNotify creates the
 * native peer before the listeners are attached.
 */
private void initialize() {
	 String path=	CurrentDirectory.getRoot()+"esiti" ;
     setDirectory(path);
	 centra(this, 80, 10);
	setName("VerificaControllo1");
	setLayout(null);
	addNotify();
	initConnections();
}
/**
 * Reads the .wri into one string of lines no longer than 80 characters, joined with "\n", and
 * counts them in numRighe. A long line is cut at the last space within its first 80 characters,
 * and that space is dropped. Example: a 100-character line with its last space in the first 80 at
 * index 70 yields characters 0 to 69, then the remaining 29 characters as the next line.
 */
private String leggiFile() throws IOException
{
	numRighe=0;
	String spazio=" ";
	BufferedReader in=null;
	File f=new File(nomeWri);
	lungFile=f.length();
	StringBuffer testo=new StringBuffer((int)f.length()+100);
	long lungLetto=0;
	long ctrRighe=0;
	String all=null; 
	try
    {
//    	creo lo stream sul file
    	in=new BufferedReader(new FileReader(nomeWri));
    }
    catch (FileNotFoundException e)
    {
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
	  	ivjDErrore1.setRiga2("Errore nella lettura");
		ivjDErrore1.setRiga3("del file diagnostici");
		centra(ivjDErrore1, 0, 0);
	    ivjDErrore1.show();
	    dispose();
    }
    try
    {
//    	ciclo per tutte le righe del file
		String s= in.readLine();
		while (s!=null)
		{
			ctrRighe++;
			lungLetto+=s.length();
//			concateno le righe nel buffer spezzandole a 80 caratteri
			while (s.length()>80)
			{
				String pezzo=null;
				int indice=0;
				String primi=s.substring(0,80);
                indice=primi.lastIndexOf(spazio);
				if (indice==-1)
					indice=80;
				pezzo=s.substring(0,indice);
				// The newline goes before every line except the first, so the text has no trailing
				// newline.
				if  (numRighe>0)
					testo.append("\n");
				testo.append(pezzo);
				numRighe++;
				indice++;
				s=s.substring(indice);
			}
			if  (numRighe>0)
					testo.append("\n");
			testo.append(s);
			numRighe++;
			s= in.readLine();
		}
   		in.close();	
   		all=testo.toString();
    }
    catch (IOException e)
    {
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
	  	ivjDErrore1.setRiga2("Errore nella lettura");
		ivjDErrore1.setRiga3("del file diagnostici");
		centra(ivjDErrore1, 0, 0);
	    ivjDErrore1.show();
	    dispose();
    }
    return all;
}
/**
 * Returns characters 2 to 6 of the file's first line (five characters). For example, "XXABCDE..."
 * gives "ABCDE". An empty first line gives "". A read failure or a line that is too short shows an
 * error dialog and also returns "".
 */
private String leggiPrimoRecord(String nomeFile)
{
	String codFornitura="",
		   RigaCheLegge="";
	try 
	{	
		RandomAccessFile In= new RandomAccessFile(nomeFile, "r");
		RigaCheLegge = In.readLine();		
		if (! RigaCheLegge.equals(""))
			codFornitura=RigaCheLegge.substring(2,7);
		In.close();
	
	}
	catch (Throwable e)
	{
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Errore   nella   lettura");
		getDErrore1().setRiga3("del file di diagnostico.");
		getDErrore1().show();
	}
	return codFornitura;	
}
/**
 * Stand-alone launcher: shows a modal chooser on a new Frame. It attaches a window-closer class by
 * reflection when that class is on the classpath, and ignores its absence.
 */
public static void main(java.lang.String[] args) {
	try 
	{
		SeqEsito1 aSeqEsito1;
		aSeqEsito1 = new SeqEsito1(new Frame());
		aSeqEsito1.setModal(true);
		try
		{
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = new Class[1];
			parmTypes[0] = java.awt.Window.class;
			Object[] parms = new Object[1];
			parms[0] = aSeqEsito1;
			java.lang.reflect.Constructor aCtor =  aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		}
		catch (Throwable aThrowable)
		{
		}
		aSeqEsito1.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.FileDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Worker body for chiamaVisual. When seq is 1, it waits one second, invokes the visualizer, and
 * records in errorInvoke whether it threw. Disposing the wait dialog then releases the modal show
 * that blocks chiamaVisual.
 */
public void run()
{
	if (seq==1)
	{
		errorInvoke=false;
		try
		{
			Thread.sleep(1000);
			CRdesc.invokeMethod();
		}
		catch(java.lang.Throwable err)
		{
			errorInvoke=true;
		}
		getDElaborazioneInCorso1().dispose();
		getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}

/**
 * Resets the folder, filter, title and modality each time, then blocks in super.show until the
 * user picks a file or cancels. A cancel leaves getFile null and nothing else happens.
 */
@Override
public void show()
{
	String path=	CurrentDirectory.getRoot()+"esiti" ;
    setDirectory(path);
    setFile("*.*");
	centra(this, 80, 10);
	setTitle("Verifica controllo - Scegli il file");
    setModal(true);
	nomeF="";
	super.show();
	tipoShow=0;
	if (getFile()!=null)
	{
		nomeFile=getDirectory()+getFile();
		File f=new File(nomeFile);
		// Missing and empty files are rejected here, before any reading. This also ensures
		// controllaFile reads a non-empty first line.
		if ((f.exists() == false) || (f.length() == 0)) 
		{
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
		  	ivjDErrore1.setRiga2("Il file selezionato non esiste");
			ivjDErrore1.setRiga3("oppure risulta vuoto.");
			ivjDErrore1.setModal(true);
  			centra(ivjDErrore1, 120, 30);
	      	ivjDErrore1.show();
	      	dispose();
	     	return;
		}
     	nomeF=getFile();
		controllaFile();
	}
}

/**
 * True when the last showDiretta could not show the result (an error was reported or the program
 * that shows the text did not start).
 */
public boolean getErrore() {
	return errore;
}
/**
 * Processes a given diagnostic file without the chooser and without the option dialog. It clears
 * errore, reads the first line, looks up the classes (error ES-10), checks the length, and then
 * calls chiamaVisual. Because Dialog1 is never shown, the first option stays selected and the
 * visualizer receives "1".
 */
public void showDiretta(String fileDgn)
{
	tipoShow=1;
	errore=false;
	nomeFile=fileDgn;
	int posSeparatore=fileDgn.lastIndexOf(FS);
	// Keeps the part after the last separator. For example, "esiti/x.dgn" with "/" gives "x.dgn".
	// A separator found only at index 0, or none at all, keeps the whole string.
	if (posSeparatore>0)
		nomeF=fileDgn.substring(posSeparatore+1);
	else
		nomeF=fileDgn;
	BufferedReader in=null;
	try
    {
 //   	creo lo stream sul file
    	in=new BufferedReader(new FileReader(fileDgn));
    }
    catch (FileNotFoundException e)
    {
		errore=true;
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
	  	ivjDErrore1.setRiga2("Errore nella lettura");
		ivjDErrore1.setRiga3("del file diagnostici");
		centra(ivjDErrore1, 0, 0);
	    ivjDErrore1.show();
	    dispose();
	    return;
    }
    String s;
	try
    {
		s = in.readLine();
  		in.close();	
    }
    catch (IOException e)
    {
		errore=true;
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
	  	ivjDErrore1.setRiga2("Errore nella lettura");
		ivjDErrore1.setRiga3("del file diagnostici");
		centra(ivjDErrore1, 0, 0);
	    ivjDErrore1.show();
	    dispose();
     	return;
    }
 	if (s.substring(2,5).equals("730"))
 		getCheckbox2().setEnabled(true);
 	else 
 		getCheckbox2().setEnabled(false);
 	getCheckboxGroup1().setSelectedCheckbox(getCheckbox1());
 		impostaNomeClasse();
 	 if (classe.equals(""))
 	 { 	
		errore=true;
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("Errore nella lettura");
		ivjDErrore1.setRiga3("del file diagnostici");
		ivjDErrore1.setRiga4("Errore n. : ES-10");
		centra(ivjDErrore1, 120, 30);
	    ivjDErrore1.show();
		return;
 	 }
 	 
	if (!controllaLunghezza())
	{
		errore=true;
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga2("La lunghezza del  file diagnostico");
		ivjDErrore1.setRiga3("risulta errata : il file  non puo'");
		ivjDErrore1.setRiga4("essere visualizzato.");
		centra(ivjDErrore1, 120, 30);
     	ivjDErrore1.show();
		return;
	}
	chiamaVisual();
}
/**
 * Puts the focus on OK when Dialog1 becomes active, and on SI when DDimensione does.
 */
public void windowActivated(java.awt.event.WindowEvent e) {
	if (e.getSource() == getDialog1()) 
		 conn24(e);
	if (e.getSource() == getDDimensione()) 
		 conn15(e);
}
public void windowClosed(java.awt.event.WindowEvent e) {
}
/**
 * Closing the chooser disposes it; closing Dialog1 disposes only that dialog.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this) 
		 conn0(e);
	if (e.getSource() == getDialog1()) 
		 conn7(e);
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
