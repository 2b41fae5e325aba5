/*
 * Pairs each AES cipher variant with the constructor that builds its DataCipher and with a numeric
 * code.
 */
package app.crypto;

enum AesAlgorithm {
    AES_CBC_PKCS7Padding(AesCbcDataCipher::new, 1),
    AES_GCM_NoPadding(AesGcmDataCipher::new, 23)

    ;

    final CipherFactory factory;
    final int code;

    AesAlgorithm(CipherFactory factory, int code) {
        this.factory = factory;
        this.code = code;
    }
}
