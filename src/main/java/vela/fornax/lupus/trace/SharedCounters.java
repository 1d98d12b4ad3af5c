package vela.fornax.lupus.trace;

public class SharedCounters {

    public static int intValue;
    public static double doubleValue;
}
