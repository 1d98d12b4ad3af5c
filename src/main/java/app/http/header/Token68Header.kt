/*
 * Models a header whose value is a single token68 blob, rendered as the name, a space and the
 * blob. The constructor rejects any blob that fails TokenValidator.pattern. Equality ignores case
 * in both the name and the blob, and hashCode lowercases both with Locale.ROOT so it stays
 * consistent with equals.
 */
package app.http.header

import app.http.error.InvalidHeaderException
import app.util.key.StringMatcher
import app.util2.ArrayUtils
import java.util.Locale

class Token68Header(
    name: String,
    val blob: String
) : Header(name) {

    init {
        if (!TokenValidator.pattern.matches(blob)) {
            throw InvalidHeaderException("Invalid blob value: it should be token68")
        }
    }

    override fun render(): String {
        return name + " " + blob
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Token68Header) {
            return false
        }
        return StringMatcher.equalsIgnoreCase(other.name, name) &&
            StringMatcher.equalsIgnoreCase(other.blob, blob)
    }

    override fun hashCode(): Int {
        val os = arrayOfNulls<Any>(2)
        os[0] = name.toLowerCase(Locale.ROOT)
        os[1] = blob.toLowerCase(Locale.ROOT)
        return ArrayUtils.listOf(*os).hashCode()
    }
}
