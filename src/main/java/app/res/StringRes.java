/*
 * Re-exports four string ids from R: the coming-soon format and date, and the empty username and
 * password messages.
 */
package app.res;

import movie.mov.app.R;

/**
 * String ids, read from R.
 */
public abstract class StringRes {
    public static final int comingSoonFormat = R.string.comingSoonFormat;
    public static final int coming_soon_date = R.string.coming_soon_date;
    public static final int emptyUsername = R.string.emptyUsername;
    public static final int emptyPassword = R.string.emptyPassword;
}
