/*
 * Stand-in for the other side of the exchange, which the product does not contain: the
 * certification authority that issues the user's certificates from the PKCS#10 request file, and
 * the receiving office whose encryption certificate is the certstore's TRUSTED certificate and
 * whose private key opens prepared files (GestoreFirma.makeVerify).
 * Kept in one folder (the build uses R/prog/certstore/ente/):
 *   ca.p12        the CA key and self-signed certificate (PKCS#12, password PASSWORD_CA)
 *   ricevente.ks  the receiver's key file (FileRepository format, password PASSWORD_RICEVENTE)
 * Both are created when absent. Certificates: RSA, SHA256withRSA; signing certificates with key
 * usage digitalSignature+nonRepudiation, encryption certificates keyEncipherment+dataEncipherment.
 */
package ente;

import cybertrust2.crypto.server.Encrypter;
import cybertrust2.repository.FileRepository;
import cybertrust2.repository.Repository;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Date;

import iaik.x509.X509Certificate;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

public class Ente
{
    private static final String PASSWORD_CA = "ente";
    public static final String PASSWORD_RICEVENTE = "ricevente";
    private static final String FILE_CA = "ca.p12";
    public static final String FILE_RICEVENTE = "ricevente.ks";

    private static final long GIORNO = 24L * 60 * 60 * 1000;
    private static final SecureRandom CASO = new SecureRandom();

    private final File cartella;
    private PrivateKey chiaveCA;
    private java.security.cert.X509Certificate certCA;

    public Ente(String cartella) throws Exception
    {
        iaik.security.provider.IAIK.addAsProvider();
        this.cartella = new File(cartella);
        this.cartella.mkdirs();
        File ca = new File(this.cartella, FILE_CA);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        if (ca.exists())
        {
            InputStream in = new FileInputStream(ca);
            ks.load(in, PASSWORD_CA.toCharArray());
            in.close();
            chiaveCA = (PrivateKey) ks.getKey("ca", PASSWORD_CA.toCharArray());
            certCA = (java.security.cert.X509Certificate) ks.getCertificate("ca");
        }
        else
        {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            X500Name nome = new X500Name("C=IT,O=Ente di prova,CN=CA di prova");
            Date ora = new Date();
            X509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(nome, new BigInteger(64, CASO),
                    new Date(ora.getTime() - GIORNO), new Date(ora.getTime() + 20 * 365 * GIORNO), nome, kp.getPublic());
            b.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
            b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
            chiaveCA = kp.getPrivate();
            certCA = new JcaX509CertificateConverter().getCertificate(
                    b.build(new JcaContentSignerBuilder("SHA256withRSA").build(chiaveCA)));
            ks.load(null, null);
            ks.setKeyEntry("ca", chiaveCA, PASSWORD_CA.toCharArray(), new Certificate[] { certCA });
            OutputStream out = new FileOutputStream(ca);
            ks.store(out, PASSWORD_CA.toCharArray());
            out.close();
        }
        if (!new File(getKeystoreRicevente()).exists())
            creaRicevente();
    }

    /** Percorso del file di chiavi del ricevente. */
    private String getKeystoreRicevente()
    {
        return new File(cartella, FILE_RICEVENTE).getPath();
    }

    public X509Certificate getCertificatoCA() throws Exception
    {
        return new X509Certificate(certCA.getEncoded());
    }

    /** Il certificato di cifra del ricevente (quello da mettere in TRUSTED). */
    public X509Certificate getCertificatoRicevente() throws Exception
    {
        FileRepository r = new FileRepository(null, getKeystoreRicevente());
        r.open(PASSWORD_RICEVENTE);
        try
        {
            return r.getX509Certificate((Repository.ENCRYPTION_ALIAS + "0").getBytes());
        }
        finally
        {
            r.close();
        }
    }

