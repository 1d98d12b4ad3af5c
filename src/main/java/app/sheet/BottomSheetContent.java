/*
 * A Compose content lambda with two behaviours selected by kind. Kind 0 wraps the content in
 * AppTheme. For that content it builds a remembered nested BottomSheetContent of kind 1. Any other
 * kind renders CustomAmountScreen with the SplitCustomAmountViewModel from the fragment's
 * viewModel delegate and a remembered DispatchLambda callback. Both paths skip all work when
 * Compose reports unchanged input and allows skipping. Both return Unit, as a Function2 composable
 * must.
 */
package app.sheet;

import app.forgotpassword.DispatchLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.receipt2.AppTheme;
import app.split.customamount.CustomAmountScreen;
import app.split.customamount.SplitCustomAmountViewModel;

public final class BottomSheetContent implements Function2 {
    public final int kind;
    public final DismissableDialogC FullPaymentDetailScreenKt;

    /**
     * The fragment is shared by both levels, because kind 0 passes it on to the kind-1 lambda it
     * creates.
     */
    public BottomSheetContent(DismissableDialogC fragment, int kind) {
        this.kind = kind;
        this.FullPaymentDetailScreenKt = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // These are the changed flags Compose passes to every composable lambda. Only their low
        // two bits are inspected here.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            default:
                // Low bits equal to 2 mean no parameter changed. Even then, the body runs unless
                // the composer also reports that skipping is allowed.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(817851024, intValue, -1, "eu.sydania.lite.home.screens.split.custom.CustomAmountBottomSheetFragment.onCreateView.<anonymous>.<anonymous> (CustomAmountBottomSheetFragment.kt:21)");
                    }
                    // The delegate supplies the view model, so it is resolved on every
                    // recomposition rather than stored in this object.
                    SplitCustomAmountViewModel transactionViewModel = (SplitCustomAmountViewModel) this.FullPaymentDetailScreenKt.viewModel$delegate.getValue();
                    // The callback is rebuilt only when the fragment instance differs from the
                    // last composition or the slot is still empty. Otherwise the same lambda
                    // object is passed, and CustomAmountScreen does not see a new argument.
                    boolean changed = composer.changedInstance(this.FullPaymentDetailScreenKt);
                    Object nextSlot = composer.rememberedValue();
                    if (changed || nextSlot == Composer.Companion.getEmpty()) {
                        nextSlot = new DispatchLambda(this.FullPaymentDetailScreenKt, 19);
                        composer.updateRememberedValue(nextSlot);
                    }
                    // A changed value of 0 leaves CustomAmountScreen to compare its own arguments.
                    CustomAmountScreen.Screen(transactionViewModel, (Function0) nextSlot, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted content for this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(995146811, intValue, -1, "eu.sydania.lite.home.screens.split.custom.CustomAmountBottomSheetFragment.onCreateView.<anonymous> (CustomAmountBottomSheetFragment.kt:20)");
                    }
                    // The key 817851024 is the same one the kind-1 branch traces. Remembering the
                    // lambda keeps its identity stable across recompositions of this group.
                    AppTheme.applyTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(817851024, true, new BottomSheetContent(this.FullPaymentDetailScreenKt, 1), composer, 54), composer, 48);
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
