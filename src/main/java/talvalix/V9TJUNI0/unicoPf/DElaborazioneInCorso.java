package talvalix.V9TJUNI0.unicoPf;

/**
 * Finestra "Attendere": mostra che un'elaborazione e' in corso. E' modale di suo, cosi' show()
 * blocca il chiamante finche' il thread che esegue il lavoro non chiama dispose(). Non ha pulsanti
 * e la chiusura dalla barra del titolo e' ignorata, perche' il lavoro continuerebbe comunque.
 * Le righe 3 e 4 (setLabel3Text, setLabel4Text) dicono che cosa si sta elaborando, ad esempio
 * "Preparazione del" / "file diagnostico.".
 */
public class DElaborazioneInCorso extends java.awt.Dialog {
	public static String FS = java.io.File.separator;
	private Img ivjImg1 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Panel ivjPanel1 = null;

public DElaborazioneInCorso(java.awt.Frame owner) {
	super(owner);
	initialize();
}
private java.awt.Label creaRiga(String nome, String testo, int stile) {
	java.awt.Label riga = new java.awt.Label();
	riga.setName(nome);
	riga.setAlignment(java.awt.Label.CENTER);
	riga.setFont(new java.awt.Font("dialog", stile, 14));
	riga.setText(testo);
	riga.setBackground(java.awt.Color.lightGray);
	return riga;
}
private Img getImg1() {
	if (ivjImg1 == null) {
		try {
			ivjImg1 = new Img();
			ivjImg1.setName("Img1");
			ivjImg1.setNome("img" + FS + "info.gif");
			ivjImg1.setAltezza(50);
			ivjImg1.setLarghezza(50);
			ivjImg1.setMargine1(15);
			ivjImg1.setMargine2(15);
			ivjImg1.setBackground(java.awt.Color.lightGray);
			ivjImg1.setLayout(null);
			ivjImg1.inizializza();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImg1;
}
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			// Style 1 is Font.BOLD and 0 is Font.PLAIN, so only the first line is bold.
			ivjLabel1 = creaRiga("Label1", "Elaborazione in corso.", 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = creaRiga("Label2", "Attendere prego ...", 0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			// Starts empty, so the row stays blank unless setLabel3Text is called.
			ivjLabel3 = creaRiga("Label3", "", 0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = creaRiga("Label4", "", 0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			// Four rows, top to bottom: the two fixed lines, then the two set by the caller.
			ivjPanel1.setLayout(new java.awt.GridLayout(4, 1));
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			getPanel1().add(getLabel1(), getLabel1().getName());
			getPanel1().add(getLabel2(), getLabel2().getName());
			getPanel1().add(getLabel3(), getLabel3().getName());
			getPanel1().add(getLabel4(), getLabel4().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initialize() {
	setName("DElaborazioneInCorso");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(360, 160);
	setTitle("Attendere ...");
	// Fixed size, which the centering below relies on.
	setResizable(false);
	// Modale: i chiamanti contano sul blocco di show() fino al dispose del thread di lavoro.
	setModal(true);
	add(getImg1(), "West");
	add(getPanel1(), "Center");
	java.awt.Dimension schermo = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	// Centers using the literal 360 x 160, so these must change together with setSize; the screen
	// size is read only once, at construction.
	setLocation((schermo.width - 360) / 2, (schermo.height - 160) / 2);
}
public void setLabel3Text(String testo) {
	getLabel3().setText(testo);
}
public void setLabel4Text(String testo) {
	getLabel4().setText(testo);
}
}
