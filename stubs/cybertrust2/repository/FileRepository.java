/*
 * Stand-in for cybertrust2.repository.FileRepository (password-protected key file;
 * not obtainable). The file is a PKCS#12 key store (JDK "PKCS12") protected by the password;
 * generated key pairs (RSA 1024, as the signing keystore's name suggests) stay
 * "pending" under a provisional self-signed certificate until updatePendingKeypair.
 */
package cybertrust2.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class FileRepository extends Repository
{
    private final File file;

    public FileRepository(RepositoryProperties proprieta, String file)
    {
        this.file = new File(file);
    }

    /** Crea il file, vuoto, protetto dalla password, e lo lascia aperto. */
    public void openNew(String pass) throws RepositoryException
    {
        if (file.exists())
            throw new RepositoryException(RepositoryException.FILE, "Il file " + file + " esiste gia'");
        try
        {
            keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.CRITTOGRAFIA, e.getMessage(), e);
        }
        password = pass.toCharArray();
        salva();
    }

    public void open(String pass) throws RepositoryException
    {
        if (!file.isFile())
            throw new RepositoryException(RepositoryException.FILE, "Il file " + file + " non esiste");
        try
        {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            InputStream in = new FileInputStream(file);
            try
            {
                ks.load(in, pass.toCharArray());
            }
            finally
            {
                in.close();
            }
            keyStore = ks;
            password = pass.toCharArray();
        }
        catch (IOException e)
        {
            if (e.getCause() instanceof UnrecoverableKeyException)
                throw new RepositoryException(RepositoryException.PASSWORD, "Password errata", e);
            throw new RepositoryException(RepositoryException.FILE, e.getMessage(), e);
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.CRITTOGRAFIA, e.getMessage(), e);
        }
    }

    /** Genera la coppia di chiavi del tipo dato (SIGNATURE o ENCRYPTION), in attesa di certificato. */
    public KeyPair generateKeyPair(int tipo) throws RepositoryException
    {
        aperto();
        try
        {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            KeyPair kp = g.generateKeyPair();
            X500Name pending = new X500Name(PENDING);
            Date ora = new Date();
            Certificate provvisorio = new JcaX509CertificateConverter().getCertificate(
                    new JcaX509v3CertificateBuilder(pending, BigInteger.valueOf(ora.getTime()), ora, ora, pending,
                            kp.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
            keyStore.setKeyEntry(alias(tipo), kp.getPrivate(), password, new Certificate[] { provvisorio });
            salva();
            return kp;
        }
        catch (RepositoryException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.CRITTOGRAFIA, e.getMessage(), e);
        }
    }

    /** Associa alla coppia di chiavi in attesa del tipo dato la catena di certificati emessa. */
    public void updatePendingKeypair(int tipo, iaik.x509.X509Certificate[] catena) throws RepositoryException
    {
        String a = alias(tipo);
        try
        {
            Certificate attuale = aperto().getCertificate(a);
            if (attuale == null || !inAttesa(attuale))
                throw new RepositoryException(RepositoryException.CHIAVE, "Nessuna chiave " + a + " in attesa di certificato");
            if (!attuale.getPublicKey().equals(catena[0].getPublicKey()))
                throw new RepositoryException(RepositoryException.CHIAVE, "Il certificato non corrisponde alla chiave " + a);
            Certificate[] c = new Certificate[catena.length];
            for (int i = 0; i < catena.length; i++)
                c[i] = catena[i].toJava();
            keyStore.setKeyEntry(a, keyStore.getKey(a, password), password, c);
            salva();
        }
        catch (RepositoryException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.CRITTOGRAFIA, e.getMessage(), e);
        }
    }

    public void changePassword(String vecchia, String nuova) throws RepositoryException
    {
        aperto();
        if (!new String(password).equals(vecchia))
            throw new RepositoryException(RepositoryException.PASSWORD, "Password errata");
        try
        {
            char[] pw = nuova.toCharArray();
            for (Enumeration e = keyStore.aliases(); e.hasMoreElements();)
            {
                String a = (String) e.nextElement();
                PrivateKey k = (PrivateKey) keyStore.getKey(a, password);
                keyStore.setKeyEntry(a, k, pw, keyStore.getCertificateChain(a));
            }
            password = pw;
            salva();
        }
        catch (RepositoryException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.CRITTOGRAFIA, e.getMessage(), e);
        }
    }

    private void salva() throws RepositoryException
    {
        try
        {
            OutputStream out = new FileOutputStream(file);
            try
            {
                keyStore.store(out, password);
            }
            finally
            {
                out.close();
            }
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.FILE, "Impossibile scrivere " + file + ": " + e.getMessage(), e);
        }
    }
}
