/*
 * Starts the real main window with Finestre.avvia and works it only by posting events to its
 * buttons and menu items, then finds the windows that open by component name or title and checks
 * what they show. Tests that need another installation move or rewrite files under R/prog: no
 * control modules, no viewer page, a browser command that records its argument, or a prepared log.
 * Each of them restores the files in finally. chiudi closes every window after each test so the
 * next start finds none open. Leaving the program ends the JVM, so the exit test runs
 * Finestre.main in a child JVM and checks its output and exit value.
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

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.TextArea;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The jobs of the main window, started from Schermo1 under Xvfb through its own
 * buttons and menus (CWD = R/prog).
 */
class Schermo1Test {

	static final String FS = File.separator;
	static final String R = CurrentDirectory.getRoot();
	/**
	 * R/prog, the working directory the program runs in here and in the child JVM.
	 */
	static final Path PROG = Path.of(R, "prog");

	@AfterEach
	void chiudi() throws Exception {
		Finestre.chiudiTutto();
	}

	/**
	 * Joins the trimmed labels with "|"; AWT separators carry the label "-", so a whole menu,
	 * separators included, is compared as one string.
	 */
	static String etichette(Menu m) {
		ArrayList<String> l = new ArrayList<>();
		for (int i = 0; i < m.getItemCount(); i++)
			l.add(m.getItem(i).getLabel().trim());
		return String.join("|", l);
	}

	/**
	 * Waits for a showing file dialog whose title is exactly the given one; the title tells which
	 * operation opened it.
	 */
	static FileDialog sceltaFile(String titolo) {
		return (FileDialog) finestra(titolo, w -> w instanceof FileDialog && titolo.equals(((FileDialog) w).getTitle()));
	}

	@Test
	void avvio() throws Exception {
		Schermo1 s = Finestre.avvia();
		assertTrue(s.isShowing());
		assertEquals("Controlla file|Prepara file|Vai al sito web|Esci", String.join("|",
				((Button) comp(s, "BottoneControllo")).getLabel().trim(), ((Button) comp(s, "BottoneSicurezza")).getLabel().trim(),
				((Button) comp(s, "BottoneCollegamento")).getLabel().trim(), ((Button) comp(s, "BottoneUscita1")).getLabel().trim()));
		MenuBar barra = s.getMenuBar();
		// Menus are checked by position: 0 operations, 1 tools, 2 help.
		assertEquals("Controlla file|Prepara file|-|Vai al sito web|-|Esci", etichette(barra.getMenu(0)));
		assertEquals("Visualizza esito|-|Visualizza contenuto file", etichette(barra.getMenu(1)));
		assertEquals("Novita'|Sommario|Cosa fare se...|-|Storico|Versione", etichette(barra.getMenu(2)));
		// "Versione" is itself a submenu: its first label starts with "Applicazione " and its
		// second is "Moduli di controllo".
		assertTrue(etichette((Menu) voce(s, "Aiuto", "Versione")).matches("Applicazione .+\\|Moduli di controllo"));
		for (String n : new String[] {"Label2111", "Label2112", "Label21", "Label211", "Label2113"})
			assertFalse(((Label) comp(s, n)).getText().isBlank(), n);
		assertTrue(((Label) comp(s, "Label2111")).getText().contains("Premi il pulsante"));
		// the stand-in control module is installed: "Controlla file" is on
		assertTrue(comp(s, "BottoneControllo").isEnabled());
		assertTrue(voce(s, "Operazioni", "Controlla file").isEnabled());
		// CheckTree found everything: a missing entry shows its modal report and the start (avvia) never ends;
		// then the notice shows
		assertFalse(aperta("DErroreControllo1"));
		// The notice comes after the start; it is closed and waited for, so the test ends with
		// only the main window showing.
		Window novita = finestra("DNovita1");
		assertTrue(((TextArea) comp(novita, "TextArea1")).getText().contains("Novita'"));
		premi(novita, "BChiudi");
		aspetta("avviso chiuso", () -> !novita.isShowing());
	}

	@Test
	void avvioSenzaModuliDiControllo() throws Exception {
		// With R/prog/controlli moved away before the start, both routes to "Controlla file" are
		// off while "Prepara file" stays on. The folder is moved back in finally, so later tests
		// find the module.
		Path modulo = PROG.resolve("controlli"), altrove = Path.of(R, "controlli.spostati");
		Files.move(modulo, altrove);
		try {
			Schermo1 s = Finestre.avvia();
			assertFalse(comp(s, "BottoneControllo").isEnabled());
			assertFalse(voce(s, "Operazioni", "Controlla file").isEnabled());
			assertTrue(comp(s, "BottoneSicurezza").isEnabled());
		} finally {
			Files.move(altrove, modulo);
		}
	}

