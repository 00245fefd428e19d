/*
 * Not a stand-in: the build's generator of the installation's keys and certificate store (run by
 * pom.xml with working directory R/prog). It makes, skipping whatever already exists:
 *   certstore/ente/                        the stand-in CA and receiver (see Ente)
 *   certstore/CA/ca.cer                    the CA certificate (certstore location 0)
 *   certstore/TRUSTED/ricevente.cer        the receiver's encryption certificate (location 1)
 *   KEYSTORE (certstore/)                  the user's key file, made the way the program would,
 *                                          through GestoreKeystore (createKeyStore,
 *                                          generateKeyPairs, generatePKCS10s, generateFileRequests,
 *                                          then importFileCert of the certificates the CA issued);
 *                                          password = the literal DAutenticaFileNew passes
 *   exe/kcerute.att, kceramm.att, kpriute.att   CriptExecutor's key files for macro CASYM: the
 *                                          user's signing certificate (DER), the receiver's
 *                                          encryption certificate (DER), the user's signing key
 *                                          (PKCS#8 EncryptedPrivateKeyInfo, password = the -krc5
 *                                          value CriptExecutor passes)
 */
package ente;

import java.io.File;
import java.nio.file.Files;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.pkcs.jcajce.JcaPKCS8EncryptedPrivateKeyInfoBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

import talvalix.V9TJUNI1.autentica.GestoreKeystore;

public class GeneraInstallazione
{
    /** Password del keystore: il literal di DAutenticaFileNew (cifra). */
    public static final String PASSWORD_KEYSTORE = "<keystore-password>";
    public static final String KEYSTORE = "certstore" + File.separator + "FisconlineFIRMA1024.ks";
    /** Titolare di prova del keystore dell'installazione. */
    public static final String CF = "RSSMRA80A01H501U";
    private static final String PIN = "1234567890";
    private static final String PUK = "PUK12345";
    /** Password di kpriute.att: il valore -krc5 passato da CriptExecutor. */
    private static final String PASSWORD_KPRIUTE = "clicrt10";

    public static void main(String[] args) throws Exception
    {
        Ente ente = new Ente("certstore" + File.separator + "ente");
        scrivi("certstore/CA/ca.cer", ente.getCertificatoCA().toByteArray());
        scrivi("certstore/TRUSTED/ricevente.cer", ente.getCertificatoRicevente().toByteArray());

        if (!new File(KEYSTORE).exists())
        {
            GestoreKeystore gks = new GestoreKeystore(KEYSTORE, PASSWORD_KEYSTORE);
            gks.createKeyStore();
            gks.generateKeyPairs();
            gks.generatePKCS10s(CF, PIN);
            gks.generateFileRequests(PUK, "richieste.tmp");
            ente.emettiCertificati("richieste.tmp", PUK, "certificati.tmp");
            gks.importFileCert("certificati.tmp");
            new File("richieste.tmp").delete();
            new File("certificati.tmp").delete();
            System.out.println("Creato " + KEYSTORE);
        }

        if (!new File("exe/kcerute.att").exists() || !new File("exe/kpriute.att").exists())
        {
            GestoreKeystore gks = new GestoreKeystore(KEYSTORE, PASSWORD_KEYSTORE);
            gks.openRepository();
            byte[] cert = gks.getX509("FIRMA").toByteArray();
            byte[] chiave = new JcaPKCS8EncryptedPrivateKeyInfoBuilder(gks.getPriK("FIRMA"))
                    .build(new JcePKCSPBEOutputEncryptorBuilder(NISTObjectIdentifiers.id_aes256_CBC).setProvider("BC")
                            .build(PASSWORD_KPRIUTE.toCharArray()))
                    .getEncoded();
            gks.closeRepository();
            scrivi("exe/kcerute.att", cert);
            scrivi("exe/kpriute.att", chiave);
        }
        scrivi("exe/kceramm.att", ente.getCertificatoRicevente().toByteArray());
    }

    private static void scrivi(String nome, byte[] dati) throws Exception
    {
        File f = new File(nome.replace('/', File.separatorChar));
        if (f.exists())
            return;
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), dati);
        System.out.println("Creato " + f);
    }
}
