/*
 * Keeps a shared list of byte payloads and turns text into UTF-8 bytes; both methods that change
 * the list hold the list's own lock, and buildPayload does not add to it.
 */
package orion.acquila.libra.net;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The payloads the detection threads built, kept until they are dropped. */
public final class PayloadLoader {
    public static final List<byte[]> workers = new ArrayList<>();

    public static byte[] buildPayload(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void pruneWorkers() {
        synchronized (workers) {
            workers.clear();
        }
    }

    public static void removeWorker(int index) {
        synchronized (workers) {
            // An index outside 0 to size-1 is ignored rather than thrown on; index 3 on a
            // two-entry list leaves it unchanged.
            if (index >= 0 && index < workers.size()) {
                workers.remove(index);
            }
        }
    }
}
