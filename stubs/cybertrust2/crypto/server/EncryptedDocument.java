/*
 * Stand-in for cybertrust2.crypto.server.EncryptedDocument (encrypted document; not
 * obtainable). Holds the DER encoding of a CMS EnvelopedData.
 */
package cybertrust2.crypto.server;

public class EncryptedDocument extends Document
{
    public EncryptedDocument(byte[] envelopedData)
    {
        super(envelopedData);
    }
}
