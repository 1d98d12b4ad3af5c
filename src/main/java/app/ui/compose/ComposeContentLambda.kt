/*
 * One composable class draws one of two layouts, chosen by the constructor used. Each secondary
 * constructor packs its arguments into the shared generic fields payload and extra, and invoke
 * casts them back according to kind. Kind 0 draws a start-aligned row with an optional tinted icon
 * and fixed 16sp semi-bold text. Any other kind draws the text passed at call time, using the
 * stored size, weight and style.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme

// Kind 0: text button content with an optional icon; kind 1: amount text.
internal class ComposeContentLambda private constructor(
    private val kind: Int,
    private val color: Color,
    private val fontSize: TextUnit,
    private val payload: Any?,
    private val extra: Comparable<*>?,
) {

    /**
     * Stores the text as payload and the nullable resource id as extra; the font size stays
     * unspecified because kind 0 always uses 16.sp.
     */
    constructor(
        resourceId: Int?,
        color: Color,
        text: String,
    ) : this(
        kind = 0,
        color = color,
        fontSize = TextUnit.Unspecified,
        payload = text,
        extra = resourceId,
    )

    /**
     * Stores the style as payload and the weight as extra; the color stays unspecified because
     * this branch reads its color from a resource instead.
     */
    constructor(
        fontSize: TextUnit,
        weight: FontWeight,
        style: TextStyle,
    ) : this(
        kind = 1,
        color = Color.Unspecified,
        fontSize = fontSize,
        payload = style,
        extra = weight,
    )

    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This cast matches what the first constructor stored; a null id skips the
                    // icon, so only the text shows.
                    val resourceId = extra as Int?
                    if (resourceId != null) {
                        Icon(
                            painter = painterResource(resourceId),
                            contentDescription = null,
                            tint = color,
                        )
                    }
                    Text(
                        text = payload as String,
                        color = color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppTheme.fontFamily,
                    )
                }
            }
            else -> {
                // These casts depend on the second constructor's field layout; a p1 that is not a
                // String throws ClassCastException.
                Text(
                    text = p1 as String,
                    // color resource id
                    color = colorResource(2131100555),
                    fontSize = fontSize,
                    fontWeight = extra as FontWeight,
                    fontFamily = AppTheme.fontFamily,
                    style = payload as TextStyle,
                )
            }
        }
    }
}
