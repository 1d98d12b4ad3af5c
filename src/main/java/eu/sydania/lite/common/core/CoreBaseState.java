/*
 * Declares an empty abstract class with no fields or methods.
 */
package eu.sydania.lite.common.core;

public abstract class CoreBaseState {
}
