/*
 * Groups small stateless helpers. Some do integer arithmetic that combines up to four offsets and
 * hands the result to a character codec. Others forward a value to a codec and ignore their other
 * arguments. The rest build Compose vector paths, name reader token types, map a sign and check a
 * null parameter. Helpers that share a name are told apart by argument count and by the codec type
 * in the last parameter, so overloads with one name can compute different values. Path helpers
 * either return a new PathBuilder or change the one passed in; the closing ones return its node
 * list after close().
 */
package com.pelnelin.pin.sdk

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import corvus.dorado.volans.codec.CharClass
import corvus.dorado.volans.codec.CharCodec
import corvus.dorado.volans.codec.CodeDecoder
import kotlin.jvm.internal.Intrinsics
import vela.fornax.lupus.trace.CharShifter
import vela.fornax.lupus.trace.ModeStrategy
import vela.fornax.lupus.trace.CharCodec as OrdinalCodec

object PathUtils {

    /**
     * The Suppress annotation lets this call reach a member that the coroutines library marks
     * internal.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun empty(): NoWhenBranchMatchedException {
        kotlinx.coroutines.flow.noImpl()
        return NoWhenBranchMatchedException()
    }

    /**
     * Maps 1 to 1 and 2 to -1. Any other input, including 0, throws NullPointerException instead
     * of returning a value.
     */
    fun signOf(value: Int) = when (value) {
        1 -> 1
        2 -> -1
        else -> throw NullPointerException()
    }

    // Offset arithmetic feeding the lookup tables
    @JvmStatic
    fun applyAddSubtract(a: Int, b: Int, c: Int, d: Int, filter: CharClass) =
        filter.mapChar(a + b + c - d)

    /**
     * Subtracts both a and b from c, then subtracts d. Example: a=1, b=2, c=10, d=3 gives
     * 10-3-3=4, which goes to encodeStep. Int overflow wraps silently before the codec sees the
     * value.
     */
    @JvmStatic
    fun applySubtractAddInv(a: Int, b: Int, c: Int, d: Int, lookup: ModeStrategy) =
        lookup.encodeStep(c - (a + b) - d)

    /**
     * Plain sum: 3, 4 and 5 give 12, which is passed to mapChar.
     */
    @JvmStatic
    fun applyAddThree(a: Int, b: Int, c: Int, filter: CharClass) =
        filter.mapChar(a + b + c)

    @JvmStatic
    fun applySubtractTwo(a: Int, b: Int, c: Int, lookup: ModeStrategy) =
        lookup.encodeStep(c - (a + b))

    /**
     * Subtracts the first three from d. Example: a=1, b=2, c=3, d=10 gives 10-6=4.
     */
    @JvmStatic
    fun applySubtractSum(a: Int, b: Int, c: Int, d: Int, filter: CharClass) =
        filter.mapChar(d - (a + b + c))

    fun applySumFour(a: Int, b: Int, c: Int, d: Int, lookup: ModeStrategy) =
        lookup.encodeStep(a + b + c + d)

    fun applySubtractTwoMapped(a: Int, b: Int, c: Int, filter: CharClass) =
        filter.mapChar(c - (a + b))

    @JvmStatic
    fun applySumThree(a: Int, b: Int, c: Int, lookup: ModeStrategy) =
        lookup.encodeStep(a + b + c)

    /**
     * Example: a=1, b=2, c=10, d=5 gives 10-3+5=12 for mapChar. Another overload with this name
     * takes a CodeDecoder and ignores every key argument.
     */
    @JvmStatic
    fun applySubtractAddPlus(a: Int, b: Int, c: Int, d: Int, filter: CharClass) =
        filter.mapChar(c - (a + b) + d)

    fun applyAddSubtractMinus(a: Int, b: Int, c: Int, d: Int, lookup: ModeStrategy) =
        lookup.encodeStep(a + b + c - d)

    @JvmStatic
    fun applySubtractAddMinus(a: Int, b: Int, c: Int, d: Int, filter: CharClass) =
        filter.mapChar(c - (a + b) - d)

    @JvmStatic
    fun applySubtractAddPlusInv(a: Int, b: Int, c: Int, d: Int, lookup: ModeStrategy) =
        lookup.encodeStep(c - (a + b) + d)

