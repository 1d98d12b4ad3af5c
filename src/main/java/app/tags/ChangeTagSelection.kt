/*
 * Pairs a SelectionTag with the option string chosen for it.
 */
package app.tags

import eu.sydania.lite.common.data.domain.SelectionTag

data class ChangeTagSelection(
    val tag: SelectionTag,
    val selectedOption: String
)
