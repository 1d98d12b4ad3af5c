/*
 * Exposes one shared DefaultCoreCallbacks instance, which has no members, through a static field.
 */
package eu.sydania.lite.common.core;

public final class DefaultCoreCallbacks {
    public static final DefaultCoreCallbacks instance = new DefaultCoreCallbacks();
}
