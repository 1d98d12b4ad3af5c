package util

object MapUtils {
    /** A mutable copy that keeps the entries' order. */
    fun <K, V> toLinkedMap(map: Map<out K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
}
