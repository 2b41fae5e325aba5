package util;

import android.content.Context;

/**
 * The application context, set once at start for code that has no context of its own.
 */
public final class ContextHolder {
  public static Context context;

  private ContextHolder() {}
}
