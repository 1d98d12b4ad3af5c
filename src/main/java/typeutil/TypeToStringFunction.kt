/*
 * Exposes TypeUtilsLibraryCopies.typeToString as a shared function value for joining type
 * arguments.
 */
package typeutil

import java.lang.reflect.Type

class TypeToStringFunction : (Type) -> String {
    override fun invoke(type: Type): String = TypeUtilsLibraryCopies.typeToString(type)

    companion object {
        val TYPE_TO_STRING = TypeToStringFunction()
    }
}
