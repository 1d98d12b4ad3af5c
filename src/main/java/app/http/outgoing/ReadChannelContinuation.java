/*
 * Keeps the state of a suspended FilterUtils.readFully call across suspension and calls that
 * function again on resumption.
 */
package app.http.outgoing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.support2.FilterUtils;

import io.ktor.utils.io.ByteWriteChannel;

import net.velsania.ByteArrayRead;

public final class ReadChannelContinuation extends ContinuationImpl {

    public ByteArrayRead request;
    public ByteWriteChannel reader;
    public Object result;
    public int label;

    public ReadChannelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the re-entered function tell a resumption from a
        // fresh call. Nulls go in the other arguments, and this object goes in as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return FilterUtils.readFully(null, null, this);
    }
}
