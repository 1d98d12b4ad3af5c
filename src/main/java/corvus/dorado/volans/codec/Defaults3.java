package corvus.dorado.volans.codec;

public class Defaults3 {
    public static String label;
    public static double rate;

    static {
        label = "";
    }

    public Defaults3() {
    }
}
