package vela.fornax.lupus.trace;

/**
 * Base of the obfuscator's decoy task in Bootstrap: runTask does the work, stop ends it.
 */
public abstract class SecureRandomTask {
    protected volatile boolean stopped;

    public abstract void runTask();

    public void stop() {
        stopped = true;
    }
}
