/*
 * Models a header made of a name followed by comma-separated name=value parameters, and checks
 * every parameter name against the token pattern as the object is built. Rendering runs each
 * parameter through BindingLambda kind 0, which applies the stored encoding. Equality ignores the
 * case of the header name but compares the parameter lists exactly, and hashCode lowercases the
 * name so headers that are equal also hash alike.
 */
package app.http.header

import app.http.Parameter
import app.http.error.InvalidHeaderException
import app.util.key.StringMatcher
import app.util2.ArrayUtils
import app.util2.CollectionUtils
import java.util.Locale

class ParameterizedHeader(
    name: String,
    encoding: Int,
    val parameters: List<Parameter>
) : Header(name) {

    val encoding: Int = encoding

    init {
        for (parameter in parameters) {
            val parameterName = parameter.name
            // The first non-token name throws, so no instance exists with an invalid parameter
            // name.
            if (!TokenValidator.pattern.matches(parameterName)) {
                throw InvalidHeaderException("Parameter name should be a token")
            }
        }
    }

    override fun render(): String {
        val empty = parameters.isEmpty()
        return if (!empty) {
            // Example: name "Auth" with parameters a=1 and b=2 under URL encoding renders "Auth
            // a=1, b=2"; an empty list renders just the name.
            CollectionUtils.joinToString(
                parameters, ", ", name + " ", null, BindingLambda(this, encoding, 0), 28
            )
        } else {
            name
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ParameterizedHeader) {
            return false
        }
        return StringMatcher.equalsIgnoreCase(other.name, name) && other.parameters == parameters
    }

    override fun hashCode(): Int {
        val os = arrayOfNulls<Any>(2)
        // Locale.ROOT lowercasing matches the case-insensitive name check in equals.
        os[0] = name.toLowerCase(Locale.ROOT)
        os[1] = parameters
        return ArrayUtils.listOf(*os).hashCode()
    }
}
