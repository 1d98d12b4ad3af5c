/*
 * Empty class with no members, state or behaviour.
 */
package orion.acquila.libra.net;

public class PlaceholderHolder2 {
}
