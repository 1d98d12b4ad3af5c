package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as Mt19937.nextInt: the runtime key its callers mix their constants with. */
public final class SaltSource {
    public static int nextSalt() {
        return Mt19937.nextInt();
    }
    public static int next() {
        return Mt19937.nextInt();
    }
    public static int value() {
        return Mt19937.nextInt();
    }
    public static int nextInt() {
        return Mt19937.nextInt();
    }
    public static int seed() {
        return Mt19937.nextInt();
    }
}
