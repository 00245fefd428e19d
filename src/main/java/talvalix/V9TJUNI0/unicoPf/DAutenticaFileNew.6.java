package talvalix.V9TJUNI0.unicoPf;

import java.awt.Color;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Dialog that reads the supply code and header fields of the selected input file, builds record A,
 * and removes the temporary files it created.
 */
public class DAutenticaFileNew extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener, Runnable
{
  
	public static String FS = File.separator;
	
	private String fileDaAutenticare = "";
	/**
	 * nFile8 and est4 hold the base name and the extension with its dot, both set by
	 * elaboraNomeFile.
	 */
	private String nFile8 = "";
	private String est4 = "";
	
	private java.awt.Button ivjBChiudi11 = null;    
	private java.awt.Button ivjBHelp = null;
	private java.awt.Button ivjBHelp111 = null;
	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton111 = null;
	private java.awt.Button ivjButton2 = null;
	
	protected String nomedgn;
	
	private String tipoDoc = "";
	private String codiceFornitura = "";
	private String tempUff = "";
	private String flagControllato = "";
	
	private String nameFileIn = new String();
	private java.awt.Button ivjBHelp1 = null;
	private java.awt.Button ivjButton11 = null;
	private java.awt.Button ivjButton21 = null;
	private java.awt.Panel ivjContentsPane = null;
	private java.awt.Button ivjBHelp2 = null;
	private java.awt.Button ivjButton12 = null;
	private java.awt.Button ivjButton22 = null;            
	private DAttenzioneContinua ivjDAttenzioneContinua1 = null;
	private java.awt.Button ivjBHelp11 = null;
	
	private java.awt.Button ivjButton112 = null;
	private java.awt.Button ivjButton211 = null;
	private java.awt.Panel ivjContentsPane1 = null;
	private java.awt.Choice ivjChoice1 = null;
	private java.awt.Button ivjBChiudi111 = null;
	private java.awt.Button ivjBHelp3 = null;
	private java.awt.Button ivjButton13 = null;
	private java.awt.Button ivjButton23 = null;
	private java.awt.Button ivjButton1121 = null;
	
	private String fileInChiaro = "";
	private ReadXMLFileSAX XMLfile = null;
	private boolean fileXMLGestito = false;
	/**
	 * codiceFornitura is shared and overwritten by every reading method and by creaRecord_A. Its
	 * value depends on which of them ran last.
	 */
	private GestoreListaAutentica GLA = new GestoreListaAutentica();
	private boolean verificaXML = false;
	private String codFiscFile = "";
	private String tipoFornitore = "";
	private String intestazioneST = "";
	private String creaRecord_A()
	{
		// The result is "A", 14 spaces, codiceFornitura padded to 5, tipoFornitore padded to 2,
		// then codFiscFile. With a 16-character codFiscFile that prefix is 1+14+5+2+16 = 38
		// characters. A tipoFornitore longer than 2, or a codiceFornitura longer than 5, makes the
		// padding substring end negative and throws StringIndexOutOfBoundsException.
		String indRecA = "" ;
		String spaziB   = "              " ;
		if ( tipoFornitore != null )
			tipoFornitore = tipoFornitore + spaziB.substring(0,2-tipoFornitore.length());
		else
			tipoFornitore = "  ";			
		System.out.println("tipoFornitore: " + tipoFornitore );
		codiceFornitura = codiceFornitura + spaziB.substring(0,5-codiceFornitura.length());
		indRecA = "A" + spaziB + codiceFornitura + tipoFornitore + codFiscFile ;
		// The two filler widths are measured separately: 1697 against the prefix built so far, and
		// 200 against intestazioneST. The closing "A" follows the second filler.
		String fill1 = calcolaFiller( 1697, indRecA.length() );
		String fill2 = calcolaFiller( 200, intestazioneST.length() );
		System.out.println("len fill1    <"+ fill2.length() + ">" );
		System.out.println("len fill2    <"+ fill1.length() + ">" );
		indRecA = indRecA + fill1 + intestazioneST + fill2 + "A" ;
		System.out.println("len recordA_dcm: "+ indRecA.length() );
		return indRecA ;
	}
	private boolean del(String nome)    
  	{
	    File fileDaCanc = new File(nome);
	    if (fileDaCanc.exists()) 
	    	return fileDaCanc.delete(); 
	    return true;
  	} //del
	public void deleteFileInChiaro()
	{
		
		File fileNorm = new File(fileInChiaro);
		try
		{
			if (fileNorm.exists())
				fileNorm.delete();
		} catch (Throwable e) {e.printStackTrace();};
		
	}
	public void deleteFileTemp()
	{
		File fileNorm = new File(nomedgn);
		
		try
		{
			if (fileNorm.exists())
				fileNorm.delete();
		} catch (Throwable e) {e.printStackTrace();};
		
		if (tipoDoc.startsWith("D"))
		{
			// The companion file name replaces the last four characters of nomedgn with ".wri",
			// which assumes a three-letter extension. This step sits outside the try, so its
			// exceptions reach the caller.
			File fileNormWri = new File(new StringBuffer(nomedgn.substring(0, nomedgn.length()-4)).append(".wri").toString());
			if (fileNormWri.exists())
				fileNormWri.delete();
		}
		
	}
	
