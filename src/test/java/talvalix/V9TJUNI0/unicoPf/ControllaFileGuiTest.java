package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static talvalix.Record.CF;
import static talvalix.Record.rec;
import static talvalix.Record.recA;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ente.Ente;
import ente.GeneraInstallazione;
import talvalix.Record;
import talvalix.V9TJUNI1.autentica.GestoreFirma;

/**
 * "Controlla file" from the main window, as the user does it: choose the file, keep the proposed
 * module, OK, OK on the output name; the summary, then "Visualizza esito"; again with "Solo controllo".
 * Then the harmless mistakes, each with the program's own message.
 */
class ControllaFileGuiTest {

	static final String R = CurrentDirectory.getRoot();
	static final String FS = File.separator;

	/** Nothing is left in R for the other test classes (each class runs in a JVM of its own, on the same R). */
	@AfterEach
	void pulisci() {
		// Deletes also run after a failed test. A missing file is simply skipped.
		for (String f : new String[] {"arc/e2e730", "arc/e2evuoto", "arc/e2eunico", "arc/e2efirmato.p7m",
				"esiti/e2e730.dgn", "controllati/e2e730.dcm", "esiti/e2e730solo.dgn", "prog/temp_esito.txt"})
			new File(R + f.replace("/", FS)).delete();
	}

	@Test
	void controllaFileDallaFinestraPrincipale() throws Exception {
		avvia();
		// Three B records, the last with a codice fiscale the program rejects. The summary expects
		// 3 documents and 1 discarded.
		Record.write(Path.of(R + "arc" + FS + "e2e730"), recA("73098", CF),
				rec('B', 1, CF), rec('B', 1, "BNCLCU75C41F205E"), rec('B', 1, "RSSMRA80A01H501X"), rec('Z'));
		// Leftovers of an earlier run are removed first, so the exists() checks below see only
		// this run's files.
		for (String f : new String[] {"esiti" + FS + "e2e730.dgn", "controllati" + FS + "e2e730.dcm",
				"esiti" + FS + "e2e730solo.dgn", "controllati" + FS + "e2e730solo.dcm", "prog" + FS + "temp_esito.txt"})
			new File(R + f).delete();

		String riepilogo = controlla(false, "e2e730");
		assertTrue(riepilogo.contains("Sono stati elaborati 3 documenti"), riepilogo);
		assertTrue(riepilogo.contains("scartati (non conformi) : 1"), riepilogo);
		assertTrue(new File(R + "esiti" + FS + "e2e730.dgn").exists());
		assertTrue(new File(R + "controllati" + FS + "e2e730.dcm").exists());

		premi(finestra("DControk11"), "Visualizza esito");
		Path esito = Path.of(R + "prog" + FS + "temp_esito.txt");
		// Visualizza esito writes the file on its own time. This waits up to 300 x 100 ms = 30 s.
		for (int i = 0; i < 300 && !Files.exists(esito); i++)
			Thread.sleep(100);
		assertTrue(Files.readString(esito, StandardCharsets.ISO_8859_1).contains("Codice fiscale errato: RSSMRA80A01H501X"));

		riepilogo = controlla(true, "e2e730solo");
		assertTrue(riepilogo.contains("Sono stati elaborati 3 documenti"), riepilogo);
		assertTrue(new File(R + "esiti" + FS + "e2e730solo.dgn").exists());
		// Solo controllo writes the esito but no controlled file.
		assertFalse(new File(R + "controllati" + FS + "e2e730solo.dcm").exists());
		premi(finestra("DControk11"), "Chiudi");
	}

