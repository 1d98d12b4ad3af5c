/*
 * Maps an internal result to a receipt status: only status "1" is a success.
 */
package app.transaction

import analytics.ReceiptStatus
import eu.sydania.lite.common.domain.InternalTransactionResult

fun InternalTransactionResult.statusOf(): ReceiptStatus {
    return if (status == "1") ReceiptStatus.Success else ReceiptStatus.Failed
}
