package talvalix.V9TJUNI1.autentica;

/**
 * Values are distinct powers of two, so they can be combined as bit flags.
 */
class ValidityStatus {
  /**
   * Costante che indica che il certificato non ? ancora valido.
   */
  public static int NOT_VALID_YET = 1;
  /**
   * Costante che indica che il certificato ? valido.
   */
  public static int VALID = 2;
  /**
   * Costante che indica che il certificato sta per scadere.
   */
  public static int EXPIRING_SOON = 4;
  /**
   * Costante che indica che il certificato ? scaduto.
   */
  public static int EXPIRED = 8;

}
