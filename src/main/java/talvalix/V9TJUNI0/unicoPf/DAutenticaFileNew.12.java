package talvalix.V9TJUNI0.unicoPf;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;

/**
 * Dialog that prepares a file for authentication: it selects the file, checks whether
 * it is already signed, reads its records and builds the messages and balance text
 * shown to the user.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {

    static public String FS=File.separator;
    private String fileDaAutenticare = "";
    private String codiceFornitura = "";
    private String tipoDocCodaut = "";

    private String tipoDocumento = "";
    private String tipoDoc = "";
    private String originale = "";
    private String controlloXML = "";
    private boolean fileFirmato=false;
    private LocalClassLoader loader;
    private String path = "";
    //directory del file selezionato
    private String dirNameFileIn = new String();
    private String nameFileIn = new String();
    private String nomeFileFirmato = "";
    private AutenticaFile Aut = new AutenticaFile();
    private GestoreFirma GF = null;
    private GestoreCertificato GC = null;
    private boolean annulla = false;
    private String nomeFileTemp = "fileappo";
    /**
     * pathMacro is the application root followed by "prog" and a separator. The temporary file
     * name "fileappo" is appended to it in show().
     */
    private String pathMacro = new String(CurrentDirectory.getRoot() + "prog" + DAutenticaFileNew.FS);
    private String fileInChiaro = "";
    private String nomeClasse;
    private String CF_fileFirmato = "";
    private String CA_fileFirmato = "";
    private DErroreTesto ivjDErroreTesto1 = null;
    private int seq = 0;
    private boolean fine = false;

    private boolean fileXMLGestito = false;

    private VerificaLunghezzaNome VLN=new VerificaLunghezzaNome();
    private int flagAnnulla=0;

