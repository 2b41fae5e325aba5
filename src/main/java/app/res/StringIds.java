/*
 * Holds one mutable static string resource id, written as a number literal.
 */
package app.res;

public abstract class StringIds {
    public static int stringId = 2132083991;
}
