/*
 * Coroutine body that opens the receipt dialog for the view model's transaction outcome through
 * receiptsHelper, always tagged "v2". External outcomes show the reference id formatted by
 * ReceiptUtils.toDisplayString, together with the transaction's processor. Internal outcomes pick
 * either the cash transaction's own id or the partner reference id, use an empty string when that
 * is null, and send no processor for cash. Any other outcome type throws
 * NoWhenBranchMatchedException. The body runs to completion without suspending.
 */
package app.transactionresult;

import app.commerce.Processor;
import app.commerce.Transaction;
import app.commerce.TransactionUtilsKt;
import app.integrity.ReceiptUtils;
import app.model.External;
import app.model.Internal;
import app.model.TransactionOutcome;
import kotlin.ResultKt;
import app.remoteconfig.RemoteConfigManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionInfoReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    public SessionInfoReporter(TransactionResultViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    public final TransactionResultViewModel owner;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionInfoReporter(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionInfoReporter) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String transactionRefId;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TransactionResultViewModel viewModel = this.owner;
        TransactionOutcome wrapper = viewModel.transactionWrapper;
        // The type test is made once on the first read of transactionWrapper, and that result
        // picks the branch below.
        boolean isExternal = wrapper instanceof External;
        RemoteConfigManager receiptsHelper = viewModel.receiptsHelper;
        TransactionOutcome wrapper2 = viewModel.transactionWrapper;
        if (isExternal) {
            External externalWrapper = (External) wrapper;
            String receiptText = ReceiptUtils.toDisplayString(externalWrapper.getTransaction().getReferenceId(), false);
            receiptsHelper.showReceiptDialog(receiptText, ((External) wrapper2).getTransaction().getProcessor(), "v2");
        } else if (wrapper instanceof Internal) {
            Transaction transaction2 = ((Internal) wrapper).getTransaction();
            // Calling getClass works as a null check: a null transaction throws
            // NullPointerException here, before isCash is called.
            transaction2.getClass();
            // Cash transactions use their own id, and all others the partner's (processor's)
            // reference.
            if (TransactionUtilsKt.isCash(transaction2)) {
                transactionRefId = transaction2.getId();
            } else {
                transactionRefId = transaction2.getPartnerReferenceId();
            }
            // A missing id becomes an empty string, so the dialog always receives a non-null
            // reference.
            if (transactionRefId == null) {
                transactionRefId = "";
            }
            Processor legacyProcessorName = ((Internal) wrapper2).getTransaction().getProcessor();
            Transaction transaction3 = ((Internal) wrapper2).getTransaction();
            transaction3.getClass();
            // For cash the processor is replaced with null. For example, a cash transaction passes
            // its own id and a null processor, while a card transaction passes its partner
            // reference and its processor.
            if (TransactionUtilsKt.isCash(transaction3)) {
                legacyProcessorName = null;
            }
            receiptsHelper.showReceiptDialog(transactionRefId, legacyProcessorName, "v2");
        } else {
            // Raised for any TransactionOutcome that is neither External nor Internal.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
