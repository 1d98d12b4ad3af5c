/*
 * Immutable state for the checkout screen: the item list, one-shot popup and dialog triggers,
 * description text, discount and tip modes, total in cents and authorization status.
 */
package checkout2

import app.calculator.ui.NoneSaleMode
import app.calculator.ui.SaleMode
import app.event3.FreeConfig
import app.state.SingleShotAction
import app.state.ViewState
import app.state.ViewStateEvent
import app.event3.AuthorizationStatus

/**
 * Only loading and totalAmountCents must be given; items defaults to null rather than an empty
 * list.
 */
data class CheckoutViewState(
    val loading: Boolean,
    val items: List<CheckoutItem>? = null,
    val showDeleteAllPopup: SingleShotAction? = null,
    val showDiscountDialog: ViewStateEvent? = null,
    val description: String = "",
    val discountState: SaleMode = NoneSaleMode,
    val tipState: SaleMode = NoneSaleMode,
    val totalAmountCents: Long,
    val enableTipAndDiscount: Boolean = true,
    val businessAuthorizationStatus: AuthorizationStatus = FreeConfig,
): ViewState
