/*
 * Holds one shared static double total, starting at zero.
 */
package corvus.dorado.volans.codec;

public class TotalHolder {
    public static double total;
}
