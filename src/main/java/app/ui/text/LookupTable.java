/*
 * Holds a Context, a static instance slot and an int table that getOrdinalMap builds once and then
 * caches.
 */
package app.ui.text;

import android.content.Context;

import app.cache.OperatorUtil;

import java.util.Hashtable;

public final class LookupTable {

    public static LookupTable instance;
    public static int[] ordinalMap;
    public Context context;

    static {
        new Hashtable();
    }

    // Lazily builds the switch map for the three enum ordinals
    public static int[] getOrdinalMap() {

        int[] existing = LookupTable.ordinalMap;
        // After the first call the cached array is returned, so every caller shares one array.
        if (existing != null) {
            return existing;
        }

        // OperatorUtil.values must return at least three ints, or the arraycopy throws.
        int[] values = OperatorUtil.values(3);
        int[] copy = new int[3];
        System.arraycopy(values, 0, copy, 0, 3);

        int[] newArray = new int[3];
        try { newArray[1] = 2; } catch (NoSuchFieldError e) { }
        try { newArray[0] = 1; } catch (NoSuchFieldError e) { }
        try { newArray[2] = 3; } catch (NoSuchFieldError e) { }
        // The cached result is always {1, 2, 3}: index 0 maps to 1, index 1 to 2 and index 2 to 3.
        LookupTable.ordinalMap = newArray;
        return newArray;
    }
}
