/*
 * Tests the Storico dialog from the running program. Each test writes a flogaut file of lines
 * built by riga, starts the main screen with Finestre.avvia and opens the list from the Aiuto
 * menu. It then checks the rows, the paging in sections of 200 and the PDF of details for one row.
 * sposta moves any existing log aside before each test. rimetti then closes the windows, stops
 * xpdf children, deletes the test log and the PDF, and puts the moved log back, so no test sees or
 * changes the real log.
 */
package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talvalix.V9TJUNI0.unicoPf.Finestre.aperta;
import static talvalix.V9TJUNI0.unicoPf.Finestre.aspetta;
import static talvalix.V9TJUNI0.unicoPf.Finestre.comp;
import static talvalix.V9TJUNI0.unicoPf.Finestre.finestra;
import static talvalix.V9TJUNI0.unicoPf.Finestre.premi;
import static talvalix.V9TJUNI0.unicoPf.Finestre.voce;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * "Storico" (SeqLog, Aiuto menu) on flogaut lines in the format Prepara file writes (14 fields each
 * ended by '@'); on Linux the details go to ricpdf.pdf, opened with xpdf (CWD = R/prog).
 */
class StoricoTest {

	static final String FS = File.separator;
	static final String R = CurrentDirectory.getRoot();
	static final Path PROG = Path.of(R, "prog");
	static final String CF = "RSSMRA80A01H501U", CF2 = "BNCLCU75C41F205E";

	/**
	 * altrove holds the existing log while a test runs; pdf is where the program writes the
	 * details of the chosen row.
	 */
	final Path log = PROG.resolve("flogaut"), altrove = PROG.resolve("flogaut.storico"), pdf = PROG.resolve("ricpdf.pdf");

	@BeforeEach
	void sposta() throws Exception {
		// The log is moved, not deleted, so rimetti can restore it; Files.move with no options
		// throws if altrove already exists.
		if (Files.exists(log))
			Files.move(log, altrove);
	}

	@AfterEach
	void rimetti() throws Exception {
		Finestre.chiudiTutto();
		// Only direct children whose command line contains xpdf are stopped; without this the
		// viewer opened by storicoEDettagliDellaRigaScelta would outlive the test.
		ProcessHandle.current().children().filter(StoricoTest::xpdf).forEach(ProcessHandle::destroy);
		Files.deleteIfExists(log);
		Files.deleteIfExists(pdf);
		if (Files.exists(altrove))
			Files.move(altrove, log);
	}

	/** The viewer started by the program (Debian's xpdf is a script that execs xpdf.real). */
	static boolean xpdf(ProcessHandle p) {
		// The command line can be unavailable for a process, and orElse("") then counts it as not
		// a viewer.
		return p.info().commandLine().orElse("").contains("xpdf");
	}

	/** A flogaut line: input, code, contributor CF (field 4), CF of who prepared (5), output, 40-char hash. */
	static String riga(String in, String codice, String cf4, String cf5, String out, String hash) {
		// Fourteen fields are joined by '@' and the line gets a final '@'. Field 1 is a path under
		// R/arc, field 9 is the date shown in the list and field 11 is the hash. The first test
		// expects fields 12 to 14 to be printed as version 1.0.0 of 01/12/2026 and version 1.0.1
		// of 01/06/2024.
		return String.join("@", R + "arc" + FS + in, "01/12/2026 10:00", "5.700 bytes", codice, cf4, cf5, "", out,
				"01/12/2026 10:01", "5.900 bytes", hash, "010000", "01122026", "FI01000101062024") + "@\n";
	}

	/**
	 * Returns the List1 component of the dialog; callers that also need the dialog fetch it again
	 * with finestra.
	 */
	static List storico(Schermo1 s) {
		premi(voce(s, "Aiuto", "Storico"));
		return comp(finestra("SeqLog1"), "List1");
	}

