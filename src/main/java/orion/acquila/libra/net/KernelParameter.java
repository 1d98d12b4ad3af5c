package orion.acquila.libra.net;

/** The configuration of one kernel, in hex. */
public class KernelParameter {
    private String kernelId;
    private String data;

    public String getKernelId() {
        return kernelId;
    }

    public String getData() {
        return data;
    }
}
