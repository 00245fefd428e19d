package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ente.Ente;
import ente.GeneraInstallazione;
import talvalix.Record;

/**
 * Prepare a file (sign, compress, header, encrypt for the certstore's TRUSTED
 * certificate), recognise a signed file, open a prepared file again with the receiver's key
 * (CWD = R/prog, keys and certstore made by the build, see ente.GeneraInstallazione).
 */
class GestoreFirmaTest {

	static final String KS = GeneraInstallazione.KEYSTORE;
	static final String PW = GeneraInstallazione.PASSWORD_KEYSTORE;
	static final String RICEVENTE = "certstore/ente/" + Ente.FILE_RICEVENTE;
	/**
	 * Relative to the working directory (R/prog), not to the temp folder, so it outlives a test
	 * and pulisci must delete it.
	 */
	static final Path FIRMATO = Paths.get("tmp.p7m");

	@TempDir
	Path dir;

	@AfterEach
	void pulisci() throws Exception {
		Files.deleteIfExists(FIRMATO);
	}

	/** The header cifra() passes: record-A CF padded to 16 + "FOL" + line 1 + CR LF. */
	static String header(Path f) throws Exception {
		return Record.CF + "FOL" + Files.readAllLines(f, StandardCharsets.ISO_8859_1).get(0) + "\r\n";
	}

	/** makeSign as DAutenticaFileNew.cifra calls it. */
	static Path prepara(Path dir, String ks, String pw) throws Exception {
		Path in = Record.unico(dir.resolve("dichiarazione"), Record.CF);
		// Placed in the temp folder, so it does not clash with the fileappo that CriptExecutorTest
		// expects to be gone from R/prog.
		Path out = dir.resolve("fileappo");
		GestoreFirma gf = new GestoreFirma();
		gf.setHeader(header(in));
		gf.makeSign(ks, pw, in.toString(), out.toString(), true);
		return out;
	}

	@Test
	void preparaFile() throws Exception {
		Path out = prepara(dir, KS, PW);
		byte[] b = Files.readAllBytes(out);
		assertEquals(0x30, b[0]); // a DER EnvelopedData, nothing in clear
		// The encryption covers the header too: the CF, which the header and the data both carry,
		// must not show in clear.
		assertFalse(new String(b, StandardCharsets.ISO_8859_1).contains(Record.CF));
		// makeSign works through these files in the working directory and must remove all of them.
		for (String t : new String[] { "tmp.p7m", "tmp.cmp", "tmp.hea" })
			assertFalse(Files.exists(Paths.get(t)), t);
	}

	@Test
	void riconosceFileFirmato() throws Exception {
		Path out = prepara(dir, KS, PW);
		// the receiver's decrypt + decompress leaves the signed file in R/prog/tmp.p7m
		new GestoreFirma().makeVerify2(RICEVENTE, Ente.PASSWORD_RICEVENTE, out.toString(), dir.resolve("x").toString());

		Path chiaro = dir.resolve("chiaro");
		// Reads the tmp.p7m that makeVerify2 left; it gives the signer's certificate and writes
		// the signed content to chiaro.
		GestoreCertificato gc = new GestoreFirma().getFirmato(FIRMATO.toString(), chiaro.toString());
		assertNotNull(gc);
		assertEquals(GeneraInstallazione.CF, gc.getCF());
		assertEquals("CA di prova", gc.getCA());
		assertEquals("Firma", gc.getKeyUsage());
		assertArrayEquals(Files.readAllBytes(dir.resolve("dichiarazione")), Files.readAllBytes(chiaro));

		// a plain file is not signed
		assertNull(new GestoreFirma().getFirmato(dir.resolve("dichiarazione").toString(), dir.resolve("c2").toString()));
	}

	@Test
	void apreFilePreparato() throws Exception {
		Path out = prepara(dir, KS, PW);
		Path indietro = dir.resolve("indietro");
		GestoreFirma gf = new GestoreFirma();
		gf.makeVerify(RICEVENTE, Ente.PASSWORD_RICEVENTE, out.toString(), indietro.toString());
		assertArrayEquals(Files.readAllBytes(dir.resolve("dichiarazione")), Files.readAllBytes(indietro));
		// The buffer of the signed file holds the same bytes that were written to indietro.
		assertArrayEquals(Files.readAllBytes(indietro), gf.getBufferFileFirmato().readAllBytes());
		// Unlike makeVerify2, makeVerify leaves no tmp.p7m.
		assertFalse(Files.exists(FIRMATO));
	}

	@Test
	void passwordErrata() {
		GestoreKeyStoreException e = assertThrows(GestoreKeyStoreException.class, () -> prepara(dir, KS, "sbagliata"));
		// A wrong keystore password fails before anything is signed, with error 10.
		assertEquals(10, e.getErrornum());
	}

	@Test
	void soloIlRiceventeApreIlFile() throws Exception {
		// the sender's own key is not a recipient of the prepared file
		Path out = prepara(dir, KS, PW);
		GestoreFirmaException e = assertThrows(GestoreFirmaException.class,
				() -> new GestoreFirma().makeVerify(KS, PW, out.toString(), dir.resolve("y").toString()));
		// Error 12: the key given to makeVerify is not a recipient of the file.
		assertEquals(12, e.getErrornum());
	}

	@Test
	void firmatarioNonFidato() throws Exception {
		// a keystore whose certificates come from a CA the certstore does not know
		Ente estraneo = new Ente(dir.resolve("altraCA").toString());
		String ks = dir.resolve("estraneo.ks").toString();
		GestoreKeystore gks = new GestoreKeystore(ks, "pw");
		gks.createKeyStore();
		gks.generateKeyPairs();
		gks.openRepository();
		org.bouncycastle.asn1.x500.X500Name soggetto = new org.bouncycastle.asn1.x500.X500Name("C=IT,CN=" + Record.CF);
		// true for the certificate of the FIRMA key, false for that of the CIFRA key.
		iaik.x509.X509Certificate f = estraneo.emetti(soggetto, gks.getPubK("FIRMA"), true);
		iaik.x509.X509Certificate c = estraneo.emetti(soggetto, gks.getPubK("CIFRA"), false);
		gks.closeRepository();
		String certificati = dir.resolve("certificati").toString();
		Ente.scriviCertificati(certificati, f, c);
		// The keystore takes certificates from any CA; the trust check happens only when the
		// receiver opens the file.
		gks.importFileCert(certificati);

		Path out = prepara(dir, ks, "pw");
		GestoreFirmaException e = assertThrows(GestoreFirmaException.class, () -> new GestoreFirma()
				.makeVerify(RICEVENTE, Ente.PASSWORD_RICEVENTE, out.toString(), dir.resolve("z").toString()));
		// Error 23: the signer's CA is not in the certstore, and no output file is written.
		assertEquals(23, e.getErrornum());
		assertFalse(Files.exists(dir.resolve("z")));
	}
}
