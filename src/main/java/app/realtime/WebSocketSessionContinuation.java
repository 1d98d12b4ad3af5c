/*
 * Resume point for SocketFlowCollector.handleFrame. invokeSuspend records the resumed value, sets
 * the sign bit of continuationState and calls handleFrame again with a null frame and itself. The
 * session field, typed as a Ktor websocket Frame, is not touched here.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.websocket.Frame;
import app.session.SocketFlowCollector;

public final class WebSocketSessionContinuation extends ContinuationImpl {
   public final SocketFlowCollector api;
   public Frame session;
   public int continuationState;
   public Object result;

   public WebSocketSessionContinuation(SocketFlowCollector api, Continuation continuation) {
      super(continuation);
      this.api = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      return this.api.handleFrame(null, this);
   }
}
