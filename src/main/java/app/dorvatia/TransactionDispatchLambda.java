/*
 * Routes one DorvaTia transaction, from a coroutine bound to a DorvaTiaProcessor, to one of three
 * steps. It reads the user details from the processor's store and picks the first rule that
 * matches: selection tags go to verifySale, the tip screen with a ready transaction goes to
 * processSale, and anything else starts the sale through the transaction repository. invoke uses
 * create to get a fresh copy bound to the same owner and transaction, then runs it once.
 */
package app.dorvatia;

import app.datastore.UserDetailsUtils;
import eu.sydania.lite.common.core.TransactionManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.DorvaTia;
import app.support2.FilterUtils;

public final class TransactionDispatchLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DorvaTia transaction;
   public final DorvaTiaProcessor owner;

   public TransactionDispatchLambda(DorvaTiaProcessor $owner, DorvaTia $transaction, Continuation $completion) {
      super(2, $completion);
      this.owner = $owner;
      this.transaction = $transaction;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> $completion) {
      TransactionDispatchLambda lambda = new TransactionDispatchLambda(this.owner, this.transaction, $completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure($result);
      DorvaTia trx = this.transaction;
      // Selection tags take priority, so a user who has tags and a tip screen is sent to
      // verifySale.
      if (UserDetailsUtils.hasSelectionTags(this.owner.userDetailsStore.getUserDetails())) {
         this.owner.navigator.verifySale(trx, true);
      } else if (UserDetailsUtils.shouldShowTipScreen(this.owner.userDetailsStore.getUserDetails()) && FilterUtils.isReadyToRun(trx)) {
         this.owner.navigator.processSale(trx, true);
      } else {
         ((TransactionManager)this.owner.transactionRepository).startSale(trx);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((TransactionDispatchLambda)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}
