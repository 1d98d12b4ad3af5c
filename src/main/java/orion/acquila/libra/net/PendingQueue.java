package orion.acquila.libra.net;

import java.util.ArrayList;
import java.util.List;

/** The seeds (hex blocks) the acquirer handed for the kernel's transactions, taken one per transaction. */
public class PendingQueue {
    private static PendingQueue instance;
    private final List<String> pending = new ArrayList<>();

    public static synchronized PendingQueue getInstance() {
        if (instance == null) {
            instance = new PendingQueue();
        }
        return instance;
    }

    public static List<String> getPending(PendingQueue queue) {
        return queue.pending;
    }

    /** Takes the next seed, or returns null when none is left. */
    public synchronized byte[] poll() {
        return pending.isEmpty() ? null : BytesUtil.parseHex(pending.remove(0));
    }
}
