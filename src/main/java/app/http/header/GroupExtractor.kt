/*
 * Turns a regex match result into its full matched text, passed through StringUtils.drop with a
 * count of 1.
 */
package app.http.header

import app.util.key.MatcherResult
import app.util.key.RegexResult
import app.util.key.StringUtils

object GroupExtractor : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        val result = it as RegexResult
        val s = (result as MatcherResult).matcher.group()
        return StringUtils.drop(1, s)
    }
}
