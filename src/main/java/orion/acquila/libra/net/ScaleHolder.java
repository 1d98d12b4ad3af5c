package orion.acquila.libra.net;

public class ScaleHolder {
    public static double scale;
}
