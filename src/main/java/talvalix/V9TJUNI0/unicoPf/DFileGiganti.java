/*
 * Pages through a text file without loading all of it. show() resets the state, and indicizza
 * reads the file byte by byte once, recording the byte offset where each block of RIGHE_PAGINA
 * lines begins. mostraPagina then uses a RandomAccessFile to read only the bytes between two
 * consecutive offsets. The fields inizioPagine, lunghezzaFile and pagina are shared by these steps
 * and by the navigation buttons, so the index must exist before any page is shown. Headings per
 * page come from the two vectors passed to setSubHeader, and the button used to leave is stored in
 * ritorno.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Visualizzatore a pagine di un file di testo anche molto grande. Quando si apre registra dove
 * comincia ogni pagina di RIGHE_PAGINA righe, poi legge dal file solo la pagina mostrata.
 * Dopo show() (modale) getRitorno() vale 2 se l'utente ha premuto "Indietro" (ritorno
 * all'elenco), 1 se ha premuto "Chiudi" o chiuso la finestra.
 */
public class DFileGiganti extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	public static String FS = File.separator;
	private static final int RIGHE_PAGINA = 500;
	private java.awt.Button ivjBChiudi = null;
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBIndietro = null;
	private java.awt.Button ivjBPrecedente = null;
	private java.awt.Button ivjBSuccessiva = null;
	private DErrore ivjDErrore1 = null;
	private java.awt.Label ivjLPagina = null;
	private java.awt.Label ivjLSubHeader = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.TextArea ivjTextArea1 = null;
	private String nomeFile = "";
	private String funzione = "";
	private String fieldHelp = "";
	private Vector pagine = null;
	private Vector subHeader = null;
	// posizione (in byte) dell'inizio di ogni pagina
	private Vector inizioPagine = new Vector();
	/**
	 * File length read before the scan. It marks where the last page ends and stops the scan from
	 * opening an empty trailing page.
	 */
	private long lunghezzaFile = 0;
	/**
	 * Zero-based index into inizioPagine, shown to the user as pagina + 1.
	 */
	private int pagina = 0;
	private int ritorno = 1;

