/*
 * Empty final class; it declares no members and holds no state.
 */
package eu.sydania.lite.common.core;

public final class PlaceholderThree {
}
