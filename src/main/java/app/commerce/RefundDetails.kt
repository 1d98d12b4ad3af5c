package app.commerce

import android.os.Parcel
import android.os.Parcelable
import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundDetails(
    val transactionId: String,
    val amount: Long,
    val type: RefundType,
    val transactionTimeUTC: String
) : Parcelable {
    /** Reads what the generated writeToParcel writes, field by field (the enum by name). */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readLong(), RefundType.valueOf(parcel.readString()!!), parcel.readString()!!)

    /**
     * Turns the UTC instant into local time in TimeZones.cet.
     */
    val transactionTime: LocalDateTime = Instant.parse(transactionTimeUTC).toLocalDateTime(TimeZones.cet)
}
