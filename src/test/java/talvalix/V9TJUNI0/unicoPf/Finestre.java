package talvalix.V9TJUNI0.unicoPf;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Finds and presses the components of the program's windows (run under Xvfb). Presses are posted
 * to the event queue like a click, so a modal dialog they open does not block the test thread.
 * Only JDK classes and the program's own: main() is also the driver of the exit test in a child JVM.
 */
final class Finestre {
	static final long ATTESA = 30_000;

	/** Starts the main window as Schermo1.main does, on a thread of its own; waits for the start to end. */
	static Schermo1 avvia() throws InterruptedException {
		AtomicReference<Schermo1> s = new AtomicReference<>();
		// Daemon, so a start that never ends does not keep the JVM alive. The constructor may open
		// modal dialogs, so it does not run on the test thread.
		Thread t = new Thread(() -> s.set(new Schermo1()), "avvio");
		t.setDaemon(true);
		t.start();
		t.join(ATTESA);
		// Still null after 30 s means the constructor did not return.
		if (s.get() == null)
			throw new AssertionError("l'avvio non e' terminato; finestre aperte: " + aperte());
		return s.get();
	}

	/** Waits until a showing window passes the test. */
	static Window finestra(String cosa, Predicate<Window> test) {
		// Searches again after the wait and returns the first showing window that passes.
		aspetta(cosa, () -> cerca(test) != null);
		return cerca(test);
	}

	/** The showing window with this component name. */
	static Window finestra(String nome) {
		return finestra(nome, w -> nome.equals(w.getName()));
	}

	static boolean aperta(String nome) {
		return cerca(w -> nome.equals(w.getName())) != null;
	}

