package corvus.dorado.volans.codec;

/**
 * ratio starts at 0.0, and label starts as an empty string rather than null.
 */
public class Settings2 {
  public static double ratio;
  public static String label = "";
}
