package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class CounterState {
    public static int value;
}
