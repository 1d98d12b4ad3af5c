package orion.acquila.libra.net;

/** The remote log's flags of a log level the acquirer sends (a number of flag bits). */
public final class LogLevels {
    public static int parse(String level) {
        try {
            return Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
