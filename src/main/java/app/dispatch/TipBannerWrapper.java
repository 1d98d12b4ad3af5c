/*
 * Restart lambda that redraws one of two tip banners from CustomTipScreenUi, using the modifier,
 * text and changed mask captured at the first call. Variant 0 redraws ReceivedTipBanner and any
 * other value redraws TotalAmountWithTipBanner. Both pass 0 as the trailing defaults mask, so no
 * parameter falls back to its default.
 */
package app.dispatch;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function2;

public final class TipBannerWrapper implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final AnnotatedString text;
    /**
     * Before each redraw its lowest bit is set and the result passes through updateChangedFlags.
     * The int that Compose hands to invoke is read but not used.
     */
    public final int changed;

    public TipBannerWrapper(Modifier modifier, AnnotatedString annotatedString, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.text = annotatedString;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                CustomTipScreenUi.ReceivedTipBanner(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                CustomTipScreenUi.TotalAmountWithTipBanner(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
