/*
 * A three-argument suspend lambda that clears the manager's connection bookkeeping: it sets
 * connectionJob to null and then calls resetConnectionState. The collector and error arguments are
 * ignored, so the reset runs the same way whether or not an error was passed. invoke builds a
 * fresh instance, runs it synchronously and returns Unit.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ResetRecoveryCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final RealtimeSocketManager connection;

   public ResetRecoveryCollector(RealtimeSocketManager connection, Continuation continuation) {
      super(3, continuation);
      this.connection = connection;
   }

   public final Object invoke(Object collector, Object error, Object continuation) {
      ResetRecoveryCollector action = new ResetRecoveryCollector(this.connection, (Continuation)continuation);
      action.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RealtimeSocketManager connection = this.connection;
      // Cleared before resetConnectionState runs, so that method finds connectionJob already null.
      connection.connectionJob = null;
      connection.resetConnectionState();
      return Unit.INSTANCE;
   }
}
