/*
 * Holds a date whose day, month and year may each be missing, and writes it to a Parcel so that
 * CREATOR can rebuild it. Each field is written as a presence flag, followed by its value only
 * when the field is set. CREATOR must read the fields in the same day, month, year order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

internal data class DateWrapper(val day: Int?, val month: Int?, val year: Int?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null day writes only the flag 0, while day 14 writes 1 and then 14. So a null field
        // takes one int and a set field takes two.
        if (day == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(day)
        }

        if (month == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(month)
        }

        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            // A flag of 0 means null with no value after it; any other flag makes the next int the
            // value.
            val day = if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
            val month = if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }
            val year = if (it.readInt() == 0) {
                null
            } else {
                it.readInt()
            }

            DateWrapper(
                    day = day,
                    month = month,
                    year = year)
        }
    }
}
