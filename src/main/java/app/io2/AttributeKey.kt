/*
 * Typed key identified only by its non-empty name; two keys with the same name are equal whatever
 * their type argument, because T plays no part in equals or hashCode.
 */
package app.io2

@Suppress("unused")
public class AttributeKey<out T : Any>(public val name: String) {
    init {
        check(name.isNotEmpty()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false
        other as AttributeKey<*>
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "AttributeKey: $name"
}
