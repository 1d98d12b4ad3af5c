package corvus.dorado.volans.codec;

public class TextHolder {
    public static String text;

    static {
        text = "";
    }

    public TextHolder() {
    }
}
