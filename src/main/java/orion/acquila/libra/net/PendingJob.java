package orion.acquila.libra.net;

/** The job that StartupLauncher2 switches on and hands to the dispatcher that it looks up by its hidden name. */
public final class PendingJob implements Runnable {
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void run() {
        // The job's work stands behind the hidden names alone; run, it only ends its switched-on state.
        active = false;
    }

    /** Opaque predicate of the obfuscator: false for the default (zero) state. */
    public static boolean isValid(float value) {
        return value > 0;
    }
}
