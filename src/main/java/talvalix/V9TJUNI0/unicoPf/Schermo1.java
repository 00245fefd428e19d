/*
 * Builds and runs the main window of an AWT desktop tool. The window has a left column of four
 * buttons (Controlla file, Prepara file, Vai al sito web, Esci), a right area with a logo and five
 * instruction lines, and a menu bar with Operazioni, Strumenti and Aiuto. Each widget is created
 * lazily by its own getter and cached in an ivj field, and initialize registers this object as
 * listener for the buttons, the menu items and the window. actionPerformed maps each event source
 * to a fixed sequence of connEto handlers, usually: disable some actions, run the task, then
 * re-enable them. getPath scans the installed control modules to decide whether the Controlla
 * actions are enabled, and each exit path deletes temporary files before dispose ends the JVM.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;

import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU001.visualizzatore1.VisDocumenti;

/**
 * The class is its own ActionListener and WindowListener, so actionPerformed and windowClosing
 * tell sources apart by object identity. Runnable lets run() resize, re-show and re-enable the
 * window after a delay when it is executed on a thread.
 */
public class Schermo1 extends Frame implements ActionListener, WindowListener, Runnable {
	/**
	 * Platform file separator used to build the relative and root-based paths below; for example
	 * "img"+FS+"fileint.gif" becomes img\fileint.gif on Windows and img/fileint.gif elsewhere.
	 */
	public static String FS=File.separator;
	private java.awt.Button ivjBottoneCollegamento = null;
	private java.awt.Button ivjBottoneSicurezza = null;
	private DErrore ivjDErrore51 = null;
	private DMessaggioChiusura ivjDMessaggioChiusura1 = null;
	private MenuItem ivjMenuItem111 = null;
	private MenuItem ivjMenuItem2121 = null;
	private MenuItem ivjMenuItem31 = null;
	private MenuItem ivjMSommario = null;
	private java.awt.Panel ivjPanel1 = null;
	private GridLayout ivjPanel1GridLayout = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.Panel ivjPanel21 = null;
	private FlowLayout ivjPanel21FlowLayout = null;
	private java.awt.Panel ivjPanel24 = null;
	private FlowLayout ivjPanel24FlowLayout = null;
	private java.awt.Panel ivjPanel3 = null;
	private Menu ivjVoceAiuto = null;
	private Menu ivjVoceOperazioniServizio = null;
	public String modo="everything";
	/**
	 * initialize sets this to 1 just before showing the window, and run only acts when it equals
	 * 1.
	 */
	private int seq=0;
	public static boolean continua=false;
	private MenuItem ivjMenuItem11 = null;
	private java.awt.Panel ivjPanel211 = null;
	private FlowLayout ivjPanel211FlowLayout = null;
	private int rows = 0;
	private int columns = 0;
	private DVersioneAppl ivjDVersioneAppl1 = null;
	private MenuItem ivjMenuItem4 = null;
	private Img ivjImg18 = null;
	private java.awt.Button ivjBottoneUscita1 = null;
	private SeqLog ivjSeqLog1 = null;
	private java.awt.Panel ivjPanel22 = null;
	private FlowLayout ivjPanel22FlowLayout = null;
	private java.awt.Panel ivjPanel411 = null;
	private FlowLayout ivjPanel411FlowLayout = null;
	private java.awt.Panel ivjPanel5 = null;
	private GridLayout ivjPanel5GridLayout = null;
	private Img ivjImg131 = null;
	private DVersione ivjDVersione1 = null;
	private Menu ivjMenu1 = null;
	private MenuItem ivjMenuItem2 = null;
	private MenuItem ivjMenuItem3 = null;
	private MenuItem ivjMenuItem12 = null;
	private Menu ivjVoceStrumenti = null;
	private DVersioneUtilita ivjDVersioneUtilita1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel11 = null;
	private DAutenticaFileNew ivjDAutenticaFile11 = null;
	private Label ivjLabel21 = null;
	private Label ivjLabel211 = null;
	private java.awt.Panel ivjPanel7 = null;
	private GridLayout ivjPanel7GridLayout = null;
	private Label ivjLabel2111 = null;
	private Label ivjLabel2112 = null;
	private Label ivjLabel2113 = null;
	private MenuItem ivjMControllaFile = null;
	private MenuItem ivjMVerificaControllo = null;
	private java.awt.Button ivjBottoneControllo = null;
	private java.awt.Panel ivjPanel212 = null;
	private FlowLayout ivjPanel212FlowLayout = null;
	private FControlla ivjFControlla1 = null;
	private DAutenticaFileNew ivjDAutenticaFileNew1 = null;
	private SeqEsito1 ivjSeqEsito11 = null;
	private SeqControllo ivjSeqControllo1 = null;
	/**
	 * getPath replaces this with a new LocalClassLoader(".") on each call, so each scan of the
	 * control modules loads classes through a fresh loader.
	 */
	private LocalClassLoader loader;
	private DNovita ivjDNovita1 = null;
	private MenuItem ivjMNovita = null;
/**
 * initialize builds the layout, registers the listeners and makes the window visible before this
 * constructor returns, so creating the object is enough to start the interface.
 */
public Schermo1() {
	super();
	initialize();
}
/**
 * Only sets the title. No components, menus or listeners are added here; the getters still create
 * widgets lazily if something calls them later.
 */
public Schermo1(String title) {
	super(title);
}
/**
 * Turns all three action pairs back on (Controlla, Prepara, Vai al sito web, each as a button plus
 * a menu item). The handler sequences in actionPerformed call this after a task has run.
 */
private void abilitaFunzioni() {
getBottoneControllo().setEnabled(true);

getMControllaFile().setEnabled(true);

getBottoneSicurezza().setEnabled(true);

getMenuItem31().setEnabled(true);

getBottoneCollegamento().setEnabled(true);

getMenuItem111().setEnabled(true);

// getPath runs last, so its scan decides the final state of the Controlla button and menu item. If
// no control module is found they end up disabled even though the lines above enabled them.
getPath();
};
/**
 * Toggles the Prepara, Vai al sito web and Esci buttons and the three top menus together. The
 * Controlla button is not touched, so its enabled state still comes from getPath or
 * disabilitaFunzioni.
 */
public void abilitaSchermo1(boolean abilita) {
getBottoneSicurezza().setEnabled(abilita);

getBottoneCollegamento().setEnabled(abilita);

getBottoneUscita1().setEnabled(abilita);

getVoceAiuto().setEnabled(abilita);

getVoceOperazioniServizio().setEnabled(abilita);

getVoceStrumenti().setEnabled(abilita);
};
/**
 * The checks are independent ifs, not else-if, but each source is a distinct object, so only one
 * group of handlers matches an event. Within a group the order is the sequence of steps, and each
 * wrapper catches its own Throwable, so a failing step does not stop the next one.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getMenuItem3()) 
		connEtoM2(e);
	// The Vai al sito web button runs connEtoC1 (disable mode "C"), then connEtoC12 (open the web
	// page), then connEtoC11 (re-enable all). The checks are written out of order, but they run in
	// that order.
	if (e.getSource() == getBottoneCollegamento()) 
		connEtoC1(e);
	if (e.getSource() == getMSommario()) 
		connEtoC3(e);
	if (e.getSource() == getMenuItem11()) 
		connEtoC4(e);
	if (e.getSource() == getMenuItem31()) 
		connEtoC6(e);
	if (e.getSource() == getMenuItem111()) 
		connEtoC7(e);
	if (e.getSource() == getMenuItem31()) 
		connEtoC14(e);
	if (e.getSource() == getMenuItem31()) 
		connEtoC8(e);
	if (e.getSource() == getMenuItem111())
		connEtoC10(e);
	if (e.getSource() == getMenuItem111()) 
		connEtoC9(e);
	if (e.getSource() ==getBottoneCollegamento()) 
		connEtoC12(e);
	if (e.getSource() == getBottoneCollegamento()) 
		connEtoC11(e);
	if (e.getSource() == getMenuItem4()) 
		connEtoM5(e);
	if (e.getSource() == getMenuItem2()) 
		connEtoM6(e);
	// The Prepara file button runs disabilitaFunzioni("P") first, then preparaFile, then
	// abilitaFunzioni. The same sequence applies to MenuItem31 above, through connEtoC6,
	// connEtoC14 and connEtoC8.
	if (e.getSource() == getBottoneSicurezza()) 
		connEtoC2(e);
	if (e.getSource() == getBottoneSicurezza()) 
		connEtoC13(e);
	if (e.getSource() == getBottoneSicurezza()) 
		connEtoC5(e);
	if (e.getSource() == getMenuItem12()) 
		connEtoC15(e);
	// Exit order matters: deleteFileTempUff must run before connEtoM1, because dispose calls
	// System.exit(0) and nothing after it would run. MenuItem2121 below follows the same order
	// with connEtoM7 and then conn47.
	if (e.getSource() == getBottoneUscita1()) 
		connEtoM4(e);
	if (e.getSource() == getBottoneUscita1()) 
		connEtoM1(e);
	if (e.getSource() == getMenuItem2121()) 
		connEtoM7(e);
	if (e.getSource() == getMenuItem2121()) 
		conn47(e);
	// Controlla file, from the button or from MControllaFile, disables the Controlla pair with
	// mode "V", opens the check dialog, then calls abilitaFunzioni, which runs getPath again.
	if (e.getSource() ==getBottoneControllo()) 
		connEtoC17(e);
	if (e.getSource() == getBottoneControllo()) 
		connEtoC18(e);
	if (e.getSource() == getBottoneControllo()) 
		connEtoC19(e);
	if (e.getSource() == getMControllaFile()) 
		connEtoC20(e);
	if (e.getSource() == getMControllaFile()) 
		connEtoC21(e);
	if (e.getSource() == getMControllaFile()) 
		connEtoC22(e);
	if (e.getSource() == getMVerificaControllo()) 
		connEtoM3(e);
		//Novita'
		if (e.getSource() == getMNovita()) 
			connEtoC23(e);
};
/**
 * Shrinks the component's height by the fraction CostantiGlobali.riduzione and then centres it on
 * the screen, offset by X to the right and Y downward.
 */
private void centra(Component comp, int X, int Y) {
	Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension winsize = comp.getSize();
	// Example with a riduzione of 0.1: a 400x300 dialog becomes 400x270 because of the (int)
	// truncation of 300*0.9. Width is never changed.
	winsize.height = (int)(winsize.height * (1.0 - CostantiGlobali.riduzione));
	comp.setSize(winsize.width, winsize.height);
	// Continuing the example on a 1024x768 screen with X=120 and Y=30: x = (1024-400)/2+120 = 432
	// and y = (768-270)/2+30 = 279.
	comp.setLocation(  ( screensize.width - winsize.width  ) / 2 + X ,
					 ( screensize.height - winsize.height) / 2 + Y  ); 
};
/**
 * Handler for the Esci menu item. Because dispose is overridden, this closes the window and ends
 * the JVM.
 */
private void conn47(ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
/**
 * Each connEto wrapper makes one call and passes any Throwable to handleException, which only
 * prints it. Errors therefore never reach AWT's dispatch thread, and the user sees no message.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.disabilitaFunzioni("C");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC10(ActionEvent arg1) {
	try {
		this.inviaFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC11(ActionEvent arg1) {
	try {
		this.abilitaFunzioni();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC12(ActionEvent arg1) {
	try {
		this.inviaFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC13(ActionEvent arg1) {
	try {
		this.preparaFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC14(ActionEvent arg1) {
	try {
		this.preparaFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC15(ActionEvent arg1) {
	try {
		this.visualizzaFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
/**
 * Reached from windowClosing after connEtoM8 has deleted the temporary files, so closing the
 * window with the title bar also exits the process.
 */
private void connEtoC16(WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC17(ActionEvent arg1) {
	try {
		this.disabilitaFunzioni("V");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC18(ActionEvent arg1) {
	try {
		this.controllaFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC19(ActionEvent arg1) {
	try {
		this.abilitaFunzioni();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC2(ActionEvent arg1) {
	try {
		this.disabilitaFunzioni("P");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC20(ActionEvent arg1) {
	try {
		this.disabilitaFunzioni("V");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC21(ActionEvent arg1) {
	try {
		this.controllaFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC22(ActionEvent arg1) {
	try {
		this.abilitaFunzioni();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
//Novita'
private void connEtoC23(ActionEvent arg1) {
	try {
		// Page 3 of help opens the "Novita'" page; connEtoC3 and connEtoC4 below use pages 1 and
		// 2.
		this.help(3);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
public void connEtoC23_Param(int arg1) {
};
private void connEtoC3(ActionEvent arg1) {
	try {
		this.help(1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC4(ActionEvent arg1) {
	try {
		this.help(2);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC5(ActionEvent arg1) {
	try {
		this.abilitaFunzioni();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC6(ActionEvent arg1) {
	try {
		this.disabilitaFunzioni("P");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC7(ActionEvent arg1) {
	try {
		this.disabilitaFunzioni("C");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC8(ActionEvent arg1) {
	try {
		this.abilitaFunzioni();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoC9(ActionEvent arg1) {
	try {
		this.abilitaFunzioni();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoM1(ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoM2(ActionEvent arg1) {
	try {
		this.getDVersioneAppl1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
/**
 * Shows the outcome viewer for the Visualizza esito item under Strumenti.
 */
private void connEtoM3(ActionEvent arg1) {
	try {
		this.getSeqControllo1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
/**
 * Deletes the temporary files held by the shared authentication dialog. The exit paths call this
 * before the dispose step.
 */
private void connEtoM4(ActionEvent arg1) {
	try {
		this.getDAutenticaFileNew1().deleteFileTempUff();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
/**
 * Starts the history sequence for the Storico item under Aiuto.
 */
private void connEtoM5(ActionEvent arg1) {
	try {
		this.getSeqLog1().avvio();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoM6(ActionEvent arg1) {
	try {
		this.getDVersione1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoM7(ActionEvent arg1) {
	try {
		this.getDAutenticaFileNew1().deleteFileTempUff();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
private void connEtoM8(WindowEvent arg1) {
	try {
		this.getDAutenticaFileNew1().deleteFileTempUff();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
};
/**
 * inizializza is called before each show, so the check dialog is reset every time Controlla file
 * is chosen rather than keeping the state of the previous run.
 */
private void controllaFile() {
getFControlla1().inizializza();
getFControlla1().show();
};
private void controllaRipristina() {
}
/**
 * Returns false only when none of the three .att files exist under root/prog/exe; a single one of
 * them is enough to return true.
 */
private boolean controllaStruttura() {
	String k0 = CurrentDirectory.getRoot()+"prog"+FS+"exe"+FS+"kpriute.att";
	String k1 = CurrentDirectory.getRoot()+"prog"+FS+"exe"+FS+"kcerute.att";
	String k2 = CurrentDirectory.getRoot()+"prog"+FS+"exe"+FS+"kceramm.att";
	boolean esiste = true;
	File k_0 = new File(k0);
	File k_1 = new File(k1);
	File k_2 = new File(k2);
	// Example: if only kcerute.att is present, the condition is false, esiste stays true, and the
	// method reports the structure as present.
	if (!k_0.exists() && !k_1.exists() && !k_2.exists()) esiste = false;
	
	return esiste;
}
/**
 * Sets the enabled state of the three action pairs for one operation. Only "P", "C" and "V" are
 * matched; any other string changes nothing. A null mode throws, and the connEto wrapper catches
 * it.
 */
private void disabilitaFunzioni(String modo) {
	if (modo.equals("P")){

		getBottoneControllo().setEnabled(true);

		getMControllaFile().setEnabled(true);

		// In mode "P" the Controlla pair is enabled first and then getPath may disable it again.
		// The Prepara pair is disabled while the file is prepared and Vai al sito web stays
		// available.
		getPath();
		
		getBottoneSicurezza().setEnabled(false);
		
		getMenuItem31().setEnabled(false);
		
		getBottoneCollegamento().setEnabled(true);
		
		getMenuItem111().setEnabled(true);
		
	}
	// Mode "C" mirrors "P": the Vai al sito web pair is disabled, and Prepara plus the
	// getPath-controlled Controlla pair stay available.
	if (modo.equals("C")){

		getBottoneControllo().setEnabled(true);

		getMControllaFile().setEnabled(true);

		getPath();
		
		getBottoneCollegamento().setEnabled(false);
		
		getMenuItem111().setEnabled(false);
		
		getBottoneSicurezza().setEnabled(true);

		getMenuItem31().setEnabled(true);
		
	}
	// Mode "V" skips getPath and disables the Controlla pair directly, so it stays off until
	// abilitaFunzioni runs after the check dialog closes.
	if (modo.equals("V")){
		
		getBottoneControllo().setEnabled(false);

		getMControllaFile().setEnabled(false);

		getBottoneCollegamento().setEnabled(true);
		
		getMenuItem111().setEnabled(true);
		
		getBottoneSicurezza().setEnabled(true);

		getMenuItem31().setEnabled(true);
		
	}
};
/**
 * Each dispose call ends the whole JVM right after releasing the frame, so any code placed after a
 * dispose call never runs.
 */
public void dispose() {
	super.dispose();
	System.exit(0);
}
/**
 * Like the other button getters, this builds the button once, applies default styling, and then
 * adjusts the font and label by operating system before caching it.
 */
private java.awt.Button getBottoneCollegamento() {
	if (ivjBottoneCollegamento == null) {
		try {
			ivjBottoneCollegamento = new java.awt.Button();
			ivjBottoneCollegamento.setName("BottoneCollegamento");
			ivjBottoneCollegamento.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjBottoneCollegamento.setEnabled(true);
			ivjBottoneCollegamento.setLabel("      Invia file      ");
			// The second setLabel replaces the first, so the default label is "Vai al sito web"
			// padded with spaces.
			ivjBottoneCollegamento.setLabel("     Vai al sito web     ");
                        ivjBottoneCollegamento.setBackground(Color.lightGray);
                        ivjBottoneCollegamento.setForeground(Color.black);
                        // regionMatches with ignoreCase true and length 3 is a case-insensitive
                        // prefix test on os.name, so "Mac OS X" matches here as well as in the
                        // next block.
                        if(System.getProperty("os.name").regionMatches(true,0,"mac",0,3)) {
                            ivjBottoneCollegamento.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneCollegamento.setLabel("   Vai al sito web    ");
                        }
                        // On "Mac OS X" this block runs after the "mac" block and overrides it,
                        // giving a dark blue background, a plain monospaced font and a shorter
                        // padded label.
                        if(System.getProperty("os.name").regionMatches(true,0,"mac OS X",0,8)) {
                            ivjBottoneCollegamento.setBackground(new Color(0,49,99));
                            ivjBottoneCollegamento.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.PLAIN, 14));
                            ivjBottoneCollegamento.setLabel("  Vai al sito web   ");
                        }
                        // The two setLabel calls leave "   Vai al sito web  " on Linux; the first
                        // label does not survive.
                        if(System.getProperty("os.name").regionMatches(true,0,"linux",0,5)) {
                            ivjBottoneCollegamento.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneCollegamento.setLabel("Connetti per inviare");
                            ivjBottoneCollegamento.setLabel("   Vai al sito web  ");
                            ivjBottoneCollegamento.setBackground(Color.lightGray);
                        }
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBottoneCollegamento;
}
/**
 * Padding and fonts vary by platform so the buttons in the left column line up; os.name values
 * that match none of the prefixes keep the "dialog" font defaults.
 */
private java.awt.Button getBottoneControllo() {
	if (ivjBottoneControllo == null) {
		try {
			ivjBottoneControllo = new java.awt.Button();
			ivjBottoneControllo.setName("BottoneControllo");
			ivjBottoneControllo.setBackground(Color.lightGray);
			ivjBottoneControllo.setForeground(Color.black);
			ivjBottoneControllo.setLabel("   Controlla file   ");
			ivjBottoneControllo.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjBottoneControllo.setEnabled(true);
			ivjBottoneControllo.setLabel("       Controlla file      ");
                        if(System.getProperty("os.name").regionMatches(true,0,"mac",0,3)) {
                            ivjBottoneControllo.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneControllo.setLabel("    Controlla file    ");
                        }
                        if(System.getProperty("os.name").regionMatches(true,0,"mac OS X",0,8)) {
                            ivjBottoneControllo.setBackground(new Color(0,49,99));
                            ivjBottoneControllo.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.PLAIN, 14));
                            ivjBottoneControllo.setLabel("   Controlla file   ");
                        }
                        if(System.getProperty("os.name").regionMatches(true,0,"linux",0,5)) {
                            ivjBottoneControllo.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneControllo.setLabel("   Controlla file   ");
                            ivjBottoneControllo.setBackground(Color.lightGray);
                        }
		// getPath calls getBottoneControllo in turn. The field is already assigned at this point,
		// so that nested call returns this button instead of recursing, and getPath sets its
		// initial enabled state.
		getPath();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBottoneControllo;
}
/**
 * Builds the Prepara file button; the Prepara pair is used in disabilitaFunzioni modes "P" and
 * "C".
 */
private java.awt.Button getBottoneSicurezza() {
	if (ivjBottoneSicurezza == null) {
		try {
			ivjBottoneSicurezza = new java.awt.Button();
			ivjBottoneSicurezza.setName("BottoneSicurezza");
			ivjBottoneSicurezza.setBackground(Color.lightGray);
			ivjBottoneSicurezza.setForeground(Color.black);
			ivjBottoneSicurezza.setLabel("   Prepara file   ");
			ivjBottoneSicurezza.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjBottoneSicurezza.setEnabled(true);
			// This later setLabel overrides the label set a few lines above, so the wider padded
			// text is the default.
			ivjBottoneSicurezza.setLabel("        Prepara file       ");
                        if(System.getProperty("os.name").regionMatches(true,0,"mac",0,3)) {
                            ivjBottoneSicurezza.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneSicurezza.setLabel("     Prepara file     ");
                        }
                        if(System.getProperty("os.name").regionMatches(true,0,"mac OS X",0,8)) {
                            ivjBottoneSicurezza.setBackground(new Color(0,49,99));
                            ivjBottoneSicurezza.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.PLAIN, 14));
                            ivjBottoneSicurezza.setLabel("    Prepara file    ");
                        }
                        if(System.getProperty("os.name").regionMatches(true,0,"linux",0,5)) {
                            ivjBottoneSicurezza.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneSicurezza.setLabel("    Prepara file    ");
                            ivjBottoneSicurezza.setBackground(Color.lightGray);
                        }
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBottoneSicurezza;
}
/**
 * Return the BottoneUscita1 property value.
 */
private java.awt.Button getBottoneUscita1() {
	// Builds the Esci button. Its two handlers delete the temporary files and then exit.
	if (ivjBottoneUscita1 == null) {
		try {
			ivjBottoneUscita1 = new java.awt.Button();
			ivjBottoneUscita1.setName("BottoneUscita1");
			ivjBottoneUscita1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjBottoneUscita1.setEnabled(true);
			ivjBottoneUscita1.setLabel("         Esci         ");
			ivjBottoneUscita1.setLabel("              Esci             ");
                        ivjBottoneUscita1.setBackground(Color.lightGray);
                        if(System.getProperty("os.name").regionMatches(true,0,"mac",0,3)) {
                            ivjBottoneUscita1.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneUscita1.setLabel("         Esci         ");
                        }
                        if(System.getProperty("os.name").regionMatches(true,0,"mac OS X",0,8)) {
                            ivjBottoneUscita1.setBackground(new Color(0,49,99));
                            ivjBottoneUscita1.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.PLAIN, 14));
                            ivjBottoneUscita1.setLabel("        Esci        ");
                        }
                        if(System.getProperty("os.name").regionMatches(true,0,"linux",0,5)) {
                            ivjBottoneUscita1.setFont(new java.awt.Font("MonoSpaced", java.awt.Font.BOLD, 14));
                            ivjBottoneUscita1.setLabel("        Esci        ");
                            ivjBottoneUscita1.setBackground(Color.lightGray);
                        }
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBottoneUscita1;
}
/**
 * Return the DAutenticaFile11 property value.
 */
private DAutenticaFileNew getDAutenticaFile11() {
	if (ivjDAutenticaFile11 == null) {
		try {
			ivjDAutenticaFile11 = new DAutenticaFileNew(this);
			ivjDAutenticaFile11.setName("DAutenticaFile11");
			ivjDAutenticaFile11.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDAutenticaFile11;
}
/**
 * Return the DAutenticaFileNew1 property value.
 */
private DAutenticaFileNew getDAutenticaFileNew1() {
	if (ivjDAutenticaFileNew1 == null) {
		try {
			// This instance is shared by preparaFile and by all three exit paths, so the temporary
			// files it deletes on exit are the ones created through the same dialog.
			ivjDAutenticaFileNew1 = new DAutenticaFileNew(this);
			ivjDAutenticaFileNew1.setName("DAutenticaFileNew1");
			ivjDAutenticaFileNew1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDAutenticaFileNew1;
}
/**
 * Return the DErrore51 property value.
 */
private DErrore getDErrore51() {
	// The dialog is created once and reused for every error message; the callers clear its rows
	// with cancellaRighe before filling them.
	if (ivjDErrore51 == null) {
		try {
			ivjDErrore51 = new DErrore(this);
			ivjDErrore51.setName("DErrore51");
			ivjDErrore51.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDErrore51;
}
/**
 * Return the DMessaggioChiusura1 property value.
 */
private DMessaggioChiusura getDMessaggioChiusura1() {
	if (ivjDMessaggioChiusura1 == null) {
		try {
			ivjDMessaggioChiusura1 = new DMessaggioChiusura(this);
			ivjDMessaggioChiusura1.setName("DMessaggioChiusura1");
			ivjDMessaggioChiusura1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDMessaggioChiusura1;
}
/**
 * Return the DNovita1 property value.
 */
private DNovita getDNovita1() {
	if (ivjDNovita1 == null) {
		try {
			ivjDNovita1 = new DNovita(this);
			ivjDNovita1.setName("DNovita1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDNovita1;
}
/**
 * Return the DVersione1 property value.
 */
private DVersione getDVersione1() {
	if (ivjDVersione1 == null) {
		try {
			ivjDVersione1 = new DVersione(this);
			ivjDVersione1.setName("DVersione1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDVersione1;
}
/**
 * Return the DVersioneAppl1 property value.
 */
private DVersioneAppl getDVersioneAppl1() {
	if (ivjDVersioneAppl1 == null) {
		try {
			ivjDVersioneAppl1 = new DVersioneAppl(this);
			ivjDVersioneAppl1.setName("DVersioneAppl1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDVersioneAppl1;
}
/**
 * Return the DVersioneUtilita1 property value.
 */
private DVersioneUtilita getDVersioneUtilita1() {
	if (ivjDVersioneUtilita1 == null) {
		try {
			ivjDVersioneUtilita1 = new DVersioneUtilita(this);
			ivjDVersioneUtilita1.setName("DVersioneUtilita1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDVersioneUtilita1;
}
/**
 * Return the FControlla1 property value.
 */
private FControlla getFControlla1() {
	if (ivjFControlla1 == null) {
		try {
			ivjFControlla1 = new FControlla(this);
			ivjFControlla1.setName("FControlla1");
			ivjFControlla1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFControlla1;
}
/**
 * Return the Img131 property value.
 */
private Img getImg131() {
	if (ivjImg131 == null) {
		try {
			ivjImg131 = new Img();
			ivjImg131.setName("Img131");
			// The second setNome call below replaces this value, and inizializza runs only after
			// the last setter, so the image is loaded from "img"+FS+"fileint.gif" relative to the
			// working directory.
			ivjImg131.setNome("img\" + FS+\"fileint.gif");
			ivjImg131.setAltezza(150);
			ivjImg131.setLarghezza(150);
			ivjImg131.setNome("img"+ FS+"fileint.gif");
			ivjImg131.setMargine1(0);
			ivjImg131.setMargine2(0);
			ivjImg131.setLayout(null);
			ivjImg131.inizializza();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImg131;
}
/**
 * Return the Img18 property value.
 */
private Img getImg18() {
	if (ivjImg18 == null) {
		try {
			ivjImg18 = new Img();
			ivjImg18.setName("Img18");
			ivjImg18.setNome("img"+ FS+"logoent.gif");
			ivjImg18.setAltezza(50);
			ivjImg18.setLarghezza(50);
			// The logo name and size set just before are replaced here, so inizializza sees
			// logo_centrale.jpg at 700 wide by 450 high.
			ivjImg18.setNome("img"+ FS+"logo_centrale.jpg");
			ivjImg18.setAltezza(450);
			ivjImg18.setLarghezza(700);
			ivjImg18.setLayout(null);
			ivjImg18.inizializza();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImg18;
}
/**
 * Return the Label1 property value.
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			// A single space in a 3-point font, placed at the north edge of Panel2, adds a thin
			// strip above the image; Label11 does the same on the west side with empty text.
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 3));
			ivjLabel1.setText(" ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label11 property value.
 */
private Label getLabel11() {
	if (ivjLabel11 == null) {
		try {
			ivjLabel11 = new Label();
			ivjLabel11.setName("Label11");
			ivjLabel11.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 3));
			ivjLabel11.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel11;
}
/**
 * Return the Label21 property value.
 */
private Label getLabel21() {
	if (ivjLabel21 == null) {
		try {
			ivjLabel21 = new Label();
			ivjLabel21.setName("Label21");
			ivjLabel21.setText("");
			// The five instruction labels share this blue foreground. show() fills in their text,
			// and on small screens it also sets their font to 9 points.
			ivjLabel21.setForeground(new Color(0,57,136));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel21;
}
/**
 * Return the Label211 property value.
 */
private Label getLabel211() {
	if (ivjLabel211 == null) {
		try {
			ivjLabel211 = new Label();
			ivjLabel211.setName("Label211");
			ivjLabel211.setText("");
			ivjLabel211.setForeground(new Color(0,57,136));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel211;
}
/**
 * Return the Label2111 property value.
 */
private Label getLabel2111() {
	if (ivjLabel2111 == null) {
		try {
			ivjLabel2111 = new Label();
			ivjLabel2111.setName("Label2111");
			ivjLabel2111.setFont(new java.awt.Font("sansserif", java.awt.Font.PLAIN, 12));
			ivjLabel2111.setText("");
			ivjLabel2111.setForeground(new Color(0,57,136));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2111;
}
/**
 * Return the Label2112 property value.
 */
private Label getLabel2112() {
	if (ivjLabel2112 == null) {
		try {
			ivjLabel2112 = new Label();
			ivjLabel2112.setName("Label2112");
			ivjLabel2112.setText("");
			ivjLabel2112.setForeground(new Color(0,57,136));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2112;
}
/**
 * Return the Label2113 property value.
 */
private Label getLabel2113() {
	if (ivjLabel2113 == null) {
		try {
			ivjLabel2113 = new Label();
			ivjLabel2113.setName("Label2113");
			ivjLabel2113.setText("");
			ivjLabel2113.setForeground(new Color(0,57,136));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2113;
}
/**
 * Return the MControllaFile property value.
 */
private MenuItem getMControllaFile() {
	if (ivjMControllaFile == null) {
		try {
			ivjMControllaFile = new MenuItem();
			ivjMControllaFile.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMControllaFile.setLabel("Controlla file");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMControllaFile;
}
/**
 * Return the Menu1 property value.
 */
private Menu getMenu1() {
	if (ivjMenu1 == null) {
		try {
			ivjMenu1 = new Menu();
			ivjMenu1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenu1.setLabel("Versione");
			// This "Versione" submenu is nested inside the Aiuto menu; its two items open the
			// application and module version dialogs.
			ivjMenu1.add(getMenuItem3());
			ivjMenu1.add(getMenuItem2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenu1;
}
/**
 * Return the MenuItem11 property value.
 */
private MenuItem getMenuItem11() {
	if (ivjMenuItem11 == null) {
		try {
			ivjMenuItem11 = new MenuItem();
			ivjMenuItem11.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenuItem11.setLabel("Cosa fare se...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem11;
}
/**
 * Return the MenuItem111 property value.
 */
private MenuItem getMenuItem111() {
	if (ivjMenuItem111 == null) {
		try {
			ivjMenuItem111 = new MenuItem();
			ivjMenuItem111.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenuItem111.setEnabled(true);
			ivjMenuItem111.setLabel("Connetti per inviare");
			ivjMenuItem111.setLabel("Vai al sito web");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem111;
}
/**
 * Return the MenuItem12 property value.
 */
private MenuItem getMenuItem12() {
	if (ivjMenuItem12 == null) {
		try {
			ivjMenuItem12 = new MenuItem();
			ivjMenuItem12.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenuItem12.setLabel("Visualizza contenuto file");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem12;
}
/**
 * Return the MenuItem2 property value.
 */
private MenuItem getMenuItem2() {
	if (ivjMenuItem2 == null) {
		try {
			ivjMenuItem2 = new MenuItem();
			ivjMenuItem2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenuItem2.setLabel("Moduli di controllo");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem2;
}
/**
 * Return the MenuItem2121 property value.
 */
private MenuItem getMenuItem2121() {
	if (ivjMenuItem2121 == null) {
		try {
			ivjMenuItem2121 = new MenuItem();
			ivjMenuItem2121.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenuItem2121.setLabel("Esci");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem2121;
}
/**
 * Return the MenuItem3 property value.
 */
private MenuItem getMenuItem3() {
	if (ivjMenuItem3 == null) {
		try {
			ivjMenuItem3 = new MenuItem();
			ivjMenuItem3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenuItem3.setLabel("Applicazione File Internet");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem3;
}
/**
 * Return the MenuItem31 property value.
 */
private MenuItem getMenuItem31() {
	if (ivjMenuItem31 == null) {
		try {
			ivjMenuItem31 = new MenuItem();
			ivjMenuItem31.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			// The later setEnabled(true) wins, so the Prepara menu item starts enabled.
			ivjMenuItem31.setEnabled(false);
			ivjMenuItem31.setLabel("Prepara file");

			ivjMenuItem31.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem31;
}
private MenuItem getMenuItem4() {
	if (ivjMenuItem4 == null) {
		try {
			ivjMenuItem4 = new MenuItem();
			ivjMenuItem4.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMenuItem4.setLabel("Storico");
			ivjMenuItem4.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem4;
}
/**
 * Return the MNovita property value.
 */
private MenuItem getMNovita() {
	if (ivjMNovita == null) {
		try {
			ivjMNovita = new MenuItem();
			ivjMNovita.setLabel("Novita'");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMNovita;
}
/**
 * Return the MSommario property value.
 */
private MenuItem getMSommario() {
	if (ivjMSommario == null) {
		try {
			ivjMSommario = new MenuItem();
			ivjMSommario.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMSommario.setEnabled(true);
			ivjMSommario.setLabel("Sommario");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMSommario;
}
/**
 * Return the MVerificaControllo property value.
 */
private MenuItem getMVerificaControllo() {
	if (ivjMVerificaControllo == null) {
		try {
			ivjMVerificaControllo = new MenuItem();
			ivjMVerificaControllo.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjMVerificaControllo.setLabel("Visualizza esito ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMVerificaControllo;
}
/**
 * Left column of the frame: a three-row grid holding the image panel, the button panel and an
 * empty spacer panel of equal height.
 */
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(getPanel1GridLayout());
			ivjPanel1.setBackground(new Color(0,49,99));
			// getPanel1() inside its own getter returns the field just assigned, so this does not
			// recurse.
			getPanel1().add(getPanel2(), getPanel2().getName());
			getPanel1().add(getPanel5(), getPanel5().getName());
			getPanel1().add(getPanel22(), getPanel22().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private GridLayout getPanel1GridLayout() {
	// Each call returns a new layout; the local variable has the same name as the field, so the
	// field itself stays null.
	GridLayout ivjPanel1GridLayout = null;
	try {
		ivjPanel1GridLayout = new java.awt.GridLayout(3,1);
		ivjPanel1GridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel1GridLayout;
}
/**
 * Return the Panel2 property value.
 */
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(new BorderLayout());
			ivjPanel2.setBackground(new Color(0,49,99));
			// The image fills the centre of Panel2; the two tiny labels pad the north and west
			// edges.
			getPanel2().add(getImg131(), "Center");
			getPanel2().add(getLabel1(), "North");
			getPanel2().add(getLabel11(), "West");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
/**
 * Return the Panel21 property value.
 */
private java.awt.Panel getPanel21() {
	if (ivjPanel21 == null) {
		try {
			ivjPanel21 = new java.awt.Panel();
			ivjPanel21.setName("Panel21");
			ivjPanel21.setLayout(getPanel21FlowLayout());
			ivjPanel21.setBackground(new Color(0,49,99));
			getPanel21().add(getBottoneSicurezza(), getBottoneSicurezza().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel21;
}
private java.awt.Panel getPanel211() {
	if (ivjPanel211 == null) {
		try {
			ivjPanel211 = new java.awt.Panel();
			ivjPanel211.setName("Panel211");
			ivjPanel211.setLayout(getPanel211FlowLayout());
			ivjPanel211.setBackground(new Color(0,49,99));
			getPanel211().add(getBottoneUscita1(), getBottoneUscita1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel211;
}
private FlowLayout getPanel211FlowLayout() {
	FlowLayout ivjPanel211FlowLayout = null;
	try {
		ivjPanel211FlowLayout = new java.awt.FlowLayout();
		// Each single-button panel centres its button with 15-pixel gaps, which spaces the four
		// buttons apart vertically in Panel5's grid.
		ivjPanel211FlowLayout.setAlignment(FlowLayout.CENTER);
		ivjPanel211FlowLayout.setVgap(15);
		ivjPanel211FlowLayout.setHgap(15);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel211FlowLayout;
}
private java.awt.Panel getPanel212() {
	if (ivjPanel212 == null) {
		try {
			ivjPanel212 = new java.awt.Panel();
			ivjPanel212.setName("Panel212");
			ivjPanel212.setLayout(getPanel212FlowLayout());
			ivjPanel212.setBackground(new Color(0,49,99));
			getPanel212().add(getBottoneControllo(), getBottoneControllo().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel212;
}
private FlowLayout getPanel212FlowLayout() {
	FlowLayout ivjPanel212FlowLayout = null;
	try {
		ivjPanel212FlowLayout = new java.awt.FlowLayout();
		ivjPanel212FlowLayout.setAlignment(FlowLayout.CENTER);
		ivjPanel212FlowLayout.setVgap(15);
		ivjPanel212FlowLayout.setHgap(15);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel212FlowLayout;
}
/**
 * Return the Panel21FlowLayout property value.
 */
private FlowLayout getPanel21FlowLayout() {
	FlowLayout ivjPanel21FlowLayout = null;
	try {
		ivjPanel21FlowLayout = new java.awt.FlowLayout();
		ivjPanel21FlowLayout.setAlignment(FlowLayout.CENTER);
		ivjPanel21FlowLayout.setVgap(15);
		ivjPanel21FlowLayout.setHgap(15);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel21FlowLayout;
}
private java.awt.Panel getPanel22() {
	if (ivjPanel22 == null) {
		try {
			ivjPanel22 = new java.awt.Panel();
			ivjPanel22.setName("Panel22");
			ivjPanel22.setLayout(getPanel22FlowLayout());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel22;
}
private FlowLayout getPanel22FlowLayout() {
	FlowLayout ivjPanel22FlowLayout = null;
	try {
		ivjPanel22FlowLayout = new FlowLayout();
		ivjPanel22FlowLayout.setAlignment(FlowLayout.CENTER);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel22FlowLayout;
}
private java.awt.Panel getPanel24() {
	if (ivjPanel24 == null) {
		try {
			ivjPanel24 = new java.awt.Panel();
			ivjPanel24.setName("Panel24");
			ivjPanel24.setLayout(getPanel24FlowLayout());

			getPanel24().add(getBottoneCollegamento(), getBottoneCollegamento().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel24;
}
private FlowLayout getPanel24FlowLayout() {
	FlowLayout ivjPanel24FlowLayout = null;
	try {
		ivjPanel24FlowLayout = new java.awt.FlowLayout();
		ivjPanel24FlowLayout.setAlignment(FlowLayout.CENTER);
		ivjPanel24FlowLayout.setVgap(15);
		ivjPanel24FlowLayout.setHgap(15);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel24FlowLayout;
}
private java.awt.Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(new BorderLayout());
			// Right side of the frame: the logo panel in the centre and the five-line instruction
			// panel along the bottom.
			ivjPanel3.setBackground(new Color(60,99,138));
			getPanel3().add(getPanel411(), "Center");
			getPanel3().add(getPanel7(), "South");

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}
/**
 * Return the Panel411 property value.
 */
private java.awt.Panel getPanel411() {
	if (ivjPanel411 == null) {
		try {
			ivjPanel411 = new java.awt.Panel();
			ivjPanel411.setName("Panel411");
			ivjPanel411.setLayout(getPanel411FlowLayout());
			ivjPanel411.setBackground(new Color(60,99,138));
			getPanel411().add(getImg18(), getImg18().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel411;
}
/**
 * Return the Panel411FlowLayout property value.
 */
private FlowLayout getPanel411FlowLayout() {
	FlowLayout ivjPanel411FlowLayout = null;
	try {
		ivjPanel411FlowLayout = new java.awt.FlowLayout();
		ivjPanel411FlowLayout.setAlignment(FlowLayout.CENTER);
		// A 50-pixel vertical gap pushes the logo down from the top of the area.
		ivjPanel411FlowLayout.setVgap(50);
		ivjPanel411FlowLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel411FlowLayout;
}
private java.awt.Panel getPanel5() {
	if (ivjPanel5 == null) {
		try {
			ivjPanel5 = new java.awt.Panel();
			ivjPanel5.setName("Panel5");
			ivjPanel5.setLayout(getPanel5GridLayout());

			// The four rows, from top to bottom: Controlla file, Prepara file, Vai al sito web,
			// Esci.
			getPanel5().add(getPanel212(), getPanel212().getName());
			getPanel5().add(getPanel21(), getPanel21().getName());
			getPanel5().add(getPanel24(), getPanel24().getName());
			getPanel5().add(getPanel211(), getPanel211().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel5;
}
private GridLayout getPanel5GridLayout() {
	GridLayout ivjPanel5GridLayout = null;
	try {
		ivjPanel5GridLayout = new java.awt.GridLayout(4,1);
		ivjPanel5GridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel5GridLayout;
}
/**
 * Return the Panel7 property value.
 */
private java.awt.Panel getPanel7() {
	if (ivjPanel7 == null) {
		try {
			ivjPanel7 = new java.awt.Panel();
			ivjPanel7.setName("Panel7");
			ivjPanel7.setLayout(getPanel7GridLayout());
			ivjPanel7.setBackground(new Color(142,172,202));

			getPanel7().add(getLabel2111(), getLabel2111().getName());
			getPanel7().add(getLabel2112(), getLabel2112().getName());
			getPanel7().add(getLabel21(), getLabel21().getName());
			getPanel7().add(getLabel211(), getLabel211().getName());
			getPanel7().add(getLabel2113(), getLabel2113().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel7;
}
/**
 * Return the Panel7GridLayout property value.
 */
private GridLayout getPanel7GridLayout() {
	GridLayout ivjPanel7GridLayout = null;
	try {
		// Five rows, one for each instruction label, in the order they are added below.
		ivjPanel7GridLayout = new java.awt.GridLayout(5,1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel7GridLayout;
}
/**
 * Decides whether at least one control module is installed. It lists the class files in each
 * directory found under root/prog, loads them one by one, and counts a class as a module when its
 * no-argument descrizione call returns a string of at least 52 characters. It then enables or
 * disables the Controlla button and menu item.
 */
private void getPath() {
int presenti=0;
int i=0;
int j=0;
Vector pathVector=new Vector();
		// CercaDir returns the directories under root+"prog" that it associates with "main";
		// getPath uses each element's toString as a path.
		pathVector= new CercaDir().controllaDir(
		CurrentDirectory.getRoot()+"prog","main");
		String[] lista=null;
		String fp="";
		String percorso="";
		String nomeClasse="";
		String nomeFile="";
		
loader = new LocalClassLoader(".");

		for (i=0;i<pathVector.size();i++) {
			lista=null;
			percorso= pathVector.elementAt(i).toString();
			File dir = new File(percorso);
			// list() gives null when the path is not a readable directory, and such entries are
			// skipped.
			lista = dir.list();
			if (lista!=null){
				for (j=0;j<lista.length;j++){
					// Once presenti becomes 1, no further class is loaded; the loops still walk
					// the remaining names, but no more work is done per name. MUNI00.class is
					// always skipped.
					if ((lista[j].endsWith(".class")
						&& !lista[j].toUpperCase().equals("MUNI00.CLASS")
						&& presenti==0)){
							//si esaminano le classi finche' non se ne trova
							//una con il metodo "descrizione" (modulo di controllo)
							
							String home = new String(CurrentDirectory.getRoot()+"prog");
							// Turns the directory path into a package name. First the root+"prog"
							// prefix and the separator after it are cut off. Then every separator
							// becomes a dot. Example: ".../prog/talvalix/V9TJU001/main" becomes
							// "talvalix/V9TJU001/main" and then "talvalix.V9TJU001.main".
							String stringa=pathVector.elementAt(i).toString().substring(home.length()+1);
							int k=0;
							while (k!=-1)
							{
								k=stringa.lastIndexOf(FS);
								if (k!=-1)
								stringa = stringa.substring(0,k)+"."+
								stringa.substring(k+1);
							}
							// Dropping the last 6 characters removes ".class". For example,
							// "X1.class" with the package above gives "talvalix.V9TJU001.main.X1".
							nomeClasse = stringa+"."+lista[j].substring(0,lista[j].length()-6);
							try{
								ClassRunner interno;
								String descrizione=null;
								// ClassRunner is asked to build an instance with zero constructor
								// arguments and then call descrizione with zero arguments; the
								// result is cast to String.
								interno = new ClassRunner(loader,nomeClasse,"descrizione");
								interno.setNumArgConstructor(0);
								interno.createInstance();
								interno.setNumberOfArguments(0);	// per descrizione
								descrizione = (String) interno.invokeMethod();
								// A description shorter than 52 characters does not count, so that
								// class is not treated as a module and the scan moves on to the
								// next .class file.
								if (descrizione.trim()!=null && descrizione.length()>=52 ){
									presenti++;
								}
							}catch(Throwable e){
							    // Failures are printed only for classes outside the two listed
							    // package prefixes; load errors from classes in those packages are
							    // expected and stay silent.
							    if((!nomeClasse.toUpperCase().startsWith("TALVALIX.V9TJU001.MAIN")) &&
								(!nomeClasse.toUpperCase().startsWith("FINANZE.IDTE.STUDI2002.MAIN"))){
										System.out.println("classe : "+ nomeClasse);
										e.printStackTrace();
									}
							}
						}
				}
			}
		}	
		// With presenti at 0 the Controlla actions are disabled; with any module found they are
		// enabled. Callers that run later can still override this, as disabilitaFunzioni("V")
		// does.
		if (presenti==0) {
			getBottoneControllo().setEnabled(false);
			getMControllaFile().setEnabled(false);
		}else{
			getBottoneControllo().setEnabled(true);
			getMControllaFile().setEnabled(true);
		}
};
/**
 * Return the SeqControllo1 property value.
 */
private SeqControllo getSeqControllo1() {
	if (ivjSeqControllo1 == null) {
		try {
			ivjSeqControllo1 = new SeqControllo(this);
			ivjSeqControllo1.setName("SeqControllo1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSeqControllo1;
}
/**
 * Return the SeqEsito11 property value.
 */
private SeqEsito1 getSeqEsito11() {
	if (ivjSeqEsito11 == null) {
		try {
			ivjSeqEsito11 = new SeqEsito1(this);
			ivjSeqEsito11.setName("SeqEsito11");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSeqEsito11;
}
/**
 * Return the SeqLog1 property value.
 */
private SeqLog getSeqLog1() {
	if (ivjSeqLog1 == null) {
		try {
			ivjSeqLog1 = new SeqLog(this);
			ivjSeqLog1.setName("SeqLog1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSeqLog1;
}
/**
 * Final order of the Aiuto menu after the separator insert: Novita', Sommario, Cosa fare se...,
 * separator, Storico, then the Versione submenu.
 */
private Menu getVoceAiuto() {
	if (ivjVoceAiuto == null) {
		try {
			ivjVoceAiuto = new Menu();
			ivjVoceAiuto.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjVoceAiuto.setLabel("Aiuto");
			ivjVoceAiuto.add(getMNovita());
			ivjVoceAiuto.add(getMSommario());
			ivjVoceAiuto.add(getMenuItem11());
			ivjVoceAiuto.add(getMenuItem4());
			ivjVoceAiuto.add(getMenu1());
                        // Only the title changes by platform: "?" on systems whose os.name starts
                        // with "mac", "Aiuto " everywhere else. Adding the items above is the same
                        // on all platforms.
                        if(System.getProperty("os.name").regionMatches(true,0,"mac",0,3)) {
                            ivjVoceAiuto.setLabel("?     ");
                        } else {
                            ivjVoceAiuto.setLabel("Aiuto ");
                        }
			// Index 3 counts the items already added, so the separator goes after the third item,
			// Cosa fare se....
			ivjVoceAiuto.insertSeparator(3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVoceAiuto;
}
/**
 * The same four items are added twice. An AWT MenuItem can belong to one menu only, so re-adding
 * moves it to the end, and the menu still holds four items in the order Controlla, Prepara, Vai al
 * sito web, Esci.
 */
private Menu getVoceOperazioniServizio() {
	if (ivjVoceOperazioniServizio == null) {
		try {
			ivjVoceOperazioniServizio = new Menu();
			ivjVoceOperazioniServizio.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjVoceOperazioniServizio.setLabel("Operazioni              ");
			ivjVoceOperazioniServizio.add(getMControllaFile());
			ivjVoceOperazioniServizio.add(getMenuItem31());
			ivjVoceOperazioniServizio.add(getMenuItem111());
			
			ivjVoceOperazioniServizio.add(getMenuItem2121());
			ivjVoceOperazioniServizio.add(getMControllaFile());
			ivjVoceOperazioniServizio.add(getMenuItem31());
			ivjVoceOperazioniServizio.add(getMenuItem111());
	
			ivjVoceOperazioniServizio.add(getMenuItem2121());
			// On those four items, a separator at 2 gives Controlla, Prepara, separator, Vai,
			// Esci; then a separator at 4 gives Controlla, Prepara, separator, Vai, separator,
			// Esci.
			ivjVoceOperazioniServizio.insertSeparator(2);
			ivjVoceOperazioniServizio.insertSeparator(4);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVoceOperazioniServizio;
}
/**
 * As with Operazioni, the repeated adds leave two items, Visualizza esito and Visualizza contenuto
 * file, and the separator at index 1 goes between them. The second setLabel gives the padded
 * title.
 */
private Menu getVoceStrumenti() {
	if (ivjVoceStrumenti == null) {
		try {
			ivjVoceStrumenti = new Menu();
			ivjVoceStrumenti.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjVoceStrumenti.setLabel("Strumenti");
			ivjVoceStrumenti.add(getMVerificaControllo());
			ivjVoceStrumenti.add(getMenuItem12());
			ivjVoceStrumenti.setLabel("Strumenti              ");
			ivjVoceStrumenti.add(getMVerificaControllo());
			ivjVoceStrumenti.add(getMenuItem12());
			ivjVoceStrumenti.insertSeparator(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVoceStrumenti;
}
/**
 * The exception parameter is displayed in a System.out.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Prints the stack trace to standard output and returns, so every caught error leaves the
	// interface running in whatever state the failed step left it.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * pagina selects the help page: 1 is Sommario, 2 is Cosa fare se... and 3 is Novita'. Any other value
 * leaves the path empty. The path is built under user.dir, not under CurrentDirectory.
 */
private void help(int pagina) {
	String percorso="";
	String head="";
	int res = 0;
	// Maps 1 to the summary page, 2 to the troubleshooting page and 3 to the news page. Any other
	// value leaves percorso empty, and user.dir plus a separator is passed instead.
	switch (pagina) {
		case 1:  	percorso = "help"+FS+"sommario.html";head = "Sommario";break;
		case 2: 	percorso = "help"+FS+"cosafarese.html";head = "Cosa fare se...";break;
		case 3: 	percorso = "help"+FS+"novita.html";head = "Novita'";break;
	}
	
	// Help.visualizza reports the outcome as an int. This method handles only 1 and 2, so any
	// other value shows nothing.
	res = Help.visualizza(System.getProperty("user.dir")+FS+percorso);
	if (res == 1) {
		// Called only to create the cached dialog; the next lines use the field directly and rely
		// on this call having filled it.
		getDErrore51();
		// cancellaRighe clears any text left from an earlier error, because the same dialog
		// instance is reused for every message.
		ivjDErrore51.cancellaRighe();
		ivjDErrore51.setRiga2("Errore irrecuperabile. ");
		ivjDErrore51.setRiga3("L'opzione \"Aiuto\"> "+ head);
		ivjDErrore51.setRiga4("non \u00e8 visualizzabile");
		ivjDErrore51.setModal(true);
		// Result 1 names the Aiuto entry that failed in the third row. centra shrinks and offsets
		// the dialog before it is shown modally.
		centra(ivjDErrore51,120,30);
		ivjDErrore51.show();
	}
	// Result 2 gives a more general message and points the user at the browser configuration
	// instead of naming the page.
	if (res == 2) {
		getDErrore51();
		ivjDErrore51.cancellaRighe();
		ivjDErrore51.setRiga2("Errore irrecuperabile. ");
		ivjDErrore51.setRiga3("L'opzione \"Aiuto\" non \u00e8 visualizzabile");
		ivjDErrore51.setRiga4("Verificare la configurazione del browser.");
		ivjDErrore51.setModal(true);
		centra(ivjDErrore51,120,30);
		ivjDErrore51.show();
	}
};
/**
 * Registers this object on each button and menu item that actionPerformed checks, plus the frame
 * itself for window events. A source not registered here would never reach actionPerformed.
 */
private void initConnections() {
	getMenuItem3().addActionListener(this);

	getBottoneCollegamento().addActionListener(this);

	getMSommario().addActionListener(this);

	getMenuItem11().addActionListener(this);

	getMenuItem31().addActionListener(this);

	getMenuItem111().addActionListener(this);

	getMenuItem4().addActionListener(this);

	getMenuItem2().addActionListener(this);

	getBottoneSicurezza().addActionListener(this);

	getMenuItem12().addActionListener(this);

	addWindowListener(this);

	getBottoneUscita1().addActionListener(this);

	getMenuItem2121().addActionListener(this);

	getBottoneControllo().addActionListener(this);

	getMControllaFile().addActionListener(this);

	getMVerificaControllo().addActionListener(this);

	getMNovita().addActionListener(this);

}
/**
 * The steps run in this order: layout, listeners, size, icon, menu bar, then show. Temporary files
 * and logs are cleared only after the window has been shown.
 */
private void initialize() {
	setName("Schermo1");
	setLayout(new BorderLayout());
	setBackground(new Color(60,99,138));
	setFont(new java.awt.Font("sansserif", java.awt.Font.PLAIN, 12));
	// This fixed size is replaced a few lines below by the screen width and the screen height
	// minus 25.
	setSize(1170, 367);
	setTitle("Agenzia delle Entrate - File Internet ");
	add(getPanel3(), "Center");
	add(getPanel1(), "West");
        
	initConnections();
        Dimension sizeScreen = Toolkit.getDefaultToolkit().getScreenSize();
        setSize((sizeScreen.width),(sizeScreen.height-25));
        String filemini="img"+ FS+"Minilgsg.gif";

	    // The icon path is relative, so it is resolved against the process working directory.
	    java.awt.Image img = Toolkit.getDefaultToolkit().getImage(filemini);
	    setIconImage(img);
		
		MenuBar menubar = new MenuBar();
        menubar.add(getVoceOperazioniServizio());
		menubar.add(getVoceStrumenti());
		menubar.add(getVoceAiuto());
		
		setMenuBar(menubar);
		
		// Set before setVisible so that a later run() on another thread finds seq equal to 1.
		seq=1;
		// In AWT, setVisible(true) goes through show(), so the overridden show() below runs here:
		// module scan, instruction text, folder cleanup and the news dialog all happen inside
		// initialize.
		setVisible(true);
		// tempUff is deleted only if it exists. File.delete removes a directory only when it is
		// empty.
		File cancella=new File(CurrentDirectory.getRoot()+FS+"prog"+FS+"tempUff");
		if (cancella.exists()) cancella.delete();
		cancella=new File("logerror.txt");
		if (cancella.exists()) cancella.delete();
		cancella=new File("logError.pdf");
		if (cancella.exists()) cancella.delete();
		// Runs after the old logerror.txt and logError.pdf have been deleted, so the log is set up
		// for this session on the same file name.
		LogError.getInstance("logerror.txt");
}
/**
 * Opens the local Home.html page under user.dir/help; its return code is not checked, unlike in
 * help().
 */
private void inviaFile() {
	Help.visualizza(System.getProperty("user.dir")+FS+"help"+FS+"Home.html");
};
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
		// The constructor already shows the window, so main has nothing else to start. Any
		// exception while building it is printed to the error and output streams.
		try {
		Schermo1 aSchermo1;
		aSchermo1 = new Schermo1();
		try {
			Class ivjCloserClass;
			// An optional helper class is looked up by name and built around the window. If the
			// class is missing or its construction fails, the empty catch block ignores it.
			ivjCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class targetParam[] = new Class[1];
        targetParam[0] = java.awt.Window.class;
			java.lang.reflect.Constructor ivjConstructor = ivjCloserClass.getConstructor(targetParam);
			Object actualParam[] = new Object[1];
         actualParam[0] = aSchermo1;
			ivjConstructor.newInstance(actualParam);
		} catch (Throwable ivjExc) {}
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}
/**
 * The PIN-text flag is set to 0 before each show, so each preparation starts with the same flag
 * value.
 */
private void preparaFile() {
	getDAutenticaFileNew1().setFlagTestoPin(0);
	getDAutenticaFileNew1().show();
}
/**
 * When run on a thread after initialize, it waits 4 seconds, resizes to the screen minus 10
 * pixels, shows the window again (which re-runs the show() override) and re-enables the main
 * controls.
 */
public void run(){
	if (seq==1) {
		try{Thread.sleep(4000);}catch(InterruptedException e){}
		Dimension sizeScreen = Toolkit.getDefaultToolkit().getScreenSize();
		setSize((sizeScreen.width),(sizeScreen.height-10));
		setVisible(true);
		this.abilitaSchermo1(true);
		
	}
}
/**
 * Runs on each show or setVisible(true). It rescans the modules, fills the instruction labels,
 * removes the viewer files, shows the frame, runs CheckTree, and finally opens the news dialog.
 */
public void show() {

	// The scan runs first, so the Controlla button is in its correct state before the frame
	// appears.
	getPath();
	CostantiGlobali.getSistemaOp();
	System.out.println("\n");
	getLabel2111().
	setText("    Premi il pulsante \"Controlla file\" per selezionare il documento su cui effettuare il controllo formale (il pulsante \u00e8 attivo solo se \u00e8 stato installato almeno un pacchetto di controllo).");
	getLabel2112().
	setText("    Premi il pulsante \"Prepara file\" per selezionare il documento e sottoscriverlo elettronicamente; poi premi il pulsante \"Vai al sito web\" per connetterti al sito dei servizi telematici dal ");
	getLabel21().
	setText("    quale si effettua l'invio del documento usando l'apposita funzione del men\u00f9 \"Servizi per \" => \"Inviare\". Puoi effettuare l'invio del documento che hai predisposto con \"Prepara file\" anche in un secondo");
	getLabel211().
	setText("     momento, direttamente dal sito web. I file da \"preparare\" per la trasmissione, contenenti le dichiarazioni ed i versamenti predisposti con i prodotti dell'Agenzia delle Entrate, sono");
	getLabel2113().
	setText("    registrati rispettivamente nelle cartelle \"...\\UnicoOnLine\\arc\" (dichiarazioni) e \"...\\UnicoOnLine\\F24\" (versamenti).");
	Dimension  schermo800x600 = new Dimension(800,600);
	Dimension  schermo640x480 = new Dimension(640,480);
	Dimension sizeScreen = Toolkit.getDefaultToolkit().getScreenSize();
	// Only an exact 800x600 or 640x480 screen gets the short text in a 9-point font; any other
	// size, even a smaller one, keeps the long text.
	if(sizeScreen.equals(schermo800x600)||sizeScreen.equals(schermo640x480)){
		// These direct field accesses work because the getLabel calls above have already created
		// all five labels.
		ivjLabel2111.setFont(new Font("", Font.PLAIN, 9));
		ivjLabel2112.setFont(new Font("", Font.PLAIN, 9));
		ivjLabel21.setFont(new Font("", Font.PLAIN, 9));
		ivjLabel211.setFont(new Font("", Font.PLAIN, 9));
		ivjLabel2113.setFont(new Font("", Font.PLAIN, 9));		
		getLabel2111().setText
					("    Premi il pulsante \"Prepara file\" per selezionare il documento e sottoscriverlo elettronicamente; poi premi il pulsante \"Vai al sito web\"");
		getLabel2112().setText
					("    per connetterti al sito dei servizi telematici dal quale si effettua l'invio del documento usando l'apposita funzione del men\u00f9 Strumenti.");	
		getLabel21().setText
					("    Puoi effettuare l'invio del documento che hai predisposto con \"Prepara file\" anche in un secondo momento, direttamente dal sito web.");
		getLabel211().setText
					("    I file da \"preparare\" per la trasmissione, contenenti le dichiarazioni ed i versamenti predisposti con i prodotti dell'Agenzia delle Entrate,");
		getLabel2113().setText
					("    sono registrati rispettivamente nelle cartelle \"...\\UnicoOnLine\\arc\" (dichiarazioni) e \"...\\UnicoOnLine\\F24\" (versamenti).");
													
	}	

	// Empties the visualizzatore folder file by file, printing each result, and then tries to
	// remove the folder. Deleting a folder succeeds only once it is empty.
	File cartella=new File(CurrentDirectory.getRoot()+"prog"+File.separator+"talvalix"+File.separator+"V9TJU001"+File.separator+"visualizzatore");
	if (cartella.exists()) {
		String[] arrayDeleteFiles = cartella.list();
		for (int i = 0; i < arrayDeleteFiles.length; i++) {
			System.out.println("File visualizzatore "+ i +":" + arrayDeleteFiles[i]);
			File filedelete = new File(CurrentDirectory.getRoot()+"prog"+File.separator+"talvalix"+File.separator+"V9TJU001"+File.separator+"visualizzatore"+File.separator+arrayDeleteFiles[i]);
			if (filedelete.delete())
			System.out.println("File "+ filedelete +" cancellato");
			else System.out.println("File "+ filedelete +" non cancellato");
		}
		if (cartella.delete())
		System.out.println("Cartella "+ cartella +" cancellata");
		else System.out.println("Cartella "+ cartella +" non cancellata");
	}

	// From the main folder only V9T9VIS.class is deleted; all other files there are left in place.
	cartella=new File(CurrentDirectory.getRoot()+"prog"+File.separator+"talvalix"+File.separator+"V9TJU001"+File.separator+"main");
	if (cartella.exists()) {
		String[] arrayDeleteFiles = cartella.list();
		for (int i = 0; i < arrayDeleteFiles.length; i++) {
			File filedelete = new File(CurrentDirectory.getRoot()+"prog"+File.separator+"talvalix"+File.separator+"V9TJU001"+File.separator+"main"+File.separator+arrayDeleteFiles[i]);
			if (arrayDeleteFiles[i].equals("V9T9VIS.class")) {
				if (filedelete.delete())
				System.out.println("File "+ filedelete +" cancellato");
				else System.out.println("File "+ filedelete +" non cancellato");
			}
		}
	}
	// The main folder and then V9TJU001 are removed only when empty. Checking them child first
	// means that removing main can leave V9TJU001 empty in time for the next check.
	cartella=new File(CurrentDirectory.getRoot()+"prog"+File.separator+"talvalix"+File.separator+"V9TJU001"+File.separator+"main");
	if (cartella.exists()) {
		if ((cartella.list()).equals(null) || (cartella.list()).length==0)
		cartella.delete();
	}
	cartella=new File(CurrentDirectory.getRoot()+"prog"+File.separator+"talvalix"+File.separator+"V9TJU001");
	if (cartella.exists()) {
		if ((cartella.list()).equals(null) || (cartella.list()).length==0)
		cartella.delete();
	}
	// CercaUtilita is constructed only for its side effects, and only when the talvalix folder
	// exists.
	cartella=new File(CurrentDirectory.getRoot()+"prog"+File.separator+"talvalix");
	if (cartella.exists()) {
		new CercaUtilita();
	}
// The frame is made visible before CheckTree runs and before the news dialog opens, so both can
// use the visible window as their parent.
super.show();
		CheckTree ct = new CheckTree(this);
		ct.exec();
	// The news dialog is pointed at the "losap" name and shown on each pass through show().
	getDNovita1().setNomeFile("losap");
	getDNovita1().show();
};
/**
 * Opens the document viewer only when its help page visdoc.html exists under root/prog/help/vis;
 * otherwise it shows a dialog saying the viewer application must be installed.
 */
private void visualizzaFile() {
	try{
		String percorso=CurrentDirectory.getRoot()+"prog"+FS+"help"+FS+"vis"+FS+"visdoc.html";
		if (new File(percorso).exists()) {
			VisDocumenti visualizzatore=new VisDocumenti(this);
			visualizzatore.setHelp(percorso);
			visualizzatore.setApplicazione("FI");
			new VersioneApplicazione();
			// Creating VersioneApplicazione comes before the static getNumVersione call, and its
			// value is passed to the viewer together with the application code "FI".
			visualizzatore.setVersioneApplicazione(VersioneApplicazione.getNumVersione());
			visualizzatore.setModal(true);
			visualizzatore.show();
			// The local variable is cleared after show returns, so this method keeps no reference
			// to the viewer.
			visualizzatore=null;
		}else {
			getDErrore51();
			ivjDErrore51.cancellaRighe();
			ivjDErrore51.setRiga1("La funzione non e' attiva.");
			ivjDErrore51.setRiga2("E' necessario installare l'applicazione");
			ivjDErrore51.setRiga3("\"Visualizzatore documenti\"");
			ivjDErrore51.setRiga4("che consente la visualizzazione dei file.");
			ivjDErrore51.setModal(true);
			centra(ivjDErrore51,120,30);
			ivjDErrore51.show();
		}

	}catch(Throwable e){ e.printStackTrace();
		// Any Throwable while opening the viewer, including failure to load its classes, gets the
		// same not-installed message as a missing help page, after the stack trace is printed.
		getDErrore51();
		ivjDErrore51.cancellaRighe();
		ivjDErrore51.setRiga1("La funzione non e' attiva.");
		ivjDErrore51.setRiga2("E' necessario installare l'applicazione");
		ivjDErrore51.setRiga3("\"Visualizzatore documenti\"");
		ivjDErrore51.setRiga4("che consente la visualizzazione dei file.");
		ivjDErrore51.setModal(true);
		centra(ivjDErrore51,120,30);
		ivjDErrore51.show();
	}
};
/**
 * The remaining window events need no action; they are empty because WindowListener requires all
 * seven methods.
 */
public void windowActivated(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
/**
 * Closing the window mirrors the Esci button: deleteFileTempUff runs first, then connEtoC16 calls
 * dispose, which exits the JVM.
 */
public void windowClosing(WindowEvent e) {
	if (e.getSource() == this) 
		connEtoM8(e);
	if (e.getSource() == this) 
		connEtoC16(e);
}
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowOpened(WindowEvent e) {}
}
