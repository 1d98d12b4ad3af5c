package orion.acquila.libra.net;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener2 implements OnCompleteListener {
  public final NfcAuthManager manager;

  public TaskCompleteListener2(NfcAuthManager nfcAuthManager) {
    this.manager = nfcAuthManager;
  }

  private Object dispatch(int i, Object... objArr) {
    if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 1) {
      return null;
    }
    Task task = (Task) objArr[0];
    NfcAuthManager.onTaskComplete(manager, task);
    return null;
  }

  public Object dispatchVarargs(int i, Object... objArr) {
    return dispatch(i, objArr);
  }

  @Override
  public final void onComplete(Task task) {
    dispatch(1, task);
  }
}
