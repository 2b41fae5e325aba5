/*
 * Re-exports drawable resource ids from R as constants. They cover the numbered rank badges rank1
 * to rank14 and rankDefault, the subscribed and unsubscribed backgrounds, the tag background, the
 * liked and unliked images, and a rounded white shape.
 */
package app.res;

import movie.mov.app.R;

/**
 * Drawable ids, read from R.
 */
public abstract class DrawableRes {
    public static final int rank1 = R.drawable.rank1;
    public static final int rank2 = R.drawable.rank2;
    public static final int rank3 = R.drawable.rank3;
    public static final int rank4 = R.drawable.rank4;
    public static final int rank5 = R.drawable.rank5;
    public static final int rank6 = R.drawable.rank6;
    public static final int rank7 = R.drawable.rank7;
    public static final int rank8 = R.drawable.rank8;
    public static final int rank9 = R.drawable.rank9;
    public static final int rank10 = R.drawable.rank10;
    public static final int rank11 = R.drawable.rank11;
    public static final int rank12 = R.drawable.rank12;
    public static final int rank13 = R.drawable.rank13;
    public static final int rank14 = R.drawable.rank14;
    public static final int rankDefault = R.drawable.rank_default;
    /**
     * The subscribed and unsubscribed backgrounds are a pair for the two states of one control.
     */
    public static final int bg_subscribed = R.drawable.bg_subscribed;
    public static final int bg_unsubscribed = R.drawable.bg_unsubscribed;
    public static final int bg_tag = R.drawable.bg_tag;
    /**
     * The liked and unliked images are likewise paired, one for each state.
     */
    public static final int liked = R.drawable.liked;
    public static final int unliked = R.drawable.unliked;
    public static final int drawable_round_5_white = R.drawable.drawable_round_5_white;
}
