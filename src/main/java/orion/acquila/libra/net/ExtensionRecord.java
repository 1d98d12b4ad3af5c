package orion.acquila.libra.net;

/** The extension configuration of the kernel, in hex. */
public class ExtensionRecord {
    private String data;

    public String getData() {
        return data;
    }
}
