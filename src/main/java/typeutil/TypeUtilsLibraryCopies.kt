// Library code that R8 merged into the TypeUtils facade: Moshi's type helpers (typeToString,
// parameterized types), Lottie's keyframe and animatable value parsers, ktor-io buffer pool and
// chunk reads/writes, ktor websocket close-frame reading, Kotlin's TypeReference to Java type,
// Play services task completion and hashing/logging helpers. Nothing in the app calls them and the
// libraries' own classes they use are not in this tree, so this file stays out of the build (see README).
package typeutil

import android.graphics.Bitmap
import android.util.Log
import analytics.ReceiptStatus
import analytics.TrxFlow
import app.anim.AnimationData
import app.anim.ColorStopParser
import app.anim.ColorStops
import app.anim.DisplayScale
import app.anim.JsonSource
import app.anim.JsonValueReader
import app.anim.KeyframeParsing
import app.anim.KeyframedValue
import app.anim.ScaledKeyframedValue
import app.anim.ValueParsers
import app.anim.ValueRange
import app.commerce.TransactionType2
import app.inspector.TransactionRepository
import app.integrity.ReceiptUtils
import app.io.BufferChunk
import app.io.BufferOverflow
import app.io.BufferPool
import io.ByteBuffers
import app.util.errors.ByteWriter
import app.io.ChunkReads
import http.support.HttpUtils
import app.io.PacketReader
import app.io2.ParameterSet
import app.model.Transaction
import app.receipt.DeclineHandler
import app.session2.ParcelReader
import app.support.CoroutineSupport
import app.ui.text.TextItem
import app.util2.TimeUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.domain.InternalTransactionResult
import java.io.EOFException
import java.io.File
import java.io.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection

object TypeUtilsLibraryCopies {
    var sink: TransactionRepository? = null
    var fallbackSink: TransactionRepository? = null

    /**
     * Null maps to 0, and mixHash(0) is 0, so null and any object hashing to 0 give the same
     * result.
     */
    fun hashOf(o: Any?): Int = mixHash(o?.hashCode() ?: 0)

    fun logVerbose(s: String) {
        val sb = StringBuilder()
        sb.append(callerTag())
        sb.append(s)
        Log.v("RootBeer", sb.toString())
    }

