package talvalix.V9TJUNI0.unicoPf;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;

/**
 * Checker dialog for a single file and for a supply split over several files; it also runs as a
 * Runnable and listens for its own action, item and window events.
 */
public class FControlla extends Dialog implements ActionListener, ItemListener, WindowListener, Runnable {
	/**
	 * Holds up to 50 entries; doAggiungi takes the last 5 characters of the selected entry as the
	 * supply code, so every entry must be at least 5 characters long.
	 */
	private String[] arrayChoice = new String[50];
	private boolean ferma = false;
	private boolean focus = true;
	public static String FS = File.separator;
	private File handleFile = null;
	private DErrore ivjDErrore51 = null;
	private LocalClassLoader loader;
	protected String nomedgn;
	private String codiceFornitura = "";
	private String nomeGestoreClasse = "";
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
	private DErroreTesto ivjDErroreTesto1 = null;
	/**
	 * Expected number of the next file in a multi-file supply; 0 means no file has been accepted
	 * yet, and doAggiungi then runs the one-time initialisation.
	 */
	private int nextProg = 0;
	/**
	 * Declared file count of the supply, taken from the checker's result; it is reset to 0
	 * together with nextProg.
	 */
	private int totFornitura = 0;
	private Vector fileList = new Vector();
	private Vector resultList = new Vector();
	/**
	 * Temporary output shared by every file of a multi-file check, under the working directory;
	 * deleteFileTemp removes it.
	 */
	private String nomeFileOutMulti = new String(
			new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(FS).append("fomulti").toString());
	private AutenticaFile AutFile = new AutenticaFile();
	private boolean fileXMLGestito = false;
	private String fileInChiaro = "";

