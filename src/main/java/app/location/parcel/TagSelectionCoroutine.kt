package app.location.parcel

import app.addtip.AddTipViewState
import app.commerce.Payment as Transaction
import app.commerce.Transaction as TransactionItem
import app.receipt2.SelectedTag
import app.model.SydaniaAppSettings
import app.model.PaymentMode2
import app.model.TransactionTagItem
import app.model.TransactionTagItemWrapper
import app.tags.SelectTransactionTagsViewState
import eu.sydania.lite.common.data.domain.SelectionTag
import eu.sydania.lite.common.data.domain.UserDetails
import payment.PaymentModeViewState

/**
 * Builds the tags screen state: the button is enabled only when there are tags and every one has a value.
 */
internal val tagsViewStateCombiner: suspend (List<TransactionTagItemWrapper>, UserDetails) -> SelectTransactionTagsViewState =
    { tagItems, userDetails ->
        val allFilled = tagItems.all { !it.tagItem.value.isNullOrEmpty() }
        SelectTransactionTagsViewState(
            tagItems,
            allFilled && tagItems.isNotEmpty(),
            userDetails.saleSettings.skipTagsAllowed
        )
    }

/**
 * Applies the app settings to the payment mode state; the add-tip button is hidden for WTA payments.
 */
internal val paymentModeSettingsCombiner: suspend (PaymentModeViewState, SydaniaAppSettings) -> PaymentModeViewState =
    { tipsState, settings ->
        tipsState.copy(
            currencyFormat = settings.language,
            displayAddNewTipButton = tipsState.paymentMode != PaymentMode2.DorvaTia
        )
    }

/**
 * Pairs every selection tag with its current selection. A selected value is kept only if it is still
 * one of the tag's options.
 */
internal val tagItemsCombiner: suspend (List<SelectionTag>, List<SelectedTag>) -> List<TransactionTagItemWrapper> =
    { tags, tagsSelection ->
        tags.map { selectionTag ->
            val selectedTag = tagsSelection.firstOrNull {
                // When several selections share this tag id, the first one wins.
                it.tagId == selectionTag.id
            }

            val selectedValueRaw = selectedTag?.value
            // A value that is no longer among the tag's options is dropped, so it never counts as
            // filled in the tags screen state.
            val containsValue = selectionTag.optionsList.any { it.value == selectedTag?.value }
            val selectedValue = if (containsValue) selectedValueRaw else null

            TransactionTagItemWrapper(
                tag = selectionTag,
                tagItem = TransactionTagItem(
                    tagId = selectionTag.id,
                    tagShortId = selectionTag.shortId,
                    tagName = selectionTag.name,
                    value = selectedValue,
                    valueShortId = selectedTag?.valueShortId
                )
            )
        }
    }

/**
 * Transactions whose id is in the given set are copied with their refunded amount set to the full amount.
 */
internal val refundedTransactionMapper: suspend (TransactionItem, Set<String>) -> TransactionItem =
    { tx, ids ->
        if (tx is Transaction && ids.contains(tx.id)) {
            // Marks the whole amount as refunded, e.g. amount 12.50 gives refundedAmount 12.50.
            tx.copy(refundedAmount = tx.amount)
        } else {
            // Non-Transaction items and ids not in the set pass through unchanged.
            tx
        }
    }

/**
 * Uses the tipping language rather than the general language used for payment mode.
 */
internal val addTipSettingsCombiner: suspend (AddTipViewState, SydaniaAppSettings) -> AddTipViewState =
    { tipsState, settings ->
        tipsState.copy(screenLanguage = settings.tippingLanguage)
    }

/**
 * Emits both values together so collectors get one update whenever either source changes.
 */
internal val userDetailsSettingsCombiner: suspend (UserDetails, SydaniaAppSettings) -> Pair<UserDetails, SydaniaAppSettings> =
    { userDetails, settings ->
        Pair(userDetails, settings)
    }
