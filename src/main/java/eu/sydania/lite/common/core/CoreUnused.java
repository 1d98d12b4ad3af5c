/*
 * Declares an empty final class with no fields or methods.
 */
package eu.sydania.lite.common.core;

public final class CoreUnused {
}
