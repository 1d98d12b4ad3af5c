package orion.acquila.libra.net;

/** An extra tag of the kernel configuration. */
public class ExtraRecord {
    private String tag;
    private String data;

    public String getTag() {
        return tag;
    }

    public String getData() {
        return data;
    }
}