	@Test
	void pagineDellaGuidaEDelSito(@TempDir Path tmp) throws Exception {
		Path cfg = PROG.resolve("linux.cfg"), aperte = tmp.resolve("aperte");
		// The script appends its first argument as a line of "aperte", so each page the program
		// opens is recorded instead of shown.
		Path registra = Files.writeString(tmp.resolve("registra"), "#!/bin/sh\necho \"$1\" >> '" + aperte + "'\n");
		registra.toFile().setExecutable(true);
		byte[] originale = Files.readAllBytes(cfg);
		// A line naming the script is put before the original content; ISO-8859-1 on both sides
		// keeps the original bytes, which finally writes back unchanged.
		Files.writeString(cfg, "prova@" + registra + "* registra la pagina aperta\n" + new String(originale, StandardCharsets.ISO_8859_1),
				StandardCharsets.ISO_8859_1);
		try {
			Schermo1 s = Finestre.avvia();
			String help = System.getProperty("user.dir") + FS + "help" + FS;
			Object[][] voci = {{comp(s, "BottoneCollegamento"), "Home.html"}, {voce(s, "Aiuto", "Novita'"), "novita.html"},
					{voce(s, "Aiuto", "Sommario"), "sommario.html"}, {voce(s, "Aiuto", "Cosa fare se..."), "cosafarese.html"}};
			for (int i = 0; i < voci.length; i++) {
				premi(voci[i][0]);
				int n = i + 1;
				// Waiting for exactly n lines ties the i-th page to the i-th line; each page is
				// expected under the working directory's help folder.
				aspetta("pagina " + voci[i][1], () -> aperte.toFile().exists() && righe(aperte).size() == n);
				assertEquals(help + voci[i][1], righe(aperte).get(i));
			}
			// Lets queued events run before checking that the button is on again and that no error
			// window opened.
			Finestre.sincronizza();
			assertTrue(comp(s, "BottoneCollegamento").isEnabled());
			assertFalse(aperta("DErrore51"));
		} finally {
			Files.write(cfg, originale);
		}
	}

