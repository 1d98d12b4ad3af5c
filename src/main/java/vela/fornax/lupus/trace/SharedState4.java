package vela.fornax.lupus.trace;

public class SharedState4 {

    public static double ratio;
    public static String text = "";
}
