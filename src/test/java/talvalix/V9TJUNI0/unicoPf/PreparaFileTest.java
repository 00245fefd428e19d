/*
 * Tests for "Prepara file" that drive it end to end through the AWT windows. Each test writes an
 * input under R/arc, usually passes it through the control module, and opens the flow from the
 * main window. It then fills and presses the dialogs in their fixed order: screen A (type and
 * PIN), screen B (tax codes) and screen C (confirmation), with extra bank or warning dialogs in
 * some cases. Output in R/invio is opened with the receiver's key and checked against the input.
 * The real flogaut is moved aside for each test, and every path passed through crea is deleted in
 * chiudi.
 */
package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talvalix.Record.CF;
import static talvalix.V9TJUNI0.unicoPf.Finestre.aspetta;
import static talvalix.V9TJUNI0.unicoPf.Finestre.comp;
import static talvalix.V9TJUNI0.unicoPf.Finestre.finestra;
import static talvalix.V9TJUNI0.unicoPf.Finestre.premi;

import java.awt.Choice;
import java.awt.FileDialog;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.io.DataInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import controlli.unico.main.Controllo;
import ente.Ente;
import ente.GeneraInstallazione;
import talvalix.Record;
import talvalix.V9TJUNI1.autentica.GestoreFirma;

/**
 * "Prepara file" from the main window, driven through Schermo1 and the dialogs'
 * own buttons under Xvfb (CWD = R/prog).
 */
class PreparaFileTest {

	static final String FS = File.separator;
	static final String R = CurrentDirectory.getRoot();
	static final Path PROG = Path.of(R, "prog");
	/**
	 * While a test runs, any existing log is kept under LOG_SPOSTATO, so LOG holds only that
	 * test's lines; preparaFileControllato relies on this when it expects exactly one line.
	 */
	static final Path LOG = PROG.resolve("flogaut"), LOG_SPOSTATO = PROG.resolve("flogaut.prepara");
	/**
	 * Passes the PIN check, whereas pinECodiceFiscaleErrati shows that 1234567890 fails on the
	 * last digit.
	 */
	static final String PIN = "1234567893";

	/**
	 * Paths registered for removal whether or not they ever get created; deleteIfExists in chiudi
	 * tolerates expected outputs that never appeared, as in versamentoNonControllato.
	 */
	final ArrayList<Path> creati = new ArrayList<>();

	@BeforeEach
	void spostaLog() throws Exception {
		// Files.move without REPLACE_EXISTING throws if a flogaut.prepara is already there, so the
		// move only succeeds when the previous test's restore in chiudi completed.
		if (Files.exists(LOG))
			Files.move(LOG, LOG_SPOSTATO);
	}

	@AfterEach
	void chiudi() throws Exception {
		// Windows are closed before any files are removed.
		Finestre.chiudiTutto();
		for (Path p : creati)
			Files.deleteIfExists(p);
		// LOG is deleted before the saved log is moved back, since the move would otherwise fail
		// on an existing target.
		Files.deleteIfExists(LOG);
		if (Files.exists(LOG_SPOSTATO))
			Files.move(LOG_SPOSTATO, LOG);
	}

	/**
	 * Only records the path without creating anything; returning it lets calls nest, as in
	 * Record.unico(crea(...), CF).
	 */
	Path crea(Path p) {
		creati.add(p);
		return p;
	}

	/** The file R/arc/<nome> put through the control module as "Controlla file" does: R/controllati/<nome>.dcm. */
	Path controlla(Path in) throws Exception {
		String nome = in.getFileName().toString();
		// The checked output goes to R/controllati and the diagnostics to R/esiti, both named
		// after the input and both removed after the test.
		Path dcm = crea(Path.of(R, "controllati", nome + ".dcm"));
		Path dgn = crea(Path.of(R, "esiti", nome + ".dgn"));
		new Controllo().setAutentica(Boolean.TRUE);
		// main takes the input, diagnostic and output paths in that order.
		Controllo.main(new String[] {in.toString(), dgn.toString(), dcm.toString()});
		return dcm;
	}

	/** A checked UNI14 (D1) file. */
	Path controllato(String nome) throws Exception {
		return controlla(Record.unico(crea(Path.of(R, "arc", nome)), CF));
	}

