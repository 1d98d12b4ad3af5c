/*
 * Holds the latest result, a step label, UserDetails and a second PelneLinManager reference for a
 * paused handleInitState call on service, and re-enters that call with null arguments and itself.
 */
package eu.sydania.lite.common.core;

import eu.sydania.lite.common.data.domain.UserDetails;

public final class VerifyUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PelneLinManager service;
    public UserDetails userDetails;
    public PelneLinManager owner;
    public VerifyUserContinuation(PelneLinManager pelneLinManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = pelneLinManager;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.handleInitState(null, null, this);
    }
}
