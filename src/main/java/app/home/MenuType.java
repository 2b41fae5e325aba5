package app.home;

/**
 * The home page's sections. HomeViewModel sends a section to the Dart side as its ordinal.
 */
public enum MenuType {
    HISTORY,
    RANKING,
    NEW_RELEASE,
    COMING_SOON,
    CATEGORY,
    POPULAR
}
