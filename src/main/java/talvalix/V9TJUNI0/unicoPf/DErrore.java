/*
 * Modal error box that other dialogs keep and reuse. A caller empties it with cancellaRighe, sets
 * some of the four rows, and calls show(), which blocks until the window is disposed. Both OK and
 * the title-bar close reach conn0, which disposes the window. Row text survives from one opening
 * to the next, and only cancellaRighe empties it.
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Finestra modale di errore: quattro righe di testo centrate e il pulsante "OK", che la chiude.
 * I chiamanti svuotano le righe con cancellaRighe, ne impostano alcune e chiamano show().
 */
public class DErrore extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	private java.awt.Button ivjBOk = null;
	private java.awt.Label ivjLRiga1 = null;
	private java.awt.Label ivjLRiga2 = null;
	private java.awt.Label ivjLRiga3 = null;
	private java.awt.Label ivjLRiga4 = null;
	private java.awt.Panel ivjPanelRighe = null;
	private java.awt.Panel ivjPanelPulsanti = null;

public DErrore(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Only OK is registered with this listener, but the source is still checked against it.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBOk())
		conn0(e);
}
/**
 * Svuota le quattro righe, perche' la stessa finestra viene riusata per messaggi diversi.
 */
public void cancellaRighe() {
	getLRiga1().setText("");
	getLRiga2().setText("");
	getLRiga3().setText("");
	getLRiga4().setText("");
}
/**
 * dispose() is what ends the caller's blocked show(). Taking EventObject lets windowClosing use
 * the same path.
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
 * All four rows share centred, plain, 14-point dialog text on the grey background.
 */
private java.awt.Label creaRiga(String nome) {
	java.awt.Label riga = new java.awt.Label();
	riga.setName(nome);
	riga.setAlignment(java.awt.Label.CENTER);
	riga.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
	riga.setText("");
	riga.setBackground(java.awt.Color.lightGray);
	return riga;
}
private java.awt.Label getLRiga1() {
	if (ivjLRiga1 == null) {
		try {
			ivjLRiga1 = creaRiga("LRiga1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLRiga1;
}
private java.awt.Label getLRiga2() {
	if (ivjLRiga2 == null) {
		try {
			ivjLRiga2 = creaRiga("LRiga2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLRiga2;
}
private java.awt.Label getLRiga3() {
	if (ivjLRiga3 == null) {
		try {
			ivjLRiga3 = creaRiga("LRiga3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLRiga3;
}
private java.awt.Label getLRiga4() {
	if (ivjLRiga4 == null) {
		try {
			ivjLRiga4 = creaRiga("LRiga4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLRiga4;
}
private java.awt.Panel getPanelPulsanti() {
	if (ivjPanelPulsanti == null) {
		try {
			ivjPanelPulsanti = new java.awt.Panel();
			ivjPanelPulsanti.setName("PanelPulsanti");
			ivjPanelPulsanti.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			ivjPanelPulsanti.setBackground(java.awt.Color.lightGray);
			// The self-call returns the field assigned above instead of recursing.
			getPanelPulsanti().add(getBOk(), getBOk().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelPulsanti;
}
private java.awt.Panel getPanelRighe() {
	if (ivjPanelRighe == null) {
		try {
			ivjPanelRighe = new java.awt.Panel();
			ivjPanelRighe.setName("PanelRighe");
			// The rows fill top to bottom in the order they are added, LRiga1 first.
			ivjPanelRighe.setLayout(new java.awt.GridLayout(4, 1));
			ivjPanelRighe.setBackground(java.awt.Color.lightGray);
			getPanelRighe().add(getLRiga1(), getLRiga1().getName());
			getPanelRighe().add(getLRiga2(), getLRiga2().getName());
			getPanelRighe().add(getLRiga3(), getLRiga3().getName());
			getPanelRighe().add(getLRiga4(), getLRiga4().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelRighe;
}
/**
 * Le eccezioni dei builder non interrompono la costruzione della finestra: vengono solo stampate.
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initConnections() {
	this.addWindowListener(this);
	// Wiring happens after getBOk has created the button; only OK and window events are handled.
	getBOk().addActionListener(this);
}
private void initialize() {
	setName("DErrore");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	// The size is fixed and the window is not resizable, so callers centre it from 440x159, and an
	// AWT Label does not wrap long text.
	setSize(440, 159);
	setTitle("Errore");
	setModal(true);
	setResizable(false);
	add(getPanelRighe(), "Center");
	add(getPanelPulsanti(), "South");
	initConnections();
}
/**
 * Each setter changes one row only; the other rows keep whatever they held before.
 */
public void setRiga1(String testo) {
	getLRiga1().setText(testo);
}
public void setRiga2(String testo) {
	getLRiga2().setText(testo);
}
public void setRiga3(String testo) {
	getLRiga3().setText(testo);
}
public void setRiga4(String testo) {
	getLRiga4().setText(testo);
}
public void windowActivated(java.awt.event.WindowEvent e) {
	// Focus goes to OK on each activation of this window.
	if (e.getSource() == this)
		getBOk().requestFocus();
}
public void windowClosed(java.awt.event.WindowEvent e) {
}
public void windowClosing(java.awt.event.WindowEvent e) {
	// AWT leaves a window open on a close request unless told otherwise, so the close box disposes
	// through conn0 just like OK.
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
