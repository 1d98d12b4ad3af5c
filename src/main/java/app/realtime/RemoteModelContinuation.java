/*
 * Resume point for HomeStateCollector.sendRequest. invokeSuspend records the resumed value, sets
 * the sign bit of continuationState and calls sendRequest again with a null message and itself.
 * The remoteModel field, typed as an outgoing socket message, is not set here.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.session.HomeStateCollector;
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage;

public final class RemoteModelContinuation extends ContinuationImpl {
   public final HomeStateCollector api;
   public Object result;
   public WtaSocketOutgoingMessage remoteModel;
   public int continuationState;

   public RemoteModelContinuation(HomeStateCollector api, Continuation continuation) {
      super(continuation);
      this.api = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      return this.api.sendRequest(null, this);
   }
}
