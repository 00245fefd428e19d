package talvalix.V9TJUNI0.unicoPf;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.PCorso;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;

/**
 * Dialog che gestisce il controllo di un file tramite i moduli
 * di controllo caricati a run time e ne mostra il riepilogo.
 */
public class FControlla extends Dialog implements ActionListener,ItemListener,WindowListener,Runnable {

	// Cosi' i file separatori funzionano sia con windows che unix
	public static String FS = File.separator;

	// Array di stringhe per la scelta della fornitura
	private String []arrayChoice = new String[50];
	
	private DErrore ivjDErrore1 = null;
	private DErrore ivjDErrore51 = null;
	private int indexChoiceModuli = 0;	
	private Label ivjLOk1 = null;
	private Label ivjLOk10 = null;
	private Label ivjLOk11 = null;
	private Label ivjLOk111 = null;
	private Label ivjLOk12 = null;
	private Label ivjLOk8 = null;
	private Label ivjLOk9 = null;
	private String pathFileIn = new String();
	private String nameFileIn = new String();
	private String nameFileGauge = new String();	
	private String nomeFileProposto = new String();
	private String nomeFileTitolo = new String();

	// E' true se il controllo crea il file compatibile DGN+DCM, 
	// false se il controllo crea il file controllato
	private boolean tipoControllo = false;	
	private int numModuli = 0;	
	private boolean isMulti = false;	
	protected String nomedgn;
	protected String nomeout;	
	private boolean flagGestioneNumFile = false;	
	private boolean flagCreaFileControllato = false;	
	private int var = 26;
	private boolean focus = true;
	private PCorso ivjPCorso1 = null;
	private Thread barra;
	private int parmThread = 0;
	// Stringhe che rappresentano il totale dei documenti controllati
	private String totDich;
	private String totDichOk;
	private String totDichSegn;
	private String totDichScar;
	// Questa variabile mi permette di sapere il modulo di controllo da invocare
	private String nomeClasse;	
	private File scrivo;
	// questa classe carica le classi (moduli di controllo) a run time
	private LocalClassLoader loader;
	private String codiceFornitura = "";
	// true se il file e' un xml gestito
	private boolean fileXMLGestito = false;
	private boolean troppiControlli = false;

	private boolean fileFirmato = false;
	private String fileInChiaro = "";	

	private void pulisciNomeFile()
	{
		getTIdentFile().setText("");
		getTIdentFile().requestFocus();
	}

	private void pulisciRighe()
	{
		ivjLOk1.setText("");
		ivjLOk8.setText("");
		ivjLOk9.setText("");
		ivjLOk10.setText("");
		ivjLOk11.setText("");
		ivjLOk12.setText("");
		ivjLOk111.setText("");
	}	

	/**
	 * Runs in two phases on the same Runnable: with parmThread 1 the worker switches parmThread to
	 * 2 before starting barra, so the second thread entering run() takes the else branch and only
	 * updates the gauge while this thread runs the check.
	 */
	public void run() {
		LogError.getLogError().debug("Controllo - run()");
		if (parmThread == 1) {
			// The phase must be changed before barra.start(); otherwise the progress thread would
			// also see 1 and start a second check.
			setThread(2);
			LogError.getLogError().debug("Lancio secondo Thread");
			barra.start();
			chiamaControllo();
		}
		else {
			aggiornaGauge();
		}		
	}

