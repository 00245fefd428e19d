package talvalix.V9TJUNI1.autentica;

/**
 * Classe che definisce l'oggetto standard di eccezioni della libreria.
 */

public class GestoreKeyStoreException extends Exception {

  // Messaggio breve
  private String msg = "";

  // Messaggio dettagliato
  private String dettaglio = "";

  // Numero dell'errore
  private int errornum = 0;

  // Costruttore
  public GestoreKeyStoreException() {
    // Leaves msg and dettaglio empty and errornum at 0, as in GestoreFirmaException.
    super();
  }

  // Costruttore che genera le stringhe di errore in base al codice di errore passato
  public GestoreKeyStoreException(int err, String det) {
    dettaglio = det;
    errornum = err;

    // These codes come from KeyStoreErrors, 1 to 23, and are not shared with FirmaErrors. The same
    // number means a different error in GestoreFirmaException.
    switch (err) {

    // KeyStore gia' presente (KeyStore: New)
    case KeyStoreErrors.KS_EXISTS:
      msg = "Keystore gia' presente.";
      break;

    // Load Keys e Certificati Fallita (KeyStore: Load)
    case KeyStoreErrors.KS_INIT:
      msg = "Impossibile inizializzare il Keystore.";
      break;

    // New Keys e Certificati Fallita (KeyStore: New)
    case KeyStoreErrors.KS_CREATE:
      msg = "Errore durante la creazione del Keystore.";
      break;

    // Generazione Coppie di Chiavi Fallita (Keys: Gen)
    case KeyStoreErrors.KS_GENKEY:
      msg = "Errore durante la generazione delle coppie di chiavi.";
      break;

    // Richiesta Certificato di Firma Fallita (PairKeys: ReqCertF)
    case KeyStoreErrors.KS_CREATE_REQ_SIGN:
      msg = "Errore durante la creazione della richiesta di certificato per la firma.";
      break;

    // Verifica Richiesta Certificato di Firma Fallita (PairKeys: Verify)
    case KeyStoreErrors.KS_VERIFY_REQ_SIGN:
      msg = "La verifica sulla richiesta di certificato per la firma e' fallita.";
      break;

    // Richiesta Certificato di Cifra Fallita (PairKeys: ReqCertC)
    case KeyStoreErrors.KS_CREATE_REQ_CYPHER:
      msg = "Errore durante la creazione della richiesta di certificato per la cifra.";
      break;

    // Verifica Richiesta Certificato di Cifra Fallita
    case KeyStoreErrors.KS_VERIFY_REQ_CYPHER:
      msg = "La verifica sulla richiesta di certificato per la cifra e' fallita.";
      break;

    // Creazione AuthRequest Fallita (AuthRequest: New)
    case KeyStoreErrors.KS_CREATE_FILE_REQS:
      msg = "Errore durante la creazione del file delle richieste.";
      break;   
      
    // Password errata
    case KeyStoreErrors.KS_PASSWORD:
      msg = "Password errata.";
      break;       
    
    // Impossibile cambiare password   
     case KeyStoreErrors.KS_CHANGEPASS:
      msg = "Errore durante il cambio password.";
      break;       
      
     // Impossibile leggere il file di certificati
     case KeyStoreErrors.KS_READCERTS:
      msg = "Errore nella lettura del file di certificati.";
      break;
      
     // Impossibile importare i certificati nel Keystore      
    case KeyStoreErrors.KS_UPDATEX509:
      msg = "Errore nell'import dei certificati nel Keystore.";
      break;
    
    // Codes 14 and 15 report a missing signing certificate or encryption certificate.
    case KeyStoreErrors.KS_GETX509SIGN:
        msg = "Certificato di Firma non presente.";
        break;
      
    case KeyStoreErrors.KS_GETX509CYPHER:
        msg = "Certificato di Cifra non presente.";
        break;    
    
    case KeyStoreErrors.KS_GETPRIK:
        msg = "Errore nella lettura della chiave privata dal Keystore.";
        break;
    
    case KeyStoreErrors.KS_GETPUBK:
        msg = "Errore nella lettura della chiave pubblica dal Keystore.";
        break;         
        
    case KeyStoreErrors.KS_GETX509:
        msg = "Errore nella lettura di un certificato dal Keystore.";
        break;  
            
    // Code 19 covers both a card that is not inserted and a card read error, so callers cannot
    // tell the two apart.
    case KeyStoreErrors.KS_SMARTCARD:
        msg = "Carta Non Inserita o Errore di Lettura della carta.";
        break;   
    
    case KeyStoreErrors.KS_PROPERTIES:
        msg = "Errore nella lettura del file di configurazione.";
        break;
        
    case KeyStoreErrors.KS_SETSMARTCARD:
        msg = "Errore durante la configurazione della smartcard.";
        break;   

    case KeyStoreErrors.KS_SEARCHSMARTCARD:
        msg = "Errore durante la ricerca della smartcard.";
        break;

    case KeyStoreErrors.KS_PKCS12:
        msg = "Errore durante l'export delle chiavi.";
        break;
        
    // Errore generico
    default:
      // Values outside 1 to 23 get this message and keep their original errornum.
      msg = "Errore generico";
      break;
    }

    // Printed to standard output on every construction with a code.
    System.out.println(msg + " " + dettaglio);
  }

  // Restituisce il dettaglio della stringa di errore
  public String getDettaglio() {
    return dettaglio;
  }

  // Restituisce il numero di errore
  public int getErrornum() {
    return errornum;
  }

  // Restituisce la stringa di messaggio principale
  public String getMessaggio() {
    return msg;
  }
}
