package eu.sydania.lite.common.core

import com.pelriren.pelnelin.constants.CardType
import com.pelriren.pelnelin.results.PelneLinError
import com.pelriren.pelnelin.results.TransactionResult
import app.model.TransactionRequest
import app.commerce.TransactionType2
import app.model.TrxType
import app.model.FailedTransaction2
import app.model.DeclineDetails
import app.integrity.ReceiptUtils
import app.commerce.PaymentProvider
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

/** How long a payment waits for the card reader to be ready before it times out. */
val yazaraReadyTimeout = timeoutSeconds

/** The POS check passed. */
val ResultBase.isSuccess: Boolean get() = isNoResult()

val ResultBase.pelneLinError: PelneLinError? get() = errorOf(this)

/** Static forms of the POS check result helpers. */
object TransactionResults {
    @JvmStatic
    fun isSuccessful(result: ResultBase): Boolean = result.isNoResult()

    @JvmStatic
    fun pelneLinError(result: ResultBase): PelneLinError? = errorOf(result)
}

/** The app session a card transaction belongs to: its sale's, or its refund's or void's requester's. */
val TransactionRequest.internalSessionId: String
    get() = when (this) {
        is app.model.SaleRequest -> saleData.internalSessionId
        is app.model.Refund -> cancelData.internalSessionId
        is app.model.VoidRequest -> cancelData.internalSessionId
    }

fun TransactionType2.trxType(): TrxType = when (this) {
    TransactionType2.Charge -> TrxType.Payment
    TransactionType2.Refund -> TrxType.Refund
    TransactionType2.Void -> TrxType.Void
}

/** The requester asked for the card holder to authenticate even where the card would not. */
val TransactionRequest.isExtraAuthentication: Boolean
    get() = when (this) {
        is app.model.SaleRequest -> when (val sale = saleData) {
            is app.model.DeeplinkPayment -> sale.paymentData.extraAuthentication
            is app.model.DorvaTia -> sale.paymentData.extraAuthentication
            else -> false
        }
        is app.model.Refund -> cancelData.extraAuthentication
        is app.model.VoidRequest -> cancelData.extraAuthentication
    }

/** The reference of the transaction as the backend and the result screens show it. */
fun TransactionRequest.getReferenceId(): String = ReceiptUtils.toDisplayString(transactionReferenceId, false)

object TransactionRequests {
    @JvmStatic
    fun referenceId(request: TransactionRequest): String = request.getReferenceId()

    @JvmStatic
    fun saleData(request: TransactionRequest): app.model.SaleData? = request.saleDataOrNull

    @JvmStatic
    fun cancelData(request: TransactionRequest): app.model.CancelData? = when (request) {
        is app.model.Refund -> request.cancelData
        is app.model.VoidRequest -> request.cancelData
        is app.model.SaleRequest -> null
    }

    /** The web dashboard's payment id of a WTA request, null for any other. */
    @JvmStatic
    fun dorvaTiaId(request: TransactionRequest): String? =
        (cancelData(request) as? app.model.DorvaTiaCancelData)?.paymentId
            ?: ((request as? app.model.SaleRequest)?.saleData as? app.model.DorvaTia)?.paymentData?.id
}

/** The device's registration with the processor must be renewed before the next transaction. */
fun FailedTransaction2.isFailedCheck(): Boolean = toDeclineReason() == DeclineDetails.SdkReregisterNeeded

/** The request came from another app, which gets the result back. */
val TransactionRequest.isDeeplink: Boolean
    get() = isDeeplinkCancel || (this is app.model.SaleRequest && saleData is app.model.DeeplinkPayment)

/** The request came from the web dashboard (WTA), which gets the result over its socket. */
val TransactionRequest.isSilent: Boolean
    get() = isSaleCancel || (this is app.model.SaleRequest && saleData is app.model.DorvaTia)

/** The sale behind a sale request; refunds and voids have none. */
val TransactionRequest.saleDataOrNull: app.model.SaleData?
    get() = (this as? app.model.SaleRequest)?.saleData

fun TransactionRequest.resolveCancelData(): app.model.CancelData? = TransactionRequests.cancelData(this)

fun TransactionRequest.resolveSaleData(): app.model.SaleData? = saleDataOrNull

/** The web dashboard's payment id, under which the result goes back over its socket. */
fun TransactionRequest.resolveReferenceId(): String? = TransactionRequests.dorvaTiaId(this)

fun TransactionRequest.toRecord(): app.model.DeeplinkRequestData? = PaymentResultHandler.toRecord(this)