	/** Main window, "Prepara file", the file chosen in the file dialog: screen A. */
	static Window apri(Path file) throws Exception {
		scegli(file);
		return finestra("DAutenticaFileNew1");
	}

	static void scegli(Path file) throws Exception {
		// Screen A is reached through BottoneSicurezza, which opens a file dialog found by its
		// title.
		Schermo1 s = Finestre.avvia();
		premi(comp(s, "BottoneSicurezza"));
		FileDialog scelta = Schermo1Test.sceltaFile("Prepara file - Scegli il file");
		// The directory is given with a trailing separator and the name separately; the dialog is
		// then disposed instead of confirmed, leaving these two values as the selection.
		scelta.setDirectory(file.getParent() + FS);
		scelta.setFile(file.getFileName().toString());
		scelta.dispose();
	}

	/** Screen A: PIN, Avanti. */
	static void pin(Window a, String pin) {
		((TextField) comp(a, "TPin")).setText(pin);
		premi(a, "Button1");
	}

	/** Screen B: tax codes, Avanti. */
	static void codiciFiscali(String cf1, String cf2) {
		Window b = finestra("FAutentica1");
		((TextField) comp(b, "TCF11")).setText(cf1);
		((TextField) comp(b, "TCF21")).setText(cf2);
		premi(b, "Button13");
	}

	/** Screen C: Avanti. */
	static void conferma() {
		premi(finestra("Dialog1"), "Button11");
	}

	static String testo(Window w) {
		return ((TextArea) comp(w, "Testo")).getText();
	}

	/**
	 * The prepared file opened again with the receiver's key: the header signed with it (cifra:
	 * CF + "FOL" + record A + CR LF) and the file signed.
	 */
	static String[] apri(Path preparato, Path dir) throws Exception {
		// The first 10 bytes are a plain prefix such as "UNI14GIS*U" and are skipped; the signed
		// and encrypted data follows.
		byte[] b = Files.readAllBytes(preparato);
		Path dati = Files.write(dir.resolve("dati"), Arrays.copyOfRange(b, 10, b.length));
		Path chiaro = dir.resolve("chiaro"), decifrato = dir.resolve("decifrato");
		GestoreFirma gf = new GestoreFirma();
		// Verification with the receiver's keystore writes the signed content to chiaro.
		gf.makeVerify("certstore" + FS + "ente" + FS + Ente.FILE_RICEVENTE, Ente.PASSWORD_RICEVENTE, dati.toString(),
				chiaro.toString());
		gf.decifra(dati.toString(), decifrato.toString());
		try (DataInputStream in = new DataInputStream(Files.newInputStream(decifrato))) {
			// The decrypted stream starts with an int length followed by that many header bytes;
			// ISO-8859-1 maps one byte to one char, so string offsets below equal byte offsets.
			byte[] testata = new byte[in.readInt()];
			in.readFully(testata);
			return new String[] {new String(testata, StandardCharsets.ISO_8859_1),
					new String(Files.readAllBytes(chiaro), StandardCharsets.ISO_8859_1)};
		}
	}

