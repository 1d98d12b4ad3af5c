package checkout3

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.calculator.ui.SaleMode
import eu.sydania.lite.common.core.CurrencyFormatter

/**
 * The checkout's discount or tip row for [catalogItemState], drawn by AmountModificationView and
 * animated from one state to the next: [valueChangedAction] opens the entry, [clearAction] deletes
 * a set amount.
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
    val row = AmountModificationView(enabled, valueChangedAction, color, valueLabelId, headerLabelId, changeLabelId, viewModel, clearAction)
    AnimatedContent(targetState = catalogItemState, modifier = modifier ?: Modifier, label = "sale mode") { row.invoke(this, it) }
}
