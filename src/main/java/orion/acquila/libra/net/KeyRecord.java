package orion.acquila.libra.net;

/** A certification authority public key of the kernel configuration, stored under its prefix (RID) and suffix (index). */
public class KeyRecord {
    private String prefix;
    private String suffix;
    private String data;

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getData() {
        return data;
    }
}
