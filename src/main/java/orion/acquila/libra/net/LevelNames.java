package orion.acquila.libra.net;

/** Names of the SDK's log levels (1 verbose to 6 assert, as PelneLinLogger numbers them) for the log file. */
public final class LevelNames {
    private static final String[] NAMES = {"VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    public static String levelName(int level) {
        return level >= 1 && level <= NAMES.length ? NAMES[level - 1] : String.valueOf(level);
    }
}
