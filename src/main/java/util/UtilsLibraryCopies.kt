// Library code that R8 merged into util.Utils: okio's ByteString companion (decodeBase64, decodeHex,
// encodeUtf8, substring), slf4j's NOPLoggerFactory, Crashlytics' settings defaults and "Error fetching
// settings." continuation, Play services' DynamiteModule version policy, Material's CalendarItemStyle,
// simple-stack's ScopedServices message and other no-op interface defaults. The compose-stability-analyzer
// default logger, whose library no registry serves here, stays in Utils.kt. The libraries' own classes
// named here are not in this tree, so this file stays out of the build (see README).
package util

import android.content.Context
import android.graphics.Rect
import android.util.Log
import androidx.core.util.Preconditions
import app.receipt.DeclineHandler
import app.support.Backoff
import app.support.ResourceFinder
import app.support.ScrollResult
import app.support.ViewHost
import app.support.util.MultiHelper
import app.transport2.Cache
import attrs.AttrLoader
import bytes.Base64Tables
import bytes.ByteChecks
import bytes.ByteString
import bytes.TimeSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import coroutinecontext.ScopeProvider
import defaults.Defaults
import events.EventLogger
import headers.Emptyable
import hexcodec.HexDigits
import logging.Empty
import loggers.Logger
import logging.Logger2
import noplogging.NoOpLogger
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import policy.BackoffPolicy
import policy.PolicyOptions
import policy.PolicyParser
import scaling.ScaleProvider
import styleable.StyleableIds
import supplier.ValueSupplier
import timesync.DeviceTimeSyncChecker
import viewstate.ViewState

/**
 * Many overrides return fixed values. canScroll, createState and getScope always throw
 * IllegalStateException.
 */