	public void scegliControllo() {

		System.out.println("scegliControllo -  inizio");

		LogError.getLogError().debug("Controllo - scegliControllo()");

		// nessun modulo di controllo selezionato
		if (getCSceltaDoc().getSelectedItem().trim().equals(""))
		{
			getDErrore51();
			ivjDErrore51.cancellaRighe();
			ivjDErrore51.setRiga2("Non  e' stato  selezionato");
			ivjDErrore51.setRiga3("alcun modulo di controllo.");
			ivjDErrore51.setRiga4("");
			ivjDErrore51.setModal(true);
			centra(ivjDErrore51,120,30);
			getDErrore51().show();
			return;
		}

		// The dialog is disposed before the file choice; both branches below show it again, with
		// the module name in the title.
		dispose();

		// prendo l'indice del modulo di controllo scelto
		setIndexModuli(getCSceltaDoc().getSelectedIndex());

		// Scelta file ...
		if (getFileDialog1().getFile() == null) { 

			getFileDialog1().setTitle("Controlla file "+ "- "+getIDModulo());
			getFileDialog1().show();
			getButton1().requestFocus();
			this.setTitle("Controlla file "+"- "+getIDModulo());
			this.show();
		}
		else {

			// prendo il nome completo del file da controllare (incluso il path)
			setNomeFileIn(getFileDialog1().getDirectory()+getFileDialog1().getFile());			
			setNomeFileTitolo(getFileDialog1().getFile());

			int a = getFileDialog1().getFile().lastIndexOf(".");

			if (a > 0) setNameFileGauge(getFileDialog1().getFile().substring(0,a));
			else setNameFileGauge(getFileDialog1().getFile());

			// proposta per il nome di output ...
			setNomeFileProposto(getFileDialog1().getFile());									

			LogError.getLogError().debug("Controllo - controllo con creazione del DGN: "
				+getCheckbox11().getState());

			LogError.getLogError().debug("Controllo - controllo con creazione del DGN e del DCM: "
				+getCheckbox1().getState());

			// Setto il tipo di controllo a seconda che sia un file
			// con struttura XML che richiede un controllo particolare
			if (getCreaFileControllato()) {
				setTipoControllo(!getCreaFileControllato());	    			
			}
			else {
				setTipoControllo(getCheckbox11().getState());	    		
			}	    		

			// A return of -1 from controllaFile() reopens the whole choice recursively, so each
			// failed attempt adds a stack frame until a check succeeds or the file dialog is
			// cancelled.
			if(controllaFile() == -1) scegliControllo();

		} // else nome file != null

		System.out.println("scegliControllo -  fine");

	} // scegliControllo


	public void setBottoni() {

		if(numModuli == 0) {
			getBAggiungi().setEnabled(false);
			getBAnnullaMulti().requestFocus();
		}
		else {
			getBAggiungi().setEnabled(true);
			getBAggiungi().requestFocus();
		}

		getCSceltaDocMulti().setEnabled(true);
		getBLista().setEnabled(false);
		getBOKMulti().setEnabled(false);
		getBAnnullaMulti().setEnabled(true);

		return;
	}

	private void setCreaFileControllato(boolean flag) {
		flagCreaFileControllato = flag;	
	}

	private void setElaborazioneInCorso(boolean stato) {
		if (stato) {
			getLElaborazione().setText("        Elaborazione in corso...");
			// cambio il cursore
			getFControllaMulti().setCursor(new Cursor(3));
		} else {
			// ripulisco la label
			getLElaborazione().setText("");
			// ripristino il cursore
			getFControllaMulti().setCursor(new Cursor(0));
		}			
	}	

