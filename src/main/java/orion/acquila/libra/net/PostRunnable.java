package orion.acquila.libra.net;

import android.os.Process;

/** Whether the SDK runs in an isolated (sandboxed) process. */
public class PostRunnable {
    public static boolean isSandboxed() {
        return Process.isIsolated();
    }
}
