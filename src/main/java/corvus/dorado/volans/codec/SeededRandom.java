package corvus.dorado.volans.codec;

/** Obfuscator seed, of the same family as SeedRandom.nextInt2: the runtime key its callers mix their constants with. */
public final class SeededRandom {
    public static int nextInt() {
        return SeedRandom.nextInt2();
    }
    public static int key() {
        return SeedRandom.nextInt2();
    }
}