	// *********************************************************************
	// Chiede al modulo di controllo scelto i suoi parametri (getParametri)
	// e, se il modulo crea il file controllato, nasconde le checkbox
	// *********************************************************************	
	private void setGestioneFileControllato() {
		Vector VParametri = new Vector();
		ClassRunner CRdesc = null;
		String classe = new String();		
		
		// An empty first slot means no control module was loaded, so the checkboxes for the
		// DGN/DCM options are hidden.
		if (arrayChoice[0] != null) { 	

			//*** recupero la classe da invocare
			int index = arrayChoice[getCSceltaDoc().getSelectedIndex()].indexOf(";")+1;
			classe = arrayChoice[getCSceltaDoc().getSelectedIndex()].substring(index);

			getCheckbox1().setVisible(true);
			getCheckbox11().setVisible(true);

			try {
				CRdesc = new ClassRunner(loader,classe,"getParametri");	
				CRdesc.setNumArgConstructor(0);
				CRdesc.setNumberOfArguments(0);
				CRdesc.createInstance();
				// getParametri must return a Vector whose second element is a Boolean telling
				// whether the module creates the controlled file; the first element is only
				// printed.
				VParametri = (Vector)CRdesc.invokeMethod();

				System.out.println("VParametri 0 : "+((Boolean)VParametri.elementAt(0)).booleanValue());
				System.out.println("VParametri 1 : "+((Boolean)VParametri.elementAt(1)).booleanValue());

				setCreaFileControllato(((Boolean)VParametri.elementAt(1)).booleanValue());

				if (((Boolean)VParametri.elementAt(1)).booleanValue()) { 
					getCheckbox1().setVisible(false);
					getCheckbox11().setVisible(false);
				}				
			}
			catch (Throwable e) {
				e.printStackTrace();
				setCreaFileControllato(false);
			}
		} // fine if (arrayChoice[0]... 
		else {
			getCheckbox1().setVisible(false);
			getCheckbox11().setVisible(false);
		}
	}	

	private void setGestioneNumFile(boolean flag) {
		flagGestioneNumFile = flag;
	}
	private void setIndexModuli(int index) {
		indexChoiceModuli = index;
	}
	/**
	 * The length limit is raised to 30 here before validating, and the same limit appears in the
	 * error text.
	 */
	private void setLunghezzaNomeFile() {
		LogError.getLogError().debug("Controllo - setLunghezzaNomeFile()");
		String nomeFile=(getTIdentFile()).getText().trim();
		var = 30;
		boolean vero = controllaNomeFile();
		if (!vero)
		{
			getDErrore1();
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il nome  del file  deve essere");
			ivjDErrore1.setRiga2("composto da 3 a "+var+" caratteri");	    	
			ivjDErrore1.setRiga3("di cui solo numeri e/o lettere");	    			    	
			ivjDErrore1.setRiga4("non accentate.");
			ivjDErrore1.setModal(true);
			centra(ivjDErrore1,120,30);
			getDErrore1().show();
			return;
		}
		// Names passing controllaNomeFile() are still rejected outside 3 to var characters, and
		// they get the same message.
		if (nomeFile.trim().length()>=3 && nomeFile.trim().length()<=var)
		{
			getDcontroll().dispose();
			esiste(getTIdentFile().getText().trim());	
		}
		else
		{
			getDErrore1();
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il nome  del file  deve essere");
			ivjDErrore1.setRiga2("composto da 3 a "+var+" caratteri");	    	
			ivjDErrore1.setRiga3("di cui solo numeri e/o lettere");	    			    	
			ivjDErrore1.setRiga4("non accentate.");
			ivjDErrore1.setModal(true);
			centra(ivjDErrore1,120,30);
			getDErrore1().show();
		}						
	}
	private void setNameFileGauge(String name) { 
		nameFileGauge = name;
		return; 
	}
	private void setNomeFileIn(String nome) {
		pathFileIn = nome;
		// Keeps only the part after the last separator; with no separator lastIndexOf gives -1 and
		// the whole string is kept.
		nameFileIn = nome.substring(nome.lastIndexOf(FS)+1);
	}
	private void setNomeFileProposto(String nome) {
		// se e' stato inserito un nome con estensione
		// mi serve il nome alla sinistra del punto

		// caso in cui il "." c'e'
		if (nome.lastIndexOf(".") > 0) {
			// The stem is capped at 30 characters, e.g. a 40-character stem plus ".txt" becomes
			// its first 30 characters.
			if (nome.substring(0,nome.lastIndexOf(".")).length() > 30) {
				nomeFileProposto = nome.substring(0,30);
			}
			else {
				nomeFileProposto = nome.substring(0,nome.lastIndexOf("."));
			}
		}		// altrimenti prendo tutto
		else {
			if (nome.length() > 30) 
				nomeFileProposto = nome.substring(0,30);
			else
				nomeFileProposto = nome;
		}
	}

