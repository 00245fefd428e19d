package talvalix.V9TJUNI1.autentica;

/**
 * Classe che definisce l'oggetto standard di eccezioni della libreria.
 */

public class GestoreFirmaException extends Exception
{
    // Messaggio breve
    private String msg = "";
    
    // Messaggio dettagliato
    private String dettaglio = "";
    
    // Numero dell'errore
    private int errornum = 0;
    
    // Costruttore 
    public GestoreFirmaException() 
    {
        // This constructor leaves msg and dettaglio empty and errornum at 0.
        // Exception.getMessage() returns null because no message is passed to super.
        super();
    }
    
    // Costruttore che genera le stringhe di errore in base al codice di errore passato
    public GestoreFirmaException(int err, String det) 
    {
        this.dettaglio = det;
        this.errornum = err;
        
        // The codes come from FirmaErrors. Any unlisted value, including 0, gets "Errore
        // generico", while errornum still keeps the value that was passed in.
        switch(err)
        {
            // Errore Generico Firma
            case FirmaErrors.FV_GENERICFIRMA:
                msg = "Errore generico nella firma.";
                break;
                
            // Errore Generico Verifica
            case FirmaErrors.FV_GENERICVERIFICA:
                msg = "Errore generico nella verifica.";
                break;
                
            // Impossibile apertura File Destinazione Firma
            case FirmaErrors.FV_OPENFILEFIRMA:
                msg = "Impossibile accedere al file da firmare.";
                break;
            // Firma Fallita
            case FirmaErrors.FV_FIRMA:
                msg = "Errore durante la firma.";
                break;
            // File Firmato non Salvato
            case FirmaErrors.FV_SAVESIGNED:
                msg = "Errore nel salvataggio del file firmato.";
                break;
            // Errore Compressione
            case FirmaErrors.FV_COMPRESS:
                msg = "Errore nella compressione del file.";
                break;
            // Errore Decompressione
            case FirmaErrors.FV_DECOMPRESS:
                msg = "Errore nella decompressione del file.";
                break;
            // Impossibile apertura Destinazione File Cifra
            case FirmaErrors.FV_OPENFILECIFRA:
                msg = "Impossibile accedere al file da cifrare.";
                break;
            // Impossibile Reperire il Certificato Privato Cifra
            case FirmaErrors.FV_CERTCIFRA:
                msg = "Non e' presente il certificato di cifra.";
                break;
            // Cifratura Fallita
            case FirmaErrors.FV_CIFRA:
                msg = "Errore durante la cifratura del file.";
                break;
            // File Cifrato non Salvato
            case FirmaErrors.FV_SAVECIFRATO:
                msg = "Errore nel salvataggio del file cifrato.";
                break;
            // Impossibile Aprire il CertStore
            case FirmaErrors.FV_OPENCERTSTORE:
                msg = "Errore nell'apertura del database dei certificati.";      
                break;   
            // Impossibile apertura Destinazione File Decifra
            case FirmaErrors.FV_OPENFILEDECIFRA:
                msg = "Impossibile accedere al file da decifrare.";
                break; 
           // Decifratura fallita
           case FirmaErrors.FV_DECIFRA:
                msg = "Errore durante la decifratura del file.";
                break; 
           // File Decifrato non Salvato
           case FirmaErrors.FV_SAVEDECIFRATO:
                msg = "Errore nel salvataggio del file decifrato.";
                break;                  
            // Impossibile Apertura File Destinazione Verifica
            case FirmaErrors.FV_OPENFILEVERIFICA:
                msg = "Impossibile accedere al file da verificare.";
                break;
            // Errore Parsing ASN.1
            case FirmaErrors.FV_NOASN1:
                msg = "Formato non valido del file firmato.";
                break;
            // Verifica Fallita
            case FirmaErrors.FV_NOVERIFIED:
                msg = "Fallita la verifica della firma.";
                break;
            // Certificato non Ancora Valido
            case FirmaErrors.FV_CERTNOTYETVALID:
                msg = "Il certificato del mittente non e' ancora valido.";
                break;
            // Certificato Scaduto
            case FirmaErrors.FV_CERTEXPIRED:
                msg = "Il certificato del mittente e' scaduto.";
                break;           
            // File Verificato non Salvato
            case FirmaErrors.FV_SAVEVERIFICATO:
                msg = "Errore nel salvataggio del file verificato.";
                break; 
            // Errore inserimento testata
            case FirmaErrors.FV_ADDHEADER:
                msg = "Errore nell'inserimento della testata.";
                break; 
            // Errore Trust del certificato
            case FirmaErrors.FV_TRUSTERROR:
                msg = "Errore nel Trust del certificato.";
                break; 
            // Errore generico
            default: 
                msg = "Errore generico";
                break;
        }   
        
        // Every construction with a code prints to standard output, even if the exception is never
        // thrown.
        System.out.println( msg + " " + dettaglio );
    }
    // Restituisce il dettaglio della stringa di errore
    public String getDettaglio()
    {
        return dettaglio;
    }
    
    // Restituisce il numero di errore
    public int getErrornum()
    {
        return errornum;
    }
    
    // Restituisce la stringa di messaggio principale
    public String getMessaggio()
    {
        // This is the text chosen by the switch; it is separate from Exception.getMessage(), which
        // stays null.
        return msg;
    }
}
