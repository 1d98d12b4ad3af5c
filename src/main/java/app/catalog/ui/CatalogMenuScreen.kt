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
import app.catalog.CatalogMenuAction
import catalog.CatalogMenuViewState
import catalog.CatalogViewModel
import app.commerce.CartItemFromCatalog
import app.commerce.GridItemModel
import app.dispatch.screenLambdas

/**
 * Takes plain state and a single action callback, so it can be rendered without a view model.
 */
@Composable
fun CatalogMenuScreen(viewModel: CatalogViewModel) {
    // Collection pauses while the lifecycle is below STARTED; reading state.value recomposes on
    // each new emission.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()

    CatalogMenuScreenContent(
        Modifier,
        state = state.value, onAction = viewModel::handleAction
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
        onAction(CatalogMenuAction.OpenSubMenu(subMenu))
    }
    // The cart callbacks pass item, position and quantity unchanged into the matching action.
    val onIncrease: (CartItemFromCatalog, Int, Int) -> Unit = { menuItem, position, quantity ->
        onAction(CatalogMenuAction.IncreaseQuantity(menuItem, position, quantity))
    }
    val onDecrease: (CartItemFromCatalog, Int, Int) -> Unit = { menuItem, position, quantity ->
        onAction(CatalogMenuAction.DecreaseQuantity(menuItem, position, quantity))
    }
    val onItemClick: (CartItemFromCatalog, Int, Int) -> Unit = { menuItem, position, quantity ->
        onAction(CatalogMenuAction.ItemClick(menuItem, position, quantity))
    }
    // Fixed at three columns; screenLambdas builds the cells from state and the four callbacks.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentPadding = PaddingValues(8.dp),
        content = state.screenLambdas(onSubMenuClick, onIncrease, onDecrease, onItemClick)
    )
}
