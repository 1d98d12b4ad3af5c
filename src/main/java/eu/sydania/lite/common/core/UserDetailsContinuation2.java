/*
 * Holds the locals of a paused TransactionManager.voidTransaction call (a VoidRequest, user
 * details, a session id and extra data) plus the latest result and a step label, and re-enters
 * voidTransaction on resume.
 */
package eu.sydania.lite.common.core;

import eu.sydania.lite.common.data.domain.UserDetails;

public final class UserDetailsContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.model.VoidRequest step;
    public Object data;
    public Object result;
    public String sessionId;
    public int label;
    public UserDetails userDetails;
    public final TransactionManager owner;

    public UserDetailsContinuation2(TransactionManager transactionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = transactionManager;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.voidTransaction(null, this);
    }
}
