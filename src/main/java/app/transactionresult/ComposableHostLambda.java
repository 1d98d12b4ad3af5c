/*
 * Function2 taking a Composer and an Integer that calls one of three transaction result layouts
 * again with one shared set of captured arguments: view state, modifier, currency formatter,
 * callback and changed flags. The id chosen at construction decides whether the tablet content,
 * the mobile content or the tap-to-review screen is called.
 */
package app.transactionresult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import eu.sydania.lite.common.core.CurrencyFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableHostLambda implements Function2 {
    /**
     * Callback handed unchanged to the called screen as its Function1 argument.
     */
    public final Function1 $changedFlags;
    public final int $r8$classId;
    public final int $updateChangedFlags$iv;
    public final Modifier modifier;
    public final TransactionResultViewState state;
    /**
     * Holds the CurrencyFormatter passed through as the third argument of each screen call.
     */
    public final CurrencyFormatter status;

    /**
     * Always sets id 2, so instances built this way take the default branch and call
     * TapToReviewScreen.
     */
    public ComposableHostLambda(Modifier modifier, TransactionResultViewState transactionResultViewState, CurrencyFormatter currencyFormatter, Function1 function1, int changed) {
        this.$r8$classId = 2;
        this.modifier = modifier;
        this.state = transactionResultViewState;
        this.status = currencyFormatter;
        this.$changedFlags = function1;
        this.$updateChangedFlags$iv = changed;
    }

    /**
     * Takes the id from the caller: 0 selects the tablet content, 1 the mobile content, and any
     * other value also reaches the tap-to-review branch.
     */
    public ComposableHostLambda(TransactionResultViewState transactionResultViewState, Modifier modifier, CurrencyFormatter currencyFormatter, Function1 function1, int changed, int classId) {
        this.$r8$classId = classId;
        this.state = transactionResultViewState;
        this.modifier = modifier;
        this.status = currencyFormatter;
        this.$changedFlags = function1;
        this.$updateChangedFlags$iv = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // ORs bit 0 into the captured flags before updateChangedFlags derives the value
                // passed to the repeated call; for example, captured flags 6 become 7 before
                // conversion.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags$iv | 1);
                CurrencyFormatter currencyFormatter = this.status;
                Function1 function1 = this.$changedFlags;
                TransactionResultViewState transactionResultViewState = this.state;
                // The callee takes state, modifier, formatter and callback, then the composer and flags.
                TransactionResultScreenKt.TransactionResultScreenTabletContent(transactionResultViewState, this.modifier, currencyFormatter, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags$iv | 1);
                CurrencyFormatter currencyFormatter2 = this.status;
                Function1 function12 = this.$changedFlags;
                TransactionResultViewState transactionResultViewState2 = this.state;
                TransactionResultScreenKt.TransactionResultScreenMobileContent(transactionResultViewState2, this.modifier, currencyFormatter2, function12, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // TapToReviewScreen takes the modifier before the state, unlike the two content calls
            // above.
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags$iv | 1);
                CurrencyFormatter currencyFormatter3 = this.status;
                TransactionResultScreenKt.TapToReviewScreen(this.modifier, this.state, currencyFormatter3, this.$changedFlags, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
