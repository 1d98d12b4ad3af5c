/*
 * Holds one process-wide mutable static int counter, zero until assigned.
 */
package corvus.dorado.volans.codec;

public class CountHolder {
    public static int count;
}
