/*
 * Empty class with no fields, methods or declared constructors.
 */
package orion.acquila.libra.net;

public class UnusedHolder2 {
}
