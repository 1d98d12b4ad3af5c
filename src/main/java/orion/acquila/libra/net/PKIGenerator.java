package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class PKIGenerator {
    public static int getRandomInt3() {
        return SeedMixer.nextInt();
    }
}
