/*
 * Declares a final class with no members, so it cannot be extended and only has its default
 * constructor.
 */
package orion.acquila.libra.net;

public final class EmptyMarker2 {
}
