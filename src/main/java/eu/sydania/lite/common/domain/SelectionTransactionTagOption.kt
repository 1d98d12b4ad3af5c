/*
 * Holds one choice inside a selection tag's options list: an id read from "_id", a shortId, a
 * display label and a value. It is serializable and Parcelable, so it moves together with its
 * parent SelectionTransactionTag.
 */
package eu.sydania.lite.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class SelectionTransactionTagOption(
    @SerialName(value = "_id")
    val id: String,
    val shortId: String,
    val label: String,
    val value: String): Parcelable {
    /**
     * Compares all four strings. SelectionTransactionTag depends on this when it compares option
     * lists, so two options with the same id but different labels are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionTransactionTagOption) return false

        if (id != other.id) return false
        if (shortId != other.shortId) return false
        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Mixes the same fields in the order used by equals, so equal options always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + shortId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectionTransactionTagOption(id=$id, shortId=$shortId, label=$label, value=$value)"
    }
}
