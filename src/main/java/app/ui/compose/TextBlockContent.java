/*
 * Restarts a Chip composable with its captured Modifier, AnnotatedString, two booleans and toggle
 * callback, as the Compose restart function for that scope. invoke ignores the boxed change word
 * passed in and rebuilds one from changedFlags with bit 0 set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextBlockContent implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    /**
     * selectable and expanded are both booleans passed by position, so their order in the Chip
     * call matters and the compiler cannot catch a swap.
     */
    public final boolean selectable;
    public final boolean expanded;
    public final Function0 onToggle;
    public final int changedFlags;

    public TextBlockContent(Modifier modifier, AnnotatedString text, boolean selectable, boolean expanded, Function0 onToggle, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.selectable = selectable;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and the normalized word follow the five captured values, as Chip expects.
        ChipKt.Chip(this.modifier, this.text, this.selectable, this.expanded, this.onToggle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