	/**
	 * Checks the second line of the error, presses BOk and waits for the dialog to close. It
	 * returns the closed window so the caller can still read its other labels, as
	 * senzaRegistrazioniENessunaScelta does with LRiga3.
	 */
	static Window errore(String riga2) {
		Window e = finestra("DErrore1");
		assertEquals(riga2, ((Label) comp(e, "LRiga2")).getText());
		premi(e, "BOk");
		aspetta("errore chiuso", () -> !e.isShowing());
		return e;
	}

	@Test
	void storicoEDettagliDellaRigaScelta() throws Exception {
		String hash = "0123456789ABCDEF0123456789ABCDEF01234567";
		Files.writeString(log, riga("uno", "UNI14", CF, CF2, R + "invio" + FS + "Unico" + FS + "uno.ccf", "A".repeat(40))
				+ riga("due", "73098", CF2, CF, "due.ccf", hash));
		Schermo1 s = Finestre.avvia();
		List lista = storico(s);
		Dialog storico = (Dialog) finestra("SeqLog1");
		assertEquals("Storico ", storico.getTitle());
		assertEquals(2, lista.getItemCount());
		assertEquals("    Sono stati trovati 2 elementi", ((Label) comp(storico, "LTotElementi")).getText());
		// Row 1 comes from the second log line, so rows keep file order. The layout is a space,
		// the 16-character CF, the field 9 date, the code and the output name, with two spaces
		// between the fields.
		assertEquals(" " + CF2 + "  01/12/2026 10:01  73098  due.ccf", lista.getItem(1));

		// The selection is made on the event thread and completes before BOK1 is pressed, so the
		// program sees row 1 as chosen.
		EventQueue.invokeAndWait(() -> lista.select(1));
		premi(storico, "BOK1");
		aspetta("xpdf aperto", () -> ProcessHandle.current().children().anyMatch(StoricoTest::xpdf));
		Optional<ProcessHandle> viewer = ProcessHandle.current().children().filter(StoricoTest::xpdf).findFirst();
		// The viewer gets the relative name, which resolves against the working directory R/prog.
		assertTrue(viewer.get().info().commandLine().get().endsWith(" ricpdf.pdf"), viewer.get().info().commandLine().get());
		String testo;
		try (PDDocument d = Loader.loadPDF(pdf.toFile())) {
			testo = new PDFTextStripper().getText(d).replaceAll("\\R", ""); // a long path wraps
		}
		// Field 5 (CF) is printed as the code of whoever prepared the file and field 4 (CF2) as
		// the contributor; code 73098 is described as the 730 model.
		for (String atteso : new String[] {"In data 01/12/2026 10:01 e' stato selezionato il file:", R + "arc" + FS + "due",
				"di tipo \"Modello 730 - assistenza fiscale\".", "apposto il codice di riscontro e': " + CF + ".",
				"Il codice fiscale del contribuente e': " + CF2 + ".", "controllato con la versione 1.0.0 del 01/12/2026.",
				"versione 1.0.1", "del 01/06/2024.", "Codice di riscontro del documento: " + hash + ".",
				"Tipo file: 73098."})
			assertTrue(testo.contains(atteso), atteso + " in:\n" + testo);
		// Showing the details leaves no ricsel file behind, and the dialog stays open until
		// BAnnulla1.
		assertFalse(Files.exists(PROG.resolve("ricsel")));
		assertTrue(storico.isShowing());
		premi(storico, "BAnnulla1");
		aspetta("storico chiuso", () -> !storico.isShowing());
	}

