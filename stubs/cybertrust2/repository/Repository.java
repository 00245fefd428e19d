/*
 * Stand-in for cybertrust2.repository.Repository (key repository; not obtainable).
 * A repository is a java.security.KeyStore holding a signing key pair (alias SIGNATURE_ALIAS+"0")
 * and an encryption key pair (alias ENCRYPTION_ALIAS+"0"). A key pair still under its provisional
 * self-signed certificate (subject CN=PENDING) is "pending": it has no certificate and is not listed.
 */
package cybertrust2.repository;

import iaik.x509.X509Certificate;

import java.io.OutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.Vector;

public abstract class Repository
{
    public static final int SIGNATURE = 0;
    public static final int ENCRYPTION = 1;
    public static final String SIGNATURE_ALIAS = "FIRMA";
    public static final String ENCRYPTION_ALIAS = "CIFRA";

    /** Soggetto del certificato provvisorio di una coppia di chiavi in attesa di certificato. */
    protected static final String PENDING = "CN=PENDING";

    protected KeyStore keyStore = null;
    protected char[] password = null;

    public abstract void open(String password) throws RepositoryException;

    public abstract void changePassword(String vecchia, String nuova) throws RepositoryException;

    public void close()
    {
        keyStore = null;
        password = null;
    }

    protected static String alias(int tipo)
    {
        return (tipo == SIGNATURE ? SIGNATURE_ALIAS : ENCRYPTION_ALIAS) + "0";
    }

    protected KeyStore aperto() throws RepositoryException
    {
        if (keyStore == null)
            throw new RepositoryException(RepositoryException.FILE, "Repository non aperto");
        return keyStore;
    }

    protected static boolean inAttesa(Certificate c)
    {
        return c instanceof java.security.cert.X509Certificate
                && ((java.security.cert.X509Certificate) c).getSubjectX500Principal().getName().equals(PENDING);
    }

    /** Alias (byte[]) delle chiavi con certificato. */
    public Enumeration aliases() throws RepositoryException
    {
        try
        {
            Vector v = new Vector();
            for (Enumeration e = aperto().aliases(); e.hasMoreElements();)
            {
                String a = (String) e.nextElement();
                if (!inAttesa(keyStore.getCertificate(a)))
                    v.addElement(a.getBytes());
            }
            return v.elements();
        }
        catch (java.security.KeyStoreException e)
        {
            throw new RepositoryException(RepositoryException.FILE, e.getMessage(), e);
        }
    }

    /** Il certificato dell'alias, null se assente o in attesa. */
    public X509Certificate getX509Certificate(byte[] alias) throws RepositoryException
    {
        try
        {
            Certificate c = aperto().getCertificate(new String(alias));
            if (c == null || inAttesa(c))
                return null;
            return new X509Certificate(c.getEncoded());
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.CHIAVE, e.getMessage(), e);
        }
    }

    public PrivateKey getPrivateKey(byte[] alias) throws RepositoryException
    {
        PrivateKey k;
        try
        {
            k = (PrivateKey) aperto().getKey(new String(alias), password);
        }
        catch (RepositoryException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new RepositoryException(RepositoryException.CHIAVE, e.getMessage(), e);
        }
        if (k == null)
            throw new RepositoryException(RepositoryException.CHIAVE, "Chiave " + new String(alias) + " assente");
        return k;
    }

    public PublicKey getPublicKey(byte[] alias) throws RepositoryException
    {
        try
        {
            Certificate c = aperto().getCertificate(new String(alias));
            if (c == null)
                throw new RepositoryException(RepositoryException.CHIAVE, "Chiave " + new String(alias) + " assente");
            return c.getPublicKey();
        }
        catch (java.security.KeyStoreException e)
        {
            throw new RepositoryException(RepositoryException.CHIAVE, e.getMessage(), e);
        }
    }

    /** Scrive la chiave dell'alias con il suo certificato in un file PKCS#12 protetto da pass. */
    public void exportPKCS12(byte[] alias, OutputStream out, String pass) throws RepositoryException
    {
        String a = new String(alias);
        PrivateKey k = getPrivateKey(alias);
        try
        {
            Certificate[] catena = keyStore.getCertificateChain(a);
            if (catena == null || inAttesa(catena[0]))
                throw new RepositoryException(RepositoryException.CHIAVE, "Chiave " + a + " senza certificato");
            KeyStore p12 = KeyStore.getInstance("PKCS12");
            p12.load(null, null);
            p12.setKeyEntry(a, k, pass.toCharArray(), catena);
            p12.store(out, pass.toCharArray());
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
}
