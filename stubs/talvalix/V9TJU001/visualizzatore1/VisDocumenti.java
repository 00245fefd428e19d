/*
 * Stand-in for talvalix.V9TJU001.visualizzatore1.VisDocumenti, the document viewer ("Visualizzatore
 * documenti") installed separately from the program, which can't be had. It only lets the user
 * pick a file and shows its text; installed with prog/help/vis/visdoc.html, the page Schermo1 looks
 * for before opening it.
 */
package talvalix.V9TJU001.visualizzatore1;

import java.io.File;
import java.nio.file.Files;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.Help;

public class VisDocumenti extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	private java.awt.Button ivjBChiudi = null;
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBSfoglia = null;
	private java.awt.FileDialog ivjFileDialog1 = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.TextArea ivjTextArea1 = null;
	private String fieldHelp = "";
	private String applicazione = "";
	private String versioneApplicazione = "";

public VisDocumenti(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	try {
		if (e.getSource() == getBSfoglia())
			scegliFile();
		if (e.getSource() == getBHelp())
			Help.visualizza(fieldHelp);
		if (e.getSource() == getBChiudi())
			dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private java.awt.Button getBChiudi() {
	if (ivjBChiudi == null) {
		ivjBChiudi = new java.awt.Button("Chiudi");
		ivjBChiudi.setName("BChiudi");
	}
	return ivjBChiudi;
}
private java.awt.Button getBHelp() {
	if (ivjBHelp == null) {
		ivjBHelp = new java.awt.Button("?");
		ivjBHelp.setName("BHelp");
	}
	return ivjBHelp;
}
private java.awt.Button getBSfoglia() {
	if (ivjBSfoglia == null) {
		ivjBSfoglia = new java.awt.Button("Sfoglia...");
		ivjBSfoglia.setName("BSfoglia");
	}
	return ivjBSfoglia;
}
private java.awt.FileDialog getFileDialog1() {
	if (ivjFileDialog1 == null) {
		ivjFileDialog1 = new java.awt.FileDialog((java.awt.Frame)getParent(), "Visualizzatore documenti - Scegli il file");
		ivjFileDialog1.setName("FileDialog1");
		ivjFileDialog1.setDirectory(CurrentDirectory.getRoot());
	}
	return ivjFileDialog1;
}
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		ivjPanel1 = new java.awt.Panel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
		ivjPanel1.setName("Panel1");
		ivjPanel1.add(getBSfoglia());
		ivjPanel1.add(getBHelp());
		ivjPanel1.add(getBChiudi());
	}
	return ivjPanel1;
}
private java.awt.TextArea getTextArea1() {
	if (ivjTextArea1 == null) {
		ivjTextArea1 = new java.awt.TextArea();
		ivjTextArea1.setName("TextArea1");
		ivjTextArea1.setEditable(false);
		ivjTextArea1.setFont(new java.awt.Font("monospaced", java.awt.Font.PLAIN, 12));
	}
	return ivjTextArea1;
}
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	setName("VisDocumenti");
	setTitle("Visualizzatore documenti");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(640, 480);
	add(getTextArea1(), "Center");
	add(getPanel1(), "South");
	getBSfoglia().addActionListener(this);
	getBHelp().addActionListener(this);
	getBChiudi().addActionListener(this);
	addWindowListener(this);
}
/**
 * Shows the text of the file (read with the platform charset); an unreadable file gives a message.
 */
private void mostraFile(String nomeFile) {
	try {
		getTextArea1().setText(new String(Files.readAllBytes(new File(nomeFile).toPath())));
		getTextArea1().setCaretPosition(0);
		setTitle("Visualizzatore documenti - " + new File(nomeFile).getName());
	} catch (java.io.IOException e) {
		getTextArea1().setText("Il file " + nomeFile + " non puo' essere letto.");
	}
}
private void scegliFile() {
	getFileDialog1().setModal(true);
	getFileDialog1().show();
	if (getFileDialog1().getFile() != null)
		mostraFile(getFileDialog1().getDirectory() + getFileDialog1().getFile());
}
public void setApplicazione(String applicazione) {
	this.applicazione = applicazione;
}
public void setHelp(String help) {
	fieldHelp = help;
}
public void setVersioneApplicazione(String versione) {
	versioneApplicazione = versione;
}
public void show() {
	getTextArea1().setText("\n Applicazione " + applicazione + " versione " + versioneApplicazione
		+ "\n\n Premi \"Sfoglia...\" per scegliere il file da visualizzare.");
	setLocationRelativeTo(getParent());
	super.show();
}
public void windowActivated(java.awt.event.WindowEvent e) {}
public void windowClosed(java.awt.event.WindowEvent e) {}
public void windowClosing(java.awt.event.WindowEvent e) {
	dispose();
}
public void windowDeactivated(java.awt.event.WindowEvent e) {}
public void windowDeiconified(java.awt.event.WindowEvent e) {}
public void windowIconified(java.awt.event.WindowEvent e) {}
public void windowOpened(java.awt.event.WindowEvent e) {}
}
