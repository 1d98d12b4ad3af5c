package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class BlendProvider {
    public static int nextBlend() {
        return SeedMixer.nextInt();
    }
}
