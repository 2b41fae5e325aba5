/*
 * Keeps one AES key for each pair of cipher class and key-cipher class in the SecureStorage.keys
 * preferences, wrapped by the KeyCipher. It uses that key to encrypt byte arrays, with a fresh
 * random IV in front of each result. The constructor unwraps a stored key or generates and stores
 * a new one. encrypt and decrypt take the transformation, IV size and parameter spec from
 * overridable methods, which is how the GCM subclass reuses this flow.
 */
package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts with AES/CBC and PKCS#7 padding (PKCS5Padding in Java's naming); output is the IV
 * followed by the cipher text. The AES key is made once, wrapped by the KeyCipher and kept in
 * preferences.
 */
class AesCbcDataCipher implements DataCipher {

    private static final String KEYS = "SecureStorage.keys";

    private final SecureRandom random = new SecureRandom();
    private final Key secretKey;

    AesCbcDataCipher(Context context, KeyCipher keyCipher) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(KEYS, Context.MODE_PRIVATE);
        // Uses the runtime class, so a subclass such as AesGcmDataCipher gets its own preference
        // entry and its own key.
        String name = getClass().getSimpleName() + "." + keyCipher.getClass().getSimpleName();
        String wrapped = preferences.getString(name, null);
        if (wrapped != null) {
            secretKey = keyCipher.unwrap(Base64.decode(wrapped, Base64.DEFAULT), "AES");
        } else {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            secretKey = generator.generateKey();
            // commit writes synchronously, so the wrapped key is stored before the constructor
            // returns.
            preferences.edit().putString(name, Base64.encodeToString(keyCipher.wrap(secretKey), Base64.DEFAULT)).commit();
        }
    }

    String transformation() {
        return "AES/CBC/PKCS5Padding";
    }

    int ivSize() {
        return 16;
    }

    AlgorithmParameterSpec parameters(byte[] iv) {
        return new IvParameterSpec(iv);
    }

    @Override
    public byte[] encrypt(byte[] input) throws Exception {
        byte[] iv = new byte[ivSize()];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameters(iv));
        byte[] body = cipher.doFinal(input);
        // With CBC, a 20-byte input pads to 32 bytes, so the output is 16 + 32 = 48 bytes with the
        // IV first.
        byte[] output = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, output, iv.length, body.length);
        return output;
    }

    @Override
    public byte[] decrypt(byte[] input) throws Exception {
        // The input must be the IV-prefixed output of encrypt under the same key. A mismatched key
        // or altered bytes usually make doFinal throw, for example on a bad padding or a failed
        // GCM tag.
        byte[] iv = Arrays.copyOf(input, ivSize());
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.DECRYPT_MODE, secretKey, parameters(iv));
        return cipher.doFinal(input, iv.length, input.length - iv.length);
    }
}
