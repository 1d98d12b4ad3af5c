package orion.acquila.libra.net;

/** The PIN app manager of the process (PinAppManager.getInstance) and the state it was made in. */
public final class PinAppHolder {
    public static PinAppManager instance;
    public static int state;
}