	private void setNomeFileTitolo(String nome) { 
		nomeFileTitolo = nome; 
		return;
	}

	/**
	 * Imposta la fase eseguita da run(): 1 avvia il controllo,
	 * altrimenti aggiorna la barra di avanzamento.
	 */
	private synchronized void setThread(int i) {
		parmThread = i;   	  		
	}

	private void setTipoControllo(boolean tipo) {
		tipoControllo = tipo;
	}

	public void show() {

		LogError.getLogError().debug("Controllo - show()");

		System.out.println("Controllo - show()");

		// Every opening resets the per-file state, because the same dialog instance is reused for
		// successive checks.
		troppiControlli = false;
		getLabel9().setText("Seleziona il tipo di documento");	

		// creo un nuovo class loader sulla directory corrente
		loader = new LocalClassLoader(".");

		isMulti = false;

		// reset dei campi a priori di ogni controllo !!!

		pathFileIn = "";
		nameFileIn = "";
		nomeFileTitolo = "";		
		indexChoiceModuli = 0;
		nameFileGauge = "";	
		nomeFileProposto = "";
		codiceFornitura = "";
		fileXMLGestito = false;

		getFileDialog1().setDirectory(CurrentDirectory.getRoot()+"arc");
		getFileDialog1().setTitle("Controlla file - "+"Scegli il file");
		getFileDialog1().show();

		GestoreFirma GF = null;
		GestoreCertificato GC = null;

		String pathTemp = CurrentDirectory.getRoot() + "prog";

		fileInChiaro = pathTemp + FS +"firmaTemp";
		String path = "";

		System.out.println("Nome file selezionato: "+getFileDialog1().getFile());

		// A cancelled file dialog returns null and the dialog is not shown.
		if(getFileDialog1().getFile() == null) return;
		else {
			path = CurrentDirectory.getRoot()+"controllati";

			getLabel9().setText("Controlla il tipo di documento selezionato");			
			// prendo il nome completo del file da controllare (incluso il path)

			setNomeFileIn(getFileDialog1().getDirectory()+getFileDialog1().getFile());
			LogError.getLogError().debug("Il file selezionato e':"
				+getFileDialog1().getDirectory()
				+getFileDialog1().getFile());
			
			setNomeFileTitolo(getFileDialog1().getFile());
			int a = getFileDialog1().getFile().lastIndexOf(".");
			
			if (a > 0) setNameFileGauge(getFileDialog1().getFile().substring(0,a));
			else setNameFileGauge(getFileDialog1().getFile());


			setNomeFileProposto(getFileDialog1().getFile());					


			// Setto il tipo di controllo a seconda che sia un file
			// con struttura XML che richiede un controllo particolare
			if (getCreaFileControllato()) {
				setTipoControllo(!getCreaFileControllato());	    			
			}
			else {
				// questo checkbox definisce se il tipo di controllo effettuato
				// deve essere quello "standard", cioe' che produce un controllato DGN+DCM,
				// oppure se deve essere un controllo diverso
				setTipoControllo(getCheckbox11().getState());	    		
			}	    		


			////////// controllo se firmato //////////
			fileFirmato = false;

			try {

				path = getFileDialog1().getDirectory()+getFileDialog1().getFile();

				GF = new GestoreFirma(pathTemp);
				GC = GF.getFirmato(path, fileInChiaro);

				if(GC != null) {
					LogError.getLogError().debug("Controlla file - show: file gia' firmato");
					System.out.println("Controlla file - show: file gia' firmato");
					fileFirmato = true;
					deleteFileInChiaro();
				}

			} catch (GestoreFirmaException e) {
				LogError.getLogError().debug("Controllo - show: GestoreFirmaException");

				deleteFileInChiaro();

				getDErrore1().cancellaRighe();
				getDErrore1().setRiga2("Errore   nella   verifica ");
				getDErrore1().setRiga3("del file da controllare.");
				getDErrore1().show();
				return;
			}

			if(fileFirmato) {
				LogError.getLogError().debug("Controllo - show: il file risulta firmato");
				deleteFileInChiaro();

				getDErrore1().cancellaRighe();
				getDErrore1().setRiga2("Attenzione! Il file risulta gi\u00e0 firmato.");
				getDErrore1().setRiga3("Impossibile effettuare il controllo.");
				getDErrore1().show();
				return;
			}


			////////// fine controllo se firmato //////////


			// leggo il codice fornitura del file
			try {
				// Any failure reading the supply code stops here with an error, before getPath()
				// fills the list of modules.
				codiceFornitura = getCodFornitura();
				System.out.println(new StringBuffer("FControlla - codiceFornitura: ").append(codiceFornitura));
			}
			catch (Throwable e) {
				LogError.getLogError().debug("Exception Throwable");
				e.printStackTrace();
				getDErrore1().cancellaRighe();
				getDErrore1().setRiga2("Errore   nella   lettura");
				getDErrore1().setRiga3("del file di diagnostico.");
				getDErrore1().show();
				return;
			}


			getPath();	

			// getPath() may set troppiControlli, and in that case the dialog is not shown.
			if (troppiControlli) return;

			System.out.println("FControlla - dopo getPath(): "+getCSceltaDoc());

			if(!getCSceltaDoc().getSelectedItem().trim().equals("")) {
				// prendo l'indice del modulo di controllo scelto
				setIndexModuli(getCSceltaDoc().getSelectedIndex());	
				System.out.println("IndexModuli: "+getIndexModuli());
				System.out.println("SelectedIndex: "+getCSceltaDoc().getSelectedIndex());
				System.out.println("SelectedItem: "+getCSceltaDoc().getSelectedItem());
				setGestioneFileControllato();
			}
		} // else nome file != null

		super.setTitle("Controlla file "+"- "+getFileDialog1().getFile());
		centra(this, 40, 10);
		getButton1().requestFocus();
		super.show();

	}


