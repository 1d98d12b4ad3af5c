package vela.fornax.lupus.trace;

public class Ratio3 {
  public static double ratio;

}
