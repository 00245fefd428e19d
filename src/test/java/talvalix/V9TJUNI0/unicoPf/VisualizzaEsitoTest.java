/*
 * Tests Visualizza esito against diagnostics produced by the installed control module. controlla
 * writes an input file and runs the module's main method to produce a .dgn file. The tests then
 * drive the chooser and Dialog1 from the Strumenti menu. registra puts first in linux.cfg a
 * command that appends each opened path to the file aperte, so aperti() shows what the program
 * opened. pulisci restores linux.cfg byte for byte and deletes every input, diagnostic and
 * temporary file the tests make.
 */
package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talvalix.Record.CF;
import static talvalix.Record.rec;
import static talvalix.Record.recA;
import static talvalix.V9TJUNI0.unicoPf.Finestre.aperta;
import static talvalix.V9TJUNI0.unicoPf.Finestre.aspetta;
import static talvalix.V9TJUNI0.unicoPf.Finestre.comp;
import static talvalix.V9TJUNI0.unicoPf.Finestre.finestra;
import static talvalix.V9TJUNI0.unicoPf.Finestre.premi;
import static talvalix.V9TJUNI0.unicoPf.Finestre.voce;

import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import talvalix.Record;

/**
 * "Visualizza esito" (SeqControllo, Strumenti menu) and SeqEsito1.showDiretta on diagnostics files
 * written by the installed control module; the text is opened with the first command of linux.cfg,
 * here a script that records the file it gets (CWD = R/prog).
 */
class VisualizzaEsitoTest {

	static final String FS = File.separator;
	static final String R = CurrentDirectory.getRoot();
	static final Path PROG = Path.of(R, "prog"), ESITI = Path.of(R, "esiti");

	Path cfg = PROG.resolve("linux.cfg"), aperte;
	/**
	 * The original bytes are kept so pulisci can restore linux.cfg exactly, whatever its encoding.
	 */
	byte[] originale;

