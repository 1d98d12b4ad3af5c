/*
 * Re-enters SecondaryButtonWrapper with the modifier, enabled flag, timeout, selected flag, click
 * handler and content lambda captured at construction. It forces recomposition through bit 0 of
 * the stored changed mask and passes the defaults mask unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * A long passed unchanged to SecondaryButtonWrapper.
     */
    public final long timeout;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * Declared as Function2 but cast back to ComposableLambda in invoke; the cast holds because
     * the constructor accepts only a ComposableLambda.
     */
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ToggleButtonContent(Modifier modifier, boolean enabled, long timeout, boolean selected, Function0 onClick, ComposableLambda content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.timeout = timeout;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored; only the stored masks reach the callee.
        SecondaryButtonKt.SecondaryButtonWrapper(this.modifier, this.enabled, this.timeout, this.selected, this.onClick, (ComposableLambda) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
