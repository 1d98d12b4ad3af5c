/*
 * Caps a String-to-Boolean LinkedHashMap at 200 entries by dropping the eldest entry after an
 * insert; with accessOrder true, that is the least recently accessed entry.
 */
package app.deeplink

class BooleanLruMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<String, Boolean>(initialCapacity, loadFactor, accessOrder) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>): Boolean {
        return size > 200 // keep at most 200 entries
    }
}
