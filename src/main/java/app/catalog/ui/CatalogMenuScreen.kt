/*
 * Renders the catalog menu as a fixed three-column grid driven by the view model's state.
 * CatalogMenuScreen collects the state flow and passes each new value, plus the view model's
 * onAction, to CatalogMenuScreenContent. That function wraps user events into catalog actions and
 * hands them, with the state, to ScreenLambdas, which builds the grid content.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.lazy.grid.LazyGridScope
import catalog.CatalogAction as CatalogMenuAction
import catalog.ItemClicked
import catalog.ItemMinusClicked
import catalog.ItemPlusClicked
import catalog.SubMenuClicked
import catalog.CatalogMenuViewState
import catalog.CatalogViewModel
import app.commerce.CartItemFromCatalog
import app.commerce.GridItemModel
import app.dispatch.ScreenLambdas

@Composable
fun CatalogMenuScreen(viewModel: CatalogViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause in the background; reading state.value below recomposes this function on each
    // new state.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()

    CatalogMenuScreenContent(
        Modifier,
        state = state.value, onAction = viewModel::onAction
    )
}

@Composable
fun CatalogMenuScreenContent(
    modifier: Modifier,
    state: CatalogMenuViewState,
    onAction: (CatalogMenuAction) -> Unit
){
    // Callbacks shared by all grid cells, each forwarding to onAction
    val onSubMenuClick: (GridItemModel) -> Unit = { subMenu ->
        onAction(SubMenuClicked(subMenu))
    }
    // The three item callbacks share one shape: item, position, quantity. They differ only in
    // which action they build, and each sends the item's catalogItem rather than the cart wrapper.
    val onIncrease: (CartItemFromCatalog, Int, Int) -> Unit = { menuItem, position, quantity ->
        onAction(ItemPlusClicked(menuItem.catalogItem, position, quantity))
    }
    val onDecrease: (CartItemFromCatalog, Int, Int) -> Unit = { menuItem, position, quantity ->
        onAction(ItemMinusClicked(menuItem.catalogItem, position, quantity))
    }
    val onItemClick: (CartItemFromCatalog, Int, Int) -> Unit = { menuItem, position, quantity ->
        onAction(ItemClicked(menuItem.catalogItem, position, quantity))
    }
    // Fixed(3) gives three equal columns whatever the screen width; ScreenLambdas receives the
    // current state and all four callbacks to produce the grid content.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentPadding = PaddingValues(8.dp),
        content = ScreenLambdas(state, onSubMenuClick, onIncrease, onDecrease, onItemClick) as LazyGridScope.() -> Unit
    )
}
