package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as Mt19937.nextInt: the runtime key its callers mix their constants with. */
public final class XorKey {
    public static int value() {
        return Mt19937.nextInt();
    }
    public static int get() {
        return Mt19937.nextInt();
    }
}
