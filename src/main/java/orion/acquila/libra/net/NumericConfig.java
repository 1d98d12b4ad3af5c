package orion.acquila.libra.net;

public final class NumericConfig {
    public static int retryCount;
    public static double scaleFactor;
}
