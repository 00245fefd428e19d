/*
 * Shows the records of the log file flogaut as a paged, single-selection list in a modal AWT
 * dialog, and opens a detailed report for the record the user picks. avvio counts the file's lines
 * and works out how many 200-line sections they make. It then calls costruisciLista, which loads
 * one section into the riga buffer and hands over to setLista to fill the list and show the
 * dialog. The forward, back and "Vai" buttons reload riga through the same path. OK turns the
 * selected line into a report with testoLogAutentica and passes it to visualizza, which writes it
 * to the scratch file ricsel and displays it. Only the constructor taking just a Frame builds the
 * widgets and wires the listeners.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeqLog extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * Default help page path, relative to the working directory. FS is static, so it is already
	 * set when this instance initializer runs even though it is declared below. setLista replaces
	 * this value with a path under user.dir.
	 */
	private String fieldHelp = 	new StringBuffer("help").append(FS).append("visualizza1.html").toString();
	private static String FS = java.io.File.separator; 	
	private java.awt.Button ivjBAnnulla1 = null;
	private java.awt.Button ivjBHelp1 = null;
	private java.awt.Button ivjBOK1 = null;
	private DErrore ivjDErrore1 = null;
	private talvalix.V9TJUNI0.unicoPf.DFileGiganti ivjDFileGiganti1 = null;
	private java.awt.Label ivjLabel21 = null;
	private java.awt.Label ivjLabel3111211 = null;
	private java.awt.Label ivjLabel3111212 = null;
	private java.awt.Label ivjLabelA = null;
	private java.awt.List ivjList1 = null;
	private java.awt.Label ivjLList1 = null;
	private java.awt.Label ivjLList3 = null;
	private java.awt.Label ivjLTotElementi = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.Panel ivjPanel10111 = null;
	private java.awt.FlowLayout ivjPanel10111FlowLayout = null;
	private java.awt.Panel ivjPanel6 = null;
	private java.awt.GridLayout ivjPanel6GridLayout = null;
	private java.awt.Panel ivjPanel7 = null;
	private java.awt.Panel ivjPDati1 = null;
	private java.awt.GridLayout ivjPDati1GridLayout = null;
	private String nomeFile = "";
	private String nomeFileFiltrato = "";
	private String primoRecord;
	/**
	 * Scratch file for the report text, resolved against the working directory. deleteFile and
	 * writeFile both use it through getPrintFile.
	 */
	private final String printFileName = "ricsel";
	private boolean stampa = false;
	private int subTipoOperazione = 0;
	private int tipoOperazione = 0;
	/**
	 * Total number of lines in the log, counted by leggiLog and returned by getNumElementi. It
	 * drives the section count and the totals label.
	 */
	private int trovato = 0;
	private String funzioneSelezionata = "";
	private java.util.Vector VHeader = null;
	private java.util.Vector VPage = null;
	private java.awt.Button ivjBAvanti1 = null;
	private java.awt.Button ivjBIndietro1 = null;
	private java.awt.Label ivjLabel2112 = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.GridLayout ivjPanel2GridLayout = null;
	private java.awt.Panel ivjPanel3 = null;
	/**
	 * Lines per section. riga is sized from this value once, at construction, so changing it later
	 * would not resize the buffer.
	 */
	private int lunghezzaSezione = 200;
	/**
	 * One-based number of the section now shown. Every navigation path keeps it between 1 and
	 * sezioniTotali before calling costruisciLista.
	 */
	private int sezioneCorrente = 1;
	private int sezioniTotali = 1;
	private int tastiSezione = 0;
	private long posizione = 0;
	private long bytesSezione = 0;
	/**
	 * Lines of the current section in file order. costruisciLista fills every slot, using "" for
	 * slots past the end of the file, and setLista skips those blanks.
	 */
	private String[] riga = new String[lunghezzaSezione];
	private java.awt.Button ivjBSezione1 = null;
	private java.awt.Label ivjLabel21121 = null;
	private java.awt.Label ivjLSezione = null;
	private java.awt.TextField ivjTSezione = null;
	private java.awt.Label ivjLabel1 = null;
	/**
	 * Supply code of the record being reported. testoLogAutentica sets it before it calls
	 * leggiProfile2, which matches it against codaut.txt, so that order must be kept.
	 */
	private String codForn = "";
/**
 * Only this constructor runs initialize. The other three set owner, title or modality and leave
 * the dialog without layout or listeners.
 */
public SeqLog(java.awt.Frame parent) {
	super(parent);
	initialize();
}
public SeqLog(java.awt.Frame parent,String title) {
	super(parent,title);
}
public SeqLog(java.awt.Frame parent,String title,boolean modal) {
	super(parent,title,modal);
}
public SeqLog(java.awt.Frame parent,boolean modal) {
	super(parent,modal);
}
	/**
	 * Re-enables the help, OK and cancel buttons and clears the stampa flag.
	 */
	private
void abilitaStampa(){
	getBAnnulla1().setEnabled(true);
	getBHelp1().setEnabled(true);
	getBOK1().setEnabled(true);
	stampa = false;
}
	/**
	 * Dispatches by comparing the event source with each lazily created button. The getters return
	 * the cached instance once it exists, so these identity checks match the buttons that
	 * initConnections registered.
	 */
	public
void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getBOK1())
		conn1(e);

	if (e.getSource() == getBAnnulla1())
		conn4(e);

	if (e.getSource() == getBHelp1())
		connEtoC1(e);

	if (e.getSource() == getBAvanti1())
		connEtoC2(e);

	if (e.getSource() == getBIndietro1())
		connEtoC3(e);

	if (e.getSource() == getBSezione1())
		connEtoC4(e);

}
	/**
	 * Moves to the next section. The back button becomes usable, and the forward button is
	 * disabled on reaching the last section. Example with 3 sections: from 2, sezioneCorrente
	 * becomes 3 and ">>" greys out. An IOException from the reload is dropped.
	 */
	private
