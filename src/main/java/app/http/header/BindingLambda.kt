/*
 * Packs several one-argument functions into one object, chosen by kind at construction. Kind 0
 * formats a Parameter for a header line using the encoding code stored in index. Kinds 1, 2 and
 * any other kind bind value to a SupportSQLiteProgram as a double, a long or a string. Callers
 * hand the object to code that expects a plain function, such as the parameter join in
 * ParameterizedHeader.
 */
package app.http.header

import androidx.sqlite.db.SupportSQLiteProgram
import app.cache.OperatorUtil
import app.http.Parameter
import app.http.QuotedStringCodec
import app.http.UrlCodec

// Kind 0 renders a header parameter as "name=value"; the other kinds bind a nullable value to a SQLite program.
class BindingLambda(
    val value: Any?,
    val index: Int,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a double binder for the program's position 6 (index 5 plus one).
     */
    constructor(d: Double?) : this(d, 5, 1)

    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val parameter = arg as Parameter
                val builder = StringBuilder().append(parameter.name).append('=')
                var text = parameter.value
                // Here index holds an encoding code whose ordinal picks the mode: 0 quotes only
                // when needed, 1 always quotes, 2 URL-encodes; any other ordinal throws.
                when (OperatorUtil.ordinal(index)) {
                    0 -> {
                        if (QuotedStringCodec.needsQuotes(text)) {
                            text = QuotedStringCodec.quote(text)
                        }
                    }
                    1 -> {
                        text = QuotedStringCodec.quote(text)
                    }
                    2 -> {
                        text = UrlCodec.encodeParameter(text, false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return builder.append(text).toString()
            }
            1 -> {
                val program = arg as SupportSQLiteProgram
                val d = value as Double?
                val i = index + 1
                // Program positions are one-based, so index 0 binds position 1, and a null value
                // binds NULL rather than a typed value.
                if (d == null) {
                    program.bindNull(i)
                } else {
                    program.bindDouble(i, d)
                }
                return unit
            }
            2 -> {
                val program = arg as SupportSQLiteProgram
                val l = value as Long?
                val i = index + 1
                if (l == null) {
                    program.bindNull(i)
                } else {
                    program.bindLong(i, l)
                }
                return unit
            }
            else -> {
                // Every kind other than 0, 1 or 2 ends up here and binds the value as a nullable
                // string.
                val program = arg as SupportSQLiteProgram
                val s = value as String?
                val i = index + 1
                if (s == null) {
                    program.bindNull(i)
                } else {
                    program.bindString(i, s)
                }
                return unit
            }
        }
    }
}
