package corvus.dorado.volans.codec;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class ShiftSource {
    public static int key() {
        return SeedRandom.nextInt2();
    }
}
