/*
 * Re-invokes ReviewQr with the modifier, text, enabled and loading flags, and two flag words that
 * it captured, passing them back unchanged on each invoke with the Composer from the first
 * argument.
 */
package app.transactionresult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsComposableLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final boolean $enabled;
    public final String $text;
    public final boolean $loading;
    public final Modifier $modifier;

    public FlagsComposableLambda(Modifier modifier, String str, boolean enabled, boolean loading, int changed, int changed1) {
        this.$modifier = modifier;
        this.$text = str;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Only the first flag word gets bit 0 and the updateChangedFlags pass; the second is
        // forwarded exactly as captured.
        TransactionResultScreenKt.ReviewQr(this.$modifier, this.$text, this.$enabled, this.$loading, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
