/*
 * Stand-in for com.engiweb.certificate.repository.CertStoreException (certificate store
 * error; not obtainable).
 */
package com.engiweb.certificate.repository;

public class CertStoreException extends Exception
{
    private final int numero;

    public CertStoreException(int numero, String messaggio)
    {
        super(messaggio);
        this.numero = numero;
    }

    public int getErrorNumber()
    {
        return numero;
    }
}
