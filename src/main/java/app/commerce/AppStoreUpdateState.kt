/*
 * Wraps a single ParcelableRecord so it can be sent in a Parcel and compared by value.
 * writeToParcel stores the record with writeParcelable, and CREATOR reads it back using the
 * ParcelableRecord class loader, so the two sides must change together. Equality and the hash code
 * depend only on the wrapped record.
 */
package app.commerce

import android.os.Parcel
import android.os.Parcelable

class AppStoreUpdateState(
    val appStoreUpdateType: ParcelableRecord
) : ParcelableToken() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also writes the concrete class, so the reader can find that class's own
        // CREATOR.
        dest.writeParcelable(appStoreUpdateType, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStoreUpdateState) return false

        if (appStoreUpdateType != other.appStoreUpdateType) return false

        return true
    }

    override fun hashCode(): Int {
        return appStoreUpdateType.hashCode()
    }

    override fun toString(): String {
        return "AppStoreUpdateState(appStoreUpdateType=$appStoreUpdateType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppStoreUpdateState> = object : Parcelable.Creator<AppStoreUpdateState> {
            override fun createFromParcel(parcel: Parcel): AppStoreUpdateState {
                // The non-null assertion throws if the parcel holds null at this position.
                return AppStoreUpdateState(
                    appStoreUpdateType = parcel.readParcelable(ParcelableRecord::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<AppStoreUpdateState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
