/*
 * Tests HashCodeRipemd against a RIPEMD-160 computed here with Bouncy Castle. It checks round
 * trips of the PIN and the hash through the file, and that the PIN is hashed but the stored hash
 * is not. It also checks the XML variant and the failures on an unlisted supply code or a
 * too-short first line.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import talvalix.Record;

/** The 40-hex hash code of HashCodeRipemd through R/prog/exe/macro (CWD = R/prog). */
class HashCodeRipemdTest {

	/**
	 * A shared file in the working directory, deleted after each test so that no test sees
	 * another's data.
	 */
	static final Path TEMP = Paths.get("tempAut");

	@AfterEach
	void pulisci() throws Exception {
		Files.deleteIfExists(TEMP);
	}

	/**
	 * RIPEMD-160 gives 20 bytes, which Hex turns into 40 lowercase hex characters.
	 */
	private static String ripemd(byte[] b) {
		RIPEMD160Digest d = new RIPEMD160Digest();
		d.update(b, 0, b.length);
		byte[] h = new byte[20];
		d.doFinal(h, 0);
		return Hex.toHexString(h);
	}

	@Test
	void codiceDiRiscontro() throws Throwable {
		Record.unico(TEMP, Record.CF);
		HashCodeRipemd h = new HashCodeRipemd(TEMP.toString());
		h.writePIN("1234567893");
		assertEquals("1234567893", h.readPIN());

		String hash = h.computeHash();
		// The expected value hashes the whole file as it stands after writePIN.
		assertEquals(ripemd(Files.readAllBytes(TEMP)), hash);
		h.writeHash(hash);
		assertEquals(hash, h.readHash());
		// Writing the hash into the file must not change the result, so the stored hash field is
		// not part of what is hashed.
		assertEquals(hash, h.computeHash());
		// For a fixed-record file, computeHashXML with no arguments gives the same code as
		// computeHash.
		assertEquals(hash, h.computeHashXML());

		// the PIN is covered by the hash
		h.writePIN("1234567801");
		assertNotEquals(hash, h.computeHash());
	}

	@Test
	void codiceDiRiscontroXml() throws Throwable {
		Files.writeString(TEMP, "<?xml version=\"1.0\"?>\n<Fornitura><Intestazione><CodiceFornitura>RLI12"
				+ "</CodiceFornitura></Intestazione></Fornitura>\n");
		HashCodeRipemd h = new HashCodeRipemd(TEMP.toString());
		String hash = h.computeHashXML("RLI12");
		// The XML form is also 40 hex characters.
		assertEquals(40, hash.length());
		assertEquals(hash, h.computeHashXML("RLI12"));
		Files.writeString(TEMP, Files.readString(TEMP).replace("RLI12", "RLI13"));
		// The supply code in the XML is covered by the hash.
		assertNotEquals(hash, h.computeHashXML("RLI12"));
	}

	@Test
	void campiNonScrivibili() throws Throwable {
		// a supply code that codaut.txt does not list: the hash field can't be blanked
		Record.write(TEMP, Record.recA("XXX99", Record.CF), Record.rec('Z'));
		HashCodeRipemd h = new HashCodeRipemd(TEMP.toString());
		// All three ways of computing the hash fail on an unlisted code.
		assertThrows(Throwable.class, h::computeHash);
		assertThrows(Throwable.class, h::computeHashXML);
		assertThrows(Throwable.class, () -> h.computeHashXML("XXX99"));
		// a first line too short to hold the supply code
		Files.writeString(TEMP, "A\r\n");
		assertThrows(Throwable.class, () -> h.writePIN("1234567893"));
		// Writing either field needs the supply code from the first line, so both calls fail.
		assertThrows(Throwable.class, () -> h.writeHash("0".repeat(40)));
	}
}
