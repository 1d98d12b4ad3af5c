package app.network

import okhttp3.Request

/**
 * Forwards headers to the request builder, skipping Content-Length.
 */
class HeaderForwarder(
    private val builder: Request.Builder
) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        // Case-sensitive match: only the exact spelling "Content-Length" is skipped.
        if (key != "Content-Length") {
            builder.addHeader(key, value)
        }
    }
}
