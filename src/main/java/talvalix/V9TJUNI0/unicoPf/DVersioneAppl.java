/*
 * Shows the application version and date in a two-row centred panel above an OK button. The first
 * label is fixed, while show rebuilds the second from VersioneApplicazione on every opening. OK
 * and the close box both dispose the dialog.
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Versione dell'applicazione (Aiuto > Versione > Applicazione): versione e data lette da
 * VersioneApplicazione.getVersioneData() (2 caratteri di prefisso, 3 numeri di 2 cifre, ggmmaaaa),
 * mostrate come in Storico ("versione 1.0.0 del 01/06/2024").
 */
public class DVersioneAppl extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * Widgets are built on the first call to their get method and then reused.
	 */
	private java.awt.Button ivjBOk = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.Panel ivjPanel2 = null;

public DVersioneAppl(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBOk())
		dispose();
}
/**
 * Cuts the height by the fraction CostantiGlobali.riduzione, truncated to int, then centres the
 * dialog on screen plus deltaX and deltaY; it reads the current size, so it runs after setSize.
 */
private void centra(java.awt.Component F, int deltaX, int deltaY) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	frameSize.height = (int)(frameSize.height * (1 - CostantiGlobali.riduzione));
	F.setSize(frameSize.width, frameSize.height);
	F.setLocation((screenSize.width - frameSize.width) / 2 + deltaX, (screenSize.height - frameSize.height) / 2 + deltaY);
}
private java.awt.Button getBOk() {
	if (ivjBOk == null) {
		try {
			ivjBOk = new java.awt.Button();
			ivjBOk.setName("BOk");
			ivjBOk.setLabel("  OK  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBOk;
}
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setAlignment(java.awt.Label.CENTER);
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
			ivjLabel1.setText("Applicazione");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setAlignment(java.awt.Label.CENTER);
			ivjLabel2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			// Starts empty; show fills it just before the dialog appears.
			ivjLabel2.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			// Two rows and one column: the title label above, the version label below.
			ivjPanel1.setLayout(new java.awt.GridLayout(2, 1));
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			// ivjPanel1 is already assigned here, so getPanel1() returns it rather than recursing.
			getPanel1().add(getLabel1(), getLabel1().getName());
			getPanel1().add(getLabel2(), getLabel2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			ivjPanel2.setBackground(java.awt.Color.lightGray);
			getPanel2().add(getBOk(), getBOk().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	try {
		setName("DVersioneAppl");
		setTitle("Versione - Applicazione");
		setLayout(new java.awt.BorderLayout());
		setBackground(java.awt.Color.lightGray);
		setSize(380, 160);
		add(getPanel1(), "Center");
		add(getPanel2(), "South");
		getBOk().addActionListener(this);
		addWindowListener(this);
		centra(this, 0, 0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void show() {
	String v = new VersioneApplicazione().getVersioneData();
	// Integer.parseInt drops leading zeros, so the digits 010203 at positions 2 to 8 print as
	// 1.2.3. Day, month and year at positions 8 to 16 are copied as they are, with slashes between
	// them. A string shorter than 16 characters, or with non-digits in the version positions,
	// throws here before super.show, so the dialog does not open.
	getLabel2().setText("Versione " + Integer.parseInt(v.substring(2, 4)) + "." + Integer.parseInt(v.substring(4, 6)) + "."
		+ Integer.parseInt(v.substring(6, 8)) + " del " + v.substring(8, 10) + "/" + v.substring(10, 12) + "/" + v.substring(12, 16));
	super.show();
}
public void windowActivated(java.awt.event.WindowEvent e) {}
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Only close events from this dialog dispose it.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this)
		dispose();
}
public void windowDeactivated(java.awt.event.WindowEvent e) {}
public void windowDeiconified(java.awt.event.WindowEvent e) {}
public void windowIconified(java.awt.event.WindowEvent e) {}
public void windowOpened(java.awt.event.WindowEvent e) {}
}
