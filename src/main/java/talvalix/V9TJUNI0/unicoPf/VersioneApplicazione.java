package talvalix.V9TJUNI0.unicoPf;

/**
 * Versione dell'applicazione scritta nei file preparati (record A colonna 1770)
 * e nel file di log: 2 caratteri di prefisso, versione vvvvvv (3 numeri di 2 cifre), data
 * ggmmaaaa; 16 caratteri in tutto.
 */
public class VersioneApplicazione
{
	/**
	 * Six digits, three numbers of two digits each. Keep the length or the 16 characters shift.
	 */
	private static final String NUM_VERSIONE = "010000";
	private static final String DATA_VERSIONE = "01062024";
	// prefisso dell'applicazione desktop e della variante senza interfaccia (NewAutenticaFileJws)
	private static final String PREFISSO = "FI";
	private static final String PREFISSO_U = "FU";

	public String getVersioneData() {
		// 2 + 6 + 8 = 16 characters: prefix, version, date, in this order.
		return PREFISSO + NUM_VERSIONE + DATA_VERSIONE;
	}

	public String getVersioneDataU() {
		return PREFISSO_U + NUM_VERSIONE + DATA_VERSIONE;
	}

	public static String getNumVersione() {
		return NUM_VERSIONE;
	}
}
