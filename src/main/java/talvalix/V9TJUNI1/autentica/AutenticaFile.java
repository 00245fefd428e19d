/*
 * Checks a file before it is prepared for sending and patches fields of a working copy. The file
 * is either fixed-length records of 1900 bytes ending in CR LF, or XML. The constructor or the
 * setParametri* methods load the user's inputs, and controlliDatiComuni validates their formats.
 * controlliNomeFile splits the chosen name, and one of the controllaStruttura* methods reads
 * nomeFileTemp, counts record types and fills codFornitura, tipoForn and the CF and codCarica
 * fields. controlli then compares the user's CFs and PIN with those parsed values, returning "000"
 * or a message that begins with an error code. The parsed values live mostly in static fields, so
 * all instances share them and each parse overwrites the last one. The write* methods overwrite
 * bytes at fixed offsets of the first record of a file named tempAut.
 */
package talvalix.V9TJUNI1.autentica;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneFrontespizioXML;
import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJU000.utility.U1CheckDigit;
import talvalix.V9TJUNI0.unicoPf.CostantiGlobali;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.HashCodeManager;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

/**
 * Check methods return "000" when they pass and otherwise a text that starts with a code such as
 * "E05". Callers here treat any result not starting with "000" as a failure. The boolean helpers
 * return true when the check passes.
 */
public class AutenticaFile {

  /**
   * Used both to build output paths and to find the last directory separator in a file name, so
   * names must use the platform separator.
   */
  public static String FS = File.separator;
  /**
   * Public and static, so one value is shared by every instance. controlli sets it to "I" first,
   * and controllaDatiUff or controllaCF_Uff switch it to "U" when the CF and PIN identify an
   * office. Most signer checks in controlli are skipped while it is "U".
   */
  public static String fl_uff = "I";

  /**
   * Length of one record including the two terminator bytes. A 1898-character line plus CR LF
   * gives 1900. controllaFormatoFile needs the file size to be a multiple of it, and
   * controllaStrutturaRec adds it twice when computing posZ.
   */
  private int lunghezzaRecordFile = 1900;

  /**
   * Base name with no directories, no ".p7m" and no extension. elaboraNomeFile() sets it,
   * controllaNomeFile validates it, and controllaEsistenzaFile uses it for the output path.
   */
  private String nomeFile8            = "";
  /**
   * Path of the file every structure, version, terminator and hash check actually reads. nomeFile
   * is only used for naming.
   */
  private String nomeFileTemp         = "";
  /**
   * Extension including its leading dot, such as ".txt", or "" when the name has no dot.
   */
  private String estensione4          = "";
  /**
   * Six characters read by controllaVersioneData from positions 1697 to 1703 of the first line.
   */
  private String versioneControllo    = "";
  /**
   * Eight characters read by controllaVersioneData from positions 1703 to 1711 of the first line.
   */
  private String dataVersioneControllo= "";
  /**
   * Full path of the output file. controllaEsistenzaFile rebuilds it, setNomeFileAutenticato can
   * replace it, and controlliWarning reports it.
   */
  private String nomeFileAutenticato  = "";
  /**
   * Two characters from positions 20 to 22 of record A, or the supplier type from the XML header.
   * controllaTipoForn requires "13" when office data were given.
   */
  private String tipoForn             = "";
  /**
   * Set by controllaDatiUff when either the CF or the PIN marks an office, and read by
   * controllaTipoForn.
   */
  private boolean datiUff             = false;

  /**
   * Positions 22 to 38 of record A, or the supplier CF from the XML header. controllaCF_Uff
   * overwrites it with an accepted office CF, and controllaCF2 and controllaCF3 compare against
   * it.
   */
  private static String CF_recA   = "";
  /**
   * CF of the subject taken from a B, M or Q record. The offsets depend on tipoDoc and
   * codFornitura; for D2 it is set to "".
   */
  private static String CF_recB   = "";
  /**
   * Set from the M record (positions 93 to 109, or 574 to 590 when positions 572 to 574 hold "60")
   * and compared by controllaCF2Vers.
   */
  private static String CF2_recV  = "";
  /**
   * CF of whoever signs for the subject, read from record B at offsets chosen by codFornitura, or
   * from the XML representative. An empty value or sixteen zeros both mean no signer.
   */
  private static String CF2_recB  = "";
  /**
   * Role code of the signer, two characters in most layouts and one in a few. The checks accept
   * both the padded and the single-digit form, for example "02" and "2".
   */
  private static String codCarica_recB = "";
  /**
   * Single character at position 18 of record B, set only for AT6VA, VR6VA and CE3VA supplies.
   * controllaCF1 switches to controllaCF1_ana when it is "2".
   */
  private static String tipoDich_B4    = "";
  /**
   * Same slice as CF_recB (positions 1 to 17) for AT6VA-family supplies, or 1 to 12 for AA508.
   */
  private static String CF_ident_B2   = "";
  /**
   * Eleven characters at positions 27 to 38 of record B, one of the two values controllaCF1_ana
   * accepts.
   */
  private static String CF_soc_B6     = "";
  /**
   * Positions 829 to 845 of record B, the other value controllaCF1_ana accepts.
   */
  private static String CF_rap_B48    = "";
  /**
   * Eleven characters read for DEF03, DEP and AR7 supplies. When it is non-empty and not
   * "00000000000" or "0", the AR703 and DEF03 checks compare the signer with it alone.
   */
  private static String CF_OpStraord  = "";

  /**
   * Parallel to VValutaSaldo and VDataSaldo: all three are appended together, so index i refers to
   * the same row in each. controllaStrutturaRec empties them before parsing.
   */
  private static Vector VImportoSaldo = new Vector();
  /**
   * Four-character values from positions 1868 to 1872 of an A record (L types) or an M record.
   */
  private static Vector VValutaSaldo = new Vector();
  /**
   * Ten-character values from positions 1887 to 1897 of the same records.
   */
  private static Vector VDataSaldo = new Vector();
  private String nomeFileOut          = "";

  /**
   * Five characters at positions 15 to 20 of record A (trimmed), or the XML header code. Almost
   * every branch in the checks depends on its prefix, so a structure check must run before them.
   */
  private static String codFornitura = "";
  /**
   * Character at position 1673 of record A, read only when tipoDoc is V1 or V2.
   */
  private static String flagSaldo = "";

  // dati comuni (parametri del metodo costruttore)
  private String tipoDoc        = "";
  /**
   * CF of the subject as typed by the user, upper-cased. controlliDatiComuni requires 16
   * characters with a valid check digit.
   */
  private String cfContrib      = "";
  /**
   * CF of the signer as typed, upper-cased. It may be empty, in which case controlli falls back to
   * comparing cfContrib with record A.
   */
  private String cfDichiar      = "";
  /**
   * controlliDatiComuni requires exactly 10 characters. controllaDatiUff and controllaCF_Uff read
   * its fifth character, where "0" marks an office.
   */
  private String pincode        = "";
  /**
   * Full path including directories. Only its last component is used, through elaboraNomeFile().
   */
  private String nomeFile       = "";

  // dati versamenti (parametri del metodo costruttore)
  private String cfVersam       = "";
  /**
   * controlliDatiVersamenti requires 5 characters.
   */
  private String codAbi         = "";
  /**
   * controlliDatiVersamenti requires 5 characters.
   */
  private String codCab         = "";
  /**
   * controlliDatiVersamenti requires 25 characters.
   */
  private String numConto       = "";

  /**
   * Set only through setPersonaFisica and read by getPersonaFisica.
   */
  private boolean cf_personaFisica = false;
  /**
   * Set while parsing M records: true when positions 572 to 574 are "60" and cfContrib has 11
   * characters. When true, controlli lets a V document with an 11-character contributor carry a
   * signer CF.
   */
  private boolean terzo_datorePNF = false;
  /**
   * True after controllaStrutturaXML runs, or when passed to controlloFlagInternet(boolean). It
   * makes controlli skip the fixed-length size and terminator checks. controllaTipoDoc requires it
   * for supplies whose record type is "X".
   */
  private boolean fileXMLGestito = false;

  /**
   * Created by controllaStrutturaXML for nomeFileTemp and kept as a field.
   */
  private ReadXMLFileSAX XMLfile = null;
  /**
   * controllaTipoDoc asks it for the record type of codFornitura; the answer "X" means the supply
   * must be processed as XML.
   */
  private GestoreListaAutentica GLA = new GestoreListaAutentica();


  /**
   * Leaves every input field at ""; setParametriComuni, and setParametriVersamenti when needed,
   * must be called before the checks.
   */
  public AutenticaFile() {
  }


  /**
   * Elements 0 to 5 fill the common inputs. When tipoDoc does not start with "D", elements 5 to 8
   * also fill the payment fields, so element 5 feeds both nomeFileTemp and cfVersam. Every element
   * must be a String, otherwise the cast throws.
   */
  public AutenticaFile(Vector vPar) {

    // leggo i dati comuni
    tipoDoc = ( (String) vPar.elementAt(0)).trim().toUpperCase();
    cfContrib = ( (String) vPar.elementAt(1)).trim().toUpperCase();
    cfDichiar = ( (String) vPar.elementAt(2)).trim().toUpperCase();
    pincode = ( (String) vPar.elementAt(3)).trim().toUpperCase();
    nomeFile = ( (String) vPar.elementAt(4)).trim(); // nome completo, percorso compreso
    nomeFileTemp = ( (String) vPar.elementAt(5)).trim(); // idem

    // leggo i dati relativi ai versamenti
    if (!tipoDoc.startsWith("D")) {
      // Needs at least nine elements in the vector; Vector.elementAt throws
      // ArrayIndexOutOfBoundsException otherwise.
      cfVersam = ( (String) vPar.elementAt(5)).trim().toUpperCase();
      codAbi = ( (String) vPar.elementAt(6)).trim().toUpperCase();
      codCab = ( (String) vPar.elementAt(7)).trim().toUpperCase();
      numConto = ( (String) vPar.elementAt(8)).trim().toUpperCase();
    }

  }


  /**
   * Controllo del codice fiscale di un ufficio (inizia con "2000") e del PINCODE.
   */
  public boolean controllaCF_Uff(String cf) {
    // Accepts cf only if it has 16 characters, starts with "2000", and the PIN's fifth character
    // is "0". On success it sets the shared office flag to "U" and replaces CF_recA with cf, so
    // later comparisons against record A use the office CF. Example: a 16-character cf "2000…"
    // with PIN "ABCD0FGHIL" gives true.
    boolean esito = true;

    if (cf.length() != 16)
      esito = false;
    else {
      if (!cf.startsWith("2000"))
        esito = false;
      else {
        // controllo PIN
        if (!pincode.substring(4, 5).equals("0"))
          esito = false;
        else {

          try {
            // Changes the static flag that every instance reads through getFlagUff.
            setFlagUff("U");
            // il CF dell'ufficio sostituisce quello del record A
            CF_recA = cf.trim().toUpperCase();

          }
          catch (Throwable t) {
            // Only the flag update and the assignment are guarded; any Throwable from them turns
            // the result into false.
            esito = false;
          }

        }

      }
    }
    return esito;
  }


  /**
   * Controllo fra il CF1 digitato e quello presente nel documento
   */
  private boolean controllaCF1(String cf1) {
    // Compares the subject CF typed by the user with the one parsed from the file. It relies on a
    // structure check having filled codFornitura, tipoDich_B4 and CF_recB.
    boolean esito = true;

    // D2 documents always pass; controllaStrutturaRec also leaves CF_recB empty for them.
    if (tipoDoc.equals("D2")) { // mod 730: nessun controllo
    } // controllo CF1 contribuente ------------->
    else {

      // For AT6VA with declaration type "2" the subject may match either the record B48 or the
      // record B6 CF instead of CF_recB.
      if (codFornitura.startsWith("AT6VA") && tipoDich_B4.equals("2")) {

        if (!controllaCF1_ana(cf1)) {
          esito = false;
        }

      }
      else {

        // The input is trimmed and upper-cased; CF_recB was trimmed when parsed but is compared
        // with its case unchanged.
        if (!cf1.trim().toUpperCase().equals(CF_recB)) {
          esito = false;
        }

      }

    }
    return esito;
  }


  /**
   * Controllo CF1 per le forniture anagrafiche:
   * CF1 deve essere uguale al CF del record B48 oppure a quello del record B6.
   */
  private boolean controllaCF1_ana(String cf1) {
    // True when cf1, trimmed and upper-cased, equals CF_rap_B48 (16 characters) or CF_soc_B6 (11
    // characters); false otherwise, including when both fields are empty and cf1 is not.
    boolean esito = true;

    if (
     (cf1.trim().toUpperCase().equals(CF_rap_B48) )
        || (cf1.trim().toUpperCase().equals(CF_soc_B6) )
       ) {
        esito = true;
      }
    else
      esito = false;

    return esito;
  }


  /**
   * Controllo CF2
   */
  private boolean controllaCF2(String cf2) {
    // Exact match against CF_recA after trimming and upper-casing. controlli calls it with
    // cfContrib when no signer CF was typed, so the contributor must then be the supplier of
    // record A or the office that replaced it.
    boolean esito = true;
    // controllo CF del dichiarante

    if (!cf2.trim().toUpperCase().equals(CF_recA))
      esito = false;
    else
      esito = true;
    return esito;
  }


