/*
 * Holds one public static double, default zero, with no behavior.
 */
package corvus.dorado.volans.codec;

public class Defaults2 {
  public static double weight;
}
