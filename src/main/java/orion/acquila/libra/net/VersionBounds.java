package orion.acquila.libra.net;

/** Bounds of the version numbers that the configuration check accepts: all of them. */
public final class VersionBounds {
    public static final long RANGE_START = 0L;
    public static final long RANGE_END = Long.MAX_VALUE;
    public static final long LOWER_LIMIT = 0L;
    public static final long UPPER_LIMIT = Long.MAX_VALUE;
}
