package app.transactionresult

import app.auth2.PricingMode
import app.datastore.UserRepository
import app.model.External
import app.model.SaleData
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransactionOutcome
import app.nfc.CalculatorAction
import app.nfc.NfcStickerPosition
import app.support.AppUtils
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

internal fun String?.toAnalyticsValue(): String = this ?: ""

internal val External.recoveryOffered: Boolean? get() = isRecoveryShouldBeOffered

internal val External.payment: SaleData? get() = saleData

internal val External.requestData get() = deeplinkRequestData

internal val External.dorvaTia get() = wtaSaleData

/** Online payment results are final; only a card result can still be shared by a tap. */
internal val External.isPending: Boolean get() = isOnlinePaymentResult

internal val OrderScreenDependencies.splitState: SplitBillState get() = order

internal val AutoCloseDisabled: DisabledState get() = DisabledState.instance
