// Library code that R8 merged into the HttpUtils facade: ktor's URL builder, charset, body-logging,
// header and websocket helpers, ktor-io byte copying, Guava/Kotlin array and range helpers and
// OkHttp's URL parsing. Nothing in the app calls them and the libraries' own classes they use are
// not in this tree, so this file stays out of the build (see README).
package http.support

import android.net.Uri
import android.util.Log
import app.calculator.ui.CalculatorViewState
import app.calculator.ui.NoneSaleMode
import app.calculator.ui.NotSetState
import app.calculator.ui.SetState
import app.http.HttpResponseCall
import app.http.call.ClientCall
import app.http.call.ClientEngine
import app.model.TransactionRequest
import app.transport.HeadersView
import app.ui.navigation.CompositeHandler
import app.util.errors.ByteReader
import app.util.errors.ByteWriter
import buffers.prepareWriteHead
import com.google.firebase.firestore.FirebaseFirestore
import decode.DecodingFlow
import encoding.ByteEncoder
import enums.EnumOrdinals
import helpers.ArrayUtils
import http.QualityComparator
import http.UrlUtils
import i6.E_2
import i6.J_2
import i6.o_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationException
import kotlinx.serialization.StringFormat
import math.AmountMath
import parsing.parseQuality
import paths.setEncodedPath
import sorting.SortComparator
import typeutil.TypeUtils

