/*
 * Holds a public static double and a string starting empty.
 */
package corvus.dorado.volans.codec;

public class Options {
  public static double factor;
  public static String caption = "";
}
