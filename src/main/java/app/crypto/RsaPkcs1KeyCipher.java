/*
 * Loads a 2048-bit RSA pair from the Android key store, or generates it on first use, then wraps
 * secret keys with the public key and unwraps them with the private key. The constructor does all
 * key-store work once. Each wrap and unwrap builds a fresh Cipher from the transformation() and
 * parameters() hooks, which RsaOaepKeyCipher overrides to switch padding.
 */
package app.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

/**
 * Wraps data keys with RSA/ECB/PKCS1Padding under an RSA key pair kept in the "AndroidKeyStore";
 * the pair is created on first use under an alias named after the package.
 */
class RsaPkcs1KeyCipher implements KeyCipher {

    static final String KEY_STORE = "AndroidKeyStore";

    private final PublicKey publicKey;
    private final PrivateKey privateKey;

    RsaPkcs1KeyCipher(Context context)
            throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException {
        // The alias comes from the package name, so later constructions in the same app find and
        // reuse the stored pair instead of generating another.
        String alias = context.getPackageName() + ".SecureStorage";
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Android key store must be loaded, here with a null parameter, before it answers
        // alias or key queries.
        keyStore.load(null);
        if (!keyStore.containsAlias(alias)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
            // Key-store keys refuse any padding or digest not listed at generation, so both
            // paddings and both digests are allowed here to let one pair serve PKCS1 and OAEP
            // wrapping.
            generator.initialize(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(2048)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
                            KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .build());
            generator.generateKeyPair();
        }
        privateKey = (PrivateKey) keyStore.getKey(alias, null);
        // The public key is read from the certificate that the generator stored with the pair.
        publicKey = keyStore.getCertificate(alias).getPublicKey();
    }

    String transformation() {
        return "RSA/ECB/PKCS1Padding";
    }

    AlgorithmParameterSpec parameters() {
        // With null, Cipher.init uses the transformation's own defaults.
        return null;
    }

    @Override
    public byte[] wrap(Key key) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.WRAP_MODE, publicKey, parameters());
        return cipher.wrap(key);
    }

    @Override
    public Key unwrap(byte[] wrappedKey, String algorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.UNWRAP_MODE, privateKey, parameters());
        // Cipher.SECRET_KEY makes the result a SecretKey of the named algorithm, such as "AES".
        return cipher.unwrap(wrappedKey, algorithm, Cipher.SECRET_KEY);
    }
}
