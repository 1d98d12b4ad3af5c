package corvus.dorado.volans.codec;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class ShuffleRandom {
    public static int nextInt() {
        return SeedRandom.nextInt2();
    }
    public static int key() {
        return SeedRandom.nextInt2();
    }
}
