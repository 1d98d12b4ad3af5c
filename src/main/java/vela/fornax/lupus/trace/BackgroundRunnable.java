/*
 * Lets a SafetyChecker's terminate call be scheduled as a Runnable on any executor or thread.
 */
package vela.fornax.lupus.trace;

class BackgroundRunnable implements Runnable{
    final SafetyChecker worker;

    public BackgroundRunnable(SafetyChecker worker){
        this.worker = worker;
    }

    @Override
    public void run() {
        this.worker.terminate();
    }
}
