package orion.acquila.libra.net;

public class GlobalConfig {
    public static double ratio;
    public static String defaultName = "";
}
