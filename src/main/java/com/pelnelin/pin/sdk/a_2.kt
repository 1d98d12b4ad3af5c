package com.pelnelin.pin.sdk

/** R8 outline helpers of the analytics attribute lists. */
object a_2 {
    /** [rest] with the pair ([key], [value]) in front. */
    @JvmStatic
    fun <V> i(key: String, value: V, rest: List<Pair<String, V>>): List<Pair<String, V>> = listOf(key to value) + rest
}
