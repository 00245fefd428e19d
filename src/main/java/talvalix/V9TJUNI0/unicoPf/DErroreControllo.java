/*
 * Error or warning box with seven text rows, an icon on the left and a right-aligned bar with ?,
 * Dettagli and Chiudi. A caller sets the rows, the report with setTesto, the help page with
 * setHelp and the kind with setTipoErrore, then shows it. Dettagli passes the title, report and
 * help page to an FVisual created once, and shows it. "?" calls Help.visualizza and, on a non-zero
 * result, shows a DErrore that is also created once. Chiudi and the close box both go through
 * conn0 to dispose().
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Finestra modale di errore in sette righe, con un report esteso (setTesto) che il pulsante
 * "Dettagli" apre in un visualizzatore da cui si puo' anche stampare; "?" apre la pagina di aiuto
 * data con setHelp, "Chiudi" chiude. setTipoErrore: 0 errore, 1 avvertimento (titolo e icona).
 */
public class DErroreControllo extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * Path separator used when building the icon names.
	 */
	public static String FS = java.io.File.separator;
	/**
	 * Read by help() when "?" is pressed, so a later setHelp still takes effect; it stays empty
	 * until set.
	 */
	private String help = "";
	/**
	 * Read by dettagli() at click time; it stays empty until setTesto is called.
	 */
	private String testo = "";
	private java.awt.Button ivjBChiudi = null;
	private java.awt.Button ivjBDettagli = null;
	private java.awt.Button ivjBHelp = null;
	private DErrore ivjDErrore1 = null;
	private FVisual ivjFVisual1 = null;
	private Img ivjImg1 = null;
	private java.awt.Label ivjLabel121 = null;
	private java.awt.Label[] ivjRighe = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.Panel ivjPanelRighe = null;

public DErroreControllo(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Each branch checks the source against the buttons that initialize already built.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBHelp())
		conn1(e);
	if (e.getSource() == getBDettagli())
		conn2(e);
	if (e.getSource() == getBChiudi())
		conn0(e);
}
/**
 * Centres F from its current size; for example, this 540x280 dialog on a 1024x768 screen goes to
 * (242, 244).
 */
private void centra(java.awt.Component F) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	F.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
}
/**
 * Shared by Chiudi and windowClosing, which is why it takes EventObject.
 */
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
		this.dettagli();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Mostra il report in un visualizzatore modale; alla sua chiusura si torna a questa finestra.
 */
