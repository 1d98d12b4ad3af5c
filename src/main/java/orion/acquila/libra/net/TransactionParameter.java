/*
 * Read-only holder of five string values; with no setters and no constructor that takes values,
 * the fields stay null unless something outside this class's own code fills them.
 */
package orion.acquila.libra.net;

/** A transaction type entry of the kernel configuration, per kernel. */
public class TransactionParameter {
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