    /**
     * Each call returns a new builder whose current point is (x, y). Later segments are drawn
     * relative to or from that point.
     */
    fun moveStart(x: Float, y: Float) = PathBuilder().apply { moveTo(x, y) }

    fun moveLine(sx: Float, sy: Float, ex: Float, ey: Float) =
        PathBuilder().apply { moveTo(sx, sy); lineTo(ex, ey) }

    /**
     * The line ends at (sx+rx, sy+ry). Example: start (2, 3) with offset (4, -1) ends at (6, 2).
     */
    fun moveAndLine(sx: Float, sy: Float, rx: Float, ry: Float) =
        PathBuilder().apply { moveTo(sx, sy); lineToRelative(rx, ry) }

    /**
     * Changes the caller's builder and returns nothing. The vertical step starts where the
     * horizontal one ends, so the order of the two steps matters.
     */
    fun moveHorizontalVertical(builder: PathBuilder, sx: Float, sy: Float, rx: Float, ry: Float) {
        builder.moveTo(sx, sy)
        builder.horizontalLineToRelative(rx)
        builder.verticalLineToRelative(ry)
    }

    /**
     * close() draws back to the start of the subpath. The returned nodes are the builder's full
     * list, including any nodes added before this call.
     */
    fun closeRelativePath(builder: PathBuilder, r1x: Float, r1y: Float, r2x: Float, r2y: Float): List<PathNode> {
        builder.lineToRelative(r1x, r1y)
        builder.lineToRelative(r2x, r2y)
        builder.close()
        return builder.nodes
    }

    /**
     * Returns nothing, so callers read builder.nodes themselves after this call.
     */
    fun closeVerticalPath(builder: PathBuilder, lx: Float, ly: Float, vy: Float) {
        builder.lineTo(lx, ly)
        builder.verticalLineToRelative(vy)
        builder.close()
    }

    fun linesClosed(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
        builder.lineTo(x1, y1)
        builder.lineTo(x2, y2)
        builder.close()
        return builder.nodes
    }

    /**
     * The first control point is the mirror of the previous curve's second control point. The
     * offsets are relative to the current point, and the curve ends at (current + ex, current +
     * ey).
     */
    fun reflectCurveClosed(builder: PathBuilder, cx: Float, cy: Float, ex: Float, ey: Float): List<PathNode> {
        builder.reflectiveCurveToRelative(cx, cy, ex, ey)
        builder.close()
        return builder.nodes
    }

