/*
 * Drives NewAutenticaFileJws through the calls a front end makes, with each test building a new
 * instance through front() and writing a fixed-record input under R/arc with Record. The prepare
 * test decrypts the resulting .ccf with the receiver's certificate store and compares it with the
 * checked input. The control test reads back the .dgn left in R/prog. The last test checks the
 * exact PIN, bank and office messages. pulisci deletes the input, the .ccf and the temporary files
 * after every test, so no test depends on what another left behind.
 */
package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talvalix.Record.CF;
import static talvalix.Record.rec;
import static talvalix.Record.recA;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ente.Ente;
import talvalix.Record;
import talvalix.V9TJUNI1.autentica.GestoreFirma;

/**
 * NewAutenticaFileJws called as a front end calls it (jwsPath = R, CWD = R/prog): prepare a
 * checked file, run the installed control module, the class's own messages for wrong input.
 */
class NewAutenticaFileJwsTest {

	static final String R = CurrentDirectory.getRoot(), FS = File.separator;
	/**
	 * Accepted by controllaCodPin and expected verbatim in record A of the prepared file.
	 */
	static final String PIN = "1234567893";
	final String in = R + "arc" + FS + "prova_jws";
	/**
	 * The path controllaCreaCCF must report: R/invio/Unico, with the input's name and the
	 * extension .ccf.
	 */
	final String ccf = R + "invio" + FS + "Unico" + FS + "prova_jws.ccf";

	/**
	 * Holds the decrypted pieces, so nothing from the check stays under R.
	 */
	@TempDir
	Path dir;

	@AfterEach
	void pulisci() {
		// "fileappo" is relative, so it is deleted from the working directory, R/prog.
		for (String f : new String[] {in, ccf, R + "prog" + FS + "tempAut", R + "prog" + FS + "tempUNI14.dgn", "fileappo"})
			new File(f).delete();
	}

	/**
	 * The root is set before init is called, then the instance is returned ready.
	 */
	NewAutenticaFileJws front() {
		NewAutenticaFileJws naj = new NewAutenticaFileJws();
		naj.setJwsPath(R);
		naj.init();
		return naj;
	}

	/** A UNI14 file with the given B-record CF, checked as the control module marks it. */
	String controllato(String cfB) throws Exception {
		// Offset 1711 gets "1", the flag the control module sets; ModuloControlloTest finds
		// "010000"+"01122026"+"1" at [1697,1712), whose last character sits at 1711.
		Record.write(Path.of(in), recA("UNI14", CF, 1711, "1"), rec('B', 1, cfB), rec('Z'));
		// The hash is computed while [1712, …) is still blank, then written there, as the control
		// module stamps a .dcm.
		String h = new HashCodeManager(in).computeHash();
		try (RandomAccessFile f = new RandomAccessFile(in, "rw")) {
			f.seek(1712);
			f.writeBytes(h);
		}
		return in;
	}

	@Test
	void preparaIlFileControllatoELaLibreriaLoRiapre() throws Exception {
		byte[] prima = Files.readAllBytes(Path.of(controllato(CF)));
		// Only the PIN, the contributor CF, the input path and type D1 are given; the message ends
		// with the .ccf path and a period.
		String esito = front().controllaCreaCCF(PIN, CF, "", in, "", "", "", "", "D1", false);
		assertTrue(esito.contains("E' stato predisposto") && esito.endsWith(ccf + "."), esito);

		byte[] b = Files.readAllBytes(Path.of(ccf));
		// The first 5 bytes of the .ccf are the supply code; everything from byte 10 on is the
		// signed and encrypted data handed to makeVerify.
		assertEquals("UNI14", new String(b, 0, 5, StandardCharsets.ISO_8859_1));
		Path dati = Files.write(dir.resolve("dati"), Arrays.copyOfRange(b, 10, b.length));
		Path chiaro = dir.resolve("chiaro");
		new GestoreFirma().makeVerify("certstore/ente/" + Ente.FILE_RICEVENTE, Ente.PASSWORD_RICEVENTE,
				dati.toString(), chiaro.toString());

		byte[] dopo = Files.readAllBytes(chiaro);
		String a = new String(dopo, 0, 1900, StandardCharsets.ISO_8859_1);
		// Record A of the clear file holds the PIN at [1720,1730), 40 hex digits at [1730,1770)
		// and 16 characters at [1770,1786), the length of VersioneApplicazione's prefix, version
		// and date (2+6+8).
		assertEquals(PIN, a.substring(1720, 1730));
		assertTrue(a.substring(1730, 1770).matches("[0-9A-Fa-f]{40}"));
		assertEquals(16, a.substring(1770, 1786).trim().length());
		// outside the reserved area [1720,1786) of record A the content is the checked file
		assertArrayEquals(Arrays.copyOfRange(prima, 1786, prima.length), Arrays.copyOfRange(dopo, 1786, dopo.length));
	}