private void setTipoDoc(String valore) {
    tipoDoc = valore ;
}

    public void show() {
        try {
            fileXMLGestito = false;
            LogError.getLogError().debug("Prepara file - show: inizio");
            System.out.println("Prepara file - show: inizio ");
            // When annulla is set, the file dialog is skipped and the previously selected
            // nameFileIn is reused. The flag is then cleared so that the next call asks for a file
            // again.
            if (!annulla && !showFD())
                return;
            annulla = false;
            String nameFileIn = this.nameFileIn;
            nomeFileTemp = pathMacro + "fileappo";
            String dirProg = CurrentDirectory.getRoot() + "prog";
            nomeFileFirmato = "";
            fileFirmato = false;
            fileInChiaro = dirProg + FS + "firmaTemp";
            try {
                GF = new GestoreFirma(dirProg);
                path = this.nameFileIn;
                // A non-null certificate manager is taken to mean the file is already signed. From
                // then on, work is done on fileInChiaro, while nomeFileFirmato keeps the signed
                // path for display.
                GC = GF.getFirmato(path, fileInChiaro);
                if (GC != null) {
                    LogError.getLogError().debug("Prepara file - show: file gia' firmato");
                    System.out.println("Prepara file - show: file gia' firmato");
                    fileFirmato = true;
                    controllaFileFirmato(fileInChiaro);
                    nomeClasse = fileInChiaro;
                    nomeFileFirmato = path;
                }
            } catch (GestoreFirmaException e) {
                LogError.getLogError().debug("Autentica - show: GestoreFirmaException");
                getDErroreTesto1().setTitle("Errore");
                ivjDErroreTesto1.setTesto("Attenzione!\n" + e.getMessaggio() + e.getDettaglio());
                centra(ivjDErroreTesto1, 120, 30);
                ivjDErroreTesto1.show();
                dispose();
            }
            // per un file firmato si lavora sul contenuto in chiaro
            if (fileFirmato)
                this.nameFileIn = fileInChiaro;
            // The returned code drives three outcomes. "00000" means the XML could not be read and
            // an error is shown. "" or "-1111" end the method silently without showing the dialog.
            // Any other value continues.
            codiceFornitura = getCodFornituraXML();
            if (codiceFornitura.equals("00000")) {
                LogError.getLogError().debug("Autentica - show: Errore nel parsing del file");
                getDErroreTesto1().setTitle("Errore");
                ivjDErroreTesto1.setTesto("Errore nella lettura del file in formato XML.\nImpossibile effettuare la preparazione del\nfile. Si consiglia di sottoporre il file alla\nprocedura di controllo.");
                centra(ivjDErroreTesto1, 120, 30);
                ivjDErroreTesto1.show();
                dispose();
                return;
            }
            if (!codiceFornitura.equals("") && !codiceFornitura.equals("-1111")) {
                LogError.getLogError().debug("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");
                System.out.println("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");
                tipoDocCodaut = leggiProfile3();
                LogError.getLogError().debug("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");
                System.out.println("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");
                loader = new LocalClassLoader(".");
                leggiProfile();
                // An unrecognised document only triggers a warning. The dialog is still shown
                // afterwards.
                if (tipoDocCodaut.trim().equals("")) {
                    LogError.getLogError().debug("Autentica - show: Documento non riconosciuto");
                    getDErroreTesto1().setTitle("Errore");
                    ivjDErroreTesto1.setTesto("Documento non riconosciuto o non gestito \ndall'applicazione. Verificare il percorso del file \nselezionato oppure procedere al controllo \ndel file. Per avere maggiori dettagli\nsulla procedura di controllo premere il tasto \"?\"\nnella finestra successiva.");
                    centra(ivjDErroreTesto1, 120, 30);
                    ivjDErroreTesto1.show();
                }
                getTPin().requestFocus();
                centra(this, 80, 10);
                LogError.getLogError().debug("Prepara file - show: fine");
                super.show();
                return;
            }
            return;
        } catch (Throwable e) {
            LogError.getLogError().debug("Prepara file - show: Throwable");
            e.printStackTrace();
            return;
        }
    }

    /**
     * The bank fields are cleared so that values from an earlier run do not carry over into
     * Dialog2.
     */
    private void showDialog2() {
        getTConto1().setText("");
        getTAbi().setText("");
        getTCab().setText("");
        getTCin1().setText("");
        if(tipoDocumento.startsWith("L")) {
            String temp = new String();
            // One line is added per balance item. With zero items the text area is left empty.
            for (int k=0;k<Aut.getItemSaldo();k++)
                temp+="La registrazione dei contratti comporterà l'addebito di " + (Aut.getImportoSaldo(k)).trim() +" "+(Aut.getValutaSaldo(k)).trim()+"\n";
            getTextArea2().setText(temp);
        }
        else {
            String temp = new String();
            for (int k=0;k<Aut.getItemSaldo();k++)
                temp+="Saldo a debito del " + (Aut.getDataSaldo(k)).trim() +" di "+ (Aut.getImportoSaldo(k)).trim()+" "+(Aut.getValutaSaldo(k)).trim()+"\n";
            getTextArea2().setText(temp);
        }
        // The modal show blocks until Dialog2 is closed.
        getDialog2().setModal(true);
        centra(this, 80, 10);
        getDialog2().show();
    }

    /**
     * Mostra la finestra di scelta del file.
     * @return boolean - true se e' stato scelto un file valido
     */
    private boolean showFD() {
        annulla = false;
        path = CurrentDirectory.getRoot();
        getButton11().setEnabled(false);
        getButton21().setEnabled(false);
        getBHelp1().setEnabled(false);
        getFileDialog1().setTitle("Prepara file - Scegli il file");
        getFileDialog1().setDirectory(path);
        getFileDialog1().setFile("");
        getFileDialog1().setModal(true);
        getFileDialog1().show();
        // A null file name means the user cancelled the dialog. Nothing else is read and the
        // caller stops.
        if (getFileDialog1().getFile() == null) {
            dispose();
            flagAnnulla = 0;
            return false;
        }
        dirNameFileIn = getFileDialog1().getDirectory();
        nameFileIn = getFileDialog1().getDirectory() + getFileDialog1().getFile();
        LogError.getLogError().debug("Prepara file - nome file selezionato <" + nameFileIn + ">");
        // If the separator is missing, lastIndexOf gives -1 and the +1 makes it 0, so the whole
        // name is used. For example, "C:\dati\f.xml" becomes "f.xml".
        setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getFAutentica1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDControk11().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDialog1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDialog11().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        getDialog2().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));
        // A rejected file reopens the selection through a nested show(). Returning false stops the
        // outer call from carrying on with the rejected file.
        if (!controllaFile()) {
            show();
            return false;
        }
        // The extension is cut only when the dot is past the first character. "dich.xml" gives
        // "dich", while ".cfg" is kept whole.
        int lastIndexOf = getFileDialog1().getFile().lastIndexOf(".");
        if (lastIndexOf > 0)
            setNameFileGauge(getFileDialog1().getFile().substring(0, lastIndexOf));
        else
            setNameFileGauge(getFileDialog1().getFile());
        return true;
    }

    private void showMessaggio(String nameFileGauge) {
          System.out.println("ShowMessaggio...");
          fine = false;
          controlloXML = "";
          String tipoSupporto="";
          originale = nameFileIn;
          getBHelp1().setEnabled(true);

          getButton11().setEnabled(true);
          getButton21().setEnabled(true);
          getBHelp1().setEnabled(true);
          getDialog1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          String testo2b="";
          // Only types starting with "D" are called a declaration. Every other type is worded as a
          // payment.
          if(tipoDocumento.startsWith("D"))
            testo2b = "la dichiarazione";
          else
            testo2b = "il versamento";

          getLM1().setText("");
          getLM2().setText("");
          getLM3().setText("");
          getLM4().setText("");
          getLM5().setText("");
          getLM6().setText("");
          getLM7().setText("");
          getLM2().setAlignment(1);
          // Types L, C, IN and IM label the tax code as the supplier's. All other types label it
          // as the taxpayer's.
          if (!(tipoDocumento.startsWith("L")) && !(tipoDocumento.startsWith("C"))&& !(tipoDocumento.startsWith("IN"))&& !(tipoDocumento.startsWith("IM")))
            getLM2().setText("Codice fiscale del contribuente:");
          else
            getLM2().setText("Codice fiscale del fornitore:");
          getLM3().setAlignment(1);
          getLM3().setFont(new Font("dialog", 1, 14));
          getLM3().setText(getTCF11().getText().trim().toUpperCase());

          // An empty gauge name leads to the "file does not exist" branch. That branch disables
          // the Avanti button.
          if(!nameFileGauge.trim().equals("")){

              if(tipoDocumento.startsWith("L")||tipoDocumento.startsWith("C")||tipoDocumento.startsWith("IN")||tipoDocumento.startsWith("IM")||tipoDocumento.startsWith("X"))
              {

                  // The path is built by plain concatenation, which relies on dirNameFileIn ending
                  // with a separator, the same assumption made at line 181. Any old copy is
                  // deleted first so a stale tempAut is never used.
                  fileDaAutenticare = dirNameFileIn+"tempAut";
                  File file = new File(fileDaAutenticare);
                  try {
                      if (file.exists()) {
                          file.delete();
                      }
                      // A return value of -1 means the copy failed, reported as error 2000. An
                      // exception is reported as 2001 and also removes a partial copy.
                      if (new FileCopy(nameFileIn).copyInto(fileDaAutenticare)==-1) {
                          getDElaborazioneInCorso1().dispose();
                          getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                          getDErroreTesto1();
                          centra(ivjDErroreTesto1,120,30);
                          getDErroreTesto1().setTipoErrore(0);
                          getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2000.");
                          getDErroreTesto1().setTitle("Errore");
                          ivjDErroreTesto1.show();
                          return;
                      }
                  }
                  catch(Throwable e) {
                      e.printStackTrace();
                      getDElaborazioneInCorso1().dispose();
                      getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                      getDErroreTesto1();
                      centra(ivjDErroreTesto1,120,30);
                      getDErroreTesto1().setTipoErrore(0);
                      getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001.");
                      getDErroreTesto1().setTitle("Errore");
                      ivjDErroreTesto1.show();
                      if (file.exists())
                          file.delete();
                        return;
                  }

          // codice fornitura in base al tipo documento
          if(tipoDocumento.startsWith("L1"))
            codiceFornitura="LOC00";

          if(tipoDocumento.startsWith("L2"))
            codiceFornitura="LOCA0";

          if(tipoDocumento.startsWith("L3"))
            codiceFornitura="LOCB0";

          if(tipoDocumento.startsWith("L4"))
            codiceFornitura="IMP05";

          if(tipoDocumento.startsWith("C1"))
            codiceFornitura="CAT00";

          if(tipoDocumento.startsWith("C2"))
            codiceFornitura="CCB00";

          if(tipoDocumento.startsWith("C3"))
            codiceFornitura="ECF00";

          if(tipoDocumento.startsWith("C4"))
            codiceFornitura="CMF00";

          if(tipoDocumento.startsWith("C5"))
            codiceFornitura="DIR00";

          if(tipoDocumento.startsWith("C6"))
            codiceFornitura="SSP00";

          if(tipoDocumento.startsWith("C7"))
            codiceFornitura="GRD00";

          if(tipoDocumento.startsWith("C8"))
            codiceFornitura="IMP00";

          if(tipoDocumento.startsWith("CA"))
            codiceFornitura="SGR00";

          if(tipoDocumento.startsWith("CB"))
            codiceFornitura="MIS00";

          if (tipoDocumento.startsWith("IN"))
            codiceFornitura="IPGI0";

          if (tipoDocumento.startsWith("IM"))
            codiceFornitura="ENP12";

          if (tipoDocumento.startsWith("XM"))
            codiceFornitura="IVF06";

          if (tipoDocumento.startsWith("XN"))
            codiceFornitura="IVF07";

          if (tipoDocumento.startsWith("XO"))
            codiceFornitura="IVF08";

          if (tipoDocumento.startsWith("XP"))
            codiceFornitura="IVF09";

          if (tipoDocumento.startsWith("XQ"))
            codiceFornitura="IVF10";

          if (tipoDocumento.startsWith("XR"))
            codiceFornitura="IVF11";

          if (tipoDocumento.startsWith("C9"))
            codiceFornitura="RIV00";

          if (tipoDocumento.startsWith("CI"))
            codiceFornitura="TRA10";

          if (tipoDocumento.startsWith("CS"))
            codiceFornitura="MFC00";

          if (tipoDocumento.startsWith("C9"))
            codiceFornitura="CEE00";

          if (tipoDocumento.startsWith("C0"))
            codiceFornitura="SPE00";

          if (tipoDocumento.startsWith("CU"))
            codiceFornitura="UTE00";

          if (tipoDocumento.startsWith("XS"))
            codiceFornitura="IVF12";

          if (tipoDocumento.startsWith("CC"))
            codiceFornitura="RSM00";

          if (tipoDocumento.startsWith("CD"))
            codiceFornitura="FSM00";

          if (tipoDocumento.startsWith("CE"))
            codiceFornitura="PAC00";

          if (tipoDocumento.startsWith("CF"))
            codiceFornitura="POS00";

          if (tipoDocumento.startsWith("CG"))
            codiceFornitura="BIG00";

          if (tipoDocumento.startsWith("CH"))
            codiceFornitura="ISM00";

          if (tipoDocumento.startsWith("CL"))
            codiceFornitura="CPR00";

          if (tipoDocumento.startsWith("CM"))
            codiceFornitura="INT00";

          // seq is set to 1 only for the L, C, IN, IM and X types handled above.
          seq = 1;
      }
    String tipoDParsing="";
      String firstRec="";
    // fileXMLGestito is reset to false on every show(), so the XML reader is used only if
    // something sets it again before this point.
    if(!fileXMLGestito)
      firstRec = leggiPrimoRecord(nameFileGauge);
    else
      firstRec = leggiPrimoRecordXML(nameFileGauge);
    // An empty first record ends the method with fine set to true. In that case no labels are
    // filled and Dialog1 is not shown.
    if (firstRec.equals("")) {
      fine = true;
      return;
      }
      String nomeFis = leggiProfile2();
    // For a signed file, the certificate issuer and signer taken from controllaFileFirmato are
    // shown. The signed path, rather than the clear-text copy, is displayed as the file name.
    if (fileFirmato) {
          getLM01().setText(" Il file risulta gia' firmato con certificato "+CA_fileFirmato+" da "+CF_fileFirmato);
          getLM1().setText("");
    } else {
        getLM01().setText("");
        getLM1().setText("");
    }

    getLM5().setAlignment(1);
    getLM6().setAlignment(1);
    getLM7().setAlignment(1);
    getLM7().setFont(new Font("dialog", 1, 14));
    getLM5().setText("Nome del file che contiene documenti di tipo");
    getLM6().setText("\""+nomeFis+"\" :");
    // The name is passed to controllaLunghezza with a limit of 46.
    if (fileFirmato)
        getLM7().setText(VLN.controllaLunghezza(nomeFileFirmato,46)+".");
    else
        getLM7().setText(VLN.controllaLunghezza(originale,46)+".");
    getLM8().setText("");
    getLM9().setText("    Premere \"Avanti\" per proseguire, \"Annulla\" se le informazioni non sono coerenti.");
    getLM10().setText("    ");

  }
  else {
    getLM7().setFont(new Font("dialog", 0, 14));
    getLM6().setText("Il file che contiene "+testo2b+" non esiste nella cartella:");
    getLM7().setText(CurrentDirectory.getRoot()+"controllati");
    getLM8().setText("");
    getLM9().setText("    Premere \"Annulla\" se le informazioni non sono coerenti.");
    getLM10().setText("");
      getButton11().setEnabled(false);
  }
      getDialog1().setModal(true);

  // The fixed 600x300 size is applied only when the configured system is AIX and the running OS
  // name starts with "linux", ignoring case.
  if (CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
    getDialog1().setSize(600,300);

  // This dialog is disposed before the modal Dialog1 opens, so only Dialog1 stays on screen.
  dispose();

    getDialog1().show();

  }

  /**
   * Mostra il riepilogo dei dati del versamento.
   */
  private void showMessaggioVers() {
      getButton112().setEnabled(true);
      getButton1121().setEnabled(true);
      getButton211().setEnabled(true);

      getLM12().setText("");
      getLM11().setText("");

      // The label is cleared just above and then set, so any text from a previous call is
      // replaced.
      getLM12().setText("Codice fiscale del contribuente:");
      getLM12().setFont(new Font("dialog", 0, 14));
      getLM21().setText(getTCF11().getText().trim().toUpperCase());

      getLM12().setAlignment(1);
      getLM21().setAlignment(1);
      getLM21().setFont(new Font("dialog", 1, 14));

      // Lease-type documents ("L") describe each item as a charge for registering the contracts.
      // Other types list the dated balance due.
      if(tipoDocumento.startsWith("L")) {
          String temp = new String();
          for (int k=0;k<Aut.getItemSaldo();k++)
              temp+="La registrazione dei contratti comporterà l'addebito di " + (Aut.getImportoSaldo(k)).trim() +" "+(Aut.getValutaSaldo(k)).trim()+"\n";

          getTextArea3().setText(temp);

          getLM61().setText("Verificare se i dati precedentemente indicati sono corretti.");
          getLM61().setAlignment(1);
      }
      else {
          String temp = new String();
          for (int k=0;k<Aut.getItemSaldo();k++)
              temp+="Saldo a debito del " + (Aut.getDataSaldo(k)).trim() +" di "+ (Aut.getImportoSaldo(k)).trim()+" "+(Aut.getValutaSaldo(k)).trim()+"\n";

          getTextArea3().setText(temp);
          getLM61().setText("Verificare se i dati precedentemente indicati sono corretti.");
          getLM61().setAlignment(1);
      }
      getLM71().setFont(new Font("dialog", 1, 14));
      getLM81().setFont(new Font("dialog", 1, 14));
      getLM91().setFont(new Font("dialog", 1, 14));
      getLM101().setFont(new Font("dialog", 1, 14));

      // The leading spaces line the bank details up under the centred labels.
      getLM71().setText("                                       Codice ABI             :  "+ getTAbi().getText().trim());
      getLM81().setText("                                       Codice CAB            :  "+ getTCab().getText().trim());
      getLM91().setText("                                       Numero del conto :  "+ getTConto1().getText().trim().toUpperCase());
      getLM101().setText("                                       Codice CIN             :  "+ getTCin1().getText().trim().toUpperCase());

      getLM121().setAlignment(1);
      getLM121().setText("Premere \"Avanti\" per proseguire, \"Annulla\" se le informazioni non sono coerenti.");

      getDialog11().setModal(true);

      // Dialog2 is hidden before the modal Dialog11 is shown, because show() blocks until Dialog11
      // closes.
      getDialog2().setVisible(false);
      getDialog11().show();
  }
}
