/*
 * Builds an outlined text field on BasicTextField, using Material 3's
 * OutlinedTextFieldDefaults.DecorationBox to place the label, placeholder and icons. It draws its
 * own container: a 1dp border whose colour follows focus, over the container background. Focus is
 * read from the interactionSource that is also handed to BasicTextField and DecorationBox. That
 * shared source is what keeps the border, the label animation and the input in step. The text
 * style is forced to the given font weight and the app font family before it reaches the field.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.R
import app.receipt2.AppTheme
import app.receipt2.ColorPalette

/**
 * Horizontal inset applied around the inner text when useHorizontalPadding is true; shared at file
 * level.
 */
val DefaultPadding = 16.dp

/**
 * Several defaults depend on other parameters. The default textStyle colour switches with enabled.
 * The default colors take their border colours from focusedBorderColor and disabledColor. The
 * drawn container border, however, always uses focusedBorderColor and disabledColor directly. So
 * passing custom colors does not change the visible border, while overriding those two colour
 * parameters does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SydaniaOutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    modifier: Modifier,
    enabled: Boolean = true,
    focusable: Boolean = false,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        color = colorResource(
            id = if (enabled) R.color.text_color_full_alpha
            else R.color.text_color_non_enabled
        )
    ),
    fontWeight: FontWeight = FontWeight.Light,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    showPlaceholder: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.extraSmall,
    focusedBorderColor: Color = Color(ColorPalette.primaryColor.toULong()),
    disabledColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = disabledColor,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f)
    ),
    useHorizontalPadding: Boolean = true,
) {
    // isFocused turns true and false as focus interactions are emitted on interactionSource. This
    // recomposes the container with either focusedBorderColor or disabledColor. If a different
    // source were given to BasicTextField, the border would never change.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // If color is not provided via the text style, use the focused text color as a default
    val textColor = textStyle.color.takeOrElse {
        colors.focusedTextColor
    }
    // The merge lets the fontWeight parameter and AppTheme.fontFamily override whatever textStyle
    // carries. The colour ends up as textStyle's own colour when it is specified, and otherwise as
    // colors.focusedTextColor.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor, fontWeight = fontWeight, fontFamily = AppTheme.fontFamily))

    // Adds 8dp of top padding only when a label is present, then paints
    // colors.focusedContainerColor clipped to shape behind the whole field.
    val mod = modifier
        .then(
            if (label != null) Modifier.padding(top = 8.dp) else Modifier
        )
        .background(colors.focusedContainerColor, shape)
    // The Material minimum width and height apply only where the caller's earlier modifiers leave
    // the size unconstrained. An explicit size from the caller still wins.
    val finalModifier = mod
        .defaultMinSize(
            minWidth = TextFieldDefaults.MinWidth,
            minHeight = TextFieldDefaults.MinHeight
        )

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = finalModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = @Composable { innerTextField ->
            // places leading icon, text field with label and placeholder, trailing icon
            OutlinedTextFieldDefaults.DecorationBox(
                value = value.text,
                visualTransformation = visualTransformation,
                innerTextField = {
                    Row(
                        modifier = if (useHorizontalPadding) {
                            // Insets the editable text by DefaultPadding on both sides. Without
                            // it, the text sits directly against the decoration's content area.
                            Modifier.padding(horizontal = DefaultPadding)
                        } else {
                            Modifier
                        }
                    ) {
                        innerTextField()
                    }
                },
                placeholder = {
                    if (showPlaceholder && placeholder != null) {
                        // The placeholder slot stays empty unless the caller both supplies a
                        // placeholder and sets showPlaceholder. Even then, DecorationBox applies
                        // its own visibility rules to it.
                        placeholder()
                    }
                },
                label = if (label != null) {
                    {
                        Column {
                            label()
                        }
                    }
                } else {
                    // With no label, DecorationBox gets null and lays out without a label slot,
                    // matching the absence of the extra top padding.
                    null
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = null,
                suffix = null,
                singleLine = singleLine,
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                container = {
                    Box(
                        modifier = Modifier
                            .border(
                                1.dp,
                                if (isFocused) focusedBorderColor else disabledColor,
                                shape
                            )
                            .background(
                                color = colors.focusedContainerColor,
                                shape = shape
                            )
                    ) {}
                },
                colors = colors
            )
        }
    )
}
