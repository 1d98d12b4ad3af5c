/*
 * Keeps ShiftRepository.saveUserDetails's progress and a UserDetails slot while the call is
 * suspended. invokeSuspend stores the result, marks label with its sign bit, and re-enters
 * saveUserDetails.
 */
package app.receipt2;

import eu.sydania.lite.common.data.domain.UserDetails;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserDetailsSaveContinuation extends ContinuationImpl {

   public Object result;
   public final ShiftRepository repository;
   public UserDetails user;
   public int label;

   public UserDetailsSaveContinuation(ShiftRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveUserDetails(this);
   }
}
