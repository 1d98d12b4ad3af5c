/*
 * Draws the partner tags of the transaction held by TransactionViewModel as wrapping pill-shaped
 * labels. It reads the view model's state flow on each composition and draws directly from the
 * current value, so the chips change whenever the transaction changes.
 */
package app.compose.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.TransactionViewModel
import eu.sydania.lite.R

/**
 * The partner data of the shown transaction: one rounded "name: value" chip per tag; no tags draw
 * nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReceiptNavigator(viewModel: TransactionViewModel) {
    // collectAsState makes the row recompose on every new state emitted, so the chips follow the
    // transaction's current tags.
    val state = viewModel.stateFlow.collectAsState()
    // Chips that do not fit on a line wrap onto the next one, with 8dp gaps both across and down.
    FlowRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // One chip per tag in list order; two equal tags give two chips.
        for (tag in state.value.transaction.tags) {
            // RoundedCornerShape(50) is 50 percent, so each chip has fully rounded ends.
            // Background and border share that shape, and the padding comes last so it falls
            // inside the border.
            Text(
                text = "${tag.tagName}: ${tag.tagValue}",
                modifier = Modifier
                    .background(color = colorResource(id = R.color.red_10), shape = RoundedCornerShape(50))
                    .border(width = 1.dp, color = colorResource(id = R.color.red_99), shape = RoundedCornerShape(50))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = colorResource(id = R.color.dark),
                fontSize = 12.sp,
                fontWeight = FontWeight.Light
            )
        }
    }
}
