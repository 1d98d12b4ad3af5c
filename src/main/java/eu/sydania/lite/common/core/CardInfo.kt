package eu.sydania.lite.common.core

import app.commerce.Processor

/**
 * The card details of an SDK transaction result as the payment analytics report them
 * (TransactionResult.toTransactionDetails): the processor's transaction id, the scheme, the card
 * number as the SDK masks it, its BIN, the SDK's own fields and whether a PIN was entered.
 */
data class CardInfo(
    val processorId: String?,
    val cardType: String?,
    val lastDigits: String?,
    val bin: String?,
    val analyticsData: Map<String, String>,
    val isWithPin: Boolean,
) {
    /** Card details come from the card reader, which the Yazara processor runs. */
    val processor: Processor get() = Processor.Yazara
}

/** [pan] with all but its last [visible] characters replaced by '*', for log lines. */
fun maskCardForLogs(visible: Int, pan: String?): String =
    pan.orEmpty().let { "*".repeat((it.length - visible).coerceAtLeast(0)) + it.takeLast(visible) }
