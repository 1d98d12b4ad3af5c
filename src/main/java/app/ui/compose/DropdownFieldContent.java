/*
 * Re-enters ReceiptButton.receiptButton with the modifier, label resource, minimum lines, enabled
 * flag, alpha and click handler captured at construction, whenever Compose invokes it with a
 * composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownFieldContent implements Function2 {
    public final Modifier modifier;
    public final int labelRes;
    public final int minLines;
    public final boolean enabled;
    public final float alpha;
    public final Function0 onClick;
    /**
     * The changed mask from the original call; invoke adds the force bit before passing it on.
     */
    public final int changedFlags;

    public DropdownFieldContent(Modifier modifier, int labelRes, int minLines, boolean enabled, float alpha, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.minLines = minLines;
        this.enabled = enabled;
        this.alpha = alpha;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored; only the stored mask, with bit 0 forced and passed through
        // updateChangedFlags, reaches receiptButton.
        ReceiptButton.receiptButton(this.modifier, this.labelRes, this.minLines, this.enabled, this.alpha, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
