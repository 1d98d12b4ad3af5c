/*
 * Coroutine body that receives a TipsType and, when it is None, clears the tip on the TipHandler
 * kept in the shared SessionInfoBuilder. invoke passes the type through create to a new instance
 * and runs its body at once, returning Unit without suspending.
 */
package app.commerce;

import app.tip.TipHandler;
import kotlin.ResultKt;
import app.session2.SessionInfoBuilder;
import eu.sydania.lite.common.data.domain.TipsType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearTipsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object tipsType;
    public final SessionInfoBuilder currentState;

    public ClearTipsJob(SessionInfoBuilder currentState, Continuation continuation) {
        super(2, continuation);
        this.currentState = currentState;
    }

    @Override
    public final Continuation create(Object type, Continuation<?> continuation) {
        ClearTipsJob job = new ClearTipsJob(this.currentState, continuation);
        job.tipsType = type;
        return job;
    }

    @Override
    public final Object invoke(Object type, Object continuation) {
        // The cast throws ClassCastException if the first argument is not a TipsType.
        ClearTipsJob job = (ClearTipsJob) create((TipsType) type, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TipsType type = (TipsType) tipsType;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any other type, or null, keeps the current tip as it is.
        if (type == TipsType.None) {
            ((TipHandler) currentState.getGmpAppId()).setTip(null);
        }
        return Unit.INSTANCE;
    }
}
