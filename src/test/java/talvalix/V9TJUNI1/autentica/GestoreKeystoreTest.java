package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ente.Ente;
import talvalix.Record;

/**
 * A key file's life through GestoreKeystore, with the stand-in CA (certstore/ente)
 * answering the request file; the key file made this way signs a file that the receiver opens.
 */
class GestoreKeystoreTest {

	/**
	 * The same PUK must go into the request file and into the CA's answer to it.
	 */
	static final String PUK = "PUK99999";

	@TempDir
	Path dir;

	/** createKeyStore ... importFileCert, as the program makes a key file. */
	private String nuovoKeystore(String pw) throws Exception {
		String ks = dir.resolve("utente.ks").toString();
		String richieste = dir.resolve("richieste").toString();
		String certificati = dir.resolve("certificati").toString();
		GestoreKeystore gks = new GestoreKeystore(ks, pw);
		gks.createKeyStore();
		gks.generateKeyPairs();
		gks.generatePKCS10s(Record.CF, "1234567890");
		gks.generateFileRequests(PUK, richieste);
		new Ente("certstore/ente").emettiCertificati(richieste, PUK, certificati);
		gks.importFileCert(certificati);
		return ks;
	}

	@Test
	void vitaDelKeystore() throws Exception {
		String ks = nuovoKeystore("prima");
		new GestoreKeystore(ks, "prima").changePassword("seconda");

		// After changePassword, the key file opens only with the new password.
		GestoreKeystore gks = new GestoreKeystore(ks, "seconda");
		GestoreCertificato firma = gks.getX509Firma();
		assertEquals(Record.CF, firma.getCF());
		assertEquals("Firma", firma.getKeyUsage());
		assertEquals("CA di prova", firma.getCA());
		assertEquals("Servizi Telematici", firma.getOrganizationUnit());
		assertEquals("Cifra", gks.getX509Cifra().getKeyUsage());
		// The key file holds exactly one signing certificate.
		assertEquals(1, gks.getAllX509Firma().size());
		assertEquals(Record.CF, gks.getX509Firma().getCF());

		Path pf = dir.resolve("firma.p12"), pc = dir.resolve("cifra.p12");
		// The PKCS#12 files are protected with the key file's current password.
		new GestoreKeystore(ks, "seconda").writePKCS12(pf.toString(), pc.toString());
		KeyStore p12 = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(pf.toFile())) {
			p12.load(in, "seconda".toCharArray());
		}
		// The key in firma.p12 opens with that same password.
		assertNotNull(p12.getKey(p12.aliases().nextElement(), "seconda".toCharArray()));

		// a key file made this way prepares a file that the receiver opens and trusts
		Path out = GestoreFirmaTest.prepara(dir, ks, "seconda");
		Path indietro = dir.resolve("indietro");
		new GestoreFirma().makeVerify(GestoreFirmaTest.RICEVENTE, Ente.PASSWORD_RICEVENTE, out.toString(),
				indietro.toString());
		assertArrayEquals(Files.readAllBytes(dir.resolve("dichiarazione")), Files.readAllBytes(indietro));
	}

	@Test
	void erroriDelKeystore() throws Exception {
		// before importFileCert the key pairs have no certificate
		GestoreKeystore attesa = new GestoreKeystore(dir.resolve("attesa.ks").toString(), "pw");
		attesa.createKeyStore();
		attesa.generateKeyPairs();
		// Error 14: the key pairs exist but have no certificate yet.
		assertEquals(14, assertThrows(GestoreKeyStoreException.class, () -> attesa.getX509Firma()).getErrornum());

		String ks = nuovoKeystore("prima");
		// the file exists already
		assertEquals(1, assertThrows(GestoreKeyStoreException.class,
				() -> new GestoreKeystore(ks, "prima").createKeyStore()).getErrornum());
		// the certificates are in: no key pair is waiting for one
		assertEquals(13, assertThrows(GestoreKeyStoreException.class,
				() -> new GestoreKeystore(ks, "prima").importFileCert(dir.resolve("certificati").toString())).getErrornum());
	}
}