    fun writeBytes(chunk: BufferChunk, source: ByteArray, offset: Int, length: Int) {
        val writePosition = chunk.writePosition

        val available = chunk.limit - writePosition
        // Checked before copying, so an overflow leaves the chunk unchanged.
        if (available < length) {
            throw BufferOverflow(
                "byte array",
                length,
                available
            )
        }

        // The slice starts at offset, so the copy reads from index 0 of the slice.
        val slice = ByteBuffer.wrap(source, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
        ByteBuffers.copyBytes(slice, chunk.buffer, 0, length, writePosition)
        // Advances the write position only after the bytes are in place.
        chunk.commit(length)
    }

    fun createBufferPool(): BufferPool = BufferPool(8)

    fun typeToString(type: Type): String {
        return if (type is Class<*> && type.isArray) {
            // The sequence runs from the array class down through each component type and stops at
            // the first non-array type.
            val typesSeq = generateSequence(type, ComponentTypeFunction.COMPONENT_TYPE)
            val iterator = typesSeq.iterator()
            if (!iterator.hasNext()) {
                throw NoSuchElementException("Sequence is empty.")
            }
            var last = iterator.next()
            // Keeps the innermost element type, whose name leads the result.
            while (iterator.hasNext()) {
                last = iterator.next()
            }
            val sb = StringBuilder(last.name)
            sb.append("[]".repeat(typesSeq.count()))
            sb.toString()
        } else if (type is Class<*>) {
            type.name
        } else {
            type.toString()
        }
    }

    // Uses the reflective addSuppressed lookup on platform versions below 19.
    fun addSuppressedException(e: Throwable, exception: Throwable) {
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same instance is skipped.
        if (e !== exception) {
            val apiLevel = P6.a_2.a
            if (apiLevel != null && apiLevel < 19) {
                val method = O6.a_2.a
                if (method != null) {
                    method.invoke(e, exception)
                }
            } else {
                e.addSuppressed(exception)
            }
        }
    }

    fun mergeHeaders(target: ParameterSet, builder: ParameterSet) {
        for ((key, value) in builder.entries()) {
            target.addAll(value as Iterable<Any?>, key as String)
        }
    }

    fun setIfAbsent(target: ParameterSet, name: String, value: String) {
        // An existing value for the name always wins.
        if (!target.contains(name)) {
            target.set(name, value)
        }
    }

    fun checkNotNull(o: Any?, s: String) {
        // s becomes the exception message.
        if (o == null) {
            throw NullPointerException(s)
        }
    }

    fun createParameterizedType(rawClass: Class<*>, list: List<KTypeProjection>): ParameterizedTypeImpl {
        val ownerClass = rawClass.declaringClass
        return if (ownerClass == null) {
            val typeArgs = list
            val typeArgsCopy = ArrayList<Type>(typeArgs.size)
            val iterator = typeArgs.iterator()
            if (iterator.hasNext()) {
                kotlinx.datetime.serializers.a_2.h(iterator.next())
                throw NullPointerException()
            }
            ParameterizedTypeImpl(rawClass, null, typeArgsCopy)
        } else if (Modifier.isStatic(rawClass.modifiers)) {
            val typeArgs = list
            val typeArgsCopy = ArrayList<Type>(typeArgs.size)
            val iterator = typeArgs.iterator()
            if (iterator.hasNext()) {
                kotlinx.datetime.serializers.a_2.h(iterator.next())
                throw NullPointerException()
            }
            ParameterizedTypeImpl(rawClass, ownerClass, typeArgsCopy)
        } else {
            // For an inner class the first k projections belong to rawClass and the rest to the
            // enclosing class. Example: Outer<A>.Inner<B> passed as [B, A] with k = 1 gives Inner
            // [B] and owner Outer [A].
            val k = rawClass.typeParameters.size
            val n = list.size
            val ownerType = createParameterizedType(ownerClass, list.subList(k, n))

            val typeArgs = list.subList(0, k)
            val typeArgsCopy = ArrayList<Type>(typeArgs.size)
            val iterator = typeArgs.iterator()
            if (iterator.hasNext()) {
                kotlinx.datetime.serializers.a_2.h(iterator.next())
                throw NullPointerException()
            }
            ParameterizedTypeImpl(rawClass, ownerType, typeArgsCopy)
        }
    }

    fun logError(serializable: Serializable) {
        val sb = StringBuilder()
        sb.append(callerTag())
        // The same line is written under both tags.
        sb.append(serializable)
        Log.e("RootBeer", sb.toString())
        val sb2 = StringBuilder()
        sb2.append(callerTag())
        sb2.append(serializable)
        Log.e("QLog", sb2.toString())
    }

    fun compareDoubles(d1: Double, d2: Double): Int {
        // NaN orders before every number and equals another NaN. -0.0 and 0.0 compare as 0.
        return when {
            d1 < d2 -> -1
            d1 > d2 -> 1
            d1 == d2 -> 0
            d2.isNaN() -> if (d1.isNaN()) 0 else 1
            else -> -1
        }
    }

    fun toJavaType(typeReference: TypeReference): Type {
        val classifier = typeReference.classifier
        if (classifier is KClass<*>) {
            val javaClass = classifier.java
            val arguments = typeReference.arguments
            // With no arguments the plain Class is returned, never a ParameterizedType.
            if (arguments.isEmpty()) {
                return javaClass
            }
            if (javaClass.isArray) {
                if (!javaClass.componentType.isPrimitive) {
                    kotlinx.datetime.serializers.a_2.h(G6.u_2.o0(arguments))
                    throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $typeReference")
                }
                return javaClass
            }
            return createParameterizedType(javaClass, arguments)
        }
        // Only class classifiers are handled. Any other classifier throws.
        throw UnsupportedOperationException("Unsupported type classifier: $typeReference")
    }

    // Log prefix naming the calling class, method and line.
    fun callerTag(): String {
        val stack = Throwable().stackTrace
        val methodName = stack[2].methodName
        val className = stack[2].className
        val lineNumber = stack[2].lineNumber
        val shortClass = className.substring(className.lastIndexOf('.') + 1)
        return "$shortClass: $methodName() [$lineNumber] - "
    }

    fun createDefaultLayer(source: JsonValueReader, style: AnimationData): KeyframedValue {
        return KeyframedValue(KeyframeParsing.parse(source, style, 1.0f, ValueParsers.PLAIN, false), 0)
    }

    fun createScaledLayer(source: JsonSource, style: AnimationData, applyScale: Boolean): ScaledKeyframedValue {
        // The display scale applies only when applyScale is true. createFillLayer always applies
        // it.
        return ScaledKeyframedValue(KeyframeParsing.parse(source, style, if (applyScale) DisplayScale.factor() else 1.0f, ValueParsers.SCALED, false), 1)
    }

    // Gives both ends of each keyframe the same sorted set of stop positions.
    fun createMergedLayer(source: JsonValueReader, style: AnimationData, colorCount: Int): KeyframedValue {
        val parser = ColorStopParser().apply { count = colorCount }
        val list = KeyframeParsing.parse(source, style, 1f, parser, false) as ArrayList<ValueRange>
        for (i in list.indices) {
            val range: ValueRange = list[i]
            val start = range.start as ColorStops?
            val end = range.end as ColorStops?
            if (start != null && end != null) {
                val startPositions = start.positions
                // Only keyframes whose two ends have different stop counts are rewritten.
                // Equal-size ends keep their own positions even if the values differ.
                if (startPositions.size != end.positions.size) {
                    val length = startPositions.size + end.positions.size
                    val merged = FloatArray(length)
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                    val endPositions = end.positions
                    System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                    Arrays.sort(merged)
                    // NaN equals nothing, so the first sorted value is always kept.
                    var previous = Float.NaN
                    var uniqueCount = 0
                    // Compacts duplicates in place. Example: [0, 0.5, 1] and [0, 1] merge to [0,
                    // 0, 0.5, 1, 1], then [0, 0.5, 1].
                    for (j in 0 until length) {
                        val value = merged[j]
                        if (value != previous) {
                            merged[uniqueCount] = value
                            previous = merged[j]
                            uniqueCount++
                        }
                    }
                    val positions = Arrays.copyOfRange(merged, 0, uniqueCount)
                    list[i] = ValueRange(start.withPositions(positions), end.withPositions(positions))
                }
            }
        }
        return KeyframedValue(list, 1)
    }

    fun createStrokeLayer(source: JsonSource, style: AnimationData): KeyframedValue {
        return KeyframedValue(KeyframeParsing.parse(source, style, 1.0f, ValueParsers.STROKE, false), 2)
    }

    fun createFillLayer(source: JsonValueReader, style: AnimationData): KeyframedValue {
        return KeyframedValue(KeyframeParsing.parse(source, style, DisplayScale.factor(), ValueParsers.FILL, true), 3)
    }

    fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        sb.append("")
        for ((i, b) in bytes.withIndex()) {
            // A space goes before every byte but the first. Example: [0x0A, 0xFF] gives "0A FF".
            // An empty array gives "".
            if (i + 1 > 1) {
                sb.append(" ")
            }
            // %X prints a negative byte as its unsigned value, so -1 gives "FF".
            sb.append(String.format("%02X", b))
        }
        sb.append("")
        return sb.toString()
    }

