/*
 * Drives a catalog screen for one business and menu. buildFlow merges three database queries with
 * the cart, remote config, user details and a device-time state into a stream of
 * CatalogMenuViewState. onAction turns each user action into an analytics event plus a cart update
 * or a navigation call. Until a combined state arrives, the view model holds the empty initial
 * value passed to BaseViewModel, with no items, no sub-menus and an empty menu name.
 */
package catalog

import analytics.AnalyticsTracker
import app.receipt2.AnalyticsLogger
import app.bootstrap.CatalogQuery
import app.bootstrap.CursorMapper
import app.bootstrap.CursorRowMapper
import app.bootstrap.TransactionFactory
import app.bootstrap.RowFactory
import app.catalog.CatalogCombiner
import app.compose.lambdas.TransactionStateCombiner
import app.config.RemoteConfigManager
import app.event3.FreeConfig
import app.flow.actions.SendLinksAction
import app.flow.actions.navigateBack
import app.flow.actions.SendResultRequest
import app.remoteconfig.RemoteConfigManager as AppNavigator
import app.query.QueryResultFlow
import app.cash.sqldelight.coroutines.asFlow as queryFlow
import app.repository.CatalogRepository
import app.session2.SessionInfoBuilder
import app.state.BaseViewModel
import app.datastore.UserRepository
import eu.sydania.lite.common.core.CoreStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * businessId and menuId select the rows for all three catalog queries, and businessId is also
 * passed on when opening a sub-menu.
 */
class CatalogViewModel(
    private val businessId: String,
    private val menuId: String,
    val isEditable: Boolean,
    private val appNavigator: AppNavigator,
    private val cart: SessionInfoBuilder,
    private val catalogRepository: CatalogRepository,
    private val homeAnalytics: AnalyticsLogger,
    private val remoteConfigHelper: RemoteConfigManager,
    deviceTimeSyncChecker: CoreStateHolder,
    private val userDetailsStore: UserRepository
) : BaseViewModel<CatalogMenuViewState>(
    CatalogMenuViewState(
        subMenus = emptyList(),
        items = emptyList(),
        businessAuthorizationStatus = FreeConfig,
        showDeviceTimeMismatch = false,
        menuName = ""
    )
) {

    /**
     * buildFlow reads its enabledState through asStateFlow; a StateFlow always has a current
     * value, so this source never holds back the combine.
     */
    val deviceTimeSyncChecker: CoreStateHolder = deviceTimeSyncChecker

    override fun buildFlow(): Flow<CatalogMenuViewState> {
        val io = Dispatchers.IO
        val database = this.catalogRepository.database
        // All three queries share menuId and businessId. Items and sub-menus both read itemQueries
        // and differ by mapper and by the extra argument on the sub-menu query, while the menu
        // itself comes from menuQueries.
        val itemsQuery = CatalogQuery(
            database.itemQueries,
            menuId,
            businessId,
                CursorRowMapper(TransactionFactory(2), 2)
        )
        val selectSubMenusQuery = CatalogQuery(
            database.itemQueries,
            menuId,
            businessId,
                CursorMapper(RowFactory(1), 1),
            0.toByte()
        )
        val selectMenuQuery = CatalogQuery(
            database.menuQueries,
            menuId,
            businessId,
            CursorMapper(RowFactory(0), 0)
        )
        // The query results are read on the IO dispatcher
        val itemsFlow = QueryResultFlow(itemsQuery.queryFlow(), io, 1)
        val subMenuFlow = QueryResultFlow(selectSubMenusQuery.queryFlow(), io, 1)
        val menuFlow = QueryResultFlow(selectMenuQuery.queryFlow(), io, 0)
        // combine waits until each of the five sources has emitted once, then re-emits whenever
        // any of them changes. filterNotNull stops a null from the inner catalog combination, so
        // no state is built until CatalogCombiner yields a value.
        return combine(
            this.cart.buildVersion as Flow<List<Any?>>,
            combine(
                itemsFlow, subMenuFlow, menuFlow, CatalogCombiner(this.catalogRepository, 1)
            ).filterNotNull(),
            this.remoteConfigHelper.configFlow,
            userDetailsStore.userDetailsState,
            (this.deviceTimeSyncChecker as CoreStateHolder).enabledState.asStateFlow(),
            { cart, menu, config, user, timeMismatch ->
                TransactionStateCombiner(this, cart as List<Any?>, menu, config, user, timeMismatch).combine()
            }
        )
    }

    /**
     * Every branch except Back logs an analytics event before it updates the cart or navigates.
     */
    fun onAction(action: CatalogAction) {
        when (action) {
            is ItemClicked -> {
                val currentState = this.stateFlow.value
                // This is taken from the current state, so before the first combined state the
                // name is empty and item_category is dropped from the event.
                val menuName = currentState.menuName
                val catalogItem = action.catalogItem
                val itemId = catalogItem.id
                val itemName = catalogItem.name
                // Empty values are left out of the event parameters
                val params = LinkedHashMap<String, String>()
                if (itemId.isNotEmpty()) {
                    params["item_id"] = itemId
                }
                if (itemName.isNotEmpty()) {
                    params["item_name"] = itemName
                }
                if (menuName.isNotEmpty()) {
                    params["item_category"] = menuName
                }
                // Each map entry becomes a Pair spread into the tracker's vararg parameters.
                AnalyticsTracker.track(
                    this.homeAnalytics.tracker,
                    "catalog_click_item",
                    *params.toList().toTypedArray()
                )
                // The quantities are passed on exactly as the action carries them; nothing is
                // added or subtracted here.
                this.cart.updateItem(
                    itemId,
                    action.currentQuantity,
                    action.currentDepositQuantity
                )
            }

            is ItemPlusClicked -> {
                AnalyticsTracker.track(
                    this.homeAnalytics.tracker,
                    "catalog_click_item_plus"
                )
                // This is the same cart update as a plain click, but the event carries no item
                // parameters.
                this.cart.updateItem(
                    action.catalogItem.id,
                    action.currentQuantity,
                    action.currentDepositQuantity
                )
            }

            is ItemMinusClicked -> {
                AnalyticsTracker.track(
                    this.homeAnalytics.tracker,
                    "catalog_click_item_minus"
                )
                this.cart.updateItem(
                    action.catalogItem.id,
                    action.currentQuantity,
                    action.currentDepositQuantity
                )
            }

            is SubMenuClicked -> {
                AnalyticsTracker.track(
                    this.homeAnalytics.tracker,
                    "catalog_click_item_sub_menu"
                )
                // Navigation runs in a coroutine launched on the navigator's own scope, with
                // businessId and the tapped sub-menu's id and name.
                val catalogMenu = action.catalogMenu
                val menuId = catalogMenu.id
                val menuName = catalogMenu.name
                (this.appNavigator.scope as CoroutineScope).launch { appNavigator.SendLinksAction(businessId, menuId, menuName) }
            }

            InsertAmountClicked -> {
                AnalyticsTracker.track(
                    this.homeAnalytics.tracker,
                    "catalog_click_insert_amount"
                )
                (this.appNavigator.scope as CoroutineScope).launch { SendResultRequest(appNavigator) }
            }

            // Back navigates without logging an analytics event.
            CatalogMenuActions.Back -> this.appNavigator.navigateBack()
        }
    }

    companion object
}
