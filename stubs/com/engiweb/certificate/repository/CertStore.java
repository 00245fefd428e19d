/*
 * Stand-in for com.engiweb.certificate.repository.CertStore (certificate store; not
 * obtainable). The store is a folder with one subfolder per location: CA/ (location 0, trusted
 * certification authorities) and TRUSTED/ (location 1, trusted certificates, e.g. the recipient's
 * encryption certificate). Each regular file there is one certificate (DER or PEM), read in name
 * order. A certificate's ID is the hex SHA-1 of its DER encoding.
 */
package com.engiweb.certificate.repository;

import iaik.x509.X509Certificate;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CertStore
{
    /** Cartelle delle posizioni 0 e 1. */
    private static final String[] POSIZIONI = { "CA", "TRUSTED" };
    /** Campi di ricerca di getCertificates. */
    public static final int SOGGETTO = 0;
    public static final int POSIZIONE = 3;

    private String root = null;
    private final Map certificati = new LinkedHashMap();
    private final Map posizioni = new LinkedHashMap();

    public void setRoot(String root)
    {
        this.root = root;
    }

    public void load() throws CertStoreException
    {
        certificati.clear();
        posizioni.clear();
        if (root == null || !new File(root).isDirectory())
            throw new CertStoreException(1, "Cartella del certstore non trovata: " + root);
        for (int p = 0; p < POSIZIONI.length; p++)
        {
            File[] files = new File(root, POSIZIONI[p]).listFiles();
            if (files == null)
                continue;
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++)
            {
                if (!files[i].isFile())
                    continue;
                X509Certificate c;
                try
                {
                    c = new X509Certificate(Files.readAllBytes(files[i].toPath()));
                }
                catch (Exception e)
                {
                    throw new CertStoreException(2, "Certificato non leggibile: " + files[i]);
                }
                String id = getUniqueID(c.toByteArray());
                certificati.put(id, c);
                posizioni.put(id, Integer.valueOf(p));
            }
        }
    }

    /**
     * ID dei certificati il cui campo vale value: campo 0 = soggetto (Name.toString()),
     * campo 3 = posizione (Integer). null per un campo non gestito.
     */
    public String[] getCertificates(int field, Object value)
    {
        if (field != SOGGETTO && field != POSIZIONE)
            return null;
        List trovati = new ArrayList();
        for (Object o : certificati.entrySet())
        {
            Map.Entry e = (Map.Entry) o;
            Object campo = field == SOGGETTO ? ((X509Certificate) e.getValue()).getSubjectDN().toString()
                    : posizioni.get(e.getKey());
            if (campo.equals(value))
                trovati.add(e.getKey());
        }
        return (String[]) trovati.toArray(new String[0]);
    }

    public X509Certificate getX509(String id) throws CertStoreException
    {
        X509Certificate c = (X509Certificate) certificati.get(id);
        if (c == null)
            throw new CertStoreException(3, "Certificato non presente: " + id);
        return c;
    }

    /** Hex SHA-1 della codifica DER. */
    public String getUniqueID(byte[] der)
    {
        try
        {
            byte[] h = MessageDigest.getInstance("SHA-1").digest(der);
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < h.length; i++)
                s.append(String.format("%02x", h[i] & 0xff));
            return s.toString();
        }
        catch (java.security.NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** 0 CA, 1 TRUSTED, -1 certificato non presente. */
    public int getCertificateLocation(String id)
    {
        Integer p = (Integer) posizioni.get(id);
        return p == null ? -1 : p.intValue();
    }
}
