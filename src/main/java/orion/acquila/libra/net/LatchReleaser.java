package orion.acquila.libra.net;

import java.util.concurrent.CountDownLatch;

/** Makes the gateway's worker executor on the handler's thread, then lets the waiting thread go on. */
public final class LatchReleaser implements Runnable {
    final Gateway gateway;
    final CountDownLatch latch;

    public LatchReleaser(Gateway gateway, CountDownLatch latch) {
        this.gateway = gateway;
        this.latch = latch;
    }

    @Override
    public void run() {
        Gateway.countDownAfter(gateway, latch);
    }
}
