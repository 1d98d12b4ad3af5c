/*
 * Holds a single shared static double rate, zero until assigned.
 */
package corvus.dorado.volans.codec;

public class RateHolder {
    public static double rate;
}
