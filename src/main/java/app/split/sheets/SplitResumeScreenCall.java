/*
 * Replays a SplitResumeSheet call with the amounts, callbacks and flags captured at construction,
 * so a composer can re-run it by passing only itself.
 */
package app.split.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SplitResumeScreenCall implements Function2 {
    /**
     * Amounts are stored as given in cents and passed through unchanged.
     */
    public final long orderTotalCents;
    public final long paidCents;
    public final Function0 onPay;
    public final Function0 onClose;
    public final int changed;

    public SplitResumeScreenCall(long orderTotalCents, long paidCents, Function0 onPay, Function0 onClose, int changed) {
        this.orderTotalCents = orderTotalCents;
        this.paidCents = paidCents;
        this.onPay = onPay;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The incoming int is unboxed and ignored; the captured flags, with their lowest bit set,
        // go through updateChangedFlags instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SplitResumeSheetKt.SplitResumeSheet(orderTotalCents, paidCents, onPay, onClose, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