	@Test
	void preparaFileControllato(@TempDir Path dir) throws Exception {
		Path dcm = controllato("prep1");
		Path ccf = crea(Path.of(R, "invio", "Unico", "prep1.ccf"));
		Window scelta = apri(dcm);
		// D1, the first type of tipodic.txt, is recognised: the entry before it stays blank
		Choice tipi = comp(scelta, "Choice1");
		// Index 1 is the recognised D1 type, and index 0 is the blank entry before it.
		assertEquals(1, tipi.getSelectedIndex());
		assertEquals("", tipi.getItem(0).trim());
		pin(scelta, PIN);
		codiciFiscali(CF, "");
		conferma();
		Window invia = finestra("DInvia1");
		assertTrue(Files.exists(ccf));

		assertEquals("UNI14GIS*U", new String(Files.readAllBytes(ccf), 0, 10, StandardCharsets.ISO_8859_1));
		String[] aperto = apri(ccf, dir);
		// Record A is the first 1900 characters of the clear file.
		String chiaro = aperto[1], a = chiaro.substring(0, 1900);
		assertEquals(CF + "FOL" + a, aperto[0]);
		String originale = new String(Files.readAllBytes(dcm), StandardCharsets.ISO_8859_1);
		// Record A layout after preparation: characters 0 to 1720 are unchanged from the checked
		// file, 1720 to 1730 hold the PIN, 1730 to 1770 a 40-digit hex code, and 1770 to 1786 the
		// application's version and date.
		assertEquals(originale.substring(0, 1720), a.substring(0, 1720));
		assertEquals(PIN, a.substring(1720, 1730));
		assertTrue(a.substring(1730, 1770).matches("[0-9A-Fa-f]{40}"), a.substring(1730, 1770));
		assertEquals(new VersioneApplicazione().getVersioneData(), a.substring(1770, 1786));
		// Everything after record A is unchanged.
		assertEquals(originale.substring(1900), chiaro.substring(1900));

		List<String> log = Files.readAllLines(LOG);
		assertEquals(1, log.size());
		// The limit -1 keeps trailing empty fields, so a line ending in blank fields still counts
		// 15; for example "a@@" splits into 3 parts with -1 but only 1 without it.
		String[] campi = log.get(0).split("@", -1);
		assertEquals(15, campi.length);
		assertEquals(dcm.toString(), campi[0]);
		assertEquals("UNI14", campi[3]);
		assertEquals(ccf.toString(), campi[7]);
		// The log records the same code that was written into record A.
		assertEquals(a.substring(1730, 1770), campi[10]);
		assertEquals("010000", campi[11]); // the control module's version and date, from record A
		assertEquals("01122026", campi[12]);
		assertEquals(new VersioneApplicazione().getVersioneData(), campi[13]);

		premi(invia, "BDettagli");
		Window dettagli = finestra("FVisual1");
		String t = testo(dettagli);
		assertTrue(t.contains("Codice di riscontro del documento: " + a.substring(1730, 1770)), t);
		assertTrue(t.contains("Il file e' stato controllato con la versione 1.0.0 del 01/12/2026."), t);
	}

	/** A checked F24A0 (V1) file with one amount to pay. */
	Path versamento(String nome) throws Exception {
		// Record M carries values at offsets 1868 and 1887, and the bank dialog later reports that
		// date as "Saldo a debito del 16/06/2026".
		return controlla(Record.write(crea(Path.of(R, "arc", nome)), Record.recA("F24A0", CF), Record.rec('V', 1, CF),
				Record.rec('M', 1, CF, 1868, "EUR 000000000015000", 1887, "16/06/2026"), Record.rec('Z')));
	}

	@Test
	void versamentoConDatiBancari(@TempDir Path dir) throws Exception {
		Path dcm = versamento("prepv");
		Path fcf = crea(Path.of(R, "invio", "F24", "prepv.fcf"));
		pin(apri(dcm), PIN);
		codiciFiscali(CF, "");
		conferma();
		Window banca = finestra("Dialog2");
		assertTrue(((TextArea) comp(banca, "TextArea2")).getText().contains("Saldo a debito del 16/06/2026"));
		((TextField) comp(banca, "TAbi")).setText("05428");
		((TextField) comp(banca, "TCab")).setText("11101");
		((TextField) comp(banca, "TConto1")).setText("000000123456");
		((TextField) comp(banca, "TCin1")).setText("Y"); // the right CIN is X
		premi(banca, "Button12");
		// A wrong CIN brings up a warning that lets the flow continue to the summary Dialog11.
		Window attenzione = finestra("DAttenzioneContinua1");
		premi(attenzione, "BContinua");
		Window riepilogo = finestra("Dialog11");
		// The summary's detail view lists the CIN as entered together with the error message.
		premi(riepilogo, "Button1121");
		Window dettagli = finestra("FVisual1");
		String t = testo(dettagli);
		assertTrue(t.contains("Codice CIN       :  Y") && t.contains("Il codice CIN \u00e8 errato"), t);
		premi(dettagli, "BChiudi");
		// Closing the details has to return to the same summary window before Button112 can go on
		// to DInvia1.
		aspetta("riepilogo di nuovo", () -> !dettagli.isShowing() && riepilogo.isShowing());
		premi(riepilogo, "Button112");
		finestra("DInvia1");

		assertEquals("F24A0GIS*U", new String(Files.readAllBytes(fcf), 0, 10, StandardCharsets.ISO_8859_1));
		String a = apri(fcf, dir)[1].substring(0, 1900);
		assertEquals("2", a.substring(1672, 1673));
		// The bank data sits at 1674 to 1697, which is 5 (ABI) + 5 (CAB) + 12 (account) + 1 (CIN)
		// = 23 characters, with the wrong CIN kept as entered.
		assertEquals("0542811101000000123456Y", a.substring(1674, 1697));
		assertEquals(PIN, a.substring(1720, 1730));
	}

