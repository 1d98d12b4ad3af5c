/*
 * Coroutine body bound to a TransactionResultViewModel whose only effect is to send that view
 * model's navigator home. invoke creates a fresh copy tied to the given continuation and runs it
 * to completion without suspending, returning Unit.
 */
package app.transactionresult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CacheClearingAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public CacheClearingAction(TransactionResultViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    /**
     * View model whose navigator is used; create passes the same one to each new copy.
     */
    public final TransactionResultViewModel owner;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CacheClearingAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CacheClearingAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so navigation does not happen in that case.
        ResultKt.throwOnFailure(result);
        TransactionResultRolesKt.navigateHome(this.owner.sydaniaNavigator);
        return Unit.INSTANCE;
    }
}
