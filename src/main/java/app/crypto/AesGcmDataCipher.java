package app.crypto;

import android.content.Context;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts with AES/GCM/NoPadding, a 12-byte IV and a 128-bit tag; keeps its own wrapped AES key.
 */
final class AesGcmDataCipher extends AesCbcDataCipher {

    AesGcmDataCipher(Context context, KeyCipher keyCipher) throws Exception {
        super(context, keyCipher);
    }

    @Override
    String transformation() {
        return "AES/GCM/NoPadding";
    }

    @Override
    int ivSize() {
        return 12;
    }

    @Override
    AlgorithmParameterSpec parameters(byte[] iv) {
        return new GCMParameterSpec(128, iv);
    }
}
