package orion.acquila.libra.net;

public class DetectionConfig {
    public static int     maxAttempts;
    public static double  scale;
}
