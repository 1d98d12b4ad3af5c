package orion.acquila.libra.net;

/** The reader configuration of the kernel, in hex. */
public class ReaderRecord {
    private String data;

    public String getData() {
        return data;
    }
}
