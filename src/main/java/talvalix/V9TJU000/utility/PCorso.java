/*
 * Lays out a progress panel as six equal rows in a GridLayout: two header labels, the bar canvas
 * and three comment labels. Each component is built lazily by its getter and kept in its field, so
 * initialize and the setters always work on the same instance. SetValue stores the clamped
 * percentage in the bar's volatile field and requests a repaint, so a worker thread writes the
 * value while the AWT thread reads it in paint. If building a component throws, the stack trace
 * goes to stderr and the field stays null.
 */
package talvalix.V9TJU000.utility;

/**
 * Pannello di avanzamento: due righe di intestazione (setRiga1, setRiga2), una barra che si
 * riempie da 0 a 100 con la percentuale scritta al centro (SetValue) e tre righe di commento
 * (setCommento1..3). SetValue puo' essere chiamato dal thread che esegue il lavoro.
 */
public class PCorso extends java.awt.Panel {
	private Barra ivjBarra = null;
	private java.awt.Label ivjCommento1 = null;
	private java.awt.Label ivjCommento2 = null;
	private java.awt.Label ivjCommento3 = null;
	private java.awt.Label ivjRiga1 = null;
	private java.awt.Label ivjRiga2 = null;

	/**
	 * La barra: un rettangolo bianco riempito in blu per la parte completata, con la percentuale.
	 */
	private static class Barra extends java.awt.Canvas {
		/**
		 * Volatile so a value written by the worker thread in SetValue is seen by the AWT thread
		 * when it paints.
		 */
		private volatile int valore = 0;

		public java.awt.Dimension getPreferredSize() {
			return new java.awt.Dimension(300, 24);
		}
		public void paint(java.awt.Graphics g) {
			// Leaves 20 px on each side plus one pixel, because drawRect outlines width+1 pixels;
			// at the preferred 300x24 this gives larg 259 and alt 19.
			int larg = getSize().width - 41;
			int alt = getSize().height - 5;
			g.setColor(java.awt.Color.white);
			g.fillRect(20, 2, larg, alt);
			g.setColor(new java.awt.Color(0, 0, 128));
			// Multiplies before dividing so integer division does not truncate to zero; at 50 %
			// the fill is 259*50/100 = 129 px.
			g.fillRect(20, 2, larg * valore / 100, alt);
			g.setColor(java.awt.Color.black);
			g.drawRect(20, 2, larg, alt);
			String perc = valore + " %";
			java.awt.FontMetrics fm = g.getFontMetrics();
			// XOR against white keeps the percentage readable over both the white and the blue
			// part of the bar.
			g.setXORMode(java.awt.Color.white);
			// Centres the text horizontally within the bar and puts its baseline so the glyphs sit
			// in the vertical middle.
			g.drawString(perc, 20 + (larg - fm.stringWidth(perc)) / 2, 2 + (alt + fm.getAscent() - fm.getDescent()) / 2);
			g.setPaintMode();
		}
		/**
		 * Skips the default background clear before painting, since paint already covers the whole
		 * bar; this avoids flicker on frequent repaints.
		 */
		public void update(java.awt.Graphics g) {
			paint(g);
		}
	}

public PCorso() {
	super();
	initialize();
}
private Barra getBarra() {
	if (ivjBarra == null) {
		try {
			ivjBarra = new Barra();
			ivjBarra.setName("Barra");
			ivjBarra.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBarra;
}
private java.awt.Label creaRiga(String nome, int stile, int dimensione) {
	java.awt.Label riga = new java.awt.Label();
	riga.setName(nome);
	riga.setAlignment(java.awt.Label.CENTER);
	riga.setFont(new java.awt.Font("dialog", stile, dimensione));
	riga.setText("");
	riga.setBackground(java.awt.Color.lightGray);
	return riga;
}
private java.awt.Label getCommento1() {
	if (ivjCommento1 == null) {
		try {
			// Style 0 is Font.PLAIN and 1 is Font.BOLD, so only Riga1 is bold.
			ivjCommento1 = creaRiga("Commento1", 0, 14);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCommento1;
}
private java.awt.Label getCommento2() {
	if (ivjCommento2 == null) {
		try {
			ivjCommento2 = creaRiga("Commento2", 0, 12);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCommento2;
}
private java.awt.Label getCommento3() {
	if (ivjCommento3 == null) {
		try {
			ivjCommento3 = creaRiga("Commento3", 0, 12);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCommento3;
}
private java.awt.Label getRiga1() {
	if (ivjRiga1 == null) {
		try {
			ivjRiga1 = creaRiga("Riga1", 1, 14);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRiga1;
}
private java.awt.Label getRiga2() {
	if (ivjRiga2 == null) {
		try {
			ivjRiga2 = creaRiga("Riga2", 0, 14);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRiga2;
}
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initialize() {
	setName("PCorso");
	// The order of the add calls below fixes the top-to-bottom order of the rows.
	setLayout(new java.awt.GridLayout(6, 1));
	setBackground(java.awt.Color.lightGray);
	add(getRiga1(), getRiga1().getName());
	add(getRiga2(), getRiga2().getName());
	add(getBarra(), getBarra().getName());
	add(getCommento1(), getCommento1().getName());
	add(getCommento2(), getCommento2().getName());
	add(getCommento3(), getCommento3().getName());
}
public void setCommento1(String testo) {
	getCommento1().setText(testo);
}
public void setCommento2(String testo) {
	getCommento2().setText(testo);
}
public void setCommento3(String testo) {
	getCommento3().setText(testo);
}
public void setRiga1(String testo) {
	getRiga1().setText(testo);
}
public void setRiga2(String testo) {
	getRiga2().setText(testo);
}
/**
 * Porta la barra al valore dato; i valori fuori da 0..100 sono ricondotti agli estremi.
 */
public void SetValue(long valore) {
	// Clamps before the cast so large long values cannot wrap: SetValue(150) shows 100 and
	// SetValue(-5) shows 0.
	getBarra().valore = (int)Math.max(0, Math.min(100, valore));
	getBarra().repaint();
}
}
