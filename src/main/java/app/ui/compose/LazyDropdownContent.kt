/*
 * Fills a lazy list for a dropdown. When invoked with a LazyListScope, it adds one item per entry,
 * keyed by the matching element of keys, with row content from DropdownItemRowContent. When there
 * are no entries and showEmpty is set, it adds a single disabled "No results" row instead. Every
 * row shares the same selection, query and expanded states. A tap in any row sets the selection
 * before calling onItemSelected, so the callback already sees the new value, then clears the query
 * and closes the menu.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import eu.sydania.lite.R

/**
 * keys is read by position, so it needs at least as many elements as items, and lazy lists reject
 * duplicate keys.
 */
class LazyDropdownContent(
    private val items: List<DropdownItem>,
    private val showEmpty : Boolean,
    private val keys : List<Any>,
    private val queryState: MutableState<String>?,
    private val onItemSelected: (DropdownItem) -> Unit,
    private val selectedState: MutableState<DropdownItem?>,
    private val expandedState: MutableState<Boolean>




) : (LazyListScope) -> Unit{

    override fun invoke(scope: LazyListScope) {

        items.forEachIndexed { index, item ->

            scope.item(
                key = keys[index],
                content = DropdownItemRowContent(
                    item,
                    selectedState,
                    onItemSelected,
                    index,
                    items,
                    queryState,
                    expandedState
                )
            )

        }

        // With no entries and showEmpty false, nothing is added and the list stays blank.
        if(items.isEmpty() && showEmpty){

            // The placeholder is disabled with a no-op click, so it can neither change the
            // selection nor close the menu.
            scope.item(
                key = "empty",
                content = {
                    androidx.compose.material3.DropdownMenuItem(
                        onClick = {},
                        enabled = false,
                        text = {
                            Text(
                                "No results",
                                color = colorResource(R.color.sot_outline),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    )
                }
            )

        }




    }

}

/**
 * One entry row of the dropdown: the entry's text, medium weight while it is the selected one. A
 * tap selects and reports the entry, clears the search and closes the menu; rows after
 * [index] get a divider below.
 */
internal fun DropdownItemRowContent(
    item: DropdownItem,
    selectedState: MutableState<DropdownItem?>,
    onItemSelected: (DropdownItem) -> Unit,
    index: Int,
    items: List<DropdownItem>,
    queryState: MutableState<String>?,
    expandedState: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    DropdownMenuItem(
        text = {
            Text(item.text(), fontWeight = if (item == selectedState.value) FontWeight.Medium else FontWeight.Normal)
        },
        onClick = {
            selectedState.value = item
            onItemSelected(item)
            queryState?.value = ""
            expandedState.value = false
        }
    )
    if (index < items.lastIndex) {
        // Dividers go only between rows: with 3 entries, indices 0 and 1 get one and the last row
        // does not.
        HorizontalDivider()
    }
}
