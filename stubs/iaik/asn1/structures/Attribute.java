/*
 * Stand-in for iaik.asn1.structures.Attribute (PKCS#9/X.501 attribute; not obtainable).
 * Builds a BouncyCastle org.bouncycastle.asn1.pkcs.Attribute.
 */
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSet;

/**
 * Keeps only the BouncyCastle form; unlike IAIK's Attribute, it has no getters for type or values.
 */
public class Attribute
{
    private final org.bouncycastle.asn1.pkcs.Attribute attributo;

    public Attribute(ObjectID tipo, ASN1Object[] valori)
    {
        ASN1Encodable[] v = new ASN1Encodable[valori.length];
        for (int i = 0; i < valori.length; i++)
            v[i] = valori[i].toASN1Encodable();
        attributo = new org.bouncycastle.asn1.pkcs.Attribute(tipo.getOid(), new DERSet(v));
    }

    public org.bouncycastle.asn1.pkcs.Attribute toBC()
    {
        return attributo;
    }
}
