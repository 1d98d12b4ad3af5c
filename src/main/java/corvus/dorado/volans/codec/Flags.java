/*
 * Holds one public static int, default zero, with no behavior.
 */
package corvus.dorado.volans.codec;

public class Flags {
  public static int limit;
}
