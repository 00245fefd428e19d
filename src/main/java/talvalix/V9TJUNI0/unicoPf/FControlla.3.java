package talvalix.V9TJUNI0.unicoPf;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;

public class FControlla extends java.awt.Dialog implements ActionListener ,ItemListener,WindowListener,Runnable{
	protected String nomeout;
	private File scrivo;
	protected String nomedgn;
	private File diagnostici;
	private LocalClassLoader loader;
	private boolean ferma=false;
	private boolean focus=true;
	public static String FS = File.separator;
	private Button ivjBAnnulla = null;
	private Button ivjBChiudi1 = null;
	private Button ivjBChiudi11 = null;
	private Button ivjBHelp = null;
	private Button ivjBHelp1 = null;
	private Button ivjBHelp11 = null;
	private Button ivjBHelp111 = null;
	private Button ivjBHelp2 = null;
	private Button ivjBOk = null;
	private Button ivjBOKMulti = null;
	private Button ivjButton1 = null;
	private Button ivjButton11 = null;
	private Button ivjButton111 = null;
	private Button ivjButton2 = null;
	private Button ivjButton3 = null;
	private Checkbox ivjCheckbox1 = null;
	private Checkbox ivjCheckbox11 = null;
	private CheckboxGroup ivjCheckboxGroup1 = null;
	private Choice ivjCSceltaDoc = null;
	private Choice ivjCSceltaDocMulti = null;
	private Dialog ivjDControk1 = null;
	private DErrore ivjDErrore51 = null;
	private String codiceFornitura = "";
	
	private Button ivjBAggiungi = null;
	private Button ivjBAnnullaMulti = null;
	private Button ivjBLista = null;
	/**
	 * Path of the combined multi-file input, inside the working directory.
	 */
	private String nomeFileOutMulti = new String (System.getProperty("user.dir")+FControlla.FS+"fomulti");
	private String pathFileIn = new String();
	private Vector fileList = new Vector();
	private Vector resultList = new Vector();
	private boolean flagCreaFileControllato = false;
	private ReadXMLFileSAX XMLfile = null;
	private boolean fileXMLGestito = false;
	
	/**
	 * Runs the check on the combined multi-file output fomulti, using the document type chosen in
	 * the multi choice box. The title, proposed name and gauge name are cleared, and the control
	 * type is the inverse of the create-controlled-file flag.
	 */
	private void doControllo(){
		setIndexModuli(getCSceltaDocMulti().getSelectedIndex());
		setNomeFileIn(nomeFileOutMulti);
		setNomeFileTitolo("");
		setNomeFileProposto("");
		setNameFileGauge("");
		setTipoControllo(!getCreaFileControllato());
		controllaFile();
	}
	
	/**
	 * Calls scriviMulti(filein, fileout) through reflection on a no-argument instance of
	 * nomeClasse. Any failure, including a missing class, shows error CM-01 and returns null.
	 * Callers must handle null, which is distinct from an empty Vector.
	 */
	private Vector doHandleFile(String nomeClasse, String filein, String fileout){
		Vector VOut = new Vector();
		try{
			ClassRunner CRdesc = new ClassRunner(loader,nomeClasse,"scriviMulti");
			CRdesc.setNumArgConstructor(0);
			CRdesc.setNumberOfArguments(2);
			CRdesc.addArgument(filein);
			CRdesc.addArgument(fileout);
			CRdesc.createInstance();		
			VOut = (Vector)CRdesc.invokeMethod();
		}catch(Throwable e){
			getDErrore51();
			ivjDErrore51.cancellaRighe();
			ivjDErrore51.setRiga2("Errore nella procedura ");
			ivjDErrore51.setRiga3("di elaborazione del file.");
			ivjDErrore51.setRiga4("Errore: CM-01.");
			ivjDErrore51.setModal(true);
			centra(ivjDErrore51,120,30);
			(getDErrore51()).show();
			return null;
		}

		return VOut;
	}
	