	/** An RLI12 file in the XML layout of the README's "Supply codes and records", not checked. */
	Path xml(String nome) throws Exception {
		// Written as UTF-8 text; its characters are all ASCII, so the ISO-8859-1 comparison in
		// fileXml matches byte for byte.
		return Files.writeString(crea(Path.of(R, "arc", nome + ".xml")), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<Fornitura><Intestazione><CodiceFornitura>RLI12</CodiceFornitura><TipoFornitore>01</TipoFornitore>"
				+ "<CodiceFiscaleFornitore>" + CF + "</CodiceFiscaleFornitore></Intestazione>"
				+ "<Documento><Frontespizio><CodiceFiscaleSoggetto>" + CF + "</CodiceFiscaleSoggetto></Frontespizio>"
				+ "<Contratto>locazione</Contratto></Documento></Fornitura>\n");
	}

	@Test
	void fileXml(@TempDir Path dir) throws Exception {
		Path in = xml("prepx");
		Path ccf = crea(Path.of(R, "invio", "Unico", "prepx.ccf"));
		pin(apri(in), PIN);
		codiciFiscali(CF, "");
		conferma();
		// not checked: the "non conforme" question
		premi(finestra("DAttenzioneContinua1"), "BContinua");
		finestra("DInvia1");

		String[] aperto = apri(ccf, dir);
		// Unlike a checked fixed-width file, the clear content here is the input byte for byte,
		// because the PIN and code go only into the header.
		assertEquals(new String(Files.readAllBytes(in), StandardCharsets.ISO_8859_1), aperto[1]);
		// PIN, hash code and version go in the service block of the record A of the header
		String a = aperto[0].substring(19);
		assertEquals(CF + "FOL", aperto[0].substring(0, 19));
		// The header's record A is built from the XML: "A", 14 spaces, the supply code RLI12, the
		// supplier type 01 and the CF, for 1 + 14 + 7 + 16 = 38 characters.
		assertEquals("A" + " ".repeat(14) + "RLI1201" + CF, a.substring(0, 38));
		// The 200-character block starts at 1697, so PIN offset 23 lands at 1720, the same
		// absolute place as in preparaFileControllato.
		String blocco = a.substring(1697, 1897);
		assertEquals(PIN, blocco.substring(23, 33));
		assertTrue(blocco.substring(33, 73).matches("[0-9A-Fa-f]{40}"), blocco);
		assertEquals(new VersioneApplicazione().getVersioneData(), blocco.substring(73, 89));
		assertEquals("RLI12", Files.readAllLines(LOG).get(0).split("@")[3]);
	}

	/** A checked file signed with the installation's keystore (the signed file a receiver gets back). */
	Path firmato(String nome, Path dir) throws Exception {
		Path dcm = controllato(nome + "0");
		// The receiver check writes prog/tmp.p7m; registering it here deletes the copy that
		// fileGiaFirmato makes again.
		crea(PROG.resolve("tmp.p7m")); // the receiver's copy of the signed file, made again by the check below
		GestoreFirma gf = new GestoreFirma();
		gf.setHeader("");
		gf.makeSign(GeneraInstallazione.KEYSTORE, GeneraInstallazione.PASSWORD_KEYSTORE, dcm.toString(),
				dir.resolve("f").toString(), true);
		gf.makeVerify2("certstore" + FS + "ente" + FS + Ente.FILE_RICEVENTE, Ente.PASSWORD_RICEVENTE,
				dir.resolve("f").toString(), dir.resolve("g").toString());
		// The signed copy becomes the input under R/arc.
		return Files.move(PROG.resolve("tmp.p7m"), crea(Path.of(R, "arc", nome + ".p7m")));
	}

