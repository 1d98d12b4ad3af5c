/*
 * Sends one aborted-payment message for an abort request, as a coroutine body bound to a
 * DorvaTiaProcessor. It reads the payment id from the request and takes the transaction type,
 * amount and session id from the processor's lastPaymentInfo, falling back to its
 * pendingTransaction. It then passes the built message to the processor's
 * outgoingMessageDispatcher. invoke calls create to get a fresh copy bound to the same owner and
 * request, then runs invokeSuspend on that copy once; the body contains no suspending call.
 */
package app.dorvatia;

import app.commerce.TransactionType2;
import app.receipt.ReceiptPrinter;
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage;
import eu.sydania.lite.home.screens.wta_payment.remote.model.AbortTransaction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import payment2.PaymentNetworkRequest;

/**
 * Builds the aborted-payment update for an aborted payment and hands it to the outgoing message dispatcher.
 */
public final class AbortRequestSender extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final PaymentNetworkRequest request;
   public final DorvaTiaProcessor owner;

   public AbortRequestSender(DorvaTiaProcessor $owner, PaymentNetworkRequest $request, Continuation $completion) {
      super(2, $completion);
      this.owner = $owner;
      this.request = $request;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> $completion) {
      AbortRequestSender lambda = new AbortRequestSender(this.owner, this.request, $completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, so nothing is dispatched in that
      // case.
      kotlin.ResultKt.throwOnFailure($result);
      ReceiptPrinter controller = this.owner.outgoingMessageDispatcher;
      // The request must be an AbortTransaction; any other PaymentNetworkRequest makes this cast
      // throw ClassCastException before a message is built.
      String paymentId = ((AbortTransaction)this.request).getData().getPaymentId();
      TransactionType2 type;
      // lastPaymentInfo wins over pendingTransaction: with both set the type is Charge, with only
      // a pending transaction it is Refund, and with neither it is null.
      if (this.owner.lastPaymentInfo != null) {
         type = TransactionType2.Charge;
      } else if (this.owner.pendingTransaction != null) {
         type = TransactionType2.Refund;
      } else {
         type = null;
      }

      Long amount;
      // Uses the same precedence as the type, so the amount always comes from the same source as
      // the type, or is null when both are absent.
      if (this.owner.lastPaymentInfo != null) {
         amount = this.owner.lastPaymentInfo.getAmountCents();
      } else if (this.owner.pendingTransaction != null) {
         amount = this.owner.pendingTransaction.getAmountCents();
      } else {
         amount = null;
      }

      // falls back to the pending transaction when the last payment has no session id
      String sessionId = null;
      // With lastPaymentInfo set but no session id, and no pending transaction, sessionId stays
      // null even though type and amount are filled.
      if (this.owner.lastPaymentInfo != null && this.owner.lastPaymentInfo.getInternalSessionId() != null) {
         sessionId = this.owner.lastPaymentInfo.getInternalSessionId();
      } else if (this.owner.pendingTransaction != null) {
         sessionId = this.owner.pendingTransaction.getInternalSessionId();
      }

      // type, amount and sessionId may all be null here, and createAbortedPayment receives them as
      // they are.
      controller.dispatchMessage(WtaSocketOutgoingMessage.Companion.createAbortedPayment(paymentId, type, amount, sessionId));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((AbortRequestSender)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}
