/*
 * Holds one public constant: a fixed array of five integer ids.
 */
package app.di;

public final class ThemeAttrs {
    public static final int[] attributeIds = new int[] {2130903098, 2130903099, 2130903145, 2130903146, 2130903297};
}
