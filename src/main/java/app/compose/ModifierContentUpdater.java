/*
 * Restart callback that re-runs checkDiscIcon with the size and modifier captured at first
 * composition. It also passes the stored changed flags with the force bit set.
 */
package app.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierContentUpdater implements kotlin.jvm.functions.Function2 {
    public final float $size;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Takes the size, modifier and changed flags in the same order that checkDiscIcon receives
     * them.
     */
    public ModifierContentUpdater(float f, Modifier modifier, int i) {
        this.$size = f;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerDisplayScreenKt.checkDiscIcon(this.$size, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