    fun readBytes(chunk: BufferChunk, bs: ByteArray, offset: Int, length: Int) {
        val readPosition = chunk.readPosition
        val remaining = chunk.writePosition - readPosition

        // Checked before any copying, so a short chunk is left unread.
        if (remaining < length) {
            throw EOFException("Not enough bytes to read a byte array of size $length.")
        }

        val buf = chunk.buffer
        // array() is not available on read-only or direct buffers, so those are read through a
        // duplicate, which leaves the shared buffer's own position alone.
        if (buf.hasArray() && !buf.isReadOnly) {
            val src = buf.array()
            val srcPos = buf.arrayOffset() + readPosition
            System.arraycopy(src, srcPos, bs, offset, length)
        } else {
            buf.duplicate().get(bs, offset, length)
        }

        chunk.consume(length)
    }

    fun parseCloseFrame(frame: io.ktor.websocket.Frame.Close): io.ktor.websocket.CloseReason? {
        val data = frame.data
        // A close payload starts with a 2-byte status code. Anything shorter yields null.
        if (data.size < 2) return null
        val writer = ByteWriter()
        val reader: PacketReader = try {
            HttpUtils.writeBytes(writer, data)
            writer.build()
        } catch (e: Throwable) {
            // The writer is closed only on failure. On success its bytes pass to the built reader.
            writer.close()
            throw e
        }
        val headEnd = reader.headEnd
        val headPosition = reader.headPosition
        val code: Short
        if (headEnd - headPosition > 2) {
            reader.headPosition = headPosition + 2
            code = reader.headBuffer.getShort(headPosition)
        } else {
            // The slow path reads the code across chunk boundaries. It fails with EOFException if
            // fewer than 2 bytes remain.
            val chunk = ChunkReads.prepareRead(reader, 2)
                ?: throw EOFException("Premature end of stream: expected 2 bytes")
            val readPosition = chunk.readPosition
            if (chunk.writePosition - readPosition < 2) {
                throw EOFException("Not enough bytes to read a short integer of size 2.")
            }
            code = chunk.buffer.getShort(readPosition)
            chunk.consume(2)
            ChunkReads.completeRead(reader, chunk)
        }
        // Everything after the code is read as the reason text.
        val reason = PacketReader.readText(reader)
        return io.ktor.websocket.CloseReason(code, reason)
    }

