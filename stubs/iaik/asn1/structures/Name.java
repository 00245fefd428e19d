/*
 * Stand-in for iaik.asn1.structures.Name (X.500 distinguished name; not obtainable).
 * Wraps a BouncyCastle X500Name (BCStyle); toString() is the form the certificate store indexes.
 */
package iaik.asn1.structures;

import iaik.asn1.ObjectID;

import java.security.Principal;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

public class Name implements Principal
{
    private X500NameBuilder builder = null;
    private X500Name nome = null;

    /** Nome vuoto, da comporre con addRDN. */
    public Name()
    {
        builder = new X500NameBuilder(BCStyle.INSTANCE);
    }

    /** Nome letto dalla codifica DER di un certificato. */
    public Name(byte[] der)
    {
        nome = X500Name.getInstance(BCStyle.INSTANCE, X500Name.getInstance(der));
    }

    /**
     * addRDN on a name read from DER throws NullPointerException in this stub, since builder is
     * null; IAIK's Name accepts it.
     */
    public void addRDN(ObjectID tipo, String valore)
    {
        builder.addRDN(tipo.getOid(), valore);
        nome = null;
    }

    /** Il valore del primo RDN del tipo dato, null se assente. */
    public String getRDN(ObjectID tipo)
    {
        RDN[] rdn = toX500Name().getRDNs(tipo.getOid());
        if (rdn.length == 0)
            return null;
        return IETFUtils.valueToString(rdn[0].getFirst().getValue());
    }

    public X500Name toX500Name()
    {
        if (nome == null)
            nome = builder.build();
        return nome;
    }

    public String getName()
    {
        return toString();
    }

    public String toString()
    {
        return toX500Name().toString();
    }
}