	/**
	 * 1 shows the single-file dialog; any other value opens the multi-file window with the
	 * progress bar reset to 0 %.
	 */
	public void show(int tipoControllo) {
		// creo un nuovo class loader sulla directory corrente
		loader = new LocalClassLoader(".");

		if(tipoControllo == 1) {
			isMulti = false;
			getPath();	
			setGestioneFileControllato();
			centra(this,80,10);
			getButton1().requestFocus();
			super.show();
		}
		else {
			isMulti = true;
			focus = true;
			int i = 0;
			ivjPCorso1.SetValue(i);
			String perc = "Controllo del file in corso... "+i+" %";
			ivjPCorso1.setCommento1(perc);
			initMulti();
			getFControllaMulti().show();
		}

		return;
	}


	/**
	 * Mostra il riepilogo del controllo effettuato.
	 * @throws Throwable 
	 */
	private void showRiepilogo() throws Throwable {
		LogError.getLogError().debug("Controllo - showRiepilogo()");
		totDich = "";
		totDichOk = "";
		totDichSegn = "";
		totDichScar = "";
		VerificaLunghezzaNome v = new VerificaLunghezzaNome();
		String testoArea = new String();
		try {
			pulisciRighe();
			codiceFornitura = leggiPrimoRecord(nomedgn);
			// Assumes the supply code from the first record has at least 4 characters; a shorter
			// one makes substring(3) throw, which is rethrown to the caller. Code "98" takes its
			// totals from the diagnostic file instead of asking the module.
			if (!codiceFornitura.substring(3).equals("98")) {
				LogError.getLogError().debug(nomeClasse+".restituisciRiepilogo()");
				ClassRunner CRRiepilogo = new ClassRunner(loader,nomeClasse,"restituisciRiepilogo");
				CRRiepilogo.setNumberOfArguments(0);
				CRRiepilogo.setNumArgConstructor(0);
				CRRiepilogo.createInstance();
				String riepilogo = (String) CRRiepilogo.invokeMethod();
				testoArea = " Il controllo del file \u00e9 stato completato.\n\n "+riepilogo; 	
				LogError.getLogError().debug(testoArea);
			}
			else {
				// fornitura 98: il riepilogo si ricava dal file diagnostico
				impostaNomeClasse();
				leggiDgn();
				// leggiDgn() leaves totDich empty when it finds no totals, and that case is
				// reported as an interrupted run.
				if (!totDich.equals("")) {	    		
					testoArea = " Il controllo del file \u00e9 stato completato.\n\n";
					if (totDich.trim().equals("1")) {
						testoArea += " E' stato elaborato "+totDich.trim()+" documento di cui:\n";
					}
					else {
						testoArea += " Sono stati elaborati "+totDich.trim()+" documenti di cui:\n";	    		
					}
					testoArea += "      senza segnalazioni      : "+totDichOk.trim()+"\n";
					testoArea += "      con segnalazioni        : "+totDichSegn.trim()+"\n";
					testoArea += "      scartati (non conformi) : "+totDichScar.trim();
				}
				else {
					testoArea = " Il controllo del file non \u00e9 stato completato con successo.\n\n";
					testoArea += "                 Elaborazione interrotta"; 
				}
			}

			getTextArea1().setText(testoArea); 

			ivjLOk8.setText("Per visualizzare  direttamente  tutti  i diagnostici  del controllo");
			ivjLOk9.setText("premere OK, altrimenti premere Chiudi e selezionare dal menu");
			ivjLOk111.setText("\"Documenti\" l'opzione  \"Verifica controllo\" scegliendo il file:");

			// Paths are shortened to fit 46 characters in the label.
			ivjLOk10.setText(v.controllaLunghezza(nomedgn,46));

			File scrivo = new File(nomeout);

			// The output file is mentioned only for the controlled-file mode and only if it was
			// really written.
			if (getTipoControllo() == false) {
				if (scrivo.exists()) {
					ivjLOk11.setText("E' stato creato il file contenente i soli documenti conformi:");
					ivjLOk12.setText(v.controllaLunghezza(nomeout,46));
				}
			}

			getDControk11().setTitle("Controlla file "+"- "+getIDModulo()+" - "+getNomeFileTitolo());
			getDControk11().show();

		} catch (Throwable e) {
			System.out.println("Exception occurred");
			e.printStackTrace();
			// The exception is logged and rethrown so the caller can stop the run.
			throw e;
		}
		return;	    
	}



