package orion.acquila.libra.net;

/** The secure channel's session: its id and IV, and the session key with the time it was made. */
public class SessionKeys {
    public static long sessionId;
    public static byte[] iv;
    public static long createdAt;
    public static byte[] value = new byte[0];
}
