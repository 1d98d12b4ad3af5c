/*
 * Holds every argument of one SimpleDialogScreen call so the screen can be composed again later
 * with the same inputs. The Compose runtime calls invoke with a Composer and an Integer, and
 * invoke passes the stored values and that composer on, then returns Unit.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeInvoker implements Function2 {

    public final String title;
    public final String subtitle;
    public final String hint;
    public final String value;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeInvoker(String title, String subtitle, String hint, String value, Modifier modifier, boolean enabled, Function0 leadingIcon, Function0 trailingIcon, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the stored changed flags and runs the result through the runtime's
        // updateChangedFlags, while the default flags pass through unchanged. The Integer argument
        // is unboxed but its value is never used, though the cast still fails if the argument is
        // not an Integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SimpleDialogKt.SimpleDialogScreen(this.title, this.subtitle, this.hint, this.value, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
