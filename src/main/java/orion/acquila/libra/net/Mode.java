package orion.acquila.libra.net;

/** The two key modes; LIMIT_PATH separates the segments of a path. */
public enum Mode {
    PRIMARY,
    SECONDARY;

    public static final String LIMIT_PATH = "/";
}
