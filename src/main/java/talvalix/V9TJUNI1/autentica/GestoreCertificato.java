package talvalix.V9TJUNI1.autentica;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads descriptive fields from one X509Certificate. setCertificate must be called first, because
 * every getter dereferences cert and throws NullPointerException while it is null.
 */
public class GestoreCertificato {

   // Oggetto certificato X509
  private X509Certificate cert = null;
	private byte[] alias = null;
   // Formato della data
  private SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");

  
/**
 * Metodo che restituisce l'alias del certificato.
 * 
 * @return alias
 */
public byte[] getAlias() {
    return alias;
}

  /**
   * Restituisce l'autorita' di certificazione che
   * ha emesso il certificato dell'utente
   *
   * @return  la stringa che contiene l'autorita' di certficazione
 */
public String getCA() {
    // getRDN can return null when the issuer has no common name, so the result may be null rather
    // than "".
    String s = "";

    // estrazione issuer
    Name issDN = (Name) cert.getIssuerDN();

    //Estraggo l'autorita' di certificazione
    if (issDN != null) {
      s = issDN.getRDN(ObjectID.commonName);
    }

    return s;
  }

  /**
   * Restituisce la nazionalita' dell'autorita' di certificazione
   * 
   * @return  la stringa che contiene la nazionalita' dell'autorita' di
   *           certificazione
 */
public String getCACountry() {
    String s = "";

    // estrazione issuer
    Name issDN = (Name) cert.getIssuerDN();

    //Estraggo la nazionalita' dell'autorita' di certificazione
    if (issDN != null) {
    	s = issDN.getRDN(ObjectID.country);
    }

    return s;
}


  /**
   * Restituisce l'organizzazione all'interno della quale opera
 * l'autorita' di certificazione
   * 
   * @return  la stringa che contiene il nome dell'organizzazione
   *           all'interno della quale l'autorita' di certificazione
   *           opera
 */
public String getCAOrganization() {
    String s = "";

    // estrazione issuer
    Name issDN = (Name) cert.getIssuerDN();

    //Estraggo il nome dell'organizzazione in cui opera l'autorita' di
    //certificazione
    if (issDN != null) {
      s = issDN.getRDN(ObjectID.organization);
    }
    
    return s;
  }

  /**
   * Restituisce l'unita' organizzativa all'interno della azienda o
 * ente in cui l'autorita' di certificazione opera
   * 
   * @return  la stringa che contiene il nome dell'unita'
   *          organizzativa all'interno dell'azienda o ente in cui l'autorita'
   *          di certificazione opera
   */
public String getCAOrganizationUnit() {
    String s = "";

    // estrazione issuer
    Name issDN = (Name) cert.getIssuerDN();

    //Estraggo l'unita' organizzativa all'interno
	//dell'azienda o ente in cui l'autorita' di certificazione opera
    if (issDN != null) {
      s = issDN.getRDN(ObjectID.organizationalUnit);
    }

    return s;
  } 

  /**
   * Restituisce il codice fiscale dell'utente
   *
   * @return codice fiscale dell' utente 
   */
public String getCF() {
    // If the subject serialNumber starts with "IT:", that prefix is removed, e.g. "IT:ABC123"
    // gives "ABC123". Otherwise the common name is returned instead, which may be null.
    String dn,num,s = "";

    // estrazione subject
    Name subDN = (Name) cert.getSubjectDN();

    //Se il DN e' valido estraggo il codice fiscale
    if (subDN != null) {
      dn = subDN.getRDN(ObjectID.commonName);
      num = subDN.getRDN(ObjectID.serialNumber);
      if(num != null && num.startsWith("IT:")){
        s = (num.substring(3));
      }
      else {
        s = dn;
      }
    }

    return s;
  }

  /**
   * Restituisce la nazionalita' dell'utente
 *
   * @return  la stringa che contiene la nazionalita' dell' utente 
   */
public String getCountry() {
    String s = "";

    // estrazione subject
    Name subDN = (Name) cert.getSubjectDN();

    // se il DN e' valido estraggo lo country
    if (subDN != null) {
      s = subDN.getRDN(ObjectID.country);
    }

    return s;
  }

 /**
  * Restituisce la data di fine validita' del certificato dell'utente
  *
  * @return  la data di fine validita' del certificato dell'utente
  */
public String getEndValidity() {
    // Dates are formatted as dd/MM/yyyy in the JVM default time zone, with no time of day.
    return formatoData.format(cert.getNotAfter());
  }
  
