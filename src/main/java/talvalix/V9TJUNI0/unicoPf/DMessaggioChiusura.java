/*
 * Shows a fixed one-line notice with an OK button, built once in initialize from lazily created
 * components. OK and the window's close box both dispose the dialog. The close box goes through an
 * anonymous WindowAdapter rather than through a WindowListener on the class itself. Any failure
 * while building is printed to standard output.
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Messaggio di chiusura dell'applicazione: avvisa che il programma sta per essere chiuso; "OK"
 * chiude il messaggio.
 */
public class DMessaggioChiusura extends java.awt.Dialog implements java.awt.event.ActionListener {
	private java.awt.Button ivjBOk = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Panel ivjPanel1 = null;

public DMessaggioChiusura(java.awt.Frame owner) {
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
			ivjLabel1.setAlignment(java.awt.Label.CENTER);
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel1.setText("Chiusura dell'applicazione in corso.");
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
			ivjPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			// This call does not recurse, because the field was assigned above and the getter
			// returns it.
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
private void initialize() {
	try {
		setName("DMessaggioChiusura");
		setTitle("Applicazione");
		setLayout(new java.awt.BorderLayout());
		setBackground(java.awt.Color.lightGray);
		setSize(420, 130);
		add(getLabel1(), "Center");
		add(getPanel1(), "South");
		getBOk().addActionListener(this);
		// A java.awt.Dialog does nothing on its close box by default, so this adapter is what lets
		// the user close the window that way.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				dispose();
			}
		});
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
}
