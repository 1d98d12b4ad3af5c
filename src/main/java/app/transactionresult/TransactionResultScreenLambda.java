/*
 * Composable content for the transaction result fragment, nested in two levels chosen by id. Id 0
 * applies AppTheme and hands it a remembered lambda of id 1 for the same fragment. Id 1 fetches
 * the fragment's view model and draws TransactionResultScreen. Both levels skip when the flags
 * report no change, and each opens a trace section only while tracing is in progress.
 */
package app.transactionresult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionResultScreenLambda implements Function2 {
    public final int $r8$classId;
    public final TransactionResultFragment state;

    public TransactionResultScreenLambda(TransactionResultFragment transactionResultFragment, int classId) {
        this.$r8$classId = classId;
        this.state = transactionResultFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                // Low two flag bits equal to 2 with a composer that is skipping send control to
                // skipToGroupEnd. For example, flags 2 on a skipping composer skip the body, while
                // flags 3 always draw it.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1055912033, intValue, -1, "eu.sydania.lite.home.screens.transactionresult.TransactionResultFragment.onCreateView.<anonymous> (TransactionResultFragment.kt:30)");
                    }
                    // The key passed to rememberComposableLambda matches the trace key used in the
                    // id 1 branch, and the lambda captures this same fragment.
                    AppTheme.applyTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1697544276, true, new TransactionResultScreenLambda(this.state, 1), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1697544276, intValue, -1, "eu.sydania.lite.home.screens.transactionresult.TransactionResultFragment.onCreateView.<anonymous>.<anonymous> (TransactionResultFragment.kt:31)");
                    }
                    // The view model is read from the fragment each time this branch composes.
                    TransactionResultViewModel viewModel = (TransactionResultViewModel) this.state.viewModelLazy.getValue();
                    TransactionResultScreenKt.TransactionResultScreen(viewModel, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
