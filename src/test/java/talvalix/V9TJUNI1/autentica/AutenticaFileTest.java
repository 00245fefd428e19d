/*
 * Calls AutenticaFile's checks directly on tempAut, a working copy in the current directory built
 * with Record helpers or XML text. af() passes the six common parameters: document type, two CFs,
 * PIN, original name and working copy. Checks return "000" when a file passes and a message
 * starting with a code such as E01 when it does not. controlla marks a file as checked the way the
 * control module does, and pulisci deletes tempAut after each test.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import talvalix.Record;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.HashCodeManager;

/** Record checks of AutenticaFile on the working copy tempAut (CWD = R/prog). */
class AutenticaFileTest {

	static final String CF = Record.CF;
	static final String EREDE = "BNCLCU75C41F205E";
	static final Path TEMP = Paths.get("tempAut");
	/**
	 * The absolute path of dich01.txt in the working directory; the first test expects the
	 * prepared name dich01.ccf and dich01.fcf to derive from it.
	 */
	static final String NOME = Paths.get("dich01.txt").toAbsolutePath().toString();

	@AfterEach
	void pulisci() throws Exception {
		Files.deleteIfExists(TEMP);
	}

	private static AutenticaFile af(String tipoDoc, String cf1, String cf2) {
		AutenticaFile af = new AutenticaFile();
		// Order: document type, first CF, second CF, PIN, original name, working copy path.
		af.setParametriComuni(new Vector<>(List.of(tipoDoc, cf1, cf2, "1234567893", NOME, TEMP.toString())));
		return af;
	}

	/** What the control module does to a conformant file: FLAG_CONTROLLATO and control hash. */
	private static void controlla(Path f) throws Exception {
		try (RandomAccessFile raf = new RandomAccessFile(f.toFile(), "rw")) {
			// Sets the control flag byte at 1711 in record A, then writes the computed hash from
			// 1712.
			raf.seek(1711);
			raf.writeBytes("1");
			raf.seek(1712);
			raf.writeBytes(new HashCodeManager(f.toString()).computeHash());
		}
	}

	private static String recordA() throws Exception {
		return Files.readAllLines(TEMP, StandardCharsets.ISO_8859_1).get(0);
	}

	@Test
	void preparaUnFileControllato() throws Throwable {
		Record.unico(TEMP, CF);
		controlla(TEMP);
		Path inviato = Paths.get(CurrentDirectory.getRoot(), "invio", "Unico", "dich01.ccf");
		Files.deleteIfExists(inviato);

		AutenticaFile af = af("D1", CF, "");
		// The checks run in this order: name, structure, content. After them the office flag reads
		// "I", the hash matches and the Internet flag is blank.
		assertEquals("000", af.controlliNomeFile(NOME));
		assertEquals("000", af.controllaStrutturaRec());
		assertEquals("000", af.controlli());
		assertEquals("I", af.getFlagUff());
		assertTrue(af.controlloHash());
		assertEquals("", af.controlloFlagInternet().trim());
		assertEquals("000", af.controlliWarning());
		Files.createFile(inviato);
		try {
			// An existing output file in invio/Unico gives warning W01 with its path.
			assertEquals("W01 " + inviato, af.controlliWarning());
		} finally {
			Files.delete(inviato);
		}
		Path f24 = Files.createFile(Paths.get(CurrentDirectory.getRoot(), "invio", "F24", "dich01.fcf"));
		try {
			// For an .f24 name the check looks for the .fcf file under invio/F24.
			assertTrue(af.controllaEsistenzaFile("dich01.f24"));
		} finally {
			Files.delete(f24);
		}

		// PIN, hashes and application version do not change the control hash
		new HashCodeRipemd(TEMP.toString()).writePIN("1234567893");
		af.writeVersioneFI("0001020315012026");
		assertTrue(af.controlloHash());

		// Record A is 1898 characters before CRLF. These calls write the CF at 22–38, the CIN at
		// 1672, the payment data at 1674–1697 and a date and time at 1786–1801, after the version
		// at 1770–1786. Changing the CF invalidates the hash.
		af.writeCF_recA(EREDE);
		af.writeCinForzato("2");
		af.writeDatiVers_recA("0306909606000000012345X");
		af.writeData();
		String a = recordA();
		assertEquals(EREDE, a.substring(22, 38));
		assertEquals("2", a.substring(1672, 1673));
		assertEquals("0306909606000000012345X", a.substring(1674, 1697));
		assertEquals("0001020315012026", a.substring(1770, 1786));
		assertTrue(a.substring(1786, 1801).matches("\\d{8} \\d{6}"));
		assertEquals(1898, a.length());
		assertFalse(af.controlloHash());

		// "S" or false gives '*' at position 8, and N with true gives 'F'; for example
		// ("I","N",true) returns UNI14GINFU.
		assertEquals("UNI14GIS*U", af.scriviHeader2("I", "S"));
		assertEquals("UNI14GINFU", af.scriviHeader2("I", "N", true));
		assertEquals("UNI14GIN*U", af.scriviHeader2("I", "N", false));

		// a write that fails reaches the caller
		Files.delete(TEMP);
		// Replacing tempAut with a directory makes the next write fail.
		Files.createDirectory(TEMP);
		assertThrows(Throwable.class, () -> af.writeCF_recA(EREDE));
	}

