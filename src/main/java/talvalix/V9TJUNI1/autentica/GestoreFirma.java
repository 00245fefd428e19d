/*
 * Signs, compresses, prefixes a header to and encrypts a file on the way out. On the way in it
 * decrypts, decompresses, checks the signature and checks the signer's trust against a certificate
 * store. Each constructor registers the IAIK provider and loads a CertStore from a directory
 * picked from the launch context; that store later supplies the encryption certificate and answers
 * the trust check. The makeSign overloads and makeVerify chain the single-step public methods
 * through fixed temporary files, check each intermediate file for a nonzero length, and delete the
 * temporaries in finally. Keystore name, password and signing certificate live in fields that
 * these make methods set, so calling firma or decifra directly needs those fields set first.
 */
package talvalix.V9TJUNI1.autentica;

import com.engiweb.certificate.repository.CertStore;
import com.engiweb.certificate.repository.CertStoreException;

import cybertrust2.crypto.server.Document;
import cybertrust2.crypto.server.EncryptedDocument;
import cybertrust2.crypto.server.Encrypter;
import cybertrust2.crypto.server.StreamSigner;

import iaik.security.provider.IAIK;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.PrivateKey;

import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI0.unicoPf.CostantiGlobali;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.ExecutorExt;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

/**
 * Instances hold the signing source, keystore credentials, header and certstore. The temporary
 * file paths and the last verified buffer are static, so every instance in the JVM shares them.
 */
public class GestoreFirma
{
    /**
     * Certificato di firma su smartcard
     */
    private GestoreCertificato certSignSmartcard = null;

    /**
     * Nome del file repository
     */
    private String fileRepository = null;

    /**
     * Password per accedere ai dati nel repository
     */
    private String passRepository = null;

    /**
     * Certstore da usare per le chiamate a getX509
     */
    private CertStore certStore = null;
    /**
     * Set only by the constructor that takes a path, from its argument.
     */
    private String pathTMP = "";
    /**
     * Text that addHeader writes before the compressed data. It stays empty until setHeader is
     * called, and then addHeader writes only a zero length prefix.
     */
    private String header = "";
    /**
     * Platform separator, used to build every path and, in decomprimi, to split the output path
     * into folder and name.
     */
    private static final String FS = File.separator;
    /**
     * Certstore directory, always ending with a separator, chosen in the constructors.
     */
    private String pathCS = "";
    /**
     * Temporary holding the signed data when signing, or the decompressed signed data when
     * verifying. Being static, every instance and every call uses this same file, so two sign or
     * verify runs must not overlap.
     */
    private static final String fFirmato = CurrentDirectory.getRoot() + "prog" + FS + "tmp.p7m";
    /**
     * Temporary holding the header followed by the compressed data, which cifra then encrypts;
     * only the makeSign overloads write it.
     */
    private static final String fHeader = CurrentDirectory.getRoot() + "prog" + FS + "tmp.hea";
    /**
     * Temporary holding the compressed signed data when signing and the decrypted data when
     * verifying.
     */
    private static final String fFirmatoCompresso = CurrentDirectory.getRoot() + "prog" + FS + "tmp.cmp";
    /**
     * Constant true, so every debug message also goes to standard output besides LogError.
     */
    private static final boolean debug = true;
    /**
     * Last verified content, written by verifica and verificaFirmato and returned by
     * getBufferFileFirmato. Being static, a verification in one instance replaces what every other
     * instance returns; it is null until the first successful verification.
     */
    private static ByteArrayInputStream bIn = null;

    /**
     * Costruttore
     */
    public GestoreFirma() throws GestoreFirmaException
    {

        // Registers IAIK as a security provider before the certstore and the crypto classes are
        // used.
        IAIK.addAsProvider();

        try
        {

            // A non-empty jwsPath wins; otherwise the CurrentDirectory root is used when
            // getStato() is true; otherwise a relative certstore folder under the working
            // directory. Example: with "/" as separator, jwsPath "X/" gives "X/prog/certstore/".
            if (NewAutenticaFileJws.jwsPath.length() > 0)
                pathCS = new String(NewAutenticaFileJws.jwsPath + "prog" + FS + "certstore" + FS);
            else if (CurrentDirectory.getStato())
                pathCS = CurrentDirectory.getRoot() + "prog" + FS + "certstore" + FS;
            else
                pathCS = "certstore" + FS;

            certStore = new CertStore();

            // The root is set before load so that load reads the store from pathCS.
            certStore.setRoot(pathCS);
            certStore.load();

            debug("Caricato il certstore con successo");

        }
        catch (CertStoreException cse)
        {
            debug("Errore nel caricamento del certstore");
            System.out.println("Errore nel caricamento del certstore");
            // Any load failure becomes FV_OPENCERTSTORE carrying the store's error number and
            // message, so a constructed instance always has a loaded store.
            throw new GestoreFirmaException(FirmaErrors.FV_OPENCERTSTORE,
                    "Errore n." + cse.getErrorNumber() + " Messaggio: " + cse.getMessage());
        }

    }

