/*
 * Wraps and unwraps data keys with RSA OAEP under the key-store pair that RsaPkcs1KeyCipher loads
 * or creates. Only the transformation and its parameters change. The parent's wrap and unwrap call
 * both hooks, so keys wrapped by this class must also be unwrapped by it.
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
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Wraps data keys with RSA/ECB/OAEPWithSHA-256AndMGF1Padding (MGF1 over SHA-1, as the Android key
 * store accepts) under the same key pair as RsaPkcs1KeyCipher.
 */
final class RsaOaepKeyCipher extends RsaPkcs1KeyCipher {

    RsaOaepKeyCipher(Context context)
            throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException {
        super(context);
    }

    @Override
    String transformation() {
        return "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    }

    @Override
    AlgorithmParameterSpec parameters() {
        // OAEP hashes with SHA-256 while MGF1 uses SHA-1, both among the digests the pair was
        // generated with. The default label is used in both directions.
        return new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
    }
}
