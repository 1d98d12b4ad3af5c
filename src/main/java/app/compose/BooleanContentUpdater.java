/*
 * Restart callback that re-runs SuccessScreen with the boolean it captured. It sets the low
 * changed bit so the re-run counts as forced, and it ignores the second invoke argument.
 */
package app.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContentUpdater implements kotlin.jvm.functions.Function2 {
    public final boolean state$delegate;
    public final int $$changed;

    /**
     * Keeps the boolean and the caller's changed flags exactly as given, for the later re-run.
     */
    public BooleanContentUpdater(boolean z, int i) {
        this.state$delegate = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerDisplayScreenKt.SuccessScreen(this.state$delegate, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
