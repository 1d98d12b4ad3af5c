// Library code that R8 merged into MultiHelper: Chucker's form-body filter, Play services' module
// version source, Firebase's component registrar wrapping and executor resources, Crashlytics'
// stack-trace trimming, a grpc-okhttp thread pool and a stored-record stream codec. Nothing in the
// app calls them and the libraries' own classes they use are not in this tree, so this file stays
// out of the build (see README).
package app.support.util

import android.content.Context
import androidx.arch.core.util.Function
import androidx.core.util.Preconditions
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.firebase.components.ComponentRegistrar
import common.ModuleVersions
import common.VersionSource
import components.RegisteredComponent
import executors.ExecutorWrapper
import fallback.Defaults
import navigation.ComponentFactoryWrapper
import okio.Path
import records.DeviceTimeSyncChecker
import records.RecordInputStream
import records.RecordOutputStream
import records.StoredRecord
import sinks.MessageLogger
import supply.ResourceSupplier
import toggles.EnabledCheck
import traces.StackTraceTrimmer
import transport.ExecutorResource
import transport.LazyDropdownMenuUpdater
import units.Dimension
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MultiHelperLibraryCopies(val type: Int) : VersionSource, ExecutorResource, EnabledCheck, Function<HttpTransaction, Boolean>, DeviceTimeSyncChecker, StackTraceTrimmer, ResourceSupplier {
    constructor(first: Dimension, second: Dimension) : this(6) {
        Preconditions.checkArgument(0.0f <= 0.0f)
    }

    override fun apply(transaction: HttpTransaction?): Boolean {
        // Matches "x-www-form-urlencoded" anywhere in the content type, ignoring case. A null
        // transaction or content type gives false.
        return transaction?.requestContentType?.contains("x-www-form-urlencoded", true) ?: false
    }
    override fun get(): Any {
        when (type) {
            // Each call with type 12 creates a new single-thread executor. Every other type gets
            // Defaults.VALUE.
            12 -> return ExecutorWrapper(Executors.newSingleThreadExecutor(), 2)
            else -> return Defaults.VALUE
        }
    }

    override fun write(stream: OutputStream, value: Any?) {
        when (type) {
            9 ->       {
                val data = value as StoredRecord?
                if (data != null) {
                    // Record layout: flag, length and bytes of firstBytes, length and bytes of
                    // secondBytes, then number. A null or empty array writes length 0. A null
                    // value writes nothing.
                    val oos = RecordOutputStream(stream,0)
                    oos.writeBoolean(data.flag)
                    if (data.firstBytes == null) {
                        oos.writeInt(0)
                    } else {
                        oos.writeInt(data.firstBytes!!.size)
                        oos.write(data.firstBytes!!)
                    }
                    if (data.secondBytes == null) {
                        oos.writeInt(0)
                    }else{
                        oos.writeInt(data.secondBytes!!.size)
                        oos.write(data.secondBytes!!)
                    }
                    oos.writeInt(data.number)
                    oos.flush()
                }
            }
            else ->        {
                val bytes = value as ByteArray?
                if(bytes !=null) stream.write(bytes, 0, bytes.size)
            }
        }
    }

    override fun read(stream: InputStream): Any? {
        when (type) {
            // Fields are read in the order write emits them. A length of 0 or less leaves that
            // array null, so empty arrays come back as null.
            9 ->       {
                val ois = RecordInputStream(stream,0)
                val haveEncryptedData = ois.readBoolean()
                var encryptedData: ByteArray? = null
                val encryptedIvLength = ois.readInt()
                if (encryptedIvLength > 0) {
                    val encryptedIV = ByteArray(encryptedIvLength)
                    ois.read(encryptedIV, 0, encryptedIvLength)
                    encryptedData = encryptedIV
                }
                var iV: ByteArray? = null
                val keyLength = ois.readInt()
                if (keyLength > 0) {
                    val keySpec = ByteArray(keyLength)
                    ois.read(keySpec, 0, keyLength)
                    iV = keySpec
                }
                val encryptionSpec = ois.readInt()
                return StoredRecord(iV,encryptedData,encryptionSpec,haveEncryptedData)
            }
            else ->        {
                // Copies the stream to its end in 1024-byte chunks. An empty stream yields an
                // empty array.
                val byteArrayOutputStream = ByteArrayOutputStream()
                val byteArray = ByteArray(1024)
                while (true) {
                    val n = stream.read(byteArray)
                    if (n < 0) break
                    byteArrayOutputStream.write(byteArray, 0, n)
                }
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Collapses runs of a repeating frame cycle to at most 10 copies. For example, 12 identical
     * frames become 10, and 15 copies of (A,B) followed by C shrink from 31 frames to 21.
     */
    override fun trim(stackTrace: Array<StackTraceElement>): Array<out StackTraceElement?> {
        val simplifiedElements: Array<StackTraceElement?>
        val lastSeenIndex: MutableMap<StackTraceElement, Int> = HashMap()
        val out = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var outSize = 0
        var cycleLength = 1
        var i = 0
        while (i < stackTrace.size) {
            val element = stackTrace[i]
            val index = i
            // If we have seen this element before and it forms a repeated cycle
            val lastSeen = lastSeenIndex[element]
            // The length check keeps a full second copy (end + cycle size) within the array, so
            // isRepeated stays in bounds.
            if (lastSeen != null && i + i - lastSeen <= stackTrace.size && isRepeated(
                    stackTrace,
                    lastSeen,
                    i
                )
            ) {
                // Add the cycle to our output
                val cycleStart = lastSeen
                val cycleEnd = i
                // Limit how many repetitions of a cycle are kept
                if (cycleLength < MAX_CYCLE_LENGTH_TO_PRINT) {
                    val elementsToAdd = cycleEnd - cycleStart
                    System.arraycopy(stackTrace, cycleEnd, out, outSize, elementsToAdd)
                    outSize += elementsToAdd
                    cycleLength++
                }
                // Jumps to the last frame of the matched copy, and i++ then moves past it. Copies
                // beyond the limit are skipped this way without being output.
                i = cycleEnd + cycleEnd - cycleStart - 1
            } else {
                out[outSize++] = element
                cycleLength = 1
            }
            // Records where the latest copy starts, so the next match spans exactly one cycle.
            lastSeenIndex[element] = index
            i++
        }
        simplifiedElements = arrayOfNulls(outSize)
        System.arraycopy(out, 0, simplifiedElements, 0, outSize)

        // The original array is returned unless a frame was actually dropped.
        return if (simplifiedElements.size < stackTrace.size) {
            simplifiedElements
        } else {
            stackTrace
        }
    }

    override fun remoteVersion(context: Context?, name: String, pid: Boolean): Int {
        return ModuleVersions.remoteVersion(context, name, pid)
    }

    override fun localVersion(context: Context?, name: String): Int {
        return ModuleVersions.localVersion(context, name)
    }

    override fun close(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }

    override fun create(): Any? {
        return Executors.newCachedThreadPool(LazyDropdownMenuUpdater.threadFactory("grpc-okhttp-%d"))
    }

    override fun shutdown() {}

    /**
     * Named components are rebuilt with their factory wrapped. Nameless ones pass through
     * unchanged, and order and count are kept.
     */
    fun processRegistrar(registrar: ComponentRegistrar): List<RegisteredComponent> {
        val backwardsCompatibleComponents = ArrayList<RegisteredComponent>()
        @Suppress("UNCHECKED_CAST")
        for (component in registrar.components as List<RegisteredComponent>) {
            var wrapped = component

            val name = component.name
            if (name != null) {
                val backwardsCompatMember =
                    ComponentFactoryWrapper(4,name, component)
                wrapped = RegisteredComponent(
                    name,
                    component.provided,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    backwardsCompatMember,
                    component.events
                )
            }
            backwardsCompatibleComponents.add(wrapped)
        }
        return backwardsCompatibleComponents
    }
    companion object {
        /** Maximum number of times a repeated stack trace segment is kept.  */
        private const val MAX_CYCLE_LENGTH_TO_PRINT = 10

        /**
         * Compares [start, end) with the equal-length span starting at end. The caller guarantees
         * that span fits.
         */
        private fun isRepeated(elements: Array<StackTraceElement>, start: Int, end: Int): Boolean {
            val cycleSize = end - start
            for (i in 0 until cycleSize) {
                if (elements[start + i] != elements[end + i]) {
                    return false
                }
            }
            return true
        }

    }
}