	/**
	 * Lists each file with its result. resultList must hold at least as many entries as fileList,
	 * or elementAt throws.
	 */
	private void doLista() {
		String testo = new String();
		testo += "\n";
		testo += "         Elenco file costituenti l'intera fornitura ("+fileList.size()+" file)\n\n";	
		testo += " Prog.   Nome del file                                 Esito\n\n";	
		for (int i=0;i < fileList.size();i++){
			// Numbering is 1-based; the third of five files shows as "3/5".
			testo += "  "+(i+1)+"/"+fileList.size()+" - "+fileList.elementAt(i)+" - "+resultList.elementAt(i)+"\n";
		}
		getFVisual1().setTesto(testo);
		getFVisual1().setTitle(getFControllaMulti().getTitle());
		getFVisual1().setHelp(System.getProperty("user.dir")+FS+"help"+FS+"documenti1b.html");
		getFVisual1().setSize(590,380);
		centra(getFVisual1(),0,0);
		getFVisual1().show();
	} 
	
	/**
	 * Builds the output and diagnostics paths for nome under the root directory. If either file
	 * already exists, the user is asked to confirm the overwrite before the run starts.
	 */
	public void esiste(String nome){
	    LogError.getLogError().debug("Controllo - esiste()");
		String estdcm = "";
		estdcm = ".dcm";
		if (fileXMLGestito) {
			estdcm = "_dcm.xml";
		}
		// The output extension follows fileXMLGestito: "_dcm.xml" for XML input, ".dcm" otherwise.
		// The diagnostics file always uses ".dgn".
		nomeout=CurrentDirectory.getRoot()+"controllati"+FS+nome+estdcm;
		LogError.getLogError().debug("NomeOut: "+nomeout);
		nomedgn=CurrentDirectory.getRoot()+"esiti"+FS+nome+".dgn";
		LogError.getLogError().debug("Nome DGN: "+nomedgn);
		getLabel5().setText("");
		getLabel51().setText("");
		getLabel52().setText("");
		getLTesto21().setText("");
		getLTesto31().setText("");
		getLTesto32().setText("");
		// Input and output paths are compared as exact strings, so the same file named with
		// different case or a relative path is not caught. On a match, the error is shown and the
		// control dialog is reopened instead of starting the run.
		if (getPathFileIn().equals(nomeout) || getPathFileIn().equals(nomedgn)) {
			getDErrore51().cancellaRighe();
			getDErrore51().setRiga1("Il file di input e quello di");
			getDErrore51().setRiga2("output hanno lo stesso nome");
			getDErrore51().setRiga3("Si consiglia di modificare");
			getDErrore51().setRiga4("il nome del file di output");
			getDErrore51().setModal(true);
			centra(ivjDErrore51,120,30);
			(getDErrore51()).show();
			(getDcontroll()).show();
			return;
		}
		scrivo = new File(nomeout);
		diagnostici = new File (nomedgn);
		VerificaLunghezzaNome v = new VerificaLunghezzaNome();
		// With neither output present there is nothing to overwrite, so the run starts without
		// asking the user.
		if (!diagnostici.exists() && !scrivo.exists()) {
			lanciacontrollInCorso();
			return;
		}
		getLabel5().setText("La procedura ha verificato l'esistenza dei seguenti file:");
		getLTesto21().setText("Tali file verranno ricoperti o cancellati durante l'elaborazione.");
		getLTesto31().setText("Si vuole procedere nell'elaborazione?");
		getLTesto32().setText("");
		if (diagnostici.exists()) {
		    LogError.getLogError().debug("Controllo lunghezza file DGN");
			// The length limits 46 and 40 are passed to controllaLunghezza for the two labels, so
			// the names shown are bounded by those limits.
			getLabel51().setText(v.controllaLunghezza(nomedgn,46));
		}
		if (scrivo.exists()) {
			getLabel52().setText(v.controllaLunghezza(nomeout,40));
		    LogError.getLogError().debug("Controllo lunghezza file OUT");
		}
		(getButton11()).requestFocus();
		getDControk1().setTitle("Controlla file - "+getIDModulo()+" - "+getNomeFileTitolo());
		(getDControk1()).show();
	}
	
	/**
	 * Only disables the cancel button and raises the flag. The running work has to poll ferma to
	 * actually stop.
	 */
	private void ferma(){
		(getButton3()).setEnabled(false);
		ferma=true;
	}
	
