/*
 * Parcelable transaction outcome that holds a transaction and an optional change amount in cents,
 * with a presence flag for the nullable Long.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.commerce.Transaction

internal data class Internal(
    val transaction: Transaction,
    val changeCents: Long?
) : TransactionOutcome() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(transaction, flags)
        // writeLong cannot take null, so a 0 flag alone means no change, and 1 is followed by the
        // cents, for example 250 writes 1 then 250.
        if (changeCents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(changeCents)
        }
    }

    companion object CREATOR : Parcelable.Creator<Internal> {
        override fun createFromParcel(source: Parcel): Internal {
            val transaction = source.readParcelable<Transaction>(Transaction::class.java.classLoader)!!
            val changeCents = if (source.readInt() == 0) null else source.readLong()
            return Internal(transaction, changeCents)
        }

        override fun newArray(size: Int): Array<Internal?> {
            return arrayOfNulls(size)
        }
    }
}