    /**
     * Costruttore
     */
    public GestoreFirma(String path) throws GestoreFirmaException
    {

        IAIK.addAsProvider();

        try
        {

            // Same location rule as the no-argument constructor: jwsPath, then the root when
            // getStato() is true, then the relative folder.
            if (NewAutenticaFileJws.jwsPath.length() > 0)
                pathCS = new String(NewAutenticaFileJws.jwsPath + "prog" + FS + "certstore" + FS);
            else if (CurrentDirectory.getStato())
                pathCS = CurrentDirectory.getRoot() + "prog" + FS + "certstore" + FS;
            else
                pathCS = "certstore" + FS;

            pathTMP = path;
            certStore = new CertStore();

            debug("pathCS :" + pathCS);
            certStore.setRoot(pathCS);
            certStore.load();

            debug("Caricato il certstore con successo");
        }
        catch (CertStoreException cse)
        {
            debug("Errore nel caricamento del certstore");
            // Unlike the no-argument constructor, the failure is only logged through debug, but it
            // still ends in FV_OPENCERTSTORE.
            throw new GestoreFirmaException(FirmaErrors.FV_OPENCERTSTORE,
                    "Errore n." + cse.getErrorNumber() + " Messaggio: " + cse.getMessage());
        }

    }

    /**
     * Aggiunge l'header specificato in testa al file passato come parametro
     * utilizzando la classe RandomAccessFile.
     */
    public void addHeader(String fileIn, String fileOut) throws GestoreFirmaException
    {
        try
        {
            InputStream is = new FileInputStream(new File(fileIn));
            RandomAccessFile raf = new RandomAccessFile(fileOut, "rw");

            // Output layout: a 4-byte big-endian count of header chars, then the header at one
            // byte per char (the high byte of each char is dropped), then the input. Example:
            // header "AB" and a 3-byte input give 4+2+3 = 9 bytes: 00 00 00 02, 'A', 'B', then the
            // three input bytes.
            raf.writeInt(header.length());
            raf.writeBytes(header);

            byte buff[] = new byte[1024];
            int r = 0;
            // Copies in 1 KB chunks until read returns -1; writing only r bytes keeps a short last
            // chunk from adding stray buffer bytes.
            while ((r = is.read(buff)) != -1)
            {
                raf.write(buff, 0, r);
            }
            is.close();
            raf.close();

        }
        catch (Exception ex)
        {
            debug("Errore nell'aggiunta dell'header");
            ex.printStackTrace();
            // Any failure, including a missing input file, becomes FV_ADDHEADER with an empty
            // message.
            throw new GestoreFirmaException(FirmaErrors.FV_ADDHEADER, "");
        }
    }

    /**
     * Cifra il file utilizzando il primo certificato trovato nel certstore.
     */
    public void cifra(String fileIn, String fileOut) throws GestoreFirmaException
    {
        EncryptedDocument ed = null;

        X509Certificate x509cifra = null;
        FileInputStream fin = null;
        debug("cifra ***** fileIn: " + fileIn);
        debug("cifra ***** fileOut: " + fileOut);

        new File(fileOut);
        try
        {
            fin = new FileInputStream(new File(fileIn));
        }
        catch (FileNotFoundException e)
        {
            debug("Il file da cifrare non si trova");
            throw new GestoreFirmaException(FirmaErrors.FV_OPENFILECIFRA, "");
        }

        debug("Aperto il file da cifrare");

        // Asks the certstore for a list with the arguments 3 and 1 and uses only its first entry
        // as the recipient certificate; a null or empty list ends in FV_CERTCIFRA.
        String[] certs = certStore.getCertificates(3, new Integer(1));
        if (certs != null && certs.length != 0)
        {
            try
            {
                x509cifra = certStore.getX509(certs[0]);

                debug("Letto il certificato di cifra nel certstore");

                Encrypter e = new Encrypter();
                // Encrypter reads the whole input and returns the encrypted document in memory;
                // the output file is written in a separate step below.
                ed = e.encrypt(fin, x509cifra);
                fin.close();
                debug("Eseguita la cifra del file con successo");
            }
            catch (Exception cse)
            {
                debug("Errore durante la cifra del file");
                cse.printStackTrace();
            }

            try
            {
                // FileOutputStream replaces any existing content of fileOut; any write error
                // becomes FV_SAVECIFRATO.
                FileOutputStream fo = new FileOutputStream(fileOut);
                ed.writeTo(fo);
                fo.close();
                debug("Eseguita la scrittura del file cifrato con successo");
            }
            catch (Exception ex)
            {
                debug("Errore nella scrittura del file cifrato");
                debug("Errore: " + ex.getMessage() + " - " + ex.toString());
                ex.printStackTrace();
                throw new GestoreFirmaException(FirmaErrors.FV_SAVECIFRATO, "");
            }
        }
        else
        {
            debug("Non ci sono certificati nella cartella TRUSTED del certstore");
            throw new GestoreFirmaException(FirmaErrors.FV_CERTCIFRA, "");
        }
    }

