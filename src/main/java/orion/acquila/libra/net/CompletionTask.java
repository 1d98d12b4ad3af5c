package orion.acquila.libra.net;

public class CompletionTask implements Runnable {
    final PinAppManager client;
    final KeyBundle request;

    public CompletionTask(PinAppManager pinAppManager, KeyBundle keyBundle) {
        this.client = pinAppManager;
        this.request = keyBundle;
    }

    private Object completeRequest(int i, Object... args) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        PinAppManager.getPinManager(client).completeRKI_V2(new SdkReceiver(this), request.getMpaikKey(), request.getMppikKey(), request.getMppikKeyKsnBytes(), request.getMppKey(), request.getMpakKeyKsnBytes(), request.getMhekKey(), request.getMpaikKeyKsnBytes(), request.getMpakKey(), request.getMppKeyKsnBytes(), PinAppManager.getScratch(client));
        return null;
    }

    public static void computeScale(float f) {
        float ratio = StateHolder.ratio;
        double radians = ratio;
        double cos = Math.cos(radians);
        long offset = OffsetProvider.longOffset();
        if (cos < Double.longBitsToDouble((~offset | 0x5fa6d73fd13bddc4L) & (0xa05928c02ec4223bL | offset))) {
            float current = StateHolder.ratio;
            if (Math.min(current, current) == 0.0F) {
                double cos1 = Math.cos(radians);
                long seed = SeedMixer.nextLong();
                double scaled = Double.longBitsToDouble(~seed & 0x59c6e4143ab57028L | 0xa6391bebc54a8fd7L & seed) * cos1;
                ReflectiveLauncher3.counter = new Float(scaled).intValue();
                LocationTracker.accumulateHeading(ratio);
            }
        }
    }

    public Object dispatch(int i, Object... args) {
        return completeRequest(i, args);
    }

    public void run() {
        completeRequest(91937, new Object[0]);
    }
}
