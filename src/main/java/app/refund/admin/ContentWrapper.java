/*
 * Recompose callback for AdminCodeScreenContent that keeps every argument of the original call
 * and, when invoked with a composer, repeats that call with them. The Integer passed in is
 * ignored, and the flags are derived from the stored value instead.
 */
package app.refund.admin;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import eu.sydania.lite.common.data.domain.AccountType;

public final class ContentWrapper implements Function2 {
    public final String adminCode;
    public final AccountType accountType;
    public final Modifier modifier;
    public final Function1 onCancel;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function0 onSubmit;
    public final int flags;
    public final int extraFlags;

    /**
     * onSubmit comes before onDismiss here and in the call below, which differs from the field
     * order above.
     */
    public ContentWrapper(String adminCode, AccountType accountType, Modifier modifier, Function1 onCancel, Function1 onConfirm, Function0 onSubmit, Function1 onDismiss, int flags, int extraFlags) {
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
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them; for example,
        // stored flags 0 go in as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // extraFlags is passed through unchanged.
        AdminCodeScreenKt.AdminCodeScreenContent(this.adminCode, this.accountType, this.modifier, this.onCancel, this.onConfirm, this.onSubmit, this.onDismiss, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