private void dettagli() {
	// getFVisual1() creates the viewer on first use, before the field is used directly below. The
	// title is built from the current one, so after setTipoErrore(1) it reads "Attenzione -
	// Dettagli".
	getFVisual1().setTitle(getTitle() + " - Dettagli");
	ivjFVisual1.setTesto(testo);
	ivjFVisual1.setHelp(help);
	centra(ivjFVisual1);
	// The viewer is made modal in getFVisual1, so this call blocks until it closes and control
	// then returns to this dialog.
	ivjFVisual1.show();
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
private java.awt.Button getBDettagli() {
	if (ivjBDettagli == null) {
		try {
			ivjBDettagli = new java.awt.Button();
			ivjBDettagli.setName("BDettagli");
			ivjBDettagli.setLabel("Dettagli");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBDettagli;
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
private DErrore getDErrore1() {
	if (ivjDErrore1 == null) {
		try {
			// getParent() is the Frame given to the constructor; the box is built once and reused
			// for every help failure.
			ivjDErrore1 = new DErrore((java.awt.Frame)getParent());
			ivjDErrore1.setName("DErrore1");
			ivjDErrore1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDErrore1;
}
private FVisual getFVisual1() {
	if (ivjFVisual1 == null) {
		try {
			// Owned by the same frame rather than by this dialog. It is created once, so each
			// Dettagli replaces its title, text and help page.
			ivjFVisual1 = new FVisual((java.awt.Frame)getParent());
			ivjFVisual1.setName("FVisual1");
			ivjFVisual1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFVisual1;
}
private Img getImg1() {
	if (ivjImg1 == null) {
		try {
			ivjImg1 = new Img();
			ivjImg1.setName("Img1");
			// The starting icon is the same one that setTipoErrore gives for the error kind.
			ivjImg1.setNome("img" + FS + "att2.gif");
			ivjImg1.setAltezza(50);
			ivjImg1.setLarghezza(50);
			ivjImg1.setMargine1(10);
			ivjImg1.setMargine2(10);
			ivjImg1.setBackground(java.awt.Color.lightGray);
			ivjImg1.setLayout(null);
			// inizializza runs after the name and sizes are set, and setTipoErrore calls it again
			// whenever the name changes.
			ivjImg1.inizializza();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImg1;
}
private java.awt.Label getLabel121() {
	if (ivjLabel121 == null) {
		try {
			ivjLabel121 = new java.awt.Label();
			ivjLabel121.setName("Label121");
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
			// The order of adding gives ?, spacer, Dettagli, Chiudi from left to right, with the
			// group aligned to the right.
			getPanel2().add(getBHelp(), getBHelp().getName());
			getPanel2().add(getLabel121(), getLabel121().getName());
			getPanel2().add(getBDettagli(), getBDettagli().getName());
			getPanel2().add(getBChiudi(), getBChiudi().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
private java.awt.Panel getPanelRighe() {
	if (ivjPanelRighe == null) {
		try {
			ivjPanelRighe = new java.awt.Panel();
			ivjPanelRighe.setName("PanelRighe");
			// Seven grid rows, filled top to bottom starting with LRiga1.
			ivjPanelRighe.setLayout(new java.awt.GridLayout(7, 1));
			ivjPanelRighe.setBackground(java.awt.Color.lightGray);
			for (int i = 0; i < 7; i++)
				getPanelRighe().add(getRiga(i + 1), getRiga(i + 1).getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelRighe;
}
/**
 * Le sette righe, numerate da 1; la prima e' il titolo del messaggio, in grassetto.
 */
private java.awt.Label getRiga(int n) {
	// The first call, with any n, builds all seven labels, so the setters can be called in any
	// order.
	if (ivjRighe == null) {
		ivjRighe = new java.awt.Label[7];
		for (int i = 0; i < 7; i++) {
			ivjRighe[i] = new java.awt.Label();
			ivjRighe[i].setName("LRiga" + (i + 1));
			ivjRighe[i].setAlignment(java.awt.Label.LEFT);
			// Style 1 is Font.BOLD and 0 is Font.PLAIN, so only the first row is bold.
			ivjRighe[i].setFont(new java.awt.Font("dialog", i == 0 ? 1 : 0, 14));
			ivjRighe[i].setText("");
			ivjRighe[i].setBackground(java.awt.Color.lightGray);
		}
	}
	// For example, getRiga(1) gives ivjRighe[0]; any n outside 1..7 throws
	// ArrayIndexOutOfBoundsException.
	return ivjRighe[n - 1];
}
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Apre la pagina di aiuto; se il browser non parte lo segnala.
 */
private void help() {
	if (Help.visualizza(help) != 0) {
		// The getter runs first so that ivjDErrore1 is set for the direct uses below; rows left
		// from an earlier failure are cleared.
		getDErrore1().cancellaRighe();
		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		centra(ivjDErrore1);
		// The DErrore is modal, so this call blocks until OK is pressed.
		ivjDErrore1.show();
	}
}
private void initConnections() {
	this.addWindowListener(this);
	getBHelp().addActionListener(this);
	getBDettagli().addActionListener(this);
	getBChiudi().addActionListener(this);
}
private void initialize() {
	setName("DErroreControllo");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	// The size is set before centra(this) because centra reads the current size.
	setSize(540, 280);
	setTitle("Errore");
	add(getImg1(), "West");
	add(getPanelRighe(), "Center");
	add(getPanel2(), "South");
	centra(this);
	// Listeners are attached last, once every button exists.
	initConnections();
}
public void setHelp(String pagina) {
	help = pagina;
}
public void setRiga1Text(String riga) {
	getRiga(1).setText(riga);
}
public void setRiga2Text(String riga) {
	getRiga(2).setText(riga);
}
public void setRiga3Text(String riga) {
	getRiga(3).setText(riga);
}
public void setRiga4Text(String riga) {
	getRiga(4).setText(riga);
}
public void setRiga5Text(String riga) {
	getRiga(5).setText(riga);
}
public void setRiga6Text(String riga) {
	getRiga(6).setText(riga);
}
public void setRiga7Text(String riga) {
	getRiga(7).setText(riga);
}
/**
 * Il report mostrato da "Dettagli".
 */
public void setTesto(String testo) {
	this.testo = testo;
}
/**
 * 0 errore, 1 avvertimento.
 */
public void setTipoErrore(int tipo) {
	// Any value other than 1, including 0, gives the error title and icon.
	if (tipo == 1) {
		setTitle("Attenzione");
		getImg1().setNome("img" + FS + "info.gif");
	} else {
		setTitle("Errore");
		getImg1().setNome("img" + FS + "att2.gif");
	}
	// Reloads the image so that the new name takes effect in the visible icon.
	getImg1().inizializza();
}
public void windowActivated(java.awt.event.WindowEvent e) {
	// Focus goes to Chiudi on each activation.
	if (e.getSource() == this)
		getBChiudi().requestFocus();
}
public void windowClosed(java.awt.event.WindowEvent e) {
}
public void windowClosing(java.awt.event.WindowEvent e) {
	// The close box disposes the dialog through the same path as Chiudi.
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
