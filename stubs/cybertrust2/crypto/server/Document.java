/*
 * Stand-in for cybertrust2.crypto.server.Document (document buffer; not obtainable).
 */
package cybertrust2.crypto.server;

import java.io.IOException;
import java.io.OutputStream;

public class Document
{
    private final byte[] dati;

    public Document(byte[] dati)
    {
        this.dati = dati;
    }

    public void writeTo(OutputStream out) throws IOException
    {
        out.write(dati);
    }
}
