/*
 * Holds the arguments of a TextButton call and replays that call when Compose restarts the scope.
 * It takes the Composer from the first argument and ignores the boxed change word in the second.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableLabelContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long id;
    public final boolean enabled;
    /**
     * A boxed Integer, so it may be null; it is forwarded to TextButton without any check.
     */
    public final Integer count;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;

    public ClickableLabelContent(Modifier modifier, String text, long id, boolean enabled, Integer count, Function0 onClick, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.text = text;
        this.id = id;
        this.enabled = enabled;
        this.count = count;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets bit 0 and normalization; changedFlags2 is passed on
        // exactly as captured.
        TextButtonKt.TextButton(this.modifier, this.text, this.id, this.enabled, this.count, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
