/*
 * Manages a key repository held either in a password-protected file or on a smartcard, and loads
 * its settings from a repository.properties path chosen by CurrentDirectory.getStato() and
 * NewAutenticaFileJws.jwsPath. Enrollment uses the `keystore` field and runs in a fixed order.
 * createKeyStore opens a new file store, and generateKeyPairs makes the signing and encryption
 * keys, then closes it. generatePKCS10s builds two signed requests in memory, and
 * generateFileRequests writes them with a PUK into an encrypted file. importFileCert later reopens
 * the file store and attaches the two returned certificates. Reading uses the `repository` field,
 * opened by openRepository; some getters open it lazily and some close it and set it to null when
 * done.
 */
package talvalix.V9TJUNI1.autentica;

import cybertrust2.CTException;
import cybertrust2.repository.FileRepository;
import cybertrust2.repository.Repository;
import cybertrust2.repository.RepositoryException;
import cybertrust2.repository.RepositoryProperties;
import cybertrust2.repository.RepositoryReader;
import cybertrust2.repository.SmartcardRepositoryReader;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.asn1.PrintableString;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.Name;
import iaik.pkcs.pkcs10.CertificateRequest;
import iaik.security.provider.IAIK;
import iaik.x509.X509Certificate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Enumeration;
import java.util.Vector;

import talvalix.V9TJU000.utility.XProperties;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

/**
 * Class to manage the creation of files Certificate with relative PKCS10
 * required to request the generation by ISS.<BR>
 * Possibility to import the certificates in the keystore.<BR>
 *
 */
public class GestoreKeystore
{
  /**
   * Platform path separator, used to build every repository.properties path except the fixed
   * "cfg/" paths in the smartcard DLL methods.
   */
  static public String FS = File.separator;
  /**
   * Proprietà cfg/repository.properties
   */
  private RepositoryProperties reposProp=null;
  /**
   * Name file repository
   */
  private String fileRepository = null;
  /**
   * Passoword keystore
   */
  private String passRepository=null;
  /**
   * True if the repository is on smartcard
   */
  private boolean smartcard = false;
  /**
   * Common name
   */
  private String commonName="";
  /**
   * Organizational Unit
   */
  private String organizationalUnit="";
  /**
   * Organization
   */
  private String organization="";
  /**
   * Country
   */
  private String country="";
  /**
   * Handler smartcard
   */
  private Repository repository=null;
  /**
   * Handler file keystore
   */
  private FileRepository keystore=null;
  /**
   * Private key of signature
   */
  private PrivateKey priksign=null;
  /**
   * Public key of signature
   */
  private PublicKey pubksign=null;
  /**
   * Private key of encryption
   */
  private PrivateKey prikcypher=null;
  /**
   * Public key of encryption
   */
  private PublicKey pubkcypher=null;
  /**
   * Subject certificate
   */
  private Name subject=null;
  /**
   * PKCS10 of signature
   */
  private ByteArrayOutputStream ossign=null;
  /**
   * PKCS10 of encryption
   */
  private ByteArrayOutputStream oscypher=null;
  /**
   * Temporary file of the requests
   */
  private final static String fileTMP="pkcs10.out";
  /**
   * Certificato X509 di firma
   */
  private X509Certificate X509Sign=null;
  /**
   * Certificato X509 di cifra
   */
  private X509Certificate X509Cypher=null;
  /**
   * Enables the debug messages
   */
  private final static boolean debug = true;

   /**
   * Constructor
   */
  public GestoreKeystore(String fileRep,String pass)
  {
    // Registers the IAIK provider before any key, request or certificate work done by this object.
    IAIK.addAsProvider();
    fileRepository =fileRep;
    passRepository=pass;
    // Fixed subject values; generatePKCS10s puts them in every request subject next to the
    // caller's CF.
    organizationalUnit="Servizi Telematici";
    organization="Agenzia delle Entrate";
    country="IT";
    try {
        // Picks the properties path: "prog/cfg/..." when the state flag is set, else jwsPath +
        // "prog/cfg/..." when jwsPath is non-empty, else "cfg/...". If loading fails, reposProp
        // stays null here; openRepository and openKeystore load it again anyway.
        if (CurrentDirectory.getStato())
           reposProp=new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
        else {
          if (NewAutenticaFileJws.jwsPath.length()>0)
             reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
          else
             reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
        }
    } catch (RepositoryException re) {}
  }

