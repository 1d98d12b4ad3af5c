/*
 * Holds a public static double and int, with no behavior.
 */
package corvus.dorado.volans.codec;

public class Metrics {
  public static double rate;
  public static int depth = 0;
}
