/*
 * Keeps a static int level and a static double weight, both zero-initialized.
 */
package corvus.dorado.volans.codec;

public class LevelHolder {
    public static int level;
    public static double weight;
}