	private void conn25(ActionEvent arg1) {
		try {
			help(3);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn26(ActionEvent arg1) {
		try {
			ferma();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The OK and Cancel buttons stay disabled while the error dialog is up, so they cannot be
	 * pressed twice; they are enabled again once show() returns.
	 */
	private void conn32a(LenNoEvent arg1) {
		try {
			getBOk().setEnabled(false);
			getBAnnulla().setEnabled(false);
			getDErrore1().show();
			getBOk().setEnabled(true);
			getBAnnulla().setEnabled(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn34(WindowEvent arg1) {
		try {
			getDControk1().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn37(WindowEvent arg1) {
		try {
			ferma();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn39(ActionEvent arg1) {
		try {
			getDControk11().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn40(ActionEvent arg1) {
		try {
			getDControk11().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn41(ActionEvent arg1) {
		try {
			help(4);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn42(ActionEvent arg1) {
		try {
			chiamaVisualizzazione();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn43(ActionEvent arg1) {
		try {
			getDControk1().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn45SetTarget() {
		try {
			getCheckbox11().setCheckboxGroup(getCheckboxGroup1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn51(ActionEvent arg1) {
		try {
			dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn53(ActionEvent arg1) {
		try {
			lanciacontrollInCorso();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn54SetTarget() {
		try {
			getCheckbox1().setCheckboxGroup(getCheckboxGroup1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn55(WindowEvent arg1) {
		try {
			getBChiudi11().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn63(ActionEvent arg1) {
		try {
			getDControk1().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn64(WindowEvent arg1) {
		try {
			getButton11().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn68(WindowEvent arg1) {
		try {
			getTIdentFile().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn73(ActionEvent arg1) {
		try {
			help(1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn83(WindowEvent arg1) {
		try {
			focus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC1(ActionEvent arg1) {
		try {
			setLunghezzaNomeFile();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC10(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC11(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC13() {
		try {
			bAnnulla_ActionEvents();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC14(ActionEvent arg1) {
		try {
			scegliControllo();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent arg1) {
		try {
			help(5);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(WindowEvent arg1) {
		try {
			setBottoni();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(ActionEvent arg1) {
		try {
			doAggiungi();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(ActionEvent arg1) {
		try {
			deleteFileTemp();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(ActionEvent arg1) {
		try {
			doControllo();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC8(ActionEvent arg1) {
		try {
			doLista();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(ItemEvent arg1) {
		try {
			setGestioneFileControllato();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM1(ActionEvent arg1) {
		try {
			getFControllaMulti().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM2(ActionEvent arg1) {
		try {
			getFControllaMulti().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM3(WindowEvent arg1) {
		try {
			getFControllaMulti().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void controllaCratteriNomeFile() {
	}

	/**
	 * Returns -1 when the input file is missing or empty, after showing the error; otherwise it
	 * prepares and shows the check dialog and returns 0.
	 */
	public int controllaFile() {
		LogError.getLogError().debug("Controllo - controllaFile()");
		File f = new File(getPathFileIn());
		String estdcm = "";
		estdcm = ".dcm";
		// XML supplies write the compliant documents with "_dcm.xml" instead of ".dcm"; every path
		// built below uses this suffix.
		if (fileXMLGestito)
			estdcm = "_dcm.xml";
		if (!f.exists()) {
			getDErrore51().cancellaRighe();
			getDErrore51().setRiga2("Il file selezionato non esiste");
			getDErrore51().setModal(true);
			centra(ivjDErrore51, 120, 30);
			getDErrore51().show();
			return -1;
		}
		// A zero-length file is rejected the same way as a missing one.
		if (f.length() == 0L) {
			getDErrore51().cancellaRighe();
			getDErrore51().setRiga2("Il file selezionato \u00E8 vuoto");
			getDErrore51().setModal(true);
			centra(ivjDErrore51, 120, 30);
			getDErrore51().show();
			return -1;
		}
		getDcontroll().setTitle(new StringBuffer("Controlla file - ").append(getIDModulo()).append(" - ")
				.append(getNomeFileTitolo()).toString());
		getTIdentFile().setText(getNomeFileProposto());
		getTIdentFile().selectAll();
		getTIdentFile().requestFocus();
		clearTesto();
		// When getTipoControllo is true only the diagnostic file is produced; otherwise the
		// compliant-documents file is produced as well, and the text lists both.
		if (getTipoControllo()) {
			getLabel3().setText("      Al  termine  del  controllo verr\u00E0  creato  un  file  diagnostico  con");
			getLabel31().setText("      estensione \" dgn \".");
			getLabel311().setText("");
			if (getNomeFileProposto().equals(""))
				getLabel3112()
						.setText("      Indicare  il nome  da  assegnare  al  file  diagnostico.");
			else
				getLabel3112().setText(
						"      Il  nome  proposto  dall' applicazione  al  file  \u00E8  il  seguente:");
		} else {
			getLabel3().setText("     Al  termine  del  controllo  verranno  creati  i  seguenti  file :");
			getLabel31().setText("       - un file diagnostico con estensione \" dgn \";");
			getLabel311()
					.setText(new StringBuffer(
							"       - un file contenente solo documenti conformi con estensione \" ")
									.append(estdcm).append(" \".").toString());
			getLabel3112()
					.setText("     Il nome proposto dall'applicazione  ad  entrambi i file  \u00E8  il  seguente:");
		}
		// The existence checks run only when a name is proposed. An empty name would build paths
		// that end in a bare extension.
		if (!getNomeFileProposto().equals("")) {
			File dcm = new File(new StringBuffer(String.valueOf(CurrentDirectory.getRoot())).append("controllati")
					.append(FS).append(getNomeFileProposto()).append(estdcm).toString());
			File dgn = new File(new StringBuffer(String.valueOf(CurrentDirectory.getRoot())).append("esiti").append(FS)
					.append(getNomeFileProposto()).append(".dgn").toString());
			if ((!dgn.exists()) && (!dcm.exists()))
				getLabel3123().setText("");
			if ((dgn.exists()) && (dcm.exists()))
				getLabel3123().setText(
						"     N.B. Sia il file diagnostico che quello controllato sono gi\u00E0 presenti.");
			else if (dgn.exists())
				getLabel3123().setText("        N.B. Il file diagnostico risulta gi\u00E0 presente.");
			else if (dcm.exists())
				getLabel3123().setText("        N.B. Il file controllato risulta gi\u00E0 presente.");
			// If the input is itself the proposed output in "controllati", writing the output
			// would overwrite the input, so a different name is required. This check runs after
			// the N.B. messages and replaces them.
			if (getPathFileIn().equals(new StringBuffer(String.valueOf(CurrentDirectory.getRoot())).append(
					"controllati").append(FS).append(getNomeFileProposto()).append(estdcm).toString())) {
				getLabel3123().setText(
						"ATTENZIONE! Il file di input e quello di output hanno lo stesso nome.");
				getLabel312().setText(
						"E' NECESSARIO attribuire un nome diverso da quello proposto.");
			} else
				getLabel312().setText(
						"E'  possibile  attribuire  un  nome  diverso  da quello proposto.");
		}
		LogError.getLogError().debug(
				"Controllo - controllaFile() - controllo correttezza del nome del file");
		// These two labels are only set when the name is invalid; clearTesto is expected to have
		// emptied them earlier.
		if (!AutFile.controllaNomeFile(getNomeFileProposto())) {
			getLabel313().setText(
					"Il nuovo nome puo' essere composto da numeri lettere non accentate ed");
			getLabel3122()
					.setText("i seguenti caratteri speciali: \"_\" o \"-\" (massimo 30 caratteri) .");
		}
		getDcontroll().show();
		return 0;
	}

	/**
	 * Returns the record length when the diagnostic file is non-empty and its size is an exact
	 * multiple of that length, otherwise 0. For example, with a length of 100, a file of 300 bytes
	 * returns 100 and one of 250 returns 0. If the dynamic call fails, the length stays 0 and the
	 * method returns 0 before the modulo, which would otherwise divide by zero.
	 */
	private int controllaLunghezza() {
		File esito = new File(nomedgn);
		int parm = 0;
		long lung = esito.length();
		Integer lunghezzaRecord = new Integer(0);
		try {
			ClassRunner CRdesc;
			CRdesc = new ClassRunner(loader, nomeGestoreClasse, "getLunghezza");
			CRdesc.setNumArgConstructor(2);
			CRdesc.addArgConstructor(codiceFornitura);
			// The second constructor argument "D" is passed to the handler class as it stands.
			CRdesc.addArgConstructor(new String("D"));
			CRdesc.createInstance();
			CRdesc.setNumberOfArguments(0);
			lunghezzaRecord = (Integer) CRdesc.invokeMethod();
			CRdesc = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (lunghezzaRecord.intValue() == 0)
			return 0;
		long divisione = lung % lunghezzaRecord.intValue();
		if ((divisione == 0L) && (lung > 0L))
			parm = lunghezzaRecord.intValue();
		return parm;
	}

	/**
	 * Accepts only ASCII digits, letters, '_' and '-'. An empty name passes, because the loop
	 * never runs; length is not checked here.
	 */
	private boolean controllaNomeFile() {
		String nome = getTIdentFile().getText();
		int lun = nome.length();
		int ctr = 0;
		String riferimento = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM_-";
		for (int i = 0; i < lun; i++) {
			char ciar = nome.charAt(i);
			ctr = 0;
			for (int h = 0; h < riferimento.length(); h++) {
				char ciarRif = riferimento.charAt(h);
				if (ciar == ciarRif)
					ctr++;
			}
			if (ctr == 0)
				return false;
		}
		return true;
	}

	public void deleteFileInChiaro() {
		File f = new File(fileInChiaro);
		try {
			if (f.exists())
				f.delete();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void deleteFileTemp() {
		// File.delete returns false without throwing when the file is absent.
		File f = new File(nomeFileOutMulti);
		f.delete();
	}

	private void disableBottoni() {
		getBOKMulti().setEnabled(false);
		getBLista().setEnabled(false);
		getBAggiungi().setEnabled(false);
		getBAnnullaMulti().setEnabled(false);
	}

	/**
	 * Asks for files one at a time until the supply is complete, the user cancels, or a fatal
	 * result arrives. Accepted files go into the visible list, fileList and resultList together,
	 * and these three must stay in step.
	 */
	private void doAggiungi() {
		handleFile = null;
		boolean doExit = false;
		Vector VResult = new Vector();
		Vector VParametri = new Vector();
		String classe = new String();
		String titleFD = new String();
		boolean doResetProg = false;
		boolean doDispose = false;
		boolean doGetTotFornitura = false;
		ClassRunner CRdesc = null;
		// This local variable shadows the field of the same name; the field is not changed here.
		String codiceFornitura = arrayChoice[getCSceltaDocMulti().getSelectedIndex()]
				.substring(arrayChoice[getCSceltaDocMulti().getSelectedIndex()].length() - 5);
		CercaClasse c = new CercaClasse();
		classe = c.getClasse(codiceFornitura, "MULTI");
		System.out.println(new StringBuffer("codiceFornitura multi:  ").append(codiceFornitura).toString());
		// The handler is initialised, and its two flags are read, only on the first file of a
		// supply. If initialisation fails, the method returns with Add still enabled so the user
		// can try again.
		if (nextProg == 0) {
			try {
				CRdesc = new ClassRunner(loader, classe, "inizializzaMulti");
				CRdesc.setNumArgConstructor(0);
				CRdesc.setNumberOfArguments(0);
				CRdesc.createInstance();
				CRdesc.invokeMethod();
			} catch (Throwable e) {
				getDErroreTesto1();
				e.printStackTrace();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto("Impossibile eseguire il\ncontrollo su pi\u00F9 file.");
				getDErroreTesto1().show();
				getBOKMulti().setEnabled(false);
				getBLista().setEnabled(false);
				getBAggiungi().setEnabled(true);
				return;
			}
			try {
				CRdesc = new ClassRunner(loader, classe, "getParametri");
				CRdesc.setNumArgConstructor(0);
				CRdesc.setNumberOfArguments(0);
				CRdesc.createInstance();
				VParametri = (Vector) CRdesc.invokeMethod();
				System.out.println(new StringBuffer("parametro 1:  ")
						.append((Boolean) VParametri.elementAt(0)).toString());
				System.out.println(new StringBuffer("parametro 2:  ")
						.append((Boolean) VParametri.elementAt(1)).toString());
				setGestioneNumFile(((Boolean) VParametri.elementAt(0)).booleanValue());
				setCreaFileControllato(((Boolean) VParametri.elementAt(1)).booleanValue());
			} catch (Throwable e) {
				e.printStackTrace();
				setGestioneNumFile(false);
				setCreaFileControllato(false);
			}
		}
		try {
			while (!doExit) {
				if (nextProg == 0) {
					titleFD = new String(
							new StringBuffer("Seleziona primo file - ").append(getIDModulo()).toString());
				} else if (getGestioneNumFile())
					titleFD = new String(new StringBuffer("Seleziona il file ").append(nextProg).append(" - ")
							.append(getIDModulo()).toString());
				else {
					titleFD = new String(new StringBuffer("Seleziona il file ").append(nextProg).append(" di ")
							.append(totFornitura).append(" - ").append(getIDModulo()).toString());
				}

				disableBottoni();
				getFileDialog1().setTitle(titleFD);
				getFileDialog1().setModal(true);

				getFileDialog1().show();
				// A null file name means the dialog was cancelled; the loop ends without resetting
				// the progress.
				if (getFileDialog1().getFile() != null) {
					handleFile = new File(getFileDialog1().getFile());
					System.out.println(new StringBuffer("getFileDialog1().getFile(): ")
							.append(getFileDialog1().getFile()).toString());
					setNomeFileIn(new StringBuffer().append(getFileDialog1().getDirectory())
							.append(getFileDialog1().getFile()).toString());
					setElaborazioneInCorso(true);
					System.out.println(new StringBuffer("nome file completo: ")
							.append(getFileDialog1().getDirectory()).append(getFileDialog1().getFile()).toString());
					// Expected layout of VResult: [0] Integer severity, [1] Integer progressive of
					// the file, [2] Integer total files, [3] message, which is also stored in
					// resultList.
					VResult = doHandleFile(classe, getPathFileIn(), nomeFileOutMulti);
					System.out.println(new StringBuffer("DMA: <").append(VResult).append(">").toString());
					setElaborazioneInCorso(false);
					System.out.println(new StringBuffer("DMA: <").append(((Integer) VResult.elementAt(0)).intValue())
							.append(">").toString());

					if (VResult != null) {
						if (((Integer) VResult.elementAt(0)).intValue() == 0) {
							System.out.println("DMA: < 1 >");
							getFileList().add(new StringBuffer().append(VResult.elementAt(1)).append(" - ")
									.append(VLN.controllaLunghezza(getPathFileIn(), 57)).toString());
							System.out.println("DMA: < 2 >");
							fileList.addElement(getPathFileIn());
							System.out.println("DMA: < 3 >");
							resultList.addElement(VResult.elementAt(3));
							System.out.println("DMA: < 4 >");
							// The next expected number follows the file's own progressive, not the
							// count of files accepted so far.
							nextProg = ((Integer) VResult.elementAt(1)).intValue() + 1;
							System.out.println("DMA: < 5 >");
							doGetTotFornitura = true;
						} else {
							getDErroreTesto1();
							centra(ivjDErroreTesto1, 120, 30);
							// above 15 the multi-file check is aborted, above 7 the file is rejected,
							// otherwise the file is accepted with a warning
							if (((Integer) VResult.elementAt(0)).intValue() > 15) {
								getDErroreTesto1().setTipoErrore(0);
								doExit = true;
								doResetProg = true;
								doDispose = true;
							} else if (((Integer) VResult.elementAt(0)).intValue() > 7) {
								getDErroreTesto1().setTipoErrore(0);
							} else {
								getFileList().add(new StringBuffer().append(VResult.elementAt(1)).append(" - ")
										.append(VLN.controllaLunghezza(getPathFileIn(), 57)).toString());
								fileList.addElement(getPathFileIn());
								resultList.addElement(VResult.elementAt(3));
								nextProg = ((Integer) VResult.elementAt(1)).intValue() + 1;
								getDErroreTesto1().setTipoErrore(1);
								doGetTotFornitura = true;
							}
							getDErroreTesto1().setTesto((String) VResult.elementAt(3));
							getDErroreTesto1().show();
						}
						// The total is refreshed from every accepted file, so the last accepted
						// result decides the count.
						if (doGetTotFornitura) {
							totFornitura = ((Integer) VResult.elementAt(2)).intValue();
							getLTotFornitura().setText(new StringBuffer("     La fornitura \u00E8 costituita da ")
									.append(totFornitura).append(" file").toString());
							doGetTotFornitura = false;
						}
						// With a fixed count, the loop ends once every file has arrived, and the
						// counters are reset for a new supply.
						if ((nextProg > totFornitura) && (!getGestioneNumFile())) {
							doExit = true;
							doResetProg = true;
						}
					} else {
						// A null result is treated like a fatal error: stop, reset the counters
						// and close the multi dialog.
						doExit = true;
						doResetProg = true;
						doDispose = true;
					}
				} else
					doExit = true;
			}
			getBAnnullaMulti().setEnabled(true);
			// OK and List are enabled only when the number of files listed equals the declared
			// total.
			if ((getFileList().getItemCount() == totFornitura) && (getFileList().getItemCount() > 0)) {
				getBOKMulti().setEnabled(true);
				getBOKMulti().requestFocus();
				getBLista().setEnabled(true);
				if (getGestioneNumFile())
					getBAggiungi().setEnabled(true);
				else
					getBAggiungi().setEnabled(false);
			} else {
				getBOKMulti().setEnabled(false);
				getBLista().setEnabled(false);
				getBAggiungi().setEnabled(true);
				getBAggiungi().requestFocus();
			}
			// Once any file is accepted, the document type is locked so that all files of the
			// supply use the same handler.
			if (getFileList().getItemCount() > 0)
				getCSceltaDocMulti().setEnabled(false);
			if (doResetProg) {
				nextProg = 0;
				totFornitura = 0;
			}
			if (doDispose)
				getFControllaMulti().dispose();
			return;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
