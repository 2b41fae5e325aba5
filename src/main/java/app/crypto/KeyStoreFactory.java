/*
 * Creates the KeyCipher for a context; the RsaAlgorithm constants supply constructor references of
 * this shape.
 */
package app.crypto;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

interface KeyStoreFactory {

    /**
     * Every checked exception from key store, provider, key recovery and certificate work is
     * declared, so callers must handle each one.
     */
    KeyCipher create(Context context)
            throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException;
}
