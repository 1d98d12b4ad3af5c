package orion.acquila.libra.net;

/** The terminal store of the process (TerminalBridge.getInstance). */
public final class SharedState {
    public static TerminalBridge instance;
}
