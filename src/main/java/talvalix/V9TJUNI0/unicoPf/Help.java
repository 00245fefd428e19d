package talvalix.V9TJUNI0.unicoPf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Apre una pagina della guida nel browser: su Windows con R/prog/exe/browse.exe, su Mac con
 * "open", sugli altri sistemi con il primo programma di R/prog/linux.cfg (righe "...@programma*...")
 * che si riesce ad avviare.
 */
public class Help
{
	private static String FS = File.separator;

	/** 0 = pagina aperta, 1 = pagina non visualizzabile, 2 = browser non configurato. */
	public static int visualizza(String pagina) {
		// A missing page returns 1 before any browser is tried.
		if (!new File(pagina).isFile())
			return 1;
		String prog = CurrentDirectory.getRoot() + "prog" + FS;
		if (CostantiGlobali.SistemaOp.equals("WIN"))
			return avvia(prog + "exe" + FS + "browse.exe", pagina) ? 0 : 2;
		if (CostantiGlobali.SistemaOp.equals("MAC"))
			return avvia("open", pagina) ? 0 : 2;
		// A missing or unreadable linux.cfg ends with 2.
		try (BufferedReader cfg = new BufferedReader(new FileReader(prog + "linux.cfg"))) {
			String riga;
			while ((riga = cfg.readLine()) != null) {
				int inizio = riga.indexOf("@"), fine = riga.indexOf("*");
				// The text between "@" and "*" is trimmed and used whole as the program name, not
				// split into arguments. Lines without both markers are skipped.
				if (inizio >= 0 && fine > inizio && avvia(riga.substring(inizio + 1, fine).trim(), pagina))
					return 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 2;
	}

	private static boolean avvia(String programma, String pagina) {
		if (programma.equals("")) return false;
		try {
			new ProcessBuilder(programma, pagina).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			// Returns true as soon as the process starts; its exit code is never checked.
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
