package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** A Parcelable.Creator whose createFromParcel runs [read] on the parcel, given as receiver and as argument. */
inline fun <reified T> ParcelCreator(crossinline read: Parcel.(Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = source.read(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
