/*
 * Stand-in for cybertrust2.repository.SmartcardRepositoryReader (smart-card reader over a
 * PKCS#11 library; not obtainable). The card reader is a device: this stand-in finds no card.
 */
package cybertrust2.repository;

import java.io.IOException;

public class SmartcardRepositoryReader extends RepositoryReader
{
    /** Needs the PKCS#11 library named by repository.smartcard.dll. */
    public SmartcardRepositoryReader(RepositoryProperties proprieta) throws IOException
    {
        String dll = proprieta == null ? null : proprieta.getProperty("repository.smartcard.dll");
        if (dll == null || dll.trim().length() == 0)
            throw new IOException("repository.smartcard.dll non impostato");
    }

    /** Nessuna carta inserita. */
    public String[] getAvaiableRepositorys()
    {
        return new String[0];
    }

    public Repository getInstance(int i) throws RepositoryException
    {
        throw new RepositoryException(RepositoryException.SMARTCARD, "Smartcard non presente (repository " + i + ")");
    }
}
