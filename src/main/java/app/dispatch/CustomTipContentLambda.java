/*
 * Builds the Compose content of the custom-tip fragment as two nested lambdas that share one
 * fragment. Variant 0 is the outer content: it applies the app theme with dark mode off and hands
 * it a remembered variant-1 lambda. That inner lambda draws CustomTipScreen with the fragment's
 * view model. Both skip their body when Compose reports no change, and wrap it in trace events
 * only while tracing is active.
 */
package app.dispatch;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;

import kotlin.jvm.functions.Function2;

public final class CustomTipContentLambda implements Function2 {
    public final int variant;
    public final CustomTipFragment fragment;

    public CustomTipContentLambda(CustomTipFragment customTipFragment, int i) {
        this.variant = i;
        this.fragment = customTipFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int i = this.variant;
        CustomTipFragment customTipFragment = this.fragment;
        switch (i) {
            case 0:
                // The low two bits of the changed int equal 2 when no input changed. If the
                // composer also allows skipping, the body is left out and the group is closed
                // instead.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1267564172, intValue, -1, "eu.sydania.lite.home.screens.customtip.CustomTipFragment.onCreateView.<anonymous> (CustomTipFragment.kt:65)");
                    }
                    // The key given to rememberComposableLambda is the same key the inner branch
                    // uses for its trace event. The trailing 54 and 48 are change masks for those
                    // calls.
                    AppTheme.applyTheme(false, ComposableLambdaKt.rememberComposableLambda(-1721191007, true, new CustomTipContentLambda(customTipFragment, 1), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1721191007, intValue, -1, "eu.sydania.lite.home.screens.customtip.CustomTipFragment.onCreateView.<anonymous>.<anonymous> (CustomTipFragment.kt:66)");
                    }
                    // The view model is read from the fragment on each composition of the inner
                    // body rather than being stored in the lambda.
                    CustomTipScreenUi.CustomTipScreen(customTipFragment.getViewModel(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
