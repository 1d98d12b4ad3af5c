/*
 * Holds the full argument list of an ExposedDropdownMenu call and replays it when Compose restarts
 * that scope. invoke takes the Composer from its first argument and discards the boxed change
 * word. It sets bit 0 of changedFlags and normalizes it, and passes changedFlags2 unmodified as
 * the final argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SearchFieldContent implements Function2 {
    public final Modifier modifier;
    /**
     * Stored by reference, so later changes to this list are seen by the next replay.
     */
    public final List suggestions;
    /**
     * Its type extends DropdownItem; the menu receives it as its third argument.
     */
    public final TextProvider labelProvider;
    public final String hint;
    public final FontWeight fontWeight;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final Function1 onClick;
    public final int changedFlags;
    public final int changedFlags2;

    public SearchFieldContent(Modifier modifier, List suggestions, TextProvider labelProvider, String hint, FontWeight fontWeight, boolean enabled, boolean readOnly, boolean singleLine, Function1 onClick, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.suggestions = suggestions;
        this.labelProvider = labelProvider;
        this.hint = hint;
        this.fontWeight = fontWeight;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // enabled, readOnly and singleLine are adjacent booleans passed by position, so swapping
        // them here would change behaviour without a compile error.
        DropdownMenuStyleKt.ExposedDropdownMenu(this.modifier, this.suggestions, this.labelProvider, this.hint, this.fontWeight, this.enabled, this.readOnly, this.singleLine, this.onClick, composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
