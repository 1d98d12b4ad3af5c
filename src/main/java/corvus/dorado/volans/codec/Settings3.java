package corvus.dorado.volans.codec;

public class Settings3 {
    public static double ratio;
    public static int level;
    public static String name;

    static {
        name = "";
    }

    public Settings3() {
    }
}
