/*
 * Stand-in for iaik.asn1.structures.AlgorithmID (algorithm identifier; not obtainable).
 * Carries the JCA signature algorithm name; only the constant the library uses.
 */
package iaik.asn1.structures;

public class AlgorithmID
{
    public static final AlgorithmID md5WithRSAEncryption = new AlgorithmID("MD5withRSA");

    private final String nomeJca;

    private AlgorithmID(String nomeJca)
    {
        this.nomeJca = nomeJca;
    }

    public String getJcaName()
    {
        return nomeJca;
    }
}
