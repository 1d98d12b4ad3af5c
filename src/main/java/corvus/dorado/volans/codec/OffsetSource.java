package corvus.dorado.volans.codec;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class OffsetSource {
    public static int nextInt() {
        return SeedRandom.nextInt2();
    }
}
