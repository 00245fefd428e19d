package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talvalix.Record.CF;
import static talvalix.Record.rec;
import static talvalix.Record.recA;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import talvalix.Record;

/**
 * The rules "Controlla file" rests on: the control module contract as FControlla calls it
 * (CercaClasse, ClassRunner, LocalClassLoader), the .dgn totals its summary reads back, the .dcm
 * stamped for the hash check of Prepara file; no module for a code not installed (CWD = R/prog).
 */
class ModuloControlloTest {

	static final String R = CurrentDirectory.getRoot();
	static final String CF2 = "BNCLCU75C41F205E";
	static final String ERRATO = "RSSMRA80A01H501X";

	final String in = R + "arc" + File.separator + "prova_ctl";
	final String dgn = R + "esiti" + File.separator + "prova_ctl.dgn";
	final String dcm = R + "controllati" + File.separator + "prova_ctl.dcm";
	/**
	 * The loader is rooted at ".", so the modules are found only when the tests run with R/prog as
	 * working directory.
	 */
	final LocalClassLoader loader = new LocalClassLoader(".");

	@AfterEach
	void pulisci() {
		for (String f : new String[] {in, dgn, dcm})
			new File(f).delete();
	}

	/**
	 * Every call builds a new instance with the no-argument constructor, so what setAutentica sets
	 * reaches main only if it outlives that instance.
	 */
	Object chiama(String classe, String metodo, Object... argomenti) throws Throwable {
		ClassRunner cr = new ClassRunner(loader, classe, metodo);
		cr.setNumberOfArguments(argomenti.length);
		cr.setNumArgConstructor(0);
		cr.createInstance();
		for (Object a : argomenti)
			cr.addArgument(a);
		return cr.invokeMethod();
	}

	String modulo(String codice) {
		return new CercaClasse().getClasse(codice, "C");
	}

	@Test
	void controlloConCreazioneDelFileConforme() throws Throwable {
		// document 1 conformant, 2 with a warning (blank CF in its C record), 3 rejected
		Record.write(Path.of(in), recA("73098", CF), rec('B', 1, CF), rec('C', 1, CF), rec('B', 1, CF2), rec('C'),
				rec('B', 1, ERRATO), rec('C', 1, ERRATO), rec('Z'));
		String classe = modulo("73098");
		String descrizione = (String) chiama(classe, "descrizione");
		assertTrue(descrizione.length() >= 52 && descrizione.indexOf(';') < 0);
		assertEquals(Boolean.FALSE, ((Vector) chiama(classe, "getParametri")).elementAt(1));

		chiama(classe, "setAutentica", Boolean.TRUE);
		// The cast passes the array as one argument; left as String[] it would be spread into
		// three.
		chiama(classe, "main", (Object) new String[] {in, dgn, dcm});

		assertEquals(100, chiama(classe, "getPercentuale"));
		assertEquals(1, chiama(classe, "getEsito"));
		assertTrue(((String) chiama(classe, "restituisciRiepilogo")).startsWith("Sono stati elaborati 3 documenti"));

		// .dgn: 66-byte records, supply code at [2,7) of line 1, totals read back as leggiDgn does
		assertEquals(0, new File(dgn).length() % 66);
		try (RandomAccessFile f = new RandomAccessFile(dgn, "r")) {
			assertEquals("73098", f.readLine().substring(2, 7));
			// The totals are the last 66-byte record.
			f.seek(f.length() - 66);
			String totali = f.readLine();
			assertEquals("9", totali.substring(0, 1));
			// Three documents in all, then one count per outcome. All three counts are 1 here, so
			// their order is not pinned.
			assertEquals("00000003", totali.substring(1, 9));
			assertEquals("00000001", totali.substring(9, 17));
			assertEquals("00000001", totali.substring(17, 25));
			assertEquals("00000001", totali.substring(25, 33));
		}

		// .dcm: A, the two conformant documents, Z; stamped so that the hash check of Prepara file passes
		assertEquals(6 * 1900, new File(dcm).length());
		// Record A, two records for each of the two documents kept, and record Z make 1 + 2 * 2 +
		// 1 = 6 records of 1900 bytes.
		String a = new String(Files.readAllBytes(Path.of(dcm)), StandardCharsets.ISO_8859_1).substring(0, 1900);
		// Record A holds the module's version at [1697,1703), its date at [1703,1711) and "1" at
		// 1711.
		assertEquals("010000" + "01122026" + "1", a.substring(1697, 1712));
		HashCodeManager hcm = new HashCodeManager(dcm);
		assertEquals(hcm.computeHash(), hcm.readHash());
		hcm.delFileTemp();
	}

	@Test
	void nessunModuloPerUnCodiceNonGestito() {
		// An unknown code gives "" rather than null. So does a known code asked for under a kind
		// other than "C".
		assertEquals("", new CercaClasse().getClasse("XYZ00", "C"));
		assertEquals("", new CercaClasse().getClasse("XYZ00", "D"));
		assertEquals("", new CercaClasse().getClasse("73098", "MULTI"));
	}
}
