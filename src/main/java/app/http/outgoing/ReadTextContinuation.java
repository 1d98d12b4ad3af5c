/*
 * Keeps the StringBuilder, the Charset and the label of a suspended HttpUtils.logBody call, and
 * calls that function again on resumption.
 */
package app.http.outgoing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import http.support.HttpUtils;

import java.nio.charset.Charset;

public final class ReadTextContinuation extends ContinuationImpl {

    public StringBuilder builder;
    public Charset charset;
    public Object result;
    public int label;

    public ReadTextContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption. Nulls go in the three leading arguments,
        // and this object goes in as the continuation.
        this.label |= Integer.MIN_VALUE;
        return HttpUtils.logBody(null, null, null, this);
    }
}
