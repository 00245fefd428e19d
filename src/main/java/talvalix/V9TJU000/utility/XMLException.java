package talvalix.V9TJU000.utility;

/**
 * Errore nella lettura di un file XML.
 */
public class XMLException extends Exception
{
	/**
	 * Keeps the parser or I/O error as the cause.
	 */
	public XMLException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
