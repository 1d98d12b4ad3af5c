/*
 * Wraps a ready byte array as outgoing content with an optional content type. It has no trailers,
 * and its length is the array size.
 */
package net.velsania

import http.ContentType
import http.Headers

@Suppress("KDocMissingDocumentation")
public class ByteArrayContent(
    bytes: ByteArray,
    override val contentType: ContentType?
) : ByteArrayRead() {
    override val trailers: Headers? = null

    override val bytes: ByteArray = bytes

    override val contentLength: Long get() = bytes.size.toLong()
}
