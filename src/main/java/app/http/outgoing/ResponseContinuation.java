/*
 * Resumption state for the suspending response method of its owning RequestPipeline. invokeSuspend
 * records the result, sets the sign bit of label, and calls response again with this object and a
 * null second argument.
 */
package app.http.outgoing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseContinuation extends ContinuationImpl {

    public final RequestPipeline owner;
    public RequestPipeline caller;
    public String name;
    public Object result;
    public int label;

    public ResponseContinuation(RequestPipeline owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.response(this, null);
    }
}
