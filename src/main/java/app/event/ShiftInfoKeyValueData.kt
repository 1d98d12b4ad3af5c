/*
 * A Parcelable name/value pair for one breakdown row, where the value may be null.
 */
package app.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftInfoKeyValueData(
    val name: String,
    val value: Long?
): Parcelable {
    constructor() : this("", null)
}