    // Throws a parameter-null exception with a trimmed stack trace when value is 0
    fun checkNonNull(value: Int, message: String) {
        // Any non-zero value returns without effect. For 0, message is reported as the name of the
        // null parameter.
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, message)
        }
    }

    /**
     * Appends (k, v) without filtering. The + builds a new list, so the passed ArrayList is left
     * unchanged: [("a","1")] with k="b", v="2" gives two pairs.
     */
    fun filterByPair(k: String, v: String, list: ArrayList<Pair<String, String>>): List<Pair<String, String>> =
        list + Pair(k, v)

    /**
     * Codes 1 to 10 map to reader token names. Any other code, such as 0, returns the four-letter
     * string "null", not a null reference.
     */
    fun tokenName(type: Int) = when (type) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    // The character steps that the Java string helpers call: each hands the value back through its
    // codec without applying the keys (nothing is decoded).
    @JvmStatic
    fun applyIndexKeyInv(a0: Int, a1: Int, value: Int, codec: ModeStrategy) = codec.encodeStep(value)
    @JvmStatic
    fun applyOffsetInv(a0: Int, a1: Int, value: Int, a3: Int, codec: ModeStrategy) = codec.encodeStep(value)
    @JvmStatic
    fun applySingleKeyInv(a0: Int, a1: Int, value: Int, codec: ModeStrategy) = codec.encodeStep(value)
    /**
     * This overload is picked when a CodeDecoder is passed. Unlike the CharClass overload, it does
     * no arithmetic, so a call with the same numbers gives a different result depending on the
     * codec type.
     */
    @JvmStatic
    fun applySubtractAddPlus(a0: Int, a1: Int, value: Int, a3: Int, codec: CodeDecoder) = codec.mapChar(value)
    @JvmStatic
    fun applySubtractTwoFj(a0: Int, a1: Int, value: Int, codec: CodeDecoder) = codec.mapChar(value)
    @JvmStatic
    fun applyXorInv(a0: Int, a1: Int, value: Int, a3: Int, codec: ModeStrategy) = codec.encodeStep(value)
    @JvmStatic
    fun applyShift(a0: Int, a1: Int, value: Int, codec: CharClass) = codec.mapChar(value)
    /**
     * Here the value is the fourth argument, not the third as in most of these helpers.
     */
    @JvmStatic
    fun applyAddTwice(a0: Int, a1: Int, a2: Int, value: Int, codec: CharClass) = codec.mapChar(value)
    @JvmStatic
    fun blendDecode(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun decodeChar(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun decodeCharIndexed(a0: Int, a1: Int, value: Int, codec: ModeStrategy) = codec.encodeStep(value)
    @JvmStatic
    fun decodeCharMixed(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    /**
     * This overload shares its name with the CharCodec one above. The codec type selects
     * encodeStep instead of fromCode.
     */
    @JvmStatic
    fun decodeCharMixed(a0: Int, a1: Int, value: Int, a3: Int, codec: ModeStrategy) = codec.encodeStep(value)
    /**
     * The value is the fourth argument, after three ignored ones.
     */
    @JvmStatic
    fun decodeCharOffset(a0: Int, a1: Int, a2: Int, value: Int, codec: ModeStrategy) = codec.encodeStep(value)
    @JvmStatic
    fun decodeCharReversed(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun decodeCharScaled(a0: Int, a1: Int, value: Int, a3: Int, codec: ModeStrategy) = codec.encodeStep(value)
    @JvmStatic
    fun decodeCharSingleKey(a0: Int, a1: Int, value: Int, codec: CharCodec) = codec.fromCode(value)
    /**
     * OrdinalCodec is the CharCodec type from the trace package, a different type from the codec
     * package's CharCodec, and it is reached through fromOrdinal.
     */
    @JvmStatic
    fun decodeCodePoint(a0: Int, a1: Int, value: Int, codec: OrdinalCodec) = codec.fromOrdinal(value)
    @JvmStatic
    fun decodeCodePointKeyed(a0: Int, a1: Int, value: Int, a3: Int, codec: OrdinalCodec) = codec.fromOrdinal(value)
    @JvmStatic
    fun foldChar(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun indexDecode(a0: Int, a1: Int, value: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun maskChar(a0: Int, a1: Int, value: Int, codec: ModeStrategy) = codec.encodeStep(value)
    /**
     * Goes through CharShifter.fromIndex; the three Int arguments around value are ignored.
     */
    @JvmStatic
    fun maskCode(a0: Int, a1: Int, value: Int, a3: Int, codec: CharShifter) = codec.fromIndex(value)
    @JvmStatic
    fun mixChar(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun mixChar(a0: Int, a1: Int, value: Int, a3: Int, codec: ModeStrategy) = codec.encodeStep(value)
    @JvmStatic
    fun offsetChar(a0: Int, a1: Int, value: Int, codec: ModeStrategy) = codec.encodeStep(value)
    /**
     * The value is fourth here, so swapping argument positions would pass an ignored key to the
     * codec instead.
     */
    @JvmStatic
    fun offsetCode(a0: Int, a1: Int, a2: Int, value: Int, codec: CharShifter) = codec.fromIndex(value)
    @JvmStatic
    fun offsetDecode(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    /**
     * The value is fourth, as in offsetCode; a0, a1 and a2 are unused.
     */
    @JvmStatic
    fun pairDecode(a0: Int, a1: Int, a2: Int, value: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun shiftCode(a0: Int, a1: Int, value: Int, a3: Int, codec: CharShifter) = codec.fromIndex(value)
    @JvmStatic
    fun shiftDecode(a0: Int, a1: Int, value: Int, a3: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun stepIndexDecode(a0: Int, a1: Int, value: Int, codec: CharCodec) = codec.fromCode(value)
    @JvmStatic
    fun unscrambleCodePoint(a0: Int, a1: Int, value: Int, codec: OrdinalCodec) = codec.fromOrdinal(value)

    /**
     * A compile-time constant, so its value is inlined at each use. Callers compiled against it
     * must be rebuilt if it changes.
     */
    const val ONE = 1
}
