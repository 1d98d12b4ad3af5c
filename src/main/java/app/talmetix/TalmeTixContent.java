/*
 * Composable content for the fragment, built in two nested levels chosen by kind. Kind 0 is the
 * outer body: it remembers a kind-1 instance bound to the same fragment and passes it to
 * AppTheme.applyTheme as the themed content. Kind 1 gets the fragment's presenter as a
 * TransactionViewModel and renders DebugScreen with it. Both levels skip their work when Compose
 * allows it, and wrap that work in trace events while a trace is running.
 */
package app.talmetix;

import kotlin.Unit;
import app.receipt2.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TalmeTixContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TalmeTixFragment owner;

    public TalmeTixContent(TalmeTixFragment talmeTixFragment, int i) {
        this.kind = i;
        this.owner = talmeTixFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Skips only when the low two changed bits equal 2 and the composer is skipping.
                // With changed 2 the body is skipped, but with 3 (force bit set) or 0 it runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1269684559, changed, -1, "eu.sydania.lite.home.screens.talmetix.TalmeTixFragment.onCreateView.<anonymous> (TalmeTixFragment.kt:30)");
                    }
                    // The key matches the trace key used in the kind-1 branch. Remembering keeps
                    // one lambda instance across recompositions instead of creating a new one on
                    // each pass.
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1528706234, true, new TalmeTixContent(this.owner, 1), composer, 54);
                    AppTheme.applyTheme(false, rememberComposableLambda, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1528706234, changed2, -1, "eu.sydania.lite.home.screens.talmetix.TalmeTixFragment.onCreateView.<anonymous>.<anonymous> (TalmeTixFragment.kt:31)");
                    }
                    // presenter() must return a TransactionViewModel, or this cast throws
                    // ClassCastException.
                    TransactionViewModel transactionViewModel = (TransactionViewModel) this.owner.presenter();
                    DebugScreenKt.DebugScreen(null, transactionViewModel, composer2, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
