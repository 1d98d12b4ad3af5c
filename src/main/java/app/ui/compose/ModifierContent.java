/*
 * Re-runs GradientIcon with a captured Modifier and int when Compose restarts the scope. The
 * incoming change word is replaced by the stored one, with bit 0 set and normalized.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final int paddingStart;
    public final int changedFlags;

    /**
     * The padding argument is stored as paddingStart and reaches GradientIcon as its second
     * argument.
     */
    public ModifierContent(Modifier modifier, int padding, int changedFlags) {
        this.modifier = modifier;
        this.paddingStart = padding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GradientIconKt.GradientIcon(this.modifier, this.paddingStart, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