 /**
  * Restituisce il keyUsage del certificato dell'utente
  *
  * @return  Firma se e' una chiave di firma, Cifra se e' una chiave di cifra,
  *          Firma e Cifra se e' una chiave duale altrimenti stringa vuota
  */
public String getKeyUsage() {

  
  // Bit 1 is nonRepudiation, and bit 2 or bit 3 is keyEncipherment or dataEncipherment. The result
  // is "Firma", "Cifra", "Firma e Cifra" or "" when the extension is absent. A keyUsage array
  // shorter than 4 throws ArrayIndexOutOfBoundsException.
  String descKeyUsage = "";

    boolean[] keyUsage = cert.getKeyUsage();
    if(keyUsage != null) {
      if(keyUsage[1])
        descKeyUsage = "Firma";
      if( keyUsage[2] || keyUsage[3] ) {
        if(descKeyUsage.equals(""))
          descKeyUsage = "Cifra";
        else
          descKeyUsage += " e Cifra";
      }
    }
      
    return descKeyUsage;
  }

  /**
   * Restituisce l'organizzazione all'interno della quale opera
 * l'utente
   *
   * @return  la stringa che contiene il nome dell'organizzazione
   *           all'interno della quale l'utente opera
 */   
public String getOrganization() {
    String s = "";

    // estrazione subject
    Name subDN = (Name) cert.getSubjectDN();

    //Estraggo il nome dell'organizzazione in cui opera l'utente
    if (subDN != null) {
      s = subDN.getRDN(ObjectID.organization);
    }
    
    return s;
}

  /**
   * Restituisce l'unita' organizzativa all'interno dell'azienda o
 * ente in cui l'utente opera
   *
   * @return  la stringa che contiene il nome dell'unita'
   *          organizzativa all'interno dell'azienda o ente in cui l'utente
   *          opera
   */
public String getOrganizationUnit() {
    String s = "";

    // estrazione subject
    Name subDN = (Name) cert.getSubjectDN();

    //Estraggo l'unita' organizzativa all'interno
	//dell'azienda o ente in cui l'utente opera
    if (subDN != null) {
      s = subDN.getRDN(ObjectID.organizationalUnit);
    }

    return s;
}
  
  /**
   * Restituisce il numero seriale del certificato dell'utente
   *
   * @return  il numero seriale del certificato dell'utente
   */
public String getSerialNo() {
    return cert.getSerialNumber().toString();
}

  /**
   * Restituisce la data di inizio validita' del certificato dell'utente
   *
   * @return  la data di inizio validita' del certificato dell'utente
   */
public String getStartValidity() {
    return formatoData.format(cert.getNotBefore());
  }

/**
 * Metodo per vedere lo stato del certificato.
 * 
 * @return int
 */
public int getValidityStatus() {
    // All comparisons are in milliseconds against the current system clock. The bounds are
    // inclusive: a time exactly equal to notBefore or notAfter is still inside the validity
    // period.
    long inizioValidita = cert.getNotBefore().getTime();
    long fineValidita = cert.getNotAfter().getTime();
    
    long dataDiValidazione = new Date().getTime();
    
    int numGiorniWarning = 1;
    
    // One day is 1 * 86,400,000 ms. In the last 24 hours before notAfter the status is
    // EXPIRING_SOON instead of VALID.
    long msGiorniWarning = (long) numGiorniWarning*(1000*60*60*24);
    
    if( dataDiValidazione < inizioValidita ){
        return ValidityStatus.NOT_VALID_YET;
    }
    else {
        if( dataDiValidazione > fineValidita ) 
            return ValidityStatus.EXPIRED;
        else {
            if( dataDiValidazione > (fineValidita - msGiorniWarning) )
                return ValidityStatus.EXPIRING_SOON;
            else   
                return ValidityStatus.VALID;  
        }
    }
}

  /**
   * Restituisce la versione dell'oggetto X509 del certificato relativo
   * all'utente
   *
   * @return  la versione dell'oggetto X509 del certificato relativo
   *          all'utente
 */
public String getVersion() {
    // The version number comes straight from the certificate object, with no adjustment.
    return String.valueOf(cert.getVersion());
  }

public void setAlias(byte[] b) {
    alias = b;
}

  /**
   * Assegna all'oggetto X509Certificate del gestore quello pasato
   *
   * @param x509 e' l'oggetto X509Certificate che andra' a sostituire
   *            quello del gestore
 */
public void setCertificate(X509Certificate x509) {
    cert = x509;
}
}
