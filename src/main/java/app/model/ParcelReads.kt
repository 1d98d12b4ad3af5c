/*
 * Short internal aliases that read the next long or int from a Parcel, in written order.
 */
package app.model

import android.os.Parcel

internal fun Parcel.rLong(): Long = readLong()

internal fun Parcel.rInt(): Int = readInt()
