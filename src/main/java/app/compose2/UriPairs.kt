package app.compose2

import android.net.Uri

/**
 * The URI's query parameters as name/value pairs, in their order. Standard query parameters take
 * precedence; the fragment is consulted only when the query has none.
 */
val Uri.pairs: List<Pair<String, String>>
    get() {
        val queryParamNames = queryParameterNames

        if (queryParamNames.isNotEmpty()) {
            return queryParamNames.map { paramName ->
                val paramValue = getQueryParameter(paramName) ?: ""
                Pair(paramName, paramValue)
            }
        }

        val fragment = fragment
        if (fragment != null) {
            val questionMarkIndex = fragment.indexOf('?')
            if (questionMarkIndex >= 0) {
                val params = fragment.substring(questionMarkIndex + 1)
                // Extra '?' in the fragment act as separators. For example "#/p?a=1?b=2" gives
                // (a,1) and (b,2). Fragment values are returned undecoded.
                val paramList = params.replace("?", "&").split("&")

                return paramList
                    .filter { it.isNotEmpty() }
                    .mapNotNull { param ->
                        val keyValue = param.split("=", limit = 2)
                        // Segments without '=' are dropped. Only the first '=' splits, so
                        // values may contain '='.
                        if (keyValue.size == 2) {
                            Pair(keyValue[0], keyValue[1])
                        } else null
                    }
            }
        }

        return emptyList()
    }