	@Test
	void nomeFileNonAmmesso() {
		AutenticaFile af = af("D1", CF, "");
		// A .ccf extension gives E01, and a space gives E03. A name up to 30 characters (26 +
		// ".txt") passes, and 31 gives E03.
		assertTrue(af.controlliNomeFile("dich01.ccf").startsWith("E01"));
		assertTrue(af.controlliNomeFile("dich 01.txt").startsWith("E03"));
		assertTrue(af.controlliNomeFile("a".repeat(27) + ".txt").startsWith("E03"));
		assertEquals("000", af.controlliNomeFile("a".repeat(26) + ".txt"));
	}

	@Test
	void strutturaNonConforme() throws Exception {
		// Record A followed directly by Z gives E09; two A records give E06.
		Record.write(TEMP, Record.recA("UNI14", CF), Record.rec('Z'));
		assertTrue(af("D1", CF, "").controllaStrutturaRec().startsWith("E09"));

		Record.write(TEMP, Record.recA("UNI14", CF), Record.recA("UNI14", CF), Record.rec('B', 1, CF), Record.rec('Z'));
		assertTrue(af("D1", CF, "").controllaStrutturaRec().startsWith("E06"));

		Record.unico(TEMP, CF);
		// Type D2 on a UNI14 file gives E12, and two B records give E27 in the anagraphic check.
		assertTrue(af("D2", CF, "").controllaStrutturaRec().startsWith("E12"));

		Record.write(TEMP, Record.recA("UNI14", CF), Record.rec('B', 1, CF), Record.rec('B', 1, CF), Record.rec('Z'));
		assertTrue(af("D1", CF, "").controllaStrutturaAna().startsWith("E27"));

		// an XML-managed supply as fixed records
		Record.write(TEMP, Record.recA("RLI12", CF), Record.rec('B', 1, CF), Record.rec('Z'));
		// An RLI12 supply written as fixed records with type DS is rejected with a message
		// starting "12 ".
		assertTrue(af("DS", CF, "").controllaStrutturaRec().startsWith("12 "));
	}

	@Test
	void codiciFiscaliNonCoerenti() throws Exception {
		Record.unico(TEMP, CF);
		AutenticaFile af = af("D1", EREDE, "");
		assertEquals("000", af.controllaStrutturaRec());
		// A first CF that differs from record A gives E20.
		assertTrue(af.controlli().startsWith("E20"));

		// an heir signs: record A carries the heir, record B the heir with role 02
		Record.write(TEMP, Record.recA("UNI14", EREDE), Record.rec('B', 1, CF, 1429, EREDE, 1445, "02"), Record.rec('Z'));
		af = af("D1", CF, EREDE);
		assertEquals("000", af.controllaStrutturaRec());
		assertEquals("000", af.controlli());

		Record.write(TEMP, Record.recA("UNI14", EREDE), Record.rec('B', 1, CF, 1429, EREDE, 1445, "05"), Record.rec('Z'));
		af = af("D1", CF, EREDE);
		assertEquals("000", af.controllaStrutturaRec());
		assertTrue(af.controlli().startsWith("E25"));

		Record.write(TEMP, Record.recA("UNI14", CF), Record.rec('B', 1, CF, 1429, EREDE, 1445, "02"), Record.rec('Z'));
		af = af("D1", CF, EREDE);
		assertEquals("000", af.controllaStrutturaRec());
		assertTrue(af.controlli().startsWith("E23"));

		// an office PIN (fifth digit 0) without the office's access key
		Record.unico(TEMP, CF);
		af = new AutenticaFile();
		// PIN 1234067898 has 0 as its fifth digit, which gives E26.
		af.setParametriComuni(new Vector<>(List.of("D1", CF, "", "1234067898", NOME, TEMP.toString())));
		assertTrue(af.controlli().startsWith("E26"));

		// one byte more: length and end-of-record checks
		Files.write(TEMP, (Record.recA("UNI14", CF) + "X\r\n" + Record.rec('B', 1, CF) + "\r\n" + Record.rec('Z') + "\r\n")
				.getBytes(StandardCharsets.ISO_8859_1));
		assertTrue(af("D1", CF, "").controlli().startsWith("E02"));
		Files.write(TEMP, Record.recA("UNI14", CF).getBytes(StandardCharsets.ISO_8859_1));
		assertFalse(af("D1", CF, "").controlloCaratteriFineRec(TEMP.toString()));
	}

