package app.crypto;

import android.content.Context;

/**
 * Builds the DataCipher for a pair of algorithm codes: the RsaAlgorithm code picks the KeyCipher
 * and the AesAlgorithm code the DataCipher; an unknown code picks the first constant.
 */
public final class CipherSelector {

    private CipherSelector() {
    }

    public static DataCipher create(Context context, int rsaCode, int aesCode) throws Exception {
        RsaAlgorithm rsa = RsaAlgorithm.values()[0];
        for (RsaAlgorithm algorithm : RsaAlgorithm.values()) {
            if (algorithm.code == rsaCode) {
                rsa = algorithm;
            }
        }
        AesAlgorithm aes = AesAlgorithm.values()[0];
        for (AesAlgorithm algorithm : AesAlgorithm.values()) {
            if (algorithm.code == aesCode) {
                aes = algorithm;
            }
        }
        return aes.factory.create(context, rsa.factory.create(context));
    }
}
