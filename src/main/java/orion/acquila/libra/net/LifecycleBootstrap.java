package orion.acquila.libra.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/** Whether the app is in the foreground: ActivityLauncher waits for it before it starts an activity. */
public final class LifecycleBootstrap {
    public static boolean isResumed() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
