/*
 * Supplies the composable body of an admin code sheet in two layers, chosen by classId. Layer 0
 * applies the app theme and nests a second instance of this class, with classId 1, as its content.
 * That inner layer reads the dialog's view model state and the "arg_admin_code" argument,
 * remembers two callbacks bound to the dialog and hands everything to AdminCodeScreen. Both layers
 * skip their work when the composer allows it, and they emit trace events only while tracing is
 * active.
 */
package app.refund.admin;

import app.dialog2.AccountViewModel;
import app.forgotpassword.DispatchLambda;
import app.forgotpassword.MultiCallback;
import app.receipt2.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AdminCodeSheetContent implements Function2 {
    public final ActionDialog fragment;
    /**
     * 0 selects the themed outer layer; any other value selects the inner screen layer.
     */
    public final int classId;

    public AdminCodeSheetContent(ActionDialog actionDialog, int i) {
        this.classId = i;
        this.fragment = actionDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        ActionDialog actionDialog = this.fragment;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // can skip, the previous output is kept and nothing below runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(601278379, intValue, -1, "eu.sydania.lite.common.screens.refund_code_dialog.AdminCodeBottomSheetDialogFragment.onCreateView.<anonymous> (AdminCodeBottomSheetDialogFragment.kt:27)");
                    }
                    // The nested instance is wrapped by rememberComposableLambda under key
                    // -120111808, the same key the inner layer uses for its trace event.
                    AppTheme.applyTheme(false, ComposableLambdaKt.rememberComposableLambda(-120111808, true, new AdminCodeSheetContent(actionDialog, 1), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-120111808, intValue2, -1, "eu.sydania.lite.common.screens.refund_code_dialog.AdminCodeBottomSheetDialogFragment.onCreateView.<anonymous>.<anonymous> (AdminCodeBottomSheetDialogFragment.kt:28)");
                    }
                    AccountViewModel accountViewModel = (AccountViewModel) actionDialog.viewModelState.getValue();
                    Bundle arguments = actionDialog.getArguments();
                    // A missing bundle and a missing entry both end up as an empty code, so the
                    // string handed on is never null.
                    String string = arguments != null ? arguments.getString("arg_admin_code") : null;
                    if (string == null) {
                        string = "";
                    }
                    boolean changedInstance = composer2.changedInstance(actionDialog);
                    Object rememberedValue = composer2.rememberedValue();
                    // The callback is rebuilt only when a different dialog instance arrives or the
                    // slot is still empty, so recompositions reuse one object.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchLambda(actionDialog, 16);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    boolean changedInstance2 = composer2.changedInstance(actionDialog);
                    // Remembered values are read by position, so this second read must stay after
                    // the first to get its own slot.
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new MultiCallback(actionDialog, 13);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // onDismiss and onConfirm come straight from the dialog's fields, unlike the
                    // two remembered callbacks.
                    AdminCodeScreenKt.AdminCodeScreen(accountViewModel, string, null, actionDialog.onDismiss, actionDialog.onConfirm, (Function0) rememberedValue, (Function1) rememberedValue2, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
