package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.util.Vector;

/**
 * Cerca le utilita' installate a parte sotto prog/talvalix/V9TJU001: ogni cartella che non sia
 * "main" e' il pacchetto di un'utilita' (per esempio talvalix.V9TJU001.visualizzatore1).
 * Schermo1 la costruisce all'avvio; l'elenco trovato resta in getElenco() per DVersioneUtilita.
 */
public class CercaUtilita {
	private static Vector elenco = new Vector();

public CercaUtilita() {
	// Each construction replaces the list, so getElenco reflects only the latest search and is
	// empty before the first one.
	elenco = new Vector();
	File utilita = new File(CurrentDirectory.getRoot() + "prog" + File.separator + "talvalix" + File.separator + "V9TJU001");
	String[] lista = utilita.list();
	// list() is null when the folder is missing, and then no utilities are found; entries keep the
	// order list() returns, unsorted.
	if (lista != null)
		for (int i = 0; i < lista.length; i++)
			if (!lista[i].equals("main") && new File(utilita, lista[i]).isDirectory())
				elenco.addElement("talvalix.V9TJU001." + lista[i]);
}
/**
 * Pacchetti delle utilita' trovate dall'ultima ricerca.
 */
public static Vector getElenco() {
	return elenco;
}
}