  /**
   * Smartcard constructor: no file name is set, and the smartcard flag makes openRepository use
   * SmartcardRepositoryReader instead of FileRepository.
   */
  public GestoreKeystore (String pass)
  {
    IAIK.addAsProvider();
    smartcard = true;
    passRepository = pass;
    organizationalUnit="Servizi Telematici";
    organization="Agenzia delle Entrate";
    country="IT";
    try {
        if (CurrentDirectory.getStato())
           reposProp=new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
        else {
          if (NewAutenticaFileJws.jwsPath.length()>0)
             reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
          else
             reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
        }

    } catch (RepositoryException re) {}
  }

  /**
   * Opens the repository with the current password, changes it, then closes and clears it.
   * passRepository is not updated, so later opens by this object still use the old password.
   */
  public void changePassword (String newpass) throws GestoreKeyStoreException
  {

    try {
        // Always opens afresh, whatever the field held, so the change runs on a newly opened
        // repository.
        openRepository();

        repository.changePassword(passRepository,newpass);
        debug("Eseguito il cambio password");
        repository.close();
        repository=null;
    } catch (RepositoryException re) {
        re.printStackTrace();
        throw new GestoreKeyStoreException(KeyStoreErrors.KS_CHANGEPASS,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
    }
  }

  /**
   * Closes without setting the field to null. Getters that check for null will then reuse this
   * closed reference instead of reopening.
   */
  public void closeRepository() throws GestoreKeyStoreException
  {
      if (repository!=null)
        repository.close();
  }

  /**
     * Method createKeyStore.
     * @throws GestoreKeyStoreException
     */
  public void createKeyStore() throws GestoreKeyStoreException
  {
//  Verificare esistenza del file keystore
    try
    {
        // Refuses to overwrite: an existing file at fileRepository ends creation with KS_EXISTS
        // before any repository object is built.
        File f=new File(fileRepository);
        if (f.exists()){
            debug("File keystore non esiste");
            throw new GestoreKeyStoreException(KeyStoreErrors.KS_EXISTS,"");
        }

        keystore = new FileRepository(reposProp,fileRepository);

        if (keystore==null)
        {
            debug("Errore nell'apertura del keystore");
            throw new GestoreKeyStoreException(KeyStoreErrors.KS_INIT,"");
        }
        // Creates the new store protected by passRepository. keystore stays open, because
        // generateKeyPairs needs it next.
        keystore.openNew(passRepository);
        debug("Keystore creato");
    }
    catch(RepositoryException re)
    {
        re.printStackTrace();
        throw new GestoreKeyStoreException(KeyStoreErrors.KS_CREATE,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
    }
  }

  /**
     * Method debug.
     * @param msg
     */
  private void debug(String msg)
  {
    if (debug)
    {
        System.out.println(msg);
    }
  }

  /**
   * Method extractX509
   * @param fileIn
   * @throws GestoreKeyStoreException
   */
  private void extractX509(String fileIn) throws GestoreKeyStoreException
  {
    try
    {
        // Expected layout: two 4-byte big-endian ints giving the sizes of the signing and
        // encryption certificates, then the two encodings back to back. Sizes 1200 and 1180 mean 8
        // + 1200 + 1180 = 2388 bytes. A truncated file, a negative size or an undecodable
        // certificate ends as KS_READCERTS.
        RandomAccessFile raf=new RandomAccessFile(fileIn,"r");
        int sizeX509sign=raf.readInt();
        int sizeX509cypher=raf.readInt();
        byte[] bsign=new byte[sizeX509sign];
        byte[] bcypher=new byte[sizeX509cypher];
        raf.readFully(bsign);
        raf.readFully(bcypher);
        // The parsed certificates are kept in fields for updateCertificates, which importFileCert
        // calls right after.
        X509Sign=new X509Certificate(bsign);
        X509Cypher=new X509Certificate(bcypher);
        debug("Estratti i certificati di firma e cifra dal file");
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
        throw new GestoreKeyStoreException(KeyStoreErrors.KS_READCERTS,"Messaggio: "+ex.getMessage());
    }
  }

  /**
   * Method generateFileRequests.
   * @param puk
   * @param fileRequest
   * @throws GestoreKeyStoreException
   */
  public void generateFileRequests(String puk,String fileRequest) throws GestoreKeyStoreException
  {
    try
    {
      // Removes any previous output first, so a failed run leaves no stale request file under that
      // name.
      File f=new File(fileRequest);
      f.delete();
      // Plain temporary layout: the PUK written with writeBytes (one byte per char, no length
      // prefix), then the two request sizes as ints, then both DER requests. A PUK of 8 chars with
      // requests of 700 and 690 bytes gives 8 + 8 + 1390 bytes. ossign and oscypher must already
      // be filled by generatePKCS10s.
      RandomAccessFile raf=new RandomAccessFile(fileTMP,"rw");
      raf.writeBytes(puk);
      raf.writeInt(ossign.size());
      raf.writeInt(oscypher.size());
      raf.write(ossign.toByteArray());
      raf.write(oscypher.toByteArray());
      raf.close();
      debug("Il file delle richieste \u00e8 stato generato");
      // Encrypts the temporary file into fileRequest through GestoreFirma.cifra; only the
      // encrypted file is meant to remain.
      GestoreFirma gf=new GestoreFirma(".");
      gf.cifra(fileTMP,fileRequest);
      debug("Il file delle richieste \u00e8 stato cifrato");
      gf=null;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_CREATE_FILE_REQS,"Messaggio: "+ex.getMessage());
	}
	finally
	{
      // Runs on success and on failure, so the unencrypted pkcs10.out never stays in the working
      // directory.
      File f=new File(fileTMP);
      f.delete();
	}
  }

  /**
   * Method generateKeyPairs.
   * Generate the keypair for signature and encryption
   * @throws GestoreKeyStoreException
   */
  public void generateKeyPairs() throws GestoreKeyStoreException
  {
    try
    {
        // Needs keystore opened by createKeyStore. Both pairs come from the file store, and only
        // the key objects are kept in fields for generatePKCS10s.
        KeyPair keysign=keystore.generateKeyPair(repository.SIGNATURE);
        priksign=keysign.getPrivate();
        pubksign=keysign.getPublic();
        debug("Generata coppia di chiavi per la Firma");
        KeyPair keycypher=keystore.generateKeyPair(repository.ENCRYPTION);
        prikcypher=keycypher.getPrivate();
        pubkcypher=keycypher.getPublic();
        debug("Generata coppia di chiavi per la Cifra");
        // Closing and clearing keystore ends the enrollment session. A second call, or a call
        // without createKeyStore first, finds keystore null.
        keystore.close();
        keystore=null;
    }
    catch(RepositoryException re){
      re.printStackTrace();
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_GENKEY,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
    }
  }

  /**
   * Method generatePKCS10s
   * Generate the PKCS10 of signature and encryption
   * @param CF
   * @param pin
   * @throws GestoreKeyStoreException
   */
  public void generatePKCS10s(String CF, String pin) throws GestoreKeyStoreException
  {
    // Subject is C, O, OU, then CF as both commonName and serialNumber; the same Name serves both
    // requests.
    subject = new Name();
    subject.addRDN(ObjectID.country,country);
    subject.addRDN(ObjectID.organization,organization);
    subject.addRDN(ObjectID.organizationalUnit,organizationalUnit);
    subject.addRDN(ObjectID.commonName,CF);
    subject.addRDN(ObjectID.serialNumber,CF);
//    Attributi:
    Attribute[] attributes = new Attribute[1];
    //Attributes
    ASN1Object challengepassword[] = {
      new PrintableString (pin)
    };

    attributes[0] = new Attribute (ObjectID.challengePassword,challengepassword);
    try
    {
        // Each request is signed with its own private key and checked with verify() before
        // encoding. A failed check throws inside this try, so the catch below rewraps it, and the
        // caller receives KS_CREATE_REQ_SIGN.
        CertificateRequest requestsign = new CertificateRequest(pubksign, subject);
        requestsign.setAttributes(attributes);
        requestsign.sign(AlgorithmID.md5WithRSAEncryption,priksign);
        debug("La richiesta del certificato di firma \u00e8 stata firmata");
        if (!requestsign.verify())
        {
            debug("Errore nella verifica della richiesta del certificato di firma");
            throw new GestoreKeyStoreException(KeyStoreErrors.KS_VERIFY_REQ_SIGN,"");
        }
        // DER bytes kept in memory for generateFileRequests; the buffer is replaced on every call.
        ossign = new ByteArrayOutputStream();
        requestsign.writeTo(ossign);
        debug("La richiesta del certificato di firma \u00e8 stata creata");
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
        throw new GestoreKeyStoreException(KeyStoreErrors.KS_CREATE_REQ_SIGN,"Messaggio: "+ex.getMessage( ));
    }
    // Same steps for the encryption pair; errors from this block surface as KS_CREATE_REQ_CYPHER.
    try
    {
        CertificateRequest requestcypher = new CertificateRequest(pubkcypher, subject);
        requestcypher.setAttributes(attributes);
        requestcypher.sign(AlgorithmID.md5WithRSAEncryption,prikcypher);
        debug("La richiesta del certificato di cifra e' stata firmata");
        if (!requestcypher.verify())
        {
            debug("Errore nella verifica della richiesta del certificato di cifra");
            throw new GestoreKeyStoreException(KeyStoreErrors.KS_VERIFY_REQ_CYPHER,"");
        }
        oscypher = new ByteArrayOutputStream();
        requestcypher.writeTo(oscypher);
        debug("La richiesta del certificato di cifra e' stata creata");
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
        throw new GestoreKeyStoreException(KeyStoreErrors.KS_CREATE_REQ_CYPHER,"Messaggio: "+ex.getMessage( ));
    }
  }

	/**
	 * The alias is the repository's ENCRYPTION_ALIAS followed by "0", turned into bytes with the
	 * platform charset. It is the key every fixed "cifra" lookup and export uses.
	 */
	private byte[] getAliasCifra()
	{
      return (repository.ENCRYPTION_ALIAS+"0").getBytes();
	}

	/**
	 * Signing counterpart: SIGNATURE_ALIAS followed by "0".
	 */
	private byte[] getAliasFirma()
	{
        return (repository.SIGNATURE_ALIAS+"0").getBytes();
	}

  /**
   * Method getAllX509Firma
   * Vector of GestoreCertificato
   * @throws GestoreKeyStoreException
   */
  public Vector getAllX509Firma() throws GestoreKeyStoreException
  {
      // Scans every alias and keeps certificates whose key usage bit 1 (nonRepudiation in the
      // X.509 bit order) is set. Certificates without a key usage extension are skipped. The
      // repository is closed and cleared on success but left open when a RepositoryException
      // escapes.
      Vector gcList = new Vector();
      try
      {
          if(repository==null)
          openRepository();
          java.util.Enumeration enumerator=repository.aliases();
          byte[] alias=null;
          while (enumerator.hasMoreElements())
          {
              alias=(byte[])enumerator.nextElement();
              debug("Alias: "+alias);
              X509Certificate cert=repository.getX509Certificate(alias);
              boolean[] bkeyusage=cert.getKeyUsage();
              if ((bkeyusage!=null)&&(bkeyusage[1])) // cert firma
              {
                  debug("Trovato il certificato di firma");
                  GestoreCertificato gc=new GestoreCertificato();
                  gc.setCertificate(cert);
                  gc.setAlias(alias);
                  gcList.addElement(gc);
              }
          }
          repository.close();
          repository=null;
          debug("Sono stati individuati n."+gcList.size()+" certificati di firma nella smartcard");
          return gcList;
      }
      catch (RepositoryException re)
      {
         re.printStackTrace();
         throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509SIGN,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
      }
  }

  /**
   * Does not open the repository itself; openRepository, or a getter that leaves it open, must
   * have run first.
   */
  public PrivateKey getPriK (byte[] alias) throws GestoreKeyStoreException
  {
     try
     {
        return(repository.getPrivateKey(alias));
     }
     catch(RepositoryException re)
     {
       re.printStackTrace();
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETPRIK,"Chiave di "+ new String (alias) + ". Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
     }
  }

  public PrivateKey getPriK (String typeKey) throws GestoreKeyStoreException
  {
     try
     {
      // Only "FIRMA", in any letter case, selects the signing key; "firma" picks signing, while
      // "cifra" or any other text picks encryption. A null typeKey fails before any lookup.
      if (typeKey.toUpperCase().equals("FIRMA"))
        return(repository.getPrivateKey(getAliasFirma()));
      else
        return(repository.getPrivateKey(getAliasCifra()));
     }
     catch(RepositoryException re)
     {
       re.printStackTrace();
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETPRIK,"Chiave di "+typeKey + ". Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
     }
  }

  /**
   * Same choice rule as getPriK(String), returning the public key; the repository must already be
   * open.
   */
  public PublicKey getPubK (String typeKey) throws GestoreKeyStoreException
  {
     try
     {
      if (typeKey.toUpperCase().equals("FIRMA"))
        return(repository.getPublicKey(getAliasFirma()));
      else
        return(repository.getPublicKey(getAliasCifra()));
     }
     catch(RepositoryException re)
     {
       re.printStackTrace();
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETPUBK,"Chiave di "+typeKey + ". Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
     }
  }

  public Repository getRepository ()
  {
    return repository;
  }
  /**
   * Opens lazily and leaves the repository open after the lookup.
   */
  public X509Certificate getX509 (byte[] alias) throws GestoreKeyStoreException
  {
     try
     {
        if(repository==null)
           openRepository();
        return (repository.getX509Certificate(alias));
     }
     catch(RepositoryException re)
     {
       re.printStackTrace();
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509,"Chiave di "+ new String (alias) + ". Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
     }
  }

  /**
   * Same "FIRMA" rule as the key getters, with lazy opening; the repository stays open afterwards.
   */
  public X509Certificate getX509 (String typeKey) throws GestoreKeyStoreException
  {
     try
     {
        if(repository==null)
           openRepository();
        if (typeKey.toUpperCase().equals("FIRMA"))
           return (repository.getX509Certificate(getAliasFirma()));
        else
           return (repository.getX509Certificate(getAliasCifra()));
     }
     catch(RepositoryException re)
     {
       re.printStackTrace();
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509,"Chiave di "+typeKey + ". Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
     }
  }

  /**
   * Method getX509Cifra.
   * @return GestoreCertificato
   * @throws GestoreKeyStoreException
   */
  public GestoreCertificato getX509Cifra() throws GestoreKeyStoreException
  {
    try
    {
      // The GestoreKeyStoreException catch covers both a failed open and the missing-certificate
      // case below. Either one reaches the caller as KS_PASSWORD with an empty message.
      if(repository==null)
      openRepository();
      X509Certificate X509=repository.getX509Certificate(getAliasCifra());
      if (X509==null)
      {
        debug("Certificato di cifra non trovato");
        throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509CYPHER," Messaggio: Certificato non presente");
      }
      GestoreCertificato gc=new GestoreCertificato();
      gc.setCertificate(X509);
      debug("Certificato di cifra letto");
      return gc;
    }
    catch(GestoreKeyStoreException re)
    {
     re.printStackTrace();
     throw new GestoreKeyStoreException(KeyStoreErrors.KS_PASSWORD,"");
    }
    catch(RepositoryException re)
    {
       re.printStackTrace();
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509CYPHER,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
    }
  }