    fun extractText(frame: io.ktor.websocket.Frame): String {
        // Throws IllegalArgumentException when frame.a is false.
        require(frame.fin) { "Text could be only extracted from non-fragmented frame" }
        val decoder = Charsets.UTF_8.newDecoder()
        val writer = ByteWriter()
        val packet = try {
            HttpUtils.writeBytes(writer, frame.data)
            writer.build()
        } catch (e: Throwable) {
            writer.close()
            throw e
        }
        // Int.MAX_VALUE puts no cap on the decoded length.
        return ParcelReader.decode(
            decoder,
            packet,
            Int.MAX_VALUE
        )
    }

    fun deleteCachedImages(file: File) {
        try {
            if (file.isDirectory) {
                // Children are handled first, so a matching directory can be deleted once emptied.
                // listFiles returns null on an I/O error, and such a directory is skipped.
                file.listFiles()?.forEach { deleteCachedImages(it) }
            }
            if (file.name.contains("MixpanelAPI.Images.") || file.name.contains(
                    "MP_IMG_"
                )
            ) {
                file.delete()
            }
        } catch (_: Exception) {
        }
    }

    fun completeTask(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
        val statusCode = status.statusCode
        // Zero and negative codes both complete the task with the result.
        if (statusCode <= 0) {
            source.setResult(result)
        } else {
            // A status that carries a resolution becomes ResolvableApiException, which lets the
            // caller start it.
            source.setException(if (status.resolution != null) ResolvableApiException(status) else ApiException(status))
        }
    }

    // MurmurHash3 32-bit mixing step.
    private fun mixHash(value: Int): Int {
        var h = value
        h *= -862048943
        h = h.rotateLeft(15)
        h *= 461845907
        return h
    }
}