    /**
     * Comprime il file passato come parametro e scrive il risultato nel file di
     * output
     */
    public void comprimi(String fileIn, String fileOut) throws GestoreFirmaException
    {
        try
        {
            String command = "";
            // Here getStato() is checked before jwsPath, the reverse of the constructors, and the
            // last branch also uses the CurrentDirectory root. Example with "/" and root "R/":
            // input "a" and output "b" give R/prog/exe/macro CODA cmp -lib "b" -fin "a" -np . -nn
            // fcmp -mode 5 -s -o.
            if (CurrentDirectory.getStato())
            {
                command = CurrentDirectory.getRoot() + "prog" + FS + "exe" + FS + "macro CODA " + "cmp -lib \"" + fileOut
                        + "\" -fin " + "\"" + fileIn + "\" -np . -nn fcmp -mode 5 -s -o";
            }
            else if (NewAutenticaFileJws.jwsPath.length() > 0)
            {
                command = NewAutenticaFileJws.jwsPath + "prog" + FS + "exe" + FS + "macro CODA " + "cmp -lib \"" + fileOut + "\" -fin "
                        + "\"" + fileIn + "\" -np . -nn fcmp -mode 5 -s -o";

            }
            else
                command = CurrentDirectory.getRoot() + "prog" + FS + "exe" + FS + "macro CODA " + "cmp -lib \"" + fileOut + "\" -fin "
                        + "\"" + fileIn + "\" -np . -nn fcmp -mode 5 -s -o";

            ExecutorExt ex = new ExecutorExt(command);
            int res = ex.exec();

            // A nonzero result from exec counts as failure, and the number is put into the
            // message.
            if (res != 0)
            {
                debug("Errore durante la compressione. errno " + res + " " + command);
                throw new GestoreFirmaException(FirmaErrors.FV_COMPRESS, "Errore n." + res);
            }
        }
        catch (Exception ex)
        {
            // This catch also receives the FV_COMPRESS thrown just above, so callers get
            // FV_COMPRESS with an empty message instead of the one carrying the number.
            debug("Errore durante la compressione");
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_COMPRESS, "");
        }
    }

    /**
     * When CostantiGlobali.SistemaOp is "MAC", turns every separator into a colon and drops one
     * leading colon; on any other system the path comes back unchanged. Example with "/":
     * "/Users/a/f" becomes ":Users:a:f" and then "Users:a:f".
     */
    private String convertPath(String p)
    {
        String pathKey = new String(p);
        String pathAppo = "";

        if (CostantiGlobali.SistemaOp.equals("MAC"))
        {
            pathAppo = p.replace(FS.charAt(0), ':');
            if (pathAppo.substring(0, 1).equals(":"))
                pathKey = pathAppo.substring(1);
            else
                pathKey = pathAppo;
        }

        return (pathKey);
    }

    private void debug(String msg)
    {
        // The flag only controls the console copy; LogError always receives the message.
        if (debug)
            System.out.println(msg);
        LogError.getLogError().debug(msg);
    }

    /**
     * Decifra il file passato come parametro e scrive il risultato nel file di
     * output
     */
    public void decifra(String fileIn, String fileOut) throws GestoreFirmaException, GestoreKeyStoreException
    {
        byte ed[] = null;
        FileInputStream fin = null;
        try
        {
            // The input is opened before the keystore, so a missing input fails with
            // FV_OPENFILEDECIFRA before the keystore is touched.
            fin = new FileInputStream(new File(fileIn));
        }
        catch (FileNotFoundException e)
        {
            debug("Il file da decifrare non si trova");
            throw new GestoreFirmaException(FirmaErrors.FV_OPENFILEDECIFRA, "");
        }
        debug("Aperto il file da decifrare");
        // Uses the fileRepository and passRepository fields, which makeVerify and makeVerify2 set;
        // a GestoreKeyStoreException from opening passes out unchanged.
        GestoreKeystore gks = new GestoreKeystore(fileRepository, passRepository);
        gks.openRepository();
        debug("Aperto il keystore");
        try
        {
            Encrypter e = new Encrypter();
            // decrypt returns the plain bytes using the open repository; the finally block closes
            // the repository whether decryption succeeds or fails.
            ed = e.decrypt(fin, gks.getRepository());
            fin.close();

            debug("Eseguita la decifra del file con successo");
        }
        catch (Exception cse)
        {
            debug("Errore nella decifra del file");
            cse.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_DECIFRA, "Messaggio: " + cse.getMessage());
        }
        finally
        {
            gks.closeRepository();
        }

        try
        {
            // The decrypted bytes are wrapped in a Document only to write them to fileOut; a write
            // error becomes FV_SAVEDECIFRATO.
            Document doc = new Document(ed);
            FileOutputStream fo = new FileOutputStream(fileOut);
            doc.writeTo(fo);
            fo.close();
            debug("Eseguita la scrittura del file decifrato con successo");
        }
        catch (IOException ex)
        {
            debug("Errore nella scrittura del file decifrato");
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_SAVEDECIFRATO, "");
        }
    }

    /**
     * Decomprime il file passato come parametro e scrive il risultato nel file
     * di output
     */
    public void decomprimi(String fileIn, String fileOut) throws GestoreFirmaException
    {

        int res = 0;
        try
        {
            // Splits the output path at its last separator. Example with "/": "dir/sub/out.p7m"
            // gives folder "dir/sub" and name "out.p7m"; a bare name gives folder "." and the name
            // itself.
            int index = fileOut.lastIndexOf(FS);
            String pathFileOut = "";
            String filenameOut = "";
            String command = "";

            if (index != -1)
            {
                pathFileOut = fileOut.substring(0, index);
                filenameOut = fileOut.substring(index + 1);
            }
            else
            {
                pathFileOut = ".";
                filenameOut = fileOut;
            }

            // Built with the same path order as comprimi. The fcmp passed to -fout matches the -nn
            // fcmp that comprimi gives when it builds the library.
            if (CurrentDirectory.getStato())
            {
                command = CurrentDirectory.getRoot() + "prog" + FS + "exe" + FS + "macro CODA " + "dcp -lib \"" + fileIn
                        + "\" -fout fcmp " + "-np \"" + pathFileOut + "\" -nn " + filenameOut + " -dcpbin -s -o";
            }
            else if (NewAutenticaFileJws.jwsPath.length() > 0)
            {
                command = NewAutenticaFileJws.jwsPath + "prog" + FS + "exe" + FS + "macro CODA " + "dcp -lib \"" + fileIn + "\" -fout fcmp "
                        + "-np \"" + pathFileOut + "\" -nn " + filenameOut + " -dcpbin -s -o";

            }
            else
            {
                command = CurrentDirectory.getRoot() + "prog" + FS + "exe" + FS + "macro CODA " + "dcp -lib \"" + fileIn + "\" -fout fcmp "
                        + "-np \"" + pathFileOut + "\" -nn " + filenameOut + " -dcpbin -s -o";

            }

            ExecutorExt ex = new ExecutorExt(command);
            res = ex.exec();

            // A nonzero exec result is a failure and carries its number.
            if (res != 0)
            {
                debug("Errore durante la decompressione. errno " + res + " " + command);
                throw new GestoreFirmaException(FirmaErrors.FV_DECOMPRESS, "Errore n." + res);
            }
        }
        catch (Exception e)
        {
            debug("Errore durante la decompressione");
            // Every exception, including the FV_DECOMPRESS thrown above, is rethrown as
            // FV_DECOMPRESS with res; res is still 0 if the failure came before exec returned.
            throw new GestoreFirmaException(FirmaErrors.FV_DECOMPRESS, "Errore n." + res);
        }
    }

    /**
     * Firma il file passato utilizzando la smartcard di firma, se impostata,
     * altrimenti il file repository.
     */
    public void firma(String fileIn, String fileOut) throws GestoreFirmaException, GestoreKeyStoreException
    {

        GestoreKeystore gks = null;

        // The smartcard keystore takes only the password, while the file keystore also needs the
        // repository name. Only the smartcard makeSign sets certSignSmartcard and nothing resets
        // it, so once set it keeps choosing the smartcard branch on later calls on the same
        // instance.
        if (certSignSmartcard != null)
            gks = new GestoreKeystore(passRepository);
        else
            gks = new GestoreKeystore(fileRepository, passRepository);
        // The keystore is opened before the input file and closed only in the finally after
        // signing.
        gks.openRepository();
        debug("Aperto il keystore");

        InputStream datoToSign = null;
        try
        {
            datoToSign = new FileInputStream(new File(fileIn));
        }
        catch (FileNotFoundException e)
        {
            debug("Il file da firmare non si trova");
            throw new GestoreFirmaException(FirmaErrors.FV_OPENFILEFIRMA, "");
        }
        PrivateKey pk = null;
        // The chain holds only the signer's certificate. It is read under the same alias as the
        // private key: the smartcard certificate's alias, or the fixed alias FIRMA in the file
        // repository.
        X509Certificate certChain[] = new X509Certificate[1];
        if (certSignSmartcard != null)
        {
            pk = gks.getPriK(certSignSmartcard.getAlias());

            debug("Letta la chiave privata per la firma");
            certChain[0] = gks.getX509(certSignSmartcard.getAlias());
            debug("Letto il certificato per la firma");
        }
        else
        {
            pk = gks.getPriK("FIRMA");

            debug("Letta la chiave privata per la firma");
            certChain[0] = gks.getX509("FIRMA");
            debug("Letto il certificato per la firma");
        }

        // The signature goes to memory first, so fileOut is touched only after signing succeeds.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try
        {
            StreamSigner s = new StreamSigner();
            s.sign(datoToSign, certChain, pk, bOut);
            datoToSign.close();

            debug("Eseguita la firma con successo");
        }
        catch (Throwable ex)
        {
            debug("Errore durante la firma");
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_FIRMA, "");
        }
        finally
        {
            gks.closeRepository();
        }

        try
        {
            debug("Salvataggio del file firmato");
            File fileTmp = new File(fileOut);
            // Any existing output is deleted first, then the in-memory signature is written in one
            // call.
            if (fileTmp.exists())
            {
                fileTmp.delete();
            }
            OutputStream signedDataOut = new FileOutputStream(fileOut);
            bOut.writeTo(signedDataOut);
            bOut.flush();
            signedDataOut.flush();
            signedDataOut.close();
            debug("Eseguita scrittura del file firmato con successo");
        }
        catch (Throwable ex)
        {
            debug("Errore nella scrittura del file firmato");
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_SAVESIGNED, "");
        }

    }

    /**
     * Ritorna il buffer del file verificato
     */
    public ByteArrayInputStream getBufferFileFirmato()
    {
        // Returns the static buffer from the most recent successful verifica or verificaFirmato in
        // any instance, or null before one. Because the stream object is shared, reading it moves
        // the position for every caller.
        return bIn;
    }

    /**
     * Estrae il dato firmato in un file e ritorna il certificato del firmatario,
     * oppure null se il file non risulta firmato
     */
    public GestoreCertificato getFirmato(String fileIn, String fileOut) throws GestoreFirmaException
    {

        // Unlike verifica, this does no trust check against the certstore. It reports an unsigned
        // or unreadable file by returning null rather than throwing; only a missing input or a
        // write failure throws.
        InputStream dataIn = null;
        try
        {
            dataIn = new FileInputStream(new File(fileIn));
        }
        catch (FileNotFoundException e)
        {
            debug("Errore nell'apertura del file di input");
            throw new GestoreFirmaException(FirmaErrors.FV_OPENFILEVERIFICA, "");
        }

        StreamSigner s = new StreamSigner();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        X509Certificate signerCert = null;
        try
        {
            signerCert = s.verify(dataIn, bOut);
            dataIn.close();

            debug("Il file risulta firmato");
        }
        catch (IOException e)
        {
            // An IOException from verify is treated as "not signed", and the method returns null.
            debug("Il file non risulta firmato");
            return null;
        }
        if (signerCert != null)
        {
            try
            {
                OutputStream dataOutStr = new FileOutputStream(fileOut);
                bOut.writeTo(dataOutStr);
                bOut.flush();
                dataOutStr.flush();
                dataOutStr.close();
                bOut.close();

                debug("Eseguita scrittura del file con successo");
            }
            catch (Exception e)
            {
                debug("Errore nella scrittura del file");
                throw new GestoreFirmaException(FirmaErrors.FV_SAVEVERIFICATO, "");
            }
            // Wraps the signer's certificate so the caller gets it as a GestoreCertificato.
            GestoreCertificato gc = new GestoreCertificato();
            gc.setCertificate(signerCert);
            return gc;
        }
        else
        {
            debug("Il file non risulta firmato");
            return null;
        }
    }

    /**
     * Metodo principale per firmare un dato utilizzando il file repository.
     * 1. firma il dato 2. comprime il file risultante 3. aggiunge l'header
     * 4. cifra il risultato
     */
    public void makeSign(String fileRep, String pass, String fileIn, String fileOut, boolean sign)
            throws GestoreFirmaException, GestoreKeyStoreException
    {
        // Stores the keystore name and password that firma reads. With sign false, fileIn itself
        // is compressed and nothing is signed.
        this.fileRepository = fileRep;
        this.passRepository = pass;
        String fileSigned = "";

        debug("Inizio processo di firma");
        try
        {
            if (sign == true)
            {
                fileSigned = fFirmato;
                firma(fileIn, fileSigned);
                File f = new File(fileSigned);
                // File.length() is 0 for a missing file too, so this one test catches both a file
                // that was never created and an empty one.
                if (f.length() == 0)
                {
                    throw new GestoreFirmaException(FirmaErrors.FV_FIRMA,
                            "Il file decifrato temporaneo non è stato creato o è vuoto");
                }
                debug("Eseguita la firma con successo");
                f = null;
            }
            else
            {
                fileSigned = fileIn;
            }

            // Steps run in a fixed order, each reading the previous temporary: signed data, then
            // fFirmatoCompresso, then fHeader with the header prefix, then the encrypted fileOut.
            comprimi(fileSigned, fFirmatoCompresso);
            File f = new File(fFirmatoCompresso);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_COMPRESS,
                        "Il file firmato compresso temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la compressione con successo");

            addHeader(fFirmatoCompresso, fHeader);
            f = new File(fHeader);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_ADDHEADER,
                        "Il file Header temporaneo non è stato creato o è vuoto");
            }
            debug("Aggiunta header con successo");

            // cifra encrypts the header-prefixed file straight into fileOut, the only file kept
            // after a successful run.
            cifra(fHeader, fileOut);
            f = new File(fileOut);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_CIFRA,
                        "Il file cifrato temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la cifra con successo");

            debug("Terminato il processo di firma con successo");
            f = null;

        }
        catch (GestoreFirmaException gfe)
        {
            // Typed failures pass through unchanged; any other exception becomes FV_GENERICFIRMA
            // carrying its message.
            throw gfe;
        }
        catch (GestoreKeyStoreException gke)
        {
            throw gke;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_GENERICFIRMA, "Messaggio: " + ex.getMessage());
        }
        finally
        {
            // All three temporaries are deleted on success and on failure. Deleting a file that
            // does not exist just returns false, so the unsigned path and early failures pass
            // through here without error.
            File f = new File(fFirmato);
            f.delete();
            f = new File(fFirmatoCompresso);
            f.delete();
            f = new File(fHeader);
            f.delete();
        }
    }

    /**
     * Metodo principale per firmare un dato utilizzando una smartcard di firma.
     * 1. firma il dato 2. comprime il file risultante 3. aggiunge l'header
     * 4. cifra il risultato
     */
    public void makeSign(GestoreCertificato certSign, String pass, String fileIn, String fileOut)
            throws GestoreFirmaException, GestoreKeyStoreException
    {
        // The smartcard keystore does not use fileRepository, so that field keeps whatever an
        // earlier call left in it.
        this.certSignSmartcard = certSign;
        this.passRepository = pass;
        String fileSigned = "";

        debug("Inizio processo di firma");
        try
        {
            // Unlike the repository overload, this one always signs.
            fileSigned = fFirmato;
            firma(fileIn, fileSigned);
            File f = new File(fileSigned);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_FIRMA,
                        "Il file decifrato temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la firma con successo");

            comprimi(fileSigned, fFirmatoCompresso);
            f = new File(fFirmatoCompresso);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_COMPRESS,
                        "Il file firmato compresso temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la compressione con successo");

            addHeader(fFirmatoCompresso, fHeader);
            f = new File(fHeader);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_ADDHEADER,
                        "Il file Header temporaneo non è stato creato o è vuoto");
            }
            debug("Aggiunta header con successo");

            cifra(fHeader, fileOut);
            f = new File(fileOut);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_CIFRA,
                        "Il file cifrato temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la cifra con successo");

            debug("Terminato il processo di firma con successo");
            f = null;

        }
        catch (GestoreFirmaException gfe)
        {
            throw gfe;
        }
        catch (GestoreKeyStoreException gke)
        {
            throw gke;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_GENERICFIRMA, "Messaggio: " + ex.getMessage());
        }
        finally
        {
            File f = new File(fFirmato);
            f.delete();
            f = new File(fFirmatoCompresso);
            f.delete();
            f = new File(fHeader);
            f.delete();
        }
    }

    /**
     * Metodo principale per verificare un dato utilizzando un file repository
     * in ingresso: 1. decifra il file 2. decomprime il file 3. verifica la firma
     * (estrae il dato dal file verificato)
     */
    public void makeVerify(String fileRep, String pass, String fileIn, String fileOut) throws GestoreFirmaException,
            GestoreKeyStoreException
    {
        // Stores the credentials that decifra reads, then runs the signing chain in reverse. The
        // header that makeSign adds is not removed here before decompressing.
        this.fileRepository = fileRep;
        this.passRepository = pass;
        File f;

        debug("Inizio processo di verifica");

        try
        {
            // Decrypted into fFirmatoCompresso, decompressed into fFirmato, then verified into
            // fileOut; verifica also replaces the static bIn.
            decifra(fileIn, fFirmatoCompresso);

            f = new File(fFirmatoCompresso);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_DECIFRA,
                        "Il file decifrato temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la decifra con successo");

            decomprimi(fFirmatoCompresso, fFirmato);
            f = new File(fFirmato);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_DECOMPRESS,
                        "Il file decompresso temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la decompressione con successo");

            verifica(fFirmato, fileOut);
            f = new File(fileOut);
            // Empty extracted content also fails here with FV_SAVEVERIFICATO, even when the
            // signature and trust checks passed.
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_SAVEVERIFICATO,
                        "Il file verificato temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la verifica con successo");
            debug("Terminato il processo di verifica con successo");
            f = null;
        }
        catch (GestoreFirmaException gfe)
        {
            // Typed failures pass through unchanged; any other exception becomes
            // FV_GENERICVERIFICA with its message.
            throw gfe;
        }
        catch (GestoreKeyStoreException gke)
        {
            throw gke;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_GENERICVERIFICA, "Messaggio: " + ex.getMessage());
        }
        finally
        {
            System.out.println("DENTRO FINALLY MakeVerify");
            // Only the two temporaries this path creates are removed; fHeader is not produced when
            // verifying.
            File f1 = new File(fFirmato);
            f1.delete();

            File fc = new File(fFirmatoCompresso);
            fc.delete();

        }
    }

    /**
     * Come makeVerify ma senza verifica della firma e senza cancellare il file
     * decompresso temporaneo.
     * In ingresso: 1. decifra il file 2. decomprime il file
     */
    public void makeVerify2(String fileRep, String pass, String fileIn, String fileOut) throws GestoreFirmaException,
            GestoreKeyStoreException
    {
        // Leaves the decompressed signed file at the fixed fFirmato path for later use; only
        // fFirmatoCompresso is deleted in finally.
        this.fileRepository = fileRep;
        this.passRepository = pass;
        File f;

        debug("Inizio processo di verifica");

        try
        {
            // Decrypts into fFirmatoCompresso with the keystore credentials just stored, then
            // decompresses into fFirmato.
            decifra(fileIn, fFirmatoCompresso);

            f = new File(fFirmatoCompresso);
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_DECIFRA,
                        "Il file decifrato temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la decifra con successo");

            decomprimi(fFirmatoCompresso, fFirmato);
            f = new File(fFirmato);
            // The same zero-length test as makeVerify, covering a missing or empty decompressed
            // file.
            if (f.length() == 0)
            {
                throw new GestoreFirmaException(FirmaErrors.FV_DECOMPRESS,
                        "Il file decompresso temporaneo non è stato creato o è vuoto");
            }
            debug("Eseguita la decompressione con successo");

        }
        catch (GestoreFirmaException gfe)
        {
            throw gfe;
        }
        catch (GestoreKeyStoreException gke)
        {
            throw gke;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new GestoreFirmaException(FirmaErrors.FV_GENERICVERIFICA, "Messaggio: " + ex.getMessage());
        }
        finally
        {
            System.out.println("DENTRO FINALLY MakeVerify");

            // fFirmato is kept on purpose, so a later run or another instance using the same path
            // overwrites it.
            File fc = new File(fFirmatoCompresso);
            fc.delete();
        }
    }

    /**
     * Header aggiunto al file cifrato
     */
    public void setHeader(String head)
    {
        // Must be called before makeSign for the text to appear in the output; the value stays for
        // every later call on this instance.
        header = head;
    }

    /**
     * Verifica la firma contenuta nel file ed estrae il dato
     */
    public void verifica(String fileIn, String fileOut) throws GestoreFirmaException
    {


        InputStream dataIn = null;
        try
        {
            dataIn = new FileInputStream(new File(fileIn));
        }
        catch (FileNotFoundException e)
        {
            debug("Il file da verificare non si trova");
            throw new GestoreFirmaException(FirmaErrors.FV_OPENFILEVERIFICA, "");
        }
        debug("Aperto il file da verificare");

        StreamSigner s = new StreamSigner();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        X509Certificate signerCert = null;
        try
        {
            // verify writes the signed content to bOut and returns the signer's certificate. An
            // IOException is reported as FV_NOASN1 and a null certificate as FV_NOVERIFIED.
            signerCert = s.verify(dataIn, bOut);
            dataIn.close();

            debug("Eseguita la verifica della firma con successo");
        }
        catch (IOException e)
        {
            debug("Errore nella verifica della firma");
            throw new GestoreFirmaException(FirmaErrors.FV_NOASN1, "");
        }

        if (signerCert == null)
        {
            debug("Errore nella verifica della firma");
            throw new GestoreFirmaException(FirmaErrors.FV_NOVERIFIED, "");
        }
        TrustController tc = new TrustController(certStore);
        // Trust is decided with the certstore loaded in the constructor, passing NO_LENGTH_LIMIT.
        // Only a result above zero is accepted; zero or a negative value gives FV_TRUSTERROR and
        // no output file.
        int trustResult = tc.getCertificateTrustInfo(signerCert, TrustController.NO_LENGTH_LIMIT);
        debug("Trust Result: " + trustResult);
        if (trustResult > 0)
        {
            System.out.println("data inizio: " + signerCert.getNotBefore());
            System.out.println("data fine  : " + signerCert.getNotAfter());
            try
            {
                System.out.println("****************Scrittura buffer input");
                // The shared buffer is filled before the file is written, so bIn already holds the
                // content even if the file write then fails.
                bIn = new ByteArrayInputStream(bOut.toByteArray());

                // FileOutputStream replaces any existing fileOut; any write error becomes
                // FV_SAVEVERIFICATO.
                OutputStream dataOutStr = new FileOutputStream(fileOut);
                bOut.writeTo(dataOutStr);
                bOut.flush();
                dataOutStr.flush();
                dataOutStr.close();
                bOut = null;

                debug("Eseguita la scrittura del file verificato con successo");
            }
            catch (Exception ex)
            {
                debug("Errore nella scrittura del file verificato");
                ex.printStackTrace();
                throw new GestoreFirmaException(FirmaErrors.FV_SAVEVERIFICATO, "");
            }

        }
        else
        {
            throw new GestoreFirmaException(FirmaErrors.FV_TRUSTERROR, "");
        }
    }

    /**
     * Verifica la firma contenuta nel file ed estrae il dato in un buffer
     */
    public java.io.ByteArrayInputStream verificaFirmato(String fileIn) throws GestoreFirmaException
    {


        // Runs the same signature and trust checks as verifica but writes no file. The content is
        // returned in memory and also stored in the static bIn.
        InputStream dataIn = null;
        try
        {
            dataIn = new FileInputStream(new File(fileIn));
        }
        catch (FileNotFoundException e)
        {
            debug("Il file da verificare non si trova");
            throw new GestoreFirmaException(FirmaErrors.FV_OPENFILEVERIFICA, "");
        }
        debug("Aperto il file da verificare");

        StreamSigner s = new StreamSigner();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        X509Certificate signerCert = null;
        try
        {
            // An IOException from verify means FV_NOASN1; most progress messages here go straight
            // to standard output rather than through debug.
            signerCert = s.verify(dataIn, bOut);
            dataIn.close();

            System.out.println("Eseguita la verifica della firma con successo");
        }
        catch (IOException e)
        {
            System.out.println("Errore nella verifica della firma");
            throw new GestoreFirmaException(FirmaErrors.FV_NOASN1, "");
        }

        if (signerCert == null)
        {
            System.out.println("Errore nella verifica della firma");
            throw new GestoreFirmaException(FirmaErrors.FV_NOVERIFIED, "");
        }
        TrustController tc = new TrustController(certStore);
        // The same rule as verifica: only a trust result above zero lets the content through,
        // otherwise FV_TRUSTERROR.
        int trustResult = tc.getCertificateTrustInfo(signerCert, TrustController.NO_LENGTH_LIMIT);
        System.out.println("Trust Result: " + trustResult);
        if (trustResult > 0)
        {
            System.out.println("data inizio: " + signerCert.getNotBefore());
            System.out.println("data fine  : " + signerCert.getNotAfter());
            try
            {
                System.out.println("****************Scrittura buffer input");
                bIn = new ByteArrayInputStream(bOut.toByteArray());

                debug("Eseguita la scrittura del buffer dal file verificato con successo");
                bOut = null;

                // The same stream object is returned and kept in bIn, so reads by the caller also
                // move the position that getBufferFileFirmato later exposes.
                return (bIn);
            }
            catch (Exception ex)
            {
                debug("Errore nella scrittura del file verificato");
                ex.printStackTrace();
                throw new GestoreFirmaException(FirmaErrors.FV_SAVEVERIFICATO, "");
            }

        }
        else
        {
            throw new GestoreFirmaException(FirmaErrors.FV_TRUSTERROR, "");
        }
    }
}
