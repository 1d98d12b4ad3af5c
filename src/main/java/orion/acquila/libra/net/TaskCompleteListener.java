package orion.acquila.libra.net;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final FlagSink listener;
    public final NfcAuthManager owner;

    public TaskCompleteListener(NfcAuthManager owner, FlagSink flag) {
        this.owner = owner;
        this.listener = flag;
    }

    private Object handleTaskComplete(int opcode, Object... extras) {
        switch (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                Task task = (Task) extras[0];
                NfcAuthManager.handleRemoteLocation(owner, listener,
                                               task);
        }
        return null;
    }

    public Object dispatch(int opcode, Object... extras) {
        return handleTaskComplete(opcode, extras);
    }

    @Override
    public final void onComplete(Task task) {
        handleTaskComplete(0x19345, task);
    }
}
