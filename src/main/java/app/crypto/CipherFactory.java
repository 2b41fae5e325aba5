/*
 * Builds a DataCipher for a context from a KeyCipher that was created beforehand.
 */
package app.crypto;

import android.content.Context;

interface CipherFactory {

    DataCipher create(Context context, KeyCipher key) throws Exception;
}
