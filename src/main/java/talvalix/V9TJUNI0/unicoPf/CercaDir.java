package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * Cerca ricorsivamente sotto una cartella le cartelle con un nome dato.
 */
public class CercaDir
{
	/** Percorsi (base+FS+...) delle cartelle di nome nomeDir sotto base, a qualsiasi livello. */
	public Vector controllaDir(String base, String nomeDir) {
		// The result keeps base as given at the front, e.g. base + separator + subfolder +
		// separator + nomeDir.
		Vector trovate = new Vector();
		cerca(new File(base), nomeDir, trovate);
		return trovate;
	}

	private void cerca(File dir, String nomeDir, Vector trovate) {
		File[] figli = dir.listFiles();
		// Null for a missing or unreadable folder, so a bad base gives an empty result instead of
		// an error.
		if (figli == null) return;
		Arrays.sort(figli);
		for (int i = 0; i < figli.length; i++) {
			if (!figli[i].isDirectory()) continue;
			if (figli[i].getName().equals(nomeDir))
				trovate.addElement(figli[i].getPath());
			// Matching folders are searched too, so nested folders with the same name are all
			// returned, each parent before its descendants.
			cerca(figli[i], nomeDir, trovate);
		}
	}
}
