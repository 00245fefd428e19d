/*
 * Modal three-way warning: the constructor builds eight text rows above a right-aligned button bar
 * and wires the four buttons and the window to this object. A caller fills rows with
 * setLabel11Text..setLabel18Text, may call setHelp, then calls show(), which blocks, and
 * afterwards reads getRitorno(). A choice goes actionPerformed → conn1/conn2/conn3 → chiudi, which
 * stores the code before dispose() releases show(). "?" instead goes through conn4 to help(),
 * which leaves this dialog open and may put a reused DErrore on top of it.
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Avvertimento in otto righe (setLabel11Text .. setLabel18Text) con la scelta tra "Continua",
 * "Indietro" e "Annulla"; "?" apre la pagina di aiuto data con setHelp. Dopo show(), che blocca
 * perche' la finestra e' modale, getRitorno() dice il pulsante premuto: 1 Continua, 2 Indietro,
 * 3 Annulla. Chiudere la finestra dalla barra del titolo vale come Annulla.
 */
public class DAttenzioneContinua extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * Page name handed to Help.visualizza; it stays empty until setHelp is called.
	 */
	private String help = "";
	/**
	 * Stays 0 until an opening ends. Each ending overwrites it, and nothing resets it between
	 * openings.
	 */
	private int ritorno = 0;
	private java.awt.Button ivjBAnnulla = null;
	private java.awt.Button ivjBContinua = null;
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBIndietro = null;
	private DErrore ivjDErrore1 = null;
	private java.awt.Label ivjLabel121 = null;
	private java.awt.Label[] ivjRighe = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.Panel ivjPanelRighe = null;

public DAttenzioneContinua(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Each branch compares the source with the button instances that initialize already created, so
 * the getters here only return existing objects.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBHelp())
		conn4(e);
	if (e.getSource() == getBContinua())
		conn1(e);
	if (e.getSource() == getBIndietro())
		conn2(e);
	if (e.getSource() == getBAnnulla())
		conn3(e);
}
/**
 * Centres F from its current size, so the size must be set first. For example, a 440x159 DErrore
 * on a 1024x768 screen lands at (292, 304), with the halves truncated by integer division.
 */
private void centra(java.awt.Component F) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	F.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
}
/**
 * Registra la scelta e chiude, cosi' show() ritorna al chiamante.
 */
