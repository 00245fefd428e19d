/*
 * Read-only text viewer: setTesto loads the text and scrolls to the top, and setHelp stores the
 * help page path. The three buttons route through actionPerformed to the conn methods. conn1 opens
 * help via Help.visualizza and shows a modal DErrore when that fails. conn2 prints the text page
 * by page through an AWT PrintJob, and conn0 disposes the window, as the close box also does.
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Visualizzatore di testo: mostra in sola lettura il testo passato con setTesto, con i pulsanti
 * "?" (apre la pagina di aiuto data con setHelp), "Stampa" e "Chiudi".
 */
public class FVisual extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * Path handed to Help.visualizza when "?" is pressed; set through setHelp.
	 */
	private String help = "";
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBChiudi = null;
	private java.awt.Button ivjBStampa = null;
	private DErrore ivjDErrore1 = null;
	private java.awt.Label ivjLabel121 = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.TextArea ivjTesto = null;

public FVisual(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Each button is tested on its own, and every conn method catches Throwable, so a failure is
 * printed and the dialog stays as it was.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBHelp())
		conn1(e);
	if (e.getSource() == getBStampa())
		conn2(e);
	if (e.getSource() == getBChiudi())
		conn0(e);
}
/**
 * Centres a component on the screen without changing its size.
 */
private void centra(java.awt.Component F) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	F.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
}
private void conn0(java.util.EventObject e) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn1(java.awt.event.ActionEvent e) {
	try {
		this.help();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn2(java.awt.event.ActionEvent e) {
	try {
		this.stampa();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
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
private java.awt.Button getBHelp() {
	if (ivjBHelp == null) {
		try {
			ivjBHelp = new java.awt.Button();
			ivjBHelp.setName("BHelp");
			ivjBHelp.setLabel(" ? ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp;
}
private java.awt.Button getBStampa() {
	if (ivjBStampa == null) {
		try {
			ivjBStampa = new java.awt.Button();
			ivjBStampa.setName("BStampa");
			ivjBStampa.setLabel("Stampa");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBStampa;
}
private DErrore getDErrore1() {
	if (ivjDErrore1 == null) {
		try {
			// The owner is this dialog's parent cast to Frame; being modal, its show blocks until
			// the error is dismissed.
			ivjDErrore1 = new DErrore((java.awt.Frame)getParent());
			ivjDErrore1.setName("DErrore1");
			ivjDErrore1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDErrore1;
}
private java.awt.Label getLabel121() {
	if (ivjLabel121 == null) {
		try {
			ivjLabel121 = new java.awt.Label();
			ivjLabel121.setName("Label121");
			// Three spaces act as a gap between the "?" button and Stampa.
			ivjLabel121.setText("   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel121;
}
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
			ivjPanel2.setBackground(java.awt.Color.lightGray);
			getPanel2().add(getBHelp(), getBHelp().getName());
			getPanel2().add(getLabel121(), getLabel121().getName());
			getPanel2().add(getBStampa(), getBStampa().getName());
			getPanel2().add(getBChiudi(), getBChiudi().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
private java.awt.TextArea getTesto() {
	if (ivjTesto == null) {
		try {
			// Zero rows and columns leave the size to the BorderLayout centre area.
			ivjTesto = new java.awt.TextArea("", 0, 0, java.awt.TextArea.SCROLLBARS_BOTH);
			ivjTesto.setName("Testo");
			ivjTesto.setEditable(false);
			ivjTesto.setBackground(java.awt.Color.white);
			// carattere a spaziatura fissa: i report sono impaginati in colonne con spazi
			ivjTesto.setFont(new java.awt.Font("monospaced", java.awt.Font.PLAIN, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTesto;
}
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Apre la pagina di aiuto; se il browser non parte lo segnala.
 */
private void help() {
	// Any non-zero code from Help.visualizza, 1 for a page that is not a file or 2 when no browser
	// starts, gives the same message.
	if (Help.visualizza(help) != 0) {
		// getDErrore1 creates the dialog on first use, which is why the field can be read directly
		// on the next lines.
		getDErrore1().cancellaRighe();
		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		centra(ivjDErrore1);
		ivjDErrore1.show();
	}
}
private void initConnections() {
	this.addWindowListener(this);
	getBHelp().addActionListener(this);
	getBStampa().addActionListener(this);
	getBChiudi().addActionListener(this);
}
private void initialize() {
	setName("FVisual");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(590, 380);
	setTitle("Visualizza");
	add(getTesto(), "Center");
	add(getPanel2(), "South");
	initConnections();
}
public void setHelp(String pagina) {
	help = pagina;
}
public void setTesto(String testo) {
	getTesto().setText(testo);
	// Putting the caret at 0 makes the view start at the first line instead of where the text
	// ended.
	getTesto().setCaretPosition(0);
}
/**
 * Stampa il testo una riga dopo l'altra, andando a pagina nuova quando la pagina e' piena.
 * Se l'utente annulla la finestra di stampa non succede nulla.
 */
private void stampa() {
	java.awt.PrintJob lavoro = getToolkit().getPrintJob((java.awt.Frame)getParent(), getTitle(), null);
	if (lavoro == null)
		return;
	java.awt.Font font = new java.awt.Font("monospaced", java.awt.Font.PLAIN, 10);
	java.awt.Dimension pagina = lavoro.getPageDimension();
	int margine = 36;
	// The -1 limit keeps trailing empty strings, so blank lines at the end are printed too; empty
	// text still yields one empty line and one page.
	String[] righe = getTesto().getText().split("\n", -1);
	java.awt.Graphics g = null;
	int y = 0;
	int alt = 0;
	for (int i = 0; i < righe.length; i++) {
		// A page starts on the first line and whenever y passes the bottom margin. With a
		// 792-point page and a 12-point line height, lines land at 48, 60 and so on up to 756, so
		// 60 lines fit per page.
		if (g == null || y > pagina.height - margine) {
			if (g != null)
				g.dispose();
			g = lavoro.getGraphics();
			g.setFont(font);
			alt = g.getFontMetrics().getHeight();
			y = margine + alt;
		}
		g.drawString(righe[i], margine, y);
		y += alt;
	}
	if (g != null)
		g.dispose();
	// end completes the print job once every page has been disposed.
	lavoro.end();
}
public void windowActivated(java.awt.event.WindowEvent e) {
	// Focus moves to Chiudi every time the dialog is activated.
	if (e.getSource() == this)
		getBChiudi().requestFocus();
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
