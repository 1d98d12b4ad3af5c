/*
 * Holds HttpUtils.decode's decoder and channel while that call is suspended. Resuming sets label's
 * sign bit and calls decode with null arguments, so decode works from the state kept here.
 */
package decode;

import codec.Decoder;

import http.support.HttpUtils;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public Decoder decoder;
   public ByteReadChannel channel;

   public DecodeContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return HttpUtils.decode(null, null, null, null, this);
   }
}
