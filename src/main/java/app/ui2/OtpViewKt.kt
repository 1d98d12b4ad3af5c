/*
 * Draws a one-time-code entry as a row of equal boxes over a single BasicTextField, so the
 * keyboard edits one string while each box shows one character of it. OtpView measures its own
 * width, splits it among otpCount boxes, and animates each box's border and background from how
 * far the input has reached. It then hands each box to CharView with its index and whether the
 * blinking cursor sits there. The caller owns the string: the field changes only when onOtpChanged
 * leads to a new inputCode being passed back in.
 */
@file:JvmName("OtpViewKt")
package app.ui2

import app.receipt2.ColorPalette
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Used both as the Row gap and in the box-width sum, so the boxes plus gaps fill the measured
 * width exactly.
 */
val spacing: Dp = 8.dp

@Composable
fun OtpView(
    inputCode: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    color: Color = Color.Black,
    fontSize: TextUnit = 36.sp,
    otpCount: Int = 4,
    enabled: Boolean = true,
    keyboardType: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textStyle: FontFamily = FontFamily.Default,
    textWeight: FontWeight = FontWeight.Normal,
    onFocusChanged: () -> Unit = {},
    onOtpChanged: (String) -> Unit = {}
) {
    // Measured pixel size of the whole field, written by onSizeChanged; it stays zero until the
    // first layout reports a size.
    var otpSize by remember { mutableStateOf(IntSize.Zero) }
    // Mirrors the field's focus so the cursor is drawn only while the field is focused.
    var focusState by remember { mutableStateOf(false) }
    // Width left after the gaps, shared equally: a 320 dp field with 4 boxes and 8 dp spacing
    // gives (320 - 3 * 8) / 4 = 74 dp per box.
    val otpWidth = (with(LocalDensity.current) { otpSize.width.toDp() } - (spacing * (otpCount-1))) / otpCount

    // One animated border color per box, built in index order so allBorderColors[index] matches
    // box index in the Row below.
    val allBorderColors = (0 until otpCount).map { index ->
        animateColorAsState(
            targetValue = when {
                // An error colors every box the same, whatever has been typed.
                isError -> Color(ColorPalette.onPrimaryColor.toULong())
                // The <= also marks the box at index == length, the one waiting for the next
                // character; for "12" with 4 boxes, boxes 0 to 2 take the primary color and box 3
                // the surface color.
                index <= inputCode.length -> Color(ColorPalette.primaryColor.toULong())
                else -> Color(ColorPalette.surfaceColor.toULong())
            },
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ),
            label = ""
        )
    }

    // Same index rule as the border, white for filled and next boxes and surface color beyond,
    // with no error case.
    val backgroundColors = (0 until otpCount).map { index ->
        animateColorAsState(
            targetValue = when {
                index <= inputCode.length -> Color.White
                else -> Color(ColorPalette.surfaceColor.toULong())
            },
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        )
    }
    // The text field holds the real value and focus; decorationBox draws only the boxes, so the
    // raw text is never shown.
    BasicTextField(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { otpSize = it }
            .onFocusChanged {
                // Called on every focus change, gaining or losing, and is given no focus state.
                onFocusChanged()
                focusState = it.isFocused
            },
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // Once inputCode has otpCount characters, no index equals its length, so no box
                // shows the cursor.
                repeat(otpCount) { index ->
                    CharView(
                        index = index,
                        text = inputCode,
                        color = color,
                        fontSize = fontSize,
                        fontWeight = textWeight,
                        fontFamily = textStyle,
                        size = otpWidth,
                        borderColor = allBorderColors[index].value,
                        backgroundColor = backgroundColors[index].value,
                        shape = RoundedCornerShape(12.dp),
                        isShowCursor = focusState && index == inputCode.length
                    )
                }
            }
        },
        value = inputCode,
        enabled = enabled,
        keyboardOptions = keyboardType,
        keyboardActions = keyboardActions,
        onValueChange = {
            // Ignore input beyond the number of boxes
            if (it.length <= otpCount) {
                // A paste longer than the boxes is dropped whole, not cut to fit, and the field
                // keeps its old value because value is inputCode.
                onOtpChanged(it)
            }
        })
}

/**
 * Draws one box: its character (or nothing), fading between characters, plus a blinking bar when
 * it holds the cursor.
 */
@Composable
fun CharView(
    index: Int,
    text: String,
    color: Color,
    borderColor: Color,
    fontSize: TextUnit,
    fontFamily: FontFamily,
    fontWeight: FontWeight,
    size: Dp,
    shape: RoundedCornerShape,
    isShowCursor: Boolean,
    backgroundColor: Color
) {
    // The box size, border and background sit on the Text itself, so during a Crossfade the whole
    // box is drawn for both the old and new character.
    val modifier = Modifier
        .size(size)
        .border(1.5.dp, borderColor, shape)
        .background(backgroundColor, shape)
    val char = when {
        // Indices past the end give an empty string, so unfilled boxes still render at full size.
        index >= text.length -> ""
        else -> text[index].toString()
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
            // Keyed on the character, so typing or deleting fades the old glyph into the new one.
            Crossfade(
                targetState = char,
                label = ""
            ) { targetChar ->
                val finalModifier = modifier
                Text(
                    modifier = finalModifier,
                    text = targetChar,
                    textAlign = TextAlign.Center,
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily
                )
            }
            // The cursor is centred in the box, shown only while isShowCursor is true.
            if (isShowCursor) {
                // The transition exists only while this box holds the cursor, so it starts fresh
                // from transparent whenever the cursor moves to a new box.
                val infiniteAnimatedCursor = rememberInfiniteTransition(label = "")
                // Each half-cycle waits 200 ms, then fades over 300 ms, and the next half runs in
                // reverse, giving a steady blink.
                val alpha by infiniteAnimatedCursor.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 300,
                            delayMillis = 200,
                            easing = LinearEasing
                        ),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
                )
                // A 2 dp bar as tall as the font size, drawn after the Crossfade so it lies over
                // the box's content.
                Surface(
                    modifier = Modifier
                        .width(2.dp)
                        .height(with(LocalDensity.current) { fontSize.toDp() })
                        .alpha(alpha),
                    shape = RoundedCornerShape(1.dp),
                    color = color,
                ) {

                }
            }
        }
    }
}
