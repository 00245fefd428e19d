package talvalix.V9TJUNI0.unicoPf;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;

/**
 * Dialog that drives the "Prepara file" flow. It listens to its own window events and to those of
 * the child dialogs it opens. The fine flag is set to true whenever a step stops the flow.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
    public static String FS = File.separator;
    private String fileDaAutenticare = "";
    private String originale = "";
    private String controlloXML = "";
    private int esitoControllo = 0;
    private DErrore ivjDErrore1 = null;
    private Label ivjLOk1 = null;
    private Label ivjLOk8 = null;
    private Label ivjLOk9 = null;
    private LocalClassLoader loader;
    protected String nomedgn;
    private String tipoDoc = "";
    private String codiceFornitura = "";
    private String tipoDocumento = "";
    private String classe = "";
    private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
    private String nameFileIn = new String();
    private DErroreTesto ivjDErroreTesto1 = null;
    private boolean errorInvoke = false;
    private boolean fine = false;
    private Label ivjLOk11 = null;
    private int cinForzato = 0;
    private AutenticaFile Aut = new AutenticaFile();
    private boolean classeOK = false;
    private boolean controlloOK = false;

    private void showRiepilogo() throws Throwable {
        new String();
        String s = "";
        String s2 = "del documento in esso contenuto.";
        if (tipoDocumento.equals("D2"))
            s2 = "di almeno un documento in esso contenuto.";
        try {
            // Only C, IN, IM and X types get a summary from the dynamically loaded class. Every
            // other type gets the "interrupted" message with the discard wording chosen above.
            if (tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN") || tipoDocumento.startsWith("IM") || tipoDocumento.startsWith("X")) {
                String s3 = new CercaClasse().getClasse(codiceFornitura, "C");
                System.out.println("restituisciRiepilogo ");
                ClassRunner classrunner = new ClassRunner(loader, s3, "restituisciRiepilogo");
                classrunner.setNumberOfArguments(0);
                classrunner.setNumArgConstructor(0);
                classrunner.createInstance();
                // The method takes no arguments and runs on an instance built with the no-argument
                // constructor. A result that is not a String throws ClassCastException, which the
                // catch below handles like any other failure.
                String s1 = (String)classrunner.invokeMethod();
                String s4 = " Il controllo del file \u00e9 stato completato.\n\n " + s1;
                pulisciRighe();
                getLabel2().setText("");
                getTextArea1().setText(s4);
            } else {
                pulisciRighe();
                getLabel2().setText("");
                String s5 = "\n La preparazione del file e' stata interrotta.\n\n Nei dati indicati nel file che e' stato selezionato:\n      " + VLN.controllaLunghezza(originale, 46) + "\n sono stati riscontrati alcuni errori che determinano\n lo scarto " + s2;
                getTextArea1().setText(s5);
            }
            // These defaults offer Visualizza, Continua and Annulla. The blocks that follow may
            // drop the Continua wording and hide its button, so they must run after these lines.
            ivjLOk1.setText("");
            ivjLOk8.setText("             Per visualizzare tutti gli errori riscontrati nel file selezionato");
            ivjLOk9.setText("             premere \"Visualizza\", per procedere comunque alla predisposizione");
            ivjLOk11.setText("             del file premere \"Continua\", altrimenti premere \"Annulla\". ");
            getBChiudi111().setVisible(true);
            if ((tipoDocumento.startsWith("IN") || tipoDocumento.startsWith("IM")) && controlloXML != "esci") {
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            System.out.println(new StringBuffer("controlloXML: ").append(controlloXML).toString());
            System.out.println(new StringBuffer("tipoDocumento: ").append(tipoDocumento).toString());
            if (tipoDocumento.startsWith("X") && controlloXML == "esci") {
                System.out.println(new StringBuffer("esitocontrollo: ").append(esitoControllo).toString());
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            if (tipoDocumento.startsWith("C8") && controlloXML != "esci") {
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            // V types with a nonzero esitoControllo may only view the errors or cancel.
            if (tipoDocumento.startsWith("V") && esitoControllo != 0) {
                ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
                ivjLOk11.setText("");
                getBChiudi111().setVisible(false);
            }
            // Only the last path segment goes in the title. With "/" as FS, "dir/sub/f.txt" gives
            // "f.txt". A name with no separator gives lastIndexOf -1, so the substring starts at 0
            // and keeps the whole name.
            getDControk11().setTitle(new StringBuffer("Prepara file - ").append(nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1)).toString());
            getDControk11().show();
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            errorInvoke = true;
            throw e;
        }
    }

    /**
     * Shows the large-file window for nomedgn. Failures are not propagated; only errorInvoke
     * records them.
     */
    private void showVersamenti() {
        try {
            getDFileGiganti1().setNomeFile(nomedgn);
            ((Dialog) getDFileGiganti1()).setTitle(new StringBuffer("Prepara file - ").append(nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1)).toString());
            getDFileGiganti1().setHelp(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(FS).append("help").append(FS).append("prepara1.html").toString());
            getDFileGiganti1().show();
            return;
        } catch (Throwable e) {
            errorInvoke = true;
        }
    }

    /**
     * Builds the recap text for the detail window, one line per Aut saldo item. L types describe
     * contract registration charges, other types list dated debit balances. With zero items only
     * the bank data is listed.
     */
    private void stampaDettagli() {
        String s = "";
        s = s + "   Si consiglia di verificare se i dati precedentemente indicati risultano \n   corretti.\n\n";
        s = s + "   CODICE FISCALE DEL CONTRIBUENTE : " + getTCF11().getText().trim().toUpperCase() + "\n\n";
        if (tipoDocumento.startsWith("L")) {
            for(int i = 0; i < Aut.getItemSaldo(); i++)
                s = s + "   LA REGISTRAZIONE DEI CONTRATTI COMPORTERA' L'ADDEBITO DI " + Aut.getImportoSaldo(i).trim() + "  " + Aut.getValutaSaldo(i).trim() + "\n";

        } else {
            for(int j = 0; j < Aut.getItemSaldo(); j++)
                s = s + "   SALDO A DEBITO DEL " + Aut.getDataSaldo(j).trim() + "  DI  " + Aut.getImportoSaldo(j).trim() + "  " + Aut.getValutaSaldo(j).trim() + "\n";

        }
        s = s + "\n";
        s = s + "       - Codice ABI       :  " + getTAbi().getText().trim() + "\n";
        s = s + "       - Codice CAB       :  " + getTCab().getText().trim() + "\n";
        s = s + "       - Numero del conto :  " + getTConto1().getText().trim().toUpperCase() + "\n";
        s = s + "       - Codice CIN       :  " + getTCin1().getText().trim().toUpperCase() + "\n";
        s = s + "\n\n";
        // A cinForzato value of 2 adds the wrong-CIN warning below the bank data.
        if (cinForzato == 2) {
            s = s + "   ATTENZIONE!   Il codice CIN \u00e8 errato.\n\n";
            s = s + "   Verificare attentamente la correttezza dei dati indicati\n";
            s = s + "   con quanto esposto nell'estratto conto.\n";
        }
        // Dialog11 is hidden while the modal detail window is up and is shown again after show
        // returns.
        getDialog11().setVisible(false);
        getFVisual1().setTitle(new StringBuffer("Prepara file - ").append(nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1)).toString());
        getFVisual1().setTesto(s);
        getFVisual1().setHelp(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(FS).append("help").append(FS).append("prepara1.html").toString());
        getFVisual1().setModal(true);
        getFVisual1().show();
        getDialog11().setVisible(true);
    }

    /**
     * Stops the flow with an error when the file has not been checked and its type requires a
     * check, or when ControllaSoggetti refuses it.
     */
    private void verificaControllo() {
        LogError.getLogError().debug("Prepara file - verificaControllo: inizio");
        classeOK = false;
        boolean flag = false;
        String s = "";
        // && binds tighter than ||, so the CPM exclusion applies only to I1. V1, V2, D5 and SUC*
        // files are always refused here when controlloOK is false.
        if (!controlloOK && (tipoDoc.equals("V1") || tipoDocumento.equals("V2") || tipoDoc.equals("D5") || codiceFornitura.startsWith("SUC") || tipoDoc.equals("I1") && !codiceFornitura.startsWith("CPM"))) {
            getDErrore1().setSize(450, 159);
            getDialog1().dispose();
            getDErrore1().setTitle("Errore");
            ivjDErrore1.cancellaRighe();
            ivjDErrore1.setRiga1(new StringBuffer("Il file che e' stato selezionato (").append(codiceFornitura).append(") non").toString());
            ivjDErrore1.setRiga2("risulta controllato. Non e' possibile");
            ivjDErrore1.setRiga3("procedere al calcolo del codice di riscontro.");
            ivjDErrore1.setRiga4("");
            ivjDErrore1.show();
            getBHelp1().setEnabled(true);
            getDElaborazioneInCorso1().dispose();
            fine = true;
            return;
        }
        System.out.println(new StringBuffer("verificaControllo() - controlloOK = ").append(controlloOK).toString());
        if (!controlloOK) {
            if (codiceFornitura.startsWith("U")) {
                // substring(3, 5) needs codiceFornitura to be at least five characters long; a
                // shorter U code throws StringIndexOutOfBoundsException.
                String s1 = codiceFornitura.substring(3, 5).trim();
                if (s1.equals("00") && s1.equals("01") && s1.equals("02") && s1.equals("03") && s1.equals("04") && s1.equals("05") && s1.equals("06"))
                    flag = true;
            }
            System.out.println(new StringBuffer("classeSoggetti: ").append(flag).toString());
            // Because && binds tighter than ||, flag and the numeric suffix test apply only to U
            // codes. Codes starting with 77 or CUR always go through ControllaSoggetti.
            if (codiceFornitura.startsWith("77") || codiceFornitura.startsWith("CUR") || codiceFornitura.startsWith("U") && flag && Integer.valueOf(codiceFornitura.substring(3).trim()).intValue() > 0) {
                System.out.println("chiama classe ControllaSoggetti");
                ControllaSoggetti controllasoggetti = new ControllaSoggetti(fileDaAutenticare);
                System.out.println(new StringBuffer("CS.inviaFile : ").append(controllasoggetti.inviaFile()).toString());
                LogError.getLogError().debug(new StringBuffer("Prepara file - verificaControllo: ControllaSoggetti esito <").append(controllasoggetti.inviaFile()).append(">").toString());
                // A refusal shows error E-27a, re-enables help, closes the progress dialog and
                // ends the flow.
                if (!controllasoggetti.inviaFile()) {
                    getDialog1().dispose();
                    getDErroreTesto1();
                    s = " La preparazione del file e' stata interrotta.\n Errore: E - 27a \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
                    centra(ivjDErroreTesto1, 120, 30);
                    getDErroreTesto1().setTipoErrore(0);
                    getDErroreTesto1().setTesto(s);
                    getDErroreTesto1().setTitle("Errore");
                    ivjDErroreTesto1.show();
                    getBHelp1().setEnabled(true);
                    getDElaborazioneInCorso1().dispose();
                    fine = true;
                    return;
                }
            }
        }
        LogError.getLogError().debug("Prepara file - verificaControllo: fine");
    }

    /**
     * C types are left alone unless controlloXML is "esci". L or C types with "esci" stop with
     * E-27 after deleting the temporary authentication file. All other types delete the temp file
     * and reach chiamaAutentica only if controllaFlagInternet(2) returns true.
     */
    private void verificaFlagInternet() {
        System.out.println(new StringBuffer("controlloXML : ").append(controlloXML).toString());
        if (tipoDocumento.startsWith("C") && controlloXML != "esci")
            return;
        if (tipoDocumento.startsWith("L") && controlloXML == "esci" || tipoDocumento.startsWith("C") && controlloXML == "esci") {
            getDErroreTesto1();
            String s = " La preparazione del file e' stata interrotta.\n Errore: E - 27 \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
            centra(ivjDErroreTesto1, 120, 30);
            getDErroreTesto1().setTipoErrore(0);
            getDErroreTesto1().setTesto(s);
            getDErroreTesto1().setTitle("Errore");
            ivjDErroreTesto1.show();
            deleteFileTempAut();
            fine = true;
            return;
        }
        boolean flag = false;
        deleteFileTemp();
        flag = controllaFlagInternet(2);
        if (!flag) {
            fine = true;
            return;
        }
        chiamaAutentica();
    }

    /**
     * Only activation of DControk11 is handled.
     */
    public void windowActivated(WindowEvent windowevent) {
        if (windowevent.getSource() == getDControk11())
            conn55(windowevent);
    }

    public void windowClosed(WindowEvent windowevent) {}

    /**
     * Dispatches by source, and one source can trigger several handlers in order: for this dialog
     * conn0 runs before connEtoC4, and for DControk11 connEtoC13 runs before conn23.
     */
    public void windowClosing(WindowEvent windowevent) {
        if (windowevent.getSource() == this)
            conn0(windowevent);
        if (windowevent.getSource() == getDControk11())
            connEtoC13(windowevent);
        if (windowevent.getSource() == getDControk11())
            conn23(windowevent);
        if (windowevent.getSource() == getDialog1())
            connEtoM3(windowevent);
        if (windowevent.getSource() == getDialog11())
            connEtoM8(windowevent);
        if (windowevent.getSource() == getDialog2())
            connEtoM9(windowevent);
        if (windowevent.getSource() == this)
            connEtoC4(windowevent);
        if (windowevent.getSource() == getFAutentica1())
            connEtoM14(windowevent);
    }

    public void windowDeactivated(WindowEvent windowevent) {}

    public void windowDeiconified(WindowEvent windowevent) {}

    public void windowIconified(WindowEvent windowevent) {}

    public void windowOpened(WindowEvent windowevent) {
        if (windowevent.getSource() == getDialog11())
            connEtoM6(windowevent);
        if (windowevent.getSource() == getDialog1())
            connEtoM7(windowevent);
        if (windowevent.getSource() == getDialog2())
            connEtoM10(windowevent);
        if (windowevent.getSource() == this)
            connEtoM12(windowevent);
    }
}
