/*
 * Restart callback that re-runs one of two argument-free screens, chosen by kind. Kind 0 re-runs
 * IdleScreen, and any other value re-runs the Loader from the device-check screens.
 */
package app.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkdevice.CheckDeviceConfigScreenKt;

public final class ContentUpdater implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int $$changed;

    /**
     * The arguments are in the opposite order to the fields: the first is the changed flags and
     * the second is the kind, so new ContentUpdater(flags, 0) selects IdleScreen.
     */
    public ContentUpdater(int i, int i2) {
        this.kind = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CustomerDisplayScreenKt.IdleScreen((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                CheckDeviceConfigScreenKt.Loader((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
