/*
 * Stand-in for cybertrust2.repository.RepositoryProperties (repository configuration;
 * not obtainable). Loads the properties file (cfg/repository.properties, key repository.smartcard.dll).
 */
package cybertrust2.repository;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class RepositoryProperties
{
    private final Properties proprieta = new Properties();

    public RepositoryProperties(String percorso) throws RepositoryException
    {
        try
        {
            InputStream in = new FileInputStream(percorso);
            try
            {
                proprieta.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new RepositoryException(RepositoryException.FILE, "Impossibile leggere " + percorso, e);
        }
    }

    public String getProperty(String chiave)
    {
        return proprieta.getProperty(chiave);
    }
}
