package app.commerce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A single VAT line in the breakdown. */
@Parcelize
data class VatItem(val vatPercentage: Double, val amount: Double) : Parcelable
