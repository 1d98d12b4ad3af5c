package orion.acquila.libra.net;

/** An application (AID) entry of the kernel configuration: its data in hex, and the data of its other form. */
public class AidParameter {
    private String label;
    private String identifier;
    private String kernelId;
    private String data;
    private String alternateData;

    public String getLabel() {
        return label;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getKernelId() {
        return kernelId;
    }

    public String getData() {
        return data;
    }

    public String getAlternateData() {
        return alternateData;
    }
}
