package orion.acquila.libra.net;

/** The remote log's flags the acquirer set (the POS check's log level), once it set them. */
public final class LogSettings {
    private static LogSettings current;
    private int flags;

    public static LogSettings getCurrent() {
        return current;
    }

    public int getFlags() {
        return flags;
    }

    public void setLevel(int flags) {
        this.flags = flags;
    }
}
