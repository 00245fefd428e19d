package talvalix.V9TJU000.utility;

/**
 * Controllo del codice fiscale di una persona fisica (16 caratteri):
 * struttura LLLLLL NN L NN L NNN L (con le lettere di omocodia LMNPQRSTUV al posto delle cifre),
 * mese in ABCDEHLMPRST, giorno 01-31 o 41-71, e carattere di controllo finale.
 */
public class U1CheckDigit
{
	private static final String OMOCODIA = "LMNPQRSTUV";
	private static final String MESI = "ABCDEHLMPRST";
	// valori dei caratteri in posizione dispari (1a, 3a, ...) per 0-9 / A-Z
	private static final int[] DISPARI = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6,
		8, 12, 14, 16, 10, 22, 25, 24, 23};

	private String cf;

	public U1CheckDigit(String cf) {
		this.cf = cf == null ? "" : cf.trim();
	}

	/** Struttura completa del codice fiscale e carattere di controllo. */
	public boolean controllaCorrettezza() {
		if (cf.length() != 16) return false;
		// L = lettera, N = cifra o lettera di omocodia
		String schema = "LLLLLLNNLNNLNNNL";
		StringBuffer cifre = new StringBuffer();
		for (int i = 0; i < 16; i++) {
			char c = cf.charAt(i);
			if (schema.charAt(i) == 'L') {
				if (c < 'A' || c > 'Z') return false;
				cifre.append(c);
			} else if (c >= '0' && c <= '9') {
				cifre.append(c);
			} else if (OMOCODIA.indexOf(c) >= 0) {
				// An omocodia letter stands for its index digit. For example, 'L' becomes 0 and
				// 'V' becomes 9.
				cifre.append((char) ('0' + OMOCODIA.indexOf(c)));
			} else {
				return false;
			}
		}
		// Index 8 of the 16-character code holds the month letter.
		if (MESI.indexOf(cifre.charAt(8)) < 0) return false;
		int giorno = Integer.parseInt(cifre.substring(9, 11));
		// Days 41-71 are valid days with 40 added.
		if (!((giorno >= 1 && giorno <= 31) || (giorno >= 41 && giorno <= 71))) return false;
		return controllaCheckDigit();
	}

	/** Solo il 16o carattere confrontato con quello calcolato sui primi 15. */
	public boolean controllaCheckDigit() {
		if (cf.length() != 16) return false;
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = cf.charAt(i);
			int v;
			// Digits and letters share values: '0'-'9' give 0-9 and 'A'-'Z' give 0-25.
			if (c >= '0' && c <= '9') v = c - '0';
			else if (c >= 'A' && c <= 'Z') v = c - 'A';
			else return false;
			// An even index i is an odd position (1st, 3rd, ...), which uses the table; other
			// positions use v directly.
			somma += (i % 2 == 0) ? DISPARI[v] : v;
		}
		// The remainder mod 26 is taken as a letter. For example, a sum of 27 gives 'B'.
		return cf.charAt(15) == (char) ('A' + somma % 26);
	}
}
