/*
 * A final class with no fields, methods or explicit constructor.
 */
package eu.sydania.lite.common.core;

public final class NoOpHolder {
}
