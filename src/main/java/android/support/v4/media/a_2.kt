package android.support.v4.media

import android.util.Log
import app.model.Language

/**
 * R8 outline of CommonUtils.Companion: the same helpers under their minified names, for callers
 * built against the shrunk build.
 */
object a_2 {
    /** The uri's query parameters by name (the last value of a repeated name wins). */
    @JvmStatic
    fun b(uri: android.net.Uri): Map<String, String?> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }

    /** Log level of the Mixpanel log, as CommonUtils.logLevel: WARN and above are written. */
    @JvmField
    var logLevel: Int = Log.WARN

    /** The language's code; codes follow the declaration order of Language. */
    @JvmStatic
    fun o(language: Language): String =
        when (language) {
            Language.English -> "en"
            Language.Dutch -> "nl"
            Language.German -> "de"
            Language.Italian -> "it"
            Language.French -> "fr"
        }

    /** The language of [code]; an unknown code throws NoSuchElementException. */
    @JvmStatic
    fun Language.Companion.fromLanguageCode(code: String): Language = Language.entries.first { o(it) == code }

    @JvmStatic
    fun z(level: Int): Boolean = logLevel <= level

    /** A warning on the Mixpanel log. */
    @JvmStatic
    fun D(tag: String?, message: String) {
        if (z(Log.WARN)) Log.w(tag, message)
    }
}
