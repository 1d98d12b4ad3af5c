/*
 * Exposes one shared, memberless SharedInstanceHolder instance through a static field.
 */
package eu.sydania.lite.common.core;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
