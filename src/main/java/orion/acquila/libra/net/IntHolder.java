/*
 * Holds one mutable static int that any code in the package can read or overwrite.
 */
package orion.acquila.libra.net;

public class IntHolder {
    public static int value;
}
