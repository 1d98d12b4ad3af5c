/*
 * Carries everything the result screen draws: the outcome, printer availability, one-shot sound
 * and popup events, the auto-close setting, language, review QR and receipt content, and
 * split-payment footer state. The fragment's render acts on showDuplicateWarning and
 * showRemoveCardPopup only when they are non-null. paymentMode simply mirrors screenType, so the
 * two are always equal.
 */
package app.transactionresult

import android.graphics.Bitmap
import app.auth2.PricingMode
import app.state.SingleShotAction
import app.state.ViewState
import app.state.ViewStateEvent
import app.support2.FilterUtils
import app.ui.compose.ArrowDirection
import app.model.TransactionOutcome

data class TransactionResultViewState(
    val transactionWrapper: TransactionOutcome,
    val recoveryOffered: Boolean,
    val hasPrinter: Boolean,
    val playSuccessSound: SingleShotAction?,
    val playErrorSound: SingleShotAction?,
    val screenAutoClose: FilterUtils,
    val showDuplicateWarning: ViewStateEvent?,
    val showRemoveCardPopup: SingleShotAction?,
    val screenLanguageCode: String,
    val reviewQrCodeUrl: String?,
    val receiptBitmap: Bitmap?,
    val screenType: PricingMode?,
    val returnDirection: ArrowDirection?,
    val splitActive: Boolean,
    val splitOrderComplete: Boolean,
    val splitFooterText: String?,
    val splitPrimaryCtaLabel: String?,
    val splitShowSecondary: Boolean,
) : ViewState {
    /** The result screen's variant as the window effects read it. */
    val paymentMode: PricingMode? get() = screenType
}
