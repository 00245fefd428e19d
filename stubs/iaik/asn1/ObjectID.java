/*
 * Stand-in for iaik.asn1.ObjectID (ASN.1 object identifier; not obtainable).
 * Wraps a BouncyCastle ASN1ObjectIdentifier; only the constants the library uses.
 */
package iaik.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * Wraps six fixed BouncyCastle identifiers behind a private constructor, unlike IAIK's ObjectID,
 * which accepts any dotted OID string.
 */
public class ObjectID
{
    public static final ObjectID country = new ObjectID(BCStyle.C);
    public static final ObjectID organization = new ObjectID(BCStyle.O);
    public static final ObjectID organizationalUnit = new ObjectID(BCStyle.OU);
    public static final ObjectID commonName = new ObjectID(BCStyle.CN);
    public static final ObjectID serialNumber = new ObjectID(BCStyle.SERIALNUMBER);
    public static final ObjectID challengePassword = new ObjectID(PKCSObjectIdentifiers.pkcs_9_at_challengePassword);

    private final ASN1ObjectIdentifier oid;

    private ObjectID(ASN1ObjectIdentifier oid)
    {
        this.oid = oid;
    }

    public ASN1ObjectIdentifier getOid()
    {
        return oid;
    }
}