	// Attivazione di una finestra
	@Override
	public void windowActivated(WindowEvent e) {
		// A single listener serves several windows, so each event is routed by its source.
		if(e.getSource()==getDcontroll()) conn68(e);
		if(e.getSource()==this) conn83(e);
		if(e.getSource()==getDControk1()) conn64(e);
		if(e.getSource()==getDControk11()) conn55(e);
	}

	// Chiusura di una finestra
	@Override
	public void windowClosed(WindowEvent e) {
		return;
	}

	// Chiusura di una finestra
	@Override
	public void windowClosing(WindowEvent e) {
		if(e.getSource()==this) conn0(e);
		if(e.getSource()==getDcontroll()) conn22(e);
		if(e.getSource()==getDControk11()) conn23(e);
		if(e.getSource()==getDControk1()) conn34(e);
		if(e.getSource()==getDcontrollInCorso()) conn37(e);
		if(e.getSource()==getFControllaMulti()) connEtoM3(e);
		return;
	}

	// Windows deactivated
	@Override
	public void windowDeactivated(WindowEvent e) {
		return;
	}

	// Windows deiconified
	@Override
	public void windowDeiconified(WindowEvent e) {
		return;
	}

	// Windows iconified
	@Override
	public void windowIconified(WindowEvent e) {
		return;
	}

	// Apertura di una finestra
	@Override
	public void windowOpened(WindowEvent e) {
		if(e.getSource() == getFControllaMulti()) connEtoC3(e);
		return;
	}

}
