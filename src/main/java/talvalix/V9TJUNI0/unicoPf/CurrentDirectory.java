package talvalix.V9TJUNI0.unicoPf;

import java.io.File;

/**
 * Radice R dell'installazione, terminata dal separatore.
 * Il programma gira da R/prog: se la directory di lavoro contiene la cartella "prog" essa e' R
 * (stato true), altrimenti R e' la sua cartella padre (stato false).
 */
public class CurrentDirectory
{
	private static boolean stato;
	private static String root;

	static {
		File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
		stato = new File(dir, "prog").isDirectory();
		// Example: run from /opt/app/prog, which has no "prog" inside, gives /opt/app/. A
		// filesystem root has no parent, so dir itself is kept.
		File r = stato || dir.getParentFile() == null ? dir : dir.getParentFile();
		String s = r.getPath();
		// A root such as "/" already ends with the separator; this avoids doubling it.
		root = s.endsWith(File.separator) ? s : s + File.separator;
	}

	public static String getRoot() {
		return root;
	}

	public static boolean getStato() {
		return stato;
	}
}
