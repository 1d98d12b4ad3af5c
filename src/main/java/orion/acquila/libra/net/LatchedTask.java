package orion.acquila.libra.net;

import java.util.concurrent.CountDownLatch;

public final class LatchedTask implements Runnable {
    public final ConfigInitializer worker;
    public final CountDownLatch latch;

    public LatchedTask(ConfigInitializer worker, CountDownLatch latch) {
        this.worker = worker;
        this.latch = latch;
    }

    private Object dispatch2(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 991:
                ConfigInitializer.callReleaseLatch(this.worker, this.latch);
                return null;
        }
        return null;
    }

    public Object dispatch(int i, Object... args) { return dispatch2(i, args); }

    @Override
    public final void run() { dispatch2(114059, new Object[]{  }); }
}