	/** The list row: CF of field 4 (11 characters padded to 16), else of field 5, and always field 5 for LOC codes. */
	@Test
	void righeDellaLista() throws Exception {
		String lungo = R + "invio" + FS + "Unico" + FS + "nome_del_file_preparato.ccf";
		// Row a has an 11-character CF, row b an empty field 4 and row c a LOC code, which covers
		// each rule in the method comment.
		Files.writeString(log, riga("a", "UNI14", "01234567890", CF, "a.ccf", "A".repeat(40))
				+ riga("b", "77S14", "", CF2, lungo, "B".repeat(40))
				+ riga("c", "LOC00", CF, CF2, "c.ccf", "C".repeat(40)));
		List lista = storico(Finestre.avvia());
		// The 11 characters are padded with 5 spaces to 16, and the two-space separator follows,
		// giving 7 spaces before the date.
		assertEquals(" 01234567890       01/12/2026 10:01  UNI14  a.ccf", lista.getItem(0));
		// An output name too long for the row is shown as "..." followed by its last 27
		// characters.
		assertEquals(" " + CF2 + "  01/12/2026 10:01  77S14  ..." + lungo.substring(lungo.length() - 27), lista.getItem(1));
		assertEquals(" " + CF2 + "  01/12/2026 10:01  LOC00  c.ccf", lista.getItem(2));
	}

	/** Lines of differing lengths: f1 ... f401. */
	@Test
	void sezioniDa200() throws Exception {
		StringBuilder b = new StringBuilder();
		// Names f1 to f401 run from 2 to 4 characters, so the lines differ in length. The 401
		// lines split into sections of 200, 200 and 1.
		for (int i = 1; i <= 401; i++)
			b.append(riga("f" + i, "UNI14", CF, CF, "f" + i + ".ccf", "A".repeat(40)));
		Files.writeString(log, b);
		List lista = storico(Finestre.avvia());
		Window storico = finestra("SeqLog1");
		assertEquals(200, lista.getItemCount());
		assertEquals("    Sono stati trovati 401 elementi suddivisi in 3 sezioni da 200 elementi ciascuna",
				((Label) comp(storico, "LTotElementi")).getText());
		assertEquals("1/3", ((Label) comp(storico, "Label2112")).getText());
		premi(storico, "BAvanti1");
		sezione(storico, lista, "2/3", 200, "f201");
		((TextField) comp(storico, "TSezione")).setText("3");
		premi(storico, "BSezione1");
		sezione(storico, lista, "3/3", 1, "f401");
		premi(storico, "BIndietro1");
		sezione(storico, lista, "2/3", 200, "f201");
		premi(storico, "BIndietro1");
		sezione(storico, lista, "1/3", 200, "f1");
	}

	/** Waits for the section shown, its number of rows and its first file. */
	static void sezione(Window storico, List lista, String sezione, int righe, String primo) {
		// The helper polls until both the section label and the row count match, because the list
		// refills only after the button press returns.
		aspetta("sezione " + sezione, () -> sezione.equals(((Label) comp(storico, "Label2112")).getText())
				&& lista.getItemCount() == righe);
		// Each row ends with two spaces and the output name, so f201 proves section 2 starts at
		// item 200×1+1.
		assertTrue(lista.getItem(0).endsWith("  " + primo + ".ccf"), lista.getItem(0));
	}

	@Test
	void senzaRegistrazioniENessunaScelta() throws Exception {
		// No log exists here because sposta moved it, so Storico shows DErrore1 and never opens
		// SeqLog1.
		Schermo1 s = Finestre.avvia();
		premi(voce(s, "Aiuto", "Storico"));
		assertEquals("sul file di log.  ", ((Label) comp(errore("Non risulta alcuna registrazione"), "LRiga3")).getText());
		assertFalse(aperta("SeqLog1"));

		// The log is written after start-up, and the same screen picks it up on the next Storico.
		Files.writeString(log, riga("uno", "UNI14", CF, CF, "uno.ccf", "A".repeat(40)));
		storico(s);
		// Pressing BOK1 with no row selected gives an error, keeps the dialog open and writes no
		// PDF.
		premi(finestra("SeqLog1"), "BOK1");
		errore("Non è stato selezionato");
		assertTrue(aperta("SeqLog1"));
		assertFalse(Files.exists(pdf));
	}
}
