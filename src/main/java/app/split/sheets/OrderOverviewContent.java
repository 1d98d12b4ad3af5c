/*
 * Renders the order overview screen inside the app theme through one class with two composable
 * bodies chosen by index. Index 0 wraps a remembered OrderOverviewContent with index 1 in
 * AppTheme.applyTheme. Any other index draws OrderOverviewScreen with the fragment's view model.
 * Each body returns early when skipping and opens a trace section only while tracing is in
 * progress, closing it before it returns.
 */
package app.split.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;
import app.split.overview.OrderOverviewScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderOverviewContent implements Function2 {
    /**
     * 0 selects the themed wrapper; every other value selects the screen body.
     */
    public final int index;
    public final OrderOverviewFragment fragment;

    public OrderOverviewContent(OrderOverviewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (index) {
            case 0:
                // The skip check comes before any trace call, so an early return leaves no trace
                // section open.
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(370216387, changed, -1, "com.example.app.home.screens.split.overview.OrderOverviewFragment.onCreateView.<anonymous> (OrderOverviewFragment.kt:29)");
                }
                // The inner lambda reuses this fragment, and its remember key equals the key the
                // default branch passes to traceEventStart.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1726289752, true, new OrderOverviewContent(fragment, 1), composer, 54);
                // The theme receives the remembered lambda as its content, which leads into the
                // default branch below.
                AppTheme.applyTheme(false, (Function2) content, composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            default:
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1726289752, changed, -1, "com.example.app.home.screens.split.overview.OrderOverviewFragment.onCreateView.<anonymous>.<anonymous> (OrderOverviewFragment.kt:30)");
                }
                // The view model is fetched from the fragment on every pass that is not skipped.
                OrderOverviewScreenKt.OrderOverviewScreen(fragment.getViewModel(), composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
