/*
 * Stand-in for cybertrust2.crypto.server.Encrypter (encryption; not obtainable).
 * CMS EnvelopedData (BouncyCastle) for one recipient certificate: RSA key transport, AES-128-CBC.
 */
package cybertrust2.crypto.server;

import cybertrust2.repository.Repository;
import cybertrust2.repository.RepositoryException;
import iaik.x509.X509Certificate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;

import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;

public class Encrypter
{
    /** Cifra il contenuto per il titolare del certificato. */
    public EncryptedDocument encrypt(InputStream in, X509Certificate destinatario) throws IOException, CMSException
    {
        CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
        try
        {
            gen.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(destinatario.toJava()).setProvider("BC"));
        }
        catch (java.security.cert.CertificateEncodingException e)
        {
            throw new CMSException("Certificato non valido", e);
        }
        CMSEnvelopedData ed = gen.generate(new CMSProcessableByteArray(leggi(in)),
                new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).setProvider("BC").build());
        return new EncryptedDocument(ed.getEncoded());
    }

    /** Decifra con la chiave del repository il cui certificato e' tra i destinatari. */
    public byte[] decrypt(InputStream in, Repository repository) throws IOException, CMSException, RepositoryException
    {
        CMSEnvelopedData ed = new CMSEnvelopedData(leggi(in));
        for (Enumeration e = repository.aliases(); e.hasMoreElements();)
        {
            byte[] alias = (byte[]) e.nextElement();
            X509Certificate c = repository.getX509Certificate(alias);
            if (c == null)
                continue;
            JcaX509CertificateHolder h;
            try
            {
                h = new JcaX509CertificateHolder(c.toJava());
            }
            catch (java.security.cert.CertificateEncodingException ex)
            {
                continue;
            }
            for (Iterator it = ed.getRecipientInfos().getRecipients().iterator(); it.hasNext();)
            {
                RecipientInformation ri = (RecipientInformation) it.next();
                if (ri.getRID().match(h))
                    return ri.getContent(new JceKeyTransEnvelopedRecipient(repository.getPrivateKey(alias)).setProvider("BC"));
            }
        }
        throw new CMSException("Nessuna chiave del repository tra i destinatari del documento");
    }

    static byte[] leggi(InputStream in) throws IOException
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) != -1)
            b.write(buf, 0, r);
        return b.toByteArray();
    }
}