abstract class HttpUtilsLibraryCopies {
    companion object {
        @JvmStatic
        fun applyUrlParts(
            urlBuilder: E_2,
            url: J_2,
        ) {
            val scheme = url.a
            urlBuilder.d(scheme)
            urlBuilder.b = url.b
            // A port of 0 means none was set, so the scheme's default port is used instead.
            urlBuilder.c_2 =
                url.c.takeUnless { it == 0 } ?: scheme.defaultPort
            urlBuilder.setEncodedPath(url.i.value)
            urlBuilder.e = url.k.value
            urlBuilder.f = url.l.value
            // A new parameter container keeps later edits on the builder from reaching the parsed
            // URL's values.
            urlBuilder.i =
                TypeUtils.createBufferPool().also { parameters ->
                    parameters.appendAll(android.support.v4.media.a_2.w(url.j.value))
                }
            // The view must wrap the container assigned just above; built earlier, it would wrap
            // the old one.
            urlBuilder.j = HeadersView(urlBuilder.i)
            urlBuilder.g = url.m.value
            urlBuilder.d_2 = url.g
        }

        @JvmStatic
        fun resolveCharset(headers: o_2): Charset {
            val defaultCharset = Charsets.UTF_8
            // Entries are tried in the order QualityComparator gives. The first one that is "*" or
            // names a charset this runtime supports wins.
            headers.get("Accept-Charset")
                .parseQuality()
                .sortedWith(QualityComparator())
                .forEach { entry ->
                    if (entry.value == "*") {
                        return defaultCharset
                    }

                    if (Charset.isSupported(entry.value)) {
                        return Charset.forName(entry.value)
                    }
                }

            // Also reached when the header is absent or names only unsupported charsets.
            return defaultCharset
        }

        @JvmStatic
        fun copyUrlBuilder(
            target: E_2,
            url: E_2,
        ) {
            val scheme = url.a
            target.d(scheme)
            target.b = url.b
            target.c_2 = url.c_2
            target.h = url.h
            target.e = url.e
            target.f = url.f

            // Copies the source parameters into a fresh container, so target and source never
            // share one.
            target.i =
                TypeUtils.createBufferPool().also { parameters ->
                    TypeUtils.appendAll(parameters, url.i)
                }
            target.j = HeadersView(target.i)
            target.g = url.g
            target.d_2 = url.d_2
        }

        @JvmStatic
        suspend fun readResponseBytes(source: ClientEngine): ClientCall {
            // The whole body is read into memory before the call is built, so the returned call
            // carries the bytes and the response content is consumed.
            val data =
                ByteReader.readBytes(
                    ArrayUtils.readRemaining(
                        source
                            .response()
                            .content(),
                    ),
                )

            return ClientCall(
                source.context,
                source.request(),
                source.response(),
                data,
            )
        }

        @JvmStatic
        fun sliceRange(
            source: ByteBuffer,
            offset: Int,
            length: Int,
        ): ByteBuffer =
            source
                .duplicate()
                .apply {
                    // Works on a duplicate, so the source keeps its position and limit while the
                    // slice shares its bytes. With offset 4 and length 3, the slice holds source
                    // bytes 4 to 6 at indices 0 to 2.
                    position(offset)
                    limit(offset + length)
                }.slice()

        @JvmStatic
        fun logError(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) = logAtLevel(2, tag, message, *args)

        @JvmStatic
        fun logWarning(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) = logAtLevel(1, tag, message, *args)

        @JvmStatic
        fun arrayMatchesList(
            a: Array<Any?>,
            offset: Int,
            size: Int,
            b: List<*>,
        ): Boolean {
            // Lists of a different size never match; elements are then compared with == starting
            // from a[offset].
            if (size != b.size) return false

            for (i in 0 until size) {
                if (a[offset + i] != b[i]) return false
            }

            return true
        }

        @JvmStatic
        fun arrayToString(
            a: Array<Any?>,
            offset: Int,
            length: Int,
            collection: Collection<*>,
        ): String {
            // The capacity allows for two brackets plus about three characters per element; the
            // builder grows if more is needed.
            val sb = StringBuilder(2 + 3 * length)
            sb.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = a[offset + i]
                // An element that is the collection itself is printed as a marker, so printing
                // cannot recurse into its own toString. For example, ["a", itself] gives "[a,
                // (this Collection)]".
                if (element === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            return sb.append("]").toString()
        }

        @JvmStatic
        fun copyTo(
            buffer: ByteBuffer,
            other: ByteBuffer,
            otherOffset: Int,
        ) {
            // Copies other.remaining() bytes of buffer, starting at absolute index otherOffset,
            // into other at its position; buffer's own position is not moved.
            val length = other.remaining()

            // array() is only usable on writable array-backed buffers, so the direct array copy is
            // taken only then.
            if (buffer.hasArray() && !buffer.isReadOnly && other.hasArray() && !other.isReadOnly) {
                val pos = other.position()
                System.arraycopy(
                    /* src = */ buffer.array(),
                    /* srcPos = */ buffer.arrayOffset() + otherOffset,
                    /* dest = */ other.array(),
                    /* destPos = */ other.arrayOffset() + pos,
                    /* length = */ length,
                )
                // Matches the position advance that put() makes in the other branch.
                other.position(pos + length)
            } else {
                val dup = buffer.duplicate()
                // Limit is set before position so that a current limit below otherOffset cannot
                // reject the new position.
                dup.limit(otherOffset + length)
                dup.position(otherOffset)
                other.put(dup)
            }
        }

        @JvmStatic
        fun objectsEqual(
            a: Any?,
            b: Any?,
        ): Boolean = a == b

        @JvmStatic
        fun parseUrl(urlString: String): J_2? {
            val mutableUrl = E_2()
            UrlUtils.takeFrom(mutableUrl, urlString)
            return mutableUrl.b()
        }

        @JvmStatic
        fun buildUrl(builder: E_2): J_2? {
            val newBuilder = E_2()
            // Building from a copy leaves the caller's builder unchanged.
            copyUrlBuilder(newBuilder, builder)
            return newBuilder.b()
        }

        @JvmStatic
        fun logAtLevel(
            level: Int,
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            // Messages whose level maps below ordinal 1 are dropped before any formatting.
            if (EnumOrdinals.ordinal(level) < 1) {
                return
            }
            val messageWithContext = "(24.10.0) [$tag]: " + java.lang.String.format(message, *args)
            when (EnumOrdinals.ordinal(level)) {
                2 -> {
                    // Ordinal 2 is the NONE level, which no message may be logged at.
                    throw IllegalStateException("Trying to log something on level NONE")
                }
                1 -> Log.w("Firestore", messageWithContext)
                0 -> Log.i("Firestore", messageWithContext)
            }
        }

        @JvmStatic
        fun clearRange(
            array: Array<Any?>,
            from: Int,
            to: Int,
        ) {
            // Clears the half-open range from until to, and from >= to clears nothing. Nulling the
            // slots drops the references.
            for (i in from until to) {
                array[i] = null
            }
        }

        @JvmStatic
        fun appendHeaders(
            builder: Appendable,
            headers: Set<Map.Entry<String, List<String>>>,
            sanitizedHeaders: List<*>,
        ) {
            // Headers print in SortComparator(6) order, with multiple values joined by "; ", for
            // example "-> Accept: a; b".
            headers.toList().sortedWith(SortComparator(6)).forEach { (key, values) ->
                val iterator = sanitizedHeaders.iterator()
                // Sanitized header entries are not supported here; any entry fails with a NullPointerException.
                if (iterator.hasNext()) {
                    kotlinx.datetime.serializers.a_2.h(iterator.next())
                    throw NullPointerException()
                }
                appendHeader(builder, key, values.joinToString("; "))
            }
        }

        @JvmStatic
        suspend fun logBody(
            builder: StringBuilder,
            type: i6.f?,
            body: ByteReadChannel,
        ) {
            builder.append("BODY Content-Type: $type").appendLine()
            builder.appendLine("BODY START")
            // Falls back to UTF-8 when there is no content type or it names no charset.
            val charset =
                when (type) {
                    null -> Charsets.UTF_8
                    else -> {
                        AmountMath.charset(type) ?: Charsets.UTF_8
                    }
                }
            // A body that cannot be read or decoded is logged as a placeholder rather than failing
            // the log.
            val bodyText =
                runCatching {
                    ByteReader.readText(ArrayUtils.readRemaining(body), charset)
                }.getOrNull()

            builder.appendLine(bodyText ?: "[response body omitted]").append("BODY END")
        }

        @JvmStatic
        fun logResponse(
            builder: StringBuilder,
            response: HttpResponseCall,
            level: Int,
            sanitizedHeaders: List<*>,
        ) {
            // The status lines and the header block are gated separately on the same level.
            if (androidx.exifinterface.media.a_2.c(level)) {
                builder.appendLine("RESPONSE: ${response.status()}")
                builder.appendLine("METHOD: ${response.request().url().method()}")
                builder.appendLine("FROM: ${response.request().url().origin()}")
            }
            if (androidx.exifinterface.media.a_2.b(level)) {
                builder.appendLine("COMMON HEADERS")
                appendHeaders(builder, response.headers().entries(), sanitizedHeaders)
            }
        }

        @JvmStatic
        fun appendHeader(
            builder: Appendable,
            key: String,
            value: String,
        ) {
            builder.append("-> $key: $value").appendLine()
        }

        @JvmStatic
        fun writeBytes(
            input: ByteWriter,
            src: ByteArray,
        ) {
            // Splits src across write heads, each pass writing as many bytes as fit. For example,
            // 10 bytes with 4 free gives 4 now and the rest in later heads.
            var offset = 0
            var size = src.size
            var buffer = input.prepareWriteHead(1, null)
            try {
                while (true) {
                    val l = minOf(size, buffer.limit - buffer.writePosition)
                    TypeUtils.writeBytes(buffer, src, offset, l)
                    size -= l
                    offset += l
                    // Checked after writing, so an empty src makes one zero-length pass and stops.
                    if (size <= 0) break
                    buffer = input.prepareWriteHead(1, buffer)
                }
            } finally {
                // input is closed even when a write throws.
                input.close()
            }
        }

        @JvmStatic
        suspend fun sendWebSocketObject(
            session: WebSocketSession,
            data: Any?,
            type: v6.a_2,
            converter: CompositeHandler,
        ) {
            val value = converter.target as SerialFormat
            val serializer =
                try {
                    // Falls back to the runtime value's serializer when the declared type has
                    // none.
                    ArrayUtils.serializerFor(value.serializersModule, type)
                } catch (e: SerializationException) {
                    ArrayUtils.serializerForValue(data, value.serializersModule)
                }

            // StringFormat output goes out as UTF-8 text bytes and BinaryFormat output as its raw
            // bytes; any other format is rejected.
            val frame =
                when (value) {
                    is StringFormat -> {
                        val text = value.encodeToString(serializer as KSerializer<Any?>, data)
                        val charset = Charsets.UTF_8
                        val bytes =
                            if (charset == Charsets.UTF_8) {
                                text.encodeToByteArray()
                            } else {
                                ByteEncoder.encode(charset.newEncoder(), text, text.length)
                            }
                        Frame.Text(true, bytes)
                    }

                    is BinaryFormat -> {
                        Frame.Binary(true, value.encodeToByteArray(serializer as KSerializer<Any?>, data))
                    }

                    else -> {
                        error("Unsupported format $value")
                    }
                }
            session.outgoing.send(frame)
        }

        /**
         * Takes the first non-null decoded value, and also stops once p() holds on the channel.
         * When no value results and p() holds, a nullable target type yields k6.b_2.a and any
         * other type fails; otherwise the channel itself is returned.
         */
        @JvmStatic
        suspend fun decodeBody(
            flow: ArrayList<*>,
            channel: ByteReadChannel,
            type: v6.a_2,
            charset: Charset?,
        ): Any? =
            DecodingFlow(flow.asFlow(), charset, type, channel, 0)
                .firstOrNull { it != null || channel.isClosedForRead }
                ?: if (channel.isClosedForRead) {
                    if (type.c?.isMarkedNullable == true) {
                        k6.b_2.a
                    } else {
                        throw a6.a_2("No suitable converter found for $type", null)
                    }
                } else {
                    channel
                }

        // Converts the bits of this Long, read as an unsigned value, to a Double.
        @JvmStatic
        fun Long.toDouble(): Double = (this ushr 11).toDouble() * 2048.0 + (this and 0x7FF)
    }
}
