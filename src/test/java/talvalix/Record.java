package talvalix;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: fixed-record files (records of 1898 characters + CR LF, layout in the README's "Supply codes and records").
 */
public final class Record {

	public static final String CF = "RSSMRA80A01H501U";

	private Record() {
	}

	/** A record of type tipo (letter at 0 and 1897) with the given (offset, text) pairs. */
	public static String rec(char tipo, Object... campi) {
		// Every character not set by a field stays a blank.
		StringBuilder sb = new StringBuilder(" ".repeat(1898));
		sb.setCharAt(0, tipo);
		sb.setCharAt(1897, tipo);
		for (int i = 0; i < campi.length; i += 2) {
			int da = (Integer) campi[i];
			String s = (String) campi[i + 1];
			// replace overwrites exactly s.length() characters, so the record stays 1898 long as
			// long as fields end before 1897.
			sb.replace(da, da + s.length(), s);
		}
		return sb.toString();
	}

	/** Record A: supply code at 15, supplier type "01" at 20, supplier CF at 22, more pairs after. */
	public static String recA(String codice, String cf, Object... campi) {
		String r = rec('A', campi);
		// Positions 15-19 take the code, 20-21 take "01" and 22-37 the CF. The code must have 5
		// characters and cf 16, or the record changes length.
		return r.substring(0, 15) + codice + "01" + cf + r.substring(38);
	}

	/** Writes the records, each followed by CR LF. */
	public static Path write(Path f, String... records) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String r : records)
			sb.append(r).append("\r\n");
		// ISO-8859-1 writes one byte per character: 1900 bytes per record with CR LF.
		Files.write(f, sb.toString().getBytes(StandardCharsets.ISO_8859_1));
		return f;
	}

	/** A valid UNI14 (D1) file: A (supplier cf), B (contributor cf), Z. */
	public static Path unico(Path f, String cf) throws IOException {
		return write(f, recA("UNI14", cf), rec('B', 1, cf), rec('Z'));
	}
}
