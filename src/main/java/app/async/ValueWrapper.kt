/*
 * Holds an already known value as an AsyncValue: await returns it at once, and equality and
 * hashing follow the wrapped value, with null hashing to 0.
 */
package app.async

class ValueWrapper(
    override val value: Any?
) : AsyncValue {

    override suspend fun await(): Any? {
        return value
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is ValueWrapper) {
            val otherValue = other.value
            if (value == otherValue) {
                result = true
            }
        }
        return result
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Value(value=" + value + ")"
    }
}
