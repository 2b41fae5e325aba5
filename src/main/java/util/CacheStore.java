package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in shared preferences, each with a lifetime. An expired entry reads as null.
 */
public final class CacheStore {
  private static final String EXPIRES = ".expires";

  private final SharedPreferences prefs;

  private CacheStore(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static CacheStore get(Context context, String name) {
    return new CacheStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  public String getString(String key) {
    if (System.currentTimeMillis() >= prefs.getLong(key + EXPIRES, 0)) {
      return null;
    }
    return prefs.getString(key, null);
  }

  /**
   * Stores the value for lifetimeSeconds from now.
   */
  public void put(String key, String value, long lifetimeSeconds) {
    prefs.edit()
        .putString(key, value)
        .putLong(key + EXPIRES, System.currentTimeMillis() + lifetimeSeconds * 1000)
        .apply();
  }
}
