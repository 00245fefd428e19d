/*
 * Stand-in for iaik.x509.X509Certificate (X.509 certificate; not obtainable).
 * Wraps a JDK java.security.cert.X509Certificate; the DN getters give iaik.asn1.structures.Name.
 */
package iaik.x509;

import iaik.asn1.structures.Name;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Date;

/**
 * Wraps a JDK certificate parsed by the default X.509 CertificateFactory. Unlike IAIK's class,
 * which itself extends java.security.cert.X509Certificate, it is no subclass, so code needing the
 * JDK type must call toJava.
 */
public class X509Certificate
{
    private final java.security.cert.X509Certificate cert;

    /** Certificato dalla sua codifica DER (o PEM). */
    public X509Certificate(byte[] der) throws CertificateException
    {
        cert = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }

    public java.security.cert.X509Certificate toJava()
    {
        return cert;
    }

    public Principal getIssuerDN()
    {
        return new Name(cert.getIssuerX500Principal().getEncoded());
    }

    public Principal getSubjectDN()
    {
        return new Name(cert.getSubjectX500Principal().getEncoded());
    }

    public Date getNotBefore()
    {
        return cert.getNotBefore();
    }

    public Date getNotAfter()
    {
        return cert.getNotAfter();
    }

    public boolean[] getKeyUsage()
    {
        return cert.getKeyUsage();
    }

    public BigInteger getSerialNumber()
    {
        return cert.getSerialNumber();
    }

    public int getVersion()
    {
        return cert.getVersion();
    }

    public PublicKey getPublicKey()
    {
        return cert.getPublicKey();
    }

    /** Verifica che il certificato sia firmato dalla chiave data. */
    public void verify(PublicKey chiave) throws GeneralSecurityException
    {
        cert.verify(chiave);
    }

    /** Codifica DER. */
    public byte[] toByteArray()
    {
        try
        {
            return cert.getEncoded();
        }
        catch (CertificateEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String toString()
    {
        return cert.toString();
    }
}
