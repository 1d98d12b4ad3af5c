/*
 * Holds one shared static double score, starting at zero.
 */
package corvus.dorado.volans.codec;

public class ScoreHolder {
    public static double score;
}
