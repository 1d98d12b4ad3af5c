/*
 * Renders a money amount as a centred row: an optional minus sign, an optional currency label, and
 * the amount's characters, each in its own animated slot. The amount string can be padded to two
 * decimals. Its "." is replaced by the given decimal separator. A grouping separator is added when
 * the integer part has four to six digits. When no font size is given, the row fills the available
 * width, stores its measured size in remembered state, and derives the font sizes from that width,
 * so the text settles once the size has been reported.
 */
package app.ui.totalsum

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import components.AnimatedSymbol
import app.receipt2.AppTheme.fontFamily as appFontFamily

@Composable
fun AmountView(
    amountStr: String?,
    modifier: Modifier = Modifier,
    negative: Boolean = false,
    currency: String,
    decimalSeparator: String,
    groupingSeparator: String,
    horizontalPadding: Dp = 16.dp,
    fontSize: TextUnit? = null,
    fontWeight: FontWeight = FontWeight.Normal,
    pad: Boolean = false,
    strikeThrough: Boolean = false,
    animated: Boolean = false,
) {
    // A null amount draws nothing at all.
    if (amountStr != null) {
        var amount = amountStr
        // Pads the amount to two decimals
        if (pad) {
            // "7" becomes "7.00" and "12.5" becomes "12.50"; an amount that already has two or
            // more decimals is left unchanged.
            val parts = amountStr.split(".")
            if (parts.size == 1) {
                amount = amountStr + ".00"
            } else if (parts[1].length == 1) {
                amount = amountStr + "0"
            }
        }
        // Padding looks for "." before this replacement, so the incoming string must use "." as
        // its decimal point.
        val formatted = amount.replace(".", decimalSeparator)
        // Index of the digit after which the grouping separator is shown
        val groupingIndex = when (formatted.split(decimalSeparator)[0].length) {
            // Example: "1234,56" has an integer part of length 4, so the separator follows index
            // 0, giving "1.234,56" with "." as the grouping separator. The value -1 matches no
            // slot, so shorter or longer integer parts get no separator.
            4 -> 0
            5 -> 1
            6 -> 2
            else -> -1
        }

        // The size starts at zero, so without a fixed fontSize the first frame draws zero-size
        // text until onSizeChanged stores the real size and recomposition follows.
        var size by remember { mutableStateOf(IntSize.Zero) }
        // Converts measured pixels to sp with the current density. For example, 720 px at density
        // 2 and font scale 1 is 360 sp, which gives a 60 sp amount and a 48 sp currency.
        val widthSp = with(LocalDensity.current) { size.width.toSp() }
        val hasFixedSize = fontSize != null
        // Without a fixed font size the text scales with the measured width
        val amountSize = fontSize ?: (widthSp / 6)
        val currencySize = amountSize * 0.8

        val rowModifier = if (fontSize != null) {
            modifier
                .onSizeChanged { size = it }
                .padding(vertical = horizontalPadding)
        } else {
            // fillMaxWidth makes the measured width the available width rather than the text's own
            // width, which itself depends on this size. onSizeChanged comes before padding, so the
            // reported size includes the vertical padding.
            modifier
                .fillMaxWidth()
                .onSizeChanged { size = it }
                .padding(vertical = horizontalPadding)
        }

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The strike-through style replaces the ambient style instead of merging with it. It
            // applies to the minus sign and digits, not to the currency or separators.
            val style = if (strikeThrough) {
                TextStyle(textDecoration = TextDecoration.LineThrough)
            } else {
                LocalTextStyle.current
            }
            if (negative) {
                Text(
                    "-",
                    color = colorResource(2131100555),
                    fontSize = amountSize,
                    fontWeight = fontWeight,
                    fontFamily = appFontFamily,
                    style = style,
                )
                Spacer(Modifier.width(4.dp))
            }
            // An empty currency leaves out both the label and its spacer.
            if (currency.isNotEmpty()) {
                Text(
                    currency,
                    color = colorResource(2131100555),
                    fontSize = currencySize,
                    fontWeight = fontWeight,
                    fontFamily = appFontFamily,
                )
                Spacer(Modifier.width(4.dp))
            }
            (0..10).map { index ->
                val symbol = if (index < formatted.length) formatted[index].toString() else ""
                // Eleven fixed slots keep each position's composable stable as the amount changes.
                // Slots past the end of the string get an empty symbol, and characters beyond the
                // eleventh are not drawn.
                AnimatedSymbol(
                    symbol = symbol,
                    transitionSpec = {
                        if (hasFixedSize) {
                            slideInVertically { it } togetherWith slideOutVertically { -it }
                        } else {
                            fadeIn() togetherWith fadeOut()
                        }
                    },
                    content = {
                        Text(it, color = colorResource(2131100555), fontSize = amountSize, fontWeight = fontWeight, style = style)
                    },
                    staticContent = {
                        Text(it, color = colorResource(2131100555), fontSize = amountSize, fontWeight = fontWeight, style = style)
                    },
                    animated = animated,
                )
                // Every digit slot is followed by a separator slot, which stays empty except after
                // groupingIndex.
                val separator = if (index == groupingIndex) groupingSeparator else ""
                // Digits and separators use opposite transitions: with a fixed font size digits
                // slide and separators fade, and with a width-derived size it is the reverse.
                AnimatedSymbol(
                    symbol = separator,
                    transitionSpec = {
                        if (hasFixedSize) {
                            fadeIn() togetherWith fadeOut()
                        } else {
                            slideInVertically { it } togetherWith slideOutVertically { -it }
                        }
                    },
                    content = {
                        Text(it, color = colorResource(2131100555), fontSize = amountSize, fontWeight = fontWeight)
                    },
                    staticContent = {
                        Text(it, color = colorResource(2131100555), fontSize = amountSize, fontWeight = fontWeight)
                    },
                    animated = animated,
                )
            }
        }
    }
}
