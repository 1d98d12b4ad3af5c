/*
 * Pairs a SelectionTag with a TransactionTagItem in one value.
 */
package app.model

import eu.sydania.lite.common.data.domain.SelectionTag

data class TransactionTagItemWrapper(val tag: SelectionTag, val tagItem: TransactionTagItem)
