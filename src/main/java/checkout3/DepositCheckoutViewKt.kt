/*
 * Renders a stateless deposit row for checkout: a rounded card with an icon and a "Deposits
 * charged" label on the left, and a minus button, the current amount and a plus button on the
 * right. The caller owns the amount and passes it in; each button just invokes the matching
 * callback, so the shown number changes only when the caller recomposes with a new amount.
 */
package checkout3

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import eu.sydania.lite.R

/**
 * The two flags gate different buttons: showMinus only enables or disables the minus button, while
 * enabled governs only the plus button. Neither flag removes a button from the layout.
 */
@Composable
fun DepositCheckoutView(
    modifier: Modifier = Modifier,
    amount: Int,
    enabled: Boolean = true,
    showMinus: Boolean = true,
    minusAction: () -> Unit,
    plusAction: () -> Unit
) {
    // The background comes before the padding in the chain, so the rounded fill covers the padded
    // area and the 16 by 12 dp inset applies only to the content inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.background_deposit), RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description treats the icon as decorative, leaving the label text to
            // describe the row.
            Image(
                painter = painterResource(R.drawable.ic_deposit_charge),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "Deposits charged",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            // This weighted spacer takes all leftover width, so the minus, amount and plus
            // controls always sit flush against the right edge whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))

            // The click is forwarded unchanged; the caller must keep the amount in range, for
            // example stopping at zero.
            IconButton(
                onClick = minusAction,
                modifier = Modifier
                    .background(colorResource(R.color.gray_deposit_button), CircleShape)
                    .size(32.dp),
                enabled = showMinus
            ) {
                Icon(
                    imageVector = Icons.Default.Remove,
                    contentDescription = "Minus",
                    tint = Color.Black,
                    modifier = Modifier.size(16.dp)
                )
            }
            // The amount is printed as-is via toString, so a negative value such as -1 would
            // appear as "-1", and nothing here clamps it.
            Text(
                text = amount.toString(),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            // Plus follows the enabled flag, so the caller can cap the amount by passing false
            // once a limit is reached.
            IconButton(
                onClick = plusAction,
                modifier = Modifier
                    .background(colorResource(R.color.gray_deposit_button), CircleShape)
                    .size(32.dp),
                enabled = enabled
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Plus",
                    tint = Color.Black,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
