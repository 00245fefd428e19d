/*
 * Checks lookups on the supply list in codaut.txt, and the same lookups when the list file does
 * not exist. It then checks every line of codaut.txt against tipodic.txt. For each code it builds
 * a minimal A B V M Z file and runs AutenticaFile's structure check, whose outcome depends on the
 * code's record type.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import talvalix.Record;

/** The supply list over R/prog/codaut.txt (CWD = R/prog). */
class GestoreListaAutenticaTest {

	@Test
	void listaForniture() {
		GestoreListaAutentica gla = new GestoreListaAutentica();
		assertTrue(gla.getCodiceFornitura("UNI14"));
		assertFalse(gla.getCodiceFornitura("UNI99"));
		assertFalse(gla.getCodiceFornitura(""));
		assertEquals("X", gla.getTipoRecord("RLI12"));
		// The tax code field of record A spans 22 to 38, so it holds 16 characters.
		assertEquals(22, gla.getStart("UNI14", GestoreListaAutentica.CODICE_FISCALE));
		assertEquals(38, gla.getEnd("UNI14", GestoreListaAutentica.CODICE_FISCALE));
		// a field past the last pair: -1 from getStart, 0 from getEnd
		assertEquals(-1, gla.getStart("UNI14", 8));
		assertEquals(0, gla.getEnd("UNI14", 8));
		assertEquals(-1, gla.getStart("UNI99", 1));
		// The description is the code padded to 8 characters followed by the tax code: "UNI14"
		// plus 3 spaces.
		assertEquals("UNI14   " + Record.CF, gla.getDescrizione(Record.recA("UNI14", Record.CF), "UNI14"));
		assertEquals("Modello 730 *Modello 730 - assistenza fiscale##D2", gla.getTestata("73098"));
		Vector elenco = gla.getElencoCodiciFornitura();
		assertEquals(5, elenco.size());
		assertTrue(elenco.contains("77S14 - Modello 770 semplificato *Modello 770 semplificato##D0"));

		// no list to read: every code is unknown
		GestoreListaAutentica senza = new GestoreListaAutentica("nessuno.txt");
		assertFalse(senza.getCodiceFornitura("UNI14"));
		assertEquals(-1, senza.getStart("UNI14", GestoreListaAutentica.CODICE_FISCALE));
	}

	/** Every supply code pairs with its document type in tipodic.txt and in AutenticaFile. */
	@Test
	void ogniFornituraHaIlSuoTipoDocumento() throws Exception {
		List<String> tipi = Files.readAllLines(Paths.get("tipodic.txt"));
		Path temp = Paths.get("tempAut");
		try {
			for (String riga : Files.readAllLines(Paths.get("codaut.txt"))) {
				// Each codaut.txt line starts with the 5-character supply code.
				String codice = riga.substring(0, 5);
				// The document type is whatever follows the first "##".
				String tipo = riga.substring(riga.indexOf("##") + 2);
				// The matching tipodic.txt line must start with the type and a space and end with
				// "##" plus the type. Its "##" must be at index 16 or later.
				assertTrue(tipi.stream().anyMatch(t -> t.startsWith(tipo + " ") && t.endsWith("##" + tipo)
						&& t.indexOf("##") >= 16), codice);
				// Builds a one-document file with records A, B, V, M and Z, all carrying the same
				// tax code.
				Record.write(temp, Record.recA(codice, Record.CF), Record.rec('B', 1, Record.CF),
						Record.rec('V'), Record.rec('M', 1, Record.CF), Record.rec('Z'));
				AutenticaFile af = new AutenticaFile();
				af.setParametriComuni(new Vector<>(List.of(tipo, Record.CF, "", "1234567893", "x.txt", temp.toString())));
				String esito = af.controllaStrutturaRec();
				// For codes whose record type is "X" the result starts with "12 ". For all others
				// it starts with "000".
				assertEquals(new GestoreListaAutentica().getTipoRecord(codice).equals("X") ? "12 " : "000",
						esito.substring(0, 3), codice + " " + esito);
			}
		} finally {
			// tempAut sits in the working directory, so it is removed even when an assertion
			// fails.
			Files.deleteIfExists(temp);
		}
	}
}