  /**
   * Method getX509Firma.
   * @return GestoreCertificato
   * @throws GestoreKeyStoreException
   */
  public GestoreCertificato getX509Firma() throws GestoreKeyStoreException
  {
  	// Opening is done in its own try, so only open failures become KS_PASSWORD. A missing
  	// certificate is caught by the general catch below and rethrown as KS_GETX509SIGN with an
  	// empty message.
  	try {
        debug("Ricerca Certificato di firma");
        if(repository==null)
         openRepository();
    }catch(GestoreKeyStoreException re)
    {
      re.printStackTrace();
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_PASSWORD,"");
    }
    try
    {
      X509Certificate X509=repository.getX509Certificate(getAliasFirma());
      if (X509==null)
      {
        debug("Certificato di firma non trovato");
        throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509SIGN," Messaggio: Certificato non presente");
      }
      GestoreCertificato gc=new GestoreCertificato();
      gc.setCertificate(X509);
      debug("Certificato di firma letto");
      return gc;
    }
    catch(RepositoryException re)
    {
       re.printStackTrace();
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509SIGN,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
    }
    catch (Exception e){
    	e.printStackTrace();
    	throw new GestoreKeyStoreException(KeyStoreErrors.KS_GETX509SIGN,"");
    }
  }

  /**
   * Method importFileCert.
   * @param fileCert
   * @throws GestoreKeyStoreException
   */
  public void importFileCert(String fileCert) throws GestoreKeyStoreException
  {
    // The order is required: openKeystore sets keystore, extractX509 fills X509Sign and
    // X509Cypher, and updateCertificates uses both, then closes keystore.
    openKeystore();
    extractX509(fileCert);
    updateCertificates();
    debug("Import dei certificati nel keystore effettuato con successo");
  }

  /**
     * Method openKeystore.
     * @throws GestoreKeyStoreException
     */
  private void openKeystore() throws GestoreKeyStoreException
  {
    try
    {
        // Reloads the properties on every call with the same path rules as the constructors, so a
        // constructor load failure does not carry over.
        if (CurrentDirectory.getStato())
           reposProp=new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
        else {
        if (NewAutenticaFileJws.jwsPath.length()>0)
             reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
          else
             reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
           }

        keystore = new FileRepository(reposProp,fileRepository);

        if (keystore==null)
        {
          debug("Errore nell'apertura del keystore");
          throw new GestoreKeyStoreException(KeyStoreErrors.KS_INIT,"");
        }
        // Opens the existing file with the stored password. Any RepositoryException, wrong
        // password included, is reported as KS_PASSWORD.
        keystore.open(passRepository);
        debug("Keystore aperto");
    }
    catch(RepositoryException re)
    {
      re.printStackTrace();
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_PASSWORD,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
    }
  }

  /**
     * Method openRepository.
     * @throws GestoreKeyStoreException
     */
  public void openRepository() throws GestoreKeyStoreException
  {
    // Sets the `repository` field for the later reads. It always replaces the field, even when a
    // repository is already open.
    RepositoryReader reader = null;


    try
        {
            if (CurrentDirectory.getStato())
               reposProp=new RepositoryProperties("prog"+FS+"cfg"+FS+"repository.properties");
            else {
                 if (NewAutenticaFileJws.jwsPath.length()>0)
                    // da NewAutenticaFileJws
                    reposProp = new RepositoryProperties(NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
                 else
                    reposProp = new RepositoryProperties("cfg"+FS+"repository.properties");
            }

        // open repository
      if (!smartcard)
      {
        // File mode: the path given to the two-argument constructor, opened with passRepository.
        repository = new FileRepository(reposProp, fileRepository);
        if (repository==null)
        {
          debug("Errore nell'apertura del repository");
          throw new GestoreKeyStoreException(KeyStoreErrors.KS_INIT,"");
        }
        repository.open(passRepository);
        debug("Repository aperto");
      }
      else
      {
        //----------------------- SMARTCARD --------------------

        reader= new SmartcardRepositoryReader(reposProp);
        debug("Istanziato lo Smartcard reader");

        // tries the available repositories in order, up to the third one
        try
        {

          // Smartcard mode tries instances 0, 1 and 2 in turn. It moves on only when a
          // RuntimeException is thrown, and only while the available count allows: with 2
          // available, a failing 0 leads to 1, and a failing 1 ends as KS_SMARTCARD.
          repository = reader.getInstance(0);
          debug ("Letto il repository 0 ");
          repository.open(passRepository);
          debug ("Aperto il repository 0 ");

        }
        catch (RuntimeException e)
        {

          String[] avaiable = reader.getAvaiableRepositorys();
          debug("----------"+avaiable.length);
          if (avaiable.length <= 1)
          {

            throw new GestoreKeyStoreException(KeyStoreErrors.KS_SMARTCARD,"");
          }

          try
          {

            repository = reader.getInstance(1);
            debug ("Letto il repository 1 ");
            repository.open(passRepository);
            debug ("Aperto il repository 1 ");
          }
          catch (RuntimeException e1)
          {

              if (avaiable.length <= 2)
            {
              throw new GestoreKeyStoreException(KeyStoreErrors.KS_SMARTCARD,"");
            }

            repository = reader.getInstance(2);
            debug ("Letto il repository 2 ");
            repository.open(passRepository);
            debug ("Aperto il repository 2 ");
          }
        }
        catch (Exception e)
        {

          e.printStackTrace();
          throw new GestoreKeyStoreException(KeyStoreErrors.KS_SMARTCARD,"");
        }
      }

    }
    catch(RepositoryException re)
    {
      // Reached by file-mode open errors and properties loading errors; both are reported as
      // KS_PASSWORD with the library error code.
      System.out.println ("RepositoryException");
      re.printStackTrace();
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_PASSWORD,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
    }

    catch(java.io.IOException ioe)
    {
      System.out.println ("IOException");
      ioe.printStackTrace();
    // The message names jwsPath + "prog/cfg/..." when jwsPath is set, otherwise "cfg/...",
    // whichever path was actually loaded.
    if (NewAutenticaFileJws.jwsPath.length()>0)
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_PROPERTIES,NewAutenticaFileJws.jwsPath+"prog"+FS+"cfg"+FS+"repository.properties");
    else
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_PROPERTIES,"cfg"+FS+"repository.properties");
    }
  }
  
  /**
   * Method searchSmartcardDLL - Search the correct DLL from dllist.properties.
   * @throws GestoreKeyStoreException
   */
  public boolean searchSmartcardDLL() throws GestoreKeyStoreException  {
    // For each non-blank line of cfg/dllist.properties, writes that line as
    // repository.smartcard.dll into cfg/repository.properties. It then tries an open plus a
    // signing-certificate scan. The first success ends the loop and returns true; if every line
    // fails, it returns false, and the last tried DLL stays in the file.
    try {
    	RandomAccessFile raf = new RandomAccessFile("cfg/dllist.properties", "r");
    	String dll = "";
    	boolean found = false;
    	while ((dll = raf.readLine()) != null & found != true){
    		// righe vuote ignorate
    		if ( ! dll.trim().equals("") )
    		{
    			XProperties xf=new XProperties();
   		    	FileInputStream fcfg=new FileInputStream("cfg/repository.properties");
    		    xf.load(fcfg);
    		    fcfg.close();
    	    	xf.remove("repository.smartcard.dll");
    	        xf.add("repository.smartcard.dll",dll);
    		    FileOutputStream fileCfg=new FileOutputStream("cfg/repository.properties");
    		    xf.store(fileCfg, null);
    		    fileCfg.close();
    			try {
    				// A DLL counts as working only if opening and listing both succeed.
    				// getAllX509Firma has already closed and cleared the repository, so
    				// closeRepository has nothing left to close.
    				openRepository();
    				getAllX509Firma();
    				closeRepository();
    				found=true;
    			} catch (Exception e) {
    				debug( "Fallito tentativo con dll="+dll );
    			}
    		}
    	}
    	return found;
    }
    catch(Exception ex)
    {
      debug(ex.toString());
      throw new GestoreKeyStoreException(KeyStoreErrors.KS_SEARCHSMARTCARD,"");
    }
  }

  /**
   * Method setSmartcardDLL.
   * @param dll
   * @throws GestoreKeyStoreException
   */
  public void setSmartcardDLL(String dll) throws GestoreKeyStoreException{
    // Rewrites only the repository.smartcard.dll entry of cfg/repository.properties and keeps the
    // other keys. Any I/O or load error becomes KS_SETSMARTCARD.
    try {
      XProperties xf=new XProperties();
      FileInputStream fcfg=new FileInputStream("cfg/repository.properties");
      xf.load(fcfg);
      fcfg.close();
      xf.remove("repository.smartcard.dll");
      xf.add("repository.smartcard.dll",dll);
      FileOutputStream fileCfg=new FileOutputStream("cfg/repository.properties");
      xf.store(fileCfg, null);
      fileCfg.close();
    } catch(Exception e) {
       throw new GestoreKeyStoreException(KeyStoreErrors.KS_SETSMARTCARD,"");
    }
  }

  /**
     * Method updateCertificates.
     * @throws GestoreKeyStoreException
     */
  private void updateCertificates() throws GestoreKeyStoreException
  {
      try
      {
          // Each certificate is passed as a one-element chain to the pending key pair of its kind.
          // keystore must be open and both certificate fields must be set.
          X509Certificate[] x509signc={X509Sign};
          X509Certificate[] x509cypherc={X509Cypher};
          keystore.updatePendingKeypair(repository.SIGNATURE,x509signc);
          debug("Aggiornato il certificato di firma del keystore");
          keystore.updatePendingKeypair(repository.ENCRYPTION,x509cypherc);
          debug("Aggiornato il certificato di cifra del keystore");
          // Closing and clearing keystore here finishes the import session that openKeystore
          // began.
          keystore.close();
          keystore=null;
      }
      catch(RepositoryException re)
      {
          re.printStackTrace();
          throw new GestoreKeyStoreException(KeyStoreErrors.KS_UPDATEX509,"Errore n."+re.getErrorCode()+" Messaggio: "+re.getMessage());
      }
  }

  /**
	 * Method viewInfo
	 *
	 */
 public void viewInfo()
 {
    try
    {
      if(repository==null)
       openRepository();
      // Prints each alias and the full certificate dump, then the two base aliases. Errors are
      // only printed, and the finally block closes and clears the repository.
      Enumeration enumeration = repository.aliases();
      while(enumeration.hasMoreElements())
      {
        byte[] alias = (byte[])enumeration.nextElement();
        System.out.println("Alias certificato: "+new String(alias));
        X509Certificate x509 = repository.getX509Certificate(alias);
        System.out.println("Dump certificato: ");
        System.out.println(x509.toString());
      }
      System.out.println ("SIGNATURE_ALIAS="+repository.SIGNATURE_ALIAS);
      System.out.println ("ENCRYPTION_ALIAS="+repository.ENCRYPTION_ALIAS);
    }

    catch (Exception re)
    {
       re.printStackTrace();
    }
    finally {
        repository.close();
        repository=null;
    }
 }

 /**
	 * Method writePKCS12
	 *
	 */
	public void writePKCS12 (String fileFirma, String fileCifra ) throws GestoreKeyStoreException
     {
       // A failed open is reported as KS_PASSWORD; an already open repository is reused.
       try {
          if(repository==null)
          openRepository();
       } catch (GestoreKeyStoreException re)
           {
           re.printStackTrace();
           throw new GestoreKeyStoreException(KeyStoreErrors.KS_PASSWORD,"");
         }

       try
       {
         // Exports the signing then the encryption entry as PKCS#12 files, each protected with the
         // repository password. A file that cannot be created gives KS_PKCS12 with a hint about
         // write protection. The repository is left open afterwards.
         OutputStream osfirma = new FileOutputStream(new File(fileFirma));
         repository.exportPKCS12 (getAliasFirma(), osfirma, passRepository);
         osfirma.close();
         OutputStream oscifra = new FileOutputStream(new File(fileCifra));
         repository.exportPKCS12 (getAliasCifra(), oscifra, passRepository);
         oscifra.close();
      } catch (FileNotFoundException fnfex) {
            fnfex.printStackTrace();
            throw new GestoreKeyStoreException(KeyStoreErrors.KS_PKCS12,"Verificare che il supporto non sia protetto in scrittura");
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new GestoreKeyStoreException(KeyStoreErrors.KS_PKCS12,"");
	}
   }
}
