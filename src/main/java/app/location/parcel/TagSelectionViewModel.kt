/*
 * Drives the transaction-tags screen. buildFlow turns the user's selection tags and the stored
 * selections into screen state through tagItemsCombiner and then tagsViewStateCombiner. onAction
 * writes each option choice into tagsSelectionStore. proceedWithSale takes the tag items the state
 * holds at that moment and routes the sale.
 */
package app.location.parcel

import androidx.lifecycle.viewModelScope
import analytics.trackEvent
import app.util2.TimeUtils.replaceAt
import app.datastore.UserRepository
import app.datastore.hasSelectionTags
import extensions.toOnlinePaymentRequest
import app.receipt2.AnalyticsLogger
import app.receipt2.SelectedTag
import app.model.SaleData
import app.remoteconfig.RemoteConfigManager as SydaniaNavigator
import app.sale.isReadyToRun
import app.state.BaseViewModel
import app.tags.ChangeTagSelection
import app.tags.SelectTransactionTagsViewState
import app.state.TagsSelectionStore
import app.dorvatia.DorvaTiaManager
import eu.sydania.lite.common.core.ClickEnabler
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.data.domain.SelectionTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The initial state reads the user details synchronously at construction, so showSkipButton is
 * right from the start, while the CTA stays disabled until buildFlow emits.
 */
class TagSelectionViewModel(
    internal val saleDataState: SaleData,
    internal val homeAnalytics: AnalyticsLogger,
    private val paymentsManager: TransactionManager,
    private val sydaniaNavigator: SydaniaNavigator,
    private val userDetailsStore: UserRepository,
    private val tagsSelectionStore: TagsSelectionStore,
    dorvaTiaManager: DorvaTiaManager,
) : BaseViewModel<SelectTransactionTagsViewState>(
    initialState = SelectTransactionTagsViewState(
        tagItems = emptyList(),
        ctaEnabled = false,
        showSkipButton = userDetailsStore.getUserDetails().saleSettings.skipTagsAllowed,
    ),
) {
    init {
        dorvaTiaManager.setLoading(true)
    }

    private val actionDispatcher: ClickEnabler = ClickEnabler()

    /**
     * Re-emits whenever either the tag selections or the user details change; the user's
     * selection tags are paired with their selections first.
     */
    override fun buildFlow(): Flow<SelectTransactionTagsViewState> = combine(
        combine(userDetailsStore.userDetailsState.map { it.selectionTagsList }, tagsSelectionStore.stateFlow, tagItemsCombiner),
        userDetailsStore.userDetailsState,
        tagsViewStateCombiner
    )

    /**
     * With skipTags true, an empty tag list is attached, so any choices already made are dropped
     * from the sale.
     */
    fun proceedWithSale(skipTags: Boolean = false) {
        val selectionTags = if (skipTags) emptyList()
        else state.tagItems.map { it.tagItem }

        // The chosen items are passed as a new ArrayList built from the mapped list.
        val selectedSaleData = saleDataState.withSelectedTags(ArrayList(selectionTags))

        // The branches are checked in order. A sale that is ready to run, for a user with
        // selection tags, goes to processSale even if it is also merged. Only otherwise does a
        // merged sale become an online payment request. Every other sale starts a payment.
        if (userDetailsStore.getUserDetails().hasSelectionTags() && selectedSaleData.isReadyToRun) {
            sydaniaNavigator.processSale(selectedSaleData, false)
        } else if (selectedSaleData.isMerged) {
            sydaniaNavigator.handleResult(selectedSaleData.toOnlinePaymentRequest())
        } else {
            // startPayment is suspending, so it runs in viewModelScope and is cancelled if the
            // view model is cleared first.
            viewModelScope.launch {
                paymentsManager.startPayment(selectedSaleData)
            }
        }
    }

    /**
     * Logs the change to analytics first, then records the chosen option's value and shortId in
     * the selections store.
     */
    fun onAction(action: ChangeTagSelection) {
        // Skip and Confirm come from the buttons' click handlers (TagsClickHandler); the list
        // sends each option selection here.
        return run {
            run {
                val selectedTag: SelectionTag = action.tag
                val tagId = selectedTag.id
                val internalSessionId = saleDataState.internalSessionId
                val selectedTagOption = action.selectedOption

                val properties = arrayOf(
                    "tag_id" to tagId,
                    "selected_option" to selectedTagOption,
                    "internal_session_id" to internalSessionId,
                )
                trackEvent(homeAnalytics.tracker, "tags_select_change_selection", *properties)

                // first throws NoSuchElementException if the chosen option is not among the tag's
                // options.
                val selectedValueOption = selectedTag.optionsList.first { it.value == selectedTagOption }
                val shortId = selectedValueOption.shortId

                // Replace the tag's existing selection or append a new one.
                tagsSelectionStore.state.update { tags ->
                    val indexOfFirst = tags.indexOfFirst { it.tagId == selectedTag.id }

                    // Only the first entry with this tag id is replaced. For example, a store of
                    // [A=x] becomes [A=x, B=y] when B=y is chosen, then [A=z, B=y] when A=z is
                    // chosen.
                    if (indexOfFirst != -1) {
                        tags.replaceAt(
                            indexOfFirst,
                            SelectedTag(
                                selectedTag.id,
                                selectedTagOption,
                                shortId
                            )
                        )
                    } else {
                        tags + SelectedTag(
                            selectedTag.id,
                            selectedTagOption,
                            shortId
                        )
                    }
                }
            }
        }
    }

    companion object
}
