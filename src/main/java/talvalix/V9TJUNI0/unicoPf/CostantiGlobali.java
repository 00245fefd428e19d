package talvalix.V9TJUNI0.unicoPf;

/**
 * Costanti comuni a tutta l'applicazione.
 * SistemaOp vale "WIN" su Windows, "MAC" su Mac e "AIX" su ogni altro sistema (Unix, Linux).
 */
public class CostantiGlobali
{
	public static String SistemaOp;
	// frazione di cui centra(...) riduce l'altezza dei componenti
	public static double riduzione = 0;

	static {
		// Set at class load, so SistemaOp is filled before any code reads it.
		getSistemaOp();
	}

	/** Ricava SistemaOp da os.name, lo imposta e lo restituisce. */
	public static String getSistemaOp() {
		// Lowercased so the prefix test ignores case, e.g. "Windows" gives "WIN".
		String os = System.getProperty("os.name").toLowerCase();
		if (os.startsWith("win"))
			SistemaOp = "WIN";
		else if (os.startsWith("mac"))
			SistemaOp = "MAC";
		else
			SistemaOp = "AIX";
		return SistemaOp;
	}
}
