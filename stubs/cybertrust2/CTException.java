/*
 * Stand-in for cybertrust2.CTException (the toolkit's base exception; not obtainable).
 * GestoreKeystore only imports it.
 */
package cybertrust2;

public class CTException extends Exception
{
}