open class UtilsLibraryCopies() : ViewHost, ScaleProvider, Continuation<Any?, Any?>, Logger, PolicyParser, ScopeProvider,
    ILoggerFactory, EventLogger, Emptyable, ValueSupplier {
    override fun onReset() {
    }

    override fun describe(): String? {
        return null
    }

    override fun canScroll(delta: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun createState(): ViewState {
        throw IllegalStateException("not implemented")
    }

    override fun canFling(velocity: Float): Boolean {
        return false
    }

    override fun compareResources(
        context: Context,
        name: String?,
        finder: ResourceFinder
    ): ScrollResult {
        val result = ScrollResult()
        result.resourceId = finder.findResourceId(context, name)
        result.resourceIdOrZero = finder.findResourceIdOrZero(context, name, true)
        val resourceId = result.resourceId
        var comparison: Int
        // Comparison is 0 only when both lookups return 0. Otherwise it is -1 when resourceId is
        // at least resourceIdOrZero, else 1. For example, 5 and 3 give -1, while 0 and 7 give 1.
        if (resourceId == 0 && result.resourceIdOrZero == 0) {
            comparison = 0
        } else if (resourceId >= result.resourceIdOrZero) {
            comparison = -1
        } else {
            comparison = 1
        }

        result.comparison = comparison
        return result
    }

    override fun parsePolicy(helper: MultiHelper, json: JSONObject): BackoffPolicy {
        return createBackoffPolicy(helper)
    }

    override fun get(): Any? {
        return Defaults.VALUE
    }

    override fun getDensityRatio(): Float {
        return 1f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getMinScale(): Float {
        return 0.0F
    }

    override fun getScope(handler: DeclineHandler?) {
        throw IllegalStateException("No scoped services are defined. To create scoped services, an instance of ScopedServices must be provided to configure the services that are available in a given scope.")
    }

    override fun logEvent(timestamp: Long, name: String?) {
    }

    override fun log(message: String) {
        Logger2.log(message)
    }

    fun createTimeSyncChecker(id: Int): DeviceTimeSyncChecker {
        return MultiHelper(9)
    }

    override fun then(task: Task<Any?>?): Any? {
        // A null task throws NullPointerException here. A failed task is only logged, and null is
        // always returned.
        if (!task!!.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    override fun getLogger(name: String?): Empty {
        return NoOpLogger.INSTANCE
    }

    companion object {
        var instance: UtilsLibraryCopies? = null

        fun createCache(size: Int): Cache {
            // Size is clamped to 4096..1048576. For example, 100 becomes 4096 and 2000000 becomes
            // 1048576.
            return Cache(Math.min(1048576, Math.max(4096, size)), TimeSource())
        }

        fun fromStyleResource(context: Context, styleResId: Int): UtilsLibraryCopies {
            // A zero id throws IllegalArgumentException before any attribute is read.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val attributes = context.obtainStyledAttributes(styleResId, StyleableIds.CalendarItemStyle)
            val left = attributes.getDimensionPixelOffset(0, 0)
            val top = attributes.getDimensionPixelOffset(2, 0)
            val right = attributes.getDimensionPixelOffset(1, 0)
            val bottom = attributes.getDimensionPixelOffset(3, 0)
            val insets = Rect(left, top, right, bottom)
            AttrLoader.getColorStateList(context, attributes, 4)
            AttrLoader.getColorStateList(context, attributes, 9)
            AttrLoader.getColorStateList(context, attributes, 7)
            attributes.getDimensionPixelSize(8, 0)
            StyleLoader.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), SizeValue(0)).build()
            // Recycled only after the last read, since a TypedArray must not be used after
            // recycle().
            attributes.recycle()
            val style = UtilsLibraryCopies()
            // Negative insets throw IllegalArgumentException, even though the attributes are
            // already recycled.
            Preconditions.checkArgumentNonnegative(insets.left)
            Preconditions.checkArgumentNonnegative(insets.top)
            Preconditions.checkArgumentNonnegative(insets.right)
            Preconditions.checkArgumentNonnegative(insets.bottom)
            return style
        }
        // Accepts both the standard and the URL-safe alphabet; returns null on invalid input
        fun decodeBase64(str: String): ByteString? {
            var a: Int
            val table = Base64Tables.ALPHABET
            var limit = str.length
            // Padding and whitespace are trimmed from the end first. Input made only of these
            // characters yields an empty ByteString.
            while (limit > 0) {
                val c = str.get(limit - 1)
                if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    limit--
                } else {
                    // Sized at 6 bits per remaining character, an upper bound; a limit of 8 gives
                    // 6 bytes. Whitespace skipped inside the input leaves unused room that is
                    // trimmed below.
                    val out = ByteArray((limit.toLong() * 6 / 8).toInt())
                    var outCount = 0
                    var buffer = 0
                    var a2 = 0
                    var pos = a2
                    while (pos < limit) {
                        val c2 = str.get(pos)
                        a = c2.code
                        // 'A'..'Z' map to 0..25, 'a'..'z' minus 71 to 26..51, and '0'..'9' plus 4
                        // to 52..61. '+' or '-' give 62, and '/' or '_' give 63.
                        if (65 <= a && a < 91) {
                            a = a - 65
                        } else {
                            if (97 <= a && a < 123) {
                                a = a - 71
                            } else {
                                if (48 <= a && a < 58) {
                                    a = a + 4
                                } else {
                                    if (a == 43 || a == 45) {
                                        a = 62
                                    } else {
                                        if (a != 47) {
                                            if (a != 95) {
                                                // whitespace inside the input is skipped
                                                if (a == 10 || a == 13 || a == 32) {
                                                    pos++
                                                    continue
                                                }
                                                if (a == 9) {
                                                    pos++
                                                    continue
                                                }
                                                return null
                                            }
                                        }
                                        a = 63
                                    }
                                }
                            }
                        }
                        // Each symbol adds 6 bits. After every fourth symbol the low 24 bits are
                        // written as three bytes, high byte first, and older bits are dropped by
                        // toByte().
                        buffer = buffer shl 6 or a
                        a2++
                        if (a2 % 4 == 0) {
                            var outCount2 = outCount + 1
                            out[outCount] = (buffer shr 16).toByte()
                            var outCount3 = outCount2 + 1
                            out[outCount2] = (buffer shr 8).toByte()
                            outCount = outCount3 + 1
                            out[outCount3] = buffer.toByte()
                        }
                        pos++
                    }
                    // One leftover symbol holds only 6 bits, too few for a byte, so the input is
                    // rejected. Two leftovers yield 1 byte and three yield 2.
                    val j = a2 % 4
                    if (j != 1) {
                        if (j == 2) {
                            // With two leftover symbols the buffer holds 12 new bits; shifting
                            // left 12 and right 16 keeps their top 8.
                            out[outCount] = (buffer shl 12 shr 16).toByte()
                            outCount++
                        } else {
                            if (j == 3) {
                                val buffer2 = buffer shl 6
                                out[outCount] = (buffer2 shr 16).toByte()
                                out[outCount + 1] = (buffer2 shr 8).toByte()
                                outCount += 2
                            }
                        }
                        // Trims the array when inner whitespace left fewer decoded bytes than were
                        // allotted.
                        if (outCount != out.size) {
                            return ByteString(out.copyOf(outCount));
                        }
                        return ByteString(out);
                    } else {
                        return null
                    }
                }
            }

            return ByteString(ByteArray(0))
        }

        fun decodeHex(str: String): ByteString {
            var f: Int
            // An odd length such as "abc" throws IllegalArgumentException.
            if (str.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $str")
            }
            val result = ByteArray(str.length / 2)
            var i = 0
            while (i < result.size) {
                val d1 = i * 2
                // The first digit of each pair is shifted 4 bits up to form the high half of the
                // byte.
                val d2 = HexDigits.decode(str[d1]).shl(4) + HexDigits.decode(str[d1 + 1])
                result[i] = d2.toByte()
                f = 1
                i += f
            }

            return ByteString(result)
        }

        fun createBackoffPolicy(helper: MultiHelper): BackoffPolicy {
            val backoff = Backoff(8)
            // The first argument is the current time plus 3600000 ms, one hour.
            return BackoffPolicy(System.currentTimeMillis() + 3600000, backoff, PolicyOptions(true, false, false), 10.0, 1.2, 60)
        }

        fun encodeUtf8(string: String): ByteString {
            val selfCheck: ByteString =  ByteString(string.toByteArray(Charsets.UTF_8))
            // The source string is kept in utf8 next to its encoded bytes.
            selfCheck.utf8 = string
            return selfCheck
        }

        // A byteCount of -1234567890 stands for "up to the end of the array"
        fun substringBytes(offset: Int, byteCount: Int, data: ByteArray): ByteString {
            // The copy covers offset up to offset + count, exclusive. An offset of 2 and a
            // byteCount of 3 copy bytes 2, 3 and 4.
            val count = if (byteCount == -1234567890) data.size else byteCount
            ByteChecks.checkOffsetAndCount(data.size, offset, count)
            return ByteString(data.copyOfRange(offset, count + offset))
        }
    }
}
