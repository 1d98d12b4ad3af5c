/*
 * Recreates several parcelled types from one creator class, with the kind number passed in
 * choosing the type. createFromParcel reads fields in the exact order the matching writeToParcel
 * wrote them, so the two must change together. The object keys also read and drop one int.
 * newArray builds a typed array for the same kinds, and any other kind throws
 * IllegalArgumentException.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import app.filter.CreateReportKey
import app.home.PdfKey
import app.model.DeeplinkRequestData
import app.model.DorvaTia
import app.model.DpaType
import app.model.FailedTransaction2
import app.model.TransactionTagItem
import app.onlinepayment.OnlineQrKey
import app.payment.model.OnlinePaymentRequest
import app.payment.select.SelectProcessorDestination
import app.report.ReportType
import html.HtmlKey
import kotlinx.parcelize.parcelableCreator
import payment.PaymentModeKey
import ui.home.ReportsIntroNavItem

/**
 * One creator for several navigation keys and records; [kind] picks the type, and each branch
 * reads what that type's writeToParcel wrote, in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        // Kind 1 reads a whole OnlinePaymentRequest with that type's CREATOR and wraps it in the
        // key.
        1 -> OnlineQrKey(OnlinePaymentRequest.CREATOR.createFromParcel(source))
        // Lists come as a count followed by that many items, and each nullable record comes after
        // an int flag where 0 means null. For example, a tag count of 2 reads two
        // TransactionTagItems. The strings read with !! throw if null was written.
        3 -> OnlinePaymentRequest(
            amountCents = source.readLong(),
            tipCents = source.readLong(),
            discountCents = source.readLong(),
            currency = source.readString()!!,
            triggerReason = source.readString()!!,
            originalReferenceId = source.readString(),
            originalTransactionId = source.readString(),
            merchantConfirmedUnknownOutcome = source.readInt() != 0,
            tags = MutableList(source.readInt()) { TransactionTagItem.CREATOR.createFromParcel(source) },
            items = MutableList(source.readInt()) { source.readParcelable<Parcelable>(javaClass.classLoader)!! },
            internalSessionId = source.readString(),
            partnerData = source.readString(),
            description = source.readString(),
            deeplinkRequestData = source.readParcelable<DeeplinkRequestData>(javaClass.classLoader),
            wtaSaleData = if (source.readInt() == 0) null else DorvaTia.CREATOR.createFromParcel(source),
            originalFailedTransaction = if (source.readInt() == 0) null else FailedTransaction2.CREATOR.createFromParcel(source),
        )
        5 -> HtmlKey(source.readString()!!, source.readString()!!)
        // These singletons carry one int, which is read only to keep the parcel position in step;
        // the shared instance is returned.
        6 -> PaymentModeKey.also { source.readInt() }
        7 -> PdfKey(source.readString()!!, parcelableCreator<DpaType>().createFromParcel(source))
        // The report type travels as its enum name, and an unknown name makes valueOf throw.
        9 -> CreateReportKey(ReportType.valueOf(source.readString()!!))
        10 -> ReportsIntroNavItem.instance.also { source.readInt() }
        16 -> SelectProcessorDestination.also { source.readInt() }
        else -> throw IllegalArgumentException("No parcelable type $kind")
    } as T

    /**
     * Must cover the same kinds as createFromParcel.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        1 -> arrayOfNulls<OnlineQrKey>(size)
        3 -> arrayOfNulls<OnlinePaymentRequest>(size)
        5 -> arrayOfNulls<HtmlKey>(size)
        6 -> arrayOfNulls<PaymentModeKey>(size)
        7 -> arrayOfNulls<PdfKey>(size)
        9 -> arrayOfNulls<CreateReportKey>(size)
        10 -> arrayOfNulls<ReportsIntroNavItem>(size)
        16 -> arrayOfNulls<SelectProcessorDestination>(size)
        else -> throw IllegalArgumentException("No parcelable type $kind")
    } as Array<T?>
}
