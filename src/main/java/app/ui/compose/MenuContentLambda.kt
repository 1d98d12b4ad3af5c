/*
 * Holds untyped captured values and renders one of two bodies picked by kind: with kind 0 a
 * dropdown card made of an optional search field over a lazy item list, and with any other kind a
 * cart item bottom bar. The three Any? fields are cast to different types per kind, so callers
 * must pass values matching the chosen kind or the casts throw ClassCastException. The search
 * field writes straight into the shared query state that ClearSearchButton resets.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.catalog.ui.cartItemBottomBar
import app.commerce.CartItemFromCatalog
import eu.sydania.lite.R

internal class MenuContentLambda(
    private val modifier: Any?,
    private val textState: Any?,
    private val itemsContent: Any?,
    private val kind: Int
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // Card content: an optional search field above the lazy list of items
                Column(modifier = modifier as Modifier) {
                    // A null state means no search field is drawn, only the list.
                    val state = textState as MutableState<String>?
                    if (state != null) {
                        val keyboardController = LocalSoftwareKeyboardController.current
                        // derivedStateOf lets its readers recompose only when the query switches
                        // between empty and non-empty, not on every keystroke.
                        val hasQuery = remember { derivedStateOf { state.value.isNotEmpty() } }
                        // The IME Done action only hides the software keyboard; when no controller
                        // is available it does nothing.
                        TextField(
                            value = state.value,
                            onValueChange = { state.value = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .sizeIn(
                                    minWidth = MenuMinWidth,
                                    minHeight = ItemHeight,
                                    maxWidth = MenuMaxHeight
                                ),
                            placeholder = { SearchPlaceholder() },
                            trailingIcon = { ClearSearchButton(this, hasQuery, state) },
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                            singleLine = true,
                            maxLines = 1
                        )
                    }
                    // itemsContent is a LazyListScope builder, so only the visible rows are
                    // composed.
                    LazyColumn(
                        contentPadding = PaddingValues(vertical = VerticalPadding),
                        content = itemsContent as LazyListScope.() -> Unit
                    )
                }
            }
            else -> {
                // For other kinds, argument is the Boolean flag, modifier and textState are the
                // two (item, Int, Int) callbacks and itemsContent is the cart item, all passed on
                // with the admin background colour.
                val color: Color = colorResource(R.color.bg_main_admin)
                cartItemBottomBar(
                    argument as Boolean,
                    modifier as (CartItemFromCatalog, Int, Int) -> Unit,
                    textState as (CartItemFromCatalog, Int, Int) -> Unit,
                    itemsContent as CartItemFromCatalog,
                    color
                )
            }
        }
    }
}

/** Placeholder of the dropdown's search field. */
@Composable
internal fun SearchPlaceholder() {
    Text(stringResource(R.string.dropdown_search_placeholder))
}

/** Clears the search query; shown only while [hasQuery] holds. */
@Composable
internal fun ClearSearchButton(scope: ColumnScope, hasQuery: State<Boolean>, query: MutableState<String>) {
    // Reading hasQuery here makes the button appear and disappear as the query turns non-empty or
    // empty; tapping it empties the query, which hides it again.
    if (hasQuery.value) {
        IconButton(onClick = { query.value = "" }) {
            Icon(painterResource(R.drawable.round_close_24), stringResource(R.string.dropdown_search_clear))
        }
    }
}
