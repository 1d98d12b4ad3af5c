package corvus.dorado.volans.codec;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class PrimeSeed {
    public static int value() {
        return SeedRandom.nextInt2();
    }
}