	@Test
	void controllaFileTelematicoEsegueIlModuloInstallato() throws Exception {
		NewAutenticaFileJws naj = front();
		assertTrue(naj.isControlliInstalled("UNI14"));
		Record.unico(Path.of(in), CF);
		// A conforming file yields " OK" followed by the path of R/prog/tempAut, with a leading
		// blank.
		assertEquals(" OK" + R + "prog" + FS + "tempAut", naj.controllaFileTelematico("UNI14", in));

		Record.write(Path.of(in), recA("UNI14", CF), rec('B', 1, "RSSMRA80A01H501X"), rec('Z'));
		String dgn = R + "prog" + FS + "tempUNI14.dgn";
		// A rejected B-record CF yields " KO" followed by the .dgn path, and that .dgn names the
		// wrong code.
		assertEquals(" KO" + dgn, naj.controllaFileTelematico("UNI14", in));
		assertTrue(Files.readString(Path.of(dgn), StandardCharsets.ISO_8859_1).contains("RSSMRA80A01H501X"));
	}

	@Test
	void datiErratiDannoIMessaggiDellaClasse() throws Exception {
		NewAutenticaFileJws naj = front();
		// Success is the bare "OK"; each error message starts with two blanks.
		assertEquals("OK", naj.controllaCodPin(PIN));
		assertEquals("  Errore nella verifica del PINCODE", naj.controllaCodPin("1234567890"));

		// The accepted set is ABI "03069", CAB "09606", a 12-character account and CIN "Q". Each
		// call after it changes one field: CIN "A", a 4-digit ABI, or a 13-character account.
		assertEquals("OK", naj.controllaCodBanca("03069", "09606", "123456789012", "Q", false));
		assertEquals("  Il codice CIN \u00e8 errato. Verificare attentamente la correttezza dei dati",
				naj.controllaCodBanca("03069", "09606", "123456789012", "A", false));
		assertEquals("  E' necessario inserire correttamente il codice ABI. Il codice ABI \u00e8 composto da 5 numeri",
				naj.controllaCodBanca("3069", "09606", "123456789012", "Q", false));
		assertTrue(naj.controllaCodBanca("03069", "09606", "1234567890123", "Q", false)
				.startsWith("  E' necessario inserire correttamente il codice del conto corrente (massimo 12 caratteri"));

		// an office PIN (fifth digit 0): the access key, the document types it may prepare
		try {
			// With access key "200" the office PIN is refused; the same PIN may not prepare type
			// D9.
			assertEquals("  E' necessario impostare correttamente la chiave di accesso dell'ufficio",
					naj.controllaCodPin("1234067898", "200"));
			controllato(CF);
			assertEquals("  Errore nella verifica del tipo documento selezionato",
					naj.controllaCreaCCF("1234067898", CF, "", in, "", "", "", "", "D9", false));
		} finally {
			// The office mode is reset even if an assertion above fails, so the last call runs
			// with the ordinary PIN.
			naj.setUfficio(false);
		}

		// The input is rewritten before each controllaCreaCCF, so every call starts from a freshly
		// checked file.
		controllato(CF);
		assertEquals("  Errore nella verifica del codice fiscale del contribuente",
				naj.controllaCreaCCF(PIN, "RSSMRA80A01H501X", "", in, "", "", "", "", "D1", false));
	}
}