private void chiudi(int scelta) {
	// ritorno is set before dispose() because dispose is what lets the blocked show() return, and
	// the caller reads getRitorno right after that.
	ritorno = scelta;
	this.dispose();
}
private void conn1(java.awt.event.ActionEvent e) {
	try {
		this.chiudi(1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn2(java.awt.event.ActionEvent e) {
	try {
		this.chiudi(2);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Takes EventObject rather than ActionEvent so that both the Annulla button and windowClosing,
 * with its WindowEvent, can reach it.
 */
private void conn3(java.util.EventObject e) {
	try {
		this.chiudi(3);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn4(java.awt.event.ActionEvent e) {
	try {
		this.help();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The name is also passed as the constraint when getPanel2 adds the button.
 */
private java.awt.Button creaPulsante(String nome, String testo) {
	java.awt.Button pulsante = new java.awt.Button();
	pulsante.setName(nome);
	pulsante.setLabel(testo);
	return pulsante;
}
private java.awt.Button getBAnnulla() {
	if (ivjBAnnulla == null) {
		try {
			ivjBAnnulla = creaPulsante("BAnnulla", "Annulla");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBAnnulla;
}
private java.awt.Button getBContinua() {
	if (ivjBContinua == null) {
		try {
			ivjBContinua = creaPulsante("BContinua", "Continua");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBContinua;
}
private java.awt.Button getBHelp() {
	if (ivjBHelp == null) {
		try {
			ivjBHelp = creaPulsante("BHelp", " ? ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp;
}
private java.awt.Button getBIndietro() {
	if (ivjBIndietro == null) {
		try {
			ivjBIndietro = creaPulsante("BIndietro", "Indietro");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBIndietro;
}
/**
 * Built once against the owner frame and reused for every help failure, which is why help() clears
 * its rows before filling them.
 */
private DErrore getDErrore1() {
	if (ivjDErrore1 == null) {
		try {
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
			// Three spaces give this label a width, so it separates "?" from the three choice
			// buttons.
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
			// The order of adding is the left-to-right order in the right-aligned bar: ?, spacer,
			// Continua, Indietro, Annulla. Calling getPanel2() here does not recurse, because the
			// field was already assigned above.
			getPanel2().add(getBHelp(), getBHelp().getName());
			getPanel2().add(getLabel121(), getLabel121().getName());
			getPanel2().add(getBContinua(), getBContinua().getName());
			getPanel2().add(getBIndietro(), getBIndietro().getName());
			getPanel2().add(getBAnnulla(), getBAnnulla().getName());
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
			// One grid row per label, with 11 at the top down to 18.
			ivjPanelRighe.setLayout(new java.awt.GridLayout(8, 1));
			ivjPanelRighe.setBackground(java.awt.Color.lightGray);
			for (int i = 11; i <= 18; i++)
				getPanelRighe().add(getRiga(i), getRiga(i).getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelRighe;
}
/**
 * Le otto righe, numerate da 11 a 18 come i metodi che le impostano.
 */
private java.awt.Label getRiga(int n) {
	// The first call, whatever n is, builds all eight labels, so the public setters can be called
	// in any order.
	if (ivjRighe == null) {
		ivjRighe = new java.awt.Label[8];
		for (int i = 0; i < 8; i++) {
			ivjRighe[i] = new java.awt.Label();
			ivjRighe[i].setName("Label" + (i + 11));
			ivjRighe[i].setAlignment(java.awt.Label.LEFT);
			ivjRighe[i].setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjRighe[i].setText("");
			ivjRighe[i].setBackground(java.awt.Color.lightGray);
		}
	}
	// Maps the row number to an index; for example, getRiga(13) gives ivjRighe[2]. Any n outside
	// 11..18 throws ArrayIndexOutOfBoundsException.
	return ivjRighe[n - 11];
}
/**
 * Il pulsante premuto nell'ultima apertura: 1 Continua, 2 Indietro, 3 Annulla (o chiusura).
 */
public int getRitorno() {
	return ritorno;
}
/**
 * Failures in the builders are only printed to standard error, so a builder that fails leaves its
 * field null.
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Apre la pagina di aiuto; se il browser non parte lo segnala.
 */
private void help() {
	if (Help.visualizza(help) != 0) {
		// getDErrore1() runs first so that ivjDErrore1 is non-null for the direct field uses
		// below. The shared box may still hold earlier rows, hence cancellaRighe.
		getDErrore1().cancellaRighe();
		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		centra(ivjDErrore1);
		// The error box is modal, so this call blocks until it closes, while the warning stays
		// open underneath.
		ivjDErrore1.show();
	}
}
private void initConnections() {
	// The listeners are added after the components are built, so every getter here returns a
	// button that already exists.
	this.addWindowListener(this);
	getBHelp().addActionListener(this);
	getBContinua().addActionListener(this);
	getBIndietro().addActionListener(this);
	getBAnnulla().addActionListener(this);
}
private void initialize() {
	setName("DAttenzioneContinua");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(590, 240);
	setTitle("Attenzione");
	// Modality makes show() block the caller until chiudi disposes the window.
	setModal(true);
	add(getPanelRighe(), "Center");
	add(getPanel2(), "South");
	initConnections();
}
/**
 * Only rows 13 and 14 can change font; the others keep the plain 14-point dialog font set in
 * getRiga.
 */
public void setFontLabel13(java.awt.Font font) {
	getRiga(13).setFont(font);
}
public void setFontLabel14(java.awt.Font font) {
	getRiga(14).setFont(font);
}
public void setHelp(String pagina) {
	help = pagina;
}
public void setLabel11Text(String testo) {
	getRiga(11).setText(testo);
}
public void setLabel12Text(String testo) {
	getRiga(12).setText(testo);
}
public void setLabel13Text(String testo) {
	getRiga(13).setText(testo);
}
public void setLabel14Text(String testo) {
	getRiga(14).setText(testo);
}
public void setLabel15Text(String testo) {
	getRiga(15).setText(testo);
}
public void setLabel16Text(String testo) {
	getRiga(16).setText(testo);
}
public void setLabel17Text(String testo) {
	getRiga(17).setText(testo);
}
public void setLabel18Text(String testo) {
	getRiga(18).setText(testo);
}
public void windowActivated(java.awt.event.WindowEvent e) {
	// Moves focus to Continua whenever this dialog becomes active, including on return from the
	// help error box.
	if (e.getSource() == this)
		getBContinua().requestFocus();
}
public void windowClosed(java.awt.event.WindowEvent e) {
}
public void windowClosing(java.awt.event.WindowEvent e) {
	// An AWT dialog does not close by itself, so routing the close box through conn3 both closes
	// it and records 3.
	if (e.getSource() == this)
		conn3(e);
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
