/*
 * Size source that always resolves to Size.ZERO, so any two instances compare equal.
 */
package ui

class FixedSizeSource: SizeSource {

    val size: Size = Size.ZERO

    override suspend fun resolve(): Size = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeSource && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
