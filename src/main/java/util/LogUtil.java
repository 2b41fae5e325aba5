/*
 * Writes info and error messages to the Android log under one fixed tag.
 */
package util;

import android.util.Log;

/**
 * Logs under one tag.
 */
public final class LogUtil {
  private static final String TAG = "Xinstall";

  private LogUtil() {}

  public static void info(String msg) {
    Log.i(TAG, msg);
  }

  public static void error(String msg) {
    Log.e(TAG, msg);
  }
}
