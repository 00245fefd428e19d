/*
 * Shows a list of installed control modules, one row each with name, version and date. Each call
 * to show clears the list and rebuilds it through elencoModuli. elencoModuli takes candidate
 * classes from CercaClasse, calls their descrizione through one LocalClassLoader and cuts the
 * fields out by column. Classes that fail, or that return too short a text, drop out without any
 * message. The widgets are made lazily by the get methods and wired in initialize; the OK button
 * or the close box disposes the dialog.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.util.Vector;

/**
 * Versioni dei moduli di controllo installati (Aiuto > Versione > Moduli di controllo). I moduli
 * si cercano come in Schermo1.getPath(): classi delle cartelle "main" sotto prog con un metodo
 * descrizione() che restituisce almeno 52 caratteri; nome, versione e data si leggono dalla
 * descrizione come in FControlla (nome nei primi 35 caratteri, poi versione fino allo spazio e
 * data di 10 caratteri).
 */
public class DVersione extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * Each widget field is filled on the first call to its get method and reused afterwards;
	 * errors while building it are only printed.
	 */
	private java.awt.Button ivjBOk = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.List ivjList1 = null;
	private java.awt.Panel ivjPanel1 = null;

public DVersione(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBOk())
		dispose();
}
/**
 * Cuts the height by the fraction CostantiGlobali.riduzione, truncated to int, then centres the
 * component on screen shifted by deltaX and deltaY; with riduzione 0.25 the 260-pixel height
 * becomes 195. It reads the current size, so it must run after setSize.
 */
private void centra(java.awt.Component F, int deltaX, int deltaY) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	frameSize.height = (int)(frameSize.height * (1 - CostantiGlobali.riduzione));
	F.setSize(frameSize.width, frameSize.height);
	F.setLocation((screenSize.width - frameSize.width) / 2 + deltaX, (screenSize.height - frameSize.height) / 2 + deltaY);
}
/**
 * Una riga "nome  vers. versione del data" per ogni modulo di controllo installato.
 */
private Vector elencoModuli() {
	Vector elenco = new Vector();
	Vector classi = CercaClasse.classiModuli();
	LocalClassLoader loader = new LocalClassLoader(".");
	for (int i = 0; i < classi.size(); i++) {
		String classe = classi.elementAt(i).toString();
		// Classes whose name ends in .MUNI00, in any letter case, are left out of the list.
		if (classe.toUpperCase().endsWith(".MUNI00"))
			continue;
		try {
			// Any failure here, including a missing method or a result that is not a String, lands
			// in the catch below and the class is simply omitted.
			String descrizione = (String)CercaClasse.chiama(loader, classe, "descrizione");
			if (descrizione.length() >= 52) {
				// From column 35 come the version up to the first space, then the date; with "3.04
				// " followed by a ten-character date the row reads " <name>  vers. 3.04 del
				// <date>". No space, or fewer than 10 characters after it, throws, and the module
				// is skipped.
				String versdata = descrizione.substring(35);
				int spazio = versdata.indexOf(" ");
				elenco.addElement(" " + descrizione.substring(0, 35).trim() + "  vers. " + versdata.substring(0, spazio)
					+ " del " + versdata.substring(spazio).trim().substring(0, 10));
			}
		} catch (Throwable e) {
			// non e' un modulo di controllo
		}
	}
	return elenco;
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
			ivjLabel1.setText("  Moduli di controllo installati");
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
			ivjList1.setFont(new java.awt.Font("monospaced", java.awt.Font.PLAIN, 12));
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
			// ivjPanel1 is already assigned at this point, so this call returns it instead of
			// recursing.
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
		setName("DVersione");
		setTitle("Versione - Moduli di controllo");
		setLayout(new java.awt.BorderLayout());
		setBackground(java.awt.Color.lightGray);
		setSize(560, 260);
		add(getLabel1(), "North");
		add(getList1(), "Center");
		add(getPanel1(), "South");
		getBOk().addActionListener(this);
		addWindowListener(this);
		// Centring comes last because centra works from the size just set.
		centra(this, 0, 0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Rilegge i moduli installati a ogni apertura.
 */
public void show() {
	// Clearing first keeps repeated openings from stacking duplicate rows.
	getList1().removeAll();
	Vector elenco = elencoModuli();
	for (int i = 0; i < elenco.size(); i++)
		getList1().add(elenco.elementAt(i).toString());
	// The placeholder row keeps the list from opening blank when no module line was produced.
	if (elenco.size() == 0)
		getList1().add(" Nessun modulo di controllo installato");
	super.show();
}
public void windowActivated(java.awt.event.WindowEvent e) {}
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Only close events from this dialog dispose it; the other window callbacks do nothing.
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
