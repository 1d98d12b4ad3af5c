/*
 * A Parcelable tree node for a breakdown: a name/value pair plus optional children, where null
 * items marks a leaf.
 */
package app.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftInfoBreakdownItem(
    val isRootItem: Boolean = false,
    val currentItemData: ShiftInfoKeyValueData,
    val items: List<ShiftInfoBreakdownItem>? = null
) : Parcelable
