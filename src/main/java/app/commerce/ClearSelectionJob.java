/*
 * Coroutine body fed with the current list of LineItems; when the list is empty it resets the
 * TipHandler held by the shared SessionInfoBuilder and clears the selected Amount in its state
 * flow. invoke copies the list onto a fresh instance through create and runs that instance
 * immediately, returning Unit without suspending.
 */
package app.commerce;

import app.tip.TipHandler;
import kotlin.ResultKt;
import app.session2.SessionInfoBuilder;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final SessionInfoBuilder currentState;

    public ClearSelectionJob(SessionInfoBuilder currentState, Continuation continuation) {
        super(2, continuation);
        this.currentState = currentState;
    }

    @Override
    public final Continuation create(Object items, Continuation<?> continuation) {
        ClearSelectionJob job = new ClearSelectionJob(this.currentState, continuation);
        job.items = items;
        return job;
    }

    @Override
    public final Object invoke(Object items, Object continuation) {
        ClearSelectionJob job = (ClearSelectionJob) create((List<? extends LineItem>) items, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<? extends LineItem> currentItems = (List<? extends LineItem>) items;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A non-empty list leaves both the tip handler and the selected amount as they are.
        if (currentItems.isEmpty()) {
            TipHandler billingFlow = (TipHandler) currentState.getGmpAppId();
            billingFlow.reset();
            MutableStateFlow<Amount> flow = (MutableStateFlow<Amount>) currentState.getCurrentState();
            // Atomically clear the selected amount
            Amount currentValue;
            // compareAndSet fails if another writer changed the value between the read and the
            // write, so the loop rereads and retries until null is stored.
            do {
                currentValue = flow.getValue();
            } while (!flow.compareAndSet(currentValue, null));
        }
        return Unit.INSTANCE;
    }
}
