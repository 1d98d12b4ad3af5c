// Library code that R8 merged into the ReceiptUtils facade: Guava's preconditions and IntMath
// rounding, Coil's view size resolution, ktor-io text and byte reading/writing, ktor-auth token
// clearing, Firestore's resource path encoding, the instant-app check and resource parsers. Nothing
// in the app calls them and the libraries' own classes they use are not in this tree, so this file
// stays out of the build (see README).
package app.integrity

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import app.assertions.Assertions
import app.auth2.PricingMode
import app.commerce.CartItemCustom
import app.commerce.CartItemFromCatalog
import app.commerce.LineItem
import app.commerce.VatDetails
import app.commerce.VatItem
import app.config.RemoteConfig
import kotlin.coroutines.createCoroutine
import app.datastore.AppSettingsRepository
import app.event3.CustomConfig
import app.event3.FreeConfig
import app.event3.PaidConfig
import app.http.HttpResponseCall
import app.layout.Dimension
import app.login.LoginState
import app.model.DisplayValue
import app.model.ErrorCodes
import app.model.ExternalReferenceId
import app.model.InitFailureInfo
import app.model.InternalReferenceId
import app.model.SaleData
import app.path.PathParts
import app.path.ResourcePath
import app.strings.StringsProvider
import app.support.AppUtils
import app.text.StringConcat
import app.util.buffer.BufferPool
import app.util.bytes.BufferReading
import app.util.errors.ByteReader
import app.util.errors.ByteSource
import app.util.errors.ByteWriter
import app.util.sequence.ChannelHolder
import app.util2.withLocale
import eu.sydania.lite.R
import eu.sydania.lite.common.core.FailedResult
import eu.sydania.lite.common.data.domain.BusinessStatus
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.domain.ReceiptItem
import eu.sydania.lite.common.domain.VatHolder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.plugin
import io.ktor.utils.io.F_2
import java.io.EOFException
import java.math.RoundingMode
import java.nio.charset.Charset
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.roundToInt
import network.auth.TokenManager
import sorting.SortComparator
import ui.ExactSize
import ui.Size2
import ui.UnspecifiedSize
import ui.ViewSizeSource

abstract class ReceiptUtilsLibraryCopies {
    companion object {
        // floor(sqrt(2) * 2^31) as an unsigned int
        private const val MAX_POWER_OF_SQRT2_UNSIGNED = -1257966797

        @JvmField
        var cachedContext: Context? = null

        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmStatic
        @Throws(IllegalAccessException::class)
        fun parseDimension(context: Context, rawSize: String): Int {
            return when {
                rawSize.endsWith("dp") -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    rawSize.removeSuffix("dp").toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                rawSize.endsWith("sp") -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    rawSize.removeSuffix("sp").toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                rawSize.endsWith("pt") -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PT,
                    rawSize.removeSuffix("pt").toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                // Pixel values must be whole numbers; "1.5px" throws NumberFormatException. The
                // other units accept decimals and truncate toward zero.
                rawSize.endsWith("px") -> rawSize.removeSuffix("px").toInt()
                rawSize.endsWith("mm") -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM,
                    rawSize.removeSuffix("mm").toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                rawSize.endsWith("in") -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_IN,
                    rawSize.removeSuffix("in").toFloat(),
                    context.resources.displayMetrics
                ).toInt()

                // Resolved by resource name. An unknown name yields id 0, for which
                // getDimensionPixelSize throws.
                rawSize.startsWith("@dimen") -> context.resources.getDimensionPixelSize(
                    context.resources.getIdentifier(rawSize, null, context.packageName)
                )
                else -> throw IllegalAccessException("Unknown size: $rawSize")
            }
        }

        @JvmStatic
        fun parseColor(context: Context, colorValue: String): Int {
            return if (colorValue.startsWith("@color")) {
                ContextCompat.getColor(context, context.resources.getIdentifier(colorValue, null, context.packageName))
            } else {
                // Non-resource values go to Color.parseColor, which throws
                // IllegalArgumentException on unrecognised input.
                Color.parseColor(colorValue)
            }
        }

