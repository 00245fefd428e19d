/*
 * Stand-in for iaik.asn1.PrintableString (ASN.1 PrintableString; not obtainable).
 */
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERPrintableString;

public class PrintableString extends ASN1Object
{
    private final String valore;

    public PrintableString(String valore)
    {
        this.valore = valore;
    }

    public ASN1Encodable toASN1Encodable()
    {
        return new DERPrintableString(valore);
    }
}
