/*
 * Reads the screen size from the system Resources' display metrics, so no Context is needed.
 * INSTANCE and Companion are the same object, and getWidthPixels and getWidth both return
 * getScreenWidth.
 */
package util;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public final class ScreenUtils {

    public static final ScreenUtils INSTANCE = new ScreenUtils();
    public static final ScreenUtils Companion = INSTANCE;

    private ScreenUtils() {
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getWidthPixels() {
        return getScreenWidth();
    }

    public int getWidth() {
        return getScreenWidth();
    }
}
