package corvus.dorado.volans.codec;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class KeySource {
    public static int nextInt() {
        return SeedRandom.nextInt2();
    }
}
