package app.work

import kotlin.Pair
import kotlin.jvm.internal.Lambda

/**
 * Two-argument function that either builds a pair of its arguments (mode 0)
 * or tells whether they are equal.
 */
class PairOrEqualsFunction(arity: Int, @JvmField val mode: Int) :
    Lambda<Any>(arity), Function2<Any?, Any?, Any> {

    /**
     * Any mode other than 0 compares with ==, which calls equals and counts two nulls as equal.
     */
    override fun invoke(first: Any?, second: Any?): Any =
        when (mode) {
            0 -> Pair(first, second)
            else -> first == second
        }

    companion object {
        @JvmField
        val PAIR_CREATOR = PairOrEqualsFunction(2, 0)

        @JvmField
        val EQUALS_CHECKER = PairOrEqualsFunction(2, 1)
    }
}
