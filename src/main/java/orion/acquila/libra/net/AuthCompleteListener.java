/*
 * A Play services task listener that forwards each finished task to
 * NfcAuthManager.handleAntennaTask, together with the manager and sink given at construction.
 */
package orion.acquila.libra.net;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AuthCompleteListener implements OnCompleteListener {
    public final NfcAuthManager manager;
    public final FlagSink sink;

    public AuthCompleteListener(NfcAuthManager manager, FlagSink sink) {
        this.manager = manager;
        this.sink = sink;
    }

    @Override
    public final void onComplete(Task task) {
        handle(0x519E, task);
    }

    /**
     * Only the case that reduces to 1 does any work. Any other reduced value does nothing, and
     * every path returns null.
     */
    private Object handle(int mask, Object... args) {
        int sel = mask % (SeedMixer.nextInt() ^ 0x3ab574e5);

        switch (sel) {
            case 0x1:
                // The static helper receives the manager, the sink and the task cast from args[0],
                // so all of the completion handling stays in NfcAuthManager.
                NfcAuthManager.handleAntennaTask(this.manager, this.sink, (Task) args[0]);
                break;
        }

        return null;
    }

    public Object dispatch(int mask, Object... args) {
        return handle(mask, args);
    }
}
