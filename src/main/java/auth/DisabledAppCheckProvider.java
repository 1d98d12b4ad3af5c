/*
 * A ParcelReader that never yields a token: getToken returns a task already failed with a
 * SupportException, and the other two calls do nothing.
 */
package auth;

import app.session2.ParcelReader;
import task.AmountInputEffect;
import support.SupportException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DisabledAppCheckProvider extends ParcelReader {
  @Override
  public final synchronized Task getToken() {
    return Tasks.forException(new SupportException("AppCheck is not available"));
  }

  @Override
  public final synchronized void forceRefresh() {
  }

  @Override
  public final synchronized void addListener(AmountInputEffect listener) {
  }
}
