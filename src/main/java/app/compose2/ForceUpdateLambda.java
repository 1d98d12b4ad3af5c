/*
 * Two-variant composable body for a force-update fragment. Variant 0 themes its content, and that
 * content is a remembered variant-1 instance. Variant 1, or any other number, draws the
 * force-update screen from the fragment's presenter. Both paths skip when Compose allows it, and
 * they wrap their work in trace events while tracing runs.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.receipt2.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ForceUpdateLambda implements Function2 {

    /**
     * Chooses the body in invoke: 0 gives the theme wrapper and any other value gives the screen.
     */
    public final int variant;
    public final ForceUpdateFragment owner;

    public ForceUpdateLambda(ForceUpdateFragment forceUpdateFragment, int i) {
        this.variant = i;
        this.owner = forceUpdateFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        int changed2;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                // The low two bits of changed describe the inputs, and a value of 2 lets the group
                // be skipped while the composer is skipping. For example, changed=2 skips, but
                // changed=0 composes again.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-536921549, changed, -1, "eu.example.lite.home.screens.force_update.ForceUpdateFragment.onCreateView.<anonymous> (ForceUpdateFragment.kt:26)");
                    }
                    // Wrap the screen content in the app theme
                    AppTheme.applyTheme(false, ComposableLambdaKt.rememberComposableLambda(-1129621624, true, new ForceUpdateLambda(owner, 1), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                changed2 = (Integer) changedArg;
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // This key matches the one variant 0 passes when it remembers this lambda,
                        // so the trace lines up with that group.
                        ComposerKt.traceEventStart(-1129621624, changed2, -1, "eu.example.lite.home.screens.force_update.ForceUpdateFragment.onCreateView.<anonymous>.<anonymous> (ForceUpdateFragment.kt:27)");
                    }
                    // Null plus the trailing mask 2 leave the second parameter at its default;
                    // presenter() must return a ForceUpdateViewModel or the cast throws.
                    ForceUpdateScreenKt.ForceUpdateScreen((ForceUpdateViewModel) owner.presenter(), null, composer2, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
