package talvalix.V9TJUNI0.unicoPf;

/**
 * Controllo del CIN delle coordinate bancarie. L'input e' ABI (5 cifre) + CAB (5 cifre) + conto
 * (12 caratteri, completato con spazi) + CIN (1 carattere). Il risultato inizia con "0" se il CIN
 * e' corretto, con "2" se i dati sono corretti ma il CIN non corrisponde, con "1" seguito dal
 * testo dell'errore negli altri casi.
 */
public class Check_Cin
{
	/**
	 * A-Z map to k 0-25, '-' to 26, '.' to 27 and space to 28; DISPARI has 29 entries, one for
	 * each of these k.
	 */
	private static final String LETTERE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ-. ";
	private static final int[] DISPARI = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6,
		8, 12, 14, 16, 10, 22, 25, 24, 23, 27, 28, 26};

	public String isCorrect(String codice) {
		if (codice == null || codice.length() != 23)
			return "1Le coordinate bancarie non hanno la lunghezza prevista.";
		for (int i = 0; i < 10; i++)
			if (codice.charAt(i) < '0' || codice.charAt(i) > '9')
				return "1I codici ABI e CAB devono essere numerici.";
		int somma = 0;
		for (int i = 0; i < 22; i++) {
			char c = codice.charAt(i);
			// A digit and the letter with the same k weigh the same, e.g. '1' and 'B' both give 1.
			int k = (c >= '0' && c <= '9') ? c - '0' : LETTERE.indexOf(c);
			if (k < 0)
				return "1Il numero di conto contiene caratteri non ammessi.";
			// Even indexes (1st, 3rd, ... character) go through DISPARI; odd indexes add k itself.
			somma += (i % 2 == 0) ? DISPARI[k] : k;
		}
		char cin = codice.charAt(22);
		if (cin != ' ' && (cin < 'A' || cin > 'Z'))
			return "1Il codice CIN deve essere una lettera.";
		// somma % 26 selects only A-Z, so a blank CIN never matches and the result is "2".
		if (LETTERE.charAt(somma % 26) != cin)
			return "2Il codice CIN non corrisponde alle coordinate bancarie.";
		return "0";
	}
}
