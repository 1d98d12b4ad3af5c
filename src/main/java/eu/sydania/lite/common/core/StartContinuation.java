/*
 * Keeps the latest result, a step label and a boolean flag for a paused
 * PelneLinManager.initializePos call, and resumes it by passing itself back in.
 */
package eu.sydania.lite.common.core;

public final class StartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public boolean flag;
    public final PelneLinManager owner;
    public StartContinuation(PelneLinManager pelneLinManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pelneLinManager;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initializePos(this);
    }
}
