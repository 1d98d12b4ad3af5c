/*
 * Builds a fragment's Compose content from two instances of one function object: the variant 0
 * instance calls AppTheme.applyTheme(false, ...) around a remembered variant 1 instance, and that
 * inner instance draws NorvaNixScreen from the fragment's view model. Both paths skip their work
 * when Compose reports nothing to redo, and emit trace events only while tracing runs.
 */
package app.norvaNix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.receipt2.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class NorvaNixContent implements Function2 {
    // 0: themed wrapper, otherwise the screen content inside it
    public final int variant;
    public final NorvaNixFragment fragment;

    public NorvaNixContent(NorvaNixFragment norvaNixFragment, int variant) {
        this.variant = variant;
        this.fragment = norvaNixFragment;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) changed;
        switch (this.variant) {
            case 0:
                // Skips only when the low two bits of the change mask equal 2 and the composer
                // allows skipping; e.g. mask 6 gives 6 & 3 = 2 and may skip, while mask 1 gives 1
                // and always runs the body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2040208498, intValue, -1, "eu.sydania.lite.home.screens.norvanix.NorvaNixFragment.onCreateView.<anonymous> (NorvaNixFragment.kt:63)");
                    }
                    // rememberComposableLambda keeps one lambda per key across recompositions, so
                    // the inner content is not rebuilt each time; its key matches the one traced
                    // in the default branch.
                    AppTheme.applyTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-948546681, true, new NorvaNixContent(this.fragment, 1), composer, 54), composer, 48);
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
                        ComposerKt.traceEventStart(-948546681, intValue, -1, "eu.sydania.lite.home.screens.norvanix.NorvaNixFragment.onCreateView.<anonymous>.<anonymous> (NorvaNixFragment.kt:64)");
                    }
                    NorvaNixScreenKt.NorvaNixScreen(this.fragment.getViewModel(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
