// Library code that R8 merged into the CommonUtils facade: OkHttp's header merging, ktor's URL query
// parsing and websocket close, ktor-io buffer reads, Coil's image loader builder and Kotlin runtime
// pieces (lazy implementations, enum entries, trimming). Nothing in the app calls them and the
// libraries' own classes they use are not in this tree, so this file stays out of the build (see README).
// The deep link's query pairs (query, else the fragment's), the app's own, stand in app/compose2/UriPairs.kt.
package android.support.v4.media

import android.content.Context
import android.net.Uri
import android.util.Log
import app.util.errors.WriteBuffer
import app.commerce.PaymentProvider
import app.commerce.TransactionType2
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import http.BufferPool
import http.EmptyHeaders2
import http.Headers2
import http.HeadersImpl
import http.UrlCodec
import imageloader.ComponentLists
import imageloader.DefaultInitializer
import imageloader.ImageLoaderImpl
import imageloader.LazyInitializer
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import loader.LoaderBuilder
import memory.MemoryCopy
import app.model.DeclineDetails
import app.model.Language
import okhttp3.Headers
import typeutil.TypeUtils
import wrappers.StringWrapper

abstract class CommonUtilsLibraryCopies {
    companion object {
        @JvmStatic
        fun findTrimmedEnd(
            startIndex: Int,
            endIndex: Int,
            sequence: CharSequence
        ): Int {
            // The result never goes below startIndex. For an all-whitespace range it equals
            // startIndex, giving an empty slice.
            var endIndex = endIndex
            while ((endIndex) > startIndex && sequence[endIndex - 1].isWhitespace()) {
                endIndex--
            }
            return endIndex
        }

        @JvmStatic
        fun findTrimmedStart(
            startIndex: Int,
            endIndex: Int,
            sequence: CharSequence
        ): Int {
            // The result never passes endIndex. For an all-whitespace range it equals endIndex.
            var startIndex = startIndex
            while (startIndex < endIndex && sequence[startIndex].isWhitespace()) {
                startIndex++
            }
            return startIndex
        }

        @JvmStatic
        fun readBufferContent(source: WriteBuffer, buffer: ByteBuffer, byteCount: Int) {
            val sink = source.memory
            val pos = source.readPosition

            // The length is checked before the target buffer is touched, so a short source leaves
            // both sides unchanged.
            if (source.writePosition - pos < byteCount) throw EOFException(
                "Not enough bytes to read a buffer content of size $byteCount."
            )

            val limit = buffer.limit()
            try {
                // Narrowing the limit makes the copy write exactly byteCount bytes. The finally
                // restores the caller's limit even if the copy throws.
                buffer.limit(buffer.position() + byteCount)
                MemoryCopy.copyTo(sink, buffer, pos)
            } finally {
                buffer.limit(limit)
            }
            // The source is advanced only after a successful copy.
            source.discard(byteCount) // moves the read position
        }

        @JvmStatic
        fun addQueryEntry(
            pool: BufferPool,
            query: String,
            startIndex: Int,
            equalsIndex: Int,
            endIndex: Int,
            plusIsSpace: Boolean
        ) {
            // A segment without '=' is added as a name with no values. A name that is empty after
            // trimming is dropped.
            if (equalsIndex == -1) {
                val name = findTrimmedStart(startIndex, endIndex, query)
                val nameEnd = findTrimmedEnd(name, endIndex, query)
                if (nameEnd > name) {
                    val k = if (plusIsSpace) UrlCodec.decodeQueryComponent(
                        s = query,
                        startIndex = name,
                        endIndex = nameEnd,
                        plusIsSpace = false
                    ) else query.substring(name, nameEnd)
                    pool.appendAll(emptyList(), k)
                }
                return
            }

            val name = findTrimmedStart(startIndex, equalsIndex, query)
            val nameEnd = findTrimmedEnd(name, equalsIndex, query)
            if (nameEnd <= name) return

            // Names are decoded with plusIsSpace false, so '+' stays literal in names but becomes
            // a space in values. parseQueryString always passes false, so it keeps raw substrings.
            val k = if (plusIsSpace) UrlCodec.decodeQueryComponent(
                s = query,
                startIndex = name,
                endIndex = nameEnd,
                plusIsSpace = false
            ) else query.substring(name, nameEnd)

            val valueStart = findTrimmedStart(equalsIndex + 1, endIndex, query)
            val valueEnd = findTrimmedEnd(valueStart, endIndex, query)
            val v = if (plusIsSpace) UrlCodec.decodeQueryComponent(
                s = query,
                startIndex =  valueStart,
                endIndex  = valueEnd,
                plusIsSpace = true
            ) else query.substring(valueStart, valueEnd)

            pool.append(k, v)
        }

        @JvmStatic
        fun parseQueryString(query: String): Headers2 {
            if (query.lastIndex < 0) return EmptyHeaders2.instance

            val builder = TypeUtils.createBufferPool()

            var lastEq = -1
            var queryParametersSize = 0
            var queryParametersLimitReached = false
            var paramStart = 0
            val size = query.lastIndex

            // Only the first '=' of each segment marks the name/value split, so "a=b=c" yields
            // name "a" and value "b=c".
            for (idx in 0..size) {
                when (query[idx]) {
                    '&' -> {
                        addQueryEntry(builder, query, paramStart, lastEq, idx, plusIsSpace = false)
                        paramStart = idx + 1
                        lastEq = -1
                        queryParametersSize++
                    }
                    '=' -> if (lastEq == -1) lastEq = idx
                }

                // at most 1000 parameters are read
                if (queryParametersSize == 1_000) {
                    queryParametersLimitReached = true
                    break
                }
                if (idx == size) break
            }

            // The final segment has no trailing '&', so it is added here with the string end as
            // its bound.
            if (!queryParametersLimitReached) {
                addQueryEntry(
                    pool = builder,
                    query = query,
                    startIndex = paramStart,
                    equalsIndex = lastEq,
                    endIndex = query.length,
                    plusIsSpace = false
                )
            }

            return HeadersImpl(builder.values)
        }

        @JvmStatic
        fun isEndToEndHeader(fieldName: String): Boolean {
            // Names are compared case-insensitively. Any name not listed counts as end-to-end.
            return !"Connection".equals(fieldName, ignoreCase = true)
                    && !"Keep-Alive".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authorization".equals(fieldName, ignoreCase = true)
                    && !"TE".equals(fieldName, ignoreCase = true)
                    && !"Trailers".equals(fieldName, ignoreCase = true)
                    && !"Transfer-Encoding".equals(fieldName, ignoreCase = true)
                    && !"Upgrade".equals(fieldName, ignoreCase = true)
        }

        @JvmStatic
        fun checkNotNullElements(size: kotlin.Int, array: Array<Any?>) {
            // Only the first size elements are checked. The exception names the first null index
            // found.
            for (i in 0..size - 1) {
                if (array[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun createDataStore(context: android.content.Context): ImageLoaderImpl {
            val builder = LoaderBuilder(context)
            // The first two lazies share one builder and differ only by index 0 and 1. None is
            // built until first accessed.
            val firstLazy = createLazy(LazyInitializer(builder, 0))
            val secondLazy = createLazy(LazyInitializer(builder, 1))
            val thirdLazy = createLazy(DefaultInitializer.instance)
            val components = ComponentLists(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
            return ImageLoaderImpl(
                builder.context,
                builder.defaults,
                firstLazy,
                secondLazy,
                thirdLazy,
                components,
                builder.options
            )
        }

        @JvmStatic
        suspend fun closeWebSocketNormally(session: WebSocketSession) {
            val reason = CloseReason(
                code = CloseReason.Codes.NORMAL,
                message = ""
            )
            runWebSocketSession(session, reason)
        }

        @JvmStatic
        suspend fun runWebSocketSession(
            session: WebSocketSession,
            reason: CloseReason
        ) {
            // failures while sending the close frame or flushing are ignored
            try {
                session.send(Frame.Close(reason))
                session.flush()
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun String.toStringWrapper(): StringWrapper {
            return StringWrapper(this)
        }


        @JvmStatic
        fun mergeHeaders(cachedResponseHeaders: Headers, networkResponseHeaders: Headers): Headers {
            return Headers.Builder().apply {
                for (i1 in 0..cachedResponseHeaders.size - 1) {
                    val name = cachedResponseHeaders.name(i1)
                    val value = cachedResponseHeaders.value(i1)
                    // Cached Warning headers whose value starts with "1" are dropped. Content
                    // headers always come from the cache. Other end-to-end cached headers survive
                    // only when the network response lacks that name.
                    if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1"))
                        && ("Content-Length".equals(name, ignoreCase = true)
                                || "Content-Encoding".equals(name, ignoreCase = true)
                                || "Content-Type".equals(name, ignoreCase = true)
                                || !isEndToEndHeader(name)
                                || networkResponseHeaders[name] == null)
                    ) {
                        add(name, value)
                    }
                }

                for (i2 in 0..networkResponseHeaders.size - 1) {
                    val name = networkResponseHeaders.name(i2)

                    // Content headers are never taken from the network response. Hop-by-hop
                    // headers from it are dropped as well.
                    if ("Content-Length".equals(name, ignoreCase = true) || "Content-Encoding".equals(name, ignoreCase = true) || "Content-Type".equals(name, ignoreCase = true)) {
                        continue
                    }

                    if (isEndToEndHeader(name)) add(name, networkResponseHeaders.value(i2))
                }
            }.build()
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun invokeReflective(method: java.lang.reflect.Method, receiver: Any?, vararg args: Any?): Any? {
            return try {
                method.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                // The InvocationTargetException is wrapped, not unwrapped, so the thrown cause
                // sits two levels down.
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun <E : Enum<E>> createEnumEntries(entries: Array<E>): EnumEntries<E> {
            return EnumEntriesList(entries)
        }

        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
                LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
                LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
            }

        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> {
            // With no mode given, the lazy is synchronized.
            return SynchronizedLazyImpl(initializer)
        }
    }
}
