/*
 * Re-enters SecondaryButtonKt.SecondaryButton with the text, click handler, modifier, colour,
 * enabled and checked flags and text style captured at construction. The call receives the stored
 * changed mask with its force bit set and the defaults mask as stored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Colour packed into a long and passed through unchanged.
     */
    public final long color;
    public final boolean enabled;
    public final boolean checked;
    public final TextStyle style;
    public final int changedFlags;
    public final int defaultFlags;

    public StyledTextContent(String text, Function0 onClick, Modifier modifier, long color, boolean enabled, boolean checked, TextStyle style, int changedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.checked = checked;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 0 forces recomposition. The defaults mask is passed as stored, so parameters
        // that took defaults in the original call take them again.
        SecondaryButtonKt.SecondaryButton(this.text, this.onClick, this.modifier, this.color, this.enabled, this.checked, this.style, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
