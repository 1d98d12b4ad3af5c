/*
 * Captures the arguments of a calendar Day composable so Compose can re-run it for its recompose
 * scope. invoke unboxes and discards the change word it receives, and passes the stored
 * changedFlags with bit 0 set and normalized by updateChangedFlags instead.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.kizitonwose.calendar.core.CalendarDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckableContent implements Function2 {
    public final CalendarDay state;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changedFlags;

    public CheckableContent(CalendarDay state, boolean checked, boolean enabled, Function1 onClick, int changedFlags) {
        this.state = state;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The arguments go in Day's parameter order, because the change bits are positional and
        // must line up with each parameter.
        CalendarComposables.Day(this.state, this.checked, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
