package app.transactionresult

import android.content.Context
import android.graphics.Bitmap
import app.util2.createQrCodeBitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.auth2.PricingMode
import app.state.SingleShotAction
import app.datastore.UserRepository
import app.integrity.ReceiptUtils
import app.model.DisplayValue
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.home.common.remote.GetReviewUrlResponse
import eu.sydania.lite.home.common.remote.ReviewLinkResponse
import eu.sydania.lite.common.core.SplitMode
import eu.sydania.lite.common.core.SplitPayment
import app.model.External
import app.model.SaleData
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransactionOutcome
import app.nfc.CalculatorAction
import app.nfc.NfcStickerPosition
import app.support.AppUtils
import app.support.orNA
import analytics.AnalyticsEvent2
import app.receipt2.AnalyticsLogger
import app.onlinepayment.OnlinePaymentAnalytics
import app.flow.actions.openMainApp
import app.payment.model.OnlinePaymentRequest
import app.remoteconfig.RemoteConfigManager as ScopedNavigator
import app.flow.actions.SendSettingsAction
import app.flow.actions.SendTrackerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.asPayment
import app.support.getNullableAmount
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.SplitBillState

// The result screen's names for what its collaborators hold under other names.

/** The tap screens hand the review or receipt URL to the customer's phone over NFC. */
internal fun PricingMode.isDeviceScreen(): Boolean = this == PricingMode.TapToReview || this == PricingMode.TapToReceipt

/** Device: the QR and the NFC sticker are on this device; External: on a separate stand. */
internal fun UserRepository.qrDisplayMode(): CalculatorAction = getNfcMode()

internal fun UserRepository.nfcPosition(): NfcStickerPosition = getNfcStickerPosition()

/** A card transaction just run; history entries (Internal) carry no request data. */
internal fun TransactionOutcome.result(): External? = asPayment()

internal fun TransactionOutcome.isSuccessful(): Boolean = AppUtils.isSuccessfulTransaction(this)

internal fun TransactionOutcome.chargedAmount(): Long? = getNullableAmount()

internal fun Transaction.asSuccessful(): SuccessfulTransaction? = this as? SuccessfulTransaction

internal fun String?.toAnalyticsValue(): String = orNA()

internal val External.recoveryOffered: Boolean? get() = isRecoveryShouldBeOffered

internal val External.payment: SaleData? get() = saleData

internal val External.requestData get() = deeplinkRequestData

internal val External.dorvaTia get() = wtaSaleData

/** Online payment results are final; only a card result can still be shared by a tap. */
internal val External.isPending: Boolean get() = isOnlinePaymentResult

internal val OrderScreenDependencies.splitState: SplitBillState get() = order

internal val AutoCloseDisabled: DisabledState get() = DisabledState.instance

internal fun app.config.RemoteConfigManager.config() = getConfigBlocking()

/** Receipts and reviews are looked up by the transaction's reference as it is displayed. */
internal fun Transaction.id(): String = ReceiptUtils.toDisplayString(referenceId, false)

internal fun Transaction.reference(): DisplayValue = referenceId

internal val SuccessfulTransaction.isDuplicate: Boolean get() = possibleDuplicate

internal val Transaction.amount: Long? get() = amountCents

internal val GetReviewUrlResponse.data: ReviewLinkResponse get() = linkData

internal val ReviewLinkResponse.url: String get() = fullUrl

internal fun UserRepository.requireUserDetails(): UserDetails = getUserDetails()

// The split bill as the result screen reads it (SplitBillState holds the order's totals and payments).
internal fun SplitBillState.isActive(): Boolean = hasTotal()

internal val SplitBillState.orderId: String get() = note

internal val SplitBillState.orderTotal: Long get() = totalCents

internal var SplitBillState.paidAmount: Long
    get() = paidCents
    set(value) { paidCents = value }

@Suppress("UNCHECKED_CAST")
internal var SplitBillState.payments: List<SplitPayment>
    get() = items as List<SplitPayment>
    set(value) { items = value }

internal val SplitBillState.mode: SplitMode get() = splitMode

internal var SplitBillState.currentSplitIndex: Int
    get() = selectedIndex
    set(value) { selectedIndex = value }

internal fun SplitBillState.remainingAmount(): Long = remaining()

internal fun SplitBillState.totalTips(): Long = totalTip()

/** Stores the split session so that it survives the app being closed. */
internal fun SplitBillState.persist() = submit()

// The navigator's moves out of the result screen.
internal fun ScopedNavigator.navigateHome() {
    (scope as CoroutineScope).launch { openMainApp() }
}

/** The split overview over the root screen (the result screen leaves the history). */
internal suspend fun ScopedNavigator.openSplitOverview() = SendTrackerEvent(this)

internal fun ScopedNavigator.openOnlinePayment(request: OnlinePaymentRequest) = handleResult(request)

/** The state the screen shows now. */
internal val TransactionResultViewModel.currentState: TransactionResultViewState get() = state

/** The outcome of a card transaction just run, null for a history entry. */
internal val TransactionOutcome.asPayment: External? get() = asPayment()

/** A pay-online recovery (or another online payment flow) opened from [trigger]. */
internal fun OnlinePaymentAnalytics.logFlowStarted(trigger: String) =
    analytics.track("online_payment_flow_started", "trigger" to trigger)

// The view state as the screen reads it.
internal val TransactionResultViewState.reviewUrl: String? get() = reviewQrCodeUrl
internal val TransactionResultViewState.languageCode: String get() = screenLanguageCode
internal val TransactionResultViewState.receiptDocument: Bitmap? get() = receiptBitmap
internal val TransactionResultViewState.splitActionText: String? get() = splitPrimaryCtaLabel
internal val TransactionResultViewState.showNewBill: Boolean get() = splitShowSecondary
internal val TransactionResultViewState.showSecondaryButton: Boolean get() = splitShowSecondary
/** The sounds: the receipt tear on a finished payment, the scan tone on a failed one. */
internal val TransactionResultViewState.finished: SingleShotAction? get() = playSuccessSound
internal val TransactionResultViewState.dismissed: SingleShotAction? get() = playErrorSound

/** The receipt card: the receipt's QR code once it has been rendered. */
@Composable
internal fun ReceiptContent(state: TransactionResultViewState) {
    val bitmap = state.receiptBitmap ?: return
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.padding(24.dp).size(220.dp),
    )
}

internal fun AnalyticsLogger.track(event: AnalyticsEvent2) = tracker.track(event.name)

/** The navigator the result screen leaves through. */
internal val TransactionResultViewModel.navigator: ScopedNavigator get() = sydaniaNavigator

/** No receipt or review QR is loaded while the merchant is offered to recover the payment online. */
internal val External.skipQrLoading: Boolean? get() = isRecoveryShouldBeOffered

/** The stored merchant details, null when none could be read. */
internal fun UserRepository.userDetailsOrNull(): UserDetails? = runCatching { getUserDetails() }.getOrNull()

/**
 * The receipt QR of the result screen: the code the merchant set in the receipt settings, drawn on
 * the receipt layout's context; null when the merchant set none.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ScopedNavigator.renderReceiptQr(outcome: TransactionOutcome, details: UserDetails?): Bitmap? {
    val content = details?.receiptSettings?.qrCode.orEmpty()
    if (content.isEmpty()) return null
    return createQrCodeBitmap(source as Context, content)
}

/** The next equal share's charge starts from its confirmation screen. */
internal suspend fun ScopedNavigator.openNextSplitCharge() = SendSettingsAction()
