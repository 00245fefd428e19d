/*
 * Checks that a fixed list of folders and files under the application root exists and, if any is
 * missing, shows a modal error dialog holding a column-aligned report. The constructors fill
 * dirList through inizializza, which adds OS-specific entries and empty strings that become blank
 * report lines. exec walks that list, tests each path with java.io.File, builds the report text
 * and returns whether every path was found. getErrorDialog creates the dialog on first need and
 * keeps it in errorDialog.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.Frame;

public class CheckTree
{
  private static String fileSeparator = java.io.File.separator;

  /**
   * Paths to check, in report order; empty strings mark group breaks and are never tested.
   */
  private java.util.Vector dirList = new java.util.Vector();

  private java.awt.Frame parentFrame = null;

  /**
   * Gives exec a replacement for any path name of 60 or more characters, called with a limit of
   * 55.
   */
  private VerificaLunghezzaNome nameLengthChecker = new VerificaLunghezzaNome ();

  private DErroreControllo errorDialog = null;

  public CheckTree ()
  {
    initialize ();
  }

  public CheckTree(java.awt.Frame parent)
  {
    parentFrame = parent;
    initialize ();
  }

  /**
   * Returns true only when every non-empty entry of dirList exists. A missing entry sets the
   * result to false and adds "INESISTENTE" to its line, and after the loop the dialog opens with
   * the whole report. An entry that exists but is neither a file nor a directory gets no status
   * text.
   */
  public boolean exec ()
  {
    java.io.File dir = null;
    boolean isTreeOK = true;
    String dettaglio = new String ();
    char space = ' ';

    dettaglio += "\n  E' stato eseguito un controllo sulla struttura relativa all'applicazione";
    dettaglio += "\n  File Internet, rilevando dei problemi che potrebbero causare dei MALFUNZIONAMENTI.";
    dettaglio += "\n  Verificare nell'elenco di seguito riportato i file o le cartelle inesistenti.\n\n";

    for (int i = 0; i < dirList.size (); i++)
    {
      // Padding that brings name plus spaces to 60 characters: a 42-character path gets 18 spaces,
      // so every status starts in the same column. A length of 60 or more gives zero or less and
      // takes the else branch.
      int lenBuffer = 60 - ((String)dirList.elementAt (i)).length ();

      if (lenBuffer > 0)
        dettaglio += "\n  " + (String)dirList.elementAt (i);
      else
      {
        // The returned string replaces the name in the report, and the padding is recomputed from
        // its length; the path tested below is still the full one.
        String cutName = new String (nameLengthChecker.controllaLunghezza (((String)dirList.
                                                                            elementAt (i)), 55));

        lenBuffer = 60 - cutName.length ();
        dettaglio += "\n  " + cutName;
      }

      // empty entries act as blank separator lines in the report
      if (! ( ((String)dirList.elementAt (i)).equals ("")))
      {
        // pad the name so the status lines up in a column
        char[] buffer = new char[lenBuffer];

        for (int j = 0; j < lenBuffer; j++)
          buffer[j] = space;
        dettaglio += new String (buffer);

        dir = new java.io.File ( (String)dirList.elementAt (i));

        if (! (dir.exists ()))
        {
          isTreeOK = false;
          dettaglio += "->> INESISTENTE <<-";
        }
        else if (dir.isFile ())
        {
          dettaglio += "- File presente";
        }
        else if (dir.isDirectory ())
        {
          dettaglio += "- Cartella presente";
        }
      }
    }

    if (! (isTreeOK))
    {
      // getErrorDialog must be called first, because it assigns errorDialog, which the following
      // lines use directly.
      getErrorDialog().setTipoErrore(1);
      // The help page path is built from the working directory, not from the application root used
      // for the checks.
      errorDialog.setHelp(System.getProperty("user.dir") + fileSeparator + "help" + fileSeparator +
                          "checktree.html");
      errorDialog.setRiga1Text("ATTENZIONE");
      errorDialog.setRiga2Text("   E' stato  riscontrato un errore durante il controllo");
      errorDialog.setRiga3Text("   della struttura di File Internet, che potrebbe causare un");
      errorDialog.setRiga4Text("   MALFUNZIONAMENTO dell'applicazione. La struttura e'");
      errorDialog.setRiga5Text("   ripristinabile con la reinstallazione di File Internet.");
      errorDialog.setRiga6Text("   Per visualizzare e/o stampare  il  report  dell' errore");
      errorDialog.setRiga7Text("   premere \"Dettagli\", altrimenti premere \"Chiudi\".");
      errorDialog.setTesto(dettaglio);
      errorDialog.show ();

    }

    return isTreeOK;
  }

  private DErroreControllo getErrorDialog ()
  {
    if (errorDialog == null)
    {
      try
      {
        errorDialog = new DErroreControllo(new Frame());
        errorDialog.setName("DErroreControllo1");

        // If os.name starts with "win" in any case, the dialog is replaced by one owned by
        // parentFrame, which is null after the no-argument constructor; other systems keep a fresh
        // Frame as owner.
        if (System.getProperty("os.name").regionMatches(true,0,"win",0,3))
        {
            errorDialog = new DErroreControllo(parentFrame);
            errorDialog.setName("DErroreControllo1");
        }

        // Being modal, the dialog makes show() in exec wait until it is closed.
        errorDialog.setModal(true);
      }
      catch (Throwable exc)
      {
        // Any Throwable goes to handleException, whose body is empty, so the caller gets whatever
        // errorDialog held at that point.
        handleException(exc);
      }
    }
    return errorDialog;
  }

  private void handleException (Throwable exception)
  {}

  private void initialize ()
  {
    inizializza ();
  }

  public void inizializza ()
  {
    // Clearing first lets inizializza run again without duplicating entries.
    dirList.removeAllElements ();

    dirList.addElement (CurrentDirectory.getRoot () + "invio");
    dirList.addElement (CurrentDirectory.getRoot () + "invio" + fileSeparator + "Unico");
    dirList.addElement (CurrentDirectory.getRoot () + "invio" + fileSeparator + "F24");
    dirList.addElement ("");
    dirList.addElement (CurrentDirectory.getRoot () + "prog");
    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "help");
    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "img");
    dirList.addElement ("");
    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "exe");

    // Only the first three letters of os.name are compared, ignoring case; a system matching none
    // of "win", "mac" or "lin" gets no entries beyond the exe folder in this group.
    if (System.getProperty("os.name").regionMatches(true,0,"win",0,3))
    {
      dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "exe" +
                          fileSeparator + "browse.exe");
      dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "exe" +
                          fileSeparator + "macro.exe");
    }
    else
    if (System.getProperty("os.name").regionMatches(true,0,"mac",0,3))
    {
      dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "exe" +
                          fileSeparator + "macro");
    }
    else
    if (System.getProperty("os.name").regionMatches(true,0,"lin",0,3))
    {
      dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "exe" +
                          fileSeparator + "macro.o");
      dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "linux.cfg");
    }

    dirList.addElement ("");

    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "V9TJUNI0.jar");
    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "V9TJUNI1.jar");
    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "V9TJUNI2.jar");

    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "tipodic.txt");
    dirList.addElement (CurrentDirectory.getRoot () + "prog" + fileSeparator + "codaut.txt");


    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec99.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec00.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec01.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec02.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec03.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec04.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec05.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec06.tpl");
    dirList.addElement(CurrentDirectory.getRoot() + "prog" + fileSeparator + "spec07.tpl");

    dirList.addElement ("");
  }

  public static void main(String[] args)
  {
    try
    {
      new CheckTree();
    }
    catch (Throwable exception)
    {
      System.err.println("Exception occurred in main() of java.lang.Object");
      exception.printStackTrace(System.out);
    }
  }
}
