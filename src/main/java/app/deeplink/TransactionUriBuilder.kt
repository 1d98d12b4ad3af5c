/*
 * Builds the last-result callback URI. The stored response text is appended to the callback
 * authority, and the query gives the transaction type and whether a stored response was present.
 */
package app.deeplink

import android.net.Uri
import app.model.LastResultType as TransactionType

class TransactionUriBuilder(
    private val scheme: String,
    private val authority: String,
    private val deeplinkLastResultResponse: String,
    private val params2: TransactionType,
) : (Uri.Builder) -> Unit {
    override fun invoke(builder: Uri.Builder) {
        builder.scheme(scheme)
        builder.encodedAuthority(authority + deeplinkLastResultResponse)
        builder.appendQueryParameter("transactionType", "${params2.toApiValue()}")
        // "true" when a stored result was appended to the authority
        builder.appendQueryParameter("exists", (deeplinkLastResultResponse.isNotEmpty()).toString())
    }
}
