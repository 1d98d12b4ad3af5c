/*
 * Draws one styled Text when called with a composer, in one of two setups fixed by the
 * constructor. One is a 12 sp chip label with a given AnnotatedString and color. The other is an
 * amount string with a given size and weight in the onSurfaceVariant color, where the string is
 * passed at call time.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme
import eu.sydania.lite.R

class ComposableTextLambda : (Any?, Any?, Any?) -> Unit {
    val kind: Int // 0 = chip label (AnnotatedString), 1 = amount text (String)
    val colorOrSize: Any // text color for kind 0, font size for kind 1
    val payload: Any // label text for kind 0, font weight for kind 1

    /**
     * Kind 1 keeps no text of its own; each call supplies it.
     */
    constructor(fontSize: TextUnit, fontWeight: FontWeight) {
        kind = 1
        this.colorOrSize = fontSize
        this.payload = fontWeight
    }

    constructor(text: AnnotatedString, color: Color) {
        kind = 0
        this.payload = text
        this.colorOrSize = color
    }

    /**
     * All three arguments are untyped. composer must be a Composer and changed an Int, and for
     * kind 1 argument must be a String, while kind 0 ignores argument. Any other types throw
     * ClassCastException at the casts.
     */
    override fun invoke(argument: Any?, composer: Any?, changed: Any?) {
        // The text is composable content, run with the composer and change flags it is given.
        val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                Text(
                    text = payload as AnnotatedString,
                    color = colorOrSize as Color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fontFamily,
                )
            }
            else -> {
                val targetText = argument as String
                Text(
                    text = targetText,
                    color = colorResource(R.color.sot_onSurfaceVariant),
                    fontSize = colorOrSize as TextUnit,
                    fontWeight = payload as FontWeight,
                    fontFamily = AppTheme.fontFamily,
                )
            }
        }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
