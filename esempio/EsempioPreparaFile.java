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

	public static void main(String[] args) {
		String file = args[0];
		String pin = args.length > 1 ? args[1] : "1234567893";
		String tipoDoc = args.length > 2 ? args[2] : "D1";
		String cfContribuente = args.length > 3 ? args[3] : "RSSMRA80A01H501U";
		String cfDichiarante = args.length > 4 ? args[4] : "";
		// Bank data is used only when all four of abi, cab, conto and cin are given; with five to
		// eight arguments they stay empty.
		boolean banca = args.length > 8;
		String abi = banca ? args[5] : "", cab = banca ? args[6] : "", conto = banca ? args[7] : "", cin = banca ? args[8] : "";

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

		String esito = naj.controllaCreaCCF(pin, cfContribuente, cfDichiarante, file, abi, cab, conto, cin, tipoDoc, false);
		System.out.println("Prepara file: " + esito);
		// The file is sent only when the Prepara file result reports it as prepared; any other
		// result ends here.
		if (esito.contains("E' stato predisposto"))
			naj.inviaFile();
	}
}
