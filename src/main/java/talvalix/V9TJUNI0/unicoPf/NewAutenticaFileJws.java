package talvalix.V9TJUNI0.unicoPf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.U1CheckDigit;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;
import talvalix.V9TJUNI1.autentica.GestoreKeyStoreException;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

/**
 * Front end for preparing a file for transmission: it runs the checks on PIN, tax codes, document
 * type and bank data, writes the hash and the bank data into the file, and signs it. Every check
 * adds to errori a message whose first 6 characters are a code. The public entry points return the
 * first message with the code removed, or "OK", and then empty the list.
 */
public class NewAutenticaFileJws implements ColloquioPreparaFileJws {

/**
 * PIN della richiesta di firma
 */
private String pin                        = null;



/**
 * tipo documento della richiesta di firma 
 */
private String tipoDocumento             = null;



/**
 * parametri del tipo documento letti da tipodic.txt
 */
private String paramDocumento            = null;



/**
 * Codice fiscale del contribuente
 */
private String cfContribuente  	     = null;



/**
 * Codice fiscale della persona che firma il documento  
 */
private String cfDichiarante  	         = null;



/**
 * nome del file da autenticare
 */
private String nomeFile                   = null;



/**
 * nome del file da autenticare per il controllo fiscale
 */
private String nomeFileDaControllare     = null;



/**
 * nome del file da autenticare temporaneo per il controllo fiscale
 */
private String nomeFileDaControllareTemp = null;



/**
 * Nome temporaneo file dgn 
 */
private String nomedgnTemp               = null;



/**
 * Nome temporaneo nel quale copiare il file di cui si è 
 *selezionato il nome
 */
private String fileDaAutenticare         = null;



/**
 * Codice identificativo della fornitura del file 
 */
private String codiceFornitura           = null;



/**
 Codice ABI 
 */
private String abi 		             = null;



/**
 * Codice CAB 
 */
private String cab 			     = null;



/**
 * cin
 */
private String cin			     = null;



/**
 * Cin forzato
 */
private String cinForzato                = "0";



/**
 * numero conto corrente 
 */
private String numConto		     = null;



/**
 * flagSaldoFinale  = true se i dati della banca sono obbligatori 
 */
private boolean flagSaldoFinale           = true;



/**
 * flagControllato = 1 se il file è stato controllato 
 */
private String flagControllato            = "";             
	


/**
 * gestoreListaAutentica 
 */
private GestoreListaAutentica GLA         = null;



/**
 * autenticaFile
 */
private AutenticaFile  Aut                = null;




/**
 * forzaturaDatiBanca  
 */
private boolean  forzatura                = false;



/**
 * Vettore di errori  
 */
private Vector errori                    = new Vector();



/**
 * Nome effettivo del file (senza percorso e senza estensione)
 */
private String nFile8                     = null;



/**
 * estensione del file 
 */
private String est4                       = null;


private LocalClassLoader loader;


private String    nomeClasse;


    
/**
 * File separator per il path corrente
 */
public static String FS      = File.separator;

   
   
/**
*  ufficio
*/
private static boolean ufficio  =  false;



public static String jwsPath ="";   


/**
 * File di uscita della cifratura
 */
private String  fileOut = "";
    
private GestoreFirma GF = null;

private String nomeFileTemp = "fileappo";
	
public NewAutenticaFileJws()
{
}
/**
*  Chiama il gestore controlli, dopo averlo localizzato,
* passando il nome del file.
*/
public boolean chiamaControllo()
{
  LogError.getLogError().debug("Prepara file - chiamaControllo: inizio");
/*
 * copia del file in ingresso per il controllo fiscale
 */
 nomeFileDaControllareTemp = CurrentDirectory.getRoot()+"prog"+FS+"tempAut";
 File  fileCtf = new File(nomeFileDaControllareTemp);

  try 
  {
     
     // Any leftover copy is deleted first, so the copy always starts from an empty target.
     if (fileCtf.exists()) fileCtf.delete();
  
     FileCopy fileCpCtf = new FileCopy(nomeFileDaControllare);
     int okCopCtf = 	fileCpCtf.copyInto(nomeFileDaControllareTemp);  
     if (okCopCtf == -1)
     {
       errori.addElement("X02FCF"+"  Il controllo del file e' stato interrotto. Errore durante la copia del file.");
       return false;
     }
  }
  catch (Throwable  e)
  {
       e.printStackTrace();
       LogError.getLogError().debug("Prepara file - selAvanti: eccezione Throwable durante la copia del file");
       errori.addElement("X03FCF"+"  Il controllo del file e' stato interrotto. Errore durante la copia del file.");
       if (fileCtf.exists()) fileCtf.delete();
       return false;
  }
   
 CercaClasse oc = new CercaClasse();
 String classeControlli = oc.getClasse(codiceFornitura,"C");
 String  nomeGestoreClasse = oc.getNomeGestoreClasse();

  LogError.getLogError().debug("Prepara file - chiamaControllo: classe <"+classeControlli+">");
  LogError.getLogError().debug("Prepara file - chiamaControllo: nomeGestoreClasse <"+nomeGestoreClasse+">");
  loader = new LocalClassLoader(".");
 
/* file dgn per il controllo degli allegati */
  nomedgnTemp = CurrentDirectory.getRoot()+"prog"+FS+"temp"+codiceFornitura+".dgn";
  
  String[] arg = new String[2];
  arg[0] = nomeFileDaControllareTemp;
  arg[1] = nomedgnTemp;

	try
   {
     // setAutentica(true) is called before main, so the control package runs in the mode used for
     // authentication. If this class cannot be loaded, the control package is treated as not
     // installed.
     ClassRunner cr = new ClassRunner(loader, classeControlli,"setAutentica");
     cr.setNumberOfArguments(1);
     cr.setNumArgConstructor(0);
     Object cl = cr.createInstance();
     cr.addArgument( new Boolean(true) );
     Object res = cr.invokeMethod();
 	}
   catch(Throwable e)
   {
     LogError.getLogError().debug("Prepara file - chiamaControllo: la classe non e' stata trovata : il pacchetto di \ncontrollo non risulta installato");
     e.printStackTrace();
     errori.addElement("X04FCF"+"  Il controllo del file e' stato interrotto. Il pacchetto di controllo non risulta installato.");
     return false;
   } 

   try
   { 
     ClassRunner cr = new ClassRunner(loader, classeControlli,"main");
     cr.setNumberOfArguments(1);
     cr.setNumArgConstructor(0);
     Object cl = cr.createInstance();
     cr.addArgument( arg );
     Object res = cr.invokeMethod();
     
     Integer percentuale = null;
     cr = new ClassRunner(loader, classeControlli,"getPercentuale");
     cr.setNumberOfArguments(0);
     cr.setNumArgConstructor(0);
     cl = cr.createInstance();
     percentuale = (Integer)cr.invokeMethod();

     
     Integer esito       = null;
     cr = new ClassRunner(loader, classeControlli,"getEsito");
     cr.setNumberOfArguments(0);
     cr.setNumArgConstructor(0);
     cl = cr.createInstance();
     esito = (Integer)cr.invokeMethod();

     LogError.getLogError().debug("Prepara file - chiamaControllo: esito del controllo <"+esito.intValue()+">  percentuale <"+percentuale.intValue()+">");

     // The check passes only when it reached 100% with outcome 0. On failure the dgn file path is
     // reported so the attachment diagnostics can be found.
     if(percentuale.intValue()==100&&esito.intValue()==0)
     {
          LogError.getLogError().debug("Prepara file - chiamaControllo: controllo OK");
          // The code "XOKFCF" takes the first 6 characters, so the caller receives " OK" followed
          // by the temporary file path.
          errori.addElement( "XOKFCF "+"OK"+nomeFileDaControllareTemp );
     }
    else
    {
          LogError.getLogError().debug("Prepara file - chiamaControllo: controllo non OK");
          errori.addElement( "XKOFCF "+"KO"+nomedgnTemp);
          
      }
   }
   catch(Throwable e)
   {
     LogError.getLogError().debug("Prepara file - chiamaControllo: riscontrata  eccezione  nel pacchetto di controllo");
     e.printStackTrace();
     errori.addElement("X05FCF"+"  Il controllo del file e' stato interrotto. Errore durante il controllo del file.");
     return false;
   } 

   return true;
}
/**
* Autentica il file -
*/
private int cifra()
{
 LogError.getLogError().debug ( " avvio la funzione cifra() JWS ....");
 System.out.println ( " avvio la funzione cifra() JWS....");
 
  String fileAppoCript = "";
  String extFileAppoDec = "";
  String key = "";
  String entr3 = "";
  
  
  
  LogError.getLogError().debug("Prepara file - cifra: inizio");
  
  String estensione = "";
  String radice = "";
  
  if  (tipoDocumento.startsWith("V"))
  {
    estensione = ".fcf";
    radice  = "f24";
    
    // os.name is compared case-insensitively on its first 3 characters. On Linux the output folder
    // name is capitalised because file names there are case-sensitive.
    if(System.getProperty("os.name").regionMatches(true,0,"lin",0,3)){radice  = "F24";}
  }
  else
  {
    estensione = ".ccf";
    radice  = "unico";
    if(System.getProperty("os.name").regionMatches(true,0,"lin",0,3)){radice  = "Unico";}
  }
  
  elaboraNomeFile(nomeFile);
  // The output file is root/invio/<f24|unico>/<name without extension><.fcf|.ccf>. For example
  // "C:\dati\F24.txt" with type V1 gives invio/f24/F24.fcf.
  fileOut = CurrentDirectory.getRoot()+"invio"+FS+radice+FS+nFile8+estensione;
  Aut.setNomeFileAutenticato(fileOut);
  System.out.println("fileOut:"+fileOut);
  LogError.getLogError().debug("nome file autenticato: "+fileOut);
  String header = "";
  
//  La stringa header e' costituita dai seguenti elementi
//  - codice fiscale del record A, allineato a sinistra su 16 caratteri
//  - stringa fissa "FOL"
//  - primo record del file da autenticare, seguito da CR LF

// impostaDati restituisce la stringa header
   header = impostaDati();

// Controllo che la stringa restituita sia diversa da vuoto
 if(header.trim().equals(""))
 {
// Errore nella generazione della stringa header
    del(fileDaAutenticare);
    return 1001;
 }
//Nome del file temporaneo dove verrà salvato il file 
//sottoposto alla firma, file al quale si aggiungerà
// l'oggetto di firma
   nomeFileTemp ="fileappo";
 
	String pathTemp = "";
    String keystore = "";
    String password = "<keystore-password>";

    // Keystore and temporary folder are chosen in this order: the local installation when
    // getStato() is true, then jwsPath when it is set, and otherwise the bare root.
    if (CurrentDirectory.getStato() == true)
    {
    	pathTemp = CurrentDirectory.getRoot() + "prog";		
		keystore = CurrentDirectory.getRoot() + "prog" + FS+ "certstore" + FS+ "FisconlineFIRMA1024.ks";
	}
    else if (jwsPath.length() > 0)
    {
    	pathTemp = jwsPath + "prog" + FS;		
		keystore = jwsPath +"prog" +FS+ "certstore" +FS+ "FisconlineFIRMA1024.ks";
	}
	else
	{
		pathTemp = CurrentDirectory.getRoot();
		keystore = CurrentDirectory.getRoot()+FS+ "certstore"+FS+"FisconlineFIRMA1024.ks";
	}
	    
	LogError.getLogError().debug("pathTemp: "+pathTemp);
	LogError.getLogError().debug("keystore: "+keystore);
 
	try {
		GF = new GestoreFirma(pathTemp);
		GF. setHeader(header);

		// The signed content is written to nomeFileTemp ("fileappo"). scriviHeaderNew then reads
		// it back under that same name relative to the working directory.
		GF. makeSign(keystore, password, fileDaAutenticare, nomeFileTemp, true);
		try
		{
		    //===================================================================
		    //         Scrittura della testata nel file di uscita
		    //===================================================================
		    scriviHeaderNew();
		    del(fileDaAutenticare);
		    return 0;
		 }
		 catch (IOException e)
		 {
			e.printStackTrace();
			System.out.println("IO Exception");
			LogError.getLogError().debug("IO Exception");
			del(fileDaAutenticare);						
			return 1003;
		 }
		
	} catch (GestoreKeyStoreException e) {
		System.out.println("Autentica - show: GestoreKeyStoreException");
		System.out.println("Attenzione!\n" + e.getMessaggio() + e.getDettaglio());
		LogError.getLogError().debug("Attenzione!\n" + e.getMessaggio() + e.getDettaglio());
		del(fileDaAutenticare);
		return 1004;
	} catch (GestoreFirmaException e) {
		del(fileDaAutenticare);
		System.out.println("Autentica - show: GestoreFirmaException");
		System.out.println("Attenzione!\n" + e.getMessaggio() + e.getDettaglio());
		LogError.getLogError().debug("Attenzione!\n" + e.getMessaggio() + e.getDettaglio());
		return 1005;
	}catch(OutOfMemoryError e){
		del(fileDaAutenticare);
		System.out.println("Autentica - show: OutOfMemoryError");
		LogError.getLogError().debug("Autentica - show: OutOfMemoryError");
		return 1006;
	}
}// fine di cifra
/**
*
* Controlla i dati della banca e restituisce un errore
*/
public String controllaCodBanca(String abi,String cab,String numConto,String cin,boolean forzatura)
{
 	     String attesa = null;
             setAbi(abi);
 	     setCab(cab);
 	     setNumConto(numConto);
 	     setCin(cin);
 	     setForzaturaDatiBanca(forzatura);
 	     controlloDatiBanca();

	     // Only the first message is returned. The list is cleared afterwards, so the next call
	     // starts empty.
	     if(!(errori.isEmpty())) attesa = identErrFileInter(0);
	     else attesa= "OK";

	     errori.removeAllElements();
	     return  attesa; 
	   }
/**
* Controlla il codice fiscale del contribuente e restituisce un errore in caso di errata 
* definizione del codice fiscale
*/
public boolean controllaCodiceFiscaleContribuente()
 {
   boolean res = true;
   U1CheckDigit u1Pc = null;
   CkPartitaIva ckPartIvaC = null;
   
   if( cfContribuente == null || cfContribuente.equals("") ) 
     {
       errori.addElement("006CFC"+"  E' necessario impostare il codice fiscale del contribuente");
       return false;
     }
   
   // The length-0 case cannot be reached here, because an empty code was already rejected above.
   if( cfContribuente.length() != 16 && cfContribuente.length() != 11 && cfContribuente.length() != 0)
   {       
      errori.addElement("007CFC"+"  E' necessario inserire correttamente il codice fiscale della persona che firma il documento o effettua il versamento");
      return false;
  }
  if( cfContribuente.length() == 16)
  {
      u1Pc = new U1CheckDigit( cfContribuente.trim().toUpperCase() );
      res  = u1Pc.controllaCorrettezza();
      if(!res)
      {
         errori.addElement( "008CFC"+ "  Errore nella verifica del codice fiscale del contribuente");
         return false;
      }
    }
 
    if( cfContribuente.length() == 11)
    {
      ckPartIvaC = new CkPartitaIva();
      res = ckPartIvaC.controlPartIva( cfContribuente.trim().toUpperCase());
      if(!res) 
      {
         errori.addElement("009PIC"+ "  Errore nella verifica del codice fiscale del contribuente");
         return false;
      }
     } 
   
    if(!errori.isEmpty())  res = false;
    
    return res;
 }
/**
* Controlla il codice fiscale di chi firma - erede- tutore (se presente) e
* restituisce un errore in caso di errata definizione del codice fiscale
* non valido se uguale al codice fiscale del contribuente  
*/
public boolean controllaCodiceFiscaleDichiarante()
 {
   boolean	 res               = true;
   U1CheckDigit  u1Pt              = null;
   CkPartitaIva  ckPartIvaT        = null;
   
    // An empty signer code is allowed, because it is optional. With lengths 11 and 16 the code is
    // checked; other lengths are rejected.
    if( cfDichiarante.length() != 16 && cfDichiarante.length() != 11 && cfDichiarante.length() != 0)
    {
       errori.addElement("010CFT"+"  E' necessario inserire correttamente il codice fiscale della persona che firma il documento o effettua il versamento");
       return false;
     }
     if( cfDichiarante.length() == 11)
     {
       ckPartIvaT = new CkPartitaIva();
       res = ckPartIvaT.controlPartIva(cfDichiarante.trim().toUpperCase());
         if(!res)
          {
              errori.addElement("011CFT"+"  Errore nella verifica del codice fiscale della persona che firma il documento o effettua il versamento");
 	     return false;
	  }
	}
        if( cfDichiarante.length() == 16)
        {
           // When the static ufficio flag is set, a 16-character signer code is checked as an
           // office access key, which is a check-digit test only.
           if(getUfficio() == true)
      	      res = controllaCodiceFiscaleUfficio();
           else
	   {
     	     u1Pt = new U1CheckDigit(cfDichiarante.trim().toUpperCase());
             res  = u1Pt.controllaCorrettezza();
    	  }  
    	   if(!res)
          {
           errori.addElement("012CFT"+"  Errore nella verifica del codice fiscale della persona che firma il documento o effettua il versamento");
            return false;
          }
     }
     // The signer code is rejected when it equals the taxpayer code, ignoring case.
     if(cfDichiarante.equalsIgnoreCase(cfContribuente))
     {
       errori.addElement("013CFA"+"  Il codice fiscale di chi firma il documento o effettua il versamento "
       				+"in qualit\u00e0 di erede o tutore di persona fisica deve essere indicato solo "
       				+"se diverso da quello del contribuente");
       return false;
     }
     
     if(!errori.isEmpty())  res = false;
    
     return res;
   }
/**
* Controlla la chiave di accesso dell'ufficio (lunghezza e check digit)
*/
public boolean controllaCodiceFiscaleUfficio()
{
    System.out.println("Controllo chiave di accesso dell'ufficio");
  
   boolean	 res         = true;
   U1CheckDigit  u1Pt        = null;   
   if( cfDichiarante.length() == 16)
    {
     u1Pt = new U1CheckDigit(cfDichiarante.trim().toUpperCase());
     res  = u1Pt.controllaCheckDigit();
     if(!res )
     {
       errori.addElement("014CFT"+"  Errore nella verifica della chiave di accesso dell'ufficio");
       return false;
     }
    } else
     {  res = false;
     	errori.addElement("013CFT"+"  E' necessario inserire correttamente la chiave di accesso dell'ufficio");
        return false;
     }  	
    if(!errori.isEmpty())  res = false;
    
     System.out.println("FINE Controllo chiave di accesso dell'ufficio"); 
    return res;
}
/**
*
* Controlla il pin dell'impiegato
*/
public String controllaCodPin(String pin)
 {
             Boolean ok   = null;
 	     String attesa = null;
             setPin(pin);
 	     ok = controllaPin();
 	    
		if(!(errori.isEmpty())) attesa = identErrFileInter(0);
		else attesa= "OK";
		errori.removeAllElements();
	     
	    	return  attesa; 
 }
/**
*
* Controlla il pin dellufficio
*/
public String controllaCodPin(String pin , String chiaveUfficio)
 {
 Boolean ok   = null;
 String attesa = null;
 setPin(pin);
 setCfDichiarante( chiaveUfficio);
 // ufficio is static, so this setting also affects every other instance until it is reset.
 setUfficio(true);
 ok = controllaPin();

       if(!(errori.isEmpty())) 
       {	
       attesa = identErrFileInter(0);
       errori.removeAllElements();
       return  attesa;  
       }
       else
       {
       }
       if(!(errori.isEmpty())) 
       {
       attesa = identErrFileInter(0);
       errori.removeAllElements();
        return  attesa; 
       }      
       // controllo coerenza tra pincode e chiave di accesso dellufficio
       
        controlloCoerenzaDatiUfficio();       
       if(!(errori.isEmpty())) attesa = identErrFileInter(0);
       else  attesa= "OK";
       errori.removeAllElements();
             
       return  attesa; 
 }
/**
*
*  Chiama le funzioni di controllo sui dati passati e costruisce il file autenticato
*  Restituisce un errore in caso di errata definizione di uno dei parametri.
*/
public String controllaCreaCCF(String pin         , 
			       String cfContrib   , 
  		               String cfDiChi     , 
	                       String nomeFile    ,
			       String ABI         , 
	                       String CAB         , 
  		               String conto       ,
	                       String CIN         , 
	                       String tipoDoc     ,
	                       boolean forzaturaDatiBanca)
 {
     Boolean ok   = null;
     String attesa = null;
     setPin(pin);
     setCfContribuente(cfContrib);
     setCfDichiarante(cfDiChi);
     
     setNomeFile(nomeFile);
     setAbi(ABI);
     setCab(CAB);
     setNumConto(conto);
     setCin(CIN);
     setTipoDocumento(tipoDoc);
     setForzaturaDatiBanca(forzaturaDatiBanca);
     
     //Chiama le funzioni di controllo dei campi 
     
     controlli();
     
     if(!(errori.isEmpty())) attesa = identErrFileInter(0);
     else attesa= "OK";
     errori.removeAllElements();

     return  attesa; 
    
}
/**
* Controlla che il file selezionato esista e non sia vuoto,
* prepara il file da autenticare e ne controlla il nome
*
*/
public boolean controllaFile()
  {
   boolean ok       = true;
   
     File f = new File ( nomeFile );   
   
     if (!f.exists())
     {  
         ok = false;
         errori.addElement( "027FIL"+"  Il file selezionato non esiste nel "+
         		    "controllaFile" +" "+" per il file "+nomeFile);
         return ok;
      }  
       if(f.length() == 0)
      {
          ok = false;
          errori.addElement( "028FIL"+"  Il file selezionato è vuoto");
           return ok;
      }
      //provvede a preparare il file da autenticare
       creaFileDaAutenticare();
      //Aggiorna i parametri comuni
       Vector datiPer = new Vector();
       datiPer.addElement( tipoDocumento );
       datiPer.addElement( cfContribuente );
       datiPer.addElement( cfDichiarante  );
       datiPer.addElement( pin        );
       datiPer.addElement( nomeFile   );
       datiPer.addElement( fileDaAutenticare );	
       Aut.setParametriComuni( datiPer );  
       String rispControllo = Aut.controlliNomeFile(nomeFile);
       if( !rispControllo.equals("000"))
     {  
          ok = false;
          errori.addElement( "031FIL"+"  Errore nel nome del file");
          return ok;
      }
       
      System.out.println("FINE controllo File");
    return ok; 
  }
/**
* Controlllo di un file prodotto da appalto, senza
* autenticazione
*
*/
public String controllaFileTelematico(String codiceFornitura,String nomeFileDaControllare)
 {
           Boolean ok   = null;
 	     String attesa = null;
             setCodiceFornitura(codiceFornitura);
             setNomeFileDaControllare(nomeFileDaControllare);
 	     ok = chiamaControllo();

	     if(!(errori.isEmpty())) attesa = identErrFileInter(0);
	     else attesa= "OK";

	     errori.removeAllElements();
	     
	    	return  attesa; 
  }
/**
* Controlla che il tipo di documento selezionato
* può dar luogo ad un documento autenticato e restituisce un errore
* in caso il tipo documento non sia compatibile con l'ambiente
*
*/
public boolean controllaParamDocumento()
{
  
  Boolean ok1         = null;
  ok1                 = controllaFile();
  boolean ok          = true;
  File fileTipodic    = null;
  File fileDaControllare = null;

  if( fileTipodic == null)
  {
     fileTipodic   = new File ( CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt"  );
  }
 if (!fileTipodic.exists())
 {
    ok = false;
     errori.addElement( "027FIL"+"  Il file selezionato non esiste nel "+
     		"controllo"+" ParamDocumento path "+System.getProperty("user.dir")+FS+"tipodic.txt");
     return ok;
  }
  try
  {
    BufferedReader in = new BufferedReader(new FileReader( CurrentDirectory.getRoot()+"prog"+FS+"tipodic.txt"));
    BufferedReader in2 = new BufferedReader(new FileReader( CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt"));
    String rigaTipodic= new String();
    String codFornitura = "";
    String codice       = "";
    String rigaCodaut   = "";
    String codiceAut    = null;
    rigaTipodic = in.readLine();
    rigaCodaut = in2.readLine();
    
    if (rigaTipodic==null || rigaCodaut==null)
    {
   	errori.addElement( "028FIL"+"  Il file selezionato è vuoto");
   	return false;
    }
    // Besides returning the supply code, this also sets codiceFornitura and flagControllato as a
    // side effect.
    codFornitura = leggiPrimoRecord(nomeFile);
    while (rigaCodaut!=null)
    {
    	// codaut.txt lines start with the 5-character supply code, and the value after "##" is the
    	// authentication code. When several lines match, the last one wins.
    	if( rigaCodaut.substring(0,5).equals(codFornitura)) codiceAut = rigaCodaut.substring(rigaCodaut.indexOf("##")+2);
           	
	 rigaCodaut = in2.readLine(); 
    }
    while (rigaTipodic!=null && codiceAut!=null)
    {	
    	// tipodic.txt lines start with the 2-character document type. Characters 3 to 14 (12
    	// characters) are the document parameters, and the text after "##" must equal the code
    	// read from codaut.txt. When several lines match, the last one wins.
    	if(rigaTipodic.substring(0,2).equals(tipoDocumento))
    	 {
    	  codice = rigaTipodic.substring(rigaTipodic.indexOf("##")+2);
    		if(codice.equals(codiceAut))
     		{
    		 paramDocumento = rigaTipodic.substring(3,15);
                }
          }
     	 rigaTipodic = in.readLine();
    }
    
    // A 0 as the fifth PIN digit marks an office PIN. With such a PIN only document types whose
    // parameters start with "U" are accepted.
    if  ((pin.substring(4,5).equals("0")) &&(! (paramDocumento.substring(0,1).equals("U"))))
    {
     ok = false;
     errori.addElement("005PAR"+"  Il tipo documento selezionato non pu\u00f2 essere preparato per la trasmissione da ufficio");
    }    
    in.close();
    in2.close();
    System.err.println("FINE controllo Parametro Documento");
    return ok;
   } catch (Exception e)
   {
     System.out.println(e);
     ok = false;
     errori.addElement("005PAR"+"  Errore nella verifica del tipo documento selezionato");
   }
   return ok;
}
/**
* Controlla che il pin dato in input sia effettivamente
* corretto
* Chiama la funzione di controllo ControllaPin
*/
public boolean controllaPin()
{
     boolean ok = true;
     int  codice  = 0;

    // The PIN must be exactly 10 numeric characters and not all zeros.
    if(pin.length() != 10 || pin.equals("0000000000"))
    {
       ok = false;
       errori.addElement( "000PIN"+"  E' necessario inserire correttamente il PIN. Il PINCODE è composto da 10 numeri");
       return  ok;
    }

    if(!isNumeric(pin))
    {
       ok = false;
       errori.addElement("001PIN"+ "  E' necessario inserire correttamente il PIN. Il PINCODE è composto da 10 numeri");
       return ok;
    }

    ControllaPin CPin = new ControllaPin();
    ok= CPin.Controlla(pin);
    if(!ok)
     {
       ok = false;
       errori.addElement("002PIN"+ "  Errore nella verifica del PINCODE");
     }
       return  ok;
}
/**
*  Criterio di controllo per l'abilitazione alla preparazione del file da trasmettere
*/
public void controlli()
{   
  // The order matters. controllaPin runs first because the later checks read pin.substring(4,5),
  // which needs a 10-character PIN. controlloTipoDocumento must run before the bank check because
  // it sets flagSaldoFinale.
  Boolean ok                = null;

  ok = controllaPin();
  if( !(ok.booleanValue()) )
   {
      return;
   }    

  ok = controllaParamDocumento ();
  if( !(ok.booleanValue()) )
   {
      return;  
   }     
// controllo sul codice fiscale del Contribunete
   ok =  controllaCodiceFiscaleContribuente ();
   if( !(ok.booleanValue()) )
    {
      return;  
    }
// controllo sul codice fiscale di chi firma il documento
   ok =  controllaCodiceFiscaleDichiarante ();
   if( !(ok.booleanValue()) )
    {
       return;
    }
// controllo coerenza tra pincode e chiave di accesso dellufficio
   ok =   controlloCoerenzaDichiarantePin();
   if(!(ok.booleanValue()))
    {
       return;  
    }
// controllo file se contiene TIPO DOCUMENTO previsto dal pacchetto di controllo
   ok  = controlloTipoDocumento()  ;
   if(!(ok.booleanValue()))
    {
      return;  
    }   
   
// controllo sui dati della banca  
   if  ((((tipoDocumento.equals("V1")) && (flagSaldoFinale) ) 
    	||  tipoDocumento.startsWith("L") ))
   { 
        ok = controlloDatiBanca();
   	if(!(ok.booleanValue()))
    	{
           return;  
        }   
    }
   // This runs only when every earlier check passed. It adds a "999OK-" message on success, so the
   // caller gets that text back instead of "OK".
   preparaAutentica();
}
/**
*  Controllo sulla coerenza fra pincode e chiave di accesso dellufficio da impiegato
*/
public boolean controlloCoerenzaDatiUfficio()
{
  System.out.println("Controllo coerenza tra Dichiarante e Pin");

  boolean ok  = true;
 
  // controllo sulla coerenza tra immissione del pin 
  //e dei dati che riguardano il dichiarante
  if ( !pin.substring(4,5).equals("0") ) 
  {
     errori.addElement("016CTP"+"  E' necessario impostare correttamente il PINCODE dell'ufficio");
     ok = false;
     return ok;  
  }
  if( !cfDichiarante.startsWith("2000") || cfDichiarante.trim().length() != 16)    
  { 
   errori.addElement("017CTP"+"  E' necessario impostare correttamente la chiave di accesso dell'ufficio");
   ok = false;
   return ok;
  }  
  if(!errori.isEmpty())  ok = false;
  
  System.out.println("FINE Controllo coerenza tra Dichiarante e Pin"); 
   
  return ok;
}
/**
*  Controllo sulla coerenza fra pincode e chiave di accesso dellufficio
*/
public boolean controlloCoerenzaDichiarantePin()
{
  boolean ok                = true;
  int  codice             = 0;
  // controllo sulla coerenza tra immissione del pin 
  //e dei dati che riguardano il dichiarante
  if ( pin.substring(4,5).equals("0") )
     {
        if(cfDichiarante.equals(""))
	{
	   errori.addElement ( "014CTP"+"  E' necessario impostare la chiave di accesso dell'ufficio");
	   ok = false;
	   return ok;
      } 
      if( !cfDichiarante.startsWith("2000") || cfDichiarante.trim().length() != 16)    
      { 
       errori.addElement("015CTP"+"  E' necessario impostare correttamente la chiave di accesso dell'ufficio");
       ok = false;
       return ok;
      } 
  }
  if(!errori.isEmpty()) ok = false; 
  return ok;
} 
/**
*  Controllo sulla correttezza dei dati bancari
*/ 
public boolean controlloDatiBanca()
{
 System.out.println ( "avvio Controllo Dati Banca");
 boolean ok                = true;
 System.out.println("ABI: <"+abi+">");     
 /*    Controllo digitazione del codice ABI. Deve essere numerico e 
       lungo 5 numeri */
 if ( (abi.trim().length() != 5) ||
      ( abi.trim().equals("00000") )      )
   {
     ok = false;
     errori.addElement("016ABI"+"  E' necessario inserire correttamente il codice ABI. Il codice ABI è composto da 5 numeri");
   }
 // This check runs even when the length check above has already failed, so an ABI that is both
 // wrong in length and non-numeric adds two messages. Only the first is returned.
 if(!isNumeric( abi.trim()))
 {
    ok = false;
    errori.addElement("017ABI"+"  E' necessario inserire correttamente il codice ABI. Il codice ABI è composto da 5 numeri");
      return  ok;
 }  
 /*    Controllo digitazione del codice CAB. Deve essere numerico e 
   lungo 5 numeri */
 if ( (cab.trim().length() != 5) || 
       (cab.trim().equals("00000")) )
  {
    ok = false;
    errori.addElement("018CAB"+"  E' necessario inserire correttamente il codice CAB. Il codice CAB è composto da 5 numeri");
     return ok;
   }
 if(!isNumeric( cab.trim()))
 {
   ok = false;
   errori.addElement("019CAB"+"  E' necessario inserire correttamente il codice CAB. Il codice CAB è composto da 5 numeri");
    return  ok; 
 }          
 /*    Controllo digitazione del codice del conto bancario.
    Il codice non può essere vuoto */
    if (numConto.trim().equals(""))
    {
      ok = false;
      errori.addElement("020CON"+"  E' necessario inserire correttamente il codice del conto corrente (massimo 12 caratteri di cui numeri e lettere. Caratteri non accettati: - , . e spazio");
      return  ok; 
    } else
    {
      if(numConto.trim().length() > 12 || !(isOk(numConto.trim(), true)))
      {
       ok = false;
       errori.addElement("021CON"+"  E' necessario inserire correttamente il codice del conto corrente (massimo 12 caratteri di cui numeri e lettere. Caratteri non accettati: - , . e spazio");
        return  ok; 
      }   
      if(isNumeric( numConto.trim()))
      {
       long conto =0;
       
       conto = Long.parseLong( numConto.trim());
       if(conto == 0)
       {
         ok = false;
         errori.addElement("022CON"+"  E' necessario inserire correttamente il codice del conto corrente (massimo 12 caratteri di cui numeri e lettere. Caratteri non accettati: - , . e spazio");
          return  ok; 
       }
      }
   }
   /*    Controllo digitazione del cin. Deve contenere un solo carattere
    Caratteri non accettati: spazi, lettere accentate e gli altri caratteri sotto
    Il controllo del cin forzato vale solo per lavvertimento. La firma viene consentita.
    Il codice non può essere nullo */
    if (cin.trim().equals(""))
    {
      ok = false;
      errori.addElement("023CIN"+"  E' necessario inserire correttamente il codice CIN. Il codice CIN è composto da un solo carattere. Caratteri non ammessi: lettere accentate");
      return  ok; 
     } else
     {
       // A CIN longer than 1 character passes this check. Only a single character is checked
       // against the letter set.
       if(cin.trim().length() == 1 && !(isOk(cin.trim().toUpperCase(), false)))
      {
         ok = false;
         errori.addElement("024CIN"+"  E' necessario inserire correttamente il codice CIN. Il codice CIN è composto da un solo carattere. Caratteri non ammessi: lettere accentate");
          return  ok; 
      }
    }		    
   String attesa  = "";
   cinForzato   = "0";
      
   // The first character of the Check_Cin result is the outcome. "0" means valid. "2" means a
   // wrong CIN, which is accepted only when forzatura is true. Any other value is rejected.
   attesa =  new Check_Cin().isCorrect(preparaStringa(numConto, cin, abi, cab));
  
   if(attesa.substring(0,1).trim().equals("2") && (!forzatura))
   {
      ok = false;
      errori.addElement("026BAN"+"  Il codice CIN è errato. Verificare attentamente la correttezza dei dati");
      return  ok; 
   } else
   {
     if(!attesa.substring(0,1).trim().equals("0") && 
     	(!attesa.substring(0,1).trim().equals("2"))    )
     {
       ok = false;
       errori.addElement("025BAN"+"  Errori nella coerenza dei dati bancari");
       return  ok; 
     }
   }
   if(attesa.substring(0,1).trim().equals("2"))
   {
      // Records "2" as the forced-CIN flag. preparaAutentica writes it into the file, so
      // controlloDatiBanca must run before preparaAutentica.
      cinForzato = ""+attesa.substring(0,1).trim();
   }
  
   System.out.println("FINE Controllo Dati Banca");
           
   return ok;
}
/**
 *  Controlla il tipo documento passato è uno di quelli
 * gestiti dal controllo fiscale
 *
 */
public boolean controlloTipoDocumento() 
{
  boolean ok      = true;

  String length  = ""; 
  String codDoc   = leggiPrimoRecord(nomeFile);

  ok = GLA.getCodiceFornitura( codiceFornitura);  
   
  if( !ok)
   {
    ok = false;
    errori.addElement( "032FCF"+"  Il file che è stato selezionato contiene un tipo documento che non può essere predisposto per la trasmissione" );
    return ok;
  }

  /* il file deve risultare controllato: hash presente e flag controllato uguale a 1 */
  
  ok = Aut.controlloHash(); 
  if (ok)
  {
   // The file counts as checked only when a hash is present and the flag read from the first
   // record is "1".
   if  (ok && !flagControllato.equals("1")) 
   {
    ok = false;
    errori.addElement("033HAS"+ "  Il file che e' stato selezionato "+nomeFile+" "+
    	   "non risulta controllato. Non e' possibile procedere nella preparazione del file");
    return ok;
    }
  }
  else
    {
     ok = false;
     errori.addElement("033HAS"+ "  Il file che e' stato selezionato "+nomeFile+" "+
          "non risulta controllato. Non e' possibile procedere nella preparazione del file");
      return ok;
    }
     System.out.println("Chiamata alla Aut.controlloFlagInternet");
     
     if(Aut.controlloFlagInternet().trim().equals("1")) 
   {
    ok = false;
    errori.addElement("035CFI" + "  " + "La preparazione del file è stata interrotta. Errore: " +
       "E - 27. Il file selezionato non può essere trasmesso via internet" );
    return ok;
   }
    String esito = "";
   // Types starting with "A" use the structure check for "Ana" files. The only exception is "AS",
   // which uses the record check like all other types.
   if ( tipoDocumento.startsWith("A") && !(tipoDocumento.equals("AS")) )
     {  
     System.out.println("Chiamata alla Aut.controlloStrutturaAna");
       esito = Aut.controllaStrutturaAna();       
     }    
    else 
    {
      System.out.println("Chiamata alla Aut.controlloStrutturaRec");
     esito = Aut.controllaStrutturaRec();
    }
    
     if(!(esito.trim().equals("000")))  
    {
      ok = false;
      errori.addElement("034CS-"+ "  " + esito);
      return ok;
     }    
   flagSaldoFinale = true;
   esito = Aut.controlli();
  
   if(esito.trim().equals("000"))
   {
     // A balance flag of "1" turns off the bank-data requirement. Results other than "000" that do
     // not start with "E" are let through.
     if(Aut.getFlagSaldo().equals("1"))
       	flagSaldoFinale = false;      
   } else if (esito.trim().startsWith("E"))
   {
     ok = false;
     errori.addElement("036CC-" + esito);
     return ok;
   }    
  
   
  return ok;
}
/**
*  Crea il file da passare alla funzione di autenticazione,
*  copiando il file selezionato nel file temporaneo tempAut.
*/
public void creaFileDaAutenticare()
{
  try
  {
    LogError.getLogError().debug("avvio Creazione del file da autenticare");
    String  FS = File.separator;
    // The selected file is copied to tempAut. The hash, PIN and bank data are then written into
    // that copy, never into the original.
    fileDaAutenticare = CurrentDirectory.getRoot()+"prog"+FS+"tempAut";
    LogError.getLogError().debug("nome del file da autenticare: "+fileDaAutenticare);
    File fileTemp = new File(fileDaAutenticare);

    if (fileTemp.exists())
        fileTemp.delete();
       System.err.println("NomeFile: " +nomeFile);
      FileCopy cpy = new FileCopy(nomeFile);
      
      if(cpy.copyInto(fileDaAutenticare) == -1 )
       {
	  errori.addElement("029FIL"+ 
	  "  La preparazione del file è stata interrotta. E' stato rilevato un errore durante il calcolo del codice di riscontro. Errore n. 2000");
      }
      
      System.out.println("FINE creazione file da autenticare");
  }
  catch (Throwable  e)
  {
       e.printStackTrace();
        errori.addElement("030FIL"+ 
          "  La preparazione del file è stata interrotta. E' stato rilevato un errore durante il calcolo del codice di riscontro. Errore n. 2001");

  }
}
/**
* Cancella il file senza controlli e restituisce vero se ok**/
private boolean del(String nomeFile)
{
    File f = new File(nomeFile);
    
    if (f.exists())
        return f.delete();
    else
    return true;
}
/**
 *
 * Cancella il file temporaneo da controllare in cui
 * è stato spostato il file selezionato
 *
 */
public boolean deleteFileTempAut()
{
   File f = new File ( nomeFileDaControllareTemp );   
   boolean ok = true;
   try
   {  
     if (f.exists())
     ok = f.delete();
  } catch (Throwable e)
  {
     e.printStackTrace();
     return  false;
  }
  return ok;
 }    

/**
 *
 * Cancella i file temporanei del controllo allegati
 *
 */
public boolean deleteFileTempControlloAllegati()
  {
   boolean ok          = true;
   ok = deleteFileTempAut();
   ok = deleteFileTempDgn();   
   
   // Always returns true, whatever the two deletes returned.
   return  true;
  }
/**
 *
 * Cancella il file temporaneo dgn del controllo
 *
 */
public boolean deleteFileTempDgn()
 {
   File f = new File ( nomedgnTemp );   
   boolean ok = true;
   try
   {  
     if (f.exists())
     ok = f.delete();
   } catch (Throwable e)
   {
     e.printStackTrace();
     return  false;
   }
  return ok;
 }     

/**
* Elabora il nome del file ricavandone nome ed estensione.
* Setta le variabili nFile8 e est4 dell'istanza.
*/
private void elaboraNomeFile(String percorso)
{
 String  FS = File.separator;
 String nomeFileCiclo = "";
 int indexdPrec    = 0;
 int indexUltimo    = 0;
 nFile8             = "";
 est4               = "";
 String fsName = "";
 
	indexUltimo     =   percorso.lastIndexOf(FS); 
	if( indexUltimo != -1  ) fsName  = percorso.substring(indexUltimo+1);
	else   fsName = percorso;
        indexUltimo     = fsName.lastIndexOf("."); 
	
        if( indexUltimo != -1  )
	{
	  // Splits at the last separator and the last dot. "/a/b/F24.txt" gives nFile8 "F24" and est4
	  // ".txt", and a name with no dot gives an empty extension.
	  nFile8 =  fsName.substring(0,indexUltimo);
	  est4   = fsName.substring(indexUltimo);
	} 
	else
	{
	  nFile8 = fsName;
	  est4 = "";
	}
}
/**
*  Restituisce  il Codice ABI
* 
*/
public String	getAbi()
{
 	return abi;
}
/**
*  Restituisce  il Codice CAB
* 
*/
public String getCab()
{
 	return cab;
}
/**
*  Restituisce il codice fiscale del contribuente
*/
public String getCfContribuente()
{
  return cfContribuente;
}
/**
*  Restituisce il getCfDichiarante
* 
*/
public String getCfDichiarante()
{
 	return cfDichiarante;
}
/**
*  Restituisce il  cin
* 
*/
public String getCin()
{
 	return cin;
}
/**
*  Crea un'istanza della prossima interfaccia
*/
public ColloquioPreparaFile getIstanza()
{
 	return new NewAutenticaFile();
}
/**
*  restitusice  nomeFile *
*/
public String getNomeFile()
{
  return nomeFile;
}
/**
*  restitusice  il numero di conto
*/
public String getNumConto()
{
 	return numConto;
}
/**
*  restitusice  paramDocumento
*/
public String getParamDocumento()
{
  return  paramDocumento;
}
/**
*  restitusice il pin
*/
public String getPin()
{
  return pin;
}
/*
* recupera il profile del tipo di autenticazione
*/
public String getProfile2()
{
 String  FS          = File.separator;
 String codice      = "";
 String profile     = "";
 File fileProfile   = null;

 if( fileProfile == null)
 {
   fileProfile   = new File (CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt") ;     
 }

 if (!fileProfile.exists())
 {  
     return profile;
 }
 try
 {
   BufferedReader in = null;
   in = new BufferedReader(new FileReader( CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt"));
   StringBuffer s= new StringBuffer();
   String rigaCodaut = in.readLine();
  
   if (rigaCodaut==null)
   {
    return profile;
   }
   
  while (rigaCodaut!=null)
  {
	 if( rigaCodaut.substring(0,5).trim().equals(codiceFornitura) )
 	 {   profile= rigaCodaut.substring(rigaCodaut.indexOf("*")+1,
	                                  rigaCodaut.indexOf("##")
					    ).trim();
	 	
 	   }

      rigaCodaut = in.readLine();
  }
  in.close();
  
 }  catch (Throwable e)
 {
     System.err.println("errore "+ e);
     e.printStackTrace();
 }
  
 return profile;
}  
/**
*  Restituisce ufficio
*/
public boolean getUfficio()
{
   return ufficio;
}
/**
*  Restituisce l'URL che punta alla guida ...
*
*/
public String getURL()
{
    LogError.getLogError().debug("getURL ");
    
    String  FS = File.separator;	
	
    String location      = "";	
    String riga          = "";
	
    String pathFileHelp  = CurrentDirectory.getRoot()+FS+"prog"+FS+"help"+FS+"home.html";
	
    if(System.getProperty("os.name").regionMatches(true,0,"lin",0,3)) //LINUX
	{
	    pathFileHelp = CurrentDirectory.getRoot()+FS+"prog"+FS+"help"+FS+"Home.html";
	}
    
    try
    {
    	  BufferedReader in = new BufferedReader(new FileReader(pathFileHelp));
    	  LogError.getLogError().debug("percorso: "+pathFileHelp);
   System.out.println ( System.getProperty("user.dir"));
         riga = in.readLine().trim();

      while (riga != null)
      {
    	  	if (riga.startsWith("location"))
    	  	{
    	  		// Drops the first 12 characters and the last one of the "location" line.
    	  		location = riga.substring(12,riga.length()-1);
      			break;  
    	  	}
    	  	riga = in.readLine().trim();
      }
        	
   } catch (Exception e)
   {
   	System.out.println(e);
   }
   LogError.getLogError().debug("locazione: "+location);
   return location;
}
/**
* Restituisce il messaggio dell'errore in posizione i, senza il codice
*/
public String identErrFileInter(int i)
  {
   	if(i < errori.size())
   	{  String messaggio = (String) (errori.elementAt(i));
  		// Removes the 6-character code. For example "000PIN  E' necessario..." becomes "  E'
  		// necessario...". Every message added to errori must therefore start with exactly 6
  		// characters of code.
  		return  messaggio.substring(6,messaggio.length());
   	}
  else return null;
 }
/**
*  Costruisce la stringa header da firmare a partire dal
*  codice fiscale del record A e dal primo record del file da autenticare
*
*/
private String impostaDati()
  {
    LogError.getLogError().debug("Autentica - impostaDati: inizio ");
  	String dati         = "";
  	String fineRiga     = "";
	File numberFile     = null;
  	int  numberRecord   = 0;
   
   numberFile  =  new File(fileDaAutenticare);
 
   try
   {
     String riga = leggiFile(fileDaAutenticare);
       
       String cF = Aut.getCF_recA().trim();
         int l = 16- Aut.getCF_recA().trim().length();

        // Pads the tax code with spaces to 16 characters. An 11-character VAT number gets 5
        // spaces.
        cF = cF+"                     ".substring(0, l);

       // Header = tax code (16) + "FOL" + first line of the file + CR LF. For a 100-character
       // first line that is 16+3+100+2 = 121 characters.
       dati = cF+"FOL"+ riga+""+"\r\n";
      
      
   }
   catch (IOException e)
   {
       return dati;
   }
         
  LogError.getLogError().debug("Autentica - impostaDati: fine dati <"+dati+">");

   return dati;
  }
/**
* Inizializza le classi di gestione e il file di log
**
*/
public  void init() 
{
   GLA  =  new GestoreListaAutentica();
   Aut  =  new AutenticaFile();	
   
   // The log file is deleted on every init, so it holds only the current session.
   File fileLog = new File(CurrentDirectory.getRoot()+"prog"+FS+"logerror.txt");
  if(fileLog.exists()) fileLog.delete();
   LogError.getInstance(CurrentDirectory.getRoot()+"prog"+FS+"logerror.txt");
   LogError.getLogError().setAttivaLog(true);
   
}
/**
*** INVIAFILE***
*  visualizza la pagina Home.html della guida.
**
*
*/
public void inviaFile()
{
 LogError.getLogError().debug("inviaFile ");
  String  FS          = File.separator;
  System.err.print(" dentro inviaFile: ");

  CurrentDirectory.getRoot();

  Help.visualizza(CurrentDirectory.getRoot()+"prog"+FS+"help"+FS+"Home.html");
  
}
/**
*  verifica se sono installati i controlli fiscali
*
*/
public boolean isControlliInstalled(String cF)
{
 CercaClasse oc = new CercaClasse();
 String classeControlli = oc.getClasse(cF,"C");
 String nomeGestoreClasse = oc.getNomeGestoreClasse();

 loader = new LocalClassLoader("."); 
 
  LogError.getLogError().debug("Prepara file - isControlliInstalled: classe <"+classeControlli+">");
  LogError.getLogError().debug("Prepara file - isControlliInstalled: nomeGestoreClasse <"+nomeGestoreClasse+">");
 
 try
  {
    ClassRunner cr        = new ClassRunner(loader, classeControlli,"setAutentica");
    cr.setNumberOfArguments(1);
    cr.setNumArgConstructor(0);
    Object cl             = cr.createInstance();
    cr.addArgument( new Boolean(true) );
    Object res            = cr.invokeMethod();
  }
  catch(Throwable e)
  {
     LogError.getLogError().debug("Prepara file - isControlliInstalled: la classe non e' stata trovata : il pacchetto di \ncontrollo non risulta installato");
     e.printStackTrace();
     errori.addElement("X01FCF"+"  Il controllo del file e' stato interrotto. Il pacchetto di controllo non risulta installato.");
     return false;
  } 
  return true;
}
/**
* Chiama la funzione che determina se il formato
* di una stringa e' numerico
**
*
*/
public boolean  isNumeric(String nCifre)
{
   long numero = 0;
   boolean condizione = false;
  
   try
    {
	    // Long.parseLong accepts a leading sign. Values longer than the long range are reported as
	    // not numeric.
	    numero = Long.parseLong(nCifre.trim());
	    condizione = true;
           
     }
    catch (NumberFormatException  e) 
    {
 	    condizione = false;
    } 
    return condizione;
}
/**
*  controlla una stringa che deve essere numerica o meno
*/ 
public boolean isOk(String nCifre, boolean numeric)
{
  int causa;
  char c;
  int len;
  int trovati;
  int numAmmessi;
  String set   = "";
  String set1  = "";
  
 len = nCifre.length();
 if(len == 0)return false;
 set ="";
 set1 ="";
 causa = 0;
 
 // numAmmessi is how many characters of set are allowed. 65 means the whole set, which is letters,
 // digits, '-', '.' and space. 52 means letters only. Empty input returns false.
 if(numeric)
  {
   set = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM-. ";
   numAmmessi = 65;
  } else
  {
   set = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
   numAmmessi = 52;
   set1 ="";
 }
  causa = 0;
  for(int i = 0; i < len; i++)
  {
   c = nCifre.charAt(i);
                
   trovati = 0;
	for(int j= 0; j < numAmmessi; j++)
	{        
	    if(c == set.charAt(j)) trovati++;
  	}
  	   if(trovati == 0) return false;
     
   }
 return true;
}
/**
* Verifica se almeno uno dei file del vettore passato come parametro
* risulta esistente secondo AutenticaFile.controllaEsistenzaFile
**/
public boolean isPresente (Vector ficTmp)
{
   AutenticaFile autentica = new AutenticaFile();
   int i           = 0;
   boolean ok      = false;
   String file     = "";
   String file2    = "";
   String FS       = File.separator;

   System.out.println(ficTmp);
      for(i = 0; i<= ficTmp.size() -1; i++)
   {
       file  = (String) ficTmp.elementAt(i);
       // Only the bare file name, without its folder, is checked for existence.
       file2 = file.substring(file.lastIndexOf(FS)+1);
       System.out.println(""+file2+"  "+ficTmp.size()+"  "+i);
          if ( autentica.controllaEsistenzaFile(file2) )
	      ok = true;
  }
   return ok;
}

private String leggiFile(String fileName) throws IOException
{
	
	BufferedReader file = null;
	String primaRiga    = "";
	try {
		file = new BufferedReader(new FileReader(fileName));
	} catch (FileNotFoundException e)  {
   	throw e;
	}

	try {
		primaRiga = file.readLine();
		file.close();
     	} catch (IOException e) {
		file.close();
		throw e;
	}
		
	return primaRiga;
}
/**
*  Legge il primo record del file e ne ricava il codice fornitura
*  e il flag di controllo. Restituisce il codice fornitura.
*
*
*/
public String leggiPrimoRecord(String nomeFile)
{
 RandomAccessFile fileIn     = null;
 codiceFornitura     = "";
 String riga                 = "";

   try {
      fileIn  = new RandomAccessFile(nomeFile,"r");
      StringBuffer strBuf  = null;
      riga = fileIn.readLine();
      int start   = 0;
      int end     = 0;
      
      if (!((riga.equals(""))||(riga == null)))
      {
         // The supply code is at columns 15-19 of the first record. The position of the checked
         // flag comes from GLA for that code.
         codiceFornitura = riga.substring(15,20);
         start   =  GLA.getStart(codiceFornitura,4);
  	 end     =  GLA.getEnd(codiceFornitura,4);
  	 
         if( GLA.getCodiceFornitura( codiceFornitura))
         {
 	    flagControllato = riga.substring(start,end);
         }
      }
      fileIn.close();

   } catch (Throwable e)
      {
         LogError.getLogError().debug("nomeFile catch: "+nomeFile);
	 LogError.getLogError().debug("eccezione: "+e);
	 try
   	 {
	   if (fileIn != null) fileIn.close();
   	 }  catch (IOException eio)
       	 {
	   e.printStackTrace();
       	 }

        e.printStackTrace();
      }
    return codiceFornitura;
}
/**
* Autentica il file  
**/
public void preparaAutentica()
{
  LogError.getLogError().debug("avvio Prepara Autentica");
  String prof = getProfile2();
  String conC = "";
  String conto = "";
  String blank = "                                     ";
  String cF    = "";
  int l        = 0;

  try
  {
      // For office files ("U") the signer's access key replaces the tax code in record A. This
      // must happen before the hash is computed so that the hash covers it.
      if(Aut.getFlagUff().equals("U"))
      {
	  Aut.writeCF_recA(cfDichiarante.trim().toUpperCase());
      }
      LogError.getLogError().debug("fileDaAutenticare: " +"("+fileDaAutenticare+")");
      HashCodeRipemd hcr = new HashCodeRipemd(fileDaAutenticare);
      hcr.writePIN(pin.trim());
      
       if((((tipoDocumento.equals("V1")) && flagSaldoFinale) 
      	|| tipoDocumento.startsWith("L") ) &&true)
     {
       conC = "";
       String  cin1 = ""; 
//     scrittura cin forzato
       try
       {    
          Aut.writeCinForzato(cinForzato);
       } catch (Throwable e)
       {
          errori.addElement("037AUT"+"  La preparazione del file e' stata interrotta. E' stato " +
          "rilevato un errore durante il calcolo del codice di riscontro. Errore n. 2001" +
          " - Scrittura CIN forzato");
          return;
       }
     
       // Pads the account number to 12 characters. "1234" becomes "1234" followed by 8 spaces. The
       // bank field is then ABI(5) + CAB(5) + account(12) + CIN(1), 23 characters in all.
       conto = ""+numConto+blank.substring(0,12-numConto.length());      
              
       if( cin.trim().toUpperCase().equals( ""))
       {
        cin1 = " ";
       } 
       else  cin1 = cin.trim().toUpperCase();
       
       conC = abi+cab+(conto.toUpperCase())+cin1;
        
	try
        {
          Aut.writeDatiVers_recA(conC );
        } catch(Throwable e)
        {
          errori.addElement("037AUT"+"  La preparazione del file e' stata interrotta. E' stato " +
          "rilevato un errore durante il calcolo del codice di riscontro. Errore n. 2001" +
          " - Scrittura coordinate bancarie");
          return;       
        }	
      }
      CostantiGlobali.getSistemaOp();
      
      VersioneApplicazione ver =  new VersioneApplicazione();
      
      int attesa =0; 
 	
      LogError.getLogError().debug("chiamata a HCR.computeHash");  
 
      // The hash is computed only after the PIN, the forced CIN and the bank data have been
      // written. Moving any of those writes after this line would leave them outside the hash.
      String rcH = hcr.computeHash();

      // A valid hash is a 40-character string, which is the hex form of a 160-bit RIPEMD digest.
      if (rcH.trim().equals("") || rcH.trim().length() != 40)
      {
 	  errori.addElement("037AUT"+"  La preparazione del file e' stata interrotta. E' stato " +
 	  		    "rilevato un errore durante il calcolo del codice di riscontro. Errore n. 2001" +
 	  		    " - Codice di riscontro assente");			
 	  return;
      }
      LogError.getLogError().debug("chiamata a HCR.writeHash"); 
      System.out.println("chiamata a HCR.writeHash");
      hcr.writeHash(rcH);
      attesa  = 0;
      Aut.writeVersioneFI(ver.getVersioneDataU());
  }
  catch (Throwable e)
  {
        errori.addElement("038AUT"+"  La preparazione del file e' stata interrotta. E' stato " +
        "rilevato un errore durante il calcolo del codice di riscontro. Errore n. 2001");
        return;
   }
      
   int attesa     = 0;
   
   try
   {   
        // cifra returns 0 on success. 1001 means the header was empty, 1003 an I/O error while
        // writing, 1004 a keystore error, 1005 a signing error, and 1006 out of memory.
        attesa = cifra();

        LogError.getLogError().debug("dopo operazione cifratura res:  "+attesa);
        File f = new File(fileDaAutenticare);
        f.delete();    	
        if(attesa!=0)
        {
         errori.addElement("039AUT"+"  La preparazione del file e' stata interrotta. E' stato rilevato un errore durante il calcolo del codice di riscontro");
   	     return;
   	   }
      
      String out = Aut.getNomeFileAutenticato();
      out        = out+".";

       String messaggio= "";
       
       messaggio = "\nE' stato predisposto in formato previsto per la trasmissione all'Agenzia delle Entrate il file " +
       			    "contenente documenti di tipo \""+prof+"\": \n"+ out;
       errori.addElement("999OK-"+ "  " + messaggio);
       System.err.println("FINE Prepara Autentica");
    } catch(Throwable e)
    {
        errori.addElement("040AUT"+"  La preparazione del file e' stata interrotta. E' stato rilevato un errore durante il calcolo del codice di riscontro. Errore n. 2002");
        return;
     }
}
/**
*
*  Costruisce la stringa contenente gli estremi bancari da memorizzare
*  nel certificato
*
*
*/
public String preparaStringa(String numConto, String cin, String abi, String cab)
{
  String conC  = "";
  String conto = "";  
  String blank = "                                     ";
  String cin1 = "";
  /*
  * l'assenza del cin è eventualmente sostituita con un blank
  */
  conto = numConto.trim();    
  // The CIN is trimmed and upper-cased, and an empty CIN becomes a single space so the string
  // always has 23 characters when ABI and CAB are 5 each.
  conto = ""+conto+blank.substring(0,12-conto.length());
             
       if( cin.trim().toUpperCase().equals( ""))
       {
        cin1 = " ";
       } 
       else  cin1 = cin.trim().toUpperCase();
        
       conC = ""+abi.trim()+cab.trim()+(conto.toUpperCase())+cin1;
 
 
  return conC;
}
/**
* Restituisce il vettore di errori
* 
*
*/
public Vector restituisciErrori()
{
  return errori;
}
/**
* Scrive il file di uscita: testata di 10 caratteri seguita
* dal contenuto del file firmato fileappo
*
*/
private void scriviHeaderNew() throws IOException
{

   LogError.getLogError().debug("Autentica - scriviHeaderNew: inizio ");
 
   int len             = (int) new File("fileappo").length();
   byte[] buffer = new byte[len];		
   boolean  ris          = true;
   RandomAccessFile fi   = null;
   
   fi = new RandomAccessFile("fileappo","r");
   
   fi.read(buffer);
   	      
   byte[] bufferU = new byte[len+10];		
   
   String stringa = "";
  
   boolean okScritturaCSV = false; 
   String CSV             = "N";
   
   String campoIdent = "";	
   
   campoIdent = Aut.getFlagUff();
   campoIdent = Aut.scriviHeader2(campoIdent, CSV, okScritturaCSV);	   

   System.out.println("campoIdent:  "+campoIdent);
   
   LogError.getLogError().debug("Autentica - scriviHeaderNew: testata <"+campoIdent+">");
   
   byte[] bufferS = campoIdent.getBytes();		
        
   // Only the first 10 bytes of the header returned by scriviHeader2 are used, so that header must
   // be at least 10 bytes long.
   for(int i= 0 ; i < 10; i++)
      bufferU[i] = bufferS[i];

   for(int i= 0 ; i < len; i++)
      bufferU[i+10] = buffer[i];
 
   File out  = new File(fileOut);	
   FileOutputStream fos    = null;

   fos    = new FileOutputStream(out);
   
   // The output is 10 header bytes followed by the whole signed file. A signed file of 2000 bytes
   // gives 2010 bytes.
   fos.write(bufferU,0, len+10);

   fos.close();
   fi.close();

   LogError.getLogError().debug("Autentica - scriviHeaderNew: fine ");
}
/**
*
*  Setta  il codice ABI
*
*
*/
public void setAbi(	String abi1 )
{
   	abi = abi1;
}
/**
*  setta  il codice CAB
*
*
*/
public void setCab(String cab1)
{
	cab = cab1;
}
/**
*  setta  il codice fiscale del contribuente
* 
*
*/
public void setCfContribuente(String codice)
 {
     cfContribuente = codice;
 }
/**
*  
* setta  il codice fiscale di chi firma (se differente dal contribuente)
*/
 public void setCfDichiarante(String codice)
 {
   cfDichiarante = codice;
 }
/**
*  setta  il cin
* 
*
*/
public void setCin(String cin1)
{
   	cin  = cin1;
}
/**
* codice fornitura
**/
 public void setCodiceFornitura(String codice)
  {
    codiceFornitura = codice;
  }
 
 /**
*  setta  le forzatura sui dati bancari
* 
*
*/
public  void setForzaturaDatiBanca(boolean forzato)
{
  forzatura = forzato;
}
 
 /**
 * setJwsPath
 */
 public  void setJwsPath(String percorso)
 {
	jwsPath = percorso;
 }   
/**
* 
* Setta  il nome del file
*
*/
public void setNomeFile(String file)
{
   nomeFile = file;
}
/**
* 
* Setta  il nome del file da controllare
*
*/
 public void setNomeFileDaControllare(String nomeFile)
  {
    nomeFileDaControllare = nomeFile;
  }
 
/**
*  setta  il numero di conto
*
*
*/
public void setNumConto(	String conto )
{
 	numConto = conto;
}
  /**
* 
*   setta  paramDocumento
*/
public void setParamDocumento(String pd)
{
  paramDocumento = pd;
}
/**
*  setta  il PIN della firma
*
*
*/
public void setPin(String pin1)
{
   pin = pin1;
}
/**
* setta  il tipo di  documento
*
*
*/
public void setTipoDocumento(String tipo)
{
   	tipoDocumento =   tipo ;
}
/**
* setta  il tipo di  documento
*/
public void setUfficio(String tipo)
{
   	tipoDocumento =   tipo ;
}
/**
* setta  il tipo di  documento ufficio
*/
public  void setUfficio(boolean ser)
{
  ufficio = ser;
}
   }