	public void deleteFileTempAut()
	{
		File fileAut = new File(fileDaAutenticare);
		try
		{
			if (fileAut.exists())
				fileAut.delete();
		} catch (Throwable e) {e.printStackTrace();};
	}
	
	public void deleteFileTempUff()
	{
		File fileAut = new File(tempUff);
		try
		{
			if (fileAut.exists())
				fileAut.delete();
		} catch (Throwable e) {e.printStackTrace();};
	}
	
private void elaboraNomeFile(String nFile)
 {
    int retPos = 0;
    int pos1 = 0;
    int pos2 = 0;
    nFile8 = "";
    est4 = "";
    String nFileSimple = "";
    
      // Only the platform separator FS is recognised, so a path written with the other separator
      // keeps its directories in the simple name.
      if ((retPos = nFile.lastIndexOf(FS)) != -1)
        nFileSimple = nFile.substring(retPos + 1);
      else
        nFileSimple = nFile;
    // lastIndexOf finds ".p7m" anywhere in the name, not only at the end, and cuts everything from
    // there. For example, "DOC.TXT.p7m" becomes "DOC.TXT", then splits into nFile8 "DOC" and est4
    // ".TXT".
    if ((retPos = nFileSimple.lastIndexOf(".p7m")) != -1)
      nFileSimple = nFileSimple.substring(0, retPos);
    if ((retPos = nFileSimple.lastIndexOf('.')) != -1)
    {
      nFile8 = nFileSimple.substring(0, retPos);
      est4 = nFileSimple.substring(retPos);
    }
     else
     {
	nFile8 = nFileSimple;
        est4 = "";
      }
  }
/**
* Ritorna l'oggetto ivjBChiudi11.
* @return java.awt.Button
*/
private java.awt.Button getBChiudi11() {
	// Controls are created on first request and reused afterwards. If creation throws,
	// handleException is called and the getter may return null.
	if (ivjBChiudi11 == null) {
		try {
			ivjBChiudi11 = new java.awt.Button();
			ivjBChiudi11.setName("BChiudi11");
			ivjBChiudi11.setLabel("Visualizza");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBChiudi11;
}
/**
* Ritorna l'oggetto ivjBChiudi111.
* @return java.awt.Button
*/
private java.awt.Button getBChiudi111() {
	if (ivjBChiudi111 == null) {
		try {
			ivjBChiudi111 = new java.awt.Button();
			ivjBChiudi111.setName("BChiudi111");
			ivjBChiudi111.setLabel("Continua");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBChiudi111;
}
/**
* Ritorna l'oggetto ivjBHelp.
* @return java.awt.Button
*/
private java.awt.Button getBHelp() {
	if (ivjBHelp == null) {
		try {
			ivjBHelp = new java.awt.Button();
			ivjBHelp.setName("BHelp");
			ivjBHelp.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp;
}
/**
* Ritorna l'oggetto ivjBHelp1.
* @return java.awt.Button
*/
private java.awt.Button getBHelp1() {
	if (ivjBHelp1 == null) {
		try {
			ivjBHelp1 = new java.awt.Button();
			ivjBHelp1.setName("BHelp1");
			ivjBHelp1.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp1.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp1;
}
/**
* Ritorna l'oggetto ivjBHelp11.
* @return java.awt.Button
*/
private java.awt.Button getBHelp11() {
	if (ivjBHelp11 == null) {
		try {
			ivjBHelp11 = new java.awt.Button();
			ivjBHelp11.setName("BHelp11");
			ivjBHelp11.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp11.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp11;
}
/**
* Ritorna l'oggetto ivjBHelp111.
* @return java.awt.Button
*/
private java.awt.Button getBHelp111() {
	if (ivjBHelp111 == null) {
		try {
			ivjBHelp111 = new java.awt.Button();
			ivjBHelp111.setName("BHelp111");
			ivjBHelp111.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp111.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp111;
}
/**
* Ritorna l'oggetto ivjBHelp2.
* @return java.awt.Button
*/
private java.awt.Button getBHelp2() {
	if (ivjBHelp2 == null) {
		try {
			ivjBHelp2 = new java.awt.Button();
			ivjBHelp2.setName("BHelp2");
			ivjBHelp2.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp2.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp2;
}
/**
* Ritorna l'oggetto ivjBHelp3.
* @return java.awt.Button
*/
private java.awt.Button getBHelp3() {
	if (ivjBHelp3 == null) {
		try {
			ivjBHelp3 = new java.awt.Button();
			ivjBHelp3.setName("BHelp3");
			ivjBHelp3.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp3.setLabel("?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBHelp3;
}
/**
* Ritorna l'oggetto ivjButton1.
* @return java.awt.Button
*/
private java.awt.Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
* Ritorna l'oggetto ivjButton11.
* @return java.awt.Button
*/
private java.awt.Button getButton11() {
	if (ivjButton11 == null) {
		try {
			ivjButton11 = new java.awt.Button();
			ivjButton11.setName("Button11");
			ivjButton11.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton11;
}
/**
* Ritorna l'oggetto ivjButton111.
* @return java.awt.Button
*/
private java.awt.Button getButton111() {
	if (ivjButton111 == null) {
		try {
			ivjButton111 = new java.awt.Button();
			ivjButton111.setName("Button111");
			ivjButton111.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton111;
}
/**
* Ritorna l'oggetto ivjButton112.
* @return java.awt.Button
*/
private java.awt.Button getButton112() {
	if (ivjButton112 == null) {
		try {
			ivjButton112 = new java.awt.Button();
			ivjButton112.setName("Button112");
			ivjButton112.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton112;
}
/**
* Ritorna l'oggetto ivjButton1121.
* @return java.awt.Button
*/
private java.awt.Button getButton1121() {
	if (ivjButton1121 == null) {
		try {
			ivjButton1121 = new java.awt.Button();
			ivjButton1121.setName("Button1121");
			ivjButton1121.setLabel("Dettagli");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1121;
}
/**
* Ritorna l'oggetto ivjButton12.
* @return java.awt.Button
*/
private java.awt.Button getButton12() {
	if (ivjButton12 == null) {
		try {
			ivjButton12 = new java.awt.Button();
			ivjButton12.setName("Button12");
			ivjButton12.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton12;
}
/**
* Ritorna l'oggetto ivjButton13.
* @return java.awt.Button
*/
private java.awt.Button getButton13() {
	if (ivjButton13 == null) {
		try {
			ivjButton13 = new java.awt.Button();
			ivjButton13.setName("Button13");
			ivjButton13.setLabel("  Avanti  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton13;
}
/**
* Ritorna l'oggetto ivjButton2.
* @return java.awt.Button
*/
private java.awt.Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			ivjButton2.setLabel("Annulla");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
* Ritorna l'oggetto ivjButton21.
* @return java.awt.Button
*/
private java.awt.Button getButton21() {
	if (ivjButton21 == null) {
		try {
			ivjButton21 = new java.awt.Button();
			ivjButton21.setName("Button21");
			ivjButton21.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton21;
}
/**
* Ritorna l'oggetto ivjButton211.
* @return java.awt.Button
*/
private java.awt.Button getButton211() {
	if (ivjButton211 == null) {
		try {
			ivjButton211 = new java.awt.Button();
			ivjButton211.setName("Button211");
			ivjButton211.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton211;
}
/**
* Ritorna l'oggetto ivjButton22.
* @return java.awt.Button
*/
private java.awt.Button getButton22() {
	if (ivjButton22 == null) {
		try {
			ivjButton22 = new java.awt.Button();
			ivjButton22.setName("Button22");
			ivjButton22.setLabel(" Annulla ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton22;
}
/**
* Ritorna l'oggetto ivjButton23.
* @return java.awt.Button
*/
private java.awt.Button getButton23() {
	if (ivjButton23 == null) {
		try {
			ivjButton23 = new java.awt.Button();
			ivjButton23.setName("Button23");
			ivjButton23.setLabel("Annulla");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton23;
}
/**
* Legge il codice fiscale dell'ufficio dal record B (seconda riga) del file di input.
*/
public String getCF_Uff()
{
	String firstLine = "";
	String cfUff = "";
	BufferedReader br;	
	
	try
	{
		br = new BufferedReader(new FileReader(nameFileIn ));
		
	} catch (FileNotFoundException e) {	return "E11 La preparazione del file e' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";}
		
	try
	{
		br.readLine();
		firstLine = br.readLine();
		// A file with only one line makes readLine return null. An empty second line fails
		// substring; both raise runtime exceptions that the IOException handler does not catch.
		// The office code is the 16 characters at offsets 1 to 16, trimmed.
		if ((firstLine.substring(0, 1)).equals("B"))
		{
			cfUff = firstLine.substring(1, 17).trim();
		}
		br.close();
		
	} catch (IOException e) {return "E12 La preparazione del file e' stata interrotta.\n Errore: E - 12 (Errore durante la lettura\n del file).";}
	
	try
	{
		// The reader was already closed above; closing a BufferedReader again has no effect.
		br.close();
		
	} catch (IOException e) { return "E13 La preparazione del file e' stata interrotta.\n Errore: E - 13 (Errore in fase di\n chiusura del file).";}
	
	
	return cfUff;
	
}
/**
* Ritorna l'oggetto ivjChoice1.
* @return java.awt.Choice
*/
private java.awt.Choice getChoice1() {
	if (ivjChoice1 == null) {
		try {
			ivjChoice1 = new java.awt.Choice();
			ivjChoice1.setName("Choice1");
			ivjChoice1.setBackground( java.awt.Color.white );
			// On Mac OS X the choice is shown light grey instead of white. The OS name is compared
			// case-insensitively on its first 8 characters.
			if (System.getProperty("os.name").regionMatches(true, 0, "mac OS X", 0, 8))
					ivjChoice1.setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoice1;
}
/**
* Legge il codice fornitura dal primo record del file e, se previsto, il flag di controllo.
*/
private String getCodFornitura(String nameFile)
{
	codiceFornitura = "";
	String codiceFornitura_tmp = "";
	
	RandomAccessFile ra = null;
	
	try	{
	
		String line = "";
		ra = new RandomAccessFile(nameFile, "r");
		StringBuffer sb = new StringBuffer();
	
		line = ra.readLine();
		if (!(line.equals("")))
		{
			// The supply code is the five characters at offsets 15 to 19 of the first line. A line
			// shorter than 20 throws and ends in the "-1111" result.
			codiceFornitura = line.substring(15, 20);
			int start = GLA.getStart(codiceFornitura, 4);
			int end = GLA.getEnd(codiceFornitura, 4);
			if (start != -1 && end != -1)
			{
				if (!(codiceFornitura.equals("LOCA0") || codiceFornitura.equals("LOCB0")))
					flagControllato = line.substring(start, end);
			}
		}
		ra.close();
			
	} catch (Throwable e) {
		try { if (ra != null) ra.close(); }
		catch (IOException ioe2){};
		e.printStackTrace();
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Errore nella lettura");
		getDErrore1().setRiga3("del file selezionato.");
		getDErrore1().show();
		// "-1111" is the failure marker returned to callers, distinct from the empty string
		// returned when the first line is empty. An empty file gives a null line and also lands
		// here.
		codiceFornitura = "-1111";
	}
	return codiceFornitura;
}
/**
* Verifica che il codice fornitura del file (XML o a record fissi) sia gestito.
*/
private boolean getCodFornituraFinale(String nomeFile)
{
	boolean ret = false;
	int provco = 0;
	codiceFornitura = "";
	String codiceFornitura_tmp = "";
	int pos = 0;
	RandomAccessFile ra = null;
	
	try	{
		
		XMLfile = new ReadXMLFileSAX(nomeFile);
		verificaXML = XMLfile.isXML();
		System.out.println("getCodFornituraFinale - verificaXML : " + verificaXML );
		// The XML path needs both the file check and fileXMLGestito. If the file is XML but not
		// absolute, codiceFornitura stays empty and the GLA check below rejects it.
		if ( verificaXML && fileXMLGestito )
		{
			if (XMLfile.absoluteXML())
				codiceFornitura = leggiPrimoRecordXML(nomeFile);
		}
		else
		{
			String line = "";
			ra = new RandomAccessFile(nomeFile, "r");
			StringBuffer sb = new StringBuffer();
	
			line = ra.readLine();
			if (!(line.equals("")))
			{
				codiceFornitura = line.substring(15, 20);
			}
			ra.close();
		}
			
		// Both the rejected-code branch and any exception show the same CODFORN ERRATO dialog and
		// return false.
		if (!GLA.getCodiceFornitura(codiceFornitura))
		{
			ret = false;
			getDErrore1().cancellaRighe();
			getDErrore1().setRiga1("Errore nella lettura");
			getDErrore1().setRiga2("del file selezionato.");
			getDErrore1().setRiga3(nomeFile);
			getDErrore1().setRiga4("Errore: CODFORN ERRATO");
			getDErrore1().show();
		}
		else
			ret = true;
		
	} catch (Throwable e) {
		ret = false;
		System.out.println("nomeFile <" + nomeFile + ">");
		System.out.println("codiceFornitura <" + codiceFornitura + ">");
		e.printStackTrace();
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga1("Errore nella lettura");
		getDErrore1().setRiga2("del file selezionato.");
		getDErrore1().setRiga3(nomeFile);
		getDErrore1().setRiga4("Errore: CODFORN ERRATO");
		getDErrore1().show();
	}
	return ret;
}
/**
* Ricava il codice fornitura dal file di input, XML o a record fissi.
*/
public String getCodFornituraXML()
{
	boolean verificaXML_abs = false;
	RandomAccessFile ra = null;
	String line = "";
	
	try {
		
		System.out.println("inizio getCodFornituraXML ");
		System.out.println("getCodFornituraXML - inizio nomeFile: "+nameFileIn);
		XMLfile = new ReadXMLFileSAX( nameFileIn );
		verificaXML = XMLfile.isXML();
		codiceFornitura = "";
		if (verificaXML)
		{
			verificaXML_abs = XMLfile.absoluteXML();
			System.out.println("verificaXML_absolute : " + verificaXML_abs );
			if (verificaXML_abs )
			{
				codiceFornitura = leggiPrimoRecordXML(nameFileIn);
				System.out.println("leggiPrimoRecordXML(nameFileIn): " + codiceFornitura );
				if (codiceFornitura.trim().equals(""))
				{
					// An absolute XML file with a blank code is demoted to fixed-record handling
					// by clearing all three flags, so the read below runs.
					fileXMLGestito = false;
					verificaXML = false;
					verificaXML_abs = false;
					System.out.println("leggiPrimoRecordXML(nameFileIn) - codiceFornitura vuoto");
				}
			}
			else
			{
				fileXMLGestito = false;
				verificaXML = false;
				codiceFornitura = "";
			}
		}
		// The fixed-record read runs only when all three flags are false. A fileXMLGestito left
		// true by an earlier step skips it, and the method then returns an empty code even for a
		// non-XML file.
		if ( (!verificaXML) && (!fileXMLGestito) && (!verificaXML_abs) )
		{
			ra = new RandomAccessFile(nameFileIn, "r");
			StringBuffer sb = new StringBuffer();
	
			line = ra.readLine();
			if (!(line.equals("")))
			{
				codiceFornitura = line.substring(15, 20);
				LogError.getLogError().debug("Codice fornitura: " + codiceFornitura);
				System.out.println("Codice fornitura: " + codiceFornitura);
			}
			ra.close();
		}
	} catch (Throwable e){
		LogError.getLogError().debug("Exception Throwable");
		e.printStackTrace();
		getDErrore1().cancellaRighe();
		getDErrore1().setRiga2("Errore   nella   lettura");
		getDErrore1().setRiga3("       del file.");
		getDErrore1().show();
		codiceFornitura = "";
	}
	return codiceFornitura;
}
/**
* Ritorna l'oggetto ivjContentsPane.
* @return java.awt.Panel
*/
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(getContentsPaneGridLayout());
			// Calling the getter again here is safe because the field is already assigned, so it
			// returns the panel under construction. The 13 labels fill the 13 rows of the grid
			// layout one to one.
			getContentsPane().add(getLM0(), getLM0().getName());
			getContentsPane().add(getLM01(), getLM01().getName());
			getContentsPane().add(getLM1(), getLM1().getName());
			getContentsPane().add(getLM2(), getLM2().getName());
			getContentsPane().add(getLM3(), getLM3().getName());
			getContentsPane().add(getLM4(), getLM4().getName());
			getContentsPane().add(getLM5(), getLM5().getName());
			getContentsPane().add(getLM6(), getLM6().getName());
			getContentsPane().add(getLM7(), getLM7().getName());
			getContentsPane().add(getLM8(), getLM8().getName());
			getContentsPane().add(getLM9(), getLM9().getName());
			getContentsPane().add(getLM10(), getLM10().getName());
			getContentsPane().add(getLM11(), getLM11().getName());
			getContentsPane().setBackground(java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
* Ritorna l'oggetto ivjContentsPane1.
* @return java.awt.Panel
*/
private java.awt.Panel getContentsPane1() {
	if (ivjContentsPane1 == null) {
		try {
			ivjContentsPane1 = new java.awt.Panel();
			ivjContentsPane1.setName("ContentsPane1");
			ivjContentsPane1.setLayout(getContentsPane1GridLayout());
			// The three panels match the 3 rows of getContentsPane1GridLayout.
			getContentsPane1().add(getPanel25(), getPanel25().getName());
			getContentsPane1().add(getPanel26(), getPanel26().getName());
			getContentsPane1().add(getPanel27(), getPanel27().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane1;
}
/**
* @return java.awt.GridLayout
*/
private java.awt.GridLayout getContentsPane1GridLayout() {
	java.awt.GridLayout ivjContentsPane1GridLayout = null;
	try {
		/* Create part */
		ivjContentsPane1GridLayout = new java.awt.GridLayout(3, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	
	return ivjContentsPane1GridLayout;
}
/**
* @return java.awt.GridLayout
*/
private java.awt.GridLayout getContentsPaneGridLayout() {
	java.awt.GridLayout ivjContentsPaneGridLayout = null;
	try {
		/* Create part */
		ivjContentsPaneGridLayout = new java.awt.GridLayout(13, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	
	return ivjContentsPaneGridLayout;
}
/**
* Ritorna l'oggetto ivjDAttenzioneContinua1.
* @return DAttenzioneContinua
*/
private DAttenzioneContinua getDAttenzioneContinua1() {
	if (ivjDAttenzioneContinua1 == null) {
		try {
			ivjDAttenzioneContinua1 = new DAttenzioneContinua(new Frame());
			ivjDAttenzioneContinua1.setName("DAttenzioneContinua1");
			// The dialog is rebuilt with the parent as owner. A parent that is not a Frame raises
			// ClassCastException, which goes to handleException and leaves the field non-null.
			ivjDAttenzioneContinua1 = new DAttenzioneContinua((Frame)getParent());
			ivjDAttenzioneContinua1.setName("DAttenzioneContinua1");
			ivjDAttenzioneContinua1.setModal(true);
			getDAttenzioneContinua1().setSize(590, 240);
			// The wider size applies only when the configured system is AIX but the running OS
			// reports Linux.
			if (	(CostantiGlobali.SistemaOp.equals("AIX")) &&
					(System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
				)
				getDAttenzioneContinua1().setSize(620, 240);
			centra(ivjDAttenzioneContinua1,65,10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDAttenzioneContinua1;
}
}
