package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.crypto.CipherSelector;
import app.crypto.DataCipher;

/**
 * Keeps string values encrypted in private preferences. The options may name the algorithms by
 * their codes: "keyCipherAlgorithm" (RsaAlgorithm, default 1) and "storageCipherAlgorithm"
 * (AesAlgorithm, default 1). read returns the stored (encrypted) text, decode turns it back.
 */
public final class SecureStorage {

    private static final String PREFERENCES = "SecureStorage";

    private final Context context;
    private final Map<String, Object> options;
    private DataCipher cipher;

    public SecureStorage(Context context, Map<String, Object> options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private int code(String name) {
        Object value = options.get(name);
        return value == null ? 1 : Integer.parseInt(value.toString());
    }

    private DataCipher cipher() throws Exception {
        if (cipher == null) {
            cipher = CipherSelector.create(context, code("keyCipherAlgorithm"), code("storageCipherAlgorithm"));
        }
        return cipher;
    }

    /** The stored text for key, still encrypted, or null. */
    public String read(String key) {
        return preferences().getString(key, null);
    }

    /** Decrypts a text returned by read; null stays null. */
    public String decode(String value) throws Exception {
        if (value == null) {
            return null;
        }
        return new String(cipher().decrypt(Base64.decode(value, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /** Encrypts value and keeps it under key. */
    public void write(String key, String value) throws Exception {
        String encoded = Base64.encodeToString(cipher().encrypt(value.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        preferences().edit().putString(key, encoded).commit();
    }
}
