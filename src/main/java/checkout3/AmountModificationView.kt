/*
 * Draws one of three layouts for an amount modification, chosen by the SaleMode passed in:
 * nothing, a tappable entry row, or a summary bubble with a delete action. The constructor holds
 * the flags, callbacks, resource ids and currency formatter. invoke reads only those and the state
 * it is given, so the same instance renders whichever layout matches each state it receives.
 */
package checkout3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calculator.ui.NoneSaleMode
import app.calculator.ui.NotSetState
import app.calculator.ui.SaleMode
import app.calculator.ui.SetState
import app.receipt2.AppTheme
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.home.R

/**
 * enabled gates only the entry row's click. onClick fires from the entry row, and onRowClick fires
 * from the delete label. The three resource ids supply the entry row's image and title and the
 * summary's format string.
 */
class AmountModificationView(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val dividerColor: Color,
    private val imageResId: Int,
    private val titleResId: Int,
    private val messageResId: Int,
    private val formatter: CurrencyFormatter,
    private val onRowClick: () -> Unit,
) : ComposableSlot {

    @Composable
    override fun invoke(scope: AnimatedContentScope, discountState: SaleMode) {
        // The when covers the three SaleMode cases this view knows about. Each case that draws
        // something ends with a divider in dividerColor.
        when (discountState) {
            // NoneSaleMode emits no UI, so the row takes no space at all.
            NoneSaleMode -> Unit
            is NotSetState -> {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // clickable comes before the vertical padding, so the 16dp above and below the
                    // content is also part of the touch area. With enabled false, the row still
                    // draws but ignores taps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = enabled, onClick = onClick)
                            .padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = imageResId),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 12.dp)
                        )
                        // weight(1f) gives the title all the width the image and arrow leave free,
                        // which pushes the arrow to the end of the row.
                        Text(
                            text = stringResource(id = titleResId),
                            color = colorResource(id = R.color.graphite),
                            fontWeight = FontWeight.Normal,
                            fontSize = 16.sp,
                            modifier = Modifier.weight(1.0f).padding(start = 16.dp, end = 8.dp)
                        )
                        // The arrow is a fixed 24dp tall, and its end padding keeps it 16dp from
                        // the right edge.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow),
                            contentDescription = "",
                            modifier = Modifier.height(24.dp).padding(end = 16.dp),
                            tint = colorResource(id = R.color.graphite)
                        )
                    }
                    HorizontalDivider(color = dividerColor)
                }
            }
            is SetState -> {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The order of modifiers matters here: the outer 24dp padding insets the
                    // background, so the rounded bubble sits 24dp inside the row. The inner
                    // padding then spaces the text within the bubble.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp)
                            .background(colorResource(id = R.color.light_bubbles), RoundedCornerShape(5.dp))
                            .padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The message resource is filled with two arguments: the amount in cents,
                        // formatted by the formatter, and the state's percent. For example,
                        // amountCents 250 is passed as the formatter's rendering of 250 cents,
                        // alongside percent.
                        Text(
                            text = stringResource(id = messageResId, formatter.formatCompose(discountState.amountCents), discountState.percent),
                            color = colorResource(id = R.color.graphite),
                            fontWeight = FontWeight.Light,
                            fontSize = 16.sp,
                            fontFamily = AppTheme.fontFamily,
                            modifier = Modifier.weight(1.0f)
                        )
                        // The horizontal padding sits outside the clip, so it separates the label
                        // from the message without taking part in the ripple. clip comes before
                        // clickable, so the ripple stays within the rounded shape. The final 8dp
                        // padding enlarges the touch target inside that shape. Unlike the entry
                        // row, this click does not depend on enabled.
                        Text(
                            text = stringResource(id = R.string.ui_delete),
                            color = colorResource(id = R.color.graphite),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp,
                            fontFamily = AppTheme.fontFamily,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .clickable(onClick = onRowClick)
                                .padding(8.dp),
                        )
                    }
                    HorizontalDivider(color = dividerColor)
                }
            }
        }
    }
}
