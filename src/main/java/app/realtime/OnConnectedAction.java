/*
 * Runs when the realtime socket reports that it is alive. It logs at level 3, sets the manager's
 * connectionState to ConnectedEvent and records analytics. A "web_socket_connected" event is
 * tracked on every call. If lastConnectedAt holds the moment a recovery began, a
 * "wss_recovery_finished" event with the elapsed milliseconds is tracked too and the timestamp is
 * cleared. OnErrorAction is the code that sets that timestamp when a recovery starts.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.receipt2.AnalyticsLogger;
import analytics.AnalyticsTracker;
import analytics.AnalyticsEvent2;
import logging.Logger2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

public final class OnConnectedAction extends SuspendLambda implements Function1<Object, Object> {
   public final RealtimeSocketManager connection;

   public OnConnectedAction(RealtimeSocketManager connection, Continuation continuation) {
      super(1, continuation);
      this.connection = connection;
   }

   public final Continuation create(Continuation continuation) {
      return new OnConnectedAction(this.connection, continuation);
   }

   public final Object invoke(Object continuation) {
      OnConnectedAction action = (OnConnectedAction)this.create((Continuation)continuation);
      action.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RealtimeSocketManager connection = this.connection;
      Logger2.log(null, 3, "WtaWSConnection alive", null);
      MutableStateFlow state = connection.connectionState;

      Object current;
      // The compare-and-set loop retries until its swap wins against concurrent writers. The old
      // value is only read to make the swap, so any prior state, Connecting included, is replaced.
      do {
         current = state.getValue();
      } while(!state.compareAndSet(current, ConnectedEvent.INSTANCE));

      AnalyticsLogger analytics = connection.analytics;
      AnalyticsEvent2 event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked.INSTANCE;
      AnalyticsTracker tracker = analytics.getTracker();
      AnalyticsTracker.track(tracker, "web_socket_connected", new Pair[0]);
      Instant startedAt = connection.lastConnectedAt;
      if(startedAt != null) {
         // Elapsed time is the difference between two wall-clock readings. For example, a recovery
         // started at 1000 ms and finished at 3500 ms is sent as the decimal string "2500".
         String elapsed = String.valueOf(Clock.System.INSTANCE.now().toEpochMilliseconds() - startedAt.toEpochMilliseconds());
         AnalyticsTracker.track(tracker, "wss_recovery_finished", new Pair[]{new Pair("duration_milliseconds", elapsed)});
         // Clearing the field stops a later connect with no new failure from reporting the same
         // recovery again.
         connection.lastConnectedAt = null;
      }

      return Unit.INSTANCE;
   }
}
