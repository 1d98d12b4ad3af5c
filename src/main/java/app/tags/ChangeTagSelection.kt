package app.tags

import eu.sydania.lite.common.data.domain.SelectionTag

/** What the tag selection screen's user did: skip, confirm, or choose an option of a tag. */
sealed class ChangeTagSelection {
    data object Skip : ChangeTagSelection()

    data object Confirm : ChangeTagSelection()

/**
 * Pairs a tag with the option chosen for it, carried as one value.
 */
data class OptionSelected(
    val tag: SelectionTag,
    val selectedOption: String
) : ChangeTagSelection()
}
