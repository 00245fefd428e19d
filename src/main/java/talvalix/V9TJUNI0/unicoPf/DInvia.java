/*
 * Builds a summary dialog: a twelve-row grid holds a bold title and eleven text rows filled by the
 * setLabelNText setters, with three buttons below. The rows live in one lazily built array reached
 * through getRiga, so the setters and getPanelRighe share the same labels whichever runs first.
 * Each button goes through actionPerformed to a conn method, which runs one action inside a catch
 * that only prints the failure. The detail viewer and the error dialog are created on first use
 * and then reused, and both are owned by this dialog's parent frame.
 */
package talvalix.V9TJUNI0.unicoPf;

/**
 * Messaggio finale di "Prepara file": un titolo e undici righe che descrivono il file predisposto.
 * "Dettagli" apre in un visualizzatore il testo dato con setDettagli; "Connetti" apre la pagina
 * iniziale del sito (help/Home.html, come "Vai al sito web" della finestra principale) e chiude;
 * "Chiudi" chiude.
 */
public class DInvia extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	public static String FS = java.io.File.separator;
	private String dettagli = "";
	private java.awt.Button ivjBChiudi = null;
	private java.awt.Button ivjBConnetti = null;
	private java.awt.Button ivjBDettagli = null;
	private DErrore ivjDErrore1 = null;
	private FVisual ivjFVisual1 = null;
	private java.awt.Label ivjLabelTitolo = null;
	private java.awt.Label[] ivjRighe = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.Panel ivjPanelRighe = null;

public DInvia(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * An event has a single source, so at most one of these independent checks matches.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBDettagli())
		conn1(e);
	if (e.getSource() == getBConnetti())
		conn2(e);
	if (e.getSource() == getBChiudi())
		conn0(e);
}
/**
 * Unlike the centra of the other dialogs, this one only moves the component and never resizes it.
 */
private void centra(java.awt.Component F) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	F.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
}
/**
 * Shared by Chiudi and the close box.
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
		this.dettagli();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn2(java.awt.event.ActionEvent e) {
	try {
		this.connetti();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Apre il sito nel browser e chiude il messaggio; se il browser non parte lo segnala e lascia
 * aperto il messaggio.
 */
private void connetti() {
	// Only a return value of 0 counts as success. The page path is resolved against the process's
	// working directory.
	if (Help.visualizza(System.getProperty("user.dir") + FS + "help" + FS + "Home.html") == 0) {
		this.dispose();
		return;
	}
	// getDErrore1 creates the error dialog if needed, which is why the lines below can use the
	// field directly.
	getDErrore1().cancellaRighe();
	ivjDErrore1.setRiga2("Errore irrecuperabile ");
	ivjDErrore1.setRiga3("Il sito Internet non e' raggiungibile.");
	ivjDErrore1.setRiga4("Verificare la configurazione del browser.");
	centra(ivjDErrore1);
	ivjDErrore1.show();
}
/**
 * Shared by the three button getters. It has no catch of its own; each caller wraps the call in
 * one.
 */
private java.awt.Button creaPulsante(String nome, String testo) {
	java.awt.Button pulsante = new java.awt.Button();
	pulsante.setName(nome);
	pulsante.setLabel(testo);
	return pulsante;
}
/**
 * Mostra i dettagli del file predisposto in un visualizzatore modale.
 */
