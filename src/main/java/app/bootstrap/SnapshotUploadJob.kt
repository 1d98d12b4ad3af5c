package app.bootstrap

import app.event3.MainViewState
import app.sale.SplitGroup
import app.support2.FilterUtils
import kotlinx.coroutines.flow.first
import java.util.UUID

class SnapshotUploadJob(private val repository: HomeViewModel, private val immediate: Boolean) {
    suspend fun run() {
        val cartItems = repository.cart.selectedItems.first()
        val totalAmount = (repository.state as MainViewState).totalAmountCents
        val transactionIndex = repository.cart.index.first()
        val tip = repository.cart.tip.first()
        val businessId = repository.cart.businessId
        // Tags are left out when tag screens are off or the total is negative, so the split group
        // then carries an empty list.
        val transactionTags = if (!(repository.state as MainViewState).hasTransactionTags || totalAmount < 0) {
            emptyList()
        } else {
            repository.tagsSelectionStore.selectedTags.first().map { it.tagItem }
        }

        // Each run gets a fresh random appSalesId.
        val paymentId = UUID.randomUUID().toString()
        val splitGroup = SplitGroup(
            appSalesId = paymentId,
            selectedItems = cartItems,
            tip = tip,
            index = transactionIndex,
            transactionTags = transactionTags,
            businessId = businessId,
            isLayaway = immediate
        )

        val hasTransactionTags = (repository.state as MainViewState).hasTransactionTags
        val navigator = repository.navigator
        // Order matters here. Tag verification wins over the tip screen, and the immediate result
        // applies only when neither screen is due.
        when {
            hasTransactionTags -> navigator.verifySale(splitGroup, false)
            (repository.state as MainViewState).hasMandatoryTipScreen && FilterUtils.isReadyToRun(splitGroup) -> navigator.processSale(splitGroup, false)
            immediate -> navigator.handleResult(k7.d.H(splitGroup))
            else -> repository.paymentsManager.startSale(splitGroup)
        }
    }
}
