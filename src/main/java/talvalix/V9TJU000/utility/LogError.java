package talvalix.V9TJU000.utility;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log degli errori del processo. Prima di getInstance(file) il log e' un'istanza senza file che
 * non scrive nulla; getInstance crea (o apre in aggiunta) subito il file. Ogni debug aggiunge una
 * riga con data e ora e scarica il buffer, perche' il programma termina con System.exit.
 */
public class LogError
{
	/**
	 * The initial instance has no file, so debug does nothing until getInstance.
	 */
	private static LogError logError = new LogError();
	private PrintWriter out;
	private boolean attivaLog = true;

	private LogError() {
	}

	public static synchronized LogError getInstance(String file) {
		LogError nuovo = new LogError();
		try {
			// Append mode keeps earlier runs. If opening fails, the new instance has no file and
			// logging stops.
			nuovo.out = new PrintWriter(new FileWriter(file, true));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The previous file is closed only after the new instance is built.
		if (logError.out != null) logError.out.close();
		logError = nuovo;
		return logError;
	}

	public static synchronized LogError getLogError() {
		return logError;
	}

	public void setAttivaLog(boolean attivaLog) {
		this.attivaLog = attivaLog;
	}

	public synchronized void debug(String messaggio) {
		if (out == null || !attivaLog) return;
		out.println(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()) + " " + messaggio);
		out.flush();
	}
}
