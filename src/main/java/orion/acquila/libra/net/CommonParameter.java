package orion.acquila.libra.net;

/** The configuration common to all kernels, in hex. */
public class CommonParameter {
    private String data;

    public String getData() {
        return data;
    }
}
