package results

import analytics.ReceiptStatus
import eu.sydania.lite.common.domain.InternalTransactionResult

/** What the synced result came to: its status "1" is a success, any other a failure (as the result builder writes it). */
fun InternalTransactionResult.toResultType(): ReceiptStatus = if (status == "1") ReceiptStatus.Success else ReceiptStatus.Failed
