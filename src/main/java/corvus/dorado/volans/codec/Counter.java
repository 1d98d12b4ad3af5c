/*
 * One public static int counter, starting at zero, shared by all code.
 */
package corvus.dorado.volans.codec;

public class Counter {
  public static int count = 0;
}
