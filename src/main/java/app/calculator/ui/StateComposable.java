/*
 * Saves the arguments of a CalculatorTipView call so Compose can rerun it with a new Composer.
 * These are the sale mode, an amount, a currency formatter and two action callbacks.
 */
package app.calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import eu.sydania.lite.common.core.CurrencyFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateComposable implements Function2 {
    public final SaleMode mode;
    public final long amount;
    public final CurrencyFormatter formatter;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public StateComposable(SaleMode saleMode, long j, CurrencyFormatter currencyFormatter, Function0 actionCallback, Function0 actionCallback2, int i) {
        this.mode = saleMode;
        this.amount = j;
        this.formatter = currencyFormatter;
        this.firstAction = actionCallback;
        this.secondAction = actionCallback2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the saved mask before updateChangedFlags; no defaults mask is
        // passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // firstAction and secondAction keep their order as the fourth and fifth arguments of
        // CalculatorTipView.
        Function0 actionCallback = this.firstAction;
        Function0 actionCallback2 = this.secondAction;
        CalculatorTipKt.CalculatorTipView(this.mode, this.amount, this.formatter, actionCallback, actionCallback2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
