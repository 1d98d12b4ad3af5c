package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class MtMixer {
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
}
