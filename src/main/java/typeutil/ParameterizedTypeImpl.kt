/*
 * Implements ParameterizedType from a raw class, an optional owner type and a list of type
 * arguments. The arguments are copied into an array when the object is built. Equality accepts any
 * ParameterizedType whose raw type, owner and arguments match, and hashCode XORs the hashes of
 * those same three parts. The type name is built through TypeUtilsLibraryCopies.typeToString, the
 * same call TypeToStringFunction makes for each argument.
 */
package typeutil

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    list: ArrayList<Type>
) : ParameterizedType, Type {
    /**
     * Later changes to the passed list do not reach these arguments.
     */
    private val actualTypeArguments: Array<Type> = list.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments

    override fun equals(other: Any?): Boolean {
        if (other is ParameterizedType) {
            val otherRaw = other.rawType
            if (rawType == otherRaw) {
                val otherOwner = other.ownerType
                if (ownerType == otherOwner) {
                    val otherArgs = other.actualTypeArguments
                    if (Arrays.equals(actualTypeArguments, otherArgs)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun getTypeName(): String {
        val sb = StringBuilder()
        val raw = rawType

        val owner = ownerType
        if (owner != null) {
            sb.append(TypeUtilsLibraryCopies.typeToString(owner))
            sb.append("$")
            // With an owner, only the raw class's simple name follows the owner's rendering and
            // the "$" separator.
            sb.append(raw.simpleName)
        } else {
            sb.append(TypeUtilsLibraryCopies.typeToString(raw))
        }

        val args = actualTypeArguments
        if (args.isNotEmpty()) {
            // A limit of -1 means no truncation, so the "..." marker never appears and the
            // arguments read as <A, B>.
            args.joinTo(sb, ", ", "<", ">", -1, "...", TypeToStringFunction.TYPE_TO_STRING)
        }
        return sb.toString()
    }

    override fun hashCode(): Int = rawType.hashCode() xor (ownerType?.hashCode() ?: 0) xor Arrays.hashCode(actualTypeArguments)

    override fun toString(): String = getTypeName()
}