    private void creaRicevente() throws Exception
    {
        FileRepository r = new FileRepository(null, getKeystoreRicevente());
        r.openNew(PASSWORD_RICEVENTE);
        X500Name soggetto = new X500Name("C=IT,O=Ente di prova,OU=Servizi Telematici,CN=Ricevente di prova");
        KeyPair firma = r.generateKeyPair(Repository.SIGNATURE);
        KeyPair cifra = r.generateKeyPair(Repository.ENCRYPTION);
        r.updatePendingKeypair(Repository.SIGNATURE, new X509Certificate[] { emetti(soggetto, firma.getPublic(), true) });
        r.updatePendingKeypair(Repository.ENCRYPTION, new X509Certificate[] { emetti(soggetto, cifra.getPublic(), false) });
        r.close();
    }

    /** Certificato emesso dalla CA per la chiave e il soggetto dati. */
    public X509Certificate emetti(X500Name soggetto, PublicKey chiave, boolean firma) throws Exception
    {
        Date ora = new Date();
        X509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(X500Name.getInstance(certCA.getSubjectX500Principal().getEncoded()),
                new BigInteger(64, CASO), new Date(ora.getTime() - GIORNO), new Date(ora.getTime() + 5 * 365 * GIORNO),
                soggetto, chiave);
        b.addExtension(Extension.keyUsage, true, new KeyUsage(firma ? KeyUsage.digitalSignature | KeyUsage.nonRepudiation
                : KeyUsage.keyEncipherment | KeyUsage.dataEncipherment));
        return new X509Certificate(b.build(new JcaContentSignerBuilder("SHA256withRSA").build(chiaveCA)).getEncoded());
    }

    /**
     * Apre il file delle richieste (GestoreKeystore.generateFileRequests: cifrato per il ricevente,
     * puk || int32 lenFirma || int32 lenCifra || PKCS#10 firma || PKCS#10 cifra), controlla il PUK e
     * le richieste, e scrive il file dei certificati che GestoreKeystore.importFileCert legge
     * (int32 lenFirma || int32 lenCifra || DER firma || DER cifra).
     */
    public void emettiCertificati(String fileRichieste, String puk, String fileCertificati) throws Exception
    {
        FileRepository r = new FileRepository(null, getKeystoreRicevente());
        r.open(PASSWORD_RICEVENTE);
        byte[] dati;
        InputStream in = new FileInputStream(fileRichieste);
        try
        {
            dati = new Encrypter().decrypt(in, r);
        }
        finally
        {
            in.close();
            r.close();
        }
        if (!new String(dati, 0, Math.min(puk.length(), dati.length), "ISO-8859-1").equals(puk))
            throw new Exception("PUK errato");
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(dati, puk.length(), dati.length - puk.length()));
        byte[] richiestaFirma = new byte[d.readInt()];
        byte[] richiestaCifra = new byte[d.readInt()];
        d.readFully(richiestaFirma);
        d.readFully(richiestaCifra);
        scriviCertificati(fileCertificati, certifica(richiestaFirma, true), certifica(richiestaCifra, false));
    }

    private X509Certificate certifica(byte[] pkcs10, boolean firma) throws Exception
    {
        JcaPKCS10CertificationRequest req = new JcaPKCS10CertificationRequest(new PKCS10CertificationRequest(pkcs10));
        if (!req.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider("BC").build(req.getPublicKey())))
            throw new Exception("Richiesta PKCS#10 con firma non valida");
        return emetti(req.getSubject(), req.getPublicKey(), firma);
    }

    /** Scrive il file dei certificati nel formato di GestoreKeystore.importFileCert. */
    public static void scriviCertificati(String file, X509Certificate firma, X509Certificate cifra) throws Exception
    {
        byte[] f = firma.toByteArray();
        byte[] c = cifra.toByteArray();
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        out.writeInt(f.length);
        out.writeInt(c.length);
        out.write(f);
        out.write(c);
        out.close();
    }
}
