/*
 * Fixed integer codes for the signing, encryption, decryption and verification steps.
 * GestoreFirmaException maps each code to its message, and any other number falls to its generic
 * default.
 */
package talvalix.V9TJUNI1.autentica;

public class FirmaErrors {

  public static final int FV_OPENFILEFIRMA = 1;
  public static final int FV_FIRMA = 2;
  public static final int FV_SAVESIGNED = 3;
  public static final int FV_COMPRESS = 4;
  public static final int FV_DECOMPRESS = 5;
  
  public static final int FV_OPENFILECIFRA = 6;
  public static final int FV_CERTCIFRA = 7;
  public static final int FV_CIFRA = 8;
  public static final int FV_SAVECIFRATO = 9;
  public static final int FV_OPENCERTSTORE = 10;
  
  public static final int FV_OPENFILEDECIFRA = 11;
  public static final int FV_DECIFRA = 12;
  public static final int FV_SAVEDECIFRATO = 13;
  
  public static final int FV_OPENFILEVERIFICA = 14;
  public static final int FV_NOASN1 = 15;
  public static final int FV_NOVERIFIED = 16;
  public static final int FV_CERTNOTYETVALID = 17;
  public static final int FV_CERTEXPIRED = 18;
  public static final int FV_SAVEVERIFICATO = 19;
  
  /**
   * Codes 20 and 21 are the generic failures for signing and verification. Code 22 covers adding
   * the header and 23 covers certificate trust.
   */
  public static final int FV_GENERICFIRMA = 20;
  public static final int FV_GENERICVERIFICA = 21;
  public static final int FV_ADDHEADER = 22;
  public static final int FV_TRUSTERROR = 23;
}
