package talvalix.V9TJUNI0.unicoPf;

import java.io.InputStream;
import java.util.Vector;

/**
 * Esegue un programma esterno. La riga di comando e' divisa sugli spazi; un argomento racchiuso
 * tra doppi apici resta intero (gli apici sono tolti), cosi' i percorsi con spazi restano un
 * solo argomento.
 */
public class ExecutorExt
{
	private String comando;

	public ExecutorExt(String comando) {
		this.comando = comando;
	}

	/**
	 * Lancia il comando, ne consuma l'output, ne attende la fine e ne restituisce il codice di
	 * uscita (0 = successo); -1 se il programma non puo' essere avviato.
	 */
	public int exec() {
		Vector arg = new Vector();
		StringBuffer corrente = null;
		boolean apici = false;
		for (int i = 0; i < comando.length(); i++) {
			char c = comando.charAt(i);
			// A quote only toggles quoting and is dropped, but it still starts an argument. So ""
			// yields an empty argument, and a"b c"d yields the single argument ab cd.
			if (c == '"') {
				apici = !apici;
				if (corrente == null) corrente = new StringBuffer();
			} else if (Character.isWhitespace(c) && !apici) {
				if (corrente != null) arg.addElement(corrente.toString());
				corrente = null;
			} else {
				if (corrente == null) corrente = new StringBuffer();
				corrente.append(c);
			}
		}
		if (corrente != null) arg.addElement(corrente.toString());
		// An empty or all-blank command returns -1 without starting anything.
		if (arg.size() == 0) return -1;

		String[] cmd = new String[arg.size()];
		arg.copyInto(cmd);
		try {
			ProcessBuilder pb = new ProcessBuilder(cmd);
			pb.redirectErrorStream(true);
			Process p = pb.start();
			InputStream out = p.getInputStream();
			byte[] buf = new byte[4096];
			while (out.read(buf) != -1) ;
			out.close();
			return p.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
