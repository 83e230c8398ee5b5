/*
 * Holds one int constant in a shared static one-element array.
 */
package app.search.args;

public final class ThemeAttrs {
    public static final int[] attrs = new int[] { 2130969067 };
}
