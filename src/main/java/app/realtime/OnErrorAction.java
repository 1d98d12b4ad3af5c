/*
 * Handles an error from the connection flow. Every error is logged at level 5. Only a
 * ConnectionFailedException starts a recovery: it tracks "wss_recovery_started" with the failure
 * message, stores the current instant in the manager's lastConnectedAt and calls onRecovery. Any
 * other error, a plain CancellationException included, is only logged. OnConnectedAction later
 * reads lastConnectedAt to report how long the recovery took.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.receipt2.AnalyticsLogger;
import analytics.AnalyticsTracker;
import analytics.AnalyticsEvent2;
import logging.Logger2;
import kotlinx.datetime.Clock;

public final class OnErrorAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Set by invoke on the fresh copy before its body runs; the instance built by the constructor
    * never holds an error.
    */
   public Throwable error;
   public final RealtimeSocketManager connection;
   public final Function0 onRecovery;

   public OnErrorAction(RealtimeSocketManager connection, Function0 onRecovery, Continuation continuation) {
      super(3, continuation);
      this.connection = connection;
      this.onRecovery = onRecovery;
   }

   public final Object invoke(Object collector, Object error, Object continuation) {
      OnErrorAction action = new OnErrorAction(this.connection, this.onRecovery, (Continuation)continuation);
      action.error = (Throwable)error;
      action.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      Throwable error = this.error;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Logger2.log(null, 5, "error: " + error, null);
      if(error instanceof ConnectionFailedException) {
         RealtimeSocketManager connection = this.connection;
         AnalyticsLogger analytics = connection.analytics;
         String failureMessage = ((ConnectionFailedException)error).message;
         String message = failureMessage;
         // A null message is tracked as the empty string, so the analytics pair always has a
         // non-null value.
         if(failureMessage == null) {
            message = "";
         }

         AnalyticsEvent2 event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked.INSTANCE;
         AnalyticsTracker.track(analytics.getTracker(), "wss_recovery_started", new Pair[]{new Pair("error_message", message)});
         // Stored before onRecovery runs, so a reconnect started by that callback already finds
         // the start time set.
         connection.lastConnectedAt = Clock.System.INSTANCE.now();
         this.onRecovery.invoke();
      }

      return Unit.INSTANCE;
   }
}
