package headers

import names.HeaderName
import snapshot.ReadOnlyHeaders
import util.MapUtils
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Keys are read as HeaderKeys; a key added by name (a String) reads as a HeaderKey of that name.
 */
class HeaderMap {

    /**
     * Exposed as a plain field, so callers can read and change the map directly.
     */
    @JvmField
    val entries: LinkedHashMap<Any, Any?>

    /** The attributes as they are sent, name to value. */
    val headers: Map<Any, Any?> get() = entries

    constructor(kind: Int = 0) {
        entries = when (kind) {
            2 -> LinkedHashMap()
            else -> LinkedHashMap()
        }
    }

    // Copy constructor from ReadOnlyHeaders
    constructor(headers: ReadOnlyHeaders) {
        entries = MapUtils.toLinkedMap(headers.entries)
    }

    /** Add/put only if value is not null and not empty. */
    fun addNonEmpty(name: String, value: String?) {
        if (!value.isNullOrEmpty()) entries[name] = value
    }

    /** Add all entries with non-null, non-empty values. */
    fun addAllNonEmpty(map: Map<String, String?>?) {
        map?.forEach { (k, v) ->
            if (!v.isNullOrEmpty()) entries[k] = v
        }
    }

    /** Add using HeaderName only if the value is not null/empty. */
    fun addHeader(headerName: HeaderName, value: String?) {
        if (!value.isNullOrEmpty()) entries[headerName.name] = value
    }

    fun containsName(name: String): Boolean =
        entries.keys.any { keyOf(it).name == name }

    /**
     * Collect the names contributed by the last key whose section equals `key`.
     */
    fun collectNamesFrom(key: Any?): LinkedHashSet<String> {
        val result = LinkedHashSet<String>()
        // Copied to a list so keys can be looked up by index.
        val keys = ArrayList(entries.keys)

        // Start at the last occurrence of this key section
        val start = keys.indexOfLast {
            val section = keyOf(it).section
            section != null && section == key
        }
        if (start >= 0) {
            for (k in start downTo start) {
                val hk = keyOf(keys[k])
                if (!hk.isSeparator) {
                    if (!hk.isTemplate) result += hk.name
                    result += hk.aliases.reversed()
                }
            }
        }
        return result
    }

    /**
     * Returns the value of the first key with this name, or null if there is none.
     */
    fun findEntry(name: String): HeaderValue? =
        entries.entries.find { keyOf(it.key).name == name }?.value?.let { it as? HeaderValue ?: HeaderValue(it) }

    fun getNames(): List<String> =
        linkedSetOf<String>().apply {
            // Walks from the last key to the first; the set keeps the first time it sees a name.
            // With keys A (name a, aliases x, y) and then B (name b), the result is [b, a, y, x].
            entries.keys.reversed().forEach { k ->
                val hk = keyOf(k)
                // Template keys add only their aliases.
                if (!hk.isTemplate) add(hk.name)
                hk.aliases.asReversed().forEach(::add)
            }
        }.toList().let { Collections.unmodifiableList(it) }

    /**
     * Unlike getNames, this includes template names and keeps the order in which keys were added.
     */
    fun getAllNames(): Set<String> =
        Collections.unmodifiableSet(
            buildSet {
                entries.keys.forEach { k ->
                    val hk = keyOf(k)
                    add(hk.name)
                    addAll(hk.aliases)
                }
            }
        )

    private fun keyOf(key: Any): HeaderKey = key as? HeaderKey ?: HeaderKey(key.toString())
}
