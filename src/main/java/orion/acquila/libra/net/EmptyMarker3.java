/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package orion.acquila.libra.net;

public class EmptyMarker3 {
}
