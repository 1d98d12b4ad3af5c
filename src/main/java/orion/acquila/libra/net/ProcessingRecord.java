package orion.acquila.libra.net;

/** The processing configuration of the kernel, in hex. */
public class ProcessingRecord {
    private String data;

    public String getData() {
        return data;
    }
}
