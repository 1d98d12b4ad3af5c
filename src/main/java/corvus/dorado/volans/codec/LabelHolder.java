/*
 * Shares a static double rate and a non-null static String label.
 */
package corvus.dorado.volans.codec;

public class LabelHolder {
    public static double rate;
    public static String label = "";
}
