package app.res;

import movie.mov.app.R;

/**
 * Colour ids, read from R.
 */
public abstract class ColorRes {
    public static final int tag_text = R.color.tag_text;
}
