package orion.acquila.libra.net;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    private Object handle(int i, Object... objArr) {
        if (i % (DispatchKey.value() ^ 0x3ab574e5) != 1) {
            return null;
        }
        NfcAuthManager.logSignInError((Exception) objArr[0]);
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        handle(111840, exc);
    }
}
