/*
 * Runs CriptExecutor end to end. One test encrypts a generated record file, strips the header from
 * the output and opens the rest with the receiver's key, expecting the input bytes back. The other
 * test gives a missing input and expects status 1 with no output file. Both tests check that start
 * leaves no fileappo in the working directory.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ente.Ente;
import talvalix.Record;

/**
 * CriptExecutor.start through macro CASYM with the key files R/prog/exe/*.att; the
 * receiver opens the result (after the 10-byte header) like a prepared file.
 */
class CriptExecutorTest {

	@TempDir
	Path dir;

	@Test
	void cifraConMacroCasym() throws Exception {
		Path in = Record.unico(dir.resolve("dichiarazione"), Record.CF);
		Path out = dir.resolve("out.ccf");
		CriptExecutor ce = new CriptExecutor();
		ce.setFilesName(in.toString(), out.toString());
		ce.setHeader("UNI14GIS*U");
		// A status of 0 means success. The test for a missing input below expects 1.
		assertEquals(0, ce.start());
		// The path is relative, so it resolves against the working directory, not the temp folder.
		assertFalse(Files.exists(Paths.get("fileappo")));

		byte[] b = Files.readAllBytes(out);
		// ISO-8859-1 maps each byte to one char, so bytes 0 to 9 must spell the header exactly.
		assertEquals("UNI14GIS*U", new String(b, 0, 10, StandardCharsets.ISO_8859_1));
		// The bytes from offset 10 onward are what makeVerify opens, so they get a file of their
		// own.
		Path cifrato = Files.write(dir.resolve("cifrato"), Arrays.copyOfRange(b, 10, b.length));
		Path indietro = dir.resolve("indietro");
		new GestoreFirma().makeVerify(GestoreFirmaTest.RICEVENTE, Ente.PASSWORD_RICEVENTE, cifrato.toString(),
				indietro.toString());
		assertArrayEquals(Files.readAllBytes(in), Files.readAllBytes(indietro));
	}

	@Test
	void erroreDelProgrammaRestituito() {
		CriptExecutor ce = new CriptExecutor();
		Path out = dir.resolve("out.ccf");
		// Nothing ever creates manca in the temp folder, so the input is missing.
		ce.setFilesName(dir.resolve("manca").toString(), out.toString());
		ce.setHeader("UNI14GIS*U");
		assertEquals(1, ce.start());
		// A failed run must not leave a partial output behind.
		assertFalse(Files.exists(out));
		assertFalse(Files.exists(Paths.get("fileappo")));
	}
}