	@Test
	void hashEFlagInternet() throws Exception {
		// the control hash covers every record: a change in record B is seen
		Record.unico(TEMP, CF);
		controlla(TEMP);
		try (RandomAccessFile raf = new RandomAccessFile(TEMP.toFile(), "rw")) {
			// Each record is 1898 characters plus CRLF, so 1900 + 20 is byte 20 of record B.
			raf.seek(1900 + 20);
			raf.writeBytes("1");
		}
		assertFalse(af("D1", CF, "").controlloHash());

		// A "1" at 1803 in record A is returned by controlloFlagInternet, with or without the
		// false argument.
		Record.write(TEMP, Record.recA("UNI14", CF, 1803, "1"), Record.rec('B', 1, CF), Record.rec('Z'));
		assertEquals("1", af("D1", CF, "").controlloFlagInternet());
		assertEquals("1", af("D1", CF, "").controlloFlagInternet(false));
	}

	/**
	 * Builds an RLI12 supply with one Documento per string, and an optional service block inside
	 * Intestazione.
	 */
	private static String xml(String cfFornitore, String blocco, String... documenti) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Fornitura>\n<Intestazione>"
				+ "<CodiceFornitura>RLI12</CodiceFornitura><TipoFornitore>01</TipoFornitore>"
				+ "<CodiceFiscaleFornitore>" + cfFornitore + "</CodiceFiscaleFornitore>" + blocco + "</Intestazione>\n");
		for (String d : documenti)
			sb.append("<Documento><Frontespizio>").append(d).append("</Frontespizio><Contratto>1</Contratto></Documento>\n");
		return sb.append("</Fornitura>\n").toString();
	}

	@Test
	void fornituraXml() throws Exception {
		String doc = "<CodiceFiscaleSoggetto>" + CF + "</CodiceFiscaleSoggetto><CodiceFiscaleRappresentante>"
				+ EREDE + "</CodiceFiscaleRappresentante><CodiceCarica>02</CodiceCarica>";
		Files.writeString(TEMP, xml(EREDE, "", doc));
		// The hash is computed before the service block exists. readHash and computeHash matching
		// afterwards shows the block is left out of the hash.
		String hash = new HashCodeManagerXML(TEMP.toString()).computeHash();
		// the control module writes the service block: version, date, flag, hash, Internet flag "1"
		String blocco = String.format("%-200s", "01020315012026" + "1" + hash).substring(0, 106) + "1" + " ".repeat(93);
		Files.writeString(TEMP, xml(EREDE, "<ServizioTelematico>" + blocco + "</ServizioTelematico>", doc));
		HashCodeManagerXML h = new HashCodeManagerXML(TEMP.toString());
		assertEquals(hash, h.readHash());
		assertEquals(hash, h.computeHash());

		AutenticaFile af = af("DS", CF, EREDE);
		assertEquals("000", af.controllaStrutturaXML());
		// The XML check takes the subject CF and the representative as the two record B CFs.
		assertEquals(CF, af.getCF_recB());
		assertEquals(EREDE, af.getCF2_recB());
		assertEquals("000", af.controlli());
		assertEquals("1", af.controlloFlagInternet(true));

		// Two documents give E27.
		Files.writeString(TEMP, xml(EREDE, "", doc, doc));
		assertTrue(af("DS", CF, EREDE).controllaStrutturaXML().startsWith("E27"));
	}
}
