package talvalix.V9TJU000.utility;

/**
 * Avvio di programmi esterni (es. il visualizzatore PDF) senza attenderne la fine.
 */
public class Help
{
	/** Avvia la riga di comando: 0 se il programma e' partito, -1 altrimenti. */
	public static int handleExt(String comando) {
		try {
			// The command is split on whitespace, so a path containing spaces becomes several
			// arguments. Output is discarded, so the child never blocks on a full pipe.
			new ProcessBuilder(comando.trim().split("\\s+")).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
