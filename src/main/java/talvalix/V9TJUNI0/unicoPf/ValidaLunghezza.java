package talvalix.V9TJUNI0.unicoPf;

import java.awt.TextComponent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Limita il numero di caratteri di un campo di testo: il testo in eccesso e' troncato.
 */
public class ValidaLunghezza implements TextListener
{
	private int max;

	public ValidaLunghezza(int max) {
		this.max = max;
	}

	/**
	 * Runs on every text change. A text longer than max keeps only its first max characters, and a
	 * negative max throws.
	 */
	public void textValueChanged(TextEvent e) {
		TextComponent campo = (TextComponent) e.getSource();
		String testo = campo.getText();
		// il setText genera un nuovo evento, che trova il testo gia' nei limiti
		if (testo.length() > max) {
			campo.setText(testo.substring(0, max));
			// Puts the caret at the end of the kept text, where typing goes on.
			campo.setCaretPosition(max);
		}
	}
}
