/*
 * Replays one SydaniaOutlinedTextField call from twenty-four captured arguments when Compose
 * restarts that field's scope. The constructor stores each value in the order the field composable
 * takes them, and invoke hands them back in that same order with the Composer from its first
 * argument. The boxed change word given to invoke is discarded and the four stored words are used
 * instead: three are normalized and one is passed raw.
 */
package app.ui.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SydaniaOutlinedTextField. The call takes twenty-four arguments, so its change
 * bits span three flag words plus one trailing int.
 */
public final class TextFieldContent implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final FontWeight fontWeight;
    /**
     * leadingIcon, trailingIcon, prefix and suffix are four composable slot lambdas forwarded
     * unchanged and side by side, so reordering them would only show up at runtime as content in
     * the wrong place.
     */
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean isActive;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    /**
     * Carried as a raw long and forwarded without conversion, the form in which Compose passes
     * Color values on the JVM.
     */
    public final long containerColor;
    public final long contentColor;
    public final TextFieldColors colors;
    public final boolean hasFocus;
    /**
     * The first change word; invoke sets its bit 0 before normalizing, and it is the only word
     * that gets that bit.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * Passed to the field as its last argument without going through updateChangedFlags.
     */
    public final int changedFlags3;

    /**
     * Takes the twenty-four call arguments followed by the four change words, storing each as
     * given with no checks.
     */
    public TextFieldContent(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, boolean singleLine, TextStyle textStyle, FontWeight fontWeight, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean isActive, int maxLines, MutableInteractionSource interactionSource, Shape shape, long containerColor, long contentColor, TextFieldColors colors, boolean hasFocus, int changedFlags, int changedFlags1, int changedFlags2, int changedFlags3) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.fontWeight = fontWeight;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isActive = isActive;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.colors = colors;
        this.hasFocus = hasFocus;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second and third words are normalized as captured, without bit 0 being set.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // A parameter's position decides which change word holds its bits, so any argument added
        // or moved here must be matched in the constructor and in the split across the words.
        SydaniaOutlinedTextFieldKt.SydaniaOutlinedTextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.singleLine, this.textStyle, this.fontWeight, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.isActive, this.maxLines, this.interactionSource, this.shape, this.containerColor, this.contentColor, this.colors, this.hasFocus, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, this.changedFlags3);
        return Unit.INSTANCE;
    }
}
