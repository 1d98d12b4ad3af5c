package orion.acquila.libra.net;

/** The supplementary configuration of the kernel, in hex. */
public class SupplementRecord {
    private String data;

    public String getData() {
        return data;
    }
}
