/*
 * Emits the rows of a lazy checkout list in a fixed order: a heading, one block per checkout item,
 * a closing divider, a discount editor, a tip editor and a description field. invoke runs as the
 * list's content, so each item block is its own composable scope, which is what allows remember
 * and resource lookups inside them. The item list and view state are fixed at construction. Input
 * leaves only through onAction as CheckoutAction values; the discount and tip clear actions use
 * the first focus manager and keyboard controller, and the description field uses the second pair.
 */
package checkout3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.commerce.LineItem as CartItem
import checkout2.ClickedDepositMinus as CartDepositMinusClicked
import checkout2.ClickedDepositPlus as CartDepositPlusClicked
import checkout2.ClickedItemMinus as CartItemMinusClicked
import checkout2.ClickedItemNumber as CartItemNumberClicked
import checkout2.ClickedItemPlus as CartItemPlusClicked
import checkout2.ChangeDiscountValue
import checkout2.ChangeTipValue
import checkout2.CheckoutAction
import checkout2.CheckoutItem
import checkout2.CheckoutViewState
import checkout2.DescriptionTextChanged
import app.calculator.ui.DescriptionTextField
import app.calculator.ui.clearFocusAndHideKeyboard
import androidx.compose.foundation.layout.fillMaxWidth
import checkout2.ClearDiscountValue
import checkout2.ClearTipValue
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter

/**
 * Being a Function1 over LazyListScope, an instance can be passed directly as the list's content
 * function.
 */
class CheckoutLazyContent(
    private val color: Color,
    private val onAction: (CheckoutAction) -> Unit,
    private val focusManager: FocusManager,
    private val secondFocusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val secondKeyboardController: SoftwareKeyboardController?,
    private val viewModel: CurrencyFormatter,
    private val items: List<CheckoutItem>,
    private val state: CheckoutViewState,
) : Function1<LazyListScope, Unit>{

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Heading row: a 16 dp top gap, then the bold items title inset by the cart horizontal
            // padding; animateItem lets the row animate when it appears or moves.
            item {
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .animateItem()
                )
                Text(
                    modifier = Modifier
                        .animateItem()
                        .padding(horizontal = dimensionResource(id = R.dimen.catalog_item_cart_horizontal_padding)),
                    text = stringResource(R.string.checkout_items),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Keys come from each CheckoutItem's hashCode, and Compose needs them unique within
            // the list; a hash that changes between states makes the row look removed and
            // re-added. contentType is 0 for every row, so all item blocks share one reuse pool.
            itemsIndexed(
                items = items,
                key = { _, item ->
                    item.hashCode()
                },
                contentType = { _, item ->
                    0
                },
            ) { index, checkOutItem ->
                val item = checkOutItem.cartItem

                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .animateItem()
                )
                // Each lambda is remembered against onAction, so it stays the same instance across
                // recompositions until onAction changes, then is rebuilt to call the new one.
                CheckoutItemView(
                    modifier = Modifier
                        .animateItem()
                        .padding(horizontal = 16.dp),
                    item,
                    checkOutItem.expanded,
                    currencyFormatter = viewModel,
                    plusAction = remember(onAction) {
                        { cartItem: CartItem -> onAction(CartItemPlusClicked(cartItem)) }
                    },
                    minusAction = remember(onAction) {
                        { cartItem: CartItem -> onAction(CartItemMinusClicked(cartItem)) }
                    },
                    cardClickAction = remember(onAction) {
                        { cartItem: CartItem -> onAction(CartItemNumberClicked(cartItem)) }
                    },
                    depositPlusAction = remember(onAction) {
                        { cartItem: CartItem -> onAction(CartDepositPlusClicked(cartItem)) }
                    },
                    depositMinusAction = remember(onAction) {
                        { cartItem: CartItem -> onAction(CartDepositMinusClicked(cartItem)) }
                    },
                )
                // Dividers go only between items: with three items, indices 0 and 1 get one and
                // index 2, the lastIndex, does not. An empty list never enters this block.
                if (index < items.lastIndex) {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .animateItem()
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .animateItem()
                            .padding(horizontal = dimensionResource(id = R.dimen.catalog_item_cart_horizontal_padding)),
                        color = color
                    )
                }
                // Every item, the last included, ends with 8 dp, so between two cards there are 16
                // dp, the divider, then 8 + 8 dp.
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .animateItem()
                )
            }
            // The closing divider row is always emitted, even when the items list is empty.
            item {
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .animateItem()
                )
                HorizontalDivider(
                    modifier = Modifier
                        .animateItem()
                        .padding(horizontal = dimensionResource(id = R.dimen.catalog_item_cart_horizontal_padding)),
                    thickness = 1.dp,
                    color = color
                )
            }
            // Discount editor row: it takes the discount slice of the view state and is enabled or
            // disabled by the shared enableTipAndDiscount flag.
            item {
                CatalogItem(
                    null,
                    state.enableTipAndDiscount,
                    catalogItemState = state.discountState,
                    color = color,
                    viewModel = viewModel,
                    valueLabelId = R.drawable.ic_discount_plus,
                    headerLabelId = R.string.discount_header,
                    changeLabelId = R.string.discount_change,
                    clearAction = remember(keyboardController, focusManager, onAction) {
                        {
                            // With a controller present, only the keyboard is hidden and focus
                            // stays; clearing focus is the fallback when no controller exists.
                            if (keyboardController != null) {
                                keyboardController.hide()
                            } else {
                                focusManager.clearFocus()
                            }
                            // The clear action is dispatched after the keyboard or focus step,
                            // whichever branch ran.
                            onAction(ClearDiscountValue)

                        }
                    },
                    valueChangedAction = remember(onAction) {
                        { onAction(ChangeDiscountValue) }
                    }
                )
            }
            // Tip editor row, built the same way as the discount row but with the tip state, icon,
            // strings and tip actions.
            item {
                CatalogItem(
                    null,
                    state.enableTipAndDiscount,
                    catalogItemState = state.tipState,
                    color = color,
                    viewModel = viewModel,
                    valueLabelId = R.drawable.ic_tip_plus,
                    headerLabelId = R.string.tip_header,
                    changeLabelId = R.string.tip_change,
                    clearAction = remember(keyboardController, focusManager, onAction) {
                        {
                            if (keyboardController != null) {
                                keyboardController.hide()
                            } else {
                                focusManager.clearFocus()
                            }
                            // As in the discount row, the keyboard is hidden or focus cleared
                            // before ClearTipValue is sent.
                            onAction(ClearTipValue)

                        }
                    },
                    valueChangedAction = remember(onAction) {
                        { onAction(ChangeTipValue) }
                    }
                )
            }
            // Each text change sends DescriptionTextChanged with the new text. The done callback
            // uses the second keyboard controller, the second focus manager and focusRequester.
            // These lambdas are not remembered, so they are recreated each time this row
            // recomposes.
            item {
                DescriptionTextField(
                    Modifier.fillMaxWidth().padding(8.dp, 16.dp),
                    state.description,
                    { onAction(DescriptionTextChanged(it)) },
                    { clearFocusAndHideKeyboard(secondKeyboardController, secondFocusManager, focusRequester) }
                )
            }
        }
    }
}
