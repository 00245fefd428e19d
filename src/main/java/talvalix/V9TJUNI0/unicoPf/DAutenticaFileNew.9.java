package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;

public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	public static String  FS = File.separator;                    // File.separator
	private String fileDaAutenticare = "";                        // Nome del file in input
	private String testoDettagli = "";                            // Eventuali dettagli
	private TextArea ivjTextArea1 = null;
	private Panel ivjPanel9 = null;
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
	private String pathFileIn = new String(),                     // Path del file in input
    nameFileIn = new String();                    // Nome del file in input
	private boolean tipoControllo = false;
	private Panel ivjPPin = null;
	private TextField ivjTPin = null;
	private Panel ivjPanel71 = null;
	private Panel ivjPanel72 = null;
	private Panel ivjPanel731 = null;
	private TextField ivjTAbi = null;
	private TextField ivjTCab = null;
	private TextField ivjTConto1 = null;
	private Panel ivjPanel8 = null;
	private DInvia ivjDInvia1 = null;
	private Panel ivjPanel7311 = null;
	private TextField ivjTCin1 = null;
	private SeqEsito1 ivjSeqEsito11 = null;
	private AutenticaFile Aut = new AutenticaFile();
	private boolean CF_personaFisica = true;
	private Panel ivjPCF11 = null;
	private Panel ivjPCF21 = null;
	private TextField ivjTCF11 = null;
	private TextField ivjTCF21 = null;
	private TextArea ivjTextArea2 = null;
	private TextArea ivjTextArea3 = null;
	private  boolean fileXMLGestito= false; 	   
	private boolean verificaXML= false; 

  /**
  * Return the Panel71 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel71() {
	if (ivjPanel71 == null) {
	  try {
		ivjPanel71 = new Panel();
		ivjPanel71.setName("Panel71");
		ivjPanel71.setLayout(getPanel71FlowLayout());
		// ivjPanel71 is assigned above, so this nested getPanel71() call returns the same panel
		// instead of recursing. Any getter built this way must keep that order.
		getPanel71().add(getTCab(), getTCab().getName());
		getPanel71().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		// handleException does nothing. If a step above throws, the field keeps the partly built
		// panel, and later calls return it without rebuilding. The same holds for every getter in
		// this class.
		handleException(ivjExc);
	  }
	}
	return ivjPanel71;
  }

  /**
  * Return the Panel71FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel71FlowLayout() {
	// This getter is not cached: each call returns a new layout object. The same is true of the
	// other layout getters.
	java.awt.FlowLayout ivjPanel71FlowLayout = null;
	try {
	  ivjPanel71FlowLayout = new java.awt.FlowLayout();
	  ivjPanel71FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel71FlowLayout;
  }

  /**
  * Return the Panel72 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel72() {
	if (ivjPanel72 == null) {
	  try {
		ivjPanel72 = new Panel();
		ivjPanel72.setName("Panel72");
		ivjPanel72.setLayout(getPanel72FlowLayout());
		getPanel72().add(getTAbi(), getTAbi().getName());
		getPanel72().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel72;
  }

  /**
  * Return the Panel72FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel72FlowLayout() {
	java.awt.FlowLayout ivjPanel72FlowLayout = null;
	try {
	  ivjPanel72FlowLayout = new java.awt.FlowLayout();
	  ivjPanel72FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel72FlowLayout;
  }

  /**
  * Return the Panel731 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel731() {
	if (ivjPanel731 == null) {
	  try {
		ivjPanel731 = new Panel();
		ivjPanel731.setName("Panel731");
		ivjPanel731.setLayout(getPanel731FlowLayout());
		getPanel731().add(getTConto1(), getTConto1().getName());
		getPanel731().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel731;
  }

  /**
  * Return the Panel7311 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel7311() {
	if (ivjPanel7311 == null) {
	  try {
		ivjPanel7311 = new Panel();
		ivjPanel7311.setName("Panel7311");
		ivjPanel7311.setLayout(getPanel7311FlowLayout());
		getPanel7311().add(getTCin1(), getTCin1().getName());
		getPanel7311().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel7311;
  }

  /**
  * Return the Panel7311FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel7311FlowLayout() {
	java.awt.FlowLayout ivjPanel7311FlowLayout = null;
	try {
	  ivjPanel7311FlowLayout = new java.awt.FlowLayout();
	  ivjPanel7311FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel7311FlowLayout;
  }

  /**
  * Return the Panel731FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel731FlowLayout() {
	java.awt.FlowLayout ivjPanel731FlowLayout = null;
	try {
	  ivjPanel731FlowLayout = new java.awt.FlowLayout();
	  ivjPanel731FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel731FlowLayout;
  }

  /**
  * Return the Panel8 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel8() {
	if (ivjPanel8 == null) {
	  try {
		ivjPanel8 = new Panel();
		ivjPanel8.setName("Panel8");
		ivjPanel8.setLayout(getPanel8FlowLayout());
		getPanel8().add(getLabel24(), getLabel24().getName());
		getPanel8().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel8;
  }

  /**
  * Return the Panel8FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private java.awt.FlowLayout getPanel8FlowLayout() {
	java.awt.FlowLayout ivjPanel8FlowLayout = null;
	try {
	  ivjPanel8FlowLayout = new java.awt.FlowLayout();
	  ivjPanel8FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel8FlowLayout;
  }

  /**
  * Return the Panel9 property value.
  * @return java.awt.Panel
  */
  private Panel getPanel9() {
	if (ivjPanel9 == null) {
	  try {
		ivjPanel9 = new Panel();
		ivjPanel9.setName("Panel9");
		ivjPanel9.setLayout(getPanel9BorderLayout());
		getPanel9().add(getTextArea1(), "Center");
		getPanel9().add(getImg11(), "West");
		getPanel9().add(getPanel10(), "East");
		getPanel9().add(getPanel13(), "North");
		getPanel9().setBackground(Color.lightGray);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPanel9;
  }

  /**
  * Return the Panel9BorderLayout property value.
  * @return java.awt.BorderLayout
  */
  private java.awt.BorderLayout getPanel9BorderLayout() {
	java.awt.BorderLayout ivjPanel9BorderLayout = null;
	try {
	  ivjPanel9BorderLayout = new java.awt.BorderLayout();
	  ivjPanel9BorderLayout.setVgap(0);
	  ivjPanel9BorderLayout.setHgap(0);
	} catch (Throwable ivjExc) {
	  handleException(ivjExc);
	}
	return ivjPanel9BorderLayout;
  }

  /**
  * Getter path del file in input.
  *
  * @return    Path del file in input
  *
  */
  private String getPathFileIn() {
	return pathFileIn;
  }

  /**
  * Return the PCF11 property value.
  * @return java.awt.Panel
  */
  private Panel getPCF11() {
	if (ivjPCF11 == null) {
	  try {
		ivjPCF11 = new Panel();
		ivjPCF11.setName("PCF11");
		ivjPCF11.setLayout(new java.awt.FlowLayout());
		ivjPCF11.setBackground(Color.lightGray);
		getPCF11().add(getTCF11(), getTCF11().getName());
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPCF11;
  }

  /**
  * Return the PCF21 property value.
  * @return java.awt.Panel
  */
  private Panel getPCF21() {
	if (ivjPCF21 == null) {
	  try {
		ivjPCF21 = new Panel();
		ivjPCF21.setName("PCF21");
		ivjPCF21.setLayout(new java.awt.FlowLayout());
		ivjPCF21.setBackground(Color.lightGray);
		getPCF21().add(getTCF21(), getTCF21().getName());
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPCF21;
  }

  /**
  * Return the PPin property value.
  * @return java.awt.Panel
  */
  private Panel getPPin() {
	if (ivjPPin == null) {
	  try {
		ivjPPin = new Panel();
		ivjPPin.setName("PPin");
		ivjPPin.setLayout(new FlowLayout());
		ivjPPin.setBackground(Color.lightGray);
		getPPin().add(getTPin(), getTPin().getName());
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjPPin;
  }

  /**
  * Return the SeqEsito11 property value.
  * @return SeqEsito1
  */
  private SeqEsito1 getSeqEsito11() {
	if (ivjSeqEsito11 == null) {
	  try {
		ivjSeqEsito11 = new SeqEsito1(new Frame());
		ivjSeqEsito11.setName("SeqEsito11");

		// This replaces the instance built just above. If the parent is not a Frame, the cast
		// throws, and the instance on the new Frame stays in the field without being made modal.
		ivjSeqEsito11 = new SeqEsito1((Frame)getParent());
		ivjSeqEsito11.setName("SeqEsito11");

		ivjSeqEsito11.setModal(true);
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjSeqEsito11;
  }

  /**
  * Return the TAbi property value.
  * @return java.awt.TextField
  */
  private TextField getTAbi() {
	if (ivjTAbi == null) {
	  try {
		ivjTAbi = new TextField();
		ivjTAbi.setName("TAbi");
		ivjTAbi.setBackground(Color.white);
		ivjTAbi.setForeground(Color.black);
		// The column count only sets the display width. The value passed to ValidaLunghezza is
		// separate: here 5, while TConto1 has 20 columns against 12 and TCin1 has 3 columns
		// against 1.
		ivjTAbi.setColumns(10);
		// Style 0 is Font.PLAIN and style 1 is Font.BOLD, as used for TextArea1.
		ivjTAbi.setFont(new Font("monospaced", 0, 16));
		ivjTAbi.setSelectionEnd(0);
		ivjTAbi.setSelectionStart(0);
		ivjTAbi.addTextListener(new ValidaLunghezza(5));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTAbi;
  }

  /**
  * Return the TCab property value.
  * @return java.awt.TextField
  */
  private TextField getTCab() {
	if (ivjTCab == null) {
	  try {
		ivjTCab = new TextField();
		ivjTCab.setName("TCab");
		ivjTCab.setBackground(Color.white);
		ivjTCab.setForeground(Color.black);
		ivjTCab.setColumns(10);
		ivjTCab.setFont(new Font("monospaced", 0, 16));
		ivjTCab.setSelectionEnd(0);
		ivjTCab.setSelectionStart(0);
		ivjTCab.addTextListener(new ValidaLunghezza(5));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCab;
  }

  /**
  * Return the TCF11 property value.
  * @return java.awt.TextField
  */
  private TextField getTCF11() {
	if (ivjTCF11 == null) {
	  try {
		ivjTCF11 = new TextField();
		ivjTCF11.setName("TCF11");
		ivjTCF11.setBackground(Color.white);
		ivjTCF11.setForeground(Color.black);
		ivjTCF11.setColumns(20);
		ivjTCF11.setFont(new Font("monospaced", 0, 16));
		ivjTCF11.setSelectionEnd(0);
		ivjTCF11.setSelectionStart(0);
		ivjTCF11.addTextListener(new ValidaLunghezza(16));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCF11;
  }

  /**
  * Return the TCF21 property value.
  * @return java.awt.TextField
  */
  private TextField getTCF21() {
	if (ivjTCF21 == null) {
	  try {
		ivjTCF21 = new TextField();
		ivjTCF21.setName("TCF21");
		ivjTCF21.setBackground(Color.white);
		ivjTCF21.setForeground(Color.black);
		ivjTCF21.setColumns(20);
		ivjTCF21.setFont(new Font("monospaced", 0, 16));
		ivjTCF21.setSelectionEnd(0);
		ivjTCF21.setSelectionStart(0);
		ivjTCF21.addTextListener(new ValidaLunghezza(16));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCF21;
  }

  /**
  * Return the TCin1 property value.
  * @return java.awt.TextField
  */
  private TextField getTCin1() {
	if (ivjTCin1 == null) {
	  try {
		ivjTCin1 = new TextField();
		ivjTCin1.setName("TCin1");
		ivjTCin1.setBackground(Color.white);
		ivjTCin1.setForeground(Color.black);
		ivjTCin1.setColumns(3);
		ivjTCin1.setFont(new Font("monospaced", 0, 16));
		ivjTCin1.setSelectionEnd(0);
		ivjTCin1.setSelectionStart(0);
		ivjTCin1.addTextListener(new ValidaLunghezza(1));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTCin1;
  }

  /**
  * Return the TConto1 property value.
  * @return java.awt.TextField
  */
  private TextField getTConto1() {
	if (ivjTConto1 == null) {
	  try {
		ivjTConto1 = new TextField();
		ivjTConto1.setName("TConto1");
		ivjTConto1.setBackground(Color.white);
		ivjTConto1.setForeground(Color.black);
		ivjTConto1.setColumns(20);
		ivjTConto1.setFont(new Font("monospaced", 0, 16));
		ivjTConto1.setSelectionEnd(0);
		ivjTConto1.setSelectionStart(0);
		ivjTConto1.addTextListener(new ValidaLunghezza(12));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTConto1;
  }

  /**
  * Return the TextArea1 property value.
  * @return java.awt.TextArea
  */
  private TextArea getTextArea1() {
	if (ivjTextArea1 == null) {
	  try {
		ivjTextArea1 = new TextArea();
		ivjTextArea1.setName("TextArea1");
		ivjTextArea1.setBackground(Color.lightGray);
		ivjTextArea1.setColumns(50);
		ivjTextArea1.setRows(9);
		ivjTextArea1.setFont(new java.awt.Font("monospaced", 1, 12));
		ivjTextArea1.setEditable(false);
		ivjTextArea1.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTextArea1;
  }

  /**
  * Return the TextArea2 property value.
  * @return java.awt.TextArea
  */
  private TextArea getTextArea2() {
	if (ivjTextArea2 == null) {
	  try {
		ivjTextArea2 = new TextArea();
		ivjTextArea2.setName("TextArea2");
		ivjTextArea2.setBackground(Color.white);
		ivjTextArea2.setRows(0);
		ivjTextArea2.setEditable(false);
		ivjTextArea2.setEnabled(true);
		ivjTextArea2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTextArea2;
  }

  /**
  * Return the TextArea3 property value.
  * @return java.awt.TextArea
  */
  private TextArea getTextArea3() {
	if (ivjTextArea3 == null) {
	  try {
		ivjTextArea3 = new TextArea();
		ivjTextArea3.setName("TextArea3");
		ivjTextArea3.setFont(new java.awt.Font("Dialog", 0, 12));
		ivjTextArea3.setBackground(Color.white);
		ivjTextArea3.setEditable(false);
		ivjTextArea3.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTextArea3;
  }

  /**
  * Getter del tipo di controllo.
  *
  * @return     tipo di controllo impostato
  *
  */
  private boolean getTipoControllo() {
	return tipoControllo;
  }

  /**
  * Return the TPin property value.
  * @return java.awt.TextField
  */
  private TextField getTPin() {
	if (ivjTPin == null) {
	  try {
		ivjTPin = new TextField();
		ivjTPin.setName("TPin");
		ivjTPin.setBackground(Color.white);
		ivjTPin.setForeground(Color.black);
		ivjTPin.setColumns(15);
		ivjTPin.setFont(new Font("monospaced", 0, 16));
		ivjTPin.setSelectionEnd(0);
		ivjTPin.setSelectionStart(0);
		// Echoing '*' hides the typed characters on screen, while getText still returns them.
		ivjTPin.setEchoChar('*');
		ivjTPin.addTextListener(new ValidaLunghezza(10));
	  } catch (Throwable ivjExc) {
		handleException(ivjExc);
	  }
	}
	return ivjTPin;
  }

  /**
  * Called whenever the part throws an exception.
  *
  * @param newException java.lang.Throwable
  */
  private void handleException(Throwable newException) {}

  /**
  * Help.
  *
  */
  public void help() {
	String sFile = "";
	sFile = "help"+FS+"prepara1.html";
	// The path is resolved against the working directory, not the location of the program, so help
	// is found only when the program is started from its own folder.
	Help.visualizza(System.getProperty("user.dir")+FS+sFile);
  }

  /**
  * Data dell'ultimo aggiornamento del file.
  *
  * @param     File da autenticare
  * @return    Data e ora di aggiornamento
  *
  */
  private String impostaData(String FileIn) {
	// On Windows this changes the default time zone of the whole JVM, not just of this format.
	// Every later Date formatting in the process then uses Rome time.
	if (System.getProperty("os.name").startsWith("Win"))
	  TimeZone.setDefault( TimeZone.getTimeZone("Europe/Rome") );
	// Lettura degli attributi
	String s1 = "";
	File f1 = new File( FileIn );
	// File.lastModified returns 0 for a missing or unreadable file, so such a file shows the
	// epoch, 01/01/1970, in the default zone.
	Date d1 = new Date( f1.lastModified() );
	// The format is two-digit day and month, a four-digit year and 24-hour time without seconds,
	// 16 characters in all.
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	s1 = sdf.format( d1 );
	return s1;
  }

  /**
  * Recupera i dati da inviare al server.
  *
  * @return     Dati da inviare
  *
  */
  private String impostaDati() {
	LogError.getLogError().debug("Autentica - impostaDati: inizio ");

	String DatiDaSpedire = "";
	String DatiLetti = "";
	File f = new File( fileDaAutenticare );
	try {
	  System.out.println("fileXMLGestito: " + this.fileXMLGestito);
	  System.out.println("verificaXML: " + this.verificaXML);
	  String DatiCifrati = "";
	  // Record A is built only when both flags are true. With their default values, or with either
	  // one false, the file content is read as it stands.
	  if ( this.fileXMLGestito && this.verificaXML) {
		DatiCifrati = creaRecord_A();
	  }else 
		DatiCifrati = leggiFile( fileDaAutenticare );
	  // Codice fiscale allineato a 16 caratteri
	  String CFcompleto = this.Aut.getCF_recA().trim() + ("                     ".substring(0, 16 - this.Aut.getCF_recA().trim().length()));

	  // The record sent is the trimmed code from Aut, padded with spaces to exactly 16 characters,
	  // then "FOL", then the file data, then CR LF. For example, an 11-character code gets 5
	  // spaces, so the data always starts at offset 19. A trimmed code longer than 16 characters
	  // makes the substring call throw StringIndexOutOfBoundsException, which the IOException
	  // handler below does not catch.
	  DatiDaSpedire = CFcompleto + "FOL" + DatiCifrati + "\r\n";
	}
	catch (IOException e) {
	  // A read failure from either branch lands here before DatiDaSpedire has been assigned, so
	  // the caller gets an empty string and the closing debug line is not written.
	  return DatiDaSpedire;
	}

	LogError.getLogError().debug("Autentica - impostaDati: fine dati <" + DatiDaSpedire + ">");

	return DatiDaSpedire;
  }

  /**
  * Messaggio di fine programma.
  *
  */
  private void impostaMessaggioFinale() {
	System.out.println("impostaMessaggioFinale ..dopo controllaVersioneData");

	// The log is written before the final dialog opens, so it exists even if the user leaves the
	// dialog open.
	creaLogAutentica() ;

	// This ensures the dialog exists, because the lines below use the field ivjDInvia1 directly
	// rather than the getter.
	getDInvia1();
	String PercorsoProto = leggiProfile2();
	ivjDInvia1.setLabelTitoloText("");
	ivjDInvia1.setLabel1Text("       E' stato predisposto in formato previsto per la trasmissione all'Agenzia ");
	ivjDInvia1.setLabel2Text("       delle Entrate il file contenente documenti di tipo                       ");
	ivjDInvia1.setLabel3Text("       \""+ PercorsoProto +"\":");
	ivjDInvia1.setLabel4Text( VLN.controllaLunghezza(Aut.getNomeFileAutenticato(),50) +".");
	ivjDInvia1.setLabel5Text("");
	ivjDInvia1.setLabel6Text("       Per connettersi al Sito Internet \"http://telematici.agenziaentrate.gov.it\" ed ");
	ivjDInvia1.setLabel7Text("       effettuare direttamente l'invio premere \"Connetti\", altrimenti premere \"Chiudi\".");
	ivjDInvia1.setLabel8Text("        ");
	ivjDInvia1.setLabel11Text("");
	ivjDInvia1.setLabel9Text("       N.B.  Si ricorda che l'esito delle elaborazioni relative ai file inviati verra'");
	ivjDInvia1.setLabel10Text("       comunicato tramite  il  Sito Internet.");
	ivjDInvia1.setModal(true);
	ivjDInvia1.setSize(550, 420);
	// The wider size applies only when the configured system is AIX and the JVM runs on Linux. The
	// match on "linux" ignores case and checks only the first 5 characters of os.name.
	if (CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
	  ivjDInvia1.setSize(590, 420);
	centra( ivjDInvia1,  70, 30);
	getDInvia1().setCursor( new Cursor( Cursor.DEFAULT_CURSOR ));
	// This shows only the part after the last separator. With no separator, lastIndexOf gives -1,
	// so the whole name is shown, and an empty name leaves just the prefix. For example,
	// "dir/a.txt" on Unix shows "a.txt".
	getDInvia1().setTitle("Prepara file - " +
						  nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
	getDInvia1().setDettagli(testoDettagli);
	// The dialog is modal, so this call returns only after the user closes it.
	getDInvia1().show();
  }

  private void initConnections() {
	addWindowListener(this);
	getBChiudi11().addActionListener(this);
	getDControk11().addWindowListener(this);
	getButton111().addActionListener(this);
	getButton1().addActionListener(this);
	getButton21().addActionListener(this);
	getDialog1().addWindowListener(this);
	getButton12().addActionListener(this);
	getButton211().addActionListener(this);
	getDialog11().addWindowListener(this);
	getButton112().addActionListener(this);
	getBHelp1().addActionListener(this);
	getBHelp().addActionListener(this);
	getBHelp11().addActionListener(this);
	getBHelp2().addActionListener(this);
	getButton22().addActionListener(this);
	getDialog2().addWindowListener(this);
	addWindowListener(this);
	getBHelp111().addActionListener(this);
	getBChiudi111().addActionListener(this);
	getBHelp3().addActionListener(this);
	getButton23().addActionListener(this);
	getButton13().addActionListener(this);
	getFAutentica1().addWindowListener(this);
	getButton1121().addActionListener(this);
	getButton11().addActionListener(this);
	getButton2().addActionListener(this);
  }

  /**
  * Initializes the dialog and its connections.
  */
  private void initialize() {
	setName("FAutentica");
	setLayout(new java.awt.BorderLayout());
	setBackground(Color.lightGray);
	setSize(522, 317);
	setModal(true);
	setTitle("Prepara file");
	add(getPanel2(), "South");
	add(getPanel12(), "Center");


	add(getPanel16(), "North");
	// Connections are made after the panels are added. The listener getters build any component
	// not created yet.
	initConnections();

	setSize(580, 325);
	// The match ignores case and checks only the first 3 characters of os.name. It overrides the
	// size set just above.
	if (System.getProperty("os.name").regionMatches(true, 0, "mac", 0, 3))
	  setSize(670, 350);
  }

  /**
  * Inizializza.
  *
  */
  public void inizializza() {
	// Every input field is emptied on each call, so a reopened dialog never shows the previous PIN
	// or account data.
	getTCF11().setText("");
	getTCF21().setText("");
	getTPin().setText("");
	getTConto1().setText("");
	getTAbi().setText("");
	getTCab().setText("");
	getTCin1().setText("");

	setModal(true);
	centra(this, 80, 10);

  }

  /**
  * Verifica la presenza di un campo alfabetico.
  * Sono previsti i caratteri alfabetici maiuscoli e minuscoli, e lo spazio.
  *
  * @param      TestoDaVerificare Campo da testare
  * @return     TRUE/FALSE
  *
  */
  private boolean isAlfabetico( String TestoDaVerificare ) {
	char Carattere;
	int cnt1, cnt2, Lunghezza;
	Lunghezza = TestoDaVerificare.length();
	// Empty text is rejected, and null text throws NullPointerException. Only ASCII letters and
	// the space are accepted, so accented letters fail. For example, "ab c" is true and "a1" is
	// false.
	if( Lunghezza == 0 )
	  return false;

	// Caratteri alfabetici maiuscoli e minuscoli, e lo spazio
	final String CodiciAlfabetici = "qwertyuiopasdfghjklzxcvbnm" +
	"QWERTYUIOPASDFGHJKLZXCVBNM" +
	" ";
	for( cnt1 = 0 ; cnt1 < Lunghezza ; cnt1++ ) {
	  Carattere = TestoDaVerificare.charAt( cnt1 );
	  cnt2 = 0;
	  for( int i = 0 ; i < CodiciAlfabetici.length() ; i++ ) {
		if( Carattere == CodiciAlfabetici.charAt( i ))
		  cnt2++;
	  }
	  // No match for this character means it is outside the set, so the check stops at the first
	  // such character.
	  if( cnt2 == 0 )
		return false;
	}
	return true;
  }

  /**
  * Verifica la presenza di un campo alfanumerico.
  * Sono previsti i caratteri numerici e i caratteri alfabetici maiuscoli e
  * minuscoli.
  *
  * @param      TestoDaVerificare Campo da testare
  * @return     TRUE/FALSE
  *
  */
  private boolean isAlfanumerico( String TestoDaVerificare ) {
	char Carattere;
	int cnt1, cnt2, Lunghezza;
	Lunghezza = TestoDaVerificare.length();
	// The rules are the same as isAlfabetico, but digits are allowed and the space is not. For
	// example, "AB12" is true and "AB 12" is false.
	if( Lunghezza == 0 )
	  return false;

	// Caratteri numerici, alfabetici maiuscoli e minuscoli
	final String CodiciAlfanumerici = "1234567890" +
	"qwertyuiopasdfghjklzxcvbnm" +
	"QWERTYUIOPASDFGHJKLZXCVBNM";
	for( cnt1 = 0 ; cnt1 < Lunghezza ; cnt1++ ) {
	  Carattere = TestoDaVerificare.charAt( cnt1 );
	  cnt2 = 0;
	  for( int i = 0 ; i < CodiciAlfanumerici.length() ; i++ ) {
		if( Carattere == CodiciAlfanumerici.charAt( i ))
		  cnt2++;
	  }
	  if( cnt2 == 0 )
		return false;
	}
	return true;
  }

  /**
  * Verifica che il campo immesso sia un numero intero.
  *
  * @param     TestoDaVerificare Campo da testare
  * @return    TRUE/FALSE
  *
  */
  private boolean isNumeric( String TestoDaVerificare ) {
	boolean ResultNum = true;
	try {
	  // Leading and trailing blanks are ignored, and a leading sign is accepted, so " -42 " is
	  // true. Text that is empty after trimming, or a value outside the long range such as 20
	  // nines, gives false. Null throws NullPointerException.
	  long DatoNumerico = Long.parseLong( TestoDaVerificare.trim() );
	}
	catch ( NumberFormatException e1 ) {
	  ResultNum = false;
	}
	return ResultNum;
  }

  /**
  *
  * Verifica la presenza di un numero di conto immesso.
  * Sono previsti dei numeri, caratteri alfabetici maiuscoli e minuscoli,
  * il trattino, il punto e lo spazio.
  *
  * @param     Tconti Campo da testare
  * @return    TRUE/FALSE
  *
  */
  private boolean isContoOk( String Tconti ) {
	char Carattere;
	int cnt1, cnt2, Lunghezza;
	Lunghezza = Tconti.length();
	// Empty text is rejected. Digits, ASCII letters, '-', '.' and the space are accepted, so
	// "12-34.5 6" is true and "12/34" is false.
	if( Lunghezza == 0 )
	  return false;

	// Caratteri numerici, alfabetici maiuscoli e minuscoli, trattino, punto e spazio
	final String CodiciAmmessi = "1234567890" +
	"qwertyuiopasdfghjklzxcvbnm" +
	"QWERTYUIOPASDFGHJKLZXCVBNM" +
	"-. ";
	for( cnt1 = 0 ; cnt1 < Lunghezza ; cnt1++ ) {
	  Carattere = Tconti.charAt( cnt1 );
	  cnt2 = 0;
	  for( int i = 0 ; i < CodiciAmmessi.length() ; i++ ) {
		if( Carattere == CodiciAmmessi.charAt( i ))
		  cnt2++;
	  }
	  if( cnt2 == 0 )
		return false;
	}
	return true;
  }

  /**
  * Verifica il ruolo del dichiarante.
  * (true per persona fisica)
  *
  * @return     TRUE/FALSE
  *
  */
  public boolean isPersonaFisica() {
	// The value is true unless changed elsewhere in the class.
	return CF_personaFisica;
  }

  private void lanciacontrollInCorso() {
  }
}
