/*
 * Holds one static method that does nothing and returns at once.
 */
package orion.acquila.libra.net;

public class Noop {

    public static void nothing() {}
}