public DFileGiganti(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	try {
		// These bounds checks repeat the button states set by mostraPagina, so an event at either
		// end changes nothing.
		if (e.getSource() == getBPrecedente() && pagina > 0) {
			pagina--;
			mostraPagina();
		}
		if (e.getSource() == getBSuccessiva() && pagina < inizioPagine.size() - 1) {
			pagina++;
			mostraPagina();
		}
		if (e.getSource() == getBHelp())
			help();
		if (e.getSource() == getBIndietro()) {
			ritorno = 2;
			dispose();
		}
		if (e.getSource() == getBChiudi()) {
			ritorno = 1;
			dispose();
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Reduces the component's height by the fraction CostantiGlobali.riduzione, applies that size, and
 * centres the component on screen shifted by deltaX and deltaY. The new size stays on the
 * component, so each call reduces its current height again. For example, with riduzione 0.1 a
 * height of 480 becomes 432.
 */
private void centra(java.awt.Component F, int deltaX, int deltaY) {
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = F.getSize();
	frameSize.height = (int)(frameSize.height * (1 - CostantiGlobali.riduzione));
	F.setSize(frameSize.width, frameSize.height);
	F.setLocation((screenSize.width - frameSize.width) / 2 + deltaX, (screenSize.height - frameSize.height) / 2 + deltaY);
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
			ivjBHelp.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp;
}
private java.awt.Button getBIndietro() {
	if (ivjBIndietro == null) {
		try {
			ivjBIndietro = new java.awt.Button();
			ivjBIndietro.setName("BIndietro");
			ivjBIndietro.setLabel("Indietro");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBIndietro;
}
private java.awt.Button getBPrecedente() {
	if (ivjBPrecedente == null) {
		try {
			ivjBPrecedente = new java.awt.Button();
			ivjBPrecedente.setName("BPrecedente");
			ivjBPrecedente.setLabel("<<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBPrecedente;
}
private java.awt.Button getBSuccessiva() {
	if (ivjBSuccessiva == null) {
		try {
			ivjBSuccessiva = new java.awt.Button();
			ivjBSuccessiva.setName("BSuccessiva");
			ivjBSuccessiva.setLabel(">>");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBSuccessiva;
}
private DErrore getDErrore1() {
	if (ivjDErrore1 == null) {
		try {
			// The cast holds because the constructor only accepts a Frame as owner.
			ivjDErrore1 = new DErrore((java.awt.Frame)getParent());
			ivjDErrore1.setName("DErrore1");
			ivjDErrore1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDErrore1;
}
private java.awt.Label getLPagina() {
	if (ivjLPagina == null) {
		try {
			ivjLPagina = new java.awt.Label();
			ivjLPagina.setName("LPagina");
			ivjLPagina.setText("Pagina 1 di 1          ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLPagina;
}
private java.awt.Label getLSubHeader() {
	if (ivjLSubHeader == null) {
		try {
			ivjLSubHeader = new java.awt.Label();
			ivjLSubHeader.setName("LSubHeader");
			ivjLSubHeader.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
			ivjLSubHeader.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLSubHeader;
}
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			getPanel1().add(getBPrecedente(), getBPrecedente().getName());
			getPanel1().add(getLPagina(), getLPagina().getName());
			getPanel1().add(getBSuccessiva(), getBSuccessiva().getName());
			getPanel1().add(getBHelp(), getBHelp().getName());
			getPanel1().add(getBIndietro(), getBIndietro().getName());
			getPanel1().add(getBChiudi(), getBChiudi().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
public int getRitorno() {
	return ritorno;
}
/**
 * Intestazione della pagina mostrata: pag e subHeader di setSubHeader vanno a coppie (numero di
 * pagina da cui vale, testo); vale l'ultima coppia il cui numero non supera la pagina corrente.
 */
private String getSubHeaderPagina() {
	// The loop stops at the shorter vector. Each number is trimmed and parsed, so a non-numeric
	// entry throws NumberFormatException. Example: with pag [1, 3] and subHeader [A, B], pages 1
	// and 2 show A and pages from 3 on show B; with pag [3], pages 1 and 2 show an empty heading.
	String testo = "";
	if (pagine != null && subHeader != null)
		for (int i = 0; i < pagine.size() && i < subHeader.size(); i++)
			if (Integer.parseInt(pagine.elementAt(i).toString().trim()) <= pagina + 1)
				testo = subHeader.elementAt(i).toString();
	return testo;
}
private java.awt.TextArea getTextArea1() {
	if (ivjTextArea1 == null) {
		try {
			ivjTextArea1 = new java.awt.TextArea();
			ivjTextArea1.setName("TextArea1");
			ivjTextArea1.setFont(new java.awt.Font("monospaced", java.awt.Font.PLAIN, 12));
			ivjTextArea1.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextArea1;
}
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void help() {
	if (Help.visualizza(fieldHelp) != 0) {
		getDErrore1().cancellaRighe();
		ivjDErrore1.setRiga2("Errore irrecuperabile ");
		ivjDErrore1.setRiga3("Aiuto non visualizzabile");
		centra(ivjDErrore1, 120, 30);
		ivjDErrore1.show();
	}
}
/**
 * Legge il file una volta e annota la posizione d'inizio di ogni pagina.
 */
private void indicizza() throws IOException {
	// Offset 0 always opens the first page, so even an empty file has one page.
	inizioPagine.removeAllElements();
	inizioPagine.addElement(Long.valueOf(0));
	// If the file is missing, length gives 0, and the FileInputStream below throws
	// FileNotFoundException, an IOException that show() reports.
	lunghezzaFile = new File(nomeFile).length();
	InputStream in = new java.io.BufferedInputStream(new FileInputStream(nomeFile));
	try {
		long pos = 0;
		int righe = 0;
		int c;
		// pos counts bytes, not characters, so the offsets can be passed straight to
		// RandomAccessFile.seek.
		while ((c = in.read()) != -1) {
			pos++;
			// Because of the short-circuit, righe grows only on newline bytes. A page starts just
			// after the 500th newline unless that newline is the file's last byte. So a file of
			// exactly 500 lines, each ending in a newline, stays one page instead of gaining an
			// empty second one.
			if (c == '\n' && ++righe == RIGHE_PAGINA && pos < lunghezzaFile) {
				inizioPagine.addElement(Long.valueOf(pos));
				righe = 0;
			}
		}
	} finally {
		in.close();
	}
}
private void initialize() {
	try {
		setName("DFileGiganti");
		setLayout(new java.awt.BorderLayout());
		setBackground(java.awt.Color.lightGray);
		setSize(640, 480);
		add(getLSubHeader(), "North");
		add(getTextArea1(), "Center");
		add(getPanel1(), "South");
		getBPrecedente().addActionListener(this);
		getBSuccessiva().addActionListener(this);
		getBHelp().addActionListener(this);
		getBIndietro().addActionListener(this);
		getBChiudi().addActionListener(this);
		addWindowListener(this);
		centra(this, 0, 0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void mostraPagina() throws IOException {
	// A page runs from its own offset to the next page's offset, or to the end of the file for the
	// last page.
	long da = ((Long)inizioPagine.elementAt(pagina)).longValue();
	long a = pagina + 1 < inizioPagine.size() ? ((Long)inizioPagine.elementAt(pagina + 1)).longValue() : lunghezzaFile;
	// The buffer has the exact byte count, so readFully either fills it or throws EOFException if
	// the file got shorter after indicizza.
	byte[] buffer = new byte[(int)(a - da)];
	RandomAccessFile raf = new RandomAccessFile(nomeFile, "r");
	try {
		raf.seek(da);
		raf.readFully(buffer);
	} finally {
		raf.close();
	}
	// The bytes are decoded with the platform default charset.
	getTextArea1().setText(new String(buffer));
	getTextArea1().setCaretPosition(0);
	getLSubHeader().setText(getSubHeaderPagina());
	// The total is the number of recorded offsets. The button states set below keep
	// actionPerformed's page moves within 0 to size - 1.
	getLPagina().setText("Pagina " + (pagina + 1) + " di " + inizioPagine.size());
	getBPrecedente().setEnabled(pagina > 0);
	getBSuccessiva().setEnabled(pagina < inizioPagine.size() - 1);
}
/**
 * "rdo" (sola lettura) rende il testo non modificabile.
 */
public void setFunzione(String funzione) {
	this.funzione = funzione;
}
public void setHelp(String help) {
	fieldHelp = help;
}
public void setNomeFile(String nomeFile) {
	this.nomeFile = nomeFile;
}
public void setSubHeader(Vector pag, Vector subHeader) {
	this.pagine = pag;
	this.subHeader = subHeader;
}
/**
 * Apre il file alla prima pagina. Se il file non si legge l'errore e' mostrato e la finestra non
 * si apre (getRitorno() vale 1).
 */
public void show() {
	// Resets both fields, so a reused dialog starts at page 1 and reports Chiudi unless Indietro
	// is pressed.
	ritorno = 1;
	pagina = 0;
	// The read-only choice from setFunzione is applied only here, so setFunzione must be called
	// before show().
	getTextArea1().setEditable(!"rdo".equals(funzione));
	try {
		// The index is rebuilt on every show, so it matches the file named by the latest
		// setNomeFile.
		indicizza();
		mostraPagina();
	} catch (IOException e) {
		getDErrore1().cancellaRighe();
		ivjDErrore1.setRiga2("Errore nella lettura del file");
		ivjDErrore1.setRiga3(nomeFile);
		centra(ivjDErrore1, 120, 30);
		ivjDErrore1.show();
		return;
	}
	super.show();
}
public void windowActivated(java.awt.event.WindowEvent e) {}
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Closing the window counts as Chiudi.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this) {
		ritorno = 1;
		dispose();
	}
}
public void windowDeactivated(java.awt.event.WindowEvent e) {}
public void windowDeiconified(java.awt.event.WindowEvent e) {}
public void windowIconified(java.awt.event.WindowEvent e) {}
public void windowOpened(java.awt.event.WindowEvent e) {}
}
