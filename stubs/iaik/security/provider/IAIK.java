/*
 * Stand-in for iaik.security.provider.IAIK (provider class; not obtainable).
 * Registers BouncyCastle as the JCA provider instead.
 */
package iaik.security.provider;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class IAIK
{
    /** Registra il provider crittografico (BouncyCastle) una volta sola. */
    public static void addAsProvider()
    {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null)
            Security.addProvider(new BouncyCastleProvider());
    }
}
