package talvalix.V9TJUNI1.autentica;

import com.engiweb.certificate.repository.CertStore;
import com.engiweb.certificate.repository.CertStoreException;

import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

/**
 * Decides whether a certificate is trusted by walking up its issuer chain through the certificate
 * store.
 */
public class TrustController {

	private CertStore certStore;

	public static int CA_TRUSTED=1;
	public static int TRUSTED_TRUSTED=2;
	/**
	 * Shares the value -1 with TRUST_ERROR; passed as maxChainLength it means no limit on chain
	 * length.
	 */
	public static int NO_LENGTH_LIMIT=-1;
	public static int TRUST_ERROR=-1;
	public static int NOT_TRUSTED=0;

	public TrustController(CertStore certStore){
		this.certStore = certStore;
	}

	/**
	 * Returns CA_TRUSTED or TRUSTED_TRUSTED when a certificate in the chain sits at store location
	 * 0 or 1, NOT_TRUSTED when a link fails, TRUST_ERROR for bad input.
	 */
	public int getCertificateTrustInfo(X509Certificate x509, int maxChainLength){
		if( x509 == null || maxChainLength < TrustController.NO_LENGTH_LIMIT ) 
			return TrustController.TRUST_ERROR;
	
		int ret = TrustController.NOT_TRUSTED;
		int n = 1; // Tiene il conto dei collegamenti della catena
		X509Certificate cert = x509;
		// se maxChainLength vale NO_LENGTH_LIMIT non ci sono limiti
		boolean chainControl = maxChainLength != TrustController.NO_LENGTH_LIMIT;
		boolean firstTime = true;
		// controllo per ogni catena di certificati con profondit? pari a  maxChainLength
		while ( !chainControl || (chainControl && ++n <= maxChainLength) ){
			// Risalgo la catena dei certificati, a partire dal certificato in input
			String certUniqueID = certStore.getUniqueID(cert.toByteArray());
			int location = certStore.getCertificateLocation(certUniqueID);
			if (location == 0) {
				ret = TrustController.CA_TRUSTED;
				break;
			}
			if(location == 1){
				ret = TrustController.TRUSTED_TRUSTED;
				break;
			}
			// An unknown location ends the walk only after the first step; the input certificate
			// itself may be absent from the store.
			if(!firstTime && location == -1)
				break;
			// Prende il DN dell'emittente del certificato corrente della catena
			Name issuerDN = (Name) cert.getIssuerDN(); 
			// identificativi dei certificati che hanno come soggetto il DN dell'emittente di cert
			String[] certs = searchSubjectDN(issuerDN);
			if (certs==null)
				break;
			// non trovato in DB controllo se collegamento nella catena e'corretto
			boolean signatureOK = false;
			X509Certificate issuer = null;
			X509Certificate subject = null;
			if(firstTime){
				subject = x509;
				firstTime = false;
			}
			else
				try{ subject = certStore.getX509(certUniqueID); }
			catch(CertStoreException e){ return ret; }
			
			// cerca tra i candidati un emittente che abbia firmato il soggetto
			for(int j=0; j< certs.length ;j++){
				try { 
					issuer = certStore.getX509( certs[j] );
				} 
				catch (CertStoreException e) { break; }
				if (issuer==null || subject==null)
					break;
				// The first candidate whose key verifies the subject becomes the next certificate
				// to check.
				if (verifyCertSignature(issuer, subject)) { 
					signatureOK = true;
					break;
				}
			}
			// A self-signed certificate outside locations 0 and 1 is its own issuer: the walk ends
			// there, not trusted.
			if (!signatureOK || issuer.equals(subject)) {
				ret = NOT_TRUSTED;
				break;
			} else {
				cert = issuer;
			}
		} // while n<=maxlength
		return ret;
	} //getCertificateTrustInfo

	
	/**
	 * Returns the store identifier of the certificate that signed x509, or null if none is found.
	 */
	public String getCRLIssuer(X509Certificate x509){
		String ret = null;
		Name issuerDN = (Name) x509.getIssuerDN(); 
		// identificativi dei certificati che hanno come soggetto il DN dell'emittente dell'x509
		String[] certs = searchSubjectDN(issuerDN);
		X509Certificate issuer = null;
				
		for(int j=0; j< certs.length ;j++){
			try { 
				issuer = certStore.getX509( certs[j] );
			} catch (CertStoreException e) { break; }
			
			if (issuer==null)
				break;

			if (verifyCertSignature(issuer, x509)) { 
				ret = certs[j];
				break;
			}
		}	
		return ret;
	}
	
	
	private String[] searchSubjectDN(Name DN){
		if (DN == null)
			return null;
		return certStore.getCertificates(0, DN.toString());
	} // searchSubjectDN


	/**
	 * Any exception during verification, including a bad key, counts as an invalid signature.
	 */
	private boolean verifyCertSignature(X509Certificate issuerX509, X509Certificate subjectX509){
		boolean ret = true;
		try{
			subjectX509.verify(issuerX509.getPublicKey());
	    } catch(Exception e) {
	    	ret = false;
	    }
		return ret;
	} // verifyCertSignature


}
