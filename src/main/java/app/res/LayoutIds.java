package app.res;

public abstract class LayoutIds {
    /**
     * Public and not final, so any code can reassign this id.
     */
    public static int layoutId = 2130968959;
}
