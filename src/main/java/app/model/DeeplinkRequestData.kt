package app.model

import android.os.Parcelable
import app.parcel.ParcelCreator

/** The deeplink request a transaction answers: a cancel or a sale. */
sealed class DeeplinkRequestData : Parcelable

/** A cancel deeplink with the amount text shown for it. */
data class DeeplinkCancel2(val cancelData: DeeplinkCancelData, val deeplink: String?) : DeeplinkRequestData() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        cancelData.writeToParcel(dest, flags)
        dest.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator { DeeplinkCancel2(DeeplinkCancelData.CREATOR.createFromParcel(it), it.readString()) }
    }
}

/** A sale deeplink. */
data class SaleDeeplink(val deeplinkPayment: DeeplinkPayment) : DeeplinkRequestData() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = deeplinkPayment.writeToParcel(dest, flags)

    companion object {
        @JvmField
        val CREATOR = ParcelCreator { SaleDeeplink(DeeplinkPayment.CREATOR.createFromParcel(it)) }
    }
}
