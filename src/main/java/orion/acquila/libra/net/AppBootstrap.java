package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class AppBootstrap {
    public static String label = "";

    public static int resolveValue(int taskId, long threadId) {
        return taskId ^ (int) threadId;
    }
}
