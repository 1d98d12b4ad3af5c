package checkout

import app.calculator.ui.NotSetState
import app.calculator.ui.SetState
import app.commerce.Amount
import app.commerce.CartItemCustom
import app.commerce.CartItemFromCatalog
import app.commerce.DiscountCalculation
import app.commerce.FixedAmount
import app.commerce.LineItem
import app.commerce.PercentAmount
import app.config.RemoteConfigManager
import app.datastore.UserRepository
import app.integrity.ReceiptUtils
import app.session2.SessionInfoBuilder
import app.state.BaseViewModel
import app.state.ViewStateEvent
import app.tip.TipHandler
import checkout2.ChangeDiscountValue
import checkout2.CheckoutAction
import checkout2.CheckoutItem
import checkout2.CheckoutViewState
import checkout2.ClearDiscountValue
import checkout2.ChangeTipValue
import checkout2.ClearTipValue
import checkout2.ClickedDepositMinus
import checkout2.ClickedDepositPlus
import checkout2.ClickedItemMinus
import checkout2.ClickedItemNumber
import checkout2.ClickedItemPlus
import checkout2.DescriptionTextChanged
import checkout2.DismissCheckout
import app.flow.actions.navigateBack
import app.flow.actions.DelayedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import checkout2.SetDiscount
import checkout2.ToggleDiscountPreset
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * The cart as the checkout screen shows it: its lines, the discount and tip of the sale, the note
 * and the total. The lines, discount and tip live in the cart store (cart.buildVersion,
 * cart.currentState, the TipHandler in cart.gmpAppId), so the calculator and catalog see the same
 * sale.
 */
class CheckoutViewModel(
    private val remoteConfigManager: RemoteConfigManager,
    val currencyFormatter: CurrencyFormatter,
    private val cart: SessionInfoBuilder,
    private val localeConfig: LocaleConfig,
    private val userDetailsStore: UserRepository,
) : BaseViewModel<CheckoutViewState>(CheckoutViewState(loading = true, totalAmountCents = 0L)) {

    val viewState: StateFlow<CheckoutViewState> get() = stateFlow

    /** The line whose amount editor is open, by its cart id; null when none is. */
    private val expandedItem = MutableStateFlow<String?>(null)
    private val description = MutableStateFlow(cart.sdkVersion.orEmpty())
    private val discountDialog = MutableStateFlow<ViewStateEvent?>(null)

    private val lines get() = cart.buildVersion as Flow<List<LineItem>>
    private val discount get() = cart.currentState as MutableStateFlow<Amount?>
    private val tips get() = cart.gmpAppId as TipHandler

    override fun buildFlow(): Flow<CheckoutViewState> {
        val afterDiscount = combine(lines, discount, DiscountCalculation(3, 1, null) as suspend (Any?, Any?) -> Any?)
        val parts = combine(lines, discount, tips.state, expandedItem, description) { items, discount, tip, expanded, note ->
            val subtotal = items.sumOf { it.totalCents() }
            CheckoutViewState(
                loading = false,
                items = items.map { CheckoutItem(it, it.id() == expanded) },
                description = note,
                discountState = saleMode(discount, subtotal, items.isNotEmpty()),
                tipState = saleMode(tip, subtotal - (discount?.amountFor(subtotal) ?: 0L), items.isNotEmpty()),
                totalAmountCents = 0L,
            )
        }
        return combine(parts, afterDiscount, remoteConfigManager.configFlow, userDetailsStore.userDetailsState, discountDialog) { state, net, config, user, dialog ->
            val tip = (state.tipState as? SetState)?.amountCents ?: 0L
            state.copy(
                totalAmountCents = (net as Long) + tip,
                showDiscountDialog = dialog,
                businessAuthorizationStatus = ReceiptUtils.resolveStatusConfig(user.businessStatus, config),
            )
        }
    }

    /** A set amount shows its cents and its share of [base]; with none set it can be set while the cart has lines. */
    private fun saleMode(amount: Amount?, base: Long, enabled: Boolean) =
        if (amount == null) NotSetState(enabled) else SetState(amount.amountFor(base), if (base == 0L) 0 else amount.percentOf(base))

    fun handleAction(action: CheckoutAction) {
        when (action) {
            is ClickedItemPlus -> cart.updateItem(action.cartItem.id(), action.cartItem.quantity() + 1, null)
            is ClickedItemMinus -> cart.updateItem(action.cartItem.id(), action.cartItem.quantity() - 1, null)
            is ClickedItemNumber -> expandedItem.update { if (it == action.cartItem.id()) null else action.cartItem.id() }
            is ClickedDepositPlus -> (action.cartItem as? CartItemFromCatalog)?.let { cart.setQuantity(it.depositQuantity + 1, it.id()) }
            is ClickedDepositMinus -> (action.cartItem as? CartItemFromCatalog)?.let { cart.setQuantity(it.depositQuantity - 1, it.id()) }
            is DescriptionTextChanged -> {
                cart.sdkVersion = action.newDescription
                description.value = action.newDescription
            }
            is SetDiscount -> parseDiscount(action.text, action.isAmount)?.let { cart.setCurrent(it) }
            // Choosing the preset that is already set takes it off again.
            is ToggleDiscountPreset -> discount.update { if (it == action.preset) null else action.preset }
            ChangeDiscountValue -> discountDialog.value = ViewStateEvent(discount.value)
            ClearDiscountValue -> discount.value = null
            ClearTipValue -> tips.reset()
            // The tip row opens the add-tip screen for the cart's total before tip, as the calculator's tip button does.
            ChangeTipValue -> KoinJavaComponent.get<app.remoteconfig.RemoteConfigManager>(app.remoteconfig.RemoteConfigManager::class.java).let { navigator ->
                (navigator.scope as CoroutineScope).launch { DelayedEffect(navigator, state.totalAmountCents - ((state.tipState as? SetState)?.amountCents ?: 0L))() }
            }
            // The empty cart's button (and the leave sheet) go back to where items are added.
            DismissCheckout -> KoinJavaComponent.get<app.remoteconfig.RemoteConfigManager>(app.remoteconfig.RemoteConfigManager::class.java).navigateBack()
            else -> Unit
        }
    }

    /** Typed text as the discount: an amount in the locale's money format (12,50 -> 1250 cents) or a whole percent; unreadable text gives none. */
    private fun parseDiscount(text: String, isAmount: Boolean): Amount? {
        if (!isAmount) return text.trim().toIntOrNull()?.takeIf { it in 1..100 }?.let { PercentAmount(it) }
        val separator = localeConfig.lazyStrings.value.decimalSeparator
        val cents = text.trim().replace(separator, '.').toBigDecimalOrNull()?.movePointRight(2)?.toLong()
        return cents?.takeIf { it > 0 }?.let { FixedAmount(it) }
    }

    /** The cart store keys its lines by catalog item id or, for a custom amount, by its id. */
    private fun LineItem.id(): String = when (this) {
        is CartItemFromCatalog -> catalogItem.id
        is CartItemCustom -> id
        else -> title()
    }
}
