package app.crypto;

import java.security.Key;

/**
 * Wraps and unwraps data keys with a key pair held in the device key store.
 */
public interface KeyCipher {

    byte[] wrap(Key key) throws Exception;

    Key unwrap(byte[] wrappedKey, String algorithm) throws Exception;
}
