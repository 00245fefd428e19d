/*
 * Shows a modal, read-only message with an icon on the left and a single OK button. The caller
 * fills the text with setTesto, can pick error or warning with setTipoErrore, and then shows the
 * dialog. Each getter builds its component on first use, and initialize lays them out and wires
 * them. Both OK and the window's close box end in conn0, which disposes the dialog.
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Finestra modale con un messaggio di piu' righe (separate da "\n") e il pulsante "OK".
 * setTipoErrore sceglie tra errore (0) e avvertimento (1): cambia il titolo e l'icona; i
 * chiamanti che vogliono un altro titolo lo impostano dopo.
 */
public class DErroreTesto extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	public static String FS = java.io.File.separator;
	private java.awt.Button ivjBOk = null;
	private Img ivjImg1 = null;
	private java.awt.Panel ivjPanelPulsanti = null;
	private java.awt.TextArea ivjTesto = null;

public DErroreTesto(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBOk())
		conn0(e);
}
/**
 * Both the OK button and the close box lead here. Disposing the modal dialog lets the caller's
 * show() return.
 */
private void conn0(java.util.EventObject e) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private java.awt.Button getBOk() {
	if (ivjBOk == null) {
		try {
			ivjBOk = new java.awt.Button();
			ivjBOk.setName("BOk");
			ivjBOk.setLabel("   OK   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBOk;
}
/**
 * The icon is built for the error case, so a dialog that never calls setTipoErrore shows the error
 * icon next to the "Errore" title set in initialize.
 */
private Img getImg1() {
	if (ivjImg1 == null) {
		try {
			ivjImg1 = new Img();
			ivjImg1.setName("Img1");
			ivjImg1.setNome("img" + FS + "att2.gif");
			ivjImg1.setAltezza(50);
			ivjImg1.setLarghezza(50);
			ivjImg1.setMargine1(10);
			ivjImg1.setMargine2(10);
			ivjImg1.setBackground(java.awt.Color.lightGray);
			ivjImg1.setLayout(null);
			ivjImg1.inizializza();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImg1;
}
private java.awt.Panel getPanelPulsanti() {
	if (ivjPanelPulsanti == null) {
		try {
			ivjPanelPulsanti = new java.awt.Panel();
			ivjPanelPulsanti.setName("PanelPulsanti");
			ivjPanelPulsanti.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			ivjPanelPulsanti.setBackground(java.awt.Color.lightGray);
			// This call does not recurse, because the field was already assigned above and the
			// getter returns it.
			getPanelPulsanti().add(getBOk(), getBOk().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelPulsanti;
}
private java.awt.TextArea getTesto() {
	if (ivjTesto == null) {
		try {
			ivjTesto = new java.awt.TextArea("", 0, 0, java.awt.TextArea.SCROLLBARS_VERTICAL_ONLY);
			ivjTesto.setName("Testo");
			ivjTesto.setEditable(false);
			// The text area cannot take the focus, so on activation the focus stays on OK rather
			// than moving into the text.
			ivjTesto.setFocusable(false);
			ivjTesto.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjTesto.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTesto;
}
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initConnections() {
	this.addWindowListener(this);
	getBOk().addActionListener(this);
}
private void initialize() {
	setName("DErroreTesto");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(460, 240);
	setTitle("Errore");
	// Modal, so show() blocks the caller until conn0 disposes the dialog.
	setModal(true);
	add(getImg1(), "West");
	add(getTesto(), "Center");
	add(getPanelPulsanti(), "South");
	initConnections();
}
public void setTesto(String testo) {
	getTesto().setText(testo);
	// Moves the view back to the first character, so a long message is shown from the top.
	getTesto().setCaretPosition(0);
}
/**
 * 0 errore, 1 avvertimento.
 */
public void setTipoErrore(int tipo) {
	// Any value other than 1, not only 0, selects the error title and icon.
	if (tipo == 1) {
		setTitle("Attenzione");
		getImg1().setNome("img" + FS + "info.gif");
	} else {
		setTitle("Errore");
		getImg1().setNome("img" + FS + "att2.gif");
	}
	// Runs inizializza again after the image name changes, in the same order getImg1 uses when it
	// first builds the icon.
	getImg1().inizializza();
}
/**
 * Each activation gives the keyboard focus to OK.
 */
public void windowActivated(java.awt.event.WindowEvent e) {
	if (e.getSource() == this)
		getBOk().requestFocus();
}
public void windowClosed(java.awt.event.WindowEvent e) {
}
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this)
		conn0(e);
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