  private String controllaCF2_77S(String cf2) {
    // Returns "" when the signer passes and a full E25 or E28 message otherwise. An empty CF2_recB
    // skips the check. A different CF gives E25. The same CF gives E28 unless codCarica_recB is
    // 02/2, 07/7 or 11. Example: same CF with code "05" gives E28; with "7" it gives "".
    String mess = "";

    // No signer stored in the document, so any typed signer is accepted.
    if (!CF2_recB.trim().equals("")) {

      if (!cf2.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {

        // cf diversi
        mess = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n "
            +
            "(in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            getCF2_recB() + ").";

      }
      else {

        // cf uguali
        mess = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cf2 +
            ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " +
            codCarica_recB + ").";

        // The three ifs below only clear the message, so their order does not matter; any one
        // allowed code is enough.
        if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) {
          mess = "";
        }

        if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) {
          mess = "";
        }

        if (codCarica_recB.equals("11")) {
          mess = "";
        }

      }

    }

    return mess;
  }


  private String controllaCF2_AR703(String cf2) {
    // Same outcomes as controllaCF2_77S, except that a meaningful CF_OpStraord takes precedence
    // over CF2_recB. When it applies, matching it returns "" without any codCarica check.
    String mess = "";

    // Empty, eleven zeros or "0" all count as "no extraordinary-operation CF", so control falls to
    // the CF2_recB branch.
    if (!CF_OpStraord.trim().equals("") && !CF_OpStraord.trim().equals("00000000000") &&
        !CF_OpStraord.trim().equals("0")) {

      // The typed CF is upper-cased but CF_OpStraord is compared as stored.
      if (!cf2.trim().toUpperCase().equals(CF_OpStraord))
        mess =
            "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento"
            + "\n " +
            "(in qualita' di societa' derivante da fusione, scissione o\n trasformazione) che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            CF_OpStraord + ").";

    }

    else if (!CF2_recB.trim().equals("")) {

      // From here on the logic is the same as the plain signer check: different CF gives E25, same
      // CF gives E28 unless the code is 02, 07 or 11.
      if (!cf2.trim().toUpperCase().equals(CF2_recB)) {

        // cf diversi
        mess = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            getCF2_recB() + ").";

      }

      else {

        // cf uguali
        mess = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " +
            codCarica_recB + ").";

        if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) {
          mess = "";
        }

        if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) {
          mess = "";
        }

        if (codCarica_recB.equals("11")) {
          mess = "";
        }

      }

    }

    return mess;
  }


  private String controllaCF2_AS1(String cf2) {
    // Like controllaCF2_77S, but the accepted role codes depend on the exact supply. AS106 allows
    // 02 or 07, and AS107 allows 02 or 11. For any other AS code a matching signer always ends in
    // E28.
    String mess = "";

    // An empty signer in the document skips the check entirely.
    if (!CF2_recB.trim().equals("")) {

      if (!cf2.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {

        // cf diversi
        mess = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            getCF2_recB() + ").";

      }

      else {

        // cf uguali
        mess = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " +
            codCarica_recB + ").";

        // Both supply tests use equals, so "AS106" must be the whole trimmed code.
        if (codFornitura.equals("AS106")) {

          if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) {
            mess = "";
          }

          if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) {
            mess = "";
          }

        }

        // Same pattern as AS106, with 11 accepted in place of 07.
        if (codFornitura.equals("AS107")) {

          if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) {
            mess = "";
          }

          if (codCarica_recB.equals("11")) {
            mess = "";
          }

        }

      }

    }

    return mess;
  }


  private String controllaCF2_DEF03(String cf2) {
    // Signer check for D6 documents. A meaningful CF_OpStraord decides alone; otherwise CF2_recB
    // and codCarica_recB are checked like controllaCF2_77S, and the result is "" or an E25/E28
    // message.
    String mess = "";

    // Empty, eleven zeros and "0" are treated as absent.
    if (!CF_OpStraord.trim().equals("") && !CF_OpStraord.trim().equals("00000000000") &&
        !CF_OpStraord.trim().equals("0")) {

      if (!cf2.trim().toUpperCase().equals(CF_OpStraord))
        mess =
            "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento"
            + "\n " +
            "(in qualita' di societa' derivante da fusione, scissione o\n trasformazione) che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            CF_OpStraord + ").";

    }

    else if (!CF2_recB.trim().equals("")) {

      if (!cf2.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {

        // cf diversi
        mess = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            getCF2_recB() + ").";

      }

      else {

        // cf uguali
        mess = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " +
            codCarica_recB + ").";

        if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) {
          mess = "";
        }

        if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) {
          mess = "";
        }

        if (codCarica_recB.equals("11")) {
          mess = "";
        }

      }

    }

    return mess;
  }


  private String controllaCF2_DIV(String cf2) {
    // Signer check for DV documents. An empty CF2_recB passes, a different CF gives E25, and the
    // same CF gives E28 unless codCarica_recB is 02, 07 or 11.
    String mess = "";

    // No signer in the document means nothing to compare.
    if (!CF2_recB.trim().equals("")) {

      if (!cf2.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {

        // cf diversi
        mess = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            getCF2_recB() + ").";

      }

      else {

        // cf uguali
        mess = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " +
            codCarica_recB + ").";

        if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) {
          mess = "";
        }

        if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) {
          mess = "";
        }

        if (codCarica_recB.equals("11")) {
          mess = "";
        }

      }

    }

    return mess;
  }


  private String controllaCF2_IIA(String cf2) {
    // Signer check used by controlli for IIA supplies, with the same rules as controllaCF2_DIV: ""
    // on success, E25 for a different CF, E28 for a disallowed role code.
    String mess = "";

    // Skipped when the document holds no signer.
    if (!CF2_recB.trim().equals("")) {

      if (!cf2.trim().toUpperCase().equals(CF2_recB.trim().toUpperCase())) {

        // cf diversi
        mess = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con quello presente nel\n documento selezionato (" +
            getCF2_recB() + ").";

      }

      else {

        // cf uguali
        mess = "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento"
            +
            "\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" +
            cf2 + ")\n non risulta coerente con il contenuto della\n dichiarazione (codice carica : " +
            codCarica_recB + ").";

        if (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) {
          mess = "";
        }

        if (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) {
          mess = "";
        }

        if (codCarica_recB.equals("11")) {
          mess = "";
        }

      }

    }

    return mess;
  }


  /**
   * Controllo CF2 per le forniture anagrafiche: CF2 indicato e CF2 del record B
   * devono coincidere (spazi e zeri sono considerati equivalenti).
   */
  private boolean controllaCF2AnaDitta(String cf2) {
    boolean esito = false;

    // A blank typed CF and a document value of sixteen zeros are treated as the same "no signer";
    // the next branch covers the reverse. Example: cf2 "" with CF2_recB "0000000000000000" gives
    // true, while "XYZ" with "" gives false.
    if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("0000000000000000")) {
      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recB.trim().equals("")) {
      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("")) {
      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals(CF2_recB.trim())) {
      esito = true;
    }
    else {
      esito = false;
    }

    return esito;
  }


  private boolean controllaCF2AnaDitta_CodCarica(String cf2) {

    // Accepts a matching signer with role 07/7 only for VR5VA or CE3VA supplies, and with role
    // 02/2 or 11 for any supply. Every other combination, including a mismatching CF, returns
    // false.
    boolean esito = false;

    // Exact equals on codFornitura, so only the five-character code "VR5VA" qualifies.
    if (codFornitura.equals("VR5VA") && cf2.trim().toUpperCase().equals(CF2_recB.trim()) &&
        (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))) {
      esito = true;
    }

    else if (codFornitura.equals("CE3VA") && cf2.trim().toUpperCase().equals(CF2_recB.trim()) &&
             (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))) {

      esito = true;
    }

    else if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) &&
             (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2") ||
              codCarica_recB.trim().equals("11"))) {
      esito = true;
    }

    else {
      esito = false;
    }

    return esito;
  }


  /**
   * Controllo CF2 (modelli dichiarativi).
   */
  private boolean controllaCF2Dich(String cf2) {
    // Signer check for D1, DB, S1 and DC documents. Blank and all-zero values are treated as
    // equal; otherwise the CFs must match and the role code must be allowed. CAP04 allows 02 and
    // 11. Other supplies allow 07, 11, 02, and 01 only when the numeric suffix of codFornitura is
    // at most 2.
    boolean esito = false;
    int suffissoNum;

    // Parses everything after the first three characters, for example "UNI05" gives 5 and "CAP04"
    // gives 4. It runs before the blank cases, so codFornitura must end in digits or
    // Integer.valueOf throws NumberFormatException.
    suffissoNum = Integer.valueOf(codFornitura.substring(3).trim()).intValue();

    // The three blank cases are tested first and accept without any role-code check.
    if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("0000000000000000")) {
      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recB.trim().equals("")) {
      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("")) {
      esito = true;
    }
    else {

      System.out.println("cf2: " + cf2.trim().toUpperCase() + "CF recB: " + CF2_recB.trim());

      // CAP04 does not accept role 07 or 01.
      if (codFornitura.equals("CAP04")) {

        if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
            && (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")
                || codCarica_recB.equals("11")
                )
            ) {
          esito = true; // cf uguali & codCarica OK
        }
        else {
          esito = false; // cf diversi o codCarica non ammesso
        }
      }
      else {

        if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
            && (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7"))
            ) {
          esito = true; // cf uguali & codCarica: 07
        }
        else if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) &&
                 codCarica_recB.equals("11")) {
          esito = true; // cf uguali & codCarica: 11
        }

        else if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
            && (codCarica_recB.equals("01") || codCarica_recB.trim().equals("1"))
            ) {
          // Role 01 depends on the supply's suffix. For example "UNI02" gives 2 and passes, while
          // "UNI05" gives 5 and fails.
          if (suffissoNum > 2) {
            esito = false; // cf uguali & codCarica: 01 & suffissoNum > 2
          }
          else {
            esito = true; // cf uguali & codCarica: 01 & suffissoNum <= 2 = ok
          }
        }

        else if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
                 && (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
                 ) {
          esito = true; // cf uguali & codCarica: 02
        }

        else {
          esito = false; // cf diversi o codCarica non ammesso
        }
      }

    }

    return esito;
  }


  /**
   * Controllo CF2 e codice carica in base al tipo di fornitura.
   */
  private boolean controllaCF2Dich_CodCarica(String cf2) {

    // Signer and role check for D4, IR and DS documents. It starts false, and each block below can
    // only set it to true, so any single matching rule accepts. A supply that fits none of the
    // prefix lists fails unless both values are blank or zeros.
    boolean esito = false;

    // Blank and sixteen-zero values are equivalent here, as in controllaCF2AnaDitta.
    if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("0000000000000000")) {
      esito = true;
    }


    else if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recB.trim().equals("")) {

      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals("") && CF2_recB.trim().equals("")) {
      esito = true;
    }

    else {
      // These prints run only when the blank shortcuts did not apply.
      System.out.println("controllaCF2Dich_CodCarica - cf2: " + cf2);
      System.out.println("controllaCF2Dich_CodCarica - CF2_recB: " + CF2_recB);
      System.out.println("controllaCF2Dich_CodCarica - codCarica_recB: " + codCarica_recB);

      // Codici fiscali uguali
      if (codFornitura.startsWith("SUC1")) {

        if (cf2.trim().toUpperCase().equals(CF2_recB.trim())
            && (codCarica_recB.equals("01") || codCarica_recB.trim().equals("1"))
            ) {
          esito = true; // cf uguali e codCarica = 01
        }

        if (codFornitura.startsWith("SUC1") && cf2.trim().toUpperCase().equals(CF2_recB.trim())
            && (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
            ) {
          esito = true; // cf uguali e codCarica = 02
        }
      }

      // For this prefix list a matching signer with role 07 is accepted. startsWith("IV") also
      // covers IVL, IVA, IVI and any other IV code.
      if (codFornitura.startsWith("COI") ||
          codFornitura.startsWith("FAS") ||
          codFornitura.startsWith("IAL") ||
          codFornitura.startsWith("CAL") ||
          codFornitura.startsWith("FRS") ||
          codFornitura.startsWith("RAL") ||
          codFornitura.startsWith("IMS") ||
          codFornitura.startsWith("IV") ||
          codFornitura.startsWith("RTI") ||
          codFornitura.startsWith("COM") ||
          codFornitura.startsWith("IRI") ||
          codFornitura.startsWith("IRE") ||
          codFornitura.startsWith("T1") ||
          codFornitura.startsWith("IVL") ||
          codFornitura.startsWith("CRT") ||
          codFornitura.startsWith("SIC") ||
          codFornitura.startsWith("SIR") ||
          codFornitura.startsWith("RET") ||
          codFornitura.startsWith("DLF") ||
          codFornitura.startsWith("DER") ||
          codFornitura.startsWith("CSM") ||
          codFornitura.startsWith("RLI") ||
          codFornitura.startsWith("NSP") ||
          codFornitura.startsWith("TTF") ||
          codFornitura.startsWith("EMS") ||
          codFornitura.startsWith("IRD") ||
          codFornitura.startsWith("IDS") ||
          codFornitura.startsWith("BOV") ||
          codFornitura.startsWith("VDI") ) {

        if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) && (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) ) {
          esito = true; // cf uguali & codCarica: 07
        }
        // Role 02 uses the same list without RTI, so RTI accepts only 07.
        if ((   codFornitura.startsWith("COI") ||
                codFornitura.startsWith("FAS") ||
                codFornitura.startsWith("IAL") ||
                codFornitura.startsWith("CAL") ||
                codFornitura.startsWith("FRS") ||
                codFornitura.startsWith("RAL") ||
                codFornitura.startsWith("IMS") ||
                codFornitura.startsWith("IV") ||
                codFornitura.startsWith("COM") ||
                codFornitura.startsWith("IRI") ||
                codFornitura.startsWith("IRE") ||
                codFornitura.startsWith("T1") ||
                codFornitura.startsWith("IVL") ||
                codFornitura.startsWith("CRT") ||
                codFornitura.startsWith("SIC") ||
                codFornitura.startsWith("SIR") ||
                codFornitura.startsWith("RET") ||
                codFornitura.startsWith("DLF") ||
                codFornitura.startsWith("DER") ||
                codFornitura.startsWith("CSM") ||
                codFornitura.startsWith("RLI") ||
                codFornitura.startsWith("NSP") ||
                codFornitura.startsWith("TTF") ||
                codFornitura.startsWith("EMS") ||
                codFornitura.startsWith("IRD") ||
                codFornitura.startsWith("IDS") ||
                codFornitura.startsWith("BOV") ||
                codFornitura.startsWith("VDI") )
            && cf2.trim().toUpperCase().equals(CF2_recB.trim())
            && (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2"))
            ) {
          esito = true; // cf uguali & codCarica: 02 & fornitura ammessa
        }
        // Role 11 further omits the IV prefix (IVL is listed on its own), SIC and SIR. For
        // example, IVA10 with role 11 fails, but IVL with role 11 passes.
        if ((   codFornitura.startsWith("COI") ||
                codFornitura.startsWith("FAS") ||
                codFornitura.startsWith("IAL") ||
                codFornitura.startsWith("CAL") ||
                codFornitura.startsWith("FRS") ||
                codFornitura.startsWith("RAL") ||
                codFornitura.startsWith("IMS") ||
                codFornitura.startsWith("COM") ||
                codFornitura.startsWith("IRI") ||
                codFornitura.startsWith("IRE") ||
                codFornitura.startsWith("T1") ||
                codFornitura.startsWith("IVL") ||
                codFornitura.startsWith("CRT") ||
                codFornitura.startsWith("RET") ||
                codFornitura.startsWith("DLF") ||
                codFornitura.startsWith("DER") ||
                codFornitura.startsWith("CSM") ||
                codFornitura.startsWith("RLI") ||
                codFornitura.startsWith("NSP") ||
                codFornitura.startsWith("TTF") ||
                codFornitura.startsWith("EMS") ||
                codFornitura.startsWith("IRD") ||
                codFornitura.startsWith("IDS") ||
                codFornitura.startsWith("BOV") ||
                codFornitura.startsWith("VDI") )
            && cf2.trim().toUpperCase().equals(CF2_recB.trim())
            && codCarica_recB.equals("11")) {
          esito = true; // cf uguali & codCarica: 11
        }

      }

      // Supplies starting with 77, CUR, EL or IRA accept a matching signer with role 07, 02 or 11.
      // IRA is not in the list above.
      if (codFornitura.startsWith("77") ||
          codFornitura.startsWith("CUR") || codFornitura.startsWith("EL") || codFornitura.startsWith("IRA")) {

        if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) && (codCarica_recB.equals("07") || codCarica_recB.trim().equals("7")) ) {
          esito = true; // cf uguali & codCarica: 07
        }
        if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) && (codCarica_recB.equals("02") || codCarica_recB.trim().equals("2")) ) {
          esito = true; // cf uguali & codCarica: 02
        }
        if (cf2.trim().toUpperCase().equals(CF2_recB.trim()) && codCarica_recB.equals("11")) {
          esito = true; // cf uguali & codCarica: 11
        }

      }

    }

    return esito;
  }


  private boolean controllaCF2Dich2(String cf2) {
    // True only when the typed signer CF is blank. controlli uses it for V documents whose
    // contributor CF has 11 characters.
    boolean esito = false;
    if (cf2.trim().toUpperCase().equals("")) {
      esito = true;
    }
    else {
      esito = false;
    }
    return esito;
  }


  private boolean controllaCF2Vers(String cf2) {
    // Compares the typed signer CF with CF2_recV from the M record.
    boolean esito = false;

    // A blank input against sixteen zeros in the record counts as a match, and the reverse too.
    // Two blanks also pass through the plain equality below.
    if (cf2.trim().toUpperCase().equals("") && CF2_recV.trim().equals("0000000000000000")) {
      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals("0000000000000000") && CF2_recV.trim().equals("")) {
      esito = true;
    }
    else if (cf2.trim().toUpperCase().equals(CF2_recV.trim())) {
      esito = true;
    }
    else {
      esito = false;
    }

    return esito;
  }


  /**
   * controllaCF3:
   * Controlla il codice fiscale di chi firma rispetto a quello del record "A".
   * Per alcune forniture, se diverso, e' ammesso il codice fiscale di un ufficio.
   *
   * @param cf3 String
   * @return int
   */
  private int controllaCF3(String cf3) {
    // Returns 0 when cf3 equals CF_recA, or when it differs but the supply allows an office signer
    // and controllaCF_Uff accepts it; otherwise it returns -1. Example: tipoDoc "D1", code
    // "UNI10", cf3 a 16-character "2000…" CF and a PIN whose fifth character is "0" give 0, and
    // CF_recA becomes cf3.
    int esito = 0;
    System.out.println("dentro controllaCF_3- cf_recA:" + CF_recA + " cf3:" + cf3);

    if (!cf3.trim().toUpperCase().equals(CF_recA)) {

      // RBS, RRF, IVT, IVF and DIV allow an office signer for any tipoDoc. The other prefixes
      // allow it only together with the tipoDoc listed beside them.
      if (codFornitura.startsWith("RBS") || codFornitura.startsWith("RRF") ||
          codFornitura.startsWith("IVT") || codFornitura.startsWith("IVF") ||
          codFornitura.startsWith("DIV") ||
          ( (tipoDoc.equals("I1")) && (codFornitura.startsWith("CPM"))) ||
          ( (tipoDoc.equals("D1")) && (codFornitura.startsWith("UNI"))) ||
          ( (tipoDoc.equals("D0")) && (codFornitura.startsWith("77S"))) ||
          ( (tipoDoc.equals("D4")) && (codFornitura.startsWith("EL"))) ||
          ( (tipoDoc.equals("D6")) && (codFornitura.startsWith("DEF") || codFornitura.startsWith("DEP"))) ||
          ( (tipoDoc.equals("D8")) && (codFornitura.startsWith("AR7"))) ||
          ( (tipoDoc.equals("DB")) && (codFornitura.startsWith("CAP"))) ||
          ( (tipoDoc.equals("DC")) && (codFornitura.startsWith("CCN"))) ||
          ( (tipoDoc.equals("S1")) && (codFornitura.startsWith("SUC0"))) ||
          ( (tipoDoc.equals("DC")) && (codFornitura.startsWith("CTR")))) {

        // controllaCF_Uff also sets the office flag and overwrites CF_recA when it succeeds.
        if (controllaCF_Uff(cf3)) {
          esito = 0;
        }
        else {
          esito = -1;
        }
      }
      else {
        esito = -1;
      }
    }
    else { // cf3 indicato dall utente uguale a quello del record A

      esito = 0;
    }

    return esito;
  }


  /**
   * The two conditions must agree both ways. An office CF requires the PIN's fifth character to be
   * "0", and a "0" there requires an office CF. Either mismatch returns false. Both checks read
   * pin.substring(4, 5), so the PIN must have at least 5 characters; the CF may be empty.
   */
  public boolean controllaDatiUff(String CF, String pin) {
    boolean esito = true;
    // Reset on every call so controllaTipoForn sees only this call's result. Example: a CF of
    // fewer than 16 characters starting with "2000" skips the first block. The second block still
    // accepts it when the PIN's fifth character is "0", because it tests only the prefix.
    datiUff = false;

    // The office test here needs both 16 characters and the "2000" prefix.
    if (CF.length() == 16 && CF.substring(0, 4).startsWith("2000")) {

      datiUff = true;

      // An office CF with any other fifth PIN character is rejected at once, and the flag stays
      // unchanged.
      if (!pin.substring(4, 5).equals("0")) {

        esito = false;
        return esito;
      }

      setFlagUff("U");
    }

    // The reverse rule: an office PIN with a personal CF fails. For example, "RSSMRA…" with PIN
    // "ABCD0…" returns false.
    if (pin.substring(4, 5).equals("0")) {

      datiUff = true;

      if (!CF.startsWith("2000")) {

        esito = false;
        return esito;
      }

      setFlagUff("U");
    }

    return esito;
  }


  public boolean controllaEsistenzaFile() {
    // Builds the output path from nomeFile8 and reports whether that file already exists. V types
    // map to ".fcf" in folder f24, all others to ".ccf" in folder unico. Example: tipoDoc "V1" and
    // nomeFile8 "pag01" give root + "invio/f24/pag01.fcf". nomeFile8 must already have been set by
    // controlliNomeFile.
    boolean esiste = false;
    // Cleared first; controlliWarning puts this path into its W01 text.
    nomeFileAutenticato = "";
    String estensione = "";
    String cartellaInvio = "";

    if (tipoDoc.startsWith("V")) {
      estensione = ".fcf";
      cartellaInvio = "f24";

      // regionMatches(true, 0, "linux", 0, 5) compares the first five characters of os.name
      // ignoring case. Only together with that SistemaOp value is the capitalised folder name
      // used.
      if (CostantiGlobali.SistemaOp.equals("AIX") &&
          System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5)) {
        cartellaInvio = "F24";
      }

    }
    else {

      estensione = ".ccf";
      cartellaInvio = "unico";

      if (CostantiGlobali.SistemaOp.equals("AIX") &&
          System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5)) {
        cartellaInvio = "Unico";
      }

    }

    // The root string is concatenated directly with "invio", so any separator must come from
    // getRoot itself.
    nomeFileAutenticato = CurrentDirectory.getRoot() + "invio" + FS + cartellaInvio + FS +
        nomeFile8
        + estensione;

    System.out.println("nomeFileAutenticato dentro controoaEsistenzaFile: " + nomeFileAutenticato);

    if (new File(nomeFileAutenticato).exists()) {
      esiste = true;
    }

    return esiste;
  }


  public boolean controllaEsistenzaFile(String nomeFileConControllo) {
    // Checks the output path derived from the given name instead of nomeFile8. The extension comes
    // from that name (".f24…" leads to ".fcf"), not from tipoDoc.
    boolean esiste = false;

    if (new File(elaboraNomeFile(nomeFileConControllo)).exists()) {
      esiste = true;
    }

    return esiste;
  }


  /**
   * controllaEstensione
   */
  private boolean controllaEstensione() {
    // Rejects a file whose extension is already ".fcf" or ".ccf", in any case: those are the
    // extensions the output path builders use. controlliNomeFile turns a false here into E01.
    boolean esito = true;

    if (estensione4.toUpperCase().equals(".FCF") || estensione4.toUpperCase().equals(".CCF")) {
      esito = false;
    }

    return esito;
  }


  /**
   * controllaFormatoFile:
   * Con questo metodo si controlla che la lunghezza TOTALE del file in esame sia tale
   * da poter consentire una "naturale" divisione per la LUNGHEZZA del singolo RECORD.
   *
   * @return boolean
   */
  private boolean controllaFormatoFile() {
    // File.length() returns 0 for a missing file, so that case fails like an empty one. Example:
    // 3800 bytes leaves remainder 0 and passes; 3801 leaves 1 and fails.
    boolean esito = true;
    long resto = 0;
    long lung = 0;

    lung = new File(nomeFileTemp).length();
    resto = lung % lunghezzaRecordFile;

    System.out.println("lung: " + lung);
    System.out.println("divisione: " + resto);

    // The size must be positive and a whole number of 1900-byte records.
    if ( (resto == 0) && (lung > 0)) {
      esito = true;
    }
    else {
      esito = false;
    }

    return esito;
  }


  /**
   * controllaNomeFile
   */
  public boolean controllaNomeFile(String NF) {
    // Rejects the name when the name plus estensione4 exceeds 30 characters, when the name is
    // empty, or when it contains any character other than ASCII letters, digits, "_" and "-".
    // Example: "dich_2" with ".txt" is 10 characters and passes; "dich 2" fails on the space;
    // "a.b" fails on the dot.
    boolean esito = true;
    String str = "";

    // The length limit counts the extension, including its dot.
    if ( (new StringBuffer().append(NF).append(estensione4).toString()).length() > 30) {
      esito = false;
    }
    else {
      // Accented letters and spaces are outside this set, so they fail.
      String valoriAmmessi =
          "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM" + "_" + "-";

      char car = ' ';
      int contaOccor = 0;

      int lungNome = NF.length();
      if (lungNome == 0) {
        esito = false;
      }
      else {
        for (int j = 0; j < lungNome; j++) {
          car = NF.charAt(j);
          contaOccor = 0;

          // Counts matches of the current character; no match means the character is not allowed,
          // and the outer loop stops at the first such character.
          for (int u = 0; u < valoriAmmessi.length(); u++) {

            if (car == valoriAmmessi.charAt(u)) {
              contaOccor++;
            }
          }

          if (contaOccor == 0) {
            esito = false;
            break;
          }
        }
      }

    }

    return esito;
  }


  /**
   * controllaStrutturaAna:
   * con questo metodo si controlla che nella struttura del file in esame ci sia
   * un SOLO record "A", un SOLO record "B" ed un SOLO record "Z".
   * Se queste condizioni risultano verificate si ricavano i valori del Codice
   * Fiscale del dichiarante (dal record "A") e del contribuente (dal record "B")
   *
   * @return String
   */
  public String controllaStrutturaAna() {
    // Structure check for anagraphic files. It reads nomeFileTemp line by line, counts A, B and Z
    // records, validates record A against tipoDoc as soon as it appears, and pulls CFs from record
    // B at offsets chosen by codFornitura. Counts are checked after the whole file is read, in the
    // order A, Z, then B. Every line needs at least one character, since substring(0, 1) on an
    // empty line throws StringIndexOutOfBoundsException, which is not an IOException.
    LogError.getLogError().debug("Prepara file - controllaStrutturaANA: INIZIO");

    // Stays "000" unless a check fails; an A-record mismatch returns the message from
    // controllaTipoDoc unchanged.
    String esito             = "000";
    BufferedReader inputFile = null;
    String s                 = "";
    int countA               = 0;
    int countB               = 0;
    int countZ               = 0;

    // azzeramento variabili di controllo
    CF_recA                  = "";
    CF_recB                  = "";
    tipoDich_B4              = "";
    CF_ident_B2              = "";
    CF_soc_B6                = "";
    CF_rap_B48               = "";
    tipoForn                 = "";
    codCarica_recB           = "";


    // The reader is opened on nomeFileTemp, not on nomeFile.
    try {
      inputFile = new BufferedReader(new FileReader(nomeFileTemp));
    }

    catch (FileNotFoundException e) {
      esito = "E11 La preparazione del file e' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";
      return esito;
    }

    try {
      s = inputFile.readLine();

      while (s != null) {

        if (s.substring(0, 1).equals("A"))
        {
          ++countA;
        }

        if (s.substring(0, 1).equals("B"))
          ++countB;

        if (s.substring(0, 1).equals("Z"))
          ++countZ;

        // eseguo i controlli solo se non ci sono stati errori
        if (s.substring(0, 1).equals("A"))
        {
          // Must be set before controllaTipoDoc, which reads the static codFornitura.
          codFornitura = s.substring(15, 20).trim();

          // A mismatch between the supply code and tipoDoc closes the file and ends the parse at
          // the first A record.
          esito = controllaTipoDoc();
          if (!esito.startsWith("000"))
          {
            inputFile.close();
            return esito;
          }

          // Positions 22 to 38, 16 characters; trailing spaces of an 11-character CF are trimmed.
          CF_recA = s.substring(22, 38).trim();
          // The two characters right before the CF.
          tipoForn = s.substring(20, 22).trim();
        }

        if (s.substring(0, 1).equals("B"))
        {
          // Default subject CF position, which later branches may override for particular
          // supplies.
          CF_recB = s.substring(1, 17).trim();

          // These supplies carry the signer CF at positions 829 to 845 and the role code at 845 to
          // 847, so their B lines need at least 847 characters.
          if ((codFornitura.startsWith("AT5") )
                 || codFornitura.startsWith("VR5")
                 || codFornitura.startsWith("AT6")
                 || codFornitura.startsWith("VR6")
                 || codFornitura.startsWith("CE3")
                 )
          {
            codCarica_recB = s.substring(845, 847).trim();
            CF2_recB       = s.substring(829, 845).trim();
          }

          // The AT6VA-family extras are read in addition to the previous block; CF_rap_B48 uses
          // the same slice as CF2_recB.
          if ((codFornitura.startsWith("AT6VA") )
                 || codFornitura.startsWith("VR6VA")
                 || codFornitura.startsWith("CE3VA")
                 )
          {
            tipoDich_B4    = s.substring(18, 19).trim();
            CF_ident_B2    = s.substring(1, 17).trim();
            CF_soc_B6      = s.substring(27, 38).trim();
            CF_rap_B48     = s.substring(829, 845).trim();
            LogError.getLogError().debug("tipoDich_B4 : <" + tipoDich_B4 + ">");
            LogError.getLogError().debug("CF_ident_B2 : <" + CF_ident_B2 + ">");
            LogError.getLogError().debug("CF_soc_B6   : <" + CF_soc_B6 + ">");
            LogError.getLogError().debug("CF_rap_B48  : <" + CF_rap_B48 + ">");
          }

          // AA508 stores an 11-character CF in place of the 16-character one.
          if ((codFornitura.startsWith("AA508") ))
          {
            CF_recB = s.substring(1, 12).trim();
            CF_ident_B2 = s.substring(1, 12).trim();
            LogError.getLogError().debug("CF_ident_B2 : <" + CF_ident_B2 + ">");
          }

          LogError.getLogError().debug("Prepara file - controllaStrutturaANA: CF dichiarante <" + CF2_recB + ">");
          LogError.getLogError().debug("Prepara file - controllaStrutturaANA: codice carica <" + codCarica_recB + ">");
        }

        s = inputFile.readLine();
      }

      // The reader is closed here and again after the try; a second close on a BufferedReader has
      // no effect.
      inputFile.close();

      // Exactly one A record is required: none gives E05, more than one gives E06.
      if (countA == 0) {
        esito = "E05 La preparazione del file e' stata interrotta.\n Errore: E - 05 (Assenza record A).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if (countA > 1) {
        esito = "E06 La preparazione del file e' stata interrotta.\n Errore: E - 06 (Presenza di piu' record A).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      if (countZ == 0) {
        esito = "E07 La preparazione del file e' stata interrotta.\n Errore: E - 07 (Assenza record Z).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if (countZ > 1) {
        esito = "E08 La preparazione del file e' stata interrotta.\n Errore: E - 08 (Presenza di piu' record Z).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      // A missing B record is an error only for D types other than D5. More than one B record is
      // an error for every type.
      if ( (countB == 0) && tipoDoc.startsWith("D")
          && !tipoDoc.equals("D5")) {
        esito = "E09 La preparazione del file e' stata interrotta.\n Errore: E - 09 (Assenza record B).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if (countB > 1) {
        esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' documenti\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        return esito;
      }

    }
    catch (IOException e) {
      // Read failures share the E12 code with the tipoDoc mismatch of controllaTipoDoc; only the
      // message text tells them apart.
      esito = "E12 La preparazione del file e' stata interrotta.\n Errore: E - 12 (Errore durante la lettura\n del file).";
      return esito;

    } // end catch

    // close del file
    try {
      inputFile.close();
    }
    catch (IOException e) {
      esito = "E13 La preparazione del file e' stata interrotta.\n Errore: E - 13 (Errore in fase di\n chiusura del file).";
      return esito;
    }

    LogError.getLogError().debug("Prepara file - controllaStrutturaANA: fine");
    return esito;
  }


  /**
   * controllaStrutturaNdax:
   * controlla che nel file delle forniture ND ci sia un SOLO record "A",
   * un SOLO record "B" ed un SOLO record "Z".
   */
  public String controllaStrutturaNdax() {
    // Same flow as controllaStrutturaAna for supplies whose code starts with ND. Here record B is
    // required for every type, and its subject and signer CFs come from positions 1 to 17 and 469
    // to 485.
    LogError.getLogError().debug("Prepara file - controllaStrutturaNda: INIZIO");

    String esito             = "000";
    BufferedReader inputFile = null;
    String s                 = "";
    int countA               = 0;
    int countB               = 0;
    int countZ               = 0;

    // azzeramento variabili di controllo
    CF_recA             = "";
    CF_recB             = "";
    tipoDich_B4         = "";
    CF_ident_B2         = "";
    CF_soc_B6           = "";
    CF_rap_B48          = "";
    tipoForn            = "";
    codCarica_recB      = "";


    try {
      inputFile = new BufferedReader(new FileReader(nomeFileTemp));
    }

    catch (FileNotFoundException e) {
      esito = "E11 La preparazione del file e' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";
      return esito;
    }

    try {
      s = inputFile.readLine();

      while (s != null) {

        if (s.substring(0, 1).equals("A"))
          ++countA;
        if (s.substring(0, 1).equals("B"))
          ++countB;
        if (s.substring(0, 1).equals("Z"))
          ++countZ;

        // eseguo i controlli solo se non ci sono stati errori
        if (s.substring(0, 1).equals("A"))
        {
          // Needed before controllaTipoDoc, which reads the static field.
          codFornitura = s.substring(15, 20).trim();
          System.out.println("codFornitura: " + codFornitura);

          esito = controllaTipoDoc();
          if (!esito.startsWith("000"))
          {
            inputFile.close();
            return esito;
          }

          CF_recA = s.substring(22, 38).trim();
          tipoForn = s.substring(20, 22).trim();
        }

        if (s.substring(0, 1).equals("B"))
        {
          // For other supply codes CF_recB stays at the "" set above.
          if ((codFornitura.startsWith("ND") ))
          {
            CF_recB     = s.substring(1, 17).trim();
            // The signer CF for ND supplies; B lines need at least 485 characters.
            CF2_recB    = s.substring(469, 485).trim();
            LogError.getLogError().debug("CF_ident_B2 : <" + CF_ident_B2 + ">");
          }
          System.out.println("CF_recB: " + CF_recB);

          LogError.getLogError().debug("Prepara file - controllaStrutturaNda: CF dichiarante REC A <" + CF_recA + ">");
          LogError.getLogError().debug("Prepara file - controllaStrutturaNda: CF dichiarante REC B <" + CF_recB + ">");
        }

        s = inputFile.readLine();
      }

      inputFile.close();

      if (countA == 0) {
        esito = "E05 La preparazione del file e' stata interrotta.\n Errore: E - 05 (Assenza record A).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if (countA > 1) {
        esito = "E06 La preparazione del file e' stata interrotta.\n Errore: E - 06 (Presenza di piu' record A).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      if (countZ == 0) {
        esito = "E07 La preparazione del file e' stata interrotta.\n Errore: E - 07 (Assenza record Z).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if (countZ > 1) {
        esito = "E08 La preparazione del file e' stata interrotta.\n Errore: E - 08 (Presenza di piu' record Z).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      // Unlike controllaStrutturaAna, no tipoDoc is exempt from the B requirement.
      if ( (countB == 0) ) {
        esito = "E09 La preparazione del file e' stata interrotta.\n Errore: E - 09 (Assenza record B).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if (countB > 1) {
        esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' documenti\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        return esito;
      }

    }
    catch (IOException e) {
      esito = "E12 La preparazione del file e' stata interrotta.\n Errore: E - 12 (Errore durante la lettura\n del file).";
      return esito;

    } // end catch

    // close del file
    try {
      inputFile.close();
    }
    catch (IOException e) {
      esito = "E13 La preparazione del file e' stata interrotta.\n Errore: E - 13 (Errore in fase di\n chiusura del file).";
      return esito;
    }

    LogError.getLogError().debug("Prepara file - controllaStrutturaNda: fine");
    return esito;
  }


  /**
   * controllaStrutturaRec:
   * con questo metodo si controlla che nella struttura del file in esame ci sia
   * un SOLO record "A", un SOLO record "B" e un SOLO record "Z".
   * Se queste condizioni risultano verificate si ricavano i valori del Codice
   * Fiscale del dichiarante (dal record "A")
   *
   * @return String
   */
  public String controllaStrutturaRec() {
    // Main structure check for fixed-length files. For each line it decides whether to skip it,
    // counts the record types A, B, V, Z, M, X and Q, and handles record A first: tipoDoc match,
    // supplier data, IVF CF checks, the IMP end position and the V flag. It then reads the subject
    // from B, M or Q records, payment data from M records and the signer and role code from B at
    // layout-specific offsets. After the loop it applies per-type count rules and returns the
    // first failure.
    LogError.getLogError().debug("Prepara file - controllaStrutturaRec: inizio");

    String esito             = "000";
    BufferedReader inputFile = null;
    String s                 = "";
    int countA               = 0;
    int countB               = 0;
    int countV               = 0;
    int countZ               = 0;
    int countM               = 0;
    int countX               = 0;
    int countQ               = 0;
    // Largest number of B records allowed: 1, or 30 for 730 and RBS supplies.
    int maxNumDoc            = 0;
    // Running byte offset of the end of the current line, assuming each line was followed by two
    // terminator bytes. Example: after a first line of 1898 characters it is 1900.
    int posCorrente          = 0;
    // Expected end offset of the Z record in IMP files, computed from record A.
    int posZ                 = 0;

    // azzeramento variabili di controllo
    CF_recA                  = "";
    CF_recB                  = "";
    CF2_recV                 = "";
    tipoForn                 = "";
    codCarica_recB           = "";
    CF_OpStraord             = "";

    // The vectors are appended to during the parse, so they are emptied first to start from zero
    // rows.
    VValutaSaldo.removeAllElements();
    VImportoSaldo.removeAllElements();
    VDataSaldo.removeAllElements();

    try {
      inputFile = new BufferedReader(new FileReader(nomeFileTemp));
    }

    catch (FileNotFoundException e) {
      esito = "E11 La preparazione del file e' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";
      return esito;
    }

    try {
      s = inputFile.readLine();
      // Becomes true at the first A record of an IMP file. From then on every line is skipped
      // except for the Z count test.
      boolean trovatoA = false;
      while (s != null) {

        // posizione corrente nel file (record + CR LF)
        posCorrente = posCorrente + s.length() + 2;
        // Skipped lines are not counted and not parsed.
        boolean skipfile = false;

        // For LOC00 supplies, lines whose length is not 1898 (a 1900-byte record minus CR LF) are
        // left out.
        if ( (s.length() != 1898) && (codFornitura.startsWith("LOC00")))
        {
          skipfile = true;
        }

        // righe XML
        if (s.length() > 5 && s.substring(0, 5).equals("<?xml") &&
            (codFornitura.startsWith("IVF") || codFornitura.startsWith("IMP") ||
             codFornitura.startsWith("IRA")))
        {
          // XML declaration lines inside IVF, IMP or IRA files are not records.
          skipfile = true;

          if (codFornitura.startsWith("IRA"))
          {
          }

        }

        // After record A an IMP file is not parsed line by line. A line counts as Z only when its
        // end falls exactly at posZ.
        if (codFornitura.startsWith("IMP") && trovatoA)
        {
          skipfile = true;

          // Example: if positions 41 to 50 of record A read "000003800", then posZ is 3800 + 1900
          // + 1900 = 7600. The line whose end plus CR LF reaches byte 7600 is counted as Z
          // whatever its first character.
          if (posCorrente == posZ)
          {
            ++countZ;
          }

        }

        // Record types are taken from the first character of the line.
        if (!skipfile)
        {
          if (s.substring(0, 1).equals("A"))
          {
            ++countA;
          }

          if (s.substring(0, 1).equals("B"))
          {
            ++countB;
          }

          if (s.substring(0, 1).equals("V"))
          {
            ++countV;
          }

          if (s.substring(0, 1).equals("Z"))
          {
            ++countZ;
          }

          if (s.substring(0, 1).equals("M"))
          {
            ++countM;
          }

          if (s.substring(0, 1).equals("X"))
          {
            ++countX;
          }

          if (s.substring(0, 1).equals("Q"))
          {
            ++countQ;
          }

          // eseguo i controlli solo se non ci sono stati errori
          if (s.substring(0, 1).equals("A")) {
            // Taken from each A record; only the first is valid, because a second A fails later
            // with E06.
            codFornitura = s.substring(15, 20).trim();
            System.out.println("codFornitura:" + codFornitura);
            // The file is closed and the mismatch message returned at once.
            esito = controllaTipoDoc();
            System.out.println("controllaStrutturaRec - controllaTipoDoc:" + esito);

            if (esito.startsWith("000")) {
              // Filled only after tipoDoc and the supply code agree.
              CF_recA = s.substring(22, 38).trim();
              tipoForn = s.substring(20, 22).trim();
              LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF fornitore (record A)    <" + CF_recA + ">");
              LogError.getLogError().debug("Prepara file - controllaStrutturaRec: tipo fornitore (record A)  <" + tipoForn + ">");
              System.out.println("Prepara file - controllaStrutturaRec: CF fornitore (record A)    <" + CF_recA + ">");
              System.out.println("Prepara file - controllaStrutturaRec: tipo fornitore (record A)  <" + tipoForn + ">");

              // Se il tipo fornitore non e' '13', il Cod.Fiscale indicato (CF contribuente) deve
              // coincidere sia con il CF fornitore del record A sia con il CF contribuente;
              // altrimenti deve coincidere solo con il CF contribuente.
              if (codFornitura.startsWith("IVF")) {
                // For IVF supplies whose supplier type is not "13", the supplier CF (22 to 38)
                // must equal the contributor CF at 60 to 76, and both must equal the typed
                // cfContrib. With type "13" only positions 60 to 76 must match.
                if (!tipoForn.equals("13")) {
                  // obbligatorio sia Cod.Fisc. fornitore sia contribuente
                  System.out.println("cf indicato:" + cfContrib + "cf 1:" + s.substring(22, 38) +
                                     " cf 2:" + s.substring(38, 54) + " cf 3:" + s.substring(54, 70));
                  // cfContrib was trimmed and upper-cased on input, while the record slices are
                  // only trimmed.
                  if (s.substring(22, 38).trim().equals(s.substring(60, 76).trim()) &&
                      cfContrib.equals(s.substring(22, 38).trim())) {
                    // cf ok
                  }
                  else {
                    esito = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n che e' stato indicato (" +
                        cfContrib.trim() +
                        ")\n non risulta coerente con il contenuto del\n documento (cf fornitore:" +
                        s.substring(22, 38) + "," +
                        "cf contribuente:" + s.substring(60, 76).trim() + ").";
                        return esito;
                  }

                }
                else {
                  // obbligatorio solo Cod.Fisc. contribuente
                  if (cfContrib.trim().equals(s.substring(60, 76).trim()) ) {
                    // cf ok
                  }
                  else {
                    esito = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale del contribuente che e' stato indicato (" +
                        cfContrib.trim() +
                        ")\n non risulta coerente con il contenuto del\n documento (cf contribuente:" +
                        s.substring(60, 76).trim() + ").";
                        return esito;
                  }
                }
              }

              if (s.substring(0, 1).equals("A")) {
                // countA is 1 only on the first A record, so posZ is computed once. Positions 41
                // to 50 must be digits, or Integer.parseInt throws NumberFormatException, which
                // this method does not catch.
                if (codFornitura.startsWith("IMP") && countA == 1) {
                  // Adds two record lengths to the offset stored in the file.
                  posZ = Integer.parseInt(s.substring(41, 50)) + lunghezzaRecordFile + lunghezzaRecordFile;
                  trovatoA = true;
                  System.out.println("posZ:" + posZ);
                }

              }

              // Only V1 and V2 read this flag; the A line needs at least 1674 characters.
              if (tipoDoc.equals("V1") || tipoDoc.equals("V2")) {
                // getFlagSaldo returns it unchanged.
                flagSaldo = s.substring(1673, 1674).trim();
                LogError.getLogError().debug("Prepara file - controllaStrutturaRec: flag saldo  <" + flagSaldo + ">");
              }

            }
            else {
              // Closing here avoids leaving the file open on an early return.
              inputFile.close();
              return esito;
            }

          }


          // For L types each A record adds one row: 4 characters at 1868, 15 at 1872 and 10 at
          // 1887. The line needs at least 1897 characters.
          if (s.substring(0, 1).equals("A") && tipoDoc.startsWith("L"))
          {
            VValutaSaldo.addElement(s.substring(1868, 1872).trim());
            VImportoSaldo.addElement(s.substring(1872, 1887).trim());
            VDataSaldo.addElement(s.substring(1887, 1897).trim());
          }

          if (s.substring(0, 1).equals("B") || s.substring(0, 1).equals("M") ||
              s.substring(0, 1).equals("Q")) {
            // B, M and Q records all write this field, so the last such record in the file wins.
            CF_recB = s.substring(1, 17).trim();
            if (tipoDoc.startsWith("I1"))
            {
              // I1 documents store an 11-character subject CF.
              CF_recB = s.substring(1, 12).trim();
            }
            if (tipoDoc.startsWith("D2"))
            {
              // Left empty for D2; controllaCF1 does not compare it for D2 anyway.
              CF_recB = "";
            }
            if (tipoDoc.startsWith("C8"))
            {
              // C8 documents keep the subject CF at positions 38 to 54.
              CF_recB = s.substring(38, 54).trim();
            }

            LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF contribuente <" +
                                         CF_recB + ">");

            if (s.substring(0, 1).equals("M")) {
              // Default position of the payer CF in the M record.
              CF2_recV = s.substring(93, 109).trim();
              LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF contribuente (record V per versamento)  <" +
                                           CF2_recV + ">");

              // Marker "60" moves the payer CF to positions 574 to 590.
              if (s.substring(572, 574).trim().equals("60")) {
                CF2_recV = s.substring(574, 590).trim();
                // Set only when the contributor CF has 11 characters; with the marker and a
                // 16-character contributor the previous value is left unchanged.
                if (cfContrib.length() == 11) {
                  terzo_datorePNF = true;
                }
              }
              else {
                terzo_datorePNF = false;
              }
              System.out.println("terzo_datorePNF2: " + terzo_datorePNF);
              System.out.println("s.length(): " + s.length());
              // An M record adds a payment row only when positions 1868 to 1897 are not all blank,
              // so getItemSaldo may be smaller than the number of M records.
              if (!s.substring(1868,1897).trim().equals("")) {
                System.out.println("dentro gestione rate");
                VValutaSaldo.addElement(s.substring(1868, 1872).trim());
                VImportoSaldo.addElement(s.substring(1872, 1887).trim());
                VDataSaldo.addElement(s.substring(1887, 1897).trim());
              }
            }

            // Signer and role offsets for B records of the listed types. The else-if chain stops
            // at the first prefix that matches, so a new layout must be placed before any shorter
            // prefix that would also match it.
            if (s.substring(0, 1).equals("B") &&
                (tipoDoc.startsWith("AS") || tipoDoc.startsWith("D") || tipoDoc.startsWith("IR") ||
                 tipoDoc.startsWith("A1") || tipoDoc.startsWith("S1") || tipoDoc.startsWith("II"))
                ) {

              // rappr. firmatario
              if (codFornitura.startsWith("AS106")) {
                // Each pair reads a 16-character CF and a 2-character code; offsets differ by
                // layout.
                CF2_recB = s.substring(573, 589).trim();
                codCarica_recB = s.substring(589, 591).trim();
              }
              else if (codFornitura.startsWith("AS107")) {
                CF2_recB = s.substring(735, 751).trim();
                codCarica_recB = s.substring(751, 753).trim();

              }
              else if (codFornitura.startsWith("77004") || codFornitura.startsWith("77S04") ||
                       codFornitura.startsWith("UNI04")) {
                CF2_recB = s.substring(1079, 1095).trim();
                codCarica_recB = s.substring(1107, 1109).trim();

              }
              else if (codFornitura.startsWith("IVA04")) {
                CF2_recB = s.substring(1079, 1095).trim();
                codCarica_recB = s.substring(1107, 1109).trim();

              }
              else if (codFornitura.startsWith("UNI00")) {
                // UNI00 stores a one-character role code, which is why the checks also accept "1",
                // "2" and "7".
                codCarica_recB = s.substring(908, 909).trim();
                CF2_recB = s.substring(892, 908).trim();
              }
              else if (codFornitura.startsWith("UNI01")) {
                codCarica_recB = s.substring(1032, 1034).trim();
                CF2_recB = s.substring(1005, 1021).trim();
              }

              else if (codFornitura.startsWith("IVA02") ||
                       codFornitura.startsWith("77002") || codFornitura.startsWith("77S02") ||
                       codFornitura.startsWith("UNI02") ||
                       codFornitura.startsWith("RTI"))
              {
                CF2_recB = s.substring(1041, 1057).trim();
                codCarica_recB = s.substring(1068, 1070).trim();
              }

              else if (codFornitura.startsWith("IVP01")) {
                CF2_recB = s.substring(609, 625).trim(); // rappr. firmatario
                codCarica_recB = s.substring(607, 609).trim();
              }
              else if (codFornitura.startsWith("77001") || codFornitura.startsWith("EL")) {
                CF2_recB = s.substring(1005, 1021).trim(); // rappr. firmatario
                codCarica_recB = s.substring(1032, 1034).trim();
              }
              else if (codFornitura.startsWith("IVC")) {
                CF2_recB = s.substring(217, 233).trim();
                codCarica_recB = s.substring(233, 235).trim();
                // These two versions of the layout are shifted by one position.
                if (codFornitura.startsWith("IVC08") || codFornitura.startsWith("IVC10")) {
                  CF2_recB = s.substring(218, 234).trim();
                  codCarica_recB = s.substring(234, 236).trim();
                }
              }
              else if (codFornitura.startsWith("DEF03") || codFornitura.startsWith("DEP")) {
                CF2_recB = s.substring(1071, 1087).trim(); // rappr. firmatario
                codCarica_recB = s.substring(1099, 1101).trim();
                // Eleven characters ahead of the signer, used by controllaCF2_DEF03 in preference
                // to CF2_recB.
                CF_OpStraord = s.substring(1041, 1052).trim();
              }
              else if (codFornitura.startsWith("AR7")) {
                CF2_recB = s.substring(539, 555).trim(); // rappr. firmatario
                codCarica_recB = s.substring(555, 557).trim();
                CF_OpStraord = s.substring(509, 520).trim();
              }
              else if (codFornitura.startsWith("77003") || codFornitura.startsWith("77S03") ||
                       codFornitura.startsWith("UNI03")) {
                CF2_recB = s.substring(1071, 1087).trim();
                codCarica_recB = s.substring(1099, 1101).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IVA03")) {
                CF2_recB = s.substring(1071, 1087).trim();
                codCarica_recB = s.substring(1098, 1100).trim();
              }

              else if (codFornitura.startsWith("CAP04")) {
                CF2_recB = s.substring(575, 591).trim(); // rappr. firmatario
                codCarica_recB = s.substring(591, 593).trim();
              }

              else if (codFornitura.startsWith("SUC0")) {
                CF2_recB = s.substring(378, 394).trim(); // rappr. firmatario
                // SUC0 also uses a one-character role code.
                codCarica_recB = s.substring(394, 395).trim();
              }

              else if (codFornitura.startsWith("IVA05") || codFornitura.startsWith("IVD05") ||
                       codFornitura.startsWith("UNI05") ||
                       codFornitura.startsWith("77005") || codFornitura.startsWith("77S05")) {
                // Several supply families share one layout by listing them in a single condition.
                CF2_recB = s.substring(1065, 1081).trim();
                codCarica_recB = s.substring(1093, 1095).trim(); // rappr. firmatario
              }

              else if (codFornitura.startsWith("IVA06") || codFornitura.startsWith("UNI06") ||
                       codFornitura.startsWith("77006") ||
                       codFornitura.startsWith("77S06") || codFornitura.startsWith("DIV")) {
                CF2_recB = s.substring(993, 1009).trim();
                codCarica_recB = s.substring(1020, 1022).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IVA07") || codFornitura.startsWith("77007") ||
                       codFornitura.startsWith("77S07")) {
                CF2_recB = s.substring(1405, 1421).trim();
                codCarica_recB = s.substring(1421, 1423).trim(); // rappr. firmatario
              }

              else if (codFornitura.startsWith("UNI07")) {
                CF2_recB = s.substring(1405, 1421).trim();
                codCarica_recB = s.substring(1432, 1434).trim(); // rappr. firmatario
              }

              else if (codFornitura.startsWith("IVT")) {
                CF2_recB = s.substring(1061, 1077).trim(); // rappr. firmatario
                codCarica_recB = s.substring(1089, 1091).trim();
              }
              else if (codFornitura.startsWith("COM")) {
                CF2_recB = s.substring(198, 214).trim(); // rappr. firmatario
                codCarica_recB = s.substring(214, 216).trim();
              }
              else if (codFornitura.startsWith("IIA")) {
                CF2_recB = s.substring(743, 759).trim(); // rappr. firmatario
                codCarica_recB = s.substring(759, 761).trim();
              }
              else if (codFornitura.startsWith("77S08") || codFornitura.startsWith("IVA08") ||
                       codFornitura.startsWith("77008")) {
                CF2_recB = s.substring(1395, 1411).trim();
                codCarica_recB = s.substring(1411, 1413).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("UNI08")) {
                CF2_recB = s.substring(1410, 1426).trim();
                codCarica_recB = s.substring(1437, 1439).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IMS08")) {
                CF2_recB = s.substring(759, 775).trim();
                codCarica_recB = s.substring(775, 777).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IAL08")) {
                CF2_recB = s.substring(772, 788).trim();
                codCarica_recB = s.substring(788, 790).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("COI")) {
                CF2_recB = s.substring(763, 779).trim();
                codCarica_recB = s.substring(779, 781).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("FAS")) {
                CF2_recB = s.substring(772, 788).trim();
                codCarica_recB = s.substring(788, 790).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("77S09") || codFornitura.startsWith("IVA09") ||
                       codFornitura.startsWith("77009")) {
                CF2_recB = s.substring(1395, 1411).trim();
                codCarica_recB = s.substring(1411, 1413).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("CAL09") || codFornitura.startsWith("RAL09")) {
                CF2_recB = s.substring(257, 273).trim(); // rappr. firmatario
                codCarica_recB = s.substring(273, 275).trim();
              }
              else if (codFornitura.startsWith("FRS09")) {
                CF2_recB = s.substring(297, 313).trim(); // rappr. firmatario
                codCarica_recB = s.substring(313, 315).trim();
              }
              else if (codFornitura.startsWith("UNI09")) {
                CF2_recB = s.substring(1429, 1445).trim();
                codCarica_recB = s.substring(1445, 1447).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IRA09")) {
                CF2_recB = s.substring(1435, 1451).trim();
                codCarica_recB = s.substring(1451, 1453).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IRI09") || codFornitura.startsWith("IRI12")) {
                CF2_recB = s.substring(327, 343).trim(); // rappr. firmatario
                codCarica_recB = s.substring(343, 345).trim();
              }
              else if (codFornitura.startsWith("IRE09")) {
                CF2_recB = s.substring(328, 344).trim(); // rappr. firmatario
                codCarica_recB = s.substring(344, 346).trim();
              }
              else if (codFornitura.startsWith("77S10") || codFornitura.startsWith("77010")) {
                CF2_recB = s.substring(1395, 1411).trim();
                codCarica_recB = s.substring(1411, 1413).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IVA10")) {
                CF2_recB = s.substring(1430, 1446).trim();
                codCarica_recB = s.substring(1446, 1448).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("UNI10")) {
                CF2_recB = s.substring(1429, 1445).trim();
                codCarica_recB = s.substring(1445, 1447).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IRA10")) {
                CF2_recB = s.substring(1435, 1451).trim();
                codCarica_recB = s.substring(1451, 1453).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("T1210")) {
                CF2_recB = s.substring(361, 377).trim();
                codCarica_recB = s.substring(377, 379).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("T1310")) {
                CF2_recB = s.substring(360, 376).trim();
                codCarica_recB = s.substring(376, 378).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IVL")) {
                CF2_recB = s.substring(482, 498).trim();
                codCarica_recB = s.substring(498, 500).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("CRT")) {
                CF2_recB = s.substring(269, 285).trim();
                codCarica_recB = s.substring(285, 287).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IVA11") || codFornitura.startsWith("IVA12") ||
                       codFornitura.startsWith("IVA13") ||
                       codFornitura.startsWith("IVA14") || codFornitura.startsWith("IVA15")) {
                CF2_recB = s.substring(1430, 1446).trim();
                codCarica_recB = s.substring(1446, 1448).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("SIC") || codFornitura.startsWith("SIR")) {
                CF2_recB = s.substring(786, 802).trim();
                codCarica_recB = s.substring(802, 804).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("77S11") || codFornitura.startsWith("77011")) {
                CF2_recB = s.substring(1395, 1411).trim();
                codCarica_recB = s.substring(1411, 1413).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("UNI11") || codFornitura.startsWith("UNI12") ||
                       codFornitura.startsWith("UNI13") ||
                       codFornitura.startsWith("UNI14")) {
                CF2_recB = s.substring(1429, 1445).trim();
                codCarica_recB = s.substring(1445, 1447).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("RET")) {
                CF2_recB = s.substring(267, 283).trim();
                codCarica_recB = s.substring(283, 285).trim();
              }
              else if (codFornitura.startsWith("DLF")) {
                CF2_recB = s.substring(367, 383).trim();
                codCarica_recB = s.substring(383, 385).trim();
              }
              else if (codFornitura.startsWith("DER")) {
                CF2_recB = s.substring(330, 346).trim();
                codCarica_recB = s.substring(346, 348).trim();
              }
              else if (codFornitura.startsWith("77S12") || codFornitura.startsWith("77012") ||
                       codFornitura.startsWith("77S13") ||
                       codFornitura.startsWith("77013") || codFornitura.startsWith("77S14") ||
                       codFornitura.startsWith("77014")) {
                CF2_recB = s.substring(1395, 1411).trim();
                codCarica_recB = s.substring(1411, 1413).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("CSM")) {
                CF2_recB = s.substring(305, 321).trim();
                codCarica_recB = s.substring(321, 323).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("NSP")) {
                CF2_recB = s.substring(381, 397).trim(); // rappr. firmatario
                codCarica_recB = s.substring(397, 399).trim();
              }
              else if (codFornitura.startsWith("TTF")) {
                CF2_recB = s.substring(258, 274).trim(); // rappr. firmatario
                codCarica_recB = s.substring(274, 276).trim();

              }
              else if (codFornitura.startsWith("EMS")) {
                CF2_recB = s.substring(305, 321).trim();
                codCarica_recB = s.substring(321, 323).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("IDS")) {
                CF2_recB = s.substring(245, 261).trim(); // rappr. firmatario
                codCarica_recB = s.substring(261, 263).trim();
              }
              else if (codFornitura.startsWith("IVI")) {
                CF2_recB = s.substring(280, 296).trim(); // rappr. firmatario
                // For IVI the role code is not adjacent to the CF: 16 characters at 280 and 2 at
                // 307.
                codCarica_recB = s.substring(307, 309).trim();
              }
              else if (codFornitura.startsWith("VDI")) {
                CF2_recB = s.substring(280, 296).trim();
                codCarica_recB = s.substring(296, 298).trim(); // rappr. firmatario
              }
              else if (codFornitura.startsWith("CUR")) {
                CF2_recB = s.substring(320, 336).trim();
                codCarica_recB = s.substring(336, 338).trim(); // rappr. firmatario
              }

              else if (codFornitura.startsWith("730") || codFornitura.startsWith("U50") ||
                       codFornitura.startsWith("U6") ||
                       codFornitura.startsWith("CNM")) {
                // per queste forniture CF2 e codice carica non vengono letti
              }
              else {

                // Reached only for supplies without a known layout. CF2_recB and codCarica_recB
                // keep whatever they held before, and only their current values are logged.
                LogError.getLogError().debug("Prepara file - controllaStrutturaRec: CF dichiarante <" +
                                             CF2_recB + ">");
                LogError.getLogError().debug("Prepara file - controllaStrutturaRec: codice carica <" +
                                             codCarica_recB + ">");
              }

              System.out.println("\n\nCF2_recB       : " + CF2_recB);
              System.out.println("codCarica_recB : " + codCarica_recB);
              System.out.println("codFornitura       : " + codFornitura);

            }

          }

        } //fine if skipfile

        s = inputFile.readLine();
      }

      // Closed here; the close after the try block has no further effect.
      inputFile.close();

      LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record A <" +
                                   countA + ">");
      LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record Z <" +
                                   countZ + ">");
      LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record B <" +
                                   countB + ">");
      if (tipoDoc.startsWith("V")) {
        LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record V <" +
                                     countV + ">");
      }

      if (tipoDoc.startsWith("D5")) {
        LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record X <" +
                                     countX + ">");
      }

      if (tipoDoc.startsWith("Q1")) {
        LogError.getLogError().debug("Prepara file - controllaStrutturaRec: totale record Q <" +
                                     countQ + ">");
      }

      // Exactly one A record is required, with no exceptions.
      if (countA == 0) {
        esito = "E05 La preparazione del file e' stata interrotta.\n Errore: E - 05 (Assenza record A).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if (countA > 1) {
        esito = "E06 La preparazione del file e' stata interrotta.\n Errore: E - 06 (Presenza di piu' record A).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      // controllo sul record "Z", escluse le forniture dove il record "Z" e' opzionale
      if ( (countZ == 0) && !codFornitura.startsWith("IPGI") && !codFornitura.startsWith("ENP")) {
        esito = "E07 La preparazione del file e' stata interrotta.\n Errore: E - 07 (Assenza record Z).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else
      if (codFornitura.startsWith("TRA")) {
        // TRA supplies may contain up to two Z records. IPGI and ENP may have none, and all others
        // need exactly one.
        if (countZ > 2) { // specificita cud trasferimenti
          esito = "E08 La preparazione del file e' stata interrotta.\n Errore: E - 08 (Presenza di piu' record Z).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
          return esito;
        }
      }
      else if (countZ > 1) {
        esito = "E08 La preparazione del file e' stata interrotta.\n Errore: E - 08 (Presenza di piu' record Z).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      // Only the first failing condition in this chain is reported. D types other than D5 need B
      // (IN and IM never start with "D"). S and I1 need B, V needs V, D5 needs X, and Q1 needs Q.
      if ( (countB == 0) && tipoDoc.startsWith("D") &&
          !tipoDoc.equals("D5") && !tipoDoc.equals("IN") && !tipoDoc.equals("IM")) {
        esito = "E09 La preparazione del file e' stata interrotta.\n Errore: E - 09 (Assenza record B).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if ( (countB == 0) && (tipoDoc.startsWith("S") || tipoDoc.startsWith("I1"))) {
        // S types and I1 also need at least one B record.
        esito = "E09 La preparazione del file e' stata interrotta.\n Errore: E - 09 (Assenza record B).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if ( (countV == 0) && tipoDoc.startsWith("V")) {
        // V types need at least one V record.
        esito = "E10 La preparazione del file e' stata interrotta.\n Errore: E - 10 (Assenza record V).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if ( (countX == 0) && tipoDoc.equals("D5")) {
        // D5 reports the missing X record with code E09.
        esito = "E09 La preparazione del file e' stata interrotta.\n Errore: E - 09 (Assenza record X).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }
      else if ( (countQ == 0) && tipoDoc.equals("Q1")) {
        // Q1 reports the missing Q record with code E09.
        esito = "E09 La preparazione del file e' stata interrotta.\n Errore: E - 09 (Assenza record Q).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      // Example: a 730 file with 31 B records gives E27 ("more than 30"), and a UNI file with 2 B
      // records gives the plain E27.
      maxNumDoc = 1;

      // RBS files are not D types, so the branch below handles them separately.
      if (codFornitura.startsWith("730") || codFornitura.startsWith("RBS")) {
        maxNumDoc = 30;
      }

      // se ci sono piu' documenti del numero ammesso --> errore
      if ( (countB > maxNumDoc) && tipoDoc.startsWith("D")) {
        // The wording depends only on which limit was exceeded.
        if (maxNumDoc == 30) {
          esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' di 30 dichiarazioni\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        }
        else {
          esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' documenti\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        }

        return esito;
      }
      else if ( (countB > maxNumDoc) && codFornitura.startsWith("RBS")) {
        // The same 30-document limit applied to RBS files.
        esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' di 30 documenti\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        return esito;
      }
      else if ( (countM == 0) && tipoDoc.startsWith("V")) {
        // V documents also need at least one M record. This is reached only when the
        // document-count tests above did not fire.
        esito = "E09 La preparazione del file e' stata interrotta.\n Errore: E - 09 (Assenza record M).\n Il file  selezionato non risponde\n alle specifiche tecniche definite\n dal Ministero delle Finanze.";
        return esito;
      }

      else if ( (countQ > 1) && tipoDoc.startsWith("Q")) {
        // Q types allow a single Q record.
        esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' documenti\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        return esito;
      }

    }
    catch (IOException e) {
      // Read failures are reported as E12, the same code as a tipoDoc mismatch.
      esito = "E12 La preparazione del file e' stata interrotta.\n Errore: E - 12 (Errore durante la lettura\n del file).";
      return esito;

    } // end catch
    // close del file
    try {
      inputFile.close();
    }
    catch (IOException e) {
      esito = "E13 La preparazione del file e' stata interrotta.\n Errore: E - 13 (Errore in fase di\n chiusura del file).";
      return esito;
    }

    return esito;
  }


  /**
   * controllaStrutturaXML:
   *
   * @return String
   */

  public String controllaStrutturaXML() {
    // Structure check for XML files. It reads the header through ReadXMLFileSAX for the supply
    // code, supplier CF and supplier type, then fetches the declarations and enforces the count
    // limit. It takes subject, representative and role code from the declarations, and validates
    // the supply code against tipoDoc. Any exception in these steps is reported as E11.
    System.out.println("dentro controllaStrutturaXML");
    LogError.getLogError().debug("Prepara file - controllaStrutturaXML: inizio");
    System.out.println("controllaStrutturaXML() - fileXMLGestito: " + fileXMLGestito);

    String esito             = "000";
    BufferedReader inputFile = null;

    // Set before controllaTipoDoc, which requires it for XML-only supplies, and read later by
    // controlli to skip the fixed-length checks.
    fileXMLGestito = true;
    // azzeramento variabili di controllo
    CF_recA              = "";
    // CF2_recB is not cleared here; it is assigned only for the supplies listed further down.
    CF_recB              = "";
    tipoForn             = "";
    codCarica_recB       = "";
    CF_OpStraord         = "";
    Vector vDatiRecB     = null;
    GestioneFrontespizioXML frontespizio = null;
    String codFiscaleFornitore = "";
    String tipoFornitore = "";


    String codFiscSoggetto   = "";
    String codFiscRappr      = "";

    System.out.print("nomeFileTemp: "+ nomeFileTemp);
    try{
      // Reads nomeFileTemp, like the fixed-length checks.
      XMLfile = new ReadXMLFileSAX(nomeFileTemp);
      GestioneIntestazioneXML intestazione = new GestioneIntestazioneXML();
      XMLfile.leggiIntestazione();
      intestazione = XMLfile.getIntestazione();
      // Replaces the static code that controllaTipoDoc and controlli read.
      codFornitura = intestazione.getCodiceFornitura().toString();
      System.out.println("controllaStrutturaXML - dopo codFornitura :" + codFornitura);
      System.out.println("controllaStrutturaXML -  fileXMLGestito :" +  fileXMLGestito);
      codFiscaleFornitore = intestazione.getCodiceFiscaleFornitore();
      tipoFornitore = intestazione.getTipoFornitore();
      System.out.println(" controllaStrutturaXML() -  codiceFiscFornitore: " + codFiscaleFornitore);

      System.out.println("nomeFileTemp: "+ nomeFileTemp);

      System.out.println("controllaStrutturaXML - codFornitura:" + codFornitura);

      // One element per declaration in the file; its size is the declaration count.
      vDatiRecB = XMLfile.getMultiDichiarazione(codFornitura);
      System.out.println("dati_recB:" + vDatiRecB);
      int numDich = vDatiRecB.size();
      System.out.println("numDichiarazioni - numDich:" + numDich);
      // Only 730 supplies may hold up to 30 declarations; every other supply holds one.
      int maxNumDic = 1;

      if (codFornitura.startsWith("730") )
      {
        maxNumDic = 30;
      }

      // Exceeding the limit returns E27 before any frontispiece is read.
      if ( (numDich > maxNumDic)){
        if (maxNumDic == 30) {
          esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' di 30 dichiarazioni\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        }
        else {
          esito = "E27 La preparazione del file e' stata interrotta.\n Errore: E - 27 (Presenza di piu' documenti\n all'interno del file).\n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
        }
        return esito;
      }

      // Each pass overwrites the same variables, so the last declaration's values are the ones
      // used below.
      for(int i=0; i<numDich; i++){
        System.out.println("dati_recB.elementAt(i):" + vDatiRecB.elementAt(i));
        // Each element is wrapped to read the subject CF, representative CF and role code.
        frontespizio = new GestioneFrontespizioXML(vDatiRecB.elementAt(i));
        System.out.println("frontespizio dopo new");
        codFiscSoggetto = frontespizio.getCodiceFiscaleSoggetto();
        codFiscRappr = frontespizio.getCodiceFiscaleRappresentante();
        System.out.println("codFiscRappr : " + codFiscRappr);
        codCarica_recB = frontespizio.getCodiceCarica();

        System.out.println("frontespizio - codFiscSoggetto:" + codFiscSoggetto);
        System.out.println("frontespizio - codFiscRappr:" + codFiscRappr);
        System.out.println("frontespizio - codCarica_recB:" + codCarica_recB);
      }

      System.out.println("controllaStrutturaXML - codFornitura:" + codFornitura);
      System.out.println("controllaStrutturaXML - fileXMLGestito:" + fileXMLGestito);
      // Runs after the count check and the loop, so a tipoDoc mismatch is found only when the file
      // passed the count limit.
      esito = controllaTipoDoc();
      System.out.println("controllaStrutturaXML - controllaTipoDoc:" + esito);

      if (esito.startsWith("000")) {

         // Header and declaration values take the places that record A and record B fill in
         // fixed-length files.
         CF_recA = codFiscaleFornitore;
         CF_recB = codFiscSoggetto;
         tipoForn = tipoFornitore;

         LogError.getLogError().debug("Prepara file - controllaStrutturaXML: CF fornitore  xml <" + CF_recA + ">");
         LogError.getLogError().debug("Prepara file - controllaStrutturaXML: tipo fornitore xml  <" + tipoForn + ">");
         LogError.getLogError().debug("Prepara file - controllaStrutturaXML: CF soggetto  xml <" + CF_recB + ">");


        // Only these supplies copy the representative into CF2_recB for the later signer and role
        // checks.
        if (codFornitura.startsWith("IRA") || codFornitura.startsWith("RLI") ||
            codFornitura.startsWith("SUC1") || codFornitura.startsWith("IRD") || codFornitura.startsWith("BOV") ) {


          CF2_recB = codFiscRappr;
          System.out.println("Prepara file - controllaStrutturaXML: CF_recA  xml <"+ CF_recA + ">");
          System.out.println("Prepara file - controllaStrutturaXML: CF_recB  xml <"+ CF_recB + ">");
          System.out.println("Prepara file - controllaStrutturaXML: CF2_recB  xml <"+ CF2_recB + ">");
          System.out.println("Prepara file - controllaStrutturaXML: codCarica_recB xml  <"+ codCarica_recB + ">");

        }

      }

    }
    catch(Exception ex){
      // Header, parsing and null-value failures all end up here.
      ex.printStackTrace();

      // Every failure, not only an open failure, is reported with the E11 text.
      esito = "E11 La preparazione del file e' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";
      return esito;
    }

    return esito;
  }



  /**
   * controllaTipoDoc:
   * controlla  che il valore del campo "CODIFICA MODELLO" del record "A"
   * sia corretto con il tipo documento previsto per la fornitura in codFornitura
   *
   * @return String
   */
  public String controllaTipoDoc() {
    // Checks that codFornitura fits tipoDoc using a list of prefix and type pairs. Every branch
    // only sets trovato, so their order does not affect the result. No match returns E12. After a
    // match, supplies that GLA marks with record type "X" also need fileXMLGestito, otherwise a
    // message starting "12" is returned. Anything not starting with "000" counts as a failure to
    // the callers in this class.
    String esito = "000";
    boolean trovato = false;
    boolean tipoRecXML = false;

    // The lookup runs before the pair tests, but its result matters only after a match.
    if (GLA.getTipoRecord(codFornitura).equals("X")) {
      tipoRecXML = true;
    }

    System.out.println("controllaTipoDoc() - tipoRecXML: " + tipoRecXML);
    System.out.println("controllaTipoDoc() - fileXMLGestito: " + fileXMLGestito);


    // Example: "UNI10" with tipoDoc "D1" matches the UNI branch, while "UNI10" with "D4" matches
    // nothing and yields E12.
    if (codFornitura.startsWith("AS") && tipoDoc.equals("AS")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("IVF06") && tipoDoc.equals("XM")) {
      // The IVF pairs compare tipoDoc with equals, so "XM" must be the whole type.
      trovato = true;
    }
    else if (codFornitura.startsWith("IVF07") && tipoDoc.equals("XN")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("IVF08") && tipoDoc.equals("X0")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("CPM") && tipoDoc.startsWith("I1")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("TON") && tipoDoc.startsWith("DD")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("PFC") && tipoDoc.startsWith("DE")) {
      trovato = true;
    }
    else if ( ( (codFornitura.startsWith("CCN")) || codFornitura.startsWith("CTR") ||
                codFornitura.startsWith("INP")) && tipoDoc.startsWith("DC")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("F24A0") && tipoDoc.startsWith("V1")) {
      trovato = true;
    }

    else if (codFornitura.startsWith("F24EP") && tipoDoc.startsWith("V2")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("UNI") && tipoDoc.startsWith("D1")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("730") && tipoDoc.startsWith("D2")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("77S") && tipoDoc.startsWith("D0")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IV") || codFornitura.startsWith("770") ||
               codFornitura.startsWith("RTI")) && tipoDoc.startsWith("D4")) {
      // startsWith("IV") also matches IVF and IVI codes, so they are accepted with D4 as well.
      trovato = true;
    }
    else if ( (codFornitura.startsWith("COM")) && tipoDoc.startsWith("D4")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("U") && !codFornitura.startsWith("UNI")) &&
             tipoDoc.startsWith("D3")) {
      // Any U code except UNI fits D3.
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CNM")) && tipoDoc.startsWith("D3")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("EL")) && tipoDoc.startsWith("D4")) {
      trovato = true;
    }
    else if (codFornitura.startsWith("CON") && tipoDoc.startsWith("D5")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("LOC")
               ) &&
             tipoDoc.startsWith("L")) {
      // Every LOC supply fits any L type; IMP also fits L4 and C8.
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IMP")
               ) &&
             tipoDoc.startsWith("L4")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("CAT")
               ) &&
             tipoDoc.startsWith("C1")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("CCB")
               ) &&
             tipoDoc.startsWith("C2")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("ECF")
               ) &&
             tipoDoc.startsWith("C3")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CMF")
               ) &&
             tipoDoc.startsWith("C4")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("DIR")
               ) &&
             tipoDoc.startsWith("C5")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("SSP")
               ) &&
             tipoDoc.startsWith("C6")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("GRD")
               ) &&
             tipoDoc.startsWith("C7")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IPG")
                    ) &&
             tipoDoc.startsWith("IN")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("ENP")
               ) &&
             tipoDoc.startsWith("IM")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("QU")
               ) &&
             tipoDoc.startsWith("Q1")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("DIV")
               ) &&
             tipoDoc.startsWith("DV")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("INP")
               ) &&
             tipoDoc.startsWith("I1")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("SUC0")
               ) &&
             tipoDoc.startsWith("S1")) {
      trovato = true;
    }
    else if (
        (codFornitura.startsWith("FORDF") || codFornitura.startsWith("INTE") ||
         codFornitura.startsWith("CSO") || codFornitura.startsWith("OCS") ||
         codFornitura.startsWith("RSO"))
        && tipoDoc.startsWith("F1")) {
      trovato = true;
    }

    else if (
        (codFornitura.startsWith("RBS09"))
        && tipoDoc.startsWith("RB")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("AA5") )
             &&
             tipoDoc.startsWith("A3")) {
      trovato = true;
    }
    else if (
        (codFornitura.startsWith("AT5") || codFornitura.startsWith("VR5") ||
         codFornitura.startsWith("CE3") )
        && tipoDoc.startsWith("A1")) {
      // CE3 codes appear in both the A1 and A2 pairs, so they fit either type.
      trovato = true;
    }
    else if (
        (codFornitura.startsWith("AT6") || codFornitura.startsWith("VR6") ||
         codFornitura.startsWith("CE3"))
        && tipoDoc.startsWith("A2")) {
      // AT6, VR6 and CE3 codes fit A2.
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CVS") || (codFornitura.startsWith("CTS"))
               ) &&
             tipoDoc.startsWith("B1")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IT") || (codFornitura.startsWith("RT") ||
                (codFornitura.startsWith("ICO") || codFornitura.startsWith("ICC")))
               ) &&
             tipoDoc.startsWith("D7")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("DEF") ||
               (codFornitura.startsWith("DEP"))
               ) &&
             tipoDoc.startsWith("D6")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("AR7")
               ) &&
             tipoDoc.startsWith("D8")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IP")
               ) &&
             tipoDoc.startsWith("D9")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IMS")
               ) &&
             tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IRE")
               ) &&
             tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IAL") ||
               (codFornitura.startsWith("CAL") || codFornitura.startsWith("FRS") ||
                codFornitura.startsWith("RAL")))
              &&
             tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("FAS")
               ) &&
             tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("COI")
               ) &&
             tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("RRF")
               ) &&
             tipoDoc.startsWith("RF")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IIA")
               ) &&
             tipoDoc.startsWith("II")) {
      trovato = true;
    }

    else if (codFornitura.startsWith("SFL") && tipoDoc.startsWith("FL")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("ICS") || codFornitura.startsWith("RCS") ||
               codFornitura.startsWith("CAP")) &&
             tipoDoc.startsWith("D")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("MSS")
               ) &&
             tipoDoc.startsWith("MS")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("ASR")
               ) &&
             tipoDoc.startsWith("ST")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("SC")
               ) &&
             tipoDoc.startsWith("SC")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IVF09")
               ) &&
             tipoDoc.equals("XP")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IMP") ||
               (codFornitura.startsWith("IMP"))
               ) &&
             tipoDoc.startsWith("C8")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IRA")
               ) &&
             tipoDoc.startsWith("IR")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IRI")
               ) &&
             tipoDoc.startsWith("DS")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("RIV00")) && tipoDoc.startsWith("C9")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("SGR")) && tipoDoc.startsWith("CA")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("MIS")) && tipoDoc.startsWith("CB")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("EAS")) && tipoDoc.startsWith("F1")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IVF10")) && tipoDoc.equals("XQ")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("TRA")) && tipoDoc.startsWith("CI")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("T12")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("T13")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("DAS")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("IVL")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("MFC")) && tipoDoc.startsWith("CS")) {
      trovato = true;
    }

    else if ( (codFornitura.startsWith("MSU")) && tipoDoc.startsWith("SU")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CRT")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IVG")) && tipoDoc.startsWith("F2")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CEE")) && tipoDoc.startsWith("C9")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IAC")) && tipoDoc.startsWith("F3")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IVF11")) && tipoDoc.equals("XR")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("SIC")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("RET")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("SPE")) && tipoDoc.startsWith("C0")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("DLF")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("UTE")) && tipoDoc.startsWith("CU")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("NDA")) && tipoDoc.startsWith("N1")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IVF12")) && tipoDoc.equals("XS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("DER")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("RLI")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("SIR")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CSM")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("SUC1")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("RSM")) && tipoDoc.startsWith("CC")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("FSM")) && tipoDoc.startsWith("CD")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("OIL")) && tipoDoc.startsWith("F1")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("NSP")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("PAC")) && tipoDoc.startsWith("CE")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IRD")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("POS")) && tipoDoc.startsWith("CF")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("BIG")) && tipoDoc.startsWith("CG")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("ISM")) && tipoDoc.startsWith("CH")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("TTF")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("EMS")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IDS")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("TAS")) && tipoDoc.startsWith("F1")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("BOV")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CPR")) && tipoDoc.startsWith("CL")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("INT")) && tipoDoc.startsWith("CM")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("IVI")) && tipoDoc.startsWith("D4")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("VDI")) && tipoDoc.startsWith("DS")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CUR")) && tipoDoc.startsWith("D0")) {
      trovato = true;
    }
    else if ( (codFornitura.startsWith("CRP")) && tipoDoc.startsWith("D3")) {
      trovato = true;
    }


    // No pair matched the current supply code and document type.
    if (trovato == false) {
      esito = "E12 La preparazione del file e' stata interrotta.\n\n Errore: E - 12 (Il contenuto del file\n non e' coerente con il tipo di documento\n selezionato).";
      return esito;
    }

    if (tipoRecXML) {

      // An XML-only supply parsed through a fixed-length check fails here, because only
      // controllaStrutturaXML and controlloFlagInternet(boolean) set the flag.
      if (!fileXMLGestito) {
        esito = "12 La preparazione del file e' stata interrotta.\n\n Errore: E - 12 (Il contenuto del file\n non e' conforme alle specifiche tecniche\n(il documento deve essere in formato XML).";
      }
    }

    return esito;
  }


  /**
   * controllaTipoForn()
   */
  public boolean controllaTipoForn() {
    // Needs controllaDatiUff and a structure check to have run first. When office data were given,
    // the supplier type must be "13"; otherwise it always passes.
    boolean esito = true;

    // datiUff reflects only the last controllaDatiUff call.
    if (datiUff == true && !tipoForn.equals("13")) {
      esito = false;
    }

    return esito;
  }


  /**
   * controllaVersioneData
   */
  public String controllaVersioneData() {
    // Reads only the first line of nomeFileTemp and stores its version and version date. That line
    // must exist and be at least 1711 characters long, since the substrings below throw otherwise.
    String esito             = "000";
    BufferedReader inputFile = null;
    String s                 = "";

    System.out.println("controllaVersioneData - inizio- nomeFileTemp:" + nomeFileTemp);

    try {
      // A missing file gives E11.
      inputFile = new BufferedReader(new FileReader(nomeFileTemp));
      System.out.println("controllaVersioneData: 1");
    }

    catch (FileNotFoundException e) {
      System.out.println("controllaVersioneData: catch 1");
      esito = "E11 La preparazione del file e' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";
      return esito;
    }

    catch (Exception e) {
      e.printStackTrace();
      System.out.println("controllaVersioneData: catch ex");
      return esito;
    }

    try {
      System.out.println("controllaVersioneData: 2");
      // Only one line is read; later records are not examined.
      s = inputFile.readLine();
      System.out.println("controllaVersioneData: s: " + s);
      // Six characters at positions 1697 to 1703, exposed through getVersioneControllo.
      versioneControllo = s.substring(1697, 1703).trim();
      System.out.println("controllaVersioneData: versioneControllo: " + versioneControllo);
      // Eight characters at positions 1703 to 1711, exposed through getDataVersioneControllo.
      dataVersioneControllo = s.substring(1703, 1711).trim();
      System.out.println("controllaVersioneData: dataVersioneControllo: " + dataVersioneControllo);

    }

    catch (IOException e) {
      System.out.println("controllaVersioneData: catch 2");
      esito = "E12 La preparazione del file e' stata interrotta.\n Errore: E - 12 (Errore durante la lettura\n del file).";
      return esito;
    }

    try {
      System.out.println("controllaVersioneData: 3");
      inputFile.close();
    }
    catch (IOException e) {
      System.out.println("controllaVersioneData: catch 3");
      esito = "E13 La preparazione del file e' stata interrotta.\n Errore: E - 13 (Errore in fase di\n chiusura del file).";
      return esito;
    }

    return esito;
  }


  /**
   * controlli:
   */

  public String controlli() {
  // Main check sequence, run after a structure check has filled the parsed fields. It checks size
  // and terminators (fixed-length only), the CF and PIN office agreement, the supplier type, and
  // the subject CF. Then comes the per-type signer check, and finally the signer or contributor
  // against record A. It returns the first failure, so the order below decides which error the
  // user sees.
  System.out.println("dentro controlli");
    String esito = "000";

    // Starts every run in non-office mode; controllaDatiUff may switch it to "U" a few steps
    // later.
    setFlagUff("I");

    // controllo lunghezza del file selezionato
    if (!fileXMLGestito && !tipoDoc.startsWith("L") && !tipoDoc.equals("D5") && !tipoDoc.startsWith("C") &&
    !tipoDoc.equals("IN") && !tipoDoc.equals("IM") && !tipoDoc.startsWith("X") &&
    !tipoDoc.startsWith("A")) {
      // Skipped for XML files and for types starting with L, C, X or A and for D5, IN and IM. For
      // all others the size must be a multiple of 1900 bytes.
      if (!controllaFormatoFile()) {
        esito = "E02 La preparazione del file e' stata interrotta.\n Errore: E - 02 (Lunghezza errata).\n\n Il file  selezionato non risponde alle\n specifiche tecniche definite dal\n Ministero delle Finanze.";
        return esito;
      }
    }

     // Controllo i caratteri di fine record
    if (!fileXMLGestito && !controlloCaratteriFineRec(nomeFileTemp)) {
      // Reached when the first record of a fixed-length file does not end with CR followed by LF
      // or 0x15.
      esito = "E04 La preparazione del file e' stata interrotta.\n Errore: E - 04 (Assenza caratteri di controllo).\n\n Il file  selezionato non risponde alle\n specifiche tecniche definite dal\n Ministero delle Finanze.";
      return esito;
    }


    // controllo dati uff
    if (!controllaDatiUff(cfDichiar.trim(), pincode.trim())) {
      // The CF and PIN must agree both ways about being an office.
      esito =
          "E26 La preparazione del file e' stata interrotta.\n Errore: E - 26.\n\n Il codice fiscale di chi firma il\n documento o effettua il versamento\n che e' stato indicato (" + cfDichiar +
          ")\n non risulta coerente con il codice PINCODE.";
      return esito;
    }


    // controllo tipo fornitore
    if (!controllaTipoForn()) {
      // When office data were given, the supplier type in record A must be "13".
      esito =
          "E24 La preparazione del file e' stata interrotta.\n Errore: E - 24.\n\n Il tipo fornitore presente nel record \"A\" del file\n selezionato (" +
          getTipoForn() +
          ") risulta errato.";
          return esito;
    }

        // controllo CF1 contribuente
   if (!tipoDoc.startsWith("L") && !tipoDoc.equals("D5") && !tipoDoc.startsWith("C") && !tipoDoc.equals("IN") &&
       !tipoDoc.equals("IM") && !tipoDoc.startsWith("X") &&
       !tipoDoc.startsWith("RB"))
{
        // The subject CF check is skipped for types starting with L, C, X or RB and for D5, IN and
        // IM.
        if (!controllaCF1(cfContrib)) {
          // For supplies starting with INTE no message is set, so a mismatch returns "000" here
          // and ends the sequence early.
          if (!codFornitura.startsWith("INTE")) {
            esito =
                "E20 La preparazione del file e' stata interrotta.\n Errore: E - 20.\n\n Il codice fiscale del contribuente\n che e' stato indicato (" + cfContrib +
                ")\n risulta diverso da quello presente\n nel documento selezionato\n (" + CF_recB +
                ").";
          }

          return esito;
        }
     }

      // controllo CF dichiarante
      if (tipoDoc.startsWith("V") && cfContrib.length() == 11 && !controllaCF2Dich2(cfDichiar) && !terzo_datorePNF) {
        // V documents whose contributor CF has 11 characters must leave the signer blank, unless
        // the M record flagged the third-party case.
        esito = "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi effettua il versamento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n non deve essere indicato\n per le Societa', Enti ecc.";
        return esito;
      }

      // For D1 the check runs even when no signer was typed, since controllaCF2Dich accepts blank
      // against blank or zeros.
      if (tipoDoc.startsWith("D1") && !getFlagUff().equals("U") && !controllaCF2Dich(cfDichiar)) {
        esito =
            "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
            ")\n non risulta coerente con il contenuto del\n documento (codice fiscale: " + getCF2_recB() + ";\n codice carica : " + codCarica_recB + ").";
        return esito;
      }

      // The string-returning helpers give "" on success, so a non-blank result is returned as the
      // error.
      if (tipoDoc.startsWith("DV") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")) {
        // An empty result lets the sequence continue.
        esito = controllaCF2_DIV(cfDichiar);
        if (!esito.trim().equals("")) {
          return esito;
        }
      }

      if (tipoDoc.startsWith("AS") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")) {
        esito = controllaCF2_AS1(cfDichiar);
        if (!esito.trim().equals("")) {
          return esito;
        }
      }

      if (tipoDoc.startsWith("D0") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")) {
        esito = controllaCF2_77S(cfDichiar);
        if (!esito.trim().equals("")) {
          return esito;
        }
      }

      if (codFornitura.startsWith("IIA") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")) {
        esito = controllaCF2_IIA(cfDichiar);
        if (!esito.trim().equals("")) {
          return esito;
        }

      }

      // A1 documents check the signer even in office mode. The CF comparison (E25) comes first,
      // then the role code (E28).
      if (tipoDoc.startsWith("A1") && !cfDichiar.trim().equals("")) {

        // Blank and sixteen-zero values are treated as the same.
        if (!controllaCF2AnaDitta(cfDichiar)) {
          esito =
              "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
              ")\n non risulta coerente con quello presente nel\n documento selezionato (" + getCF2_recB() + ").";
          return esito;
        }

        // Reached only when the CFs already agree.
        if (!controllaCF2AnaDitta_CodCarica(cfDichiar)) {
          esito =
              "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
              ")\n non risulta coerente con il contenuto del\n documento (codice carica : " + codCarica_recB + ").";
          return esito;
        }

      }

      // D6 uses the variant that prefers the extraordinary-operation CF.
      if (tipoDoc.startsWith("D6") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")) {
        esito = controllaCF2_DEF03(cfDichiar);
        if (!esito.trim().equals("")) {
          return esito;
        }
      }

      if (tipoDoc.startsWith("D8") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")) {
        esito = controllaCF2_AR703(cfDichiar);
        if (!esito.trim().equals("")) {
          return esito;
        }
      }

      System.out.println("tipoDoc: " + tipoDoc);
      System.out.println("getFlagUff(): " + getFlagUff());

      // controllo CF di chi firma e codice carica
      if (tipoDoc.startsWith("D4") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("") &&
          !controllaCF2Dich_CodCarica(cfDichiar)) {
        // From here an else-if chain applies, so only the first matching type prefix is checked:
        // D4, IR, DS, DB, S1 or DC.
        esito =
            "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
            ")\n non risulta coerente con il contenuto del\n documento.";
        return esito;
      }

      else if (tipoDoc.startsWith("IR") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("") &&
          !controllaCF2Dich_CodCarica(cfDichiar)) {
        esito =
            "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
            ")\n non risulta coerente con il contenuto del\n documento.";
        return esito;
      }

      else if (tipoDoc.startsWith("DS") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("") &&
          !controllaCF2Dich_CodCarica(cfDichiar)) {
        esito =
            "E28 La preparazione del file e' stata interrotta.\n Errore: E - 28.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
            ")\n non risulta coerente con il contenuto del\n documento.";
        return esito;
      }

      else if (tipoDoc.startsWith("DB") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")
               && !controllaCF2Dich(cfDichiar)) {
        // DB, S1 and DC use controllaCF2Dich, which also parses the numeric suffix of
        // codFornitura.
        esito =
            "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
            ")\n non risulta coerente con il contenuto del\n documento (codice fiscale: " + getCF2_recB() + ";\n codice carica : " + codCarica_recB + ").";
        return esito;
      }

      else if (tipoDoc.startsWith("S1") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")
               && !controllaCF2Dich(cfDichiar)) {
        esito =
            "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede, tutore di persona fisica, etc.)\n che e' stato indicato (" + cfDichiar +
            ")\n non risulta coerente con il contenuto del\n documento (codice fiscale: " + getCF2_recB() + ";\n codice carica : " + codCarica_recB + ").";
        return esito;
      }

      else if (tipoDoc.startsWith("DC") && !getFlagUff().equals("U") && !cfDichiar.trim().equals("")
               && !controllaCF2Dich(cfDichiar)) {
        esito =
            "E25 La preparazione del file e' stata interrotta.\n Errore: E - 25.\n\n Il codice fiscale di chi firma il documento\n (in qualit\u00e0 di erede o tutore di persona fisica)\n che e' stato indicato (" + cfDichiar +
            ")\n non risulta coerente con il contenuto del\n documento (codice fiscale: " + getCF2_recB() + ";\n codice carica : " + codCarica_recB + ").";
        return esito;
      }

      System.out.println("cfDichiar : <" + cfDichiar + ">");

      // With no signer typed, the contributor must equal CF_recA, which may by now be an office CF
      // set by controllaCF_Uff.
      if (cfDichiar.trim().equals("")) {

        // controllo CF dichiarante (se non indicato utilizzo quello del contribuente)
        if (!controllaCF2(cfContrib)) {
          // D2 only changes the wording of the E21 message.
          if (tipoDoc.startsWith("D2")) {
            esito =
                "E21 La preparazione del file e' stata interrotta.\n Errore: E - 21.\n\n Il codice fiscale del sostituto d'imposta\n che e' stato indicato (" + cfContrib +
                ")\n risulta diverso da quello\n presente nel documento selezionato\n (" + CF_recA + ").";
          }
          else {
            esito =
                "E21 La preparazione del file e' stata interrotta.\n Errore: E - 21.\n\n Il codice fiscale del contribuente\n che e' stato indicato (" + cfContrib +
                ")\n risulta diverso da quello\n presente nel documento selezionato\n (" + CF_recA + ").";
          }

          return esito;
        }

      }

      else // se CF indicato dall utente...
      {
        // May replace CF_recA and set the office flag when an office signer is accepted.
        int esitoCF3 = controllaCF3(cfDichiar);
        // Each outcome maps to its own message; 0 leaves esito at "000".
        if (esitoCF3 == -2) { // discordanza PIN/cfDichiar
          esito =
              "E22 La preparazione del file e' stata interrotta.\n Errore: E - 22.\n\n Il codice fiscale di chi firma il\n documento o effettua il versamento\n che e' stato indicato (" + cfDichiar +
              ")\n non risulta coerente con il codice PINCODE.";
          return esito;
        }
        else if (esitoCF3 == -1) // discordanza con il CF del record A
        {
          // The message shows CF_recA as it stands after controllaCF3.
          esito =
              "E23 La preparazione del file e' stata interrotta.\n Errore: E - 23.\n\n Il codice fiscale di chi firma il\n documento o effettua il versamento\n che e' stato indicato (" + cfDichiar +
              ")\n risulta diverso da quello presente nel\n documento selezionato (" + CF_recA +
              ").";
          return esito;
        }

      }

    return esito;
  }


