@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package enums.entries

import java.io.Serializable
import kotlin.enums.EnumEntries

/**
 * An implementation of [EnumEntries] backed by an [Array].
 */
internal class EnumEntryList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    /**
     * An element of another enum type cannot be the same instance at that position, so the
     * identity check alone rejects it.
     */
    override fun contains(element: T): Boolean {
        // Check that by ordinal, the enum is found in the same position in the entries array
        // Do not check type, as the comparison fails anyway if the enum types do not match
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        // Throws IndexOutOfBoundsException for an index outside 0 until size before the array is
        // read.
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override val size: Int get() = entries.size

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // getOrNull gives null for an ordinal past the end, so that case yields -1 instead of
        // throwing.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1 // Same check for the type as in `contains`
    }

    /**
     * Each constant sits once, at its ordinal, so the last index always equals the first.
     */
    override fun lastIndexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }
}
