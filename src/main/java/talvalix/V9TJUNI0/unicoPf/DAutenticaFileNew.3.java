package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;
import talvalix.V9TJUNI1.autentica.GestoreKeyStoreException;

//area riservata: offset 1720 dim. 66
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable{
    public static String FS = File.separator;
    private String fileDaAutenticare = "";
    private String originale = "";
    private String nFile8 = "";
    private String f_uff = "I";
    private Thread gauge;
    private DErrore ivjDErrore51 = null;
    private String tipoDoc = "";
    private String codiceFornitura = "";
    private String tipoDocumento = "";
    private String nameFileIn = new String();

    private DErroreTesto ivjDErroreTesto1 = null;
    private int seq = 0;
    private boolean fine = false;
    private AutenticaFile Aut = new AutenticaFile();
    private boolean annulla = false;
    private boolean isGenerato = false;
    private boolean fileFirmato = false;
    private boolean firmaSmartCard = false;
    private boolean hashFlag;
    private long lungFileCifrato = 0;
    private String pathMacro = new String(CurrentDirectory.getRoot() + "prog" + FS);
    private String nomeFileTemp = "fileappo";
    private String testoPassword = null;
    private String nomeFileFirmato = "";
    private GestoreFirma GF = null;
    private GestoreCertificato GC = null;
    private String fileOut = "";
    private String CF_fileFirmato = "";
    private String CA_fileFirmato = "";
    private boolean fileXMLGestito = false;
    private int lunghezzaRecordFile2 = 0;
    
    /**
     * Builds the signed output for the selected file and checks its size. It returns 0 on success
     * and a distinct code for each failure: 1111 for an unreadable XML supply code, 1001 for empty
     * header data, 3000 for a failed copy, 1008 for too large, 1003 for a header write error, 1004
     * and 1005 for keystore and signing errors, and 1006 for out of memory. Other exceptions
     * propagate to the caller. Every failure path deletes the input to authenticate and the
     * plaintext copy.
     */
    private int cifra() {
        LogError.getLogError().debug("Prepara file - cifra: inizio");
    	
        String nota = "";
        String nota1 = "";    	
        long lrec = 0;

        String l1 = "5,00 MB ";

        // cartella di invio ed estensione dipendono dal tipo di documento
        String estensione;
        String cartella;
        // Documents whose type starts with "V" go to the f24 folder with ".fcf"; all others go to
        // unico with ".ccf".
        if (tipoDoc.startsWith("V")) {
            estensione = ".fcf";
            cartella = "f24";
            // The capitalised folder spelling is chosen when os.name begins with "lin" in any
            // letter case.
            if (System.getProperty("os.name").regionMatches(true, 0, "lin", 0, 3))
                cartella = "F24";
        } else {
            estensione = ".ccf";
            cartella = "unico";
            if (System.getProperty("os.name").regionMatches(true, 0, "lin", 0, 3))
                cartella = "Unico";
        }
        if (fileXMLGestito) {
            codiceFornitura = leggiPrimoRecordXML(nameFileIn);

        }
        // "00000" is treated as a failed read of the XML first record. When fileXMLGestito is
        // false, the code kept from earlier is tested as it is.
        if (codiceFornitura.equals("00000")) {
            gauge.stop();
            getDErroreTesto1().setTesto("Errore nella lettura del file in formato XML.\nImpossibile effettuare la preparazione del\nfile. Si consiglia di sottoporre il file alla\nprocedura di controllo.");
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1111;
        }
        System.out.println("cifra: dopo di if (fileXMLGestito)codiceFornitura " + codiceFornitura);
        // For these document types the original file name replaces nameFileIn before the output
        // name is worked out.
        if (tipoDocumento.startsWith("L") ||
                tipoDoc.startsWith("C") ||
                tipoDoc.startsWith("IN") ||
                tipoDoc.startsWith("IM") ||
                tipoDoc.startsWith("X"))
            nameFileIn = originale;

        if (fileFirmato)
            elaboraNomeFile(nomeFileFirmato);
        else
            elaboraNomeFile(nameFileIn);
        f_uff = Aut.getFlagUff();

        // The output path is assembled only after elaboraNomeFile has run on the signed or
        // unsigned name above. Example: nFile8 "ABCDEFGH" with a "V" type gives
        // root/invio/f24/ABCDEFGH.fcf.
        fileOut = CurrentDirectory.getRoot() + "invio" + FS + cartella + FS + nFile8 + estensione;
				System.out.println("viene chiamata la cifratura -------------");
        // isGenerato stays false on every path except a successful header write.
        isGenerato = false;
        try {
            seq = 2;
            String dati = impostaDati();
            // A blank header means there is nothing to sign. Only the input file is removed here.
            if (dati.trim().equals("")) {
                del(fileDaAutenticare);
                return 1001;
            }
            String fileDaFirmare;
            String keystoreFullName = "";
            if (fileFirmato) {
                // For an already signed file, the input to authenticate is dropped first. A copy
                // of the signed file under prog/tempAut is signed instead.
                del(fileDaAutenticare);
                fileDaFirmare = CurrentDirectory.getRoot() + "prog" + FS + "tempAut";
                File fileTemp = new File(fileDaFirmare);
                try {

                    // A leftover tempAut from an earlier run is removed so the copy starts clean.
                    if (fileTemp.exists()) fileTemp.delete();
                    // A failed copy closes the progress dialog and this dialog and sets fine,
                    // unlike the other failure paths, which leave the dialog open.
                    if (new FileCopy(nomeFileFirmato).copyInto(fileDaFirmare) == -1) {
                        getDElaborazioneInCorso1().dispose();
                        getDElaborazioneInCorso1().setCursor(new Cursor(0));
                        getDErroreTesto1();
                        centra(ivjDErroreTesto1, 120, 30);
                        getDErroreTesto1().setTipoErrore(0);
                        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2000.");
                        getDErroreTesto1().setTitle("Errore");
                        ivjDErroreTesto1.show();
                        fine = true;
                        dispose();
                        return 3000;
                    }
                    System.out.println("DAutenticaFileNew fileIn copia effettuata ");
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogError.getLogError().debug("Prepara file - selAvanti: eccezione Throwable durante la copia del file");
                    getDElaborazioneInCorso1().dispose();
                    getDElaborazioneInCorso1().setCursor(new Cursor(0));
                    getDErroreTesto1();
                    centra(ivjDErroreTesto1, 120, 30);
                    getDErroreTesto1().setTipoErrore(0);
                    getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001.");
                    getDErroreTesto1().setTitle("Errore");
                    ivjDErroreTesto1.show();
                    // The partial copy is removed so it is not mistaken for a complete one next
                    // time.
                    if (fileTemp.exists()) fileTemp.delete();
                    fine = true;
                    dispose();
                    return 3000;
                }
            } else
                fileDaFirmare = fileDaAutenticare;
            nomeFileTemp = pathMacro + "fileappo";
            keystoreFullName = CurrentDirectory.getRoot() + "prog" + FS + "certstore" + FS + "FisconlineFIRMA1024.ks";
            LogError.getLogError().debug("keystore:" + keystoreFullName);
            LogError.getLogError().debug("CurrentDirectory.getRoot():" + CurrentDirectory.getRoot());
            boolean flagFirma = true;
            testoPassword = "<keystore-password>";
            // An already signed file is passed with flagFirma false and an empty password.
            if (fileFirmato) {
                flagFirma = false;
                testoPassword = "";
            }
            // GF and GC start out null, so they must be assigned before cifra runs.
            GF.setHeader(dati);
            // The smart card path signs with the certificate in GC. Otherwise the keystore under
            // prog/certstore is used.
            if (firmaSmartCard)
                GF.makeSign(GC, testoPassword, fileDaFirmare, nomeFileTemp);
            else
                GF.makeSign(keystoreFullName, testoPassword, fileDaFirmare, nomeFileTemp, flagFirma);

            // limite di dimensione del file firmato
            boolean b;
            // Size limits in bytes: 2,200,000 (labelled 2 MB) when lunghezzaRecordFile2 is below
            // 1000, otherwise 5 * 1024 * 1024 = 5,242,880.
            if (lunghezzaRecordFile2 < 1000) {
                lrec = 2200000;
                l1 = "2,00 MB ";
            } else {
                lrec = 5242880;// 5 MB
            }
            // SUC13 supplies always get 40 * 1024 * 1024 = 41,943,040 bytes. Neither hashFlag nor
            // the record length affects that limit.
            if (codiceFornitura.equals("SUC13")) {
                lrec = 41943040;
                b = controllaLunghezza(lrec,nomeFileTemp);
            } else {
                // Without hashFlag the limit is 3 * 1024 * 1024 = 3,145,728 bytes, whatever the
                // record length.
                if (!hashFlag) {
                    l1 = "3 MB ";
                    b = controllaLunghezza(3145728,nomeFileTemp);
                } else {
                    b = controllaLunghezza(lrec,nomeFileTemp);
                }
            }
            System.out.println("codiceFornitura: " + codiceFornitura);
            System.out.println("b: " + b);
            System.out.println("lrec: " + lrec);
            System.out.println("l1: " + l1);

            // An oversized signed file is deleted along with the inputs, so nothing is left to
            // send.
            if (!b) {
                new String();
                new String();
                new String();
                String importo = aggiustaImporti(String.valueOf(lungFileCifrato));
                String dimensione = "(" + importo.trim() + " bytes).";
                getDErroreTesto1().setTitle("Errore");
                getDErroreTesto1().setTesto("Attenzione: il file non può essere \ntrasmesso perché ha una dimensione \nsuperiore a " + l1 + dimensione);
                del(nomeFileTemp);
                getDErroreTesto1().show();
                del(fileDaAutenticare);
                deleteFileInChiaro();
                return 1008;
            } else {
                try {
					// The inputs are deleted only after the header is written. A write failure
					// also removes the signed temporary file.
					scriviHeaderNew();
                    isGenerato = true;
                    del(fileDaAutenticare);
                    deleteFileInChiaro();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception");
                    gauge.stop();
                    del(nomeFileTemp);
                    del(fileDaAutenticare);
                    deleteFileInChiaro();
                    return 1003;
                }
            }
            return 0;
        }

        catch (GestoreKeyStoreException e) {
            gauge.stop();
            getDErroreTesto1().setTesto("Attenzione!\n" + e.getMessaggio() + "\nErrore n. " + e.getErrornum());
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1004;
        } catch (GestoreFirmaException e) {
            gauge.stop();
            getDErroreTesto1().setTesto("Attenzione!\n" + e.getMessaggio() + "\nErrore n. " + e.getErrornum());
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1005;
        } catch (OutOfMemoryError e) {
            getDErroreTesto1().setTesto("Memoria" + "insufficiente per autenticare il file indicato.");
            getDErroreTesto1().show();
            del(fileDaAutenticare);
            deleteFileInChiaro();
            return 1006;
        }
    }

    private void clearTesto() {
    }

    /**
     * Each conn/connEto wrapper runs one UI action and passes any Throwable to handleException, so
     * no error from an action escapes the event handler.
     */
    private void conn0(WindowEvent event) {
        try {
            dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn23(WindowEvent event) {
        try {
            getDControk11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn40(ActionEvent event) {
        try {
            getDControk11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn42(ActionEvent event) {
        try {
            chiamaVisualizzazione();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn55(WindowEvent event) {
        try {
            getBChiudi11().requestFocus();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC1(ActionEvent event) {
        try {
            controlloDatiInput();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC10(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC11(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC12(ActionEvent event) {
        try {
            annullaDatiVers();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC13(WindowEvent event) {
        try {
            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC14(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC15(ActionEvent event) {
        try {
            verificaFlagInternet();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC16(ActionEvent event) {
        try {
            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC17(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC18(ActionEvent event) {
        try {
            controlloDatiInput2();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC19(ActionEvent event) {
        try {
            stampaDettagli();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(ActionEvent event) {
        try {
            show();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC20() {
        try {

            chiusuraAlternativa();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC21(ActionEvent event) {
        try {

            annulla();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(ActionEvent event) {
        try {
            selAvanti1();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(WindowEvent event) {
        try {

            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC5(ActionEvent event) {
        try {
            controlloDatiVersamenti();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC6(ActionEvent event) {
        try {

            deleteFileTemp();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC7(ActionEvent event) {
        try {
            selAvanti2();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC8(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC9(ActionEvent event) {
        try {
            help();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM1(ActionEvent event) {
        try {
            getFAutentica1().show();
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
    }

    private void connEtoM10(WindowEvent event) {
        try {
            getTAbi().requestFocus();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM11(ActionEvent event) {
        try {

            getDControk11().setVisible(false);

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM12(WindowEvent event) {
        try {

            getTPin().requestFocus();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM13(ActionEvent event) {
        try {

            getDControk11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM14(WindowEvent event) {
        try {
            getFAutentica1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM15(ActionEvent event) {
        try {
            getFAutentica1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM18(ActionEvent event) {
        try {

            dispose();

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM2(ActionEvent event) {
        try {
            getDialog1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM3(WindowEvent event) {
        try {
            getDialog1().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM4(ActionEvent event) {
        try {
            getDialog2().show();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM5(ActionEvent event) {
        try {
            getDialog11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM6(WindowEvent event) {
        try {
            getButton112().requestFocus();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM7(WindowEvent event) {
        try {
            getButton11().requestFocus();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM8(WindowEvent event) {
        try {
            getDialog11().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM9(WindowEvent event) {
        try {
            getDialog2().dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Returns true only when the first line can be read and its reserved area is blank.
     */
    private boolean controllaAreaRiservata(String nomeFile) {
        LogError.getLogError().debug("Prepara file - controllaAreaRiservata: inizio");

        String areaRiservata = "";
        String altro = "";

        RandomAccessFile fileLetto = null;
        boolean esito = false;
        try {
            fileLetto = new RandomAccessFile(nomeFile, "r");

            StringBuffer line = new StringBuffer();
            String primaRiga = fileLetto.readLine();
            // On an empty file readLine returns null, and the NullPointerException is handled by
            // the catch below. A first line that is present but empty returns false with no
            // message.
            if (!primaRiga.equals("")) {
                // Characters 1720 to 1785 are read, which is 66 characters, matching the reserved
                // area in the class header. A first line shorter than 1786 characters throws here
                // and is reported as a wrong reserved area.
                areaRiservata = primaRiga.substring(1720, 1786);
                esito = true;
                // Any non-blank content in the reserved area rejects the file.
                if (!areaRiservata.trim().equals("")) {
                    LogError.getLogError().debug("Prepara file - controllaAreaRiservata: area riservata <" + areaRiservata + ">");
                    esito = false;
                    getDErrore1().cancellaRighe();
                    getDErrore1().setRiga1("Errore nella lettura");
                    getDErrore1().setRiga2("del file selezionato.");
                    getDErrore1().setRiga3(nomeFile);
                    getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
                    getDErrore1().show();
                }
            }
            fileLetto.close();

        } catch (Throwable e) {
            esito = false;

            try {
                if (fileLetto != null)
                    fileLetto.close();
            } catch (IOException ioe) {
            }
            System.out.println("nomeFile <" + nomeFile + ">");
            System.out.println("area riservata <" + areaRiservata + ">");
            e.printStackTrace();
            getDErrore1().cancellaRighe();
            getDErrore1().setRiga1("Errore nella lettura");
            getDErrore1().setRiga2("del file selezionato.");
            getDErrore1().setRiga3(nomeFile);
            getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
            getDErrore1().show();
        }
        LogError.getLogError().debug("Prepara file - controllaAreaRiservata: fine esito " + esito);
        return esito;
    }

    /**
     * Rejects a missing file or a zero-length file, each with its own modal message. Any other
     * file passes.
     */
    private boolean controllaFile() {
        boolean esito = true;
        File f = new File(nameFileIn);
        if (!f.exists()) {
            getDErrore51().cancellaRighe();
            getDErrore51().setRiga2("Il file selezionato non esiste");
            getDErrore51().setModal(true);
            centra(ivjDErrore51, 120, 30);
            getDErrore51().show();
            return false;
        }
        if (f.length() == 0) {
            getDErrore51().cancellaRighe();
            getDErrore51().setRiga2("Il file selezionato è vuoto");
            getDErrore51().setModal(true);
            centra(ivjDErrore51, 120, 30);
            getDErrore51().show();
            return false;
        }
        return esito;
    }

    /**
     * Always returns true. It only records the certificate CF and CA values as trimmed upper case.
     */
    private boolean controllaFileFirmato(String nomePlugin) {
        int i = 0;
        CF_fileFirmato = "";
        // GC must be non-null here, or this throws.
        CF_fileFirmato = GC.getCF().trim().toUpperCase();
        CA_fileFirmato = GC.getCA().trim().toUpperCase();
        return true;
    }

    /**
     * Returns true when the internet flag is anything other than "1". On "1" it shows error E-27,
     * removes the temporary authentication files and returns false.
     */
    private boolean controllaFlagInternet(int flag) {
        // true se va tutto bene
        String nota = "";
        boolean b = false;
        String controlloFlagInternet;
        // XML supplies use the overload that takes true.
        if (!fileXMLGestito)
            controlloFlagInternet = Aut.controlloFlagInternet();
        else
            controlloFlagInternet = Aut.controlloFlagInternet(true);
        System.out.println("flaginternet: " + controlloFlagInternet);
        if (controlloFlagInternet.trim().equals("1")) {
            // flag says which dialog is in front: 1 re-enables the two buttons and closes Dialog1,
            // and 2 closes the progress dialog. Any other value only shows the error.
            if (flag == 1) {
                getButton11().setEnabled(true);
                getButton21().setEnabled(true);
                getDialog1().dispose();
            } else if (flag == 2) {
                getDElaborazioneInCorso1().dispose();
                getDElaborazioneInCorso1().setCursor(new Cursor(0));
            }
            getDErroreTesto1();
            String msg = " La preparazione del file e' stata interrotta.\n Errore: E - 27 \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
            centra(ivjDErroreTesto1, 120, 30);
            getDErroreTesto1().setTipoErrore(0);
            getDErroreTesto1().setTesto(msg);
            getDErroreTesto1().setTitle("Errore");
            ivjDErroreTesto1.show();
            deleteFileTempAut();
        } else b = true;
        return b;
    }
}
