/*
 * Resumption state for the suspending retry method of its owning RequestPipeline. invokeSuspend
 * stores the result, sets the sign bit of label, and calls retry again with this object as its
 * only argument.
 */
package app.http.outgoing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public final RequestPipeline owner;
    public RequestPipeline caller;
    public Object result;
    public int label;

    public RetryContinuation(RequestPipeline owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.retry(this);
    }
}
