/*
 * Holds one public static int index, starting at zero, with no behavior.
 */
package corvus.dorado.volans.codec;

public class Index {
  public static int index = 0;
}
