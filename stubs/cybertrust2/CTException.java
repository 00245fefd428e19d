/*
 * Stand-in for cybertrust2.CTException (Cybertrust toolkit base exception; not obtainable).
 */
package cybertrust2;

public class CTException extends Exception
{
    public CTException(String messaggio)
    {
        super(messaggio);
    }
}
