/*
 * Esempio di interfaccia esterna per NewAutenticaFileJws: fa la parte del front end e nient'altro.
 * Imposta i dati e chiama i punti d'ingresso di "Prepara file" senza finestre su un file.
 * Da R/prog (R = target/R dopo la build):
 *   java -cp V9TJUNI0.jar ../../../esempio/EsempioPreparaFile.java <file> [pin [tipoDoc [cfContribuente [cfDichiarante [abi cab conto cin]]]]]
 * Valori predefiniti: pin 1234567893, tipo documento D1, codice fiscale RSSMRA80A01H501U, nessun dichiarante.
 */
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

public class EsempioPreparaFile {

	public static void main(String[] a) {
		String file = a[0];
		String pin = a.length > 1 ? a[1] : "1234567893";
		String tipoDoc = a.length > 2 ? a[2] : "D1";
		String cf = a.length > 3 ? a[3] : "RSSMRA80A01H501U";
		String cf2 = a.length > 4 ? a[4] : "";
		boolean banca = a.length > 8;
		String abi = banca ? a[5] : "", cab = banca ? a[6] : "", conto = banca ? a[7] : "", cin = banca ? a[8] : "";

		NewAutenticaFileJws naj = new NewAutenticaFileJws();
		naj.setJwsPath(CurrentDirectory.getRoot()); // l'installazione R, prima di init
		naj.init();

		System.out.println("PIN: " + naj.controllaCodPin(pin));
		if (banca)
			System.out.println("Dati della banca: " + naj.controllaCodBanca(abi, cab, conto, cin, false));

		String codice = naj.leggiPrimoRecord(file);
		if (naj.isControlliInstalled(codice))
			System.out.println("Controllo del file: " + naj.controllaFileTelematico(codice, file));
		else
			System.out.println("Controllo del file: " + ((String) naj.restituisciErrori().remove(0)).substring(6));

		String esito = naj.controllaCreaCCF(pin, cf, cf2, file, abi, cab, conto, cin, tipoDoc, false);
		System.out.println("Prepara file: " + esito);
		if (esito.contains("E' stato predisposto"))
			naj.inviaFile();
	}
}
