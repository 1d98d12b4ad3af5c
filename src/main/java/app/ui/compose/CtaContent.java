/*
 * Re-enters ctaButton with the arguments captured at construction each time it is invoked with a
 * composer. The incoming int is read and ignored. The stored changed mask gets its force bit set
 * and passes through updateChangedFlags, while the default mask passes unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import eu.sydania.lite.common.core.ClickEnabler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CtaContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean loading;
    /**
     * Passed through as given, so a null registry reaches ctaButton as null.
     */
    public final ClickEnabler registry;
    public final Function0 onClick;
    public final Color color;
    public final Function0 onSecondaryClick;
    /**
     * changedFlags is the changed mask from the original call; defaultFlags marks which parameters
     * took their defaults there.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public CtaContent(Modifier modifier, String label, boolean enabled, boolean loading, ClickEnabler registry, Function0 onClick, Color color, Function0 onSecondaryClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.loading = loading;
        this.registry = registry;
        this.onClick = onClick;
        this.color = color;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing 1 sets bit 0, the force bit, so the call recomposes rather than skips. The mask
        // then goes through updateChangedFlags before ctaButton receives it.
        CtaButtonKt.ctaButton(this.modifier, this.label, this.enabled, this.loading, this.registry, this.onClick, this.color, this.onSecondaryClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