	/**
	 * Focus is requested once only. Later calls do nothing because the flag is cleared.
	 */
	private void focus(){
		if(focus){
			(getButton1()).requestFocus();
			focus=false;
		}
	}
	
	/**
	 * The add-file button starts disabled; it must be enabled elsewhere before it can be used.
	 */
	private Button getBAggiungi() {
		if (ivjBAggiungi == null) {
			try {
				ivjBAggiungi = new Button();
				ivjBAggiungi.setName("BAggiungi");
				ivjBAggiungi.setEnabled(false);
				ivjBAggiungi.setLabel("Seleziona file");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBAggiungi;
	}

	private Button getBAnnulla() {
		if (ivjBAnnulla == null) {
			try {
				ivjBAnnulla = new Button();
				ivjBAnnulla.setName("BAnnulla");
				ivjBAnnulla.setLabel("Annulla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBAnnulla;
	}

	private Button getBAnnullaMulti() {
		if (ivjBAnnullaMulti == null) {
			try {
				ivjBAnnullaMulti = new Button();
				ivjBAnnullaMulti.setName("BAnnullaMulti");
				ivjBAnnullaMulti.setLabel(" Annulla  ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBAnnullaMulti;
	}

	private Button getBChiudi1() {
		if (ivjBChiudi1 == null) {
			try {
				ivjBChiudi1 = new Button();
				ivjBChiudi1.setName("BChiudi1");
				ivjBChiudi1.setLabel("Continua");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBChiudi1;
	}

	private Button getBChiudi11() {
		if (ivjBChiudi11 == null) {
			try {
				ivjBChiudi11 = new Button();
				ivjBChiudi11.setName("BChiudi11");
				ivjBChiudi11.setLabel("    OK    ");
				// The second setLabel overrides the first, so the button shows "Visualizza esito".
				ivjBChiudi11.setLabel("Visualizza esito");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBChiudi11;
	}

	private Button getBHelp() {
		if (ivjBHelp == null) {
			try {
				ivjBHelp = new Button();
				ivjBHelp.setName("BHelp");
				ivjBHelp.setFont(new java.awt.Font("dialog", 0, 20));
				ivjBHelp.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp;
	}

	private Button getBHelp1() {
		if (ivjBHelp1 == null) {
			try {
				ivjBHelp1 = new Button();
				ivjBHelp1.setName("BHelp1");
				ivjBHelp1.setFont(new java.awt.Font("dialog", 0, 20));
				ivjBHelp1.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp1;
	}

	private Button getBHelp11() {
		if (ivjBHelp11 == null) {
			try {
				ivjBHelp11 = new Button();
				ivjBHelp11.setName("BHelp11");
				ivjBHelp11.setFont(new java.awt.Font("dialog", 0, 20));
				ivjBHelp11.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp11;
	}

	private Button getBHelp111() {
		if (ivjBHelp111 == null) {
			try {
				ivjBHelp111 = new Button();
				ivjBHelp111.setName("BHelp111");
				ivjBHelp111.setFont(new java.awt.Font("dialog", 0, 20));
				ivjBHelp111.setLabel("?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp111;
	}

	private Button getBHelp2() {
		if (ivjBHelp2 == null) {
			try {
				ivjBHelp2 = new Button();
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
	 * The list button starts disabled until there is a list to show.
	 */
	private Button getBLista() {
		if (ivjBLista == null) {
			try {
				ivjBLista = new java.awt.Button();
				ivjBLista.setName("BLista");
				ivjBLista.setEnabled(false);
				ivjBLista.setVisible(true);
				ivjBLista.setLabel("Dettagli lista");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBLista;
	}

	private Button getBOk() {
		if (ivjBOk == null) {
			try {
				ivjBOk = new Button();
				ivjBOk.setName("BOk");
				ivjBOk.setLabel("    OK    ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBOk;
	}

	private Button getBOKMulti() {
		if (ivjBOKMulti == null) {
			try {
				ivjBOKMulti = new Button();
				ivjBOKMulti.setName("BOKMulti");
				ivjBOKMulti.setLabel("     OK     ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBOKMulti;
	}

	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setLabel("   OK   ");
				ivjButton1.setLabel("   OK   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	private Button getButton11() {
		if (ivjButton11 == null) {
			try {
				ivjButton11 = new Button();
				ivjButton11.setName("Button11");
				ivjButton11.setLabel("Annulla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton11;
	}

	private Button getButton111() {
		if (ivjButton111 == null) {
			try {
				ivjButton111 = new Button();
				ivjButton111.setName("Button111");
				ivjButton111.setLabel("  Chiudi  ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton111;
	}

	private Button getButton2() {
		if (ivjButton2 == null) {
			try {
				ivjButton2 = new Button();
				ivjButton2.setName("Button2");
				ivjButton2.setLabel(" Annulla  ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton2;
	}

	private Button getButton3() {
		if (ivjButton3 == null) {
			try {
				ivjButton3 = new Button();
				ivjButton3.setName("Button3");
				ivjButton3.setLabel("Annulla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton3;
	}

	private Checkbox getCheckbox1() {
		if (ivjCheckbox1 == null) {
			try {
				ivjCheckbox1 = new Checkbox();
				ivjCheckbox1.setName("Checkbox1");
				ivjCheckbox1.setFont(new java.awt.Font("dialog", 0, 14));
				ivjCheckbox1.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox1;
	}

	private Checkbox getCheckbox11() {
		if (ivjCheckbox11 == null) {
			try {
				ivjCheckbox11 = new Checkbox();
				ivjCheckbox11.setName("Checkbox11");
				ivjCheckbox11.setFont(new java.awt.Font("dialog", 0, 14));
				ivjCheckbox11.setLabel("Solo controllo");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox11;
	}

	private CheckboxGroup getCheckboxGroup1() {
		if (ivjCheckboxGroup1 == null) {
			try {
				ivjCheckboxGroup1 = new CheckboxGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroup1;
	}
	
    /**
     * Returns the supply code of the file at pathFileIn, taken from the XML first record or from
     * the first text line. On any failure it shows an error dialog and returns an empty string,
     * never null.
     */
    public String getCodFornitura(){
    	boolean verificaXML = false;
    	boolean verificaXML_absolute = false;
        RandomAccessFile In = null;
        String RigaCheLegge = "";
        try{
					System.out.println("inizio getCodFornitura ");
					System.out.println("inizio nomeFile: " + pathFileIn);
					// A new parser is built on every call and replaces the previous XMLfile.
					XMLfile = new ReadXMLFileSAX(pathFileIn);
  					verificaXML = XMLfile.isXML();
  					System.out.println("verificaXML : " + verificaXML);
  					if (verificaXML){
  						verificaXML_absolute = XMLfile.absoluteXML();
  						System.out.println("verificaXML_absolute : " + verificaXML_absolute);
  						// The code is read from the XML only when the file is an XML file and
  						// absoluteXML also passes. Otherwise codiceFornitura keeps the value from
  						// an earlier call unless the plain-text branch overwrites it.
  						if (verificaXML_absolute){
  							codiceFornitura = leggiPrimoRecordXML(pathFileIn);
  							System.out.println("leggiPrimoRecordXML(pathFileIn): " + codiceFornitura);
  						}
  					}
  					System.out.println("fileXMLGestito : " + fileXMLGestito);
					// The plain-text read happens only when fileXMLGestito is false. The XML
					// branch above does not change that flag here, so an XML file can still reach
					// this read unless the flag was set elsewhere.
					if (!fileXMLGestito){
                		In =  new RandomAccessFile(getPathFileIn(),"r");
                		StringBuffer RigaCheLegge_sb = new StringBuffer();
                    	RigaCheLegge = In.readLine();
                	// il codice fornitura occupa le posizioni 15-20 del primo record
                	if (!RigaCheLegge.equals("")){
                    	// substring(15,20) takes the five characters at 0-based indexes 15 to 19.
                    	// A first line shorter than 20 characters throws, and the catch below then
                    	// shows the read-error dialog and returns an empty code.
                    	codiceFornitura = RigaCheLegge.substring(15,20);
                		LogError.getLogError().debug("Codice fornitura: "+codiceFornitura);
                	   }
                	In.close();
					}
  				System.out.println("getCodFornitura - codiceFornitura :" + codiceFornitura);
  				System.out.println("fine getCodFornitura ");
        }catch (Throwable e){
        	LogError.getLogError().debug("Exception Throwable");
        	e.printStackTrace();
            getDErrore1().cancellaRighe();
            getDErrore1().setRiga2("Errore   nella   lettura");
            getDErrore1().setRiga3("del file di diagnostico.");
            getDErrore1().show();
            codiceFornitura = "";
        }
        return codiceFornitura;
    }

	/**
	 * Non-trivial only for its debug log; it returns the flag unchanged.
	 */
	private boolean getCreaFileControllato() {
	    LogError.getLogError().debug("Controllo - getCreaFileControllato()");
		return flagCreaFileControllato;
	}

	private Choice getCSceltaDoc() {
		if (ivjCSceltaDoc == null) {
			try {
				ivjCSceltaDoc = new Choice();
				ivjCSceltaDoc.setName("CSceltaDoc");
				ivjCSceltaDoc.setFont(new java.awt.Font("dialog", 0, 14));
				ivjCSceltaDoc.setBackground(Color.white);
				ivjCSceltaDoc.setForeground(Color.black);
				ivjCSceltaDoc.setFont(new java.awt.Font("dialog", 0, 12));
				String sys =(System.getProperty("os.name")).toLowerCase();
				// regionMatches compares the first 8 characters while ignoring case, so any
				// os.name starting with "mac os x" gets a light gray background.
				if(sys.regionMatches(true,0,"mac os x",0,8)){
					(ivjCSceltaDoc).setBackground(Color.lightGray);
				}	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCSceltaDoc;
	}

	private Choice getCSceltaDocMulti() {
		if (ivjCSceltaDocMulti == null) {
			try {
				ivjCSceltaDocMulti = new Choice();
				ivjCSceltaDocMulti.setName("CSceltaDocMulti");
				ivjCSceltaDocMulti.setFont(new java.awt.Font("dialog", 0, 14));
				ivjCSceltaDocMulti.setBackground(Color.white);
				ivjCSceltaDocMulti.setForeground(Color.black);
				String sys =(System.getProperty("os.name")).toLowerCase();
				if(sys.regionMatches(true,0,"mac os x",0,8)){
					(ivjCSceltaDocMulti).setBackground(Color.lightGray);
				}	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCSceltaDocMulti;
	}
	
	private Dialog getDControk1() {
		if (ivjDControk1 == null) {
			try {
				// This first dialog and its components are replaced at line 563. Because the
				// getter calls itself while the field is already non-null, the panels are added
				// here and then added again to the second dialog, which in AWT moves them to the
				// new parent.
				ivjDControk1 = new java.awt.Dialog(new java.awt.Frame());
				ivjDControk1.setName("DControk1");
				ivjDControk1.setLayout(new java.awt.BorderLayout());
				ivjDControk1.setBackground(Color.lightGray);
				ivjDControk1.setBounds(1177, 410, 465, 310);
				ivjDControk1.setTitle("Controlla");
				getDControk1().add(getPanel41(), "South");
				getDControk1().add(getPanel5(), "Center");
				getDControk1().add(getImg1(), "West");
				ivjDControk1 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDControk1.setName("DControk1");
				ivjDControk1.setLayout(new java.awt.BorderLayout());
				ivjDControk1.setBackground(Color.lightGray);
				ivjDControk1.setBounds(1177, 410, 465, 310);
				// The dialog is made wider, 485 instead of 465, on the MAC and AIX systems.
				if(CostantiGlobali.SistemaOp.equals("MAC") || CostantiGlobali.SistemaOp.equals("AIX"))
					ivjDControk1.setBounds(1177, 410, 485, 310);
				ivjDControk1.setTitle("Controlla file");
				getDControk1().add("South", getPanel41());
				getDControk1().add("Center", getPanel5());
				getDControk1().add("West", getImg1());
				ivjDControk1.setModal(true);
				getButton11().requestFocus();
				centra(ivjDControk1,80,20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDControk1;
	}

}
