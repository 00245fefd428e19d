package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.nio.file.Files;

/**
 * Carica le classi dei moduli di controllo dai file .class dell'albero sotto la cartella data,
 * relativa alla directory di lavoro (R/prog, quindi "."); il package e' il percorso relativo (a/b/main/X.class -> a.b.main.X).
 * Un nuovo loader vede i moduli installati dopo; lo stesso loader restituisce sempre la stessa
 * Class per lo stesso nome.
 */
public class LocalClassLoader extends ClassLoader
{
	private File dir;

	public LocalClassLoader(String dir) {
		this.dir = new File(System.getProperty("user.dir"), dir);
	}

	/**
	 * Reached only through loadClass after the parent loader fails to find the name, so a class
	 * the parent can see is never read from this folder.
	 */
	protected Class findClass(String nome) throws ClassNotFoundException {
		File f = new File(dir, nome.replace('.', File.separatorChar) + ".class");
		try {
			byte[] b = Files.readAllBytes(f.toPath());
			return defineClass(nome, b, 0, b.length);
		} catch (java.io.IOException e) {
			throw new ClassNotFoundException(nome, e);
		}
	}
}
