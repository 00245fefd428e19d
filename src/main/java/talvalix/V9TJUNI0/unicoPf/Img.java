package talvalix.V9TJUNI0.unicoPf;

/**
 * Pannello che disegna un file immagine (gif o jpg) alle dimensioni date.
 * Il nome del file e' relativo alla cartella di lavoro (prog), ad esempio "img/info.gif".
 * L'immagine e' disegnata spostata di margine1 a destra e di margine2 in basso; il pannello chiede
 * lo spazio dell'immagine piu' i margini su entrambi i lati. Un file mancante o non leggibile
 * lascia il pannello vuoto.
 */
public class Img extends java.awt.Panel {
	private int altezza = 0;
	private int larghezza = 0;
	private int margine1 = 5;
	private int margine2 = 5;
	private String nome = "";
	private java.awt.Image immagine = null;

/**
 * Carica l'immagine indicata con setNome e fissa le dimensioni del pannello.
 * Va chiamato dopo setNome, setAltezza, setLarghezza e i margini.
 */
public void inizializza() {
	immagine = null;
	java.io.File file = new java.io.File(nome);
	// Missing or zero-length files leave immagine null, so the panel stays empty.
	if (file.isFile() && file.length() > 0) {
		immagine = java.awt.Toolkit.getDefaultToolkit().createImage(file.getPath());
		java.awt.MediaTracker attesa = new java.awt.MediaTracker(this);
		attesa.addImage(immagine, 0);
		try {
			attesa.waitForID(0);
		} catch (InterruptedException e) {
			// Restores the interrupt flag. isErrorID is then checked on an image that may still be
			// loading.
			Thread.currentThread().interrupt();
		}
		// un file che non e' un'immagine valida non viene disegnato
		if (attesa.isErrorID(0))
			immagine = null;
	}
	setSize(getPreferredSize());
	repaint();
}
public java.awt.Dimension getPreferredSize() {
	// E.g. a 32x16 image with both margins 5 asks for 42x26.
	return new java.awt.Dimension(larghezza + 2 * margine1, altezza + 2 * margine2);
}
public java.awt.Dimension getMinimumSize() {
	return getPreferredSize();
}
public void paint(java.awt.Graphics g) {
	if (immagine != null)
		g.drawImage(immagine, margine1, margine2, larghezza, altezza, this);
	super.paint(g);
}
public void setAltezza(int altezza) {
	this.altezza = altezza;
}
public void setLarghezza(int larghezza) {
	this.larghezza = larghezza;
}
public void setMargine1(int margine) {
	margine1 = margine;
}
public void setMargine2(int margine) {
	margine2 = margine;
}
public void setNome(String nome) {
	this.nome = nome;
}
}
