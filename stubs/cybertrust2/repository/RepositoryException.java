/*
 * Stand-in for cybertrust2.repository.RepositoryException (key repository error; not obtainable).
 */
package cybertrust2.repository;

public class RepositoryException extends Exception
{
    /** Codici di errore del repository. */
    public static final int FILE = 1;
    public static final int PASSWORD = 2;
    public static final int CHIAVE = 3;
    public static final int CRITTOGRAFIA = 4;
    public static final int SMARTCARD = 5;

    private final int codice;

    public RepositoryException(int codice, String messaggio)
    {
        super(messaggio);
        this.codice = codice;
    }

    public RepositoryException(int codice, String messaggio, Throwable causa)
    {
        super(messaggio, causa);
        this.codice = codice;
    }

    public int getErrorCode()
    {
        return codice;
    }
}
