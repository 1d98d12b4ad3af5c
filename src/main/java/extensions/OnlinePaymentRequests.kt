package extensions

import android.os.Parcelable
import app.model.CatalogPayment
import app.model.SaleData
import app.payment.model.OnlinePaymentRequest

/** The online QR payment of a sale: its total and tip, discount, tags, catalog lines and session. */
fun SaleData.toOnlinePaymentRequest() = OnlinePaymentRequest(
    amountCents = totalCents,
    tipCents = tipCents,
    discountCents = discountCents,
    triggerReason = "manual",
    tags = selectedTags,
    items = (this as? CatalogPayment)?.items.orEmpty().filterIsInstance<Parcelable>().toMutableList(),
    internalSessionId = internalSessionId,
    partnerData = null,
    description = description,
)
