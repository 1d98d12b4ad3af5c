/*
 * Replays an AnimatedArrow call from captured values when Compose restarts its scope. The Composer
 * is taken from the first argument, and the boxed change word in the second is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final long duration;
    public final boolean enabled;
    public final int steps;
    public final float strokeWidth;
    public final ArrowDirection colors;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The nine call values are stored in the order AnimatedArrow takes them, and invoke passes
     * them back in that order.
     */
    public ProgressContent(Modifier modifier, float progress, long duration, boolean enabled, int steps, float strokeWidth, ArrowDirection colors, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.progress = progress;
        this.duration = duration;
        this.enabled = enabled;
        this.steps = steps;
        this.strokeWidth = strokeWidth;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedFlags is normalized, after bit 0 is set; changedFlags2 goes to AnimatedArrow
        // unaltered as its last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AnimatedArrow.AnimatedArrow(this.modifier, this.progress, this.duration, this.enabled, this.steps, this.strokeWidth, this.colors, composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
