/*
 * Stand-in for the external native tool "macro" (macro.exe / macro / macro.o in R/prog/exe),
 * run by the wrapper scripts install/prog/exe/macro and macro.o. Verbs (either case):
 *   HASH ripemd -fin F -fout O [-s] [-o]        first line of O = RIPEMD-160 of F, 40 lower-case hex
 *   CODA cmp -lib L -fin F -np P -nn N -mode M   L = zip container, member P/N (P "." = none) = F,
 *                                                deflate level M
 *   CODA dcp -lib L -fout N -np D -nn F -dcpbin  member N of container L written to D/F; the
 *                                                container is read through its central directory,
 *                                                so bytes placed before it (the length-prefixed
 *                                                header of GestoreFirma.addHeader) are passed over
 *   CASYM ffd -fin F -fout O [-cmp] -fcertm C -fcertd D -fpri K -krc5 P
 *       O = CMS EnvelopedData for certificate D of [zip member fcmp of] CMS SignedData(F) signed
 *       with key K and certificate C: the layering GestoreFirma.makeSign uses. C and D are DER
 *       certificates, K a PKCS#8 EncryptedPrivateKeyInfo whose password is P. -seed and -iv are
 *       accepted and not used (the JCA random source is used instead).
 * Exit code 0 on success only: 1 on a failed operation, 2 on a wrong command line.
 */
package macro;

import cybertrust2.crypto.server.Encrypter;
import cybertrust2.crypto.server.StreamSigner;
import iaik.security.provider.IAIK;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEInputDecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.util.encoders.Hex;

public class Macro
{
    private static final Set FLAG = new HashSet(java.util.Arrays.asList(
            new String[] { "-s", "-o", "-cmp", "-dcpbin" }));

    private final Map opzioni = new HashMap();
    private final Set flag = new HashSet();

    public static void main(String[] args)
    {
        int esito;
        try
        {
            esito = new Macro().esegui(args);
        }
        catch (Exception e)
        {
            System.err.println("macro: " + e);
            esito = 1;
        }
        System.exit(esito);
    }

    int esegui(String[] args) throws Exception
    {
        if (args.length < 2)
            return uso("comando incompleto");
        for (int i = 2; i < args.length; i++)
        {
            if (FLAG.contains(args[i].toLowerCase()))
                flag.add(args[i].toLowerCase());
            else if (args[i].startsWith("-") && i + 1 < args.length)
                opzioni.put(args[i].toLowerCase(), args[++i]);
            else
                return uso("argomento non riconosciuto: " + args[i]);
        }
        String verbo = args[0].toUpperCase() + " " + args[1].toLowerCase();
        IAIK.addAsProvider();
        if (verbo.equals("HASH ripemd"))
            return hash(file("-fin"), uscita("-fout"));
        if (verbo.equals("CODA cmp"))
            return comprimi(file("-fin"), uscita("-lib"), membro(), Integer.parseInt(valore("-mode", "5")));
        if (verbo.equals("CODA dcp"))
            return decomprimi(file("-lib"), valore("-fout", null), uscita(new File(valore("-np", "."), valore("-nn", null))));
        if (verbo.equals("CASYM ffd"))
            return casym();
        return uso("comando sconosciuto: " + args[0] + " " + args[1]);
    }

    private int uso(String msg)
    {
        System.err.println("macro: " + msg);
        return 2;
    }

    private String valore(String nome, String predefinito) throws IOException
    {
        String v = (String) opzioni.get(nome);
        if (v == null && predefinito == null)
            throw new IOException("manca l'argomento " + nome);
        return v == null ? predefinito : v;
    }

    private File file(String nome) throws IOException
    {
        File f = new File(valore(nome, null));
        if (!f.isFile())
            throw new IOException("file non trovato: " + f);
        return f;
    }

    /** Output file; an existing one is replaced only with -o. */
    private File uscita(String nome) throws IOException
    {
        return uscita(new File(valore(nome, null)));
    }

    private File uscita(File f) throws IOException
    {
        if (f.exists() && !flag.contains("-o"))
            throw new IOException("il file esiste gia' (manca -o): " + f);
        return f;
    }

    private String membro() throws IOException
    {
        String np = valore("-np", ".");
        String nn = valore("-nn", null);
        return np.equals(".") ? nn : np + "/" + nn;
    }

    private void messaggio(String m)
    {
        if (!flag.contains("-s"))
            System.out.println(m);
    }

    private int hash(File in, File out) throws IOException
    {
        RIPEMD160Digest d = new RIPEMD160Digest();
        byte[] dati = Files.readAllBytes(in.toPath());
        d.update(dati, 0, dati.length);
        byte[] h = new byte[d.getDigestSize()];
        d.doFinal(h, 0);
        Files.write(out.toPath(), (Hex.toHexString(h) + System.lineSeparator()).getBytes("US-ASCII"));
        messaggio("hash scritto in " + out);
        return 0;
    }

    private static byte[] zip(byte[] dati, String membro, int livello) throws IOException
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(b);
        z.setLevel(livello);
        z.putNextEntry(new ZipEntry(membro));
        z.write(dati);
        z.closeEntry();
        z.close();
        return b.toByteArray();
    }

    private int comprimi(File in, File lib, String membro, int livello) throws IOException
    {
        Files.write(lib.toPath(), zip(Files.readAllBytes(in.toPath()), membro, livello));
        messaggio("compresso " + in + " in " + lib);
        return 0;
    }

    private int decomprimi(File lib, String membro, File out) throws IOException
    {
        ZipFile z = new ZipFile(lib);
        try
        {
            ZipEntry e = z.getEntry(membro);
            if (e == null)
                throw new IOException("membro " + membro + " assente in " + lib);
            InputStream in = z.getInputStream(e);
            Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            in.close();
        }
        finally
        {
            z.close();
        }
        messaggio("decompresso " + membro + " in " + out);
        return 0;
    }

    private int casym() throws Exception
    {
        byte[] dati = Files.readAllBytes(file("-fin").toPath());
        File out = uscita("-fout");
        X509Certificate mittente = new X509Certificate(Files.readAllBytes(file("-fcertm").toPath()));
        X509Certificate destinatario = new X509Certificate(Files.readAllBytes(file("-fcertd").toPath()));
        PrivateKey chiave = chiavePrivata(Files.readAllBytes(file("-fpri").toPath()), valore("-krc5", null));

        ByteArrayOutputStream firmato = new ByteArrayOutputStream();
        new StreamSigner().sign(new ByteArrayInputStream(dati), new X509Certificate[] { mittente }, chiave, firmato);
        byte[] contenuto = firmato.toByteArray();
        if (flag.contains("-cmp"))
            contenuto = zip(contenuto, "fcmp", 5);
        OutputStream o = new FileOutputStream(out);
        try
        {
            new Encrypter().encrypt(new ByteArrayInputStream(contenuto), destinatario).writeTo(o);
        }
        finally
        {
            o.close();
        }
        messaggio("cifrato " + out);
        return 0;
    }

    /** Chiave privata da un PKCS#8 EncryptedPrivateKeyInfo (DER) protetto da password. */
    private static PrivateKey chiavePrivata(byte[] der, String password) throws Exception
    {
        PKCS8EncryptedPrivateKeyInfo epki = new PKCS8EncryptedPrivateKeyInfo(der);
        return new JcaPEMKeyConverter().setProvider("BC").getPrivateKey(epki.decryptPrivateKeyInfo(
                new JcePKCSPBEInputDecryptorProviderBuilder().setProvider("BC").build(password.toCharArray())));
    }
}
