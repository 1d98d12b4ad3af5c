package orion.acquila.libra.net;

public class TargetReleaseTask implements Runnable {
    public TargetReleaseTask(PinAppManager target) {
        this.target = target;
    }

    final PinAppManager target;

    private Object releaseTarget(int fi, Object... args) {
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 991: {
                target.stop();
                break;
            }
        }
        return null;
    }

    public Object dispatch(int fi, Object... args) {
        return releaseTarget(fi, args);
    }

    @Override
    public void run() {
        releaseTarget(44006);
    }
}
