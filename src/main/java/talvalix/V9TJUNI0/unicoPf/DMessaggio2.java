package talvalix.V9TJUNI0.unicoPf;

/**
 * Messaggio di una riga con il pulsante "OK", che lo chiude. Nel programma compare solo come tipo
 * di un campo di DAutenticaFileNew, che non lo crea mai.
 */
public class DMessaggio2 extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	private java.awt.Button ivjBOk = null;
	private java.awt.Label ivjLMessaggio = null;
	private java.awt.Panel ivjPanel1 = null;

public DMessaggio2(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBOk())
		conn0(e);
}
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
private java.awt.Label getLMessaggio() {
	if (ivjLMessaggio == null) {
		try {
			ivjLMessaggio = new java.awt.Label();
			ivjLMessaggio.setName("LMessaggio");
			ivjLMessaggio.setAlignment(java.awt.Label.CENTER);
			ivjLMessaggio.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLMessaggio.setText("");
			ivjLMessaggio.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLMessaggio;
}
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			getPanel1().add(getBOk(), getBOk().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initConnections() {
	this.addWindowListener(this);
	getBOk().addActionListener(this);
}
private void initialize() {
	setName("DMessaggio2");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(400, 120);
	setTitle("Messaggio");
	setModal(true);
	add(getLMessaggio(), "Center");
	add(getPanel1(), "South");
	initConnections();
}
public void setMessaggio(String testo) {
	getLMessaggio().setText(testo);
}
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
