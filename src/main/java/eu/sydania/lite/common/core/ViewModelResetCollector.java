/*
 * Suspend lambda that forces the PelneLinManager's init state to a fixed failure value whenever it
 * runs, then finishes without suspending.
 */
package eu.sydania.lite.common.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.model.DeviceSecurityStatus;

public final class ViewModelResetCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public ViewModelResetCollector(PelneLinManager viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final PelneLinManager viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelResetCollector(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance bound to the same viewModel runs each time; the scope argument is only
        // cast and is otherwise unused.
        final ViewModelResetCollector collector = (ViewModelResetCollector) this.create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the state is touched.
        ResultKt.throwOnFailure(outcome);
        final MutableStateFlow state = this.viewModel.getInitState();
        // Compare-and-set loop: if another writer changes the state between getValue and
        // compareAndSet, the swap fails and the loop retries with the fresh value; it ends only
        // once the FailedResult is stored, whatever the previous state was.
        for (; ; ) {
            final Object current = state.getValue();
            final ProcessResult value = (ProcessResult) current;
            // The replacement is FailedResult(-1, 0, 0, "", ...) with a DeviceSecurityStatus of
            // true, false, false and null, and a new object is built on each pass.
            final ProcessResult result = new FailedResult(-1, 0, 0, "", new DeviceSecurityStatus(true, false, false, null));
            if (state.compareAndSet(current, result)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