	/**
	 * Turns the IOException into an AssertionError, so it can be called inside the BooleanSupplier
	 * given to aspetta.
	 */
	static java.util.List<String> righe(Path p) {
		try {
			return Files.readAllLines(p);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	void versioni() throws Exception {
		Schermo1 s = Finestre.avvia();
		// The first item of the "Versione" submenu opens the application version, whose label
		// reads "Versione x.y.z del dd/mm/yyyy".
		premi(((Menu) voce(s, "Aiuto", "Versione")).getItem(0));
		Window appl = finestra("DVersioneAppl1");
		assertTrue(((Label) comp(appl, "Label2")).getText().matches("Versione \\d+\\.\\d+\\.\\d+ del \\d\\d/\\d\\d/\\d{4}"));
		premi(appl, "BOk");
		aspetta("versione chiusa", () -> !appl.isShowing());

		// Three labels reach the second item of the submenu.
		premi(voce(s, "Aiuto", "Versione", "Moduli di controllo"));
		Window moduli = finestra("DVersione1");
		List lista = comp(moduli, "List1");
		// one row per installed module: the stand-in module, with version and date
		assertTrue(java.util.Arrays.stream(lista.getItems()).anyMatch(
				r -> r.matches(" Controllo forniture a record fissi  vers\\. \\d+\\.\\d+\\.\\d+ del \\d\\d/\\d\\d/\\d{4}")),
				String.join("|", lista.getItems()));
		premi(moduli, "BOk");
		aspetta("moduli chiuso", () -> !moduli.isShowing());
	}

	@Test
	void visualizzaContenutoFile() throws Exception {
		Schermo1 s = Finestre.avvia();
		premi(voce(s, "Strumenti", "Visualizza contenuto file"));
		// The viewer is modal; premi only posts the event, so the test thread goes on while the
		// viewer is showing.
		Dialog vis = (Dialog) finestra("VisDocumenti");
		assertTrue(vis.isModal());
		// the viewer's chooser opens in R: a file is picked there
		Path file = Files.writeString(Path.of(R, "prova_vis.txt"), "Riga di prova\nseconda riga\n");
		try {
			premi(vis, "BSfoglia");
			FileDialog scelta = sceltaFile("Visualizzatore documenti - Scegli il file");
			// After the file is set and the chooser disposed, the viewer takes the file and its
			// title changes to the file's name; the text must match the file, line ends included.
			scelta.setFile("prova_vis.txt");
			scelta.dispose();
			aspetta("file mostrato", () -> vis.getTitle().equals("Visualizzatore documenti - prova_vis.txt"));
			assertEquals("Riga di prova\nseconda riga\n", ((TextArea) comp(vis, "TextArea1")).getText());
		} finally {
			Files.delete(file);
		}
		premi(vis, "BChiudi");
		aspetta("visualizzatore chiuso", () -> !vis.isShowing());
	}

	@Test
	void visualizzatoreNonInstallato() throws Exception {
		Path pagina = PROG.resolve("help/vis/visdoc.html"), altrove = PROG.resolve("help/vis/visdoc.spostato");
		// Without help/vis/visdoc.html the menu item shows the "not active" error naming the
		// viewer, and the viewer never opens.
		Files.move(pagina, altrove);
		try {
			Schermo1 s = Finestre.avvia();
			premi(voce(s, "Strumenti", "Visualizza contenuto file"));
			Window errore = finestra("DErrore51");
			assertEquals("La funzione non e' attiva.", ((Label) comp(errore, "LRiga1")).getText());
			assertEquals("\"Visualizzatore documenti\"", ((Label) comp(errore, "LRiga3")).getText());
			assertFalse(aperta("VisDocumenti"));
			premi(errore, "BOk");
			aspetta("errore chiuso", () -> !errore.isShowing());
		} finally {
			Files.move(altrove, pagina);
		}
	}

	/** Schermo1 ends the JVM (System.exit): each exit runs the program in a JVM of its own. */
	@ParameterizedTest
	@ValueSource(strings = {"bottone", "menu", "chiusura"})
	void esci(String come) throws Exception {
		// The program's jar plus the location of the test classes, so Finestre.main runs in the
		// child with R/prog as its working directory.
		String cp = PROG.resolve("V9TJUNI0.jar") + File.pathSeparator
				+ new File(Finestre.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The child's output and errors go to one temporary log, used as the message of every
		// assertion.
		File log = File.createTempFile("esci", ".txt");
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp,
				Finestre.class.getName(), come).directory(PROG.toFile()).redirectErrorStream(true).redirectOutput(log).start();
		// The wait is twice ATTESA. Finestre.main exits with 3 after one ATTESA if the program is
		// still running, so a program that does not end shows up as exit value 3. A child that
		// hangs past the wait is killed.
		boolean finito = p.waitFor(Finestre.ATTESA * 2, TimeUnit.MILLISECONDS);
		if (!finito)
			p.destroyForcibly().waitFor();
		String uscita = Files.readString(log.toPath(), StandardCharsets.ISO_8859_1);
		log.delete();
		assertTrue(finito, uscita);
		// The temporary office file existed before the exit; exit value 0 and its absence
		// afterwards show that leaving removes it.
		assertTrue(uscita.contains("tempUff true"), uscita);
		assertEquals(0, p.exitValue(), uscita);
		assertFalse(PROG.resolve("tempUff").toFile().exists());
	}

	@Test
	void finestreDelleOperazioni() throws Exception {
		Schermo1 s = Finestre.avvia();
		Button controlla = comp(s, "BottoneControllo");
		premi(controlla);
		FileDialog scelta = sceltaFile("Controlla file - Scegli il file");
		// The chooser for "Controlla file" opens in R/arc; the button stays off while it is open
		// and comes back on once it is disposed.
		assertEquals(new File(R + "arc"), new File(scelta.getDirectory()));
		assertFalse(controlla.isEnabled());
		scelta.dispose();
		aspetta("Controlla file di nuovo attivo", controlla::isEnabled);

		Button prepara = comp(s, "BottoneSicurezza");
		premi(prepara);
		scelta = sceltaFile("Prepara file - Scegli il file");
		assertFalse(prepara.isEnabled());
		scelta.dispose();
		aspetta("Prepara file di nuovo attivo", prepara::isEnabled);

		premi(voce(s, "Strumenti", "Visualizza esito"));
		scelta = sceltaFile("Verifica controllo - Scegli il file");
		// The chooser for "Visualizza esito" opens in R/esiti.
		assertEquals(new File(R + "esiti"), new File(scelta.getDirectory()));
		scelta.dispose();

		Path log = PROG.resolve("flogaut"), altrove = PROG.resolve("flogaut.spostato");
		// An existing flogaut is set aside, so the history shows only the line written here; it is
		// put back in finally.
		boolean c = Files.exists(log);
		if (c)
			Files.move(log, altrove);
		try {
			Files.writeString(log, StoricoTest.riga("prova", "UNI14", StoricoTest.CF, StoricoTest.CF,
					R + "invio" + FS + "Unico" + FS + "prova", "0123456789".repeat(4)));
			premi(voce(s, "Aiuto", "Storico"));
			Window storico = finestra("SeqLog1");
			List lista = comp(storico, "List1");
			// One line of log gives one row, which shows the contributor's CF.
			assertEquals(1, lista.getItemCount());
			assertTrue(lista.getItem(0).contains("RSSMRA80A01H501U"), lista.getItem(0));
			premi(storico, "BAnnulla1");
			aspetta("storico chiuso", () -> !storico.isShowing());
		} finally {
			Files.delete(log);
			if (c)
				Files.move(altrove, log);
		}
	}
}
