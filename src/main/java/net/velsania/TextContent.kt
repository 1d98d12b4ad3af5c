/*
 * Turns a string into outgoing content by encoding it once at construction, using the charset
 * named in the content type or UTF-8 when none is named. contentLength is the encoded byte count,
 * and toString shows at most 30 characters of the text.
 */
package net.velsania

import charsets.encodeToBytes
import http.ContentType
import http.Headers
import http.util.charset

@Suppress("KDocMissingDocumentation")
public class TextContent(
    private val text: String,
    override val contentType: ContentType
) : ByteArrayRead() {
    override val trailers: Headers? = null

    public override val bytes: ByteArray

    init {
        val contentCharset = contentType.charset() ?: Charsets.UTF_8
        // UTF-8 uses the standard library encoder, and other charsets use a CharsetEncoder. For
        // example, "é" is 2 bytes in UTF-8 but 1 byte in ISO-8859-1.
        val charsetEncoder = if (contentCharset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            contentCharset.newEncoder().encodeToBytes(text, text.length)
        }

        bytes = charsetEncoder
    }

    override val contentLength: Long get() = bytes.size.toLong()

    override fun toString(): String =
        "TextContent[$contentType] \"${text.take(30)}\""
}
