/*
 * Draws the decoration around a Material 3 text field. An instance is handed the inner text field,
 * its composer and change flags, and places the field inside TextFieldDefaults.DecorationBox with
 * the stored label, placeholder, icons and padding. The container behind it is a one-dp bordered
 * box filled with the focused container colour. Its border colour switches between two packed
 * colour values depending on whether wrapper currently holds true.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Every setting is fixed when the object is built, and only innerTextField changes between calls.
 * Implementing Function3 over the composable parameter, Composer and Int lets it be called the way
 * a composable lambda taking innerTextField is called. placeholderWrapper is forwarded as isError,
 * so it drives DecorationBox's error styling rather than the placeholder.
 */
class OutlinedTextFieldDecorator(
    private val value: TextFieldValue,
    private val useHorizontalPadding: Boolean,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val placeholderWrapper: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val padding1: Long,
    private val padding2: Long,
    private val shape: Shape,
    private val colors: TextFieldColors,
    private val wrapper: State<*>
) : Function3<@Composable () -> Unit, Composer, Int, Unit> {

    /**
     * flags is never read, and the content always runs with 0 as its change value. Because
     * wrapper.value is read inside the container lambda, a change to that state recomposes the
     * container and swaps the border colour. The start padding is DefaultPadding when
     * useHorizontalPadding is true, otherwise zero.
     */
    override fun invoke(
        innerTextField: @Composable () -> Unit,
        parent: Composer,
        flags: Int
    ) {
        // The decoration is composable content, run with the composer it is given.
        val content: @Composable () -> Unit = {
        val paddingValues = OutlinedTextFieldDefaults.contentPadding(
            start = if (useHorizontalPadding) DefaultPadding else 0.dp
        )
        // The container is rebuilt on each invocation from padding1, padding2, shape, colors and
        // wrapper: a border in padding1's colour while wrapper holds true, else in padding2's.
        val containerLambda: @Composable () -> Unit = {
            Box(Modifier.border(1.dp, Color((if (wrapper.value == true) padding1 else padding2).toULong()), shape).background(colors.focusedContainerColor, shape)) {}
        }
        TextFieldDefaults.DecorationBox(
            value = value.text,
            visualTransformation = visualTransformation,
            singleLine = singleLine,
            enabled = enabled,
            interactionSource = interactionSource,
            innerTextField = innerTextField,
            isError = placeholderWrapper,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            container = containerLambda,
            contentPadding = paddingValues
        )
        }
        (content as (Composer, Int) -> Unit)(parent, 0)
    }
}
