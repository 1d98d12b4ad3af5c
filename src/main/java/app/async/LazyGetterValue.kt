/*
 * Wraps a suspending getter as an AsyncValue whose result comes only from awaiting it, while
 * reading the synchronous value always throws. Equality and hashing use the getter object itself,
 * so two wrappers are equal only when their getters are equal.
 */
package app.async

class LazyGetterValue(
    val getter: suspend () -> Any?
) : AsyncValue {

    override suspend fun await(): Any? {
        // Each await calls the getter again; no result is cached.
        return getter()
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is LazyGetterValue) {
            val otherGetter = other.getter
            if (getter == otherGetter) {
                result = true
            }
        }
        return result
    }

    override val value: Any?
        get() = throw IllegalStateException(
            "The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for\nasynchronous usage:\n\nsqldelight {\n  databases {\n    MyDatabase {\n      generateAsync = true\n    }\n  }\n}"
        )

    override fun hashCode(): Int {
        return getter.hashCode()
    }

    override fun toString(): String {
        return "AsyncValue(getter=" + getter + ")"
    }
}