	private static Window cerca(Predicate<Window> test) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && test.test(w))
				return w;
		return null;
	}

	static String aperte() {
		StringBuilder b = new StringBuilder();
		for (Window w : Window.getWindows())
			if (w.isShowing())
				b.append(" [").append(w.getName()).append(": ").append(
						w instanceof Frame ? ((Frame) w).getTitle() : ((java.awt.Dialog) w).getTitle()).append(']');
		return b.toString();
	}

	static void aspetta(String cosa, BooleanSupplier condizione) {
		// Deadline of ATTESA (30 s), checked every 50 ms.
		long fine = System.currentTimeMillis() + ATTESA;
		while (!condizione.getAsBoolean()) {
			if (System.currentTimeMillis() > fine)
				throw new AssertionError("non avvenuto: " + cosa + "; finestre aperte:" + aperte());
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupted wait fails the test.
				throw new AssertionError(e);
			}
		}
	}

	/** The component with this name inside the container. */
	@SuppressWarnings("unchecked")
	static <T extends Component> T comp(Container c, String nome) {
		for (Component k : c.getComponents()) {
			if (nome.equals(k.getName()))
				return (T) k;
			if (k instanceof Container) {
				Component t = comp((Container) k, nome);
				if (t != null)
					return (T) t;
			}
		}
		return null;
	}

	/** The menu item reached through the menu bar by its labels (blanks trimmed). */
	static MenuItem voce(Frame f, String... percorso) {
		MenuBar barra = f.getMenuBar();
		Menu m = null;
		for (int i = 0; i < barra.getMenuCount() && m == null; i++)
			if (barra.getMenu(i).getLabel().trim().equals(percorso[0]))
				m = barra.getMenu(i);
		MenuItem v = m;
		for (int p = 1; p < percorso.length && v != null; p++) {
			// Every label on the path except the last must name a Menu, or the cast throws.
			Menu dentro = (Menu) v;
			v = null;
			// No break: if two items share a label, the last one wins.
			for (int i = 0; i < dentro.getItemCount(); i++)
				if (dentro.getItem(i).getLabel().trim().equals(percorso[p]))
					v = dentro.getItem(i);
		}
		if (v == null)
			throw new AssertionError("voce di menu' assente: " + String.join(" > ", percorso));
		return v;
	}

	/** Presses an enabled button or menu item: its ActionEvent goes through the event queue. */
	static void premi(Object sorgente) {
		// A disabled control fails the test, since a real click on it would do nothing.
		boolean attivo = sorgente instanceof MenuItem ? ((MenuItem) sorgente).isEnabled() : ((Component) sorgente).isEnabled();
		if (!attivo)
			throw new AssertionError("non attivo: " + sorgente);
		// Only a Button or a MenuItem can be pressed. Other components fail this cast.
		String comando = sorgente instanceof Button ? ((Button) sorgente).getActionCommand() : ((MenuItem) sorgente).getActionCommand();
		// postEvent returns at once. The action runs later on the event thread.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new ActionEvent(sorgente, ActionEvent.ACTION_PERFORMED, comando));
	}

	/** Presses the button with this name in the window. */
	static void premi(Window w, String nome) {
		Component b = comp(w, nome);
		if (b == null)
			throw new AssertionError("pulsante " + nome + " assente in " + w.getName());
		premi(b);
	}

	/** Returns when the event queue has handled what was posted before (or a modal dialog waits). */
	static void sincronizza() throws Exception {
		// The empty task runs only after everything posted before it has been handled.
		EventQueue.invokeAndWait(() -> {});
	}

	/**
	 * Disposes every window still open, all on the event thread (a dispose from the test thread
	 * waits for the event thread once per window; one such wait was seen never to return). The
	 * main window is only hidden and freed: its dispose() ends the JVM.
	 */
	static void chiudiTutto() throws Exception {
		java.util.concurrent.CountDownLatch fatto = new java.util.concurrent.CountDownLatch(1);
		EventQueue.invokeLater(() -> {
			for (Window w : Window.getWindows())
				if (!(w instanceof Schermo1) && w.isDisplayable())
					w.dispose();
			for (Window w : Window.getWindows())
				if (w instanceof Schermo1 && w.isDisplayable()) {
					w.setVisible(false);
					w.removeNotify();
				}
			fatto.countDown();
		});
		// If the event thread is stuck, this fails after 30 s instead of hanging the test run.
		if (!fatto.await(ATTESA, java.util.concurrent.TimeUnit.MILLISECONDS))
			throw new AssertionError("finestre non chiuse: il thread degli eventi non risponde;" + aperte());
	}

	/**
	 * Driver of the exit test (child JVM, CWD = R/prog): starts the program, leaves the temporary
	 * file that Prepara file writes for an office PIN, then leaves by args[0] = bottone | menu | chiusura.
	 * Prints "tempUff <exists>"; ends with 3 if the program did not end by itself.
	 */
	public static void main(String[] args) throws Exception {
		Schermo1 s = new Schermo1();
		// Private members are reached by reflection, as the driver calls them directly.
		java.lang.reflect.Method m = Schermo1.class.getDeclaredMethod("getDAutenticaFileNew1");
		m.setAccessible(true);
		Object prepara = m.invoke(s);
		m = DAutenticaFileNew.class.getDeclaredMethod("scriviTempUff", String.class, String.class);
		m.setAccessible(true);
		m.invoke(prepara, "1234501234", "RSRLWX43Y41X667P");
		// Printed before leaving, so whether the exit removes tempUff can be compared with it.
		System.out.println("tempUff " + new java.io.File(CurrentDirectory.getRoot() + "prog", "tempUff").exists());
		System.out.flush();
		if (args[0].equals("bottone"))
			premi(s, "BottoneUscita1");
		else if (args[0].equals("menu"))
			premi(voce(s, "Operazioni", "Esci"));
		else
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(s, WindowEvent.WINDOW_CLOSING));
		// A program that ends the JVM never gets here. Otherwise exit code 3 after 30 s marks that
		// it did not end.
		Thread.sleep(ATTESA);
		System.exit(3);
	}
}
