/*
 * Serves tokens and the signed-in user from the handle held in auth, which stays null until
 * something assigns it, since nothing in this class does. With no handle, getToken fails at once.
 * A flag set by forceRefresh is used by the next getToken only. notifyTokenChanged bumps a
 * generation counter and pushes the current user to the single registered listener. All four
 * methods share the instance lock, so the flag, the counter and the listener change together.
 */
package auth;

import inject.CartItem;

import authapi.AuthHandle;
import authapi.AuthUserData;

import parcel.EscapeAction;
import remoteconfig.AppBuildTypeProvider;
import app.session2.ParcelReader;
import support.SupportException;
import task.AmountInputEffect;
import task.TaskExecutors;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseTokenProvider extends ParcelReader {
   public final AuthStateListener authListener = new AuthStateListener(this);
   public AuthHandle auth;
   public boolean forceRefresh;
   public int generation;
   public AmountInputEffect listener;

   public FirebaseTokenProvider(CartItem unlimitedJsonGetResponse) {
      unlimitedJsonGetResponse.subscribe(new AppBuildTypeProvider(this, 15));
   }

   @Override
   public final synchronized Task getToken() {
      AuthHandle current = this.auth;
      if (current == null) {
         return Tasks.forException(new SupportException("auth is not available"));
      } else {
         boolean refresh = this.forceRefresh;
         FirebaseAuth firebaseAuth = (FirebaseAuth)current;
         // The handle must be a FirebaseAuth or this cast throws; the flag is read before it is
         // cleared, so one forceRefresh affects only the next request.
         Task task = firebaseAuth.d(firebaseAuth.f, refresh);
         this.forceRefresh = false;
         // The continuation gets the generation current at request time.
         int currentGeneration = this.generation;
         TokenResultContinuation continuation = new TokenResultContinuation(this, currentGeneration);
         return task.continueWithTask(TaskExecutors.DEFAULT, continuation);
      }
   }

   @Override
   public final synchronized void forceRefresh() {
      this.forceRefresh = true;
   }

   @Override
   public final synchronized void addListener(AmountInputEffect listener) {
      // Only one listener is kept, so a new one replaces the old, and it gets the current user at
      // once.
      this.listener = listener;
      listener.onValue(this.getCurrentUser());
   }

   public final synchronized User getCurrentUser() {
      AuthHandle current = this.auth;
      String uid = null;
      if (current != null) {
         EscapeAction currentUser = ((FirebaseAuth)current).f;
         if (currentUser != null) {
            uid = ((AuthUserData)currentUser).info.uid;
         }
      }

      User user;
      if (uid != null) {
         user = new User(uid);
      } else {
         // With no handle, no current user or a null uid, the result is User.EMPTY.
         user = User.EMPTY;
      }

      return user;
   }

   public final synchronized void notifyTokenChanged() {
      // Requests begun after this call carry a higher generation than earlier ones, until the int
      // wraps.
      ++this.generation;
      AmountInputEffect current = this.listener;
      if (current != null) {
         current.onValue(this.getCurrentUser());
      }

   }
}
