/*
 * Stores the arguments of a LazyDropdownMenu call and replays that call as the Compose restart
 * function for the menu's scope. invoke casts the first argument to Composer and unboxes and
 * ignores the second. It hands on the stored changedFlags with bit 0 set after updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PopupContent implements Function2 {
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Forwarded as a raw long; invoke neither unpacks nor checks it.
     */
    public final long offset;
    public final PopupProperties properties;
    /**
     * The menu receives this same MutableState object, so any writes it makes are visible to every
     * other holder of that state.
     */
    public final MutableState visibleState;
    public final Function1 content;
    public final int changedFlags;

    public PopupContent(boolean expanded, Function0 onDismiss, Modifier modifier, long offset, PopupProperties properties, MutableState visibleState, Function1 content, int changedFlags) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.offset = offset;
        this.properties = properties;
        this.visibleState = visibleState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The argument order mirrors the field order, which must match the menu's parameter list
        // so each change bit lines up with its parameter.
        DropdownMenus.LazyDropdownMenu(this.expanded, this.onDismiss, this.modifier, this.offset, this.properties, this.visibleState, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
