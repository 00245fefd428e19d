/*
 * Stand-in for cybertrust2.repository.RepositoryReader (device repository reader; not obtainable).
 */
package cybertrust2.repository;

public abstract class RepositoryReader
{
    /** Il repository i-esimo del dispositivo. */
    public abstract Repository getInstance(int i) throws RepositoryException;

    /** Nomi dei repository presenti nel dispositivo (spelling as the callers write it). */
    public abstract String[] getAvaiableRepositorys();
}