	@Test
	void fileGiaFirmato(@TempDir Path dir) throws Exception {
		Path p7m = firmato("prepf", dir);
		byte[] originale = Files.readAllBytes(p7m);
		Path ccf = crea(Path.of(R, "invio", "Unico", "prepf.ccf"));
		pin(apri(p7m), PIN);
		codiciFiscali(CF, "");
		// For a signed input, screen C reports the existing signature before the flow continues.
		Window c = finestra("Dialog1");
		assertEquals(" Il file risulta gia' firmato con certificato CA DI PROVA da " + CF,
				((Label) comp(c, "LM01")).getText());
		premi(c, "Button11");
		finestra("DInvia1");

		// the signed file travels as it was: not signed again
		new GestoreFirma().makeVerify2("certstore" + FS + "ente" + FS + Ente.FILE_RICEVENTE, Ente.PASSWORD_RICEVENTE,
				Files.write(dir.resolve("dati"), Arrays.copyOfRange(Files.readAllBytes(ccf), 10, (int) Files.size(ccf))).toString(),
				dir.resolve("x").toString());
		assertTrue(Arrays.equals(originale, Files.readAllBytes(PROG.resolve("tmp.p7m"))));
		// The prefix differs from the unsigned case at index 8, with 'F' in place of '*'.
		assertEquals("UNI14GISFU", new String(Files.readAllBytes(ccf), 0, 10, StandardCharsets.ISO_8859_1));
		// the header carries record A with the PIN
		assertEquals(PIN, apri(ccf, dir)[0].substring(19 + 1720, 19 + 1730));
	}

	static String riga(Window w, int n) {
		return ((Label) comp(w, "LRiga" + n)).getText();
	}

	/** Shows the error of DErrore1, closes it and returns its four rows. */
	static String errore() {
		Window e = finestra("DErrore1");
		// The rows are joined with "|", so an empty row shows up as nothing between bars, as in
		// the expected strings below.
		String righe = riga(e, 1) + "|" + riga(e, 2) + "|" + riga(e, 3) + "|" + riga(e, 4);
		premi(e, "BOk");
		// Waiting for the close means the next call acts on the screen behind the error rather
		// than on the error itself.
		aspetta("errore chiuso", () -> !e.isShowing());
		return righe;
	}

	@Test
	void pinECodiceFiscaleErrati() throws Exception {
		Window a = apri(controllato("prepe"));
		// Too short, then a letter, then a wrong last digit; screen A stays open after each error,
		// so the same window is reused.
		pin(a, "12345");
		assertEquals("E' necessario inserire |correttamente il PIN.|Il PINCODE e' composto|da 10 numeri.", errore());
		pin(a, "123456789A");
		assertEquals("E' necessario inserire |correttamente il PIN.|Il PINCODE e' composto|da 10 numeri.", errore());
		pin(a, "1234567890"); // check digit 3
		assertTrue(errore().contains("Errore nella verifica|del PINCODE"));
		pin(a, PIN);
		codiciFiscali("RSSMRA80A01H501X", ""); // check character U
		assertEquals("|Errore nella verifica del codice|fiscale del contribuente.|", errore());
		codiciFiscali(CF, "BNCLCU75C41F205X"); // check character E
		assertEquals("|Errore  nella verifica del codice|fiscale della persona che firma il|documento o effettua il versamento.", errore());
		// A second tax code equal to the taxpayer's is refused.
		codiciFiscali(CF, CF);
		assertTrue(errore().endsWith("indicato solo se diverso da quello del contribuente."));
		codiciFiscali(CF, "");
		// Only with an empty second code does screen C appear.
		finestra("Dialog1");
	}

	@Test
	void tipoDocumentoNonRiconosciuto() throws Exception {
		Path in = Record.write(crea(Path.of(R, "arc", "prepr")), Record.recA("XYZ99", CF), Record.rec('Z'));
		scegli(in);
		// An unknown type raises a text error before screen A is shown.
		premi(finestra("DErroreTesto1"), "BOk");
		Window a = finestra("DAutenticaFileNew1");
		assertEquals("Documento non riconosciuto", ((Choice) comp(a, "Choice1")).getSelectedItem().trim());
		pin(a, PIN);
		// Pressing Avanti without a type selected is refused before any PIN check result appears.
		assertEquals("|E' necessario selezionare il|tipo di documento da predisporre.|", errore());
	}

