/*
 * A two-argument suspend lambda bound to a TransactionViewModel. Running it opens the receipt
 * dialog through the view model's receipts helper for the transaction it holds at that moment,
 * then returns Unit without suspending.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransactionViewModel owner;

    public SaveSuspendLambda(TransactionViewModel transactionViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = transactionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the CoroutineScope argument and binds only the owner, so each invoke
        // builds and runs a fresh instance.
        SaveSuspendLambda saveSuspendLambda = (SaveSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TransactionViewModel transactionViewModel = this.owner;
        // The transaction id is read when the body runs, not when the lambda is created; the
        // second argument is null and the third is the literal v1.
        transactionViewModel.getReceiptsHelper().showReceiptDialog(transactionViewModel.getTransaction().getId(), null, "v1");
        return Unit.INSTANCE;
    }
}
