package app.compose2

import android.net.Uri

/** The URI's query parameters as name/value pairs, in their order. */
val Uri.pairs: List<Pair<String, String>>
    get() = queryParameterNames.map { it to getQueryParameter(it).orEmpty() }
