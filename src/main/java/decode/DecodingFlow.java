/*
 * A Flow that adds decoding to an upstream flow. collect wraps the downstream collector in a
 * DecodingCollector that carries charset, decoder, channel and a mode, then collects upstream
 * through it. The mode is 0 when kind is 0 and 1 for any other kind.
 */
package decode;

import codec.Decoder;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DecodingFlow implements Flow {

   public final int kind;
   public final Flow upstream;
   public final Charset charset;
   public final Decoder decoder;
   public final ByteReadChannel channel;

   public DecodingFlow(Flow upstream, Charset charset, Decoder decoder, ByteReadChannel channel, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.charset = charset;
      this.decoder = decoder;
      this.channel = channel;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation completion) {
      Object outcome;
      switch(this.kind) {
      case 0:
         outcome = this.upstream.collect(new DecodingCollector(collector, this.charset, this.decoder, this.channel, 0), completion);
         // Passing the suspension marker back lets the caller suspend until upstream finishes. A
         // finished result is replaced by Unit.
         if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         }
         break;
      default:
         // Any kind other than 0 selects mode 1. For example, kind 5 builds a DecodingCollector
         // with mode 1.
         outcome = this.upstream.collect(new DecodingCollector(collector, this.charset, this.decoder, this.channel, 1), completion);
         if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         }
      }

      return Unit.INSTANCE;
   }
}
