/*
 * Suspension state for ShiftRepository.fetchUserDetails. It offers a UserDetails slot to keep a
 * value across the pause. Resuming sets label's sign bit and calls fetchUserDetails again with
 * this object.
 */
package app.receipt2;

import eu.sydania.lite.common.data.domain.UserDetails;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserDetailsFetchContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final ShiftRepository repository;
   public UserDetails user;

   public UserDetailsFetchContinuation(ShiftRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchUserDetails(this);
   }
}
