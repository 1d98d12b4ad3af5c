/*
 * Captures every argument of one OtpViewKt.OtpView call, including its callbacks and three flag
 * words, and replays the call when Compose invokes it with a Composer. This is how Compose
 * restarts a composable for recomposition. All captured values are final, so each replay passes
 * the same text, styling, keyboard settings and callbacks to OtpView.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class ComposableTextField implements Function2 {
    public final long backgroundColor;
    public final int defaultFlags;
    public final boolean enabled;
    public final int flags;
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final int maxLines;
    public final Modifier modifier;
    public final boolean singleLine;
    public final String string;
    public final long textColor;
    public final Function0 paddingValues;
    public final Function1 paddingValue;
    public final int changedFlags;

    /**
     * The last three ints are flag words. changedFlags and defaultFlags are adjusted before
     * replay, while flags is passed on unchanged.
     */
    public ComposableTextField(String string, Modifier modifier, boolean enabled, long textColor, long backgroundColor, int maxLines, boolean singleLine, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, FontFamily fontFamily, FontWeight fontWeight, Function0 paddingValues, Function1 paddingValue, int changedFlags, int defaultFlags, int flags) {
        this.string = string;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.paddingValues = paddingValues;
        this.paddingValue = paddingValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Copying fields to locals does not change behaviour. The same values reach OtpView in the
        // same argument order.
        long textColor = this.textColor;
        long backgroundColor = this.backgroundColor;
        int maxLines = this.maxLines;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        FontFamily fontFamily = this.fontFamily;
        FontWeight fontWeight = this.fontWeight;
        // Both callbacks are passed as the same objects on every replay, so OtpView sees no change
        // in them between recompositions.
        Function0 paddingValues = this.paddingValues;
        Function1 paddingValue = this.paddingValue;
        // changedFlags gets bit 1 forced so the replay recomposes rather than skips. defaultFlags
        // is only adjusted by updateChangedFlags, and flags goes through untouched. For example,
        // changedFlags of 0 becomes 1 before adjustment.
        OtpViewKt.OtpView(this.string, this.modifier, this.enabled, textColor, backgroundColor, maxLines, this.singleLine, keyboardOptions, this.keyboardActions, fontFamily, fontWeight, paddingValues, paddingValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.flags);
        return Unit.INSTANCE;
    }
}
