package app.crypto;

/**
 * Encrypts and decrypts stored values with a data key that its KeyCipher keeps wrapped.
 */
public interface DataCipher {

    byte[] encrypt(byte[] input) throws Exception;

    byte[] decrypt(byte[] input) throws Exception;
}
