package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates: a hash of a seed and a thread id. */
public final class ReflectUtil {
    public static int compute(int seed, long threadId) {
        return seed * 31 + (int) (threadId ^ (threadId >>> 32));
    }
}
