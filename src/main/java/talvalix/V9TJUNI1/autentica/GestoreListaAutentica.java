/*
 * Loads a text file of supply codes into an in-memory table keyed by the first five characters of
 * each line, then answers lookups on that table. Each stored value is split on '@': its first
 * character is the record type, the second field lists '#'-separated start-end column ranges, the
 * third lists ';'-separated ranges cut out of a record to describe it, and the last field is the
 * header. The two constructors differ only in where the file comes from, and every getter reads
 * the table filled at construction.
 */
package talvalix.V9TJUNI1.autentica;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

public class GestoreListaAutentica   {

  FileReader file;
  BufferedReader buff;
  private static String FS = File.separator;
  // empty when codaut.txt cannot be read: every code is then unknown
  private Hashtable htCodout = new Hashtable();


  // apertura e caricamento in tabella hash da codaut.txt

  public static final int CODICE_FISCALE=1;
  public static final int VERSIONE_CONTROLLO=2;
  public static final int DATA_VERSIONE=3;
  public static final int FLAG_CONTROLLATO=4;
  public static final int HASH_CODE=5;
  public static final int PIN_CODE=6;
  public static final int HASH_CODE_TELVOX=7;


  /**
   * Reads prog/codaut.txt under NewAutenticaFileJws.jwsPath when that path is non-empty, otherwise
   * under CurrentDirectory.getRoot().
   */
  public GestoreListaAutentica()  {


    String linea = new String("");
    try {
	 if (NewAutenticaFileJws.jwsPath.length() > 0)
        file = new FileReader(NewAutenticaFileJws.jwsPath+"prog"+FS+"codaut.txt");
	 else
        file = new FileReader(CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt");

	buff = new BufferedReader(file);
        boolean eof = false;

        // The table is replaced only after the file has opened, so a failed open keeps the field's
        // initial empty table.
        htCodout=new Hashtable();

        // In each line, chars 0-4 are the key, char 5 is skipped as a separator and the rest is
        // the value. A later line with the same key replaces the earlier one, and each line needs
        // at least six characters.
        while (!eof) {
          linea = buff.readLine();
          if (linea == null)
            eof = true;
          else
            htCodout.put(linea.substring(0,5),linea.substring(6,linea.length()));
        }
        buff.close();
    }
    catch (IOException e) {
      System.err.println("IO exception reading C:\\Codaut.txt File ");
      return;
    }

  }


  /**
   * Same loading as the no-argument constructor, but from the path given in nomef.
   */
  public GestoreListaAutentica(String nomef)  {

    String linea = new String("");
    try {
        file = new FileReader(nomef);
	buff = new BufferedReader(file);
        boolean eof = false;

        htCodout=new Hashtable();

        while (!eof) {
          linea = buff.readLine();
          if (linea == null)
            eof = true;
          else
            htCodout.put(linea.substring(0,5),linea.substring(6,linea.length()));
        }
        buff.close();
    }
    catch (IOException e) {
      System.err.println("IO exception reading C:\\Codaut.txt File ");
      return;
    }

  }


  /**
   * True only when the code was loaded; an empty code always gives false.
   */
  public boolean getCodiceFornitura(String codiceFornitura) {

    boolean ret = false;
    if (codiceFornitura.equals(""))
      return ret;


    if (htCodout.containsKey(codiceFornitura))
      ret = true;

    return ret;
  }


  /**
   * Cuts each ';'-separated start-end range of the third '@' field out of recordSelezionato and
   * joins the pieces with three spaces. Returns "" for an empty argument and null for an unknown
   * code.
   */
  public String getDescrizione(String recordSelezionato, String codiceFornitura) {

    String linea="";
    String stringaFinale="";

    if (codiceFornitura.equals("") || recordSelezionato.equals(""))
      return "";

    linea = (String)htCodout.get(codiceFornitura);

    if (linea==null) return null;

    StringTokenizer st = new StringTokenizer(linea,"@",false);

    linea = st.nextToken();
    linea = st.nextToken();
    linea = st.nextToken();  // posso fare a meno delle testate

    String item = new String();
    StringTokenizer st1=new StringTokenizer(linea,";",false);

    boolean isFirst = true;
    while (st1.hasMoreTokens()) {

        if (isFirst == false)
          stringaFinale = stringaFinale + "   ";

        item = st1.nextToken();
        // The end is exclusive, as in String.substring: ranges "0-3;10-12" on record
        // "ABCDEFGHIJKLMN" give "ABC   KL".
        stringaFinale = stringaFinale
                          + recordSelezionato.substring(( new Integer(item.substring(0,item.indexOf("-")))).intValue(),
                                         ( new Integer(item.substring(item.indexOf("-")+1))).intValue());

        isFirst = false;
    }
    return  stringaFinale;
  }


  /**
   * Lists every loaded code as "code - header", in the Hashtable's enumeration order, which is not
   * sorted.
   */
  public Vector getElencoCodiciFornitura() {
    Vector v=new Vector();
    String descr   = "";
    String codice  = "";
    String riga  = "";

   Enumeration list = null;
    list = htCodout.keys();

    while (list.hasMoreElements()) {
      codice = (String)list.nextElement();

      descr = getTestata(codice);
      riga = codice +" - "+descr;
      v.addElement(riga);
    }
    return v;
  }


  /**
   * Index counts from 1 over the '#'-separated ranges of the second '@' field and returns the
   * number after the dash. Gives -1 for an empty or unknown code and 0 when index exceeds the
   * range count.
   */
  public int getEnd(String codiceFornitura,int index) {
    String linea="";
    int endPos=0;
    String interval = new String();

    if (codiceFornitura.equals(""))
      return -1;

    linea = (String)htCodout.get(codiceFornitura);

    if (linea==null) return -1;

    StringTokenizer st = new StringTokenizer(linea,"@",false);

    linea = st.nextToken();
    linea = st.nextToken();
    StringTokenizer st1=new StringTokenizer(linea,"#",false);

    // With second field "0-5#10-20" and index 2, the loop stops on "10-20", so getEnd gives 20 and
    // getStart gives 10.
    if (st1.countTokens() >= index ) {

        for (int i=0 ; i<index;i++)
         interval = st1.nextToken();

        interval = interval.substring(interval.indexOf("-")+1);
        endPos = new Integer(interval).intValue();
        return endPos;
    }
    return endPos;
  }

  /**
   * Mirror of getEnd that returns the number before the dash; here an index beyond the range count
   * gives -1, not 0.
   */
  public int getStart(String codiceFornitura,int index) {
    String linea="";
    int startPos=-1;
    String interval = new String();

    if (codiceFornitura.equals(""))
      return -1;

    linea = (String)htCodout.get(codiceFornitura);

    if (linea==null) return -1;

    StringTokenizer st = new StringTokenizer(linea,"@",false);

    linea = st.nextToken();
    linea = st.nextToken();
    StringTokenizer st1=new StringTokenizer(linea,"#",false);

    if (st1.countTokens() >= index ) {

        for (int i=0 ; i<index;i++)
         interval = st1.nextToken();

        interval = interval.substring(0,interval.indexOf("-"));
        startPos = new Integer(interval).intValue();
        return startPos;
    }
    return startPos;


  }

  /**
   * Keeps the last '@' field, which is the header; null for an unknown code but "" for an empty
   * one.
   */
  public String getTestata(String codiceFornitura) {

    String testata = new String();
    if (codiceFornitura.equals(""))
      return "";

    String linea="";
    linea = (String)htCodout.get(codiceFornitura);

    if (linea==null) return null;

    StringTokenizer st = new StringTokenizer(linea,"@",false);

    while (st.hasMoreTokens()) {
      testata = st.nextToken();
    }
    return testata;
  }


  /**
   * First character of the stored value, which is the start of its first '@' field; "" for an
   * empty or unknown code.
   */
  public String getTipoRecord(String codiceFornitura) {
    if (codiceFornitura.equals(""))
      return "";

    String linea="";
    linea = (String)htCodout.get(codiceFornitura);

    if (linea==null) return "";

    return linea.substring(0,1);
  }


}
