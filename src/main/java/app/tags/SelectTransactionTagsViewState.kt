/*
 * Render state for transaction tag selection: the item models to show, whether the CTA is enabled,
 * and whether skip is shown.
 */
package app.tags

import app.state.ViewState
import app.model.TransactionTagItemWrapper as TagSelectionEpoxyModel

data class SelectTransactionTagsViewState(
    val tagItems: List<TagSelectionEpoxyModel>,
    val ctaEnabled: Boolean,
    val showSkipButton: Boolean
) : ViewState