	/**
	 * The mistakes the code checks for, in one session: an empty file with no module for it (OK
	 * with no module, then with the module), a signed file, a name with a forbidden character.
	 */
	@Test
	void erroriSegnalati() throws Exception {
		avvia();
		Files.write(Path.of(R + "arc" + FS + "e2evuoto"), new byte[0]);
		Path chiaro = Record.unico(Path.of(R + "arc" + FS + "e2eunico"), CF);
		// a CMS SignedData: what the receiver of a prepared file gets back after decrypting it (R/prog/tmp.p7m)
		GestoreFirma gf = new GestoreFirma();
		gf.setHeader(CF + "FOL" + Files.readAllLines(chiaro, StandardCharsets.ISO_8859_1).get(0) + "\r\n");
		gf.makeSign(GeneraInstallazione.KEYSTORE, GeneraInstallazione.PASSWORD_KEYSTORE, chiaro.toString(), "e2e.cif", true);
		gf.makeVerify2("certstore" + FS + "ente" + FS + Ente.FILE_RICEVENTE, Ente.PASSWORD_RICEVENTE, "e2e.cif", "e2e.x");
		// makeVerify2 leaves tmp.p7m in the working directory. It is moved into R/arc to be chosen
		// like any file.
		Files.move(Path.of("tmp.p7m"), Path.of(R + "arc" + FS + "e2efirmato.p7m"), StandardCopyOption.REPLACE_EXISTING);
		Files.delete(Path.of("e2e.cif"));

		premi(finestra("Schermo1"), "Controlla file");
		scegli("e2evuoto");
		Window fc = finestra("FControlla1");
		Choice moduli = (Choice) trova(fc, "CSceltaDoc");
		// No module is proposed for an empty file.
		assertEquals("", moduli.getSelectedItem().trim());
		premi(fc, "OK");
		assertEquals("Non  e' stato  selezionato alcun modulo di controllo.", errore("DErrore51"));
		// A Choice.select from code does not notify item listeners. The ItemEvent is dispatched by
		// hand, on the event thread, as a user's choice would be.
		EventQueue.invokeAndWait(() -> {
			moduli.select(0);
			moduli.dispatchEvent(new ItemEvent(moduli, ItemEvent.ITEM_STATE_CHANGED, moduli.getSelectedItem(), ItemEvent.SELECTED));
		});
		premi(fc, "OK");
		assertEquals("Il file selezionato \u00E8 vuoto", errore("DErrore51"));
		scegli("e2efirmato.p7m"); // after the error the choice starts again from the file
		assertEquals("Attenzione! Il file risulta gi\u00e0 firmato. Impossibile effettuare il controllo.", errore("DErrore1"));

		premi(finestra("Schermo1"), "Controlla file");
		scegli("e2eunico");
		premi(finestra("FControlla1"), "OK");
		Window nomeFile = finestra("Dcontroll");
		EventQueue.invokeAndWait(() -> ((TextField) trova(nomeFile, "TIdentFile")).setText("e2e.uni"));
		premi(nomeFile, "OK");
		assertEquals("Il nome  del file  deve essere composto da 3 a 30 caratteri di cui solo numeri e/o lettere non accentate.",
				errore("DErrore1"));
		premi(nomeFile, "Annulla");
		premi(finestra("FControlla1"), "Annulla");
		Component bottone = trova(finestra("Schermo1"), "Controlla file");
		// Waits up to 30 s for both windows to close and for the main button to become enabled
		// again.
		for (int i = 0; i < 300 && (visibile("FControlla1") != null || !bottone.isEnabled()); i++)
			Thread.sleep(100);
		assertTrue(visibile("FControlla1") == null && bottone.isEnabled(), "la finestra principale non e' tornata attiva");
	}

	/** Starts the program unless it is already running (one main window for the class). */
	static synchronized void avvia() throws InterruptedException {
		// Skipped, not failed, without a display.
		assumeFalse(GraphicsEnvironment.isHeadless());
		// main runs on its own thread so the test thread goes on. The second test reuses the
		// window left by the first.
		if (visibile("Schermo1") == null)
			new Thread(() -> Schermo1.main(new String[0])).start();
	}

	/** Waits for the error window, returns its non-empty rows joined by a blank, closes it. */
	static String errore(String nome) throws Exception {
		Window w = finestra(nome);
		StringBuilder b = new StringBuilder();
		// The error windows have four rows, LRiga1 to LRiga4.
		for (int i = 1; i <= 4; i++) {
			String riga = ((Label) trova(w, "LRiga" + i)).getText().trim();
			if (!riga.isEmpty())
				b.append(b.length() > 0 ? " " : "").append(riga);
		}
		premi(w, "OK");
		// Waits for the window to close, so the next finestra() call does not find this same
		// window again.
		for (int i = 0; i < 300 && w.isShowing(); i++)
			Thread.sleep(100);
		return b.toString();
	}

	/** Chooses a file of R/arc in the file dialog. */
	static void scegli(String file) throws InterruptedException {
		FileDialog fd = (FileDialog) finestra("FileDialog1");
		// The FileDialog is modal. The values are set on the event thread, and hiding it hands the
		// choice to the program.
		EventQueue.invokeLater(() -> {
			fd.setDirectory(R + "arc" + FS);
			fd.setFile(file);
			fd.setVisible(false);
		});
	}

	/** One "Controlla file" run; returns the summary text. */
	String controlla(boolean soloControllo, String nome) throws Exception {
		premi(finestra("Schermo1"), "Controlla file");
		// Always checks e2e730. nome only names the output files.
		scegli("e2e730");
		Window fc = finestra("FControlla1");
		// Set on the event thread and before OK, which reads it.
		EventQueue.invokeAndWait(() -> ((Checkbox) trova(fc, "Checkbox11")).setState(soloControllo));
		premi(fc, "OK");
		Window nomeFile = finestra("Dcontroll");
		EventQueue.invokeAndWait(() -> ((TextField) trova(nomeFile, "TIdentFile")).setText(nome));
		premi(nomeFile, "OK");
		Window esito = finestra("DControk11");
		return ((TextArea) trova(esito, "TextArea1")).getText();
	}

	static Window finestra(String nome) throws InterruptedException {
		// Up to 300 x 100 ms = 30 s, then the test fails.
		for (int i = 0; i < 300; i++) {
			Window w = visibile(nome);
			if (w != null)
				return w;
			Thread.sleep(100);
		}
		throw new AssertionError("finestra " + nome + " non visualizzata");
	}

	static Window visibile(String nome) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && nome.equals(w.getName()))
				return w;
		return null;
	}

	static Component trova(Container c, String nome) {
		for (Component k : c.getComponents()) {
			// Buttons also match by their trimmed label, so a test can name them by the text
			// shown.
			if (nome.equals(k.getName()) || k instanceof Button && nome.equals(((Button) k).getLabel().trim()))
				return k;
			if (k instanceof Container) {
				Component t = trova((Container) k, nome);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static void premi(Window w, String etichetta) {
		Button b = (Button) trova(w, etichetta);
		// Posted with invokeLater: a modal dialog opened by the action does not block the test
		// thread.
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
	}
}
