/*
 * Provides Compose content lambdas as one Function2 that takes a Composer and an int of changed
 * flags, and returns Unit on every path. invoke dispatches on the id fixed at construction. Each
 * branch follows the same order: skip when Compose reports nothing changed, open an optional trace
 * section, emit content, then close the trace. The default branch builds a remembered composable
 * lambda around a new instance with id 1. That is how the themed root and the navigator branch fit
 * together.
 */
package app.compose.lambdas;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import app.compose.details.NavigatorKt;
import app.receipt2.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable bodies for TransactionDetailsFragment, chosen by $r8$classId. Cases 0 and 2 draw a 72
 * by 32 dp copy button, and case 1 draws the receipt navigator. Any other value draws the themed
 * root, which hosts case 1.
 */
public final class LambdaInvoker implements Function2 {
    /**
     * Read only in invoke. Ids 0, 1 and 2 have their own cases, and any other value takes the
     * default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Every branch reads this fragment, either for its view model or as the owner of the
     * remembered click callback.
     */
    public final /* synthetic */ TransactionDetailsFragment $tmp0_rcvr;

    public LambdaInvoker(TransactionDetailsFragment transactionDetailsFragment, int i) {
        this.$r8$classId = i;
        this.$tmp0_rcvr = transactionDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        TransactionDetailsFragment transactionDetailsFragment = this.$tmp0_rcvr;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // When the low two bits of changed equal 2, no parameter changed, so a skipping
                // composer reuses the previous output for the whole group. For example, changed =
                // 6 gives 6 & 3 = 2, so the group is skipped; changed = 1 gives 1, so the body
                // runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are emitted only while tracing is active. Each traceEventStart
                    // must be paired with the traceEventEnd below it, or the trace sections become
                    // unbalanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-191997578, changed, -1, "com.example.app.home.screens.transactiondetails.TransactionDetailsFragment.render.<anonymous>.<anonymous> (TransactionDetailsFragment.kt:241)");
                    }
                    Modifier modifier = TextWithTrailingIconKt.sizeDp(Modifier.Companion, 72, 32);
                    boolean changedInstance = composer.changedInstance(transactionDetailsFragment);
                    Object onClick = composer.rememberedValue();
                    // The click callback lives in the composition's remembered slot. It is rebuilt
                    // only when the fragment instance differs from the one seen last time, or when
                    // the slot is still empty. Otherwise each recomposition would allocate a new
                    // DetailsActions and hand IconButton a different callback.
                    if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                        onClick = new DetailsActions(transactionDetailsFragment, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    // 1572912 is (3 shl 19) | (3 shl 4), the flag groups of the seventh and second
                    // arguments. The default mask 60 is 0b111100, so the third to sixth arguments
                    // (false, null, null, null: colors, interaction source, shape) take their defaults.
                    IconButtonKt.IconButton((Function0) onClick, modifier, false, null, null, null, (Function2) TransactionDetailsLambdas.closeIconLambda, composer, 1572912, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-26864470, changed2, -1, "com.example.app.home.screens.transactiondetails.TransactionDetailsFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous> (TransactionDetailsFragment.kt:94)");
                    }
                    // The view model is passed to ReceiptNavigator with changed flags of 0. No
                    // parameter is marked as unchanged, so the navigator compares its input
                    // itself.
                    NavigatorKt.ReceiptNavigator(transactionDetailsFragment.requireViewModel(), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1153622793, changed3, -1, "com.example.app.home.screens.transactiondetails.TransactionDetailsFragment.render.<anonymous>.<anonymous> (TransactionDetailsFragment.kt:281)");
                    }
                    Modifier modifier2 = TextWithTrailingIconKt.sizeDp(Modifier.Companion, 72, 32);
                    boolean changedInstance2 = composer3.changedInstance(transactionDetailsFragment);
                    Object onClick2 = composer3.rememberedValue();
                    if (changedInstance2 || onClick2 == Composer.Companion.getEmpty()) {
                        // Same caching pattern as case 0, but the stored callback is
                        // DetailsActions with id 3. The icon content passed below is
                        // trailingIconLambda instead of closeIconLambda.
                        onClick2 = new DetailsActions(transactionDetailsFragment, 3);
                        composer3.updateRememberedValue(onClick2);
                    }
                    IconButtonKt.IconButton((Function0) onClick2, modifier2, false, null, null, null, (Function2) TransactionDetailsLambdas.trailingIconLambda, composer3, 1572912, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if ((changed4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(983029077, changed4, -1, "com.example.app.home.screens.transactiondetails.TransactionDetailsFragment.onViewCreated.<anonymous>.<anonymous> (TransactionDetailsFragment.kt:93)");
                    }
                    // The key passed to rememberComposableLambda equals the trace key used by case
                    // 1. The remembered lambda keeps its identity across recompositions while
                    // wrapping a fresh LambdaInvoker with id 1. The navigator is therefore always
                    // drawn inside the content given to AppTheme.applyTheme.
                    AppTheme.applyTheme(false, ComposableLambdaKt.rememberComposableLambda(-26864470, true, new LambdaInvoker(transactionDetailsFragment, 1), composer4, 54), composer4, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        // Every branch, including skipped ones, reaches this return, so the caller always receives
        // Unit.
        return unit;
    }
}
