/*
 * Shares one captured view state and callback between two composables: id 0 re-invokes
 * ReceiptScreen and any other id re-invokes BottomCTAs. Each call passes the Composer from the
 * first argument, plus the captured flags with bit 0 set and run through updateChangedFlags.
 */
package app.transactionresult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateLambda implements Function2 {
    /**
     * Holds a TransactionResultViewState, passed as the first argument of either screen.
     */
    public final TransactionResultViewState $askConfirmation;
    /**
     * Function1 callback given to the screen as its second argument.
     */
    public final Function1 $changedFlags;
    public final int $r8$classId;
    public final int $updateChangedFlags$iv;

    public ComposableUpdateLambda(TransactionResultViewState transactionResultViewState, Function1 function1, int changed, int classId) {
        this.$r8$classId = classId;
        this.$askConfirmation = transactionResultViewState;
        this.$changedFlags = function1;
        this.$updateChangedFlags$iv = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) p2).intValue();
                TransactionResultScreenKt.ReceiptScreen(this.$askConfirmation, this.$changedFlags, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags$iv | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                TransactionResultScreenKt.BottomCTAs(this.$askConfirmation, this.$changedFlags, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags$iv | 1));
                return Unit.INSTANCE;
        }
    }
}
