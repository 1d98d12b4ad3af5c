/*
 * Defines a named tag with a server id. It reads from JSON with the id under "_id" and can be
 * parcelled between Android components.
 */
package eu.sydania.lite.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class FreeTextTransactionTag(
    @SerialName("_id")
    val id: String,
    val name: String,
) : ComposableContent(), Parcelable {

    /**
     * Two tags are equal when both id and name match. hashCode combines the same two fields, so
     * equal tags hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FreeTextTransactionTag) {
            return false
        }

        if (id != other.id) return false
        if (name != other.name) return false


        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreeTextTransactionTag(id=${id}, name=${name})"
    }
}