/**
   * controlliDatiComuni:
   *
   */

  public String controlliDatiComuni() {
    // Format checks on the typed inputs before any file is read. The subject CF needs 16
    // characters and a valid check digit. The signer CF must be empty or 16 characters with a
    // valid check digit, the PIN exactly 10 characters, and both file names non-empty. Running it
    // before controlli guarantees the PIN is long enough for the fifth-character tests.
    String esito = "000";

    // controllo dati comuni

    // controllo correttezza CF1
    if (cfContrib.trim().length() != 16) {
      // Length is checked before the check digit, so a short CF reports B1, not B2.
      esito = "EB1 La preparazione del file e' stata interrotta.\n Errore: E - B1";
      return esito;
    }

    // U1CheckDigit decides whether the CF is well formed.
    if (!new U1CheckDigit(cfContrib).controllaCorrettezza()) {
      esito = "EB2 La preparazione del file e' stata interrotta.\n Errore: E - B2";
      return esito;
    }

    // controllo correttezza CF2
    if ( (cfDichiar.trim().length() != 16) && (cfDichiar.trim().length() != 0)) {
      // An empty signer CF is allowed; any other length than 16 is rejected.
      esito = "EC1 La preparazione del file e' stata interrotta.\n Errore: E - C1";
      return esito;
    }

    // Built for every input, but only consulted below when the signer CF has 16 characters.
    U1CheckDigit chk = new U1CheckDigit(cfDichiar);
    // The check digit is tested only for a 16-character signer CF.
    if ( (cfDichiar.trim().length() == 16) && !chk.controllaCorrettezza()) {
     esito = "EC2 La preparazione del file e' stata interrotta.\n Errore: E - C2";
     return esito;
    }

    // controllo PIN
    if (pincode.trim().length() != 10) {
      // Exactly ten characters after trimming.
      esito = "ED1 La preparazione del file e' stata interrotta.\n Errore: E - D1";
      return esito;
    }

    // controllo nomi file
    if (nomeFile.trim().equals("") || nomeFileTemp.trim().equals("")) {
      // Both the original and the working file name must be given.
      esito = "EE1 La preparazione del file e' stata interrotta.\n Errore: E - E1";
      return esito;
    }

    return esito;
  }


  /**
   * controlliDatiVersamenti:
   *
   */


  public String controlliDatiVersamenti() {
    // Length checks on the payment inputs in a fixed order: payer CF 16 characters with a valid
    // check digit, then bank codes of 5 and 5 characters, then account number of 25. The first
    // failure is returned.
    String esito = "000";

    // controllo correttezza CF versamento
    if (cfVersam.trim().length() != 16) {
      // The length test runs before the check digit.
      esito = "EF1 La preparazione del file e' stata interrotta.\n Errore: E - F1";
      return esito;
    }

    // Uses the same check-digit routine as controlliDatiComuni.
    if (!new U1CheckDigit(cfVersam.trim()).controllaCorrettezza()) {
      esito = "EF2 La preparazione del file e' stata interrotta.\n Errore: E - F2";
      return esito;
    }

    // controllo codice ABI
    if (codAbi.trim().length() != 5) {
      // Lengths are counted after trim, so padding spaces do not count.
      esito = "EG1 La preparazione del file e' stata interrotta.\n Errore: E - G1";
      return esito;
    }

    // controllo codice CAB
    if (codCab.trim().length() != 5) {
      esito = "EH1 La preparazione del file e' stata interrotta.\n Errore: E - H1";
      return esito;
    }

    // controllo numero conto corrente
    if (numConto.trim().length() != 25) {
      // Exactly 25 characters.
      esito = "EI1 La preparazione del file e' stata interrotta.\n Errore: E - I1";
      return esito;
    }

    return esito;
  }


  /**
   * controlliNomeFile:
   * effettua dei controlli sul nome del file
   */
  public String controlliNomeFile(String NF) {
    // Replaces nomeFile and derives nomeFile8 and estensione4 from it. It must run before
    // controlliWarning and controllaEsistenzaFile(), which use nomeFile8.
    String esito = "000";

    nomeFile = NF;
    // Strips directories and ".p7m" and splits off the extension.
    elaboraNomeFile();

    // controllo estensione
    if (!controllaEstensione()) {
      // The extension is one already used for output files.
      esito = "E01 La preparazione del file e' stata interrotta.\n Errore: E - 01.\n Sul  file  selezionato  potrebbe  essere  gi\u00e0\n stato  apposto  il codice  di  riscontro.\n Per preparare comunque il file si consiglia\n di rinominarlo cambiando l'estensione. ";
      return esito;
    }

    // controllo nome file (se contiene caratteri non previsti segnalo l'errore)
    if (!controllaNomeFile(nomeFile8)) {
      // The base name is empty, too long with its extension, or contains a disallowed character.
      esito = "E03 La preparazione del file e' stata interrotta.\n Errore: E - 03.\n\n Il nome del file puo' essere composto da\n numeri, lettere non accentate ed i\n seguenti caratteri speciali: \"_\" o \"-\".\n (La lunghezza massima prevista e' di 30\n caratteri compresa l'estensione).\n\n Pertanto e' necessario rinominare il file.";
      return esito;
    }

    return esito;
  }


  /**
   * controlliWarning:
   *
   */


  public String controlliWarning() {
    // Returns "W01 " followed by the output path when that file already exists, which is a warning
    // and not an error; otherwise it returns "000". Depends on nomeFile8 from controlliNomeFile.
    String esito = "000";

    // controllo
    if (controllaEsistenzaFile()) {
      // nomeFileAutenticato was just rebuilt by controllaEsistenzaFile.
      esito = "W01 " + nomeFileAutenticato;
      System.out.println("controlliWarning2: " + nomeFileAutenticato);
      return esito;
    }

    return esito;
  }


  /*
   * Controlla che il primo record del file termini con i caratteri
   * CR (0x0D) seguito da LF (0x0A) o NL (0x15).
   */
  public boolean controlloCaratteriFineRec(String nomeFileDaControllare) {
    // Reads the first line through a BufferedReader, which drops the terminator, so the first
    // record should span the line length plus 2 bytes. It then reads raw bytes and checks the last
    // two of that span. Example: a first line of 1898 characters gives read = 1900, so byte 1899
    // must be 0x0A or 0x15 and byte 1898 must be 0x0D. Only the first record is checked.
    boolean esito = false;

    // The raw read fills at most this many bytes in one call.
    byte buf[] = new byte[65335];
    File dataFile     = new File(nomeFileDaControllare);
    FileInputStream in = null;

    int read = 0;
    int i = 0;
    String s = "";
    BufferedReader secondoIn = null;
    try
    {
    // A missing file returns false at once.
    secondoIn = new BufferedReader(new FileReader(nomeFileDaControllare));
    }
    catch(FileNotFoundException e)
    {
        return false;
    }
    try
    {
        // Only the first line's length is used.
        s = secondoIn.readLine();
        // Adds the two terminator bytes the reader stripped.
        read = s.length() + 2;
        secondoIn.close();
    }
    catch(IOException ioe)
    {
        return false;
    }
    // Holds exactly the first record and its terminator.
    byte msg[]        = new byte[read];

     try {
      in = new FileInputStream(dataFile);
    }

    catch (IOException e) {
      esito = false;
    }
    i = 0;
    // After one successful read i reaches at least read, so the loop normally runs once.
    while (i < read) {
      try {
        // A single read may return fewer bytes than the file holds, and then the comparison below
        // fails.
        int letti = in.read(buf, 0, buf.length);
        // Fewer bytes than the first line and its two terminator bytes: no terminator.
        if (letti < read)
          break;
        // Copies only the first record's bytes from the buffer.
        for (int j = 0; j < read; j++)
          msg[i + j] = buf[j];
        i += letti;

        // recupero, dal primo record, i 2 bytes finali
        if (msg[read - 1] == 0x0A || msg[read - 1] == 0x15) {
          // Both bytes must match; LF or 0x15 alone is not enough.
          if (msg[read - 2] == 0x0D) {
            esito = true;
          }

        }

      }
      catch (IOException e) {
        esito = false;
      }

    } //end while

    // close del file
    try {
      // A failing close turns the result into false even after a match.
      in.close();
    }
    catch (IOException e) {
      esito = false;
    } //end catch

    return esito;
  }


  /**
   * Reads the compilation flag through HashCodeManager for nomeFileTemp. Any Throwable is printed
   * and "" is returned.
   */
  public String controlloFlagCompilazione() {
    String esito = "";

    try {

      // The manager is opened on nomeFileTemp, like the structure checks.
      HashCodeManager hash = new HashCodeManager(nomeFileTemp);
      esito = hash.readFlagCompilazione();
      hash.finalize();
      hash = null;

    }
    catch (Throwable thr) {
      thr.printStackTrace();
    }

    return esito;
  }


  /**
   * Reads the internet flag of nomeFileTemp, then asks the manager to delete its temporary file.
   * Any Throwable is printed and "" is returned.
   */
  public String controlloFlagInternet() {
    String esito = "";

    try {

      HashCodeManager hash = new HashCodeManager(nomeFileTemp);
      // The flag is read before delFileTemp removes the manager's temporary data.
      esito = hash.readFlagInternet();

      // Runs only when reading succeeded, because a Throwable skips it.
      hash.delFileTemp();
    }
    catch (Throwable thr) {
      thr.printStackTrace();
    }

    return esito;
  }


  /**
   * Same as controlloFlagInternet() for fixed-length files, but it first stores the given flag in
   * the instance. That flag also changes the later behaviour of controlli and controllaTipoDoc.
   * XML files use HashCodeManagerXML, which reads the header before the flag, and delete nothing.
   */
  public String controlloFlagInternet(boolean fileXMLGestito) {
    String esito = "";
    HashCodeManagerXML hashXML = null;
    HashCodeManager hash = null;
    // Assigned before the try, so it stays changed even when reading fails.
    this.fileXMLGestito = fileXMLGestito;
    try {

      // The XML path reads the header first, because readFlagInternet comes after it.
      if (this.fileXMLGestito) {
        hashXML = new HashCodeManagerXML(nomeFileTemp);
        hashXML.leggiIntestazione();
        esito = hashXML.readFlagInternet();
      }
      else {
        hash = new HashCodeManager(nomeFileTemp);
        esito = hash.readFlagInternet();

        hash.delFileTemp();
      }
      System.out.println("fl_Internet <" + esito + ">");
    }
    catch (Throwable thr) {
      thr.printStackTrace();
    }

    return esito;
  }


  /*
   * Confronta l'hashcode letto dal file con quello calcolato
   */
  public boolean controlloHash() {
  // True only when the hash stored in nomeFileTemp equals the one computed from it. Any Throwable
  // leaves false. The manager's temporary file is deleted in the finally block whatever the
  // outcome.
  LogError.getLogError().debug("Prepara file - controlloHash: inizio");

    boolean esito = false;
    String hashLetto = "";
    String hashCalcolato = "";

    HashCodeManager hash = null;

    try {
      hash = new HashCodeManager(nomeFileTemp);

      // The stored value is read before the new one is computed.
      hashLetto = hash.readHash();


      // Both values come from the same manager instance.
      hashCalcolato = hash.computeHash();

      System.out.println("controlloHash: hash.computeHash()     <" + hashCalcolato + ">");
      System.out.println("controlloHash: hash.readHash()  <" + hashLetto + ">");
      // String equality; an empty value on either side never matches a non-empty one.
      if (hashCalcolato.equals(hashLetto)) {
        esito = true;
      }

    }
    catch (Throwable thr) {
      thr.printStackTrace();
    }
    finally {
      // Runs after success and failure alike.
      hash.delFileTemp();
    }

    LogError.getLogError().debug("Prepara file - controlloHash: hash uguali ? <" + esito + ">");
    LogError.getLogError().debug("Prepara file - controlloHash: fine");

    return esito;
  }


  /**
   * elaboraNomeFile:
   * separa il nome del file (senza percorso e senza ".p7m") dalla sua estensione
   */
  private void elaboraNomeFile() {
    // Example, with FS "/": "dati/f2401.f24.p7m" becomes "f2401.f24.p7m", then "f2401.f24" once
    // the last ".p7m" is removed, giving nomeFile8 "f2401" and estensione4 ".f24".
    int posSlesh = 0;
    int posPunto = 0;
    int posPunto2 = 0;

    // Only the platform separator is searched, so a path with the other kind of separator keeps
    // its directories in the name.
    posSlesh = nomeFile.lastIndexOf(FS);

    String nomeFileConController1;

    // estraggo il nome del file senza i nomi delle directory
    if (posSlesh != -1) {
      nomeFileConController1 = nomeFile.substring(posSlesh + 1);
    }
    else {
      nomeFileConController1 = nomeFile;
    }

    // rimuovo l'eventuale estensione ".p7m"
    posPunto2 = nomeFileConController1.lastIndexOf(".p7m");
    // lastIndexOf is case-sensitive, so ".P7M" is not removed; the text after the last ".p7m" is
    // dropped too.
    if (posPunto2 != -1) {
      nomeFileConController1 = nomeFileConController1.substring(0, posPunto2);
    }

    // estraggo l'estensione del file (ovvero la parte dopo il punto)
    posPunto = nomeFileConController1.lastIndexOf(".");

    // Only the last dot splits, so "a.b.txt" gives base "a.b", which controllaNomeFile then
    // rejects.
    if (posPunto != -1) {
      // trovato il punto, ovvero c e' l'estensione
      nomeFile8 = nomeFileConController1.substring(0, posPunto);
      estensione4 = nomeFileConController1.substring(posPunto);
    }
    else {
      // non trovato il punto, ovvero non c e' l'estensione (nomeFile8 = nomeFile)
      nomeFile8 = nomeFileConController1;
      estensione4 = "";
    }
  }


  /**
   * elaboraNomeFile:
   * restituisce il percorso del file autenticato corrispondente al nome passato
   */
  private String elaboraNomeFile(String NF) {
    // Maps a user file name to its output path. An extension starting with ".F24" (any case) gives
    // ".fcf" in f24; any other extension gives ".ccf" in unico. Example: "dati/pag.f24" becomes
    // root + "invio/f24/pag.fcf".
    String nomeFileConController1 = "";
    String nomeFileConController2 = "";
    String estensioneFinale = "";
    String cartellaInvio = "";

    int posSlesh = 0;
    int posPunto = 0;

    // Only the platform separator is used to strip directories.
    posSlesh = NF.lastIndexOf(FS);

    // estraggo il nome del file senza i nomi delle directory
    if (posSlesh != -1) {
      nomeFileConController1 = NF.substring(posSlesh + 1);
    }
    else {
      nomeFileConController1 = NF;
    }

    // estraggo l'estensione del file (ovvero la parte dopo il punto)
    posPunto = nomeFileConController1.lastIndexOf(".");
    // With no dot, cartellaInvio and estensioneFinale stay "", so the path has an empty folder
    // segment and no extension.
    if (posPunto != -1) {

      // This local variable shadows the field, so this overload leaves the field estensione4
      // untouched.
      String estensione4 = nomeFileConController1.substring(posPunto);
      nomeFileConController2 = nomeFileConController1.substring(0, posPunto);

      // estensione4 includes the leading dot, e.g. ".f24".
      if (estensione4.toUpperCase().startsWith(".F24")) {
        // Any extension that starts with ".F24", for example ".f24x", qualifies.
        estensioneFinale = ".fcf";
        cartellaInvio = "f24";

        // Same folder-case rule as in controllaEsistenzaFile().
        if (CostantiGlobali.SistemaOp.equals("AIX") &&
            System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5)) {
          cartellaInvio = "F24";
        }

      }
      else {
        estensioneFinale = ".ccf";
        cartellaInvio = "unico";

        if (CostantiGlobali.SistemaOp.equals("AIX") &&
            System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5)) {
          cartellaInvio = "Unico";
        }

      }
    }

    else {
      // non trovato il punto, ovvero non c e' un'estensione
      nomeFileConController2 = nomeFileConController1;
    }

    // The root string is concatenated directly with "invio".
    return CurrentDirectory.getRoot() + "invio" + FS + cartellaInvio + FS +
        nomeFileConController2
        + estensioneFinale;
  }


  /**
   * Always returns null.
   */
  public Vector executeXPathQuery() {
    return null;
  }


  public String getCF_recA(){
    return CF_recA;
  }


  public String getCF_recB(){
    return CF_recB;
  }


  public String getCF2_recB(){
    return CF2_recB;
  }


  public String getCF2_recV(){
    return CF2_recV;
  }


  public String getDataSaldo(int posizione)
  {
    // posizione must be below getItemSaldo; the three saldo vectors share indices.
    return (String)VDataSaldo.elementAt(posizione);
  }


  public String getDataVersioneControllo(){
    return dataVersioneControllo;
  }


  public String getFlagSaldo() {
    return flagSaldo;
  }


  /**
   * Returns the static flag, so it reflects the last change made by any instance.
   */
  public String getFlagUff() {
    return fl_uff;
  }


  public String getImportoSaldo(int posizione)
  {
    return (String)VImportoSaldo.elementAt(posizione);
  }


  /**
   * All three saldo vectors are appended together, so this size is valid for each getter.
   */
  public int getItemSaldo()
  {
    return VImportoSaldo.size();
  }


  public String getNomeFileAutenticato(){
    return nomeFileAutenticato;
  }


  private boolean getPersonaFisica() {
    return cf_personaFisica;
  }


  public String getTipoForn() {
    return tipoForn;
  }


  public String getValutaSaldo(int posizione)
  {
    return (String)VValutaSaldo.elementAt(posizione);
  }


  public String getVersioneControllo(){
    return versioneControllo;
  }


  private String leggiPrimoRecordXML(String nomeFileAutenticato) throws Throwable {
   return ("");
  }


  public String scriviHeader(String tipoInvio, String tipoRichie)
  {
      // Example: codFornitura "UNI10", tipoInvio "A" and tipoRichie "B" give "UNI10GAB**".
      // codFornitura must already be set by a structure check.
      return new StringBuffer().append(codFornitura).append("G").append(tipoInvio).append(
              tipoRichie).append("**").toString();
  }


  public String scriviHeader2(String tipoInvio, String tipoRichie)
  {
      // Same layout as scriviHeader, ending in "*U" instead of "**".
      return new StringBuffer().append(codFornitura).append("G").append(tipoInvio).append(
              tipoRichie).append("*U").toString();
  }


  public String scriviHeader2(String tipoInvio, String tipoRichie, boolean flagUff)
  {
      String appo = "";
      // The last two characters are "FU" when flagUff is true and "*U" otherwise.
      if (flagUff)
          appo = new StringBuffer().append(codFornitura).append("G").append(tipoInvio).append(
                  tipoRichie).append("FU").toString();
      else
          appo = new StringBuffer().append(codFornitura).append("G").append(tipoInvio).append(
                  tipoRichie).append("*U").toString();
      return appo;
  }


  private void setFlagUff(String flagUff) {
    // Writes the static field, so every instance sees the change.
    AutenticaFile.fl_uff = flagUff;
  }


  public void setNomeFileAutenticato(String nomeFileAutenticatoCompleto){
    nomeFileAutenticato = nomeFileAutenticatoCompleto;
  }


  /**
   * Same element order as the constructor for elements 0 to 5, but the payment fields are left
   * untouched.
   */
  public void setParametriComuni(Vector vPar) {
    this.tipoDoc = ( (String) vPar.elementAt(0)).trim().toUpperCase();
    this.cfContrib = ( (String) vPar.elementAt(1)).trim().toUpperCase();
    this.cfDichiar = ( (String) vPar.elementAt(2)).trim().toUpperCase();
    this.pincode = ( (String) vPar.elementAt(3)).trim().toUpperCase();
    this.nomeFile = ( (String) vPar.elementAt(4)).trim();
    this.nomeFileTemp = ( (String) vPar.elementAt(5)).trim();
  }


  /**
   * Here the payment data start at element 0, unlike the constructor where they start at element
   * 5.
   */
  public void setParametriVersamenti(Vector vPar) {
    this.cfVersam = ( (String) vPar.elementAt(0)).trim().toUpperCase();
    this.codAbi = ( (String) vPar.elementAt(1)).trim().toUpperCase();
    this.codCab = ( (String) vPar.elementAt(2)).trim().toUpperCase();
    this.numConto = ( (String) vPar.elementAt(3)).trim().toUpperCase();
  }


  /**
   * Stored for getPersonaFisica.
   */
  public void setPersonaFisica(boolean persFisica){
    this.cf_personaFisica = persFisica;
  }


  private String VerificaAltreFornitureXML(String nomeFileAutenticato){
    String ErrCode = "";

    return ErrCode;
  }


  private boolean verificaFileXMLGestito(String nomeFileAutenticato) throws Throwable {
    return false;
  }


  public void writeCF_recA(String cf)
      throws
      Throwable {

    // Byte 22 of the first record is where record A's CF starts, matching the parse at
    // substring(22, 38).
    int offset = 22;
    RandomAccessFile randomFile = null;
    String tempAutentica = "";

    // Location of tempAut: under jwsPath when it is set, else under "prog" relative to the working
    // directory when getStato() is true, else in the working directory itself.
    if (NewAutenticaFileJws.jwsPath.length() > 0) {
      tempAutentica = NewAutenticaFileJws.jwsPath + "prog" + AutenticaFile.FS + "tempAut";
    }
    else if(CurrentDirectory.getStato()){
      tempAutentica =  "prog" + AutenticaFile.FS + "tempAut";
    }
    else{
      tempAutentica = "tempAut";
    }

    try {

      // Mode "rw" creates the file when it does not exist.
      randomFile = new RandomAccessFile(tempAutentica, "rw");
      // The line read is discarded; the seek below sets the absolute position anyway.
      randomFile.readLine();
      randomFile.seek(offset);
      // writeBytes keeps only the low byte of each character, and the length is not checked. A
      // value longer than 16 characters runs into the following fields.
      randomFile.writeBytes(cf);
      randomFile.close();

      LogError.getLogError().debug("Prepara file - scrittura CF record A effettuata con successo");
    }
    catch (java.lang.Throwable e) {
      LogError.getLogError().debug("Prepara file - Attenzione! Scrittura CF record A NON EFFETTUATA");
      e.printStackTrace();
      // The close failure is swallowed, including the case where opening failed and randomFile is
      // still null.
      try {
        randomFile.close();
      }
      catch (java.lang.Throwable thr) {
      }
      // The original Throwable is rethrown to the caller after logging.
      throw e;
    }
  }

  public void writeCinForzato(String cin)
      throws
      Throwable {

    // Same tempAut file and write steps as writeCF_recA, at byte 1672 of the first record.
    int offset = 1672;
    RandomAccessFile randomFile = null;
    String TempAutentica = "";

    if (NewAutenticaFileJws.jwsPath.length() > 0) {
      TempAutentica = NewAutenticaFileJws.jwsPath + "prog" + AutenticaFile.FS + "tempAut";
    }
    else if(CurrentDirectory.getStato()){
      TempAutentica =  "prog" + AutenticaFile.FS + "tempAut";
    }
    else{
      TempAutentica = "tempAut";
    }

    try {

      randomFile = new RandomAccessFile(TempAutentica, "rw");
      randomFile.readLine();
      randomFile.seek(offset);
      // Writes the bytes as given; the value's length decides how many bytes are overwritten.
      randomFile.writeBytes(cin);
      randomFile.close();

      LogError.getLogError().debug("Prepara file - scrittura CIN forzato effettuata con successo");
    }
    catch (java.lang.Throwable e) {
      LogError.getLogError().debug("Prepara file - Attenzione! Scrittura CIN forzato NON EFFETTUATA");
      e.printStackTrace();
      try {
        randomFile.close();
      }
      catch (java.lang.Throwable thr) {
      }
      throw e;
    }
  }


  public void writeData() throws Throwable {

    // On Windows this sets the default time zone for the whole JVM, not only for this formatter.
    if(System.getProperty("os.name").startsWith("Win")){
      TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
    }

   String data = "";
   Date now = new Date();
   SimpleDateFormat formatter;
   // Produces 15 characters: eight date digits, a space, then six time digits.
   formatter = new SimpleDateFormat("ddMMyyyy HHmmss");
   data = formatter.format(now);

   System.out.println("data autentica: <" + data  + ">");
   // The timestamp occupies bytes 1786 to 1800 of the first record in tempAut.
   int offset = 1786;
   RandomAccessFile randomFile = null;
   String TempAutentica = "";


   if (NewAutenticaFileJws.jwsPath.length() > 0) {
     TempAutentica = NewAutenticaFileJws.jwsPath + "prog" + AutenticaFile.FS + "tempAut";
   }
   else if(CurrentDirectory.getStato()){
     TempAutentica =  "prog" + AutenticaFile.FS + "tempAut";
   }
   else{
     TempAutentica = "tempAut";
   }

   try {

     randomFile = new RandomAccessFile(TempAutentica, "rw");
     randomFile.readLine();
     randomFile.seek(offset);
     // On failure the file is closed when possible and the Throwable rethrown, without a log line.
     randomFile.writeBytes(data);
     randomFile.close();

   }
   catch (java.lang.Throwable e) {
     e.printStackTrace();
     try {
       randomFile.close();
     }
     catch (java.lang.Throwable thr) {
     }
     throw e;
   }
  }


  public void writeDatiVers_recA(String coordinate)
      throws
      Throwable {

    // Same tempAut file and steps as writeCF_recA, at byte 1674.
    int offset = 1674;
    RandomAccessFile randomFile = null;
    String TempAutentica = "";

    if (NewAutenticaFileJws.jwsPath.length() > 0) {
      TempAutentica = NewAutenticaFileJws.jwsPath + "prog" + AutenticaFile.FS + "tempAut";
    }
    else if(CurrentDirectory.getStato()){
      TempAutentica =  "prog" + AutenticaFile.FS + "tempAut";
    }
    else{
      TempAutentica = "tempAut";
    }

    try {

      randomFile = new RandomAccessFile(TempAutentica, "rw");
      randomFile.readLine();
      randomFile.seek(offset);
      // Overwrites as many bytes as the coordinate string holds.
      randomFile.writeBytes(coordinate);
      randomFile.close();

      LogError.getLogError().debug("Prepara file - scrittura coordinate bancarie effettuata con successo");
      System.out.println("Prepara file - scrittura coordinate bancarie effettuata con successo");
    }
    catch (java.lang.Throwable e) {
      LogError.getLogError().debug("Prepara file - Attenzione! Scrittura coordinate bancarie NON EFFETTUATA");
      e.printStackTrace();
      try {
        randomFile.close();
      }
      catch (java.lang.Throwable thr) {
      }
      throw e;
    }
  }


  public void writeVersioneFI(String versione)
      throws
      Throwable {

    // Byte 1770 is 16 bytes before the timestamp at 1786, so a longer version string would
    // overwrite part of it.
    int offset = 1770;
    RandomAccessFile randomFile = null;
    String TempAutentica = "";

    if (NewAutenticaFileJws.jwsPath.length() > 0) {
      TempAutentica = NewAutenticaFileJws.jwsPath + "prog" + AutenticaFile.FS + "tempAut";
    }
    else if(CurrentDirectory.getStato()){
      TempAutentica =  "prog" + AutenticaFile.FS + "tempAut";
    }
    else{
      TempAutentica = "tempAut";
    }

    try {

      randomFile = new RandomAccessFile(TempAutentica, "rw");
      randomFile.readLine();
      randomFile.seek(offset);
      // Written at the same tempAut location as the other write* methods.
      randomFile.writeBytes(versione);
      randomFile.close();

      LogError.getLogError().debug("Prepara file - scrittura versione applicazione effettuata con successo");
    }
    catch (java.lang.Throwable e) {
      LogError.getLogError().debug("Prepara file - Attenzione! Scrittura versione applicazione NON EFFETTUATA");
      e.printStackTrace();
      try {
        randomFile.close();
      }
      catch (java.lang.Throwable thr) {
      }
      throw e;
    }
  }
}
