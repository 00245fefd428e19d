/*
 * Stand-in for cybertrust2.crypto.server.StreamSigner (PKCS#7 signer; not obtainable).
 * CMS SignedData (BouncyCastle) with the content attached, SHA256withRSA, signer certificates included.
 */
package cybertrust2.crypto.server;

import iaik.x509.X509Certificate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSSignedDataParser;
import org.bouncycastle.cms.CMSSignedDataStreamGenerator;
import org.bouncycastle.cms.CMSTypedStream;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

public class StreamSigner
{
    /** Firma il contenuto letto da in e scrive su out la SignedData che lo contiene. */
    public void sign(InputStream in, X509Certificate[] catena, PrivateKey chiave, OutputStream out) throws Exception
    {
        List certificati = new ArrayList();
        for (int i = 0; i < catena.length; i++)
            certificati.add(catena[i].toJava());
        CMSSignedDataStreamGenerator gen = new CMSSignedDataStreamGenerator();
        gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                new JcaDigestCalculatorProviderBuilder().setProvider("BC").build())
                .build(new JcaContentSignerBuilder("SHA256withRSA").setProvider("BC").build(chiave), catena[0].toJava()));
        gen.addCertificates(new JcaCertStore(certificati));
        OutputStream firmato = gen.open(out, true);
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) != -1)
            firmato.write(buf, 0, r);
        firmato.close();
    }

    /**
     * Scrive su contenuto il dato firmato e restituisce il certificato del firmatario, dopo averne
     * verificato la firma; IOException se l'ingresso non e' una SignedData o la firma non e' valida.
     */
    public X509Certificate verify(InputStream in, OutputStream contenuto) throws IOException
    {
        byte[] dati = Encrypter.leggi(in);
        if (dati.length == 0 || dati[0] != 0x30)
            throw new IOException("Il file non e' una SignedData");
        try
        {
            CMSSignedDataParser sp = new CMSSignedDataParser(
                    new JcaDigestCalculatorProviderBuilder().setProvider("BC").build(), dati);
            CMSTypedStream signed = sp.getSignedContent();
            if (signed == null)
                throw new IOException("Dato firmato assente");
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            InputStream cin = signed.getContentStream();
            byte[] buf = new byte[8192];
            int r;
            while ((r = cin.read(buf)) != -1)
                b.write(buf, 0, r);
            X509Certificate firmatario = null;
            for (Iterator it = sp.getSignerInfos().getSigners().iterator(); it.hasNext();)
            {
                SignerInformation si = (SignerInformation) it.next();
                Collection c = sp.getCertificates().getMatches(si.getSID());
                if (c.isEmpty())
                    throw new IOException("Certificato del firmatario assente");
                X509CertificateHolder h = (X509CertificateHolder) c.iterator().next();
                if (!si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider("BC").build(h)))
                    throw new IOException("Firma non valida");
                if (firmatario == null)
                    firmatario = new X509Certificate(h.getEncoded());
            }
            b.writeTo(contenuto);
            return firmatario;
        }
        catch (IOException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new IOException("Firma non verificabile: " + e.getMessage(), e);
        }
    }
}
