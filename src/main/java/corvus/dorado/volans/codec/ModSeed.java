package corvus.dorado.volans.codec;

/** Obfuscator seed, of the same family as SeedRandom.nextInt2: the runtime key its callers mix their constants with. */
public final class ModSeed {
    public static int value() {
        return SeedRandom.nextInt2();
    }
}
