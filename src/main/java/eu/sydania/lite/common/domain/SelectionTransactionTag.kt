/*
 * Models a selection-type transaction tag that kotlinx.serialization reads from JSON, taking id
 * from the "_id" key, and that Android can pass between components as a Parcelable. Because it
 * extends ComposableContent, TransactionTagPolymorphicSerializer can return it for "SELECTION"
 * objects. Its equality, hash and string form are written by hand over all four properties.
 */
package eu.sydania.lite.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class SelectionTransactionTag (
    @SerialName(value = "_id")
    val id: String,
    val shortId: String,
    val name: String,
    val options: ArrayList<SelectionTransactionTagOption>
) : ComposableContent(), Parcelable {
    /**
     * Two tags are equal only when id, shortId, name and options all match. The options lists
     * compare element by element in order, using SelectionTransactionTagOption.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionTransactionTag) return false

        if (id != other.id) return false
        if (shortId != other.shortId) return false
        if (name != other.name) return false
        if (options != other.options) return false

        return true
    }

    /**
     * Mixes the same four fields with multiplier 31, so equal tags always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + shortId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectionTransactionTag(id=$id, shortId=$shortId, name=$name, options=$options)"
    }


}
