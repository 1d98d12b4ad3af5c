/*
 * Builds the POS registration bottom sheet's Compose content in two stages, picked by kind. Kind 0
 * applies the app theme around a remembered kind 1 instance bound to the same fragment. Kind 1
 * reads the fragment's view model, remembers a callback tied to the fragment and renders the
 * registration screen with both.
 */
package app.registration2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.forgotpassword.DispatchLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.receipt2.AppTheme;

/* Compose content of the sheet: kind 0 wraps the theme, kind 1 shows the registration screen. */
public final class SheetContentLambda implements Function2 {
    public final int kind;
    public final PosRegistrationBottomSheetDialogFragment owner;

    public SheetContentLambda(PosRegistrationBottomSheetDialogFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                // Skips the whole group, keeping the previous output, when the two low flag bits
                // read 2 and the composer allows skipping.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-842405508, intValue, -1,
                                "com.example.app.common.screens.pos_registration.PosRegistrationBottomSheetDialogFragment.onCreateView.<anonymous> (PosRegistrationBottomSheetDialogFragment.kt:19)");
                    }
                    // The inner stage is remembered under a fixed key, so recomposition reuses one
                    // kind 1 lambda instead of creating a new one.
                    AppTheme.applyTheme(false,
                            ComposableLambdaKt.rememberComposableLambda(-1852299055, true, new SheetContentLambda(this.owner, 1), composer,
                            54), composer, 48);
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
                        ComposerKt.traceEventStart(-1852299055, intValue, -1,
                                "com.example.app.common.screens.pos_registration.PosRegistrationBottomSheetDialogFragment.onCreateView.<anonymous>.<anonymous> (PosRegistrationBottomSheetDialogFragment.kt:20)");
                    }
                    PosRegistrationBottomSheetDialogFragment fragment = this.owner;
                    // fragment.viewModel.getValue() runs on every pass through this stage, and
                    // whatever it returns then is what the screen receives.
                    PosRegistrationViewModel value = (PosRegistrationViewModel) fragment.viewModel.getValue();
                    // changedInstance compares by identity, so the DispatchLambda is rebuilt only
                    // on first composition or when a different fragment object is seen. Otherwise
                    // the screen keeps receiving the same onDismiss instance.
                    boolean changedInstance = composer.changedInstance(fragment);
                    Object onDismiss = composer.rememberedValue();
                    if (changedInstance || onDismiss == Composer.Companion.getEmpty()) {
                        onDismiss = new DispatchLambda(fragment, 15);
                        composer.updateRememberedValue(onDismiss);
                    }
                    PosRegistrationScreenKt.PosRegistrationScreen(value, null, (Function0) onDismiss, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
