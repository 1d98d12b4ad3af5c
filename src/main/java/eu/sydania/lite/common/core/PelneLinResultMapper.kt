package eu.sydania.lite.common.core

import com.pelriren.pelnelin.constants.CardType
import com.pelriren.pelnelin.results.PelneLinError
import com.pelriren.pelnelin.results.TransactionResult
import app.commerce.PaymentProvider
import strings.maskCardForLogs
import transactions.CardInfo
import app.support.orNA
import kotlin.time.Duration.Companion.seconds

val zeroValue = 0

val timeoutSeconds = 10.seconds

/**
 * Only connection and general errors carry a PelneLinError. Because this when has no else branch, a
 * new ResultBase subtype will not compile until it is handled here.
 */
fun errorOf(result: ResultBase): PelneLinError? = when (result) {
    is ConnectionError -> result.error
    is GeneralError -> result.error
    else -> null
}

fun ResultBase.isNoResult(): Boolean = this == DepositRequest

/**
 * If reading cardType throws, the result is null. Schemes other than Visa and Mastercard also map
 * to null.
 */
fun TransactionResult.toCardScheme(): PaymentProvider? = runOrNull { cardType }?.let { cardType ->
    when (cardType) {
        CardType.VISA -> PaymentProvider.Visa
        CardType.MASTERCARD -> PaymentProvider.Mastercard
        else -> null
    }
}


/**
 * Each getter is read through runOrNull, so one that throws leaves only its own field null, or
 * orNA's value in the map. The final isWithPin is read without that guard.
 */
fun TransactionResult.toTransactionDetails(): CardInfo = CardInfo(
    runOrNull { transactionId },
    runOrNull { cardType.name },
    runOrNull { maskedPan },
    runOrNull { issuerIdentificationNumber },
    mapOf(
        "ya_transactionId" to runOrNull { transactionId }.orNA(),
        "ya_issuerIdentificationNumber" to runOrNull { issuerIdentificationNumber }.orNA(),
        "ya_aid" to runOrNull { aid }.orNA(),
        "ya_cardType" to runOrNull { cardType?.name }.orNA(),
        "ya_isWithPin" to runOrNull { isWithPin.toString() }.orNA(),
        "ya_isPinReceived" to runOrNull { pinResult?.isPinReceived.toString() }.orNA(),
        "ya_isPinAppTimeoutOrCancelled" to runOrNull { pinResult?.isPinAppTimeoutOrCancelled.toString() }.orNA(),
        "ya_l2ErrorIndication" to runOrNull { l2ErrorIndication }.orNA(),
        "ya_maskedPan" to runOrNull { maskCardForLogs(4, maskedPan) }.orNA(),
        "ya_isEMVAccepted" to runOrNull { isEMVAccepted.toString() }.orNA(),
        "ya_outcomeMsgId" to runOrNull { outcomeMsgId }.orNA()
    ),
    isWithPin
)

/** Runs [block], turning any [Exception] it throws into null. */
private inline fun <T> runOrNull(block: () -> T): T? =
    try {
        // Only Exception is caught, so Errors still propagate.
        block()
    } catch (e: Exception) {
        null
    }
