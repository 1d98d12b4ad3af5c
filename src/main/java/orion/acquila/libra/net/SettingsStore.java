package orion.acquila.libra.net;

/** The terminal settings of the registration, kept for the process. */
public class SettingsStore {
    private static final TerminalSettings settings = new TerminalSettings();

    public static TerminalSettings getSettings() {
        return settings;
    }
}
