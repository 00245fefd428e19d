/*
 * Holds distinct int constants, numbered consecutively from 1 to 23, that name keystore operations
 * and conditions by code.
 */
package talvalix.V9TJUNI1.autentica;

/**
 * The class has only static constants and no state, so codes are compared by number, and a new
 * entry needs an unused value such as 24.
 */
public class KeyStoreErrors {
  /**
   * Numbering starts at 1, so 0 matches no code here.
   */
  public static final int KS_EXISTS = 1;
  public static final int KS_INIT = 2;
  public static final int KS_CREATE = 3;
  public static final int KS_GENKEY = 4;
  public static final int KS_CREATE_REQ_SIGN = 5;
  public static final int KS_VERIFY_REQ_SIGN = 6;
  public static final int KS_CREATE_REQ_CYPHER = 7;
  public static final int KS_VERIFY_REQ_CYPHER = 8;
  public static final int KS_CREATE_FILE_REQS = 9;
  public static final int KS_PASSWORD = 10;
  public static final int KS_CHANGEPASS = 11;
  public static final int KS_READCERTS = 12;
  public static final int KS_UPDATEX509 = 13;
  public static final int KS_GETX509SIGN = 14;
  public static final int KS_GETX509CYPHER = 15;
  public static final int KS_GETPRIK = 16;
  public static final int KS_GETPUBK = 17;
  public static final int KS_GETX509 = 18;
  public static final int KS_SMARTCARD = 19;
  public static final int KS_PROPERTIES = 20;
  public static final int KS_SETSMARTCARD = 21;
  public static final int KS_SEARCHSMARTCARD = 22;
  public static final int KS_PKCS12 = 23;


}