void avanti(){
	  try {
	  tastiSezione = 1;
	  sezioneCorrente++;
	  // costruisciLista finds the section's start from its number.
	  posizione = posizione + bytesSezione;
	  getBIndietro1().setEnabled(true);
	  if (sezioneCorrente == sezioniTotali)
		getBAvanti1().setEnabled(false);
	  costruisciLista(sezioneCorrente);
	}
	catch (IOException e) {
	}
}
	/**
	 * Entry point for showing the log. If leggiLog finds no file or an empty one, it shows the "no
	 * records" message and returns without opening the list.
	 */
	public 
void avvio(){
	  try {
	if (!leggiLog()) {
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Non risulta alcuna registrazione");
		getDErrore1().setRiga3("sul file di log.  ");
		getDErrore1().show();
		return;
	}
	// Section count is the line count divided by 200, rounded up. For example, 450 lines gives
	// 450/200 = 2, remainder 50, so 3 sections. 400 lines gives exactly 2. Any count up to 200
	// gives 1.
	if (getNumElementi() > lunghezzaSezione) {
		sezioniTotali = ((getNumElementi()) / lunghezzaSezione);
		if ((((getNumElementi()) % lunghezzaSezione) > 0))
			sezioniTotali++;
	}
	else {
		sezioniTotali = 1;
	}
	// sezioneCorrente is still 1 on a first call, so this loads the first section, and setLista
	// then shows the dialog.
	costruisciLista(sezioneCorrente);
	}
	catch (IOException e) {
		// Error path for a read failure while counting lines, reported to the user as LOG - 01.
		e.printStackTrace();
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Errore nell'elaborazione ");
		getDErrore1().setRiga3("del file di log.  ");
		getDErrore1().setRiga4("Errore: LOG - 01.");
		getDErrore1().show();
	}
}
	/**
	 * Shortens the component by the fraction CostantiGlobali.riduzione, then centres it on the
	 * screen and shifts it by dx, dy. Example: on a 1024x768 screen, a 874x568 dialog with
	 * riduzione 0.1 becomes 874x511 and lands at x = 75+30 = 105, y = 128+10 = 138.
	 */
	public
void centra(java.awt.Component c,int dx,int dy){
	java.awt.Dimension sd = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension sd2 = c.getSize();
	// The cast truncates. For example, 568 * 0.9 = 511.2 becomes 511.
	sd2.height = (int)(sd2.height * (1.0 -CostantiGlobali.riduzione));
	c.setSize(sd2.width, sd2.height );
	int x = (sd.width - sd2.width )/2;
	int y = (sd.height - sd2.height)/2;
	c.setLocation(x+dx,y+dy);
}
	/**
	 * Window-closing handler: disposes the dialog. handleException has an empty body, so a failure
	 * here has no visible effect.
	 */
	private