	@Test
	void tipoDocumentoCopiatoPrimaDellaPreparazione() throws Exception {
		Path tipodic = PROG.resolve("tipodic.txt");
		String tipi = Files.readString(tipodic, StandardCharsets.ISO_8859_1);
		try {
			// The extra type is added for this test only and restored in finally, even if an
			// assertion fails.
			Files.writeString(tipodic, tipi + "L1 I00000000000 Registrazione locazioni##L1\n", StandardCharsets.ISO_8859_1);
			Path dcm = controllato("prepl");
			Window a = apri(dcm);
			((Choice) comp(a, "Choice1")).select("Registrazione locazioni");
			pin(a, PIN);
			// For this type screen B is filled with the supplier's code alone, so codiciFiscali is
			// not used.
			Window b = finestra("FAutentica1"); // the supplier's tax code alone
			((TextField) comp(b, "TCF11")).setText(CF);
			premi(b, "Button13");
			conferma();
			// The flow works on a tempAut copy beside the chosen file and removes it once read.
			aspetta("copia letta", () -> !Files.exists(dcm.resolveSibling("tempAut")));
			// the file chosen is only read: the copy taken of it is what goes away
			assertTrue(Files.exists(dcm));
		} finally {
			Files.writeString(tipodic, tipi, StandardCharsets.ISO_8859_1);
		}
	}

	@Test
	void versamentoNonControllato() throws Exception {
		Path in = Record.write(crea(Path.of(R, "arc", "prepn")), Record.recA("F24A0", CF), Record.rec('V', 1, CF),
				Record.rec('M', 1, CF), Record.rec('Z'));
		pin(apri(in), PIN);
		codiciFiscali(CF, "");
		conferma();
		assertEquals("Il file che e' stato selezionato (F24A0) non|risulta controllato. Non e' possibile|"
				+ "procedere al calcolo del codice di riscontro.|", errore());
		// Refusal leaves neither an output file nor a log.
		assertFalse(Files.exists(Path.of(R, "invio", "F24", "prepn.fcf")));
		assertFalse(Files.exists(PROG.resolve("flogaut")));
	}

	@Test
	void fileGiaPredisposto() throws Exception {
		Path dcm = controllato("prepw");
		// The existing 7-byte file makes the flow ask before overwriting.
		Path ccf = Files.writeString(crea(Path.of(R, "invio", "Unico", "prepw.ccf")), "vecchio");
		pin(apri(dcm), PIN);
		codiciFiscali(CF, "");
		conferma();
		Window attenzione = finestra("DAttenzioneContinua1");
		assertTrue(((Label) comp(attenzione, "Label13")).getText().endsWith("Unico" + File.separator + "prepw.ccf."));
		premi(attenzione, "BContinua");
		finestra("DInvia1");
		// A prepared file holds at least the 1900-character record A, so a size above 1000 shows
		// that the old content was replaced.
		assertTrue(Files.size(ccf) > 1000);
	}

	@Test
	void soggettiDel770NonControllato(@TempDir Path dir) throws Exception {
		String[] r = new String[24];
		r[0] = Record.recA("77S14", CF);
		r[1] = Record.rec('B', 1, CF);
		// Indices 2 through 22 give 21 D records, which inviaFile refuses.
		for (int i = 2; i < 23; i++)
			r[i] = Record.rec('D', 1, CF);
		r[23] = Record.rec('Z');
		Path f = Record.write(dir.resolve("ventuno"), r);
		assertFalse(new ControllaSoggetti(f.toString()).inviaFile());
		// Turning index 22 into the Z record and truncating to 23 entries leaves 20 D records,
		// which is accepted, so the limit lies between these two counts.
		r[22] = Record.rec('Z');
		f = Record.write(dir.resolve("venti"), Arrays.copyOf(r, 23));
		assertTrue(new ControllaSoggetti(f.toString()).inviaFile());
	}
}
