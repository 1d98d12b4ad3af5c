/*
 * Holds a static int offset and a static double factor, zero by default.
 */
package corvus.dorado.volans.codec;

public class OffsetHolder {
    public static int offset;
    public static double factor;
}
