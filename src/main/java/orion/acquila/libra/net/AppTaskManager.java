package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class AppTaskManager {
    public static int getTaskId() {
        return SeedMixer.nextInt();
    }
}
