/*
 * Draws the body of an exposed dropdown box: a single-line field anchored to the menu that shows
 * the selected item's text, then a lazy popup menu of the items. When searchable, a remembered
 * query filters the items by case-insensitive substring on each recomposition. The filtered items
 * and their plain texts go to LazyDropdownContent together with the selection and expanded states.
 * Those two MutableStates come from the caller and are shared with the content, and dismissing the
 * menu clears the query and collapses it.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

internal class DropdownMenuBoxLambda(
    private val anchorModifier: Modifier,
    private val enabled: Boolean,
    item: DropdownItem?,
    private val fontWeight: FontWeight,
    private val readOnly: Boolean,
    private val searchable: Boolean,
    private val items: List<DropdownItem>,
    private val onSelect: (DropdownItem) -> Unit,
    private val selectedItem: MutableState<DropdownItem?>,
    private val label: String,
    private val expanded: MutableState<Boolean>
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scopeBox: ExposedDropdownMenuBoxScope) {
        // menuAnchor exists only inside the box scope, so the caller's modifier is extended there;
        // PrimaryNotEditable marks this field as the non-editable anchor the menu is placed
        // against.
        val menuAnchorModifier = with(scopeBox) {
            anchorModifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled)
        }
        // Rebuilt on each recomposition from selectedItem, with empty text when nothing is
        // selected; onValueChange ignores edits, so the shown text changes only through selection.
        val currentTextFieldValue: TextFieldValue = TextFieldValue(
            selectedItem.value?.text() ?: AnnotatedString("")
        )
        SydaniaOutlinedTextField(
            readOnly = readOnly,
            value = currentTextFieldValue,
            label = { Text(label) },
            enabled = enabled,
            modifier = menuAnchorModifier,
            leadingIcon = null,
            trailingIcon = { TrailingIcon(expanded.value, enabled) },
            fontWeight = fontWeight,
            onValueChange = {},
            singleLine = true
        )

        // Search query, only kept when the menu is searchable
        val items2: MutableState<String>? = if (searchable) {
            remember { mutableStateOf("") }
        } else {
            null
        }

        // Keep only the items whose text contains the trimmed query
        var filtered = items
        if (items2 != null) {
            val query = items2.value.trim()
            // A blank or whitespace-only query keeps the full list; for example "  ab " is trimmed
            // to "ab" and keeps items whose text contains "ab" or "AB".
            if (!query.isBlank()) {
                filtered = items.filter { item: DropdownItem ->
                    item.text().contains(query, ignoreCase = true)
                }
            }
        }

        val filteredTexts2 = filtered.map { item: DropdownItem ->
            item.text().toString()
        }

        LazyDropdownMenu(
            expanded.value,
            {
                // Clearing the query before collapsing means a reopened menu starts with the full
                // list.
                items2?.value = ""
                expanded.value = false
            },
            with(scopeBox) { Modifier.exposedDropdownSize(true) },
            DpOffset.Zero,
            PopupProperties(focusable = true),
            items2,
            remember(
                filtered,
                filteredTexts2,
                items2,
                onSelect,
                searchable
            ) {
                LazyDropdownContent(
                    filtered,
                    searchable,
                    filteredTexts2,
                    items2,
                    onSelect,
                    selectedItem,
                    expanded
                )
            }
        )
    }
}
