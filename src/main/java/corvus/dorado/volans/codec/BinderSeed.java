package corvus.dorado.volans.codec;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class BinderSeed {
    public static int getHash() {
        return SeedRandom.nextInt2();
    }
}
