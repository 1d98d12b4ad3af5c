/*
 * A two-argument suspending check that reports whether a value is available. It returns TRUE when
 * the value it was created with is non-null or the channel is closed for reading, and FALSE
 * otherwise. The check never suspends, so the answer comes straight back from invokeSuspend.
 */
package decode;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ChannelReadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object value;
   public final ByteReadChannel channel;

   public ChannelReadContinuation(ByteReadChannel channel, Continuation completion) {
      super(2, completion);
      this.channel = channel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call gets a fresh copy bound to the same channel, so the value stored here belongs to
      // that one run only.
      ChannelReadContinuation continuation = new ChannelReadContinuation(this.channel, completion);
      continuation.value = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Runs the body on a new instance that carries the given value. Unit is passed as the resume
      // result because there is no earlier suspension.
      return ((ChannelReadContinuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the incoming result holds a failure, its exception is rethrown before any check runs.
      ResultKt.throwOnFailure(result);
      Boolean ready;
      // Example: with a null value and an open channel the result is FALSE. With the value "x", or
      // once the channel is closed, it is TRUE.
      if(this.value != null || this.channel.isClosedForRead()) {
         ready = Boolean.TRUE;
      } else {
         ready = Boolean.FALSE;
      }

      return ready;
   }
}
