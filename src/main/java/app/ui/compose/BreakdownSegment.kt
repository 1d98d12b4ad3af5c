/*
 * Draws one entry of a shift-info breakdown as a header row above an animated body. The row shows
 * the entry name and, when present, its value formatted through the given CurrencyFormatter. Only
 * when the entry has child items does the row also get a rotating chevron and a tap handler that
 * flips a remembered open flag. AnimatedContent watches that flag and renders the body by handing
 * the entry, the formatter, its own scope and the current flag to a BreakdownSegmentContentLambda.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import app.ui.modifier.thenIf
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.event.ShiftInfoBreakdownItem
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.R

@Composable
fun BreakdownSegment(
    infoItem: ShiftInfoBreakdownItem,
    currencyFormatter: CurrencyFormatter,
    modifier: Modifier? = Modifier,
    isNested: Boolean = false
) {
    val open = remember { mutableStateOf(false) }

    // A null child list counts as empty, which makes the entry a leaf: it gets no click handler
    // and no chevron, and the SemiBold style is never picked.
    val items = infoItem.items ?: emptyList()
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement =  Arrangement.Top ,
        horizontalAlignment = Alignment.Start
    ) {

        // Branches are tried in order, so the root style wins even when the root has children. For
        // example, a root with 3 children gets Bold, a non-root with 3 children gets SemiBold, and
        // a childless non-root gets normal weight in the palette's outline color.
        val nameStyle = when {
            infoItem.isRootItem -> TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily
            )
            items.isNotEmpty() -> TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTheme.fontFamily
            )
            else -> TextStyle(
                color = Color(ColorPalette.outlineColor.toULong()),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTheme.fontFamily
            )
        }

        // clickable is placed before padding, so the tappable area covers the whole padded row,
        // not just its inner content.
        Row(
            modifier =  Modifier
                .fillMaxWidth()
                .thenIf(
                    items.isNotEmpty(),
                    { clickable { open.value = !open.value } }
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = infoItem.currentItemData.name,
                style = nameStyle
            )
            Spacer(modifier = Modifier.weight(1f))
            infoItem.currentItemData.value?.let {
                Text(
                    text = currencyFormatter.format(it.toLong()).toString(),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                )
            }

            if(items.isNotEmpty()){
                // The chevron animates to 180 degrees while open and back to 0 when closed, rather
                // than jumping between the two.
                val rotation by animateFloatAsState(
                    if (open.value) 180f else 0f,
                    label = "rotation",
                )

                Image(
                    painterResource(R.drawable.ic_chevron),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .rotate(rotation)

                )
            }
        }
        // Each open/close change runs a content transition, and a fresh builder object is made
        // every time the content composes.
        AnimatedContent(
            targetState = open.value,
            label = "content",
            content = {
                BreakdownSegmentContentLambda(infoItem, currencyFormatter)(this, it)
            }
        )
    }

}
