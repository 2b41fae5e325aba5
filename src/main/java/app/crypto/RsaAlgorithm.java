/*
 * Pairs each RSA padding variant with a numeric code and with its KeyCipher constructor, which
 * serves as the KeyStoreFactory.
 */
package app.crypto;

enum RsaAlgorithm {
    RSA_ECB_PKCS1Padding(RsaPkcs1KeyCipher::new, 1),
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(RsaOaepKeyCipher::new, 23)
    ;

    final KeyStoreFactory factory;
    final int code;

    RsaAlgorithm(KeyStoreFactory factory, int code) {
        this.factory = factory;
        this.code = code;
    }

}