void conn0(java.awt.event.WindowEvent e) {
	try {
		dispose();

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * OK button handler. It reaches selezioneOk, and anything thrown is passed to the empty
	 * handleException.
	 */
	private
void conn1(java.awt.event.ActionEvent e) {
	try {
		selezioneOk(); // Selezione di un elemento della lista
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * On activation, puts keyboard focus on OK so Enter confirms the selection.
	 */
	private
void conn3(java.awt.event.WindowEvent e) {
	try {
		getBOK1().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * Cancel button handler: closes the dialog without showing any record.
	 */
	private
void conn4(java.awt.event.ActionEvent e){
	try {
		 dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * Help button handler: opens the page named by getHelp.
	 */
	private
void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		help();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * ">>" button handler, wrapping avanti.
	 */
	private
void connEtoC2(java.awt.event.ActionEvent e){
	try {
		avanti();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * "<<" button handler, wrapping indietro.
	 */
	private
void connEtoC3(java.awt.event.ActionEvent e){
	try {
		indietro();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * "Vai" button handler, wrapping selezionaSezione.
	 */
	private
void connEtoC4(java.awt.event.ActionEvent e){
	try {
		selezionaSezione();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * Returns the section typed in TSezione, or -1 when it is blank, not a number, below 1 or
	 * above sezioniTotali. With 3 sections, " 2 " gives 2, while "4" and "x" both give -1.
	 */
	private
int controllaSezione() {
	int numeroSezione = 0;
	try {
		numeroSezione = Integer.parseInt(getTSezione().getText().trim());
		if (((numeroSezione < 1) || (numeroSezione > sezioniTotali)))
			return -1;
		else
			return numeroSezione;
	}
	catch (java.lang.Throwable e) {
		return -1;
	}
}
	/**
	 * Returns 0 in every case.
	 */
	public
int controlloElaborazione() {
	return 0;
}
	/**
	 * Loads section number sezione into riga, then calls setLista. The counter is forced to
	 * lunghezzaSezione at end of file so the loop stops after padding the remaining slots.
	 * Example: a 450-line file in section 3 skips 400 lines, reads 50, and blanks slots 50 to 199.
	 */
	private
void costruisciLista(int sezione)throws IOException {
	int ctrElementi = 0;
	String ricevuta = "";
	try {
	  // The file is reopened on every call and positioned at the start of the current section,
	  // past the lines of the sections before it: lines differ in length.
	  RandomAccessFile fileFiltrato = new RandomAccessFile(getNomeFileFiltrato(), "r");
	  for (int k = 0; k < (sezione - 1) * lunghezzaSezione; k++)
		fileFiltrato.readLine();
	  posizione = fileFiltrato.getFilePointer();
	  while (ctrElementi < lunghezzaSezione){
		if ((ricevuta = fileFiltrato.readLine()) != null){
		  riga[ctrElementi] = ricevuta;
		  ctrElementi++;
		 }
		else{
		for(int ix = ctrElementi ; ix < lunghezzaSezione ; ix ++)
			riga[ix] = "";
		  ctrElementi = lunghezzaSezione;
		}
	  }
	// The byte length of the first section, measured on the first read.
	if (bytesSezione == 0)
	  bytesSezione = fileFiltrato.getFilePointer() - posizione;
	// Errors are printed and not rethrown, so setLista still runs with whatever riga holds.
	fileFiltrato.close();
	}
	catch (java.lang.Throwable e) {
		System.out.println(e);
		e.printStackTrace();
	}
	setLista();
}
	/**
	 * Removes the scratch report file. visualizza calls it before writing because writeFile
	 * appends to existing content.
	 */
	private
void deleteFile(){
	new java.io.File(getPrintFile()).delete();
}
	/**
	 * Builds the one-line list entry for a log record from its fields 3, 4, 5, 7 and 8. The file
	 * name is passed through controllaLunghezza with a limit of 30. The parts are joined with
	 * two-space gaps for the monospaced list.
	 */
	private 
String descrizioneAutentica(String descr){
	String dataOra="";
	String nomeFile="";
	String codFornitura="";
	String CFContrib="";
	String CFResp="";
	String[] elementi= null ;
	elementi=estrai(descr);
	dataOra=elementi[8];
	nomeFile=elementi[7];
	codFornitura=elementi[3];
	CFContrib=elementi[4].trim();
	CFResp=elementi[5].trim();
	// An 11-character contributor code is padded with five spaces to 16 so rows line up. An empty
	// one falls back to field 5.
	if (CFContrib.length()!=0)
		{if (CFContrib.length()==11)
			CFContrib=(new StringBuffer(CFContrib).append("     ").toString());}
	else
		CFContrib=CFResp;
	// For codes starting with "LOC", field 5 is shown instead of field 4, whatever field 4 holds.
	if (codFornitura.startsWith("LOC"))
		CFContrib=CFResp;
	VerificaLunghezzaNome v= new VerificaLunghezzaNome();
	return new StringBuffer(" ").append(CFContrib).append("  ").append(dataOra).append("  ").append(codFornitura).append("  ").append(v.controllaLunghezza(nomeFile,30)).toString();
}
	/**
	 * Clears every selected row in the list, one index at a time.
	 */
	private
void deselezionaItem() {
	int numItem = 0;
	numItem = getList1().getItemCount();
	for (int y = 0; y < numItem; y++)
		getList1().deselect(y);
}
	/**
	 * Splits s on '@' into exactly 14 fields, padding missing ones with "". Only text followed by
	 * an '@' counts as a field. For example, "a@b@c" gives "a", "b" and twelve blanks, dropping
	 * "c". Fields after the fourteenth '@' are ignored.
	 */
	private
String[] estrai(String s) { // 14 elementi
	String[] rigaApp = new String[14];
	int i=0, inizio=0, j=0;
	boolean esci = false;
	int indice=0;
	// Each pass takes the text from inizio up to the next '@' and restarts just past it. The loop
	// stops at 14 fields or when no '@' remains.
	while(i < 14 && !esci) {
		indice = s.indexOf("@", inizio);
		if(indice != -1) {
			rigaApp[i] = s.substring(inizio, indice);
			inizio = indice+1;
			i++;
		} else
			esci = true;
	}
	for(j=i; j<14; j++)
		rigaApp[j] = "";
	return(rigaApp);
}
	private
java.awt.Button getBAnnulla1() {
	if (ivjBAnnulla1 == null) {
		try {
			ivjBAnnulla1 = new java.awt.Button();
			ivjBAnnulla1.setName("BAnnulla1");
			ivjBAnnulla1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjBAnnulla1.setActionCommand("Annulla");
			ivjBAnnulla1.setLabel("Annulla");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBAnnulla1;
}
	private
java.awt.Button getBAvanti1() {
	if (ivjBAvanti1 == null) {
		try {
			ivjBAvanti1 = new java.awt.Button();
			ivjBAvanti1.setName("BAvanti1");
			ivjBAvanti1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 10));
			ivjBAvanti1.setActionCommand("    OK    ");
			ivjBAvanti1.setLabel(">>");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBAvanti1;
}
	private
java.awt.Button getBHelp1() {
	if (ivjBHelp1 == null) {
		try {
			ivjBHelp1 = new java.awt.Button();
			ivjBHelp1.setName("BHelp1");
			ivjBHelp1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 20));
			ivjBHelp1.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp1;
}
	private
java.awt.Button getBIndietro1() {
	if (ivjBIndietro1 == null) {
		try {
			ivjBIndietro1 = new java.awt.Button();
			ivjBIndietro1.setName("BIndietro1");
			ivjBIndietro1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 10));
			ivjBIndietro1.setActionCommand("    OK    ");
			ivjBIndietro1.setLabel("<<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBIndietro1;
}
	private
java.awt.Button getBOK1() {
	if (ivjBOK1 == null) {
		try {
			ivjBOK1 = new java.awt.Button();
			ivjBOK1.setName("BOK1");
			ivjBOK1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjBOK1.setActionCommand("    OK    ");
			ivjBOK1.setLabel("     OK     ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBOK1;
}
	private
java.awt.Button getBSezione1() {
	if (ivjBSezione1 == null) {
		try {
			ivjBSezione1 = new java.awt.Button();
			ivjBSezione1.setName("BSezione1");
			ivjBSezione1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 10));
			ivjBSezione1.setActionCommand("    OK    ");
			ivjBSezione1.setLabel("Vai");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBSezione1;
}
	/**
	 * Builds the modal error dialog once and reuses it. On systems whose os.name starts with "win"
	 * (any case), the dialog is rebuilt with this dialog's parent as owner instead of a new Frame.
	 */
	private
DErrore getDErrore1() {
	if (ivjDErrore1 == null) {
		try {
			ivjDErrore1 = new DErrore(new Frame());
			ivjDErrore1.setName("DErrore1");
			if(System.getProperty("os.name").regionMatches(true,0,"win",0,3)) {
			ivjDErrore1 =new DErrore((java.awt.Frame)getParent());
			ivjDErrore1.setName("DErrore1");
			}
			ivjDErrore1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDErrore1;
}
	/**
	 * Public entry for turning one raw log line into its list text, used by setLista.
	 */
	public
String getDescrizioneElementoLista(String riga) { // syntax preparafile
	return descrizioneAutentica(riga);
}
	/**
	 * Builds the read-only viewer once and reuses it. The first instance is replaced by one owned
	 * by this dialog's parent, which requires that parent to be a Frame.
	 */
	private
talvalix.V9TJUNI0.unicoPf.DFileGiganti getDFileGiganti1() {
	if (ivjDFileGiganti1 == null) {
		try {
			ivjDFileGiganti1 = new talvalix.V9TJUNI0.unicoPf.DFileGiganti(new Frame());
			ivjDFileGiganti1.setName("DFileGiganti1");
			ivjDFileGiganti1 =new talvalix.V9TJUNI0.unicoPf.DFileGiganti((java.awt.Frame)getParent());
			ivjDFileGiganti1.setName("DFileGiganti1");
			ivjDFileGiganti1.setModal(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDFileGiganti1;
}
	private
String getFunzioneSelezionata() {
	return funzioneSelezionata;
}
	/**
	 * Falls back to an empty string when the help path was set to null, and prints the path before
	 * returning it.
	 */
	public
String getHelp() {
	if (fieldHelp == null) {
		try {
			fieldHelp = new String();
		} catch (java.lang.Throwable e) {
			System.err.println("Exception creating help property.");
			System.out.println("E' stata lanciata un eccezione in SeqLog.getHelp()");
		}
	}
	System.out.println("La help e' : " + fieldHelp);
	return fieldHelp;
}
	private
java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
	private
java.awt.Label getLabel21() {
	if (ivjLabel21 == null) {
		try {
			ivjLabel21 = new java.awt.Label();
			ivjLabel21.setName("Label21");
			ivjLabel21.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel21;
}
	private
java.awt.Label getLabel2112() {
	if (ivjLabel2112 == null) {
		try {
			ivjLabel2112 = new java.awt.Label();
			ivjLabel2112.setName("Label2112");
			ivjLabel2112.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 10));
			ivjLabel2112.setAlignment(java.awt.Label.CENTER);
			ivjLabel2112.setText("1/1");
			ivjLabel2112.setBackground(new java.awt.Color(221,221,221));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2112;
}
	private
java.awt.Label getLabel21121() {
	if (ivjLabel21121 == null) {
		try {
			ivjLabel21121 = new java.awt.Label();
			ivjLabel21121.setName("Label21121");
			ivjLabel21121.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 10));
			ivjLabel21121.setAlignment(java.awt.Label.CENTER);
			ivjLabel21121.setText("   ");
			ivjLabel21121.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel21121;
}
	private
java.awt.Label getLabel3111211() {
	if (ivjLabel3111211 == null) {
		try {
			ivjLabel3111211 = new java.awt.Label();
			ivjLabel3111211.setName("Label3111211");
			ivjLabel3111211.setAlignment(java.awt.Label.CENTER);
			ivjLabel3111211.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 15));
			ivjLabel3111211.setText("");
			ivjLabel3111211.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3111211;
}
	private
java.awt.Label getLabel3111212() {
	if (ivjLabel3111212 == null) {
		try {
			ivjLabel3111212 = new java.awt.Label();
			ivjLabel3111212.setName("Label3111212");
			ivjLabel3111212.setAlignment(java.awt.Label.CENTER);
			ivjLabel3111212.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 15));
			ivjLabel3111212.setText("");
			ivjLabel3111212.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3111212;
}
	private
java.awt.Label getLabelA() {
	if (ivjLabelA == null) {
		try {
			ivjLabelA = new java.awt.Label();
			ivjLabelA.setName("LabelA");
			ivjLabelA.setAlignment(java.awt.Label.CENTER);
			ivjLabelA.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 15));
			ivjLabelA.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelA;
}
	/**
	 * Single-selection list showing 15 rows. Its monospaced font keeps the padded columns from
	 * descrizioneAutentica aligned.
	 */
	private
java.awt.List getList1() {
	if (ivjList1 == null) {
		try {
			ivjList1 = new java.awt.List(15, false);
			ivjList1.setName("List1");
			ivjList1.setFont(new java.awt.Font("monospaced", java.awt.Font.PLAIN, 14));
			ivjList1.setBackground(java.awt.Color.white);
			ivjList1.setMultipleMode(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList1;
}
	private
java.awt.Label getLList1() {
	if (ivjLList1 == null) {
		try {
			ivjLList1 = new java.awt.Label();
			ivjLList1.setName("LList1");
			ivjLList1.setAlignment(java.awt.Label.LEFT);
			ivjLList1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLList1.setText("");
			ivjLList1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLList1.setText("     Di seguito sono elencate le operazioni " +
				"di \"Prepara file\" effettuate.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLList1;
}
	private
java.awt.Label getLList3() {
	if (ivjLList3 == null) {
		try {
			ivjLList3 = new java.awt.Label();
			ivjLList3.setName("LList3");
			ivjLList3.setAlignment(java.awt.Label.LEFT);
			ivjLList3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 15));
			ivjLList3.setText("     E' possibile selezionare una riga per volta. ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLList3;
}
	private
java.awt.Label getLSezione() {
	if (ivjLSezione == null) {
		try {
			ivjLSezione = new java.awt.Label();
			ivjLSezione.setName("LSezione");
			ivjLSezione.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 10));
			ivjLSezione.setAlignment(java.awt.Label.RIGHT);
			ivjLSezione.setText("Sezione n.");
			ivjLSezione.setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLSezione;
}
	private
java.awt.Label getLTotElementi() {
	if (ivjLTotElementi == null) {
		try {
			ivjLTotElementi = new java.awt.Label();
			ivjLTotElementi.setName("LTotElementi");
			ivjLTotElementi.setAlignment(java.awt.Label.LEFT);
			ivjLTotElementi.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjLTotElementi.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLTotElementi;
}
	public
String getNomeFile() {
	return nomeFile;
}
	private
String getNomeFileFiltrato() {
	return nomeFileFiltrato;
}
	public
int getNumElementi() {
	return trovato;
}
	private
java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.BorderLayout());
			ivjPanel1.setBackground(java.awt.Color.lightGray);
			getPanel1().add(getPanel10111(), "East");
			getPanel1().add(getLTotElementi(), "West");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
	private
java.awt.Panel getPanel10111() {
	if (ivjPanel10111 == null) {
		try {
			ivjPanel10111 = new java.awt.Panel();
			ivjPanel10111.setName("Panel10111");
			ivjPanel10111.setLayout(getPanel10111FlowLayout());
			getPanel10111().add(getBHelp1(), getBHelp1().getName());
			getPanel10111().add(getLabel21(), getLabel21().getName());
			getPanel10111().add(getBOK1(), getBOK1().getName());
			getPanel10111().add(getBAnnulla1(), getBAnnulla1().getName());
			getPanel10111().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel10111;
}
	private
java.awt.FlowLayout getPanel10111FlowLayout() {
	java.awt.FlowLayout ivjPanel10111FlowLayout = null;
	try {
		ivjPanel10111FlowLayout = new java.awt.FlowLayout();
		ivjPanel10111FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel10111FlowLayout;
}
	private
java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(getPanel2GridLayout());
			getPanel2().add(getPanel3(), getPanel3().getName());
			getPanel2().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
	private
java.awt.GridLayout getPanel2GridLayout() {
	java.awt.GridLayout ivjPanel2GridLayout = null;
	try {
		ivjPanel2GridLayout = new java.awt.GridLayout(1, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel2GridLayout;
}
	private
java.awt.Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(new java.awt.FlowLayout());
			getPanel3().add(getLSezione(), getLSezione().getName());
			getPanel3().add(getTSezione(), getTSezione().getName());
			getPanel3().add(getBSezione1(), getBSezione1().getName());
			getPanel3().add(getLabel21121(), getLabel21121().getName());
			getPanel3().add(getBIndietro1(), getBIndietro1().getName());
			getPanel3().add(getLabel2112(), getLabel2112().getName());
			getPanel3().add(getBAvanti1(), getBAvanti1().getName());
			getPanel3().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}
	private
java.awt.Panel getPanel6() {
	if (ivjPanel6 == null) {
		try {
			ivjPanel6 = new java.awt.Panel();
			ivjPanel6.setName("Panel6");
			ivjPanel6.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjPanel6.setLayout(getPanel6GridLayout());
			getPanel6().add(getPanel7(), getPanel7().getName());
			getPanel6().add(getPanel1(), getPanel1().getName());
			getPanel6().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel6;
}
	private
java.awt.GridLayout getPanel6GridLayout() {
	java.awt.GridLayout ivjPanel6GridLayout = null;
	try {
		ivjPanel6GridLayout = new java.awt.GridLayout(2, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel6GridLayout;
}
	private
java.awt.Panel getPanel7() {
	if (ivjPanel7 == null) {
		try {
			ivjPanel7 = new java.awt.Panel();
			ivjPanel7.setName("Panel7");
			ivjPanel7.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjPanel7.setLayout(new java.awt.BorderLayout());
			ivjPanel7.setBackground(java.awt.Color.lightGray);
			getPanel7().add(getLabelA(), "West");
			getPanel7().add(getPanel2(), "East");
			getPanel7().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel7;
}
	private
java.awt.Panel getPDati1() {
	if (ivjPDati1 == null) {
		try {
			ivjPDati1 = new java.awt.Panel();
			ivjPDati1.setName("PDati1");
			ivjPDati1.setLayout(getPDati1GridLayout());
			getPDati1().add(getLabel1(), getLabel1().getName());
			getPDati1().add(getLList1(), getLList1().getName());
			getPDati1().add(getLList3(), getLList3().getName());
			getPDati1().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPDati1;
}
	private
java.awt.GridLayout getPDati1GridLayout() {
	java.awt.GridLayout ivjPDati1GridLayout = null;
	try {

		ivjPDati1GridLayout = new java.awt.GridLayout(3, 1);

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPDati1GridLayout;
}
	public
String getPrimoRecord() {
	return primoRecord;
}
	private
String getPrintFile() {
	return printFileName;
}
	/**
	 * Returns line number indice (counting from 0) of the log file by reading from the start. It
	 * returns "" when the file has fewer lines or an IOException occurs.
	 */
	private 
String getRicevutaSelezionata(int indice)throws IOException {
	int i = 0;
	String ricevuta = "";
	String riga = "";
	boolean trovato = false;
	try {
	  RandomAccessFile fileFiltrato = new RandomAccessFile(getNomeFileFiltrato(), "r");
	  // A line is read before trovato is tested, so the loop ends one read after the match.
	  while ((riga = fileFiltrato.readLine()) != null && !trovato){
		if (i == indice){
		  ricevuta = riga;
		  trovato = true;
		}
		else
		  i++;
	  }
	fileFiltrato.close();
	}
	catch (java.io.IOException e) {
	}
	return ricevuta;
}
	private
String getTestoLog(String elemento){
	return testoLogAutentica(elemento);
}
	private
java.awt.TextField getTSezione() {
	if (ivjTSezione == null) {
		try {
			ivjTSezione = new java.awt.TextField();
			ivjTSezione.setName("TSezione");
			ivjTSezione.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 10));
			ivjTSezione.setBackground(java.awt.Color.white);
			ivjTSezione.setColumns(3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTSezione;
}
	/**
	 * Empty body: every connector and widget getter that routes a Throwable here discards it.
	 */
	private
void handleException(java.lang.Throwable exception) {
}
	private
void help() {

	Help.visualizza(getHelp());
}
	/**
	 * Moves to the previous section. The forward button becomes usable, and the back button is
	 * disabled on reaching section 1. An IOException from the reload is dropped.
	 */
	private
void indietro(){
	  try {
	  tastiSezione = 1;
	  sezioneCorrente--;
	  posizione = posizione - bytesSezione;
	  if (sezioneCorrente == 1)
		getBIndietro1().setEnabled(false);
	  getBAvanti1().setEnabled(true);
	  costruisciLista(sezioneCorrente);
	}
	catch (IOException e) {
	}
}
	/**
	 * Registers this dialog as listener for its own window events and all six buttons, which
	 * actionPerformed then tells apart by source.
	 */
	private
void initConnections() {
	this.addWindowListener(this);
	getBOK1().addActionListener(this);
	getBAnnulla1().addActionListener(this);
	getBHelp1().addActionListener(this);
	getBAvanti1().addActionListener(this);
	getBIndietro1().addActionListener(this);
	getBSezione1().addActionListener(this);
}
	/**
	 * Lays out labels on top, the list in the centre, side labels, and a two-row bottom area with
	 * section navigation above the totals and buttons. The fixed 500x316 size is then replaced by
	 * the screen size minus 150 by 200, and the dialog is centred.
	 */
	private
void initialize() {
	setName("GenRicevute");
	setLayout(new java.awt.BorderLayout());
	setBackground(java.awt.Color.lightGray);
	setSize(500, 316);
	setModal(true);
	this.add(getPDati1(), "North");
	this.add(getList1(), "Center");
	add(getLabel3111211(), "East");
	add(getPanel6(), "South");
	add(getLabel3111212(), "West");
	initConnections();
	java.awt.Dimension sd = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	setSize(sd.width - 150, sd.height -200);
	centra(this, 30, 10);

}
	/**
	 * Counts the lines of flogaut in the working directory into trovato. It returns false when the
	 * file is missing, has zero length, or fails during reading.
	 */
	private
boolean leggiLog()throws IOException {
	String nomeFileLog = "";
	nomeFileLog = "flogaut";

	java.io.File file = new java.io.File(nomeFileLog);
	if (!file.exists()) {
		return false;
	}
	if (file.length() == 0) {
		return false;
	}
	java.io.RandomAccessFile in = null;
	// The file name is stored before counting so that costruisciLista and getRicevutaSelezionata
	// reopen the same file.
	setNomeFileFiltrato(nomeFileLog);
	in = new java.io.RandomAccessFile(file, "r");
	trovato = 0;
	try {
		// A file with non-zero length yields at least one line here, so a true result means
		// trovato is at least 1.
		while (in.readLine() != null)
			trovato++;
		in.close();
		setNumElementi(trovato);
		return true;
	} catch (java.io.IOException e) {
		in.close();
		e.printStackTrace();
		return false;
	}
}
	/**
	 * Looks up the document-type text for codForn in prog/codaut.txt under
	 * CurrentDirectory.getRoot(). A line matches when its first five characters, trimmed, equal
	 * codForn, and the text taken is between the first "*" and the first "##". It returns "" when
	 * the file is missing, empty or has no match.
	 */
	private 
String leggiProfile2(){
	String RigaCheLegge = "";
	String riga="";
	BufferedReader In = null;
	File f= new File(CurrentDirectory.getRoot()+"prog"+FS+"codaut.txt");
	if (!(f.exists()))
		return riga;
	try {
		In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() + "prog"+FS+"codaut.txt"));
		RigaCheLegge = In.readLine();
		if (RigaCheLegge == null)
			return riga;
		while (RigaCheLegge != null) {
			// When several lines match, the last one wins. A line shorter than five characters
			// throws here, which ends the scan and returns the last match found before it.
			if (RigaCheLegge.substring(0,5).trim().equals(codForn))
				{riga=RigaCheLegge.substring(RigaCheLegge.indexOf("*")+1,RigaCheLegge.indexOf("##")).trim();}
			RigaCheLegge = In.readLine();
			}
		In.close();
	}
	catch(java.lang.Throwable e){
		return riga;
	}
	return riga;
}
	/**
	 * Standalone launch: opens the dialog on a fresh Frame. It tries to attach a window-closer
	 * class looked up by name and goes on silently when that class cannot be loaded.
	 */
	public static
void main(java.lang.String[] args) {
	try {
		SeqLog aSeqLog = new SeqLog(new Frame());
		aSeqLog.setModal(true);

		try {
			java.lang.Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			java.lang.Class[] parmTypes = { java.awt.Window.class };
			java.lang.Object[] parms = { aSeqLog };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {
		}
		aSeqLog.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
		exception.printStackTrace(System.out);
	}
}
	/**
	 * Jumps to the section typed in TSezione. An invalid entry shows a message and leaves the
	 * current section unchanged. Otherwise both arrow buttons are re-enabled and then disabled at
	 * the first or last section. Example: section 1 of 1 would disable both.
	 */
	private
void selezionaSezione(){
	  int sezione = 0;
	  try {
	if ((sezione = controllaSezione()) == -1) {
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Indicare correttamente il");
		getDErrore1().setRiga3("numero della sezione.");
		getDErrore1().show();
		return;
	}
	sezioneCorrente = sezione;
	// costruisciLista finds the section's start from its number.
	posizione = bytesSezione * (sezioneCorrente - 1);
	getBIndietro1().setEnabled(true);
	getBAvanti1().setEnabled(true);
	if (sezioneCorrente == sezioniTotali)
	  getBAvanti1().setEnabled(false);
	if (sezioneCorrente == 1)
	  getBIndietro1().setEnabled(false);
	costruisciLista(sezioneCorrente);
	}
	catch (IOException e) {
	}
}
	/**
	 * Shows the detailed report for the selected row. The list index is used directly as the slot
	 * in riga for the current section.
	 */
	private
void selezioneOk() { // pressione tasto OK
	int indice = 0;
	try {
	indice = getList1().getSelectedIndex();
	if (indice == -1) {
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Non è stato selezionato");
		getDErrore1().setRiga3("alcun elemento.");
		getDErrore1().show();
		return;
	}
	// testoLogAutentica builds the report text, and visualizza writes and displays it. An
	// IOException from that path is reported as LOG - 02.
	this.visualizza(getTestoLog(riga[indice]));
	}
	catch (IOException e) {
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Errore nella visualizzazione");
		getDErrore1().setRiga3("del file di log. ");
		getDErrore1().setRiga4("Errore: LOG - 02.");
		getDErrore1().show();
		return;
	}
}
	private
void setFunzioneSelezionata(String funzione) {
	funzioneSelezionata = funzione;
}

	public
void setHelp(String help) {
	fieldHelp = help;
}
	/**
	 * Refills the list from riga, updates labels and navigation, and shows the dialog. It is
	 * called after every section load. As the dialog is modal, show blocks until it is hidden or
	 * disposed.
	 */
	public 
void setLista() {
	getList1().removeAll();
	setHelp(System.getProperty("user.dir")+FS+"help"+FS+"storico.html");
	setTitle("Storico ");
	// With a single section, the section field, "Vai", the arrows and the "n/N" label are hidden.
	// With more, the label shows, for example, "2/3".
	if (sezioniTotali < 2) {
		getBSezione1().setVisible(false);
		getLSezione().setVisible(false);
		getTSezione().setVisible(false);
		getBAvanti1().setVisible(false);
		getBIndietro1().setVisible(false);
		getLabel2112().setVisible(false);
	}
	else {
	  getLabel2112().setText(new StringBuffer().append(sezioneCorrente).append("/").append(sezioniTotali).toString());
	  if (sezioneCorrente == 1)
		getBIndietro1().setEnabled(false);
	}
	for (int i=0;i<riga.length;i++){
	   if (!(riga[i].equals("")))
				getList1().addItem(getDescrizioneElementoLista(riga[i]));
	}
	if (sezioniTotali < 2) {
	// Counts below 2 use the singular text. avvio only reaches this point with at least one line,
	// because leggiLog rejects an empty file.
	if (getNumElementi() < 2)
		getLTotElementi().setText("    E' stato trovato 1 elemento");
	else
		getLTotElementi().setText(new StringBuffer("    Sono stati trovati ").append(getNumElementi()).append(" elementi").toString());
	}
	else {
	  getLTotElementi().setText(new StringBuffer("    Sono stati trovati ").append(getNumElementi()).append(" elementi suddivisi in ").append(sezioniTotali).append(" sezioni da ").append(lunghezzaSezione).append(" elementi ciascuna").toString());
	}
	getList1().setMultipleMode(false);
	// Reads the field directly, so it relies on initialize having already created the OK button.
	ivjBOK1.setLabel("    OK    ");

	this.setModal(true);
	super.show();
}
	public
void setNomeFile(String file) {
	nomeFile = file;
}
	private
void setNomeFileFiltrato(String fileName) {
	nomeFileFiltrato = fileName;
}
	public
void setNumElementi(int num) {
	trovato = num;
}
	public
void setPrimoRecord(String pRecord) {
	primoRecord = pRecord;
}
	public
void setRiga(String testo) {
	getLList3().setText(testo);

}
	/**
	 * Stores the page and sub-header vectors that visualizza later passes to the viewer unchanged.
	 */
	public
void setSubHeader(java.util.Vector pag,java.util.Vector subHeader) {
	VPage = pag;
	VHeader = subHeader;
}
	public
void setTipoOp(int operazione) {
	tipoOperazione = operazione;
}
	public
void setTitoloFinestra(String title) {
	getLList1().setText(title);
}
	/**
	 * Builds the multi-line report for one log record from its 14 '@' fields. Field 6 is replaced
	 * by the text that leggiProfile2 finds for the record's code. The contributor line appears
	 * only when field 4 is non-blank and the code does not start with "LOC"; otherwise a blank
	 * line takes its place.
	 */
	private 
String testoLogAutentica(String testo){
	String dataOraOut="";
	String nomeFileAutenticato="";
	String nomeFileSelezionato="";
	this.codForn="";
	String dataOraIn="";
	String dimensioneIn="";
	String CFFile="";
	String CFContrib="";
	String dimensioneOut="";
	String hash40="";
	String  tipoDocumento="";
	String[] elementi= null;
	// Sets codForn from field 3 before calling leggiProfile2, which reads that field.
	elementi=estrai(testo);
	nomeFileSelezionato=elementi[0];
	dataOraIn=elementi[1];
	dimensioneIn=elementi[2];
	this.codForn=elementi[3];
	CFContrib=elementi[4];
	CFFile=elementi[5];
	String dicit = elementi[6];
	nomeFileAutenticato=elementi[7];
	dataOraOut=elementi[8];
	dimensioneOut=elementi[9];
	hash40=elementi[10];
	dicit=leggiProfile2();
	tipoDocumento=(new StringBuffer("\"").append(dicit).append("\"").toString());
	String riga1=(new StringBuffer("\n In data ").append(dataOraOut).append(" e' stato selezionato il file:\n").toString());
	String riga2=(new StringBuffer("\n              ").append(nomeFileSelezionato).append("\n").toString());
	String riga3=(new StringBuffer(" \n del ").append(dataOraIn).append(", di dimensione ").append(dimensioneIn).append(", contenente documenti\n").toString());
	String riga4=(new StringBuffer(" di tipo ").append(tipoDocumento).append(".\n\n").toString());
	String riga5=(new StringBuffer(" Il codice fiscale di chi ha apposto il codice di riscontro e': ").append(CFFile).append(".\n").toString());
	String riga6="\n";
	if (!CFContrib.trim().equals("") && !(this.codForn.startsWith("LOC")))
		riga6=(new StringBuffer(" Il codice fiscale del contribuente e': ").append(CFContrib).append(".\n").toString());
	String riga7="\n E' stato creato il corrispondente file: \n";
	String riga8=(new StringBuffer("\n              ").append(nomeFileAutenticato).append("\n").toString());
	String riga9=(new StringBuffer("\n di dimensione ").append(dimensioneOut).append(".\n\n").toString());
	String riga10="";
	String tratt="\n -------\n";
	String riga10b="";
	String riga11="";
	String riga12="";
	// Field 11 is split as two digits, two digits and the rest, each read as an integer so leading
	// zeros drop. For example, "010203" prints as version 1.2.3. Field 12 is split the same way
	// and joined with "/".
	if (!(elementi[11].equals(""))){
		riga10=(new StringBuffer(" Il file e' stato controllato con la versione ")
		.append(Integer.valueOf(elementi[11].substring(0,2)).intValue()).append(".")
		.append(Integer.valueOf(elementi[11].substring(2,4)).intValue()).append(".")
		.append(Integer.valueOf(elementi[11].substring(4)).intValue()).append(" del ")
		.append(elementi[12].substring(0,2)).append("/")
		.append(elementi[12].substring(2,4)).append("/")
		.append(elementi[12].substring(4)).append(".\n").toString());
	}
	// Field 13 skips its first two characters. Characters 2-3, 4-5 and 6-7 form the version, and
	// 8-9, 10-11 and the rest are joined with "/". Both optional blocks expect these lengths, and
	// a non-numeric part would throw NumberFormatException.
	if (!(elementi[13].equals(""))){
		   riga10b=(new StringBuffer(" Il file e' stato predisposto con l'applicazione \"File Internet\"  versione ")
		.append(Integer.valueOf(elementi[13].substring(2,4)).intValue()).append(".")
		.append(Integer.valueOf(elementi[13].substring(4,6)).intValue()).append(".")
		.append(Integer.valueOf(elementi[13].substring(6,8)).intValue()).append("\n del ")
		.append(elementi[13].substring(8,10)).append("/")
		.append(elementi[13].substring(10,12)).append("/")
		.append(elementi[13].substring(12)).append(".\n").toString());
	}
	riga11=(new StringBuffer("\n Codice di riscontro del documento: ").append(hash40).append(".\n").toString());
	riga12=(new StringBuffer("\n Tipo file: ").append(this.codForn).append(".").toString());
	// The order is: source file, document type, signer, contributor, check version, separator,
	// created file and size, preparing-application version, separator, code, then file type.
	return new StringBuffer(riga1).append(riga2).append(riga3).append(riga4).append(riga5).append(riga6).append(riga10).append(tratt).append(riga7).append(riga8).append(riga9).append(riga10b).append(tratt).append(riga11).append(riga12).toString();
}
	/**
	 * Writes the report to ricsel and displays it, then deletes the scratch file again. Non-empty
	 * text on a system where SistemaOp is "AIX" and os.name starts with "linux" is converted to
	 * ricpdf.pdf and opened with xpdf. Any other non-empty text goes to the file viewer. Empty
	 * text shows error LOG - 03 and closes the dialog.
	 */
	public
void visualizza(String ricevuta)throws IOException {
		// Clearing first matters because writeFile appends: otherwise the previous report would
		// stay in front of the new one.
		deleteFile();
		writeFile(ricevuta);// crea file di appoggio
	if (ricevuta.length()!=0) {
					if((CostantiGlobali.SistemaOp.equals("AIX"))&&System.getProperty("os.name").regionMatches(true,0,"linux",0,5)) 	{
					new talvalix.V9TJU000.utility.CreaPDF(this.printFileName,"ricpdf.pdf");
					talvalix.V9TJU000.utility.Help.handleExt("xpdf ricpdf.pdf");
					}
					else {
						// The list dialog is closed before the viewer opens. A return code of 2
						// from the viewer reopens it, and any other code leaves it closed.
						this.dispose();
						getDFileGiganti1().setNomeFile(getPrintFile());
						getDFileGiganti1().setFunzione("rdo");
						getDFileGiganti1().setTitle(this.getTitle());
						getDFileGiganti1().setHelp(this.getHelp());
						getDFileGiganti1().setSubHeader(VPage, VHeader);
						getDFileGiganti1().show();
						if (getDFileGiganti1().getRitorno() == 2)
							this.show();
						else
							this.dispose();
					}
				}
				else {
					getDErrore1().setTitle("Errore");
					ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga2("Errore nella visualizzazione");
					ivjDErrore1.setRiga3("del file di log.");
					ivjDErrore1.setRiga4("Errore: LOG - 03.   ");
					centra(ivjDErrore1,120,30);
					ivjDErrore1.show();
					this.dispose();
				}
				// Runs after either branch. When the viewer path is taken, this happens only after
				// the modal viewer returns.
				deleteFile();
}
	/**
	 * Only activation of this dialog itself moves the focus to OK.
	 */
	public
void windowActivated(java.awt.event.WindowEvent e) {
	if (e.getSource() == this)
		conn3(e);
}
	public
void windowClosed(java.awt.event.WindowEvent e) {
}
	/**
	 * Closing the window disposes the dialog through conn0.
	 */
	public
void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this)
		conn0(e);
}
	public
void windowDeactivated(java.awt.event.WindowEvent e) {
}
	public
void windowDeiconified(java.awt.event.WindowEvent e) {
}
	public
void windowIconified(java.awt.event.WindowEvent e) {
}
	public
void windowOpened(java.awt.event.WindowEvent e) {
}
	/**
	 * Appends buffer to the scratch file, creating the file when absent. An IOException is
	 * dropped, so the caller cannot tell that the write failed.
	 */
	private
void writeFile(String buffer) throws IOException{
		try {
			RandomAccessFile f = new RandomAccessFile(this.getPrintFile(), "rw");
			// Seeking to the end makes the write append rather than overwrite from the start.
			if (f.length() != 0)
	//			la riga successiva posiziona il puntatore alla fine del file
				f.seek(f.length());
		// writeBytes keeps only the low eight bits of each char, so characters outside Latin-1 are
		// not written as typed.
		f.writeBytes(buffer);
		f.close();
		}
		catch (java.io.IOException e) {
		}
	}
}
