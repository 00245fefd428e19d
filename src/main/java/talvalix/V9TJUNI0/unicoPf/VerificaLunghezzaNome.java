package talvalix.V9TJUNI0.unicoPf;

/**
 * Accorcia un nome di file troppo lungo per un'etichetta, tenendone la parte finale.
 */
public class VerificaLunghezzaNome
{
	/** Il nome se non supera max caratteri, altrimenti "..." seguito dagli ultimi max-3. */
	public String controllaLunghezza(String nome, int max) {
		if (nome == null || nome.length() <= max) return nome;
		// With max 10, a 14-character name becomes "..." plus its last 7 characters, 10 in all.
		return "..." + nome.substring(nome.length() - (max - 3));
	}
}
