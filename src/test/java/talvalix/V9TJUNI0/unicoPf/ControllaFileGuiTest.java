package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static talvalix.Record.CF;
import static talvalix.Record.rec;
import static talvalix.Record.recA;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.GraphicsEnvironment;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import talvalix.Record;

/**
 * "Controlla file" from the main window, as the user does it: choose the file, keep the proposed
 * module, OK, OK on the output name; the summary, then "Visualizza esito"; again with "Solo controllo".
 */
class ControllaFileGuiTest {

	static final String R = CurrentDirectory.getRoot();
	static final String FS = File.separator;

	@Test
	void controllaFileDallaFinestraPrincipale() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		Record.write(Path.of(R + "arc" + FS + "e2e730"), recA("73098", CF),
				rec('B', 1, CF), rec('B', 1, "BNCLCU75C41F205E"), rec('B', 1, "RSSMRA80A01H501X"), rec('Z'));
		for (String f : new String[] {"esiti" + FS + "e2e730.dgn", "controllati" + FS + "e2e730.dcm",
				"esiti" + FS + "e2e730solo.dgn", "controllati" + FS + "e2e730solo.dcm", "prog" + FS + "temp_esito.txt"})
			new File(R + f).delete();
		new Thread(() -> Schermo1.main(new String[0])).start();

		String riepilogo = controlla(false, "e2e730");
		assertTrue(riepilogo.contains("Sono stati elaborati 3 documenti"), riepilogo);
		assertTrue(riepilogo.contains("scartati (non conformi) : 1"), riepilogo);
		assertTrue(new File(R + "esiti" + FS + "e2e730.dgn").exists());
		assertTrue(new File(R + "controllati" + FS + "e2e730.dcm").exists());

		premi(finestra("DControk11"), "Visualizza esito");
		Path esito = Path.of(R + "prog" + FS + "temp_esito.txt");
		for (int i = 0; i < 300 && !Files.exists(esito); i++)
			Thread.sleep(100);
		assertTrue(Files.readString(esito, StandardCharsets.ISO_8859_1).contains("Codice fiscale errato: RSSMRA80A01H501X"));

		riepilogo = controlla(true, "e2e730solo");
		assertTrue(riepilogo.contains("Sono stati elaborati 3 documenti"), riepilogo);
		assertTrue(new File(R + "esiti" + FS + "e2e730solo.dgn").exists());
		assertFalse(new File(R + "controllati" + FS + "e2e730solo.dcm").exists());
	}

	/** One "Controlla file" run; returns the summary text. */
	String controlla(boolean soloControllo, String nome) throws Exception {
		premi(finestra("Schermo1"), "Controlla file");
		FileDialog fd = (FileDialog) finestra("FileDialog1");
		EventQueue.invokeLater(() -> {
			fd.setDirectory(R + "arc" + FS);
			fd.setFile("e2e730");
			fd.setVisible(false);
		});
		Window fc = finestra("FControlla1");
		EventQueue.invokeAndWait(() -> ((Checkbox) trova(fc, "Checkbox11")).setState(soloControllo));
		premi(fc, "OK");
		Window nomeFile = finestra("Dcontroll");
		EventQueue.invokeAndWait(() -> ((TextField) trova(nomeFile, "TIdentFile")).setText(nome));
		premi(nomeFile, "OK");
		Window esito = finestra("DControk11");
		return ((TextArea) trova(esito, "TextArea1")).getText();
	}

	static Window finestra(String nome) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && nome.equals(w.getName()))
					return w;
			Thread.sleep(100);
		}
		throw new AssertionError("finestra " + nome + " non visualizzata");
	}

	static Component trova(Container c, String nome) {
		for (Component k : c.getComponents()) {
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
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
	}
}
