package talvalix.V9TJUNI0.unicoPf;

/**
 * Controllo della partita IVA: 11 cifre, l'ultima e' il carattere di controllo delle prime dieci.
 */
public class CkPartitaIva
{
	public boolean controlPartIva(String pi) {
		if (pi == null || pi.length() != 11) return false;
		for (int i = 0; i < 11; i++)
			if (pi.charAt(i) < '0' || pi.charAt(i) > '9') return false;
		return calcolaCifra(pi.substring(0, 10)) == pi.charAt(10) - '0';
	}

	/**
	 * Cifra di controllo modulo 10 di una stringa di cifre: le cifre in posizione dispari (1a, 3a,
	 * ...) si sommano, quelle in posizione pari si raddoppiano togliendo 9 se superano 9;
	 * la cifra e' (10 - somma mod 10) mod 10.
	 */
	static int calcolaCifra(String cifre) {
		int somma = 0;
		for (int i = 0; i < cifre.length(); i++) {
			int c = cifre.charAt(i) - '0';
			if (i % 2 == 1) {
				c = c * 2;
				if (c > 9) c = c - 9;
			}
			somma += c;
		}
		// Example: "1234567890" sums to 47, giving (10 - 7) % 10 = 3; the outer % 10 turns a sum
		// ending in 0 into 0, not 10.
		return (10 - somma % 10) % 10;
	}
}
