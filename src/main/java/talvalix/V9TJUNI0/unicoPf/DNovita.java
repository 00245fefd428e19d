/*
 * Shows text read from a file at the moment show() is called, with a fixed notice instead when the
 * file is missing or cannot be read. setNomeFile must come before show, because show reads the
 * file through leggiTesto every time; initialize only builds the layout and centres the window.
 * Novita' opens the help page through Help.visualizza without closing the dialog, while Chiudi and
 * the close box dispose it.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Avviso delle novita' mostrato a ogni avvio (non modale). Il testo e' quello del file indicato
 * con setNomeFile (relativo alla cartella di lavoro, prog); se il file non c'e' si mostra un breve
 * avviso che rimanda alla pagina "Novita'", aperta dal pulsante omonimo.
 */
public class DNovita extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	public static String FS = File.separator;
	private java.awt.Button ivjBChiudi = null;
	private java.awt.Button ivjBNovita = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.TextArea ivjTextArea1 = null;
	private String nomeFile = "";

public DNovita(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	try {
		// The result of Help.visualizza is not checked here, so no message follows if the page
		// does not open.
		if (e.getSource() == getBNovita())
			Help.visualizza(System.getProperty("user.dir") + FS + "help" + FS + "novita.html");
		if (e.getSource() == getBChiudi())
			dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Reduces the height by CostantiGlobali.riduzione before centring. initialize calls it once after
 * setSize, so the window opens at the reduced height.
 */
private void centra(java.awt.Component F, int deltaX, int deltaY) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	frameSize.height = (int)(frameSize.height * (1 - CostantiGlobali.riduzione));
	F.setSize(frameSize.width, frameSize.height);
	F.setLocation((screenSize.width - frameSize.width) / 2 + deltaX, (screenSize.height - frameSize.height) / 2 + deltaY);
}
private java.awt.Button getBChiudi() {
	if (ivjBChiudi == null) {
		try {
			ivjBChiudi = new java.awt.Button();
			ivjBChiudi.setName("BChiudi");
			ivjBChiudi.setLabel("Chiudi");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBChiudi;
}
private java.awt.Button getBNovita() {
	if (ivjBNovita == null) {
		try {
			ivjBNovita = new java.awt.Button();
			ivjBNovita.setName("BNovita");
			ivjBNovita.setLabel("Novita'");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBNovita;
}
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
			ivjLabel1.setText("  Novita' dell'applicazione");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			getPanel1().add(getBNovita(), getBNovita().getName());
			getPanel1().add(getBChiudi(), getBChiudi().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private java.awt.TextArea getTextArea1() {
	if (ivjTextArea1 == null) {
		try {
			// 8 rows by 60 columns is only the preferred size; the Center area of BorderLayout
			// stretches the area to fill the dialog.
			ivjTextArea1 = new java.awt.TextArea("", 8, 60, java.awt.TextArea.SCROLLBARS_VERTICAL_ONLY);
			ivjTextArea1.setName("TextArea1");
			ivjTextArea1.setEditable(false);
			ivjTextArea1.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextArea1;
}
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	try {
		setName("DNovita");
		setTitle("Applicazione - Novita'");
		setLayout(new java.awt.BorderLayout());
		setBackground(java.awt.Color.lightGray);
		setSize(520, 260);
		add(getLabel1(), "North");
		add(getTextArea1(), "Center");
		add(getPanel1(), "South");
		getBNovita().addActionListener(this);
		getBChiudi().addActionListener(this);
		addWindowListener(this);
		centra(this, 0, 0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Testo dell'avviso: il contenuto del file nomeFile, oppure l'avviso breve.
 */
private String leggiTesto() {
	StringBuffer testo = new StringBuffer();
	File f = new File(nomeFile);
	// isFile is false for a missing path or a directory, and either case falls through to the
	// fixed notice.
	if (f.isFile()) {
		try {
			// FileReader uses the platform default charset, and a relative name is resolved
			// against the working directory.
			BufferedReader in = new BufferedReader(new FileReader(f));
			String riga;
			while ((riga = in.readLine()) != null)
				testo.append(riga).append("\n");
			in.close();
			return testo.toString();
		} catch (java.io.IOException e) {
			handleException(e);
		}
	}
	return "\n Le novita' di questa versione dell'applicazione sono descritte nella pagina"
		+ "\n \"Novita'\" della guida (menu' Aiuto > Novita').\n"
		+ "\n Premi \"Novita'\" per consultarla ora, \"Chiudi\" per iniziare a lavorare.";
}
public void setNomeFile(String nomeFile) {
	this.nomeFile = nomeFile;
}
public void show() {
	// The text is reloaded on every show, so a reused dialog reflects the file's current content.
	getTextArea1().setText(leggiTesto());
	super.show();
}
public void windowActivated(java.awt.event.WindowEvent e) {}
public void windowClosed(java.awt.event.WindowEvent e) {}
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this)
		dispose();
}
public void windowDeactivated(java.awt.event.WindowEvent e) {}
public void windowDeiconified(java.awt.event.WindowEvent e) {}
public void windowIconified(java.awt.event.WindowEvent e) {}
public void windowOpened(java.awt.event.WindowEvent e) {}
}
