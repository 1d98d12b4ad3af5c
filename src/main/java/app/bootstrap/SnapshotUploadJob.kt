/*
 * Takes one snapshot of the current cart and screen state, wraps it in a new payment with its own
 * id and hands it to exactly one sale path. Each flow is read once through first(), so later cart
 * changes do not reach this payment. The payment's isOnlinePayment flag follows the constructor's
 * immediate flag.
 */
package app.bootstrap

import app.commerce.LineItem
import app.event3.MainViewState
import app.model.CatalogPayment as SplitGroup
import app.model.TransactionTagItem
import app.sale.isReadyToRun
import extensions.toOnlinePaymentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.UUID

class SnapshotUploadJob(private val repository: HomeViewModel, private val immediate: Boolean) {
    suspend fun run() {
        val cartItems = (repository.cart.buildVersion as Flow<List<LineItem>>).first()
        val totalAmount = (repository.state as MainViewState).totalAmountCents
        val transactionIndex = (repository.cart.displayVersion as Flow<Long>).first()
        val tip = (repository.cart.platform as Flow<Long>).first()
        val businessId = repository.cart.sdkVersion
        // Tags are left out when tags are off or the total is negative; a total of -500 yields an
        // empty list even if tags were selected.
        val transactionTags = if (!(repository.state as MainViewState).hasTransactionTags || totalAmount < 0) {
            emptyList()
        } else {
            val tags = repository.userDetailsStore.getUserDetails().selectionTagsList
            repository.tagsSelectionStore.selectedTags.first().map { selected ->
                val tag = tags.first { it.id == selected.tagId }
                TransactionTagItem(tag.id, tag.shortId, tag.name, selected.value, selected.valueShortId)
            }
        }

        // A fresh random UUID per run gives each attempt a distinct session id, even for an
        // identical cart.
        val paymentId = UUID.randomUUID().toString()
        val splitGroup = SplitGroup(
            internalSessionId = paymentId,
            items = cartItems,
            discountCents = tip,
            tipCents = transactionIndex,
            selectedTags = transactionTags.toMutableList(),
            description = businessId,
            isOnlinePayment = immediate
        )

        val hasTransactionTags = (repository.state as MainViewState).hasTransactionTags
        val navigator = repository.sydaniaNavigator
        // The branches are tried in order, so tag verification wins even when immediate is true,
        // and the tip screen is used only when the payment is also ready to run.
        when {
            hasTransactionTags -> navigator.verifySale(splitGroup, false)
            (repository.state as MainViewState).hasMandatoryTipScreen && splitGroup.isReadyToRun -> navigator.processSale(splitGroup, false)
            immediate -> navigator.handleResult(splitGroup.toOnlinePaymentRequest())
            else -> repository.paymentsManager.startSale(splitGroup)
        }
    }
}
