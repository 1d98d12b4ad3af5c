package orion.acquila.libra.net;

/** Error codes of the acquirer's responses. */
public final class ErrorCode {
    public static final int AUTHENTICATION = 1;
    public static final int SESSION = 2;
    public static final int SYNCHRONIZATION = 3;
    public static final int PIN = 4;
    public static final int NOTICE = 5;
}