        @JvmStatic
        fun hasPermission(permission: String): Boolean {
            val context = android.support.v4.media.a_2.a
            // Returns false when no context is held.
            return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun rethrowSuppressed(exception: Throwable) {
            // Throws what F_2.b returns. If that call throws or yields null, the original
            // exception is thrown instead.
            throw try {
                F_2.b(exception, exception)
            } catch (ignored: Throwable) {
                null
            } ?: exception
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, format: String, vararg args: Any?) {
            if (!condition) {
                throw IllegalArgumentException(String.format(format, *args))
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
            // Identical references, including two nulls, compare equal, and null sorts before any
            // value.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun <T : Comparable<T>> maxOf(a: T, b: T): T {
            return if (a.compareTo(b) < 0) b else a
        }

        @JvmStatic
        fun divideRounded(numerator: Int, denominator: Int, mode: RoundingMode): Int {
            if (denominator == 0) {
                throw ArithmeticException("/ by zero")
            }
            val div = numerator / denominator
            val rem = numerator - denominator * div
            if (rem == 0) {
                return div
            }

            // The sign bit of numerator xor denominator is smeared across the word, so signum is
            // +1 when the true quotient is positive and -1 when it is negative. With -7 / 2 the
            // quotient is -3, the remainder -1 and signum -1, so FLOOR gives -4 and CEILING stays
            // -3.
            val signum = 1 or ((numerator xor denominator) shr (Int.SIZE_BITS - 1))
            val increment =
                when (mode) {
                    RoundingMode.DOWN -> false
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    RoundingMode.FLOOR -> signum < 0
                    RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                        val absRem = abs(rem)
                        // This equals 2 * |rem| - |denominator|, computed without doubling, so it
                        // cannot overflow near Int.MAX_VALUE.
                        val cmpRemToHalfDivisor = absRem - (abs(denominator) - absRem)
                        // subtracting two nonnegative ints can't overflow
                        // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(denominator) / 2).
                        if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                            (mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (div and 1) != 0)
                        } else {
                            cmpRemToHalfDivisor > 0 // closer to the higher value
                        }
                    }

                    RoundingMode.UNNECESSARY ->
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
            // Stepping by signum moves away from zero, which matches the direction each rounding
            // mode decided above.
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun log2(x: Int, mode: RoundingMode): Int {
            if (x <= 0) {
                throw IllegalArgumentException("x ($x) must be > 0")
            }
            return when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // A positive value with a single set bit is the only case where no rounding
                    // happens.
                    if (!(x > 0 && (x and (x - 1)) == 0)) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    (Int.SIZE_BITS - 1) - Integer.numberOfLeadingZeros(x)
                }

                RoundingMode.DOWN, RoundingMode.FLOOR ->
                    (Int.SIZE_BITS - 1) - Integer.numberOfLeadingZeros(x)

                // Subtracting one first keeps exact powers of two from rounding up: x = 8 gives 3,
                // x = 9 gives 4, and x = 1 gives 0 because numberOfLeadingZeros(0) is 32.
                RoundingMode.UP, RoundingMode.CEILING ->
                    Int.SIZE_BITS - Integer.numberOfLeadingZeros(x - 1)

                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // The constant shifted right by the leading-zero count is floor(sqrt(2) *
                    // 2^logFloor), the point where rounding to nearest switches up. With x = 6 it
                    // gives 5, so cmp is -1 and the result rounds up to 3; with x = 5, cmp is 0
                    // and the result stays 2.
                    val cmp = (MAX_POWER_OF_SQRT2_UNSIGNED ushr leadingZeros) - x
                    val logFloor = (Int.SIZE_BITS - 1) - leadingZeros
                    // The unsigned shift turns the sign bit of cmp into 0 or 1, adding one only
                    // when x is above the threshold.
                    logFloor + (cmp ushr (Int.SIZE_BITS - 1))
                }
            }
        }

        @JvmStatic
        fun releaseAuth(client: HttpClient) {
            val provider = client.plugin(Auth)
            // Acts only when exactly one TokenManager provider is installed; otherwise nothing is
            // cleared. client.plugin throws if Auth is not installed.
            val tokenManager = provider.providers.filterIsInstance<TokenManager>().singleOrNull() ?: return
            tokenManager.tokenStore.clear()
        }

        @JvmStatic
        suspend fun invokeAuthHandler(client: HttpClient, call: HttpResponseCall) {
            val provider = client.plugin(Auth)
            provider.providers.filterIsInstance<TokenManager>().singleOrNull()?.let { tokenManager ->
                tokenManager.tryLoadTokens(call)
            }
        }

        @JvmStatic
        fun toSizeConstraint(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
            if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return UnspecifiedSize
            }
            // MATCH_PARENT and other negative sizes drop below zero here, so the measured view
            // size is used instead.
            val insetParamSize = paramSize - paddingSize
            if (insetParamSize > 0) {
                return ExactSize(insetParamSize)
            }
            val insetViewSize = viewSize - paddingSize
            if (insetViewSize > 0) {
                return ExactSize(insetViewSize)
            }
            // Neither the layout parameter nor the measured size is positive, as with a view not
            // yet laid out.
            return null
        }

        @JvmStatic
        fun computeDimensions(source: ViewSizeSource): Size2? {
            val width =
                toSizeConstraint(
                    source.view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    source.view.width,
                    if (source.waitForDraw) source.view.paddingLeft + source.view.paddingRight else 0,
                ) ?: return null
            val height =
                toSizeConstraint(
                    source.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    source.view.height,
                    if (source.waitForDraw) source.view.paddingTop + source.view.paddingBottom else 0,
                ) ?: return null
            return Size2(width, height)
        }

        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            synchronized(ReceiptUtils::class.java) {
                // The answer is cached for the last application context asked about
                val applicationContext = context.applicationContext
                val cached = cachedContext
                if (cached != null) {
                    val cachedResult = cachedInstantApp
                    // The cache is keyed on the identity of the application context. Asking about
                    // another application context replaces the entry.
                    if (cachedResult != null && cached === applicationContext) {
                        return cachedResult
                    }
                }
                // The old answer is dropped before querying. If isInstantApp throws, no stale
                // result stays paired with a context.
                cachedInstantApp = null
                val result = applicationContext.packageManager.isInstantApp
                cachedInstantApp = result
                cachedContext = applicationContext
                return result
            }
        }

        @JvmStatic
        fun thenIf(modifier: Modifier, condition: Boolean, function: (Modifier) -> Modifier): Modifier {
            // When the condition is false, the modifier is returned unchanged and function is
            // never called.
            return if (condition) modifier.then(function(modifier)) else modifier
        }

        @JvmStatic
        fun writeText(writer: ByteWriter, text: CharSequence, fromIndex: Int, toIndex: Int, charset: Charset) {
            if (charset === Charsets.UTF_8) {
                var current = BufferPool.prepareWriteHead(writer, 1, null)
                var position = fromIndex

                try {
                    while (true) {
                        // Upper 16 bits: characters consumed, lower 16 bits: bytes written
                        val bytesWritten = BufferPool.encodeUtf8(
                            current.memory,
                            text,
                            position,
                            toIndex,
                            current.writePosition,
                            current.limit
                        )
                        // The encoder packs two counts into one Int. Each half is masked to the
                        // range 0..65535 so the lower half cannot leak into the upper one through
                        // sign extension.
                        val charactersProcessed = (bytesWritten shr 16).toShort().toUShort().toInt()
                        position += charactersProcessed
                        current.commitWritten(bytesWritten.toShort().toUShort().toInt())

                        // If nothing was consumed while input remains, the current head lacked
                        // room for the next encoded character. Asking for at least 8 bytes keeps
                        // the loop from being handed an equally small head again.
                        val min = if (charactersProcessed == 0 && position < toIndex) 8 else 1

                        if (position < toIndex) {
                            current = BufferPool.prepareWriteHead(writer, min, current)
                        } else {
                            break
                        }
                    }
                } finally {
                    // This runs even when encoding throws, so the writer always sees the end of
                    // the head write it was prepared for.
                    writer.afterHeadWrite()
                }
                return
            }

            val encoder = charset.newEncoder()
            // Every charset other than the UTF-8 instance goes through a general encoder. The
            // check is by identity, so an equal but different UTF-8 Charset object also takes this
            // path.
            ParcelReader.encodeText(encoder, writer, text, fromIndex, toIndex)
        }

        @JvmStatic
        fun writeCharSequence(writer: ByteWriter, sequence: CharSequence) {
            writeText(writer, sequence, 0, sequence.length, Charsets.UTF_8)
        }

        @JvmStatic
        fun readRemainingBytes(reader: ByteReader): ByteArray {
            val size = reader.remainingBytes()
            // The remaining size is checked before narrowing to Int, so an oversized packet fails
            // instead of being truncated to a wrong length.
            require(size <= Int.MAX_VALUE) { "Unable to convert to a ByteArray: packet is too big" }
            return readBytes(reader, size.toInt())
        }

        @JvmStatic
        fun readBytes(reader: ByteReader, count: Int): ByteArray {
            // A zero count returns the shared empty array without touching the reader.
            if (count == 0) return BufferPool.EMPTY_BYTES
            var remaining = count
            val result = ByteArray(count)
            var offset = 0

            var current = BufferPool.prepareReadFirstHead(reader, 1)
            while (current != null) {
                val chunk = current
                // A chunk is handed back on failure only while it is still being read from
                var release = true
                try {
                    val rc = minOf(remaining, chunk.writePosition - chunk.readPosition)
                    BufferReading.readFully(chunk, result, offset, rc)
                    remaining -= rc
                    offset += rc
                    release = false
                    if (remaining > 0) {
                        current = BufferPool.prepareReadNextHead(reader, chunk)
                    } else {
                        BufferPool.completeReadHead(reader, chunk)
                        current = null
                    }
                } catch (t: Throwable) {
                    if (release) {
                        BufferPool.completeReadHead(reader, chunk)
                    }
                    throw t
                }
            }

            // The reader ran out of heads before count bytes were copied.
            if (remaining > 0) {
                throw EOFException(androidx.browser.trusted.c.l(remaining, "Premature end of stream: expected ", " bytes"))
            }

            return result
        }

        @JvmStatic
        fun decodeString(source: ByteSource, charset: Charset): String {
            val decoder = charset.newDecoder()
            return ParcelReader.decodeText(decoder, source, Int.MAX_VALUE)
        }

        @JvmStatic
        fun createScope(block: Function2<ChannelHolder, Continuation<Unit>, Any?>): ChannelHolder {
            val scope = ChannelHolder()
            // The new scope is both the receiver and the completion of the coroutine it starts.
            scope.nextStep = (block as suspend ChannelHolder.() -> Unit).createCoroutine(scope, scope)
            return scope
        }

        /**
         * Decodes a path in which segments are separated by `\u0001\u0001`, a `\u0000` inside a
         * segment is written as `\u0001\u0010` and a `\u0001` as `\u0001\u0011`.
         */
        @JvmStatic
        fun decodeResourcePath(path: String): ResourcePath {
            val length = path.length
            Assertions.assertState(length >= 2, "Invalid path \"%s\"", path)
            val segments: List<String>
            // A two-character input can only be the bare separator, which stands for the empty
            // path.
            if (length == 2) {
                Assertions.assertState(
                    path[0] == '\u0001' && path[1] == '\u0001',
                    "Non-empty path \"%s\" had length 2",
                    path
                )
                segments = emptyList()
            } else {
                val lastSeparatorStart = path.length - 2
                val decoded = ArrayList<String>()
                val segmentBuilder = StringBuilder()
                var start = 0
                while (start < length) {
                    val separator = path.indexOf('\u0001', start)
                    if (separator < 0 || separator > lastSeparatorStart) {
                        throw IllegalArgumentException(StringConcat.concat("Invalid encoded resource path: \"", path, "\""))
                    }
                    val next = separator + 1
                    when (path[next]) {
                        '\u0001' -> {
                            var segment = path.substring(start, separator)
                            // Escapes earlier in this segment left their decoded text in the
                            // builder, so the plain tail is joined to it.
                            if (segmentBuilder.length != 0) {
                                segmentBuilder.append(segment)
                                segment = segmentBuilder.toString()
                                segmentBuilder.setLength(0)
                            }
                            decoded.add(segment)
                        }
                        '\u0010' -> {
                            segmentBuilder.append(path.substring(start, separator))
                            segmentBuilder.append('\u0000')
                        }
                        '\u0011' -> segmentBuilder.append(path.substring(start, next))
                        else -> throw IllegalArgumentException(
                            StringConcat.concat("Invalid encoded resource path: \"", path, "\"")
                        )
                    }
                    // Skips the two-character separator or escape sequence just handled.
                    start = separator + 2
                }
                segments = decoded
            }
            return if (segments.isEmpty()) ResourcePath.EMPTY else ResourcePath(segments)
        }

        /** Encodes [path] in the format read by [decodeResourcePath]. */
        @JvmStatic
        fun encodePath(path: PathParts): String {
            val builder = StringBuilder()
            val size = path.segments.size
            for (i in 0 until size) {
                if (builder.length > 0) {
                    builder.append('\u0001')
                    builder.append('\u0001')
                }
                val segment = path.getSegment(i)
                val segmentLength = segment.length
                for (j in 0 until segmentLength) {
                    when (val character = segment[j]) {
                        '\u0000' -> {
                            builder.append('\u0001')
                            builder.append('\u0010')
                        }
                        '\u0001' -> {
                            builder.append('\u0001')
                            builder.append('\u0011')
                        }
                        else -> builder.append(character)
                    }
                }
            }
            // Each segment, including the last, is terminated by the separator, which the decoder
            // relies on. An empty path encodes to the bare separator.
            return builder.append('\u0001').append('\u0001').toString()
        }

    }
}
