/*
 * Lists the utilities held by CercaUtilita, one per row, under a bold heading with an OK button
 * below. show rebuilds the rows from CercaUtilita.getElenco on each opening. OK or the close box
 * disposes the dialog.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.util.Vector;

/**
 * Utilita' installate a parte (per esempio il visualizzatore documenti): l'elenco e' quello
 * trovato da CercaUtilita all'avvio.
 */
public class DVersioneUtilita extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * Widgets are built on the first call to their get method and then reused; build errors are
	 * only printed.
	 */
	private java.awt.Button ivjBOk = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.List ivjList1 = null;
	private java.awt.Panel ivjPanel1 = null;

public DVersioneUtilita(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBOk())
		dispose();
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
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 14));
			ivjLabel1.setText("  Utilita' installate");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.List getList1() {
	if (ivjList1 == null) {
		try {
			ivjList1 = new java.awt.List();
			ivjList1.setName("List1");
			ivjList1.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList1;
}
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			// ivjPanel1 is already assigned here, so this call returns it instead of recursing.
			getPanel1().add(getBOk(), getBOk().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * No centring step runs here, so the 420 by 200 dialog opens where the window system places it.
 */
private void initialize() {
	try {
		setName("DVersioneUtilita");
		setTitle("Versione - Utilita'");
		setLayout(new java.awt.BorderLayout());
		setBackground(java.awt.Color.lightGray);
		setSize(420, 200);
		add(getLabel1(), "North");
		add(getList1(), "Center");
		add(getPanel1(), "South");
		getBOk().addActionListener(this);
		addWindowListener(this);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void show() {
	// Each entry is shown as its string form after a leading space; the list is cleared first so
	// that reopening does not repeat rows.
	Vector elenco = CercaUtilita.getElenco();
	getList1().removeAll();
	for (int i = 0; i < elenco.size(); i++)
		getList1().add(" " + elenco.elementAt(i));
	// With an empty list a single placeholder row is shown instead.
	if (elenco.size() == 0)
		getList1().add(" Nessuna utilita' installata");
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
