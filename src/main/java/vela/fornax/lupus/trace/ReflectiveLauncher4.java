package vela.fornax.lupus.trace;

/**
 * Decoy task that ReflectiveLauncher3 hands to StartupLoader: scales its counter by its step.
 */
final class ReflectiveLauncher4 implements Runnable {
    @Override
    public void run() {
        ReflectiveLauncher3.counter *= ReflectiveLauncher3.step;
    }
}
