package checkout3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calculator.ui.NotSetState
import app.calculator.ui.SaleMode
import app.calculator.ui.SetState
import eu.sydania.lite.common.core.CurrencyFormatter

/**
 * The checkout's discount or tip row for [catalogItemState]: hidden when the sale offers none, an
 * "add" row while none is set, and the amount with change and clear while one is set. Taps do
 * nothing unless [enabled].
 */
@Composable
fun CatalogItem(
    modifier: Modifier?,
    enabled: Boolean,
    catalogItemState: SaleMode,
    color: Color,
    viewModel: CurrencyFormatter,
    valueLabelId: Int,
    headerLabelId: Int,
    changeLabelId: Int,
    clearAction: () -> Unit,
    valueChangedAction: () -> Unit,
) {
    val rowModifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    when (catalogItemState) {
        is NotSetState -> Row(
            modifier = rowModifier.clickable(enabled = enabled && catalogItemState.enabled, onClick = valueChangedAction),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(valueLabelId), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            Text(stringResource(headerLabelId), color = color, fontWeight = FontWeight.Bold)
        }
        is SetState -> Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(headerLabelId), color = color, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text("${viewModel.formatCompose(catalogItemState.amountCents)} (${catalogItemState.percent}%)", color = color, modifier = Modifier.weight(1f))
            TextButton(onClick = valueChangedAction, enabled = enabled) { Text(stringResource(changeLabelId)) }
            IconButton(onClick = clearAction, enabled = enabled) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        // NoneSaleMode: the sale offers no such amount.
        else -> Unit
    }
}
