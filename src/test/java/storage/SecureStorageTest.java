/*
 * Checks SecureStorage with every pairing of the codes 1 and 23 for keyCipherAlgorithm and
 * storageCipherAlgorithm. A value written by one instance is read by a new instance in a stored
 * form that differs from the text, and decode turns that form back into the text.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {

    @Test
    public void roundTripsWithEachAlgorithmCode() throws Exception {
        AndroidKeyStoreStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        for (int rsa : new int[] {1, 23}) {
            for (int aes : new int[] {1, 23}) {
                Map<String, Object> options = new HashMap<>();
                options.put("keyCipherAlgorithm", rsa);
                options.put("storageCipherAlgorithm", aes);
                // Each pairing writes its own key, such as token1_23, so no case reads another's
                // value.
                String key = "token" + rsa + "_" + aes;
                new SecureStorage(context, options).write(key, "secret-" + key);
                // A new instance (as BaseViewModel makes on every read) reads it back.
                SecureStorage storage = new SecureStorage(context, options);
                // read returns the stored form, not the plain text; decode on the next line
                // recovers the text.
                assertNotEquals("secret-" + key, storage.read(key));
                assertEquals("secret-" + key, storage.decode(storage.read(key)));
            }
        }
        // With no options, a key never written reads as something decode turns into null.
        SecureStorage storage = new SecureStorage(context, new HashMap<>());
        assertNull(storage.decode(storage.read("missing")));
    }
}