private void dettagli() {
	// The viewer is reused, so its title, text and help page are set again on every click. The
	// title comes from this dialog's title, for example "Prepara file - Dettagli".
	getFVisual1().setTitle(getTitle() + " - Dettagli");
	// This is the last text passed to setDettagli, or the empty string if none was set.
	ivjFVisual1.setTesto(dettagli);
	ivjFVisual1.setHelp(System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
	centra(ivjFVisual1);
	ivjFVisual1.show();
}
private java.awt.Button getBChiudi() {
	if (ivjBChiudi == null) {
		try {
			ivjBChiudi = creaPulsante("BChiudi", "Chiudi");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBChiudi;
}
private java.awt.Button getBConnetti() {
	if (ivjBConnetti == null) {
		try {
			ivjBConnetti = creaPulsante("BConnetti", "Connetti");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBConnetti;
}
private java.awt.Button getBDettagli() {
	if (ivjBDettagli == null) {
		try {
			ivjBDettagli = creaPulsante("BDettagli", "Dettagli");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBDettagli;
}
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
private FVisual getFVisual1() {
	if (ivjFVisual1 == null) {
		try {
			ivjFVisual1 = new FVisual((java.awt.Frame)getParent());
			ivjFVisual1.setName("FVisual1");
			ivjFVisual1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFVisual1;
}
private java.awt.Label getLabelTitolo() {
	if (ivjLabelTitolo == null) {
		try {
			ivjLabelTitolo = new java.awt.Label();
			ivjLabelTitolo.setName("LabelTitolo");
			ivjLabelTitolo.setAlignment(java.awt.Label.CENTER);
			ivjLabelTitolo.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 16));
			ivjLabelTitolo.setText("");
			ivjLabelTitolo.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelTitolo;
}
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
			ivjPanel2.setBackground(java.awt.Color.lightGray);
			getPanel2().add(getBDettagli(), getBDettagli().getName());
			getPanel2().add(getBConnetti(), getBConnetti().getName());
			getPanel2().add(getBChiudi(), getBChiudi().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
/**
 * Il titolo in alto, poi le righe 1..8, la riga 11 e le righe 9 e 10 (la nota finale).
 */
private java.awt.Panel getPanelRighe() {
	if (ivjPanelRighe == null) {
		try {
			ivjPanelRighe = new java.awt.Panel();
			ivjPanelRighe.setName("PanelRighe");
			// Twelve cells of equal height: the title plus the eleven rows.
			ivjPanelRighe.setLayout(new java.awt.GridLayout(12, 1));
			ivjPanelRighe.setBackground(java.awt.Color.lightGray);
			getPanelRighe().add(getLabelTitolo(), getLabelTitolo().getName());
			for (int i = 1; i <= 8; i++)
				getPanelRighe().add(getRiga(i), getRiga(i).getName());
			getPanelRighe().add(getRiga(11), getRiga(11).getName());
			getPanelRighe().add(getRiga(9), getRiga(9).getName());
			getPanelRighe().add(getRiga(10), getRiga(10).getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelRighe;
}
/**
 * Le righe numerate da 1 a 11; la riga 4, il nome del file predisposto, e' in grassetto.
 */
private java.awt.Label getRiga(int n) {
	// The first call from any caller creates all eleven labels together. n must be from 1 to 11;
	// any other value throws ArrayIndexOutOfBoundsException.
	if (ivjRighe == null) {
		ivjRighe = new java.awt.Label[11];
		for (int i = 0; i < 11; i++) {
			ivjRighe[i] = new java.awt.Label();
			ivjRighe[i].setName("Label" + (i + 1));
			// Index 3 is row 4. Font style 1 is Font.BOLD and 0 is Font.PLAIN.
			ivjRighe[i].setAlignment(i == 3 ? java.awt.Label.CENTER : java.awt.Label.LEFT);
			ivjRighe[i].setFont(new java.awt.Font("dialog", i == 3 ? 1 : 0, 12));
			ivjRighe[i].setText("");
			ivjRighe[i].setBackground(java.awt.Color.lightGray);
		}
	}
	// Callers number rows from 1 and the array from 0, so row n is element n - 1, whose component
	// name is "Label" + n.
	return ivjRighe[n - 1];
}
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initConnections() {
	this.addWindowListener(this);
	getBDettagli().addActionListener(this);
	getBConnetti().addActionListener(this);
	getBChiudi().addActionListener(this);
}
private void initialize() {
	setName("DInvia");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(550, 420);
	setTitle("Prepara file");
	// getPanelRighe creates every row label here, so the setters work at any time after
	// construction.
	add(getPanelRighe(), "Center");
	add(getPanel2(), "South");
	initConnections();
}
/**
 * The text is only stored here; it reaches the viewer when Dettagli is pressed.
 */
public void setDettagli(String testo) {
	dettagli = testo;
}
public void setLabel1Text(String testo) {
	getRiga(1).setText(testo);
}
public void setLabel2Text(String testo) {
	getRiga(2).setText(testo);
}
public void setLabel3Text(String testo) {
	getRiga(3).setText(testo);
}
public void setLabel4Text(String testo) {
	getRiga(4).setText(testo);
}
public void setLabel5Text(String testo) {
	getRiga(5).setText(testo);
}
public void setLabel6Text(String testo) {
	getRiga(6).setText(testo);
}
public void setLabel7Text(String testo) {
	getRiga(7).setText(testo);
}
public void setLabel8Text(String testo) {
	getRiga(8).setText(testo);
}
public void setLabel9Text(String testo) {
	getRiga(9).setText(testo);
}
public void setLabel10Text(String testo) {
	getRiga(10).setText(testo);
}
public void setLabel11Text(String testo) {
	getRiga(11).setText(testo);
}
public void setLabelTitoloText(String testo) {
	getLabelTitolo().setText(testo);
}
/**
 * Each activation of this window puts the focus on Chiudi.
 */
public void windowActivated(java.awt.event.WindowEvent e) {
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
