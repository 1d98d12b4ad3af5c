/*
 * Holds one shared array of six attribute resource ids.
 */
package app.resources;

public abstract class AttrIds {
    // Attribute resource ids.
    public static final int[] attrIds = {2130968632, 2130969428, 2130969463, 2130969535, 2130969687, 2130969769};
}
