package vela.fornax.lupus.trace;

public class TextHolder {
  public  static String text="";

}
