/*
 * Stand-in for iaik.pkcs.pkcs10.CertificateRequest (PKCS#10 request; not obtainable).
 * Builds, signs, verifies and DER-encodes a PKCS#10 request with BouncyCastle.
 */
package iaik.pkcs.pkcs10;

import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.Name;

import java.io.IOException;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * Signs and verifies the PKCS#10 request only through BouncyCastle's "BC" provider, so both fail
 * unless that provider is registered. Unlike IAIK's class, it has no constructor that reads an
 * already encoded request.
 */
public class CertificateRequest
{
    private final PublicKey chiavePubblica;
    private final Name soggetto;
    private Attribute[] attributi = new Attribute[0];
    private PKCS10CertificationRequest richiesta = null;

    public CertificateRequest(PublicKey chiavePubblica, Name soggetto)
    {
        this.chiavePubblica = chiavePubblica;
        this.soggetto = soggetto;
    }

    public void setAttributes(Attribute[] attributi)
    {
        this.attributi = attributi;
    }

    public void sign(AlgorithmID algoritmo, PrivateKey chiavePrivata) throws OperatorCreationException
    {
        JcaPKCS10CertificationRequestBuilder b =
                new JcaPKCS10CertificationRequestBuilder(soggetto.toX500Name(), chiavePubblica);
        for (int i = 0; i < attributi.length; i++)
        {
            org.bouncycastle.asn1.pkcs.Attribute a = attributi[i].toBC();
            b.addAttribute(a.getAttrType(), a.getAttributeValues());
        }
        richiesta = b.build(new JcaContentSignerBuilder(algoritmo.getJcaName()).setProvider("BC").build(chiavePrivata));
    }

    /** true se la firma della richiesta corrisponde alla sua chiave pubblica. */
    public boolean verify() throws OperatorCreationException, PKCSException
    {
        if (richiesta == null)
            return false;
        return richiesta.isSignatureValid(
                new JcaContentVerifierProviderBuilder().setProvider("BC").build(chiavePubblica));
    }

    public void writeTo(OutputStream out) throws IOException
    {
        if (richiesta == null)
            throw new IOException("Richiesta non firmata");
        out.write(richiesta.getEncoded());
    }
}
