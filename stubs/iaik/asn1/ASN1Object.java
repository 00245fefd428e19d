/*
 * Stand-in for iaik.asn1.ASN1Object (ASN.1 base type; not obtainable).
 * A value that turns into a BouncyCastle ASN1Encodable.
 */
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Encodable;

public abstract class ASN1Object
{
    public abstract ASN1Encodable toASN1Encodable();
}
