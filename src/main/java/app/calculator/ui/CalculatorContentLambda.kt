/*
 * Builds the Compose content for the description text field's decoration and for the outlined
 * result button's label. Both are functions that return lambdas, so the caller passes them
 * straight into a text field or a button. The decoration lambda captures the description string
 * when the lambda is built. The caller must therefore build a new lambda whenever the description
 * changes, or the decoration box keeps judging emptiness by the old value. The decoration keeps
 * both containers transparent, colours only the focused indicator and leaves just 2dp of bottom
 * padding. The button label is gradient text with 20dp of horizontal padding.
 */
package app.calculator.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.receipt2.AppTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.compose.GradientText

// Content lambdas of the description text field and the outlined result button

/**
 * Decoration box of the description text field: single line with a transparent container.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun descriptionTextFieldDecoration(description: String): @Composable (innerTextField: @Composable () -> Unit) -> Unit =
    { innerTextField ->
        val interactionSource = remember { MutableInteractionSource() }
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = colorResource(R.color.bg_color)
        )
        TextFieldDefaults.DecorationBox(
            value = description,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            placeholder = { DescriptionPlaceholder() },
            colors = colors,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 2.dp
            )
        )
    }

/**
 * Content of the outlined result button.
 */
fun outlinedResultButtonContent(text: String): @Composable RowScope.() -> Unit = {
    GradientText(
        Modifier.padding(horizontal = 20.dp),
        text,
        FontWeight.SemiBold,
        20.sp,
        true
    )
}

/**
 * Placeholder of the description text field.
 */
@Composable
fun DescriptionPlaceholder() {
    // The placeholder text comes from a string resource. It fills the field's width and is
    // centred, so it sits in the middle of the single-line field rather than at its start.
    // Material's decoration box shows it only while the value passed in is empty.
    Text(
        stringResource(R.string.calculator_loading_text),
        Modifier.fillMaxWidth(),
        colorResource(R.color.primary_dark_dark_500),
        fontSize = 18.sp,
        fontFamily = AppTheme.fontFamily,
        textAlign = TextAlign.Center
    )
}
