package app.refund.admin;

import F6.H_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import T6.ActionCallback;
import T6.e;
import T6.g;

import eu.sydania.lite.common.data.domain.AccountType;

/**
 * Restart lambda: calls AdminCodeScreenContent again with exactly the arguments captured from the
 * earlier call.
 */
public final class ContentWrapper implements g {
    public final String adminCode;
    public final AccountType accountType;
    public final Modifier modifier;
    public final e onCancel;
    public final e onConfirm;
    public final e onDismiss;
    public final ActionCallback onSubmit;
    public final int flags;
    public final int extraFlags;

    public ContentWrapper(String adminCode, AccountType accountType, Modifier modifier, e onCancel, e onConfirm, ActionCallback onSubmit, e onDismiss, int flags, int extraFlags) {
        this.adminCode = adminCode;
        this.accountType = accountType;
        this.modifier = modifier;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the force bit, so the re-run content recomposes instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AdminCodeScreenKt.AdminCodeScreenContent(this.adminCode, this.accountType, this.modifier, this.onCancel, this.onConfirm, this.onSubmit, this.onDismiss, composer, updateChangedFlags, this.extraFlags);
        return H_2.a;
    }
}
