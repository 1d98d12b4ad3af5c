/*
 * Holds one public static int offset, starting at zero, with no behavior.
 */
package corvus.dorado.volans.codec;

public class Level2 {
  public static int offset = 0;
}