	@BeforeEach
	void registra(@TempDir Path tmp) throws Exception {
		aperte = tmp.resolve("aperte");
		// The script appends its first argument to aperte, one line per opening.
		Path registra = Files.writeString(tmp.resolve("registra"), "#!/bin/sh\necho \"$1\" >> '" + aperte + "'\n");
		registra.toFile().setExecutable(true);
		originale = Files.readAllBytes(cfg);
		// The new command goes first because the program uses the first command. ISO_8859_1 maps
		// every byte to one character, so the old content is written back unchanged.
		Files.writeString(cfg, "prova@" + registra + "* registra il file aperto\n"
				+ new String(originale, StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1);
	}

	@AfterEach
	void pulisci() throws Exception {
		Files.write(cfg, originale);
		Finestre.chiudiTutto();
		for (String f : new String[] {"esito_730", "esito_uni", "vuoto.dgn", "altro.dgn", "lungo.dgn", "lung.dgn"}) {
			// File.delete returns false rather than throwing when the file is absent.
			new File(R + "arc" + FS + f).delete();
			Files.deleteIfExists(ESITI.resolve(f));
			Files.deleteIfExists(ESITI.resolve(f + ".dgn"));
		}
		Files.deleteIfExists(PROG.resolve("temp_esito.txt"));
	}

	/** Checks a file of the given code with the installed module, as Controlla file does: R/esiti/<nome>.dgn. */
	static Path controlla(String nome, String codice) throws Throwable {
		String in = R + "arc" + FS + nome;
		// For 73098 the input gets a second B record with a CF ending in X. The first test expects
		// this CF to appear as "Codice fiscale errato" in the diagnostics. Other codes get a plain
		// Unico file.
		if (codice.equals("73098"))
			Record.write(Path.of(in), recA(codice, CF), rec('B', 1, CF), rec('C', 1, CF), rec('B', 1, "RSSMRA80A01H501X"),
					rec('C'), rec('Z'));
		else
			Record.unico(Path.of(in), CF);
		// Loads the "C" class that CercaClasse gives for the code and creates it with no
		// arguments. It then calls main with the single String[] {input, output .dgn}, with these
		// calls in this order.
		LocalClassLoader loader = new LocalClassLoader(".");
		ClassRunner cr = new ClassRunner(loader, new CercaClasse().getClasse(codice, "C"), "main");
		cr.setNumArgConstructor(0);
		cr.createInstance();
		cr.setNumberOfArguments(1);
		Path dgn = ESITI.resolve(nome + ".dgn");
		cr.addArgument(new String[] {in, dgn.toString()});
		cr.invokeMethod();
		return dgn;
	}

	List<String> aperti() {
		try {
			// A missing file means the script never ran, so nothing was opened.
			return aperte.toFile().exists() ? Files.readAllLines(aperte) : List.of();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens Visualizza esito from the menu and picks the file (null: cancelled, as the chooser's Annulla leaves it). */
	static void scegli(Schermo1 s, String file) {
		premi(voce(s, "Strumenti", "Visualizza esito"));
		// The chooser is found by type and title.
		FileDialog scelta = (FileDialog) finestra("scelta", w -> w instanceof FileDialog
				&& "Verifica controllo - Scegli il file".equals(((FileDialog) w).getTitle()));
		scelta.setDirectory(ESITI + FS);
		scelta.setFile(file);
		// Setting the directory and file and then disposing the chooser ends its modal wait with
		// that selection; a null file leaves nothing selected.
		scelta.dispose();
	}

	/**
	 * Unlike StoricoTest.errore, this does not close the error; callers do that with ok.
	 */
	static Window errore(String riga2) {
		Window e = finestra("DErrore1");
		assertEquals(riga2, ((Label) comp(e, "LRiga2")).getText());
		return e;
	}

	static void ok(Window w, String pulsante) {
		premi(w, pulsante);
		// Waiting for the close keeps the next scegli from finding the old window.
		aspetta(w.getName() + " chiusa", () -> !w.isShowing());
	}

	@Test
	void visualizzaEsitoConOgniScelta() throws Throwable {
		controlla("esito_730", "73098");
		Schermo1 s = Finestre.avvia();
		// Each pair holds a radio button and the text the Diagnostici header must show when it is
		// chosen.
		String[][] scelte = {{"Checkbox1", "tutti"}, {"Checkbox2", "che escludono il documento dall'assistenza"},
				{"Checkbox3", "relativi ai documenti scartati"}};
		for (int i = 0; i < scelte.length; i++) {
			scegli(s, "esito_730.dgn");
			Window d = finestra("Dialog1");
			assertEquals("Verifica controllo - esito_730.dgn", ((java.awt.Dialog) d).getTitle());
			assertTrue(((Checkbox) comp(d, "Checkbox2")).isEnabled());
			Checkbox c = comp(d, scelte[i][0]);
			EventQueue.invokeAndWait(() -> c.getCheckboxGroup().setSelectedCheckbox(c));
			premi(d, "Button1");
			int n = i + 1;
			// n is copied because the lambda needs an effectively final value; the loop waits
			// until the i+1th opening is recorded.
			aspetta("esito aperto", () -> aperti().size() == n);
			assertEquals("temp_esito.txt", aperti().get(i));
			String testo = Files.readString(PROG.resolve("temp_esito.txt"), StandardCharsets.ISO_8859_1);
			assertTrue(testo.contains("Diagnostici         : " + scelte[i][1]), testo);
			// The wrong-CF message is included for "tutti" and "scartati" but not for the
			// exclusion choice (i == 1).
			assertEquals(i != 1, testo.contains("Codice fiscale errato: RSSMRA80A01H501X"), testo);
			// The .wri file in ESITI is deleted after each view; the wait covers its deletion
			// happening after the viewer starts.
			aspetta(".wri cancellato", () -> !ESITI.resolve("esito_730.wri").toFile().exists());
		}
		assertFalse(aperta("DErrore1"));
	}

	@Test
	void erroriInnocui() throws Throwable {
		controlla("esito_uni", "UNI14");
		Files.write(ESITI.resolve("vuoto.dgn"), new byte[0]);
		Files.writeString(ESITI.resolve("altro.dgn"), "Questo non e' un file diagnostico\r\n");
		// One extra byte makes the size a non-multiple of the record length.
		Files.writeString(ESITI.resolve("lungo.dgn"), Files.readString(ESITI.resolve("esito_uni.dgn")) + "x");
		Schermo1 s = Finestre.avvia();

		// no file chosen: nothing happens
		scegli(s, null);
		Finestre.sincronizza();
		// After the event queue is drained, 300 ms gives any dialog time to appear before
		// asserting that none did.
		Thread.sleep(300);
		assertFalse(aperta("DErrore1") || aperta("Dialog1"), Finestre.aperte());

		scegli(s, "vuoto.dgn");
		// An empty .dgn file is reported as a missing file.
		Window e = errore("Il file selezionato non esiste");
		ok(e, "BOk");

		// a code no installed module handles
		scegli(s, "altro.dgn");
		e = errore("Errore nella lettura");
		assertEquals("Errore n. : ES-01", ((Label) comp(e, "LRiga4")).getText());
		ok(e, "BOk");

		// size not a multiple of the record length
		scegli(s, "lungo.dgn");
		e = errore("Il file selezionato non è un");
		ok(e, "BOk");

		// a UNI14 file: no "esclusione dall'assistenza" choice; Annulla goes back to the chooser
		scegli(s, "esito_uni.dgn");
		Window d = finestra("Dialog1");
		// For UNI14 the exclusion choice is disabled and Checkbox1 is preselected.
		assertFalse(((Checkbox) comp(d, "Checkbox2")).isEnabled());
		assertTrue(((Checkbox) comp(d, "Checkbox1")).getState());
		// Button2 reopens the chooser, found as any showing FileDialog; disposing it with no file
		// ends the flow.
		premi(d, "Button2");
		FileDialog scelta = (FileDialog) finestra("scelta di nuovo", w -> w instanceof FileDialog && w.isShowing());
		scelta.dispose();
		// None of the errors or cancellations opened a file.
		assertTrue(aperti().isEmpty());
	}

	/** The record-length check: a non-empty file whose size is a multiple of 66 bytes. */
	@ParameterizedTest
	@CsvSource({"132, true", "0, false", "67, false"})
	void lunghezzaDelFileDiagnostico(int byteFile, boolean diagnostico) throws Exception {
		// The file is "0 UNI14" padded with spaces and cut to byteFile bytes, so byteFile must not
		// exceed 207. 132 is 2×66 and passes; 0 is empty and 67 is not a multiple, so both fail.
		Path f = Files.write(ESITI.resolve("lung.dgn"), "0 UNI14".concat(" ".repeat(200)).substring(0, byteFile).getBytes());
		SeqControllo sc = new SeqControllo(new Frame());
		sc.nomeFile = f.toString();
		// The private method is called by reflection, and its boxed Boolean is compared with the
		// expected value.
		Method m = SeqControllo.class.getDeclaredMethod("controllaLunghezza");
		m.setAccessible(true);
		assertEquals(diagnostico, m.invoke(sc));
	}

	/** SeqEsito1.showDiretta (Controlla file's "Visualizza esito") on a file that is not there: its error. */
	@Test
	void showDirettaSuFileAssente() throws Throwable {
		Schermo1 s = Finestre.avvia();
		Method m = Schermo1.class.getDeclaredMethod("getSeqEsito11");
		m.setAccessible(true);
		SeqEsito1 esito = (SeqEsito1) m.invoke(s);
		// showDiretta runs on its own thread so this thread can close the error dialog it shows.
		Thread t = new Thread(() -> esito.showDiretta(ESITI.resolve("assente.dgn").toString()));
		t.start();
		ok(errore("Errore nella lettura"), "BOk");
		// The join is bounded by Finestre.ATTESA; getErrore then reports the failure after
		// showDiretta returns.
		t.join(Finestre.ATTESA);
		assertTrue(esito.getErrore());
		assertTrue(aperti().isEmpty());
	}
}
