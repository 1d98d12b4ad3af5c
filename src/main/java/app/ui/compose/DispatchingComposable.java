/*
 * Re-enters one of three composables with captured arguments, chosen by variant. The first
 * constructor serves variant 0, GradientChipText with a String, and variant 1, GradientChip with
 * an AnnotatedString. The second constructor fixes variant 2 and reuses the same Object fields to
 * carry two Function3 values and a cart item into cartItemBottomBar. Every path sets the force bit
 * on the stored changed mask.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import app.catalog.ui.MenuCartItemViewKt;
import app.commerce.CartItemFromCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposable implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier for variants 0 and 1, and a Function3 for variant 2.
     */
    public final Object modifier;
    /**
     * Holds a String for variant 0, an AnnotatedString for variant 1 or a Function3 for variant 2;
     * the CharSequence parameter covers both text forms.
     */
    public final Object content;
    public final boolean enabled;
    public final long color;
    /**
     * Holds a Function0 for variants 0 and 1; for variant 2 it carries the CartItemFromCatalog.
     */
    public final Object onClick;
    public final int changedFlags;

    /**
     * Content must match variant, a String for 0 and an AnnotatedString for 1, or the cast in
     * invoke throws ClassCastException. Any other variant reaches the default branch, whose casts
     * fail for these arguments.
     */
    public DispatchingComposable(Modifier modifier, CharSequence content, boolean enabled, long color, Function0 onClick, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * The CartItemFromCatalog is stored in onClick, and both Function3 values go into the modifier
     * and content slots.
     */
    public DispatchingComposable(boolean enabled, kotlin.jvm.functions.Function3 modifier, kotlin.jvm.functions.Function3 content, CartItemFromCatalog item, long color, int changedFlags) {
        this.variant = 2;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.onClick = item;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {

        switch (this.variant) {

            case 0: {

                Composer composer = (Composer) composerObj;
                ((Number) intObj).intValue();
                // The stored mask gets bit 0 set before the call; the incoming int is read and
                // ignored.
                GradientChipKt.GradientChipText((Modifier) this.modifier, (String) this.content, this.enabled, this.color, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 1: {

                Composer composer = (Composer) composerObj;
                ((Number) intObj).intValue();
                GradientChipKt.GradientChip((Modifier) this.modifier, (AnnotatedString) this.content, this.enabled, this.color, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }

            default: {

                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                // Every variant other than 0 or 1 ends here and casts the fields back to the types
                // the second constructor stored.
                MenuCartItemViewKt.cartItemBottomBar(this.enabled, (kotlin.jvm.functions.Function3) this.modifier, (kotlin.jvm.functions.Function3) this.content, (CartItemFromCatalog) this.onClick, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
