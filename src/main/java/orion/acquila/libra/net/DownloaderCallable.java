package orion.acquila.libra.net;

import java.util.concurrent.Callable;

public final class DownloaderCallable implements Callable {
    public final ResourceDownloader controller;

    public DownloaderCallable(ResourceDownloader controller) {
        this.controller = controller;
    }

    private Object computeResult(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (key != 164) return null;
        return ResourceDownloader.download(controller);
    }

    public Object dispatch(int opId, Object... args) {
        return computeResult(opId, args);
    }

    @Override
    public Object call() {
        return computeResult(77591);
    }
}
