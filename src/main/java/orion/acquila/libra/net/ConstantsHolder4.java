/*
 * Holds one public mutable static double, shared by all code that reads or writes it.
 */
package orion.acquila.libra.net;

public class ConstantsHolder4 {
    public static double scale;
}
