package orion.acquila.libra.net;

/** The registration session that ApiEnvironment loaded from the terminal store, kept for the process. */
public class SessionCache {
    public static DataRecord3 session;
}
