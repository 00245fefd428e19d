package talvalix.V9TJU000.utility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Converte un file di testo in un PDF (A4, Courier 9) appena costruito: le righe piu' lunghe di
 * COLONNE caratteri vanno a capo; i caratteri che il font non ha (fuori da Latin-1, euro a parte)
 * diventano '?'.
 */
public class CreaPDF {
	/**
	 * Lines longer than this are split. For example, a 200-character line becomes 95, 95 and 10.
	 */
	private static final int COLONNE = 95;
	/**
	 * At 11 points of leading, 70 lines put the last baseline about 43 points above the bottom of
	 * A4.
	 */
	private static final int RIGHE_PAGINA = 70;
	private static final float MARGINE = 40;
	private static final float INTERLINEA = 11;

public CreaPDF(String fileTesto, String filePdf) throws IOException {
	Vector righe = leggiRighe(fileTesto);
	PDType1Font font = new PDType1Font(Standard14Fonts.FontName.COURIER);
	PDDocument documento = new PDDocument();
	try {
		int r = 0;
		// This is a do-while, so an empty text file still yields one blank page.
		do {
			PDPage pagina = new PDPage(PDRectangle.A4);
			documento.addPage(pagina);
			PDPageContentStream testo = new PDPageContentStream(documento, pagina);
			testo.beginText();
			testo.setFont(font, 9);
			testo.setLeading(INTERLINEA);
			testo.newLineAtOffset(MARGINE, PDRectangle.A4.getHeight() - MARGINE);
			// r carries over between pages, so each page resumes where the previous one stopped.
			for (int n = 0; n < RIGHE_PAGINA && r < righe.size(); n++, r++) {
				testo.showText((String)righe.elementAt(r));
				testo.newLine();
			}
			testo.endText();
			// Each page's stream is closed before the next page is added.
			testo.close();
		} while (r < righe.size());
		documento.save(filePdf);
	} finally {
		documento.close();
	}
}
/**
 * Righe del file pronte per la stampa: tabulazioni in spazi, senza caratteri di controllo,
 * spezzate a COLONNE caratteri.
 */
private Vector leggiRighe(String fileTesto) throws IOException {
	Vector righe = new Vector();
	BufferedReader in = new BufferedReader(new FileReader(fileTesto));
	try {
		String riga;
		while ((riga = in.readLine()) != null) {
			StringBuffer pulita = new StringBuffer();
			for (int i = 0; i < riga.length(); i++) {
				char c = riga.charAt(i);
				// A tab becomes four spaces before the line is split, so it counts as four
				// columns. Characters the Courier encoding lacks become '?', because showText
				// rejects them.
				if (c == '\t')
					pulita.append("    ");
				else if (!Character.isISOControl(c))
					pulita.append(c < 127 || (c >= 160 && c <= 255) || c == '\u20ac' ? c : '?');
			}
			// Every source line adds at least one entry, so empty lines stay empty lines.
			do {
				int fine = Math.min(COLONNE, pulita.length());
				righe.addElement(pulita.substring(0, fine));
				pulita.delete(0, fine);
			} while (pulita.length() > 0);
		}
	} finally {
		in.close();
	}
	return righe;
}
}
