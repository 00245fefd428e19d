package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Trova fra i moduli di controllo installati (classi nelle cartelle "main" sotto R/prog, caricate
 * da LocalClassLoader(".")) quello che gestisce un codice fornitura: e' il modulo il cui metodo
 * getForniture() elenca il codice, separato da spazi. Tipo "C": la classe del modulo; tipo "D":
 * il visualizzatore dei diagnostici che il modulo indica con getVisualizzatore(); tipo "MULTI":
 * "", perche' i moduli installati controllano un file alla volta.
 */
public class CercaClasse
{
	private static String FS = File.separator;

	/** Nome completo della classe, "" se nessun modulo installato gestisce il codice. */
	public String getClasse(String codice, String tipo) {
		Vector classi = classiModuli();
		LocalClassLoader loader = new LocalClassLoader(".");
		for (int i = 0; i < classi.size(); i++) {
			String classe = classi.elementAt(i).toString();
			try {
				// Each candidate is instantiated to call getForniture; a class that lacks it or
				// throws is skipped.
				StringTokenizer forniture = new StringTokenizer((String) chiama(loader, classe, "getForniture"));
				while (forniture.hasMoreTokens()) {
					// The first module in classiModuli order that lists the code wins; the match
					// is exact, against the trimmed code.
					if (forniture.nextToken().equals(codice.trim())) {
						if (tipo.equals("C"))
							return classe;
						if (tipo.equals("D"))
							return (String) chiama(loader, classe, "getVisualizzatore");
						// Any tipo other than "C" or "D" gives "".
						return "";
					}
				}
			} catch (Throwable e) {
				// non e' un modulo di controllo
			}
		}
		return "";
	}

	/** Nomi completi delle classi nelle cartelle "main" sotto R/prog, dove stanno i moduli. */
	static Vector classiModuli() {
		String prog = CurrentDirectory.getRoot() + "prog";
		Vector cartelle = new CercaDir().controllaDir(prog, "main");
		Vector classi = new Vector();
		for (int i = 0; i < cartelle.size(); i++) {
			String cartella = cartelle.elementAt(i).toString();
			// list() returns null for an unreadable path or a non-directory; those are skipped.
			String[] file = new File(cartella).list();
			if (file == null)
				continue;
			// The package comes from the path below prog. For example, prog/a/main gives "a.main".
			String pacchetto = cartella.substring(prog.length() + 1).replace(FS.charAt(0), '.');
			for (int j = 0; j < file.length; j++)
				if (file[j].endsWith(".class"))
					classi.addElement(pacchetto + "." + file[j].substring(0, file[j].length() - 6));
		}
		return classi;
	}

	/**
	 * Classe che da' la lunghezza dei record per l'ultima ricerca: i moduli installati non ne
	 * hanno e i loro diagnostici hanno la lunghezza standard di 66 byte.
	 */
	public String getNomeGestoreClasse() {
		return "";
	}

	/** Il risultato del metodo senza argomenti di una nuova istanza della classe. */
	static Object chiama(LocalClassLoader loader, String classe, String metodo) throws Throwable {
		ClassRunner cr = new ClassRunner(loader, classe, metodo);
		// Modules need a public no-argument constructor.
		cr.setNumArgConstructor(0);
		cr.setNumberOfArguments(0);
		cr.createInstance();
		return cr.invokeMethod();
	}
}
