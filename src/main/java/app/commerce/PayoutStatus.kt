package app.commerce

import android.os.Parcelable

/** Where the payout of a payment stands: none, registered, estimated or paid. */
sealed class PayoutStatus : Parcelable
