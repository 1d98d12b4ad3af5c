package corvus.dorado.volans.codec;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class SeededRandom {
    public static int nextInt() {
        return SeedRandom.nextInt2();
    }
    public static int key() {
        return SeedRandom.nextInt2();
    }
}
