package talvalix.V9TJUNI0.unicoPf;

/**
 * Controllo del PINCODE: 10 cifre, la decima e' la cifra di controllo delle prime nove, calcolata
 * come quella della partita IVA.
 */
public class ControllaPin
{
	public boolean Controlla(String pin) {
		if (pin == null || pin.length() != 10) return false;
		for (int i = 0; i < 10; i++)
			if (pin.charAt(i) < '0' || pin.charAt(i) > '9') return false;
		// Same weighting counted from the first digit: "123456789" sums to 47, so its check digit
		// is 3.
		return CkPartitaIva.calcolaCifra(pin.substring(0, 9)) == pin.charAt(9) - '0';
	}
}
