// Library code that R8 merged into the AppUtils facade: Firestore's index value encoder, the Play
// services dynamite class-loader lookup, Firebase component builders, ktor 1.x channel copying and
// the serializable value wrapper. Nothing in the app calls them and the libraries' own classes they
// use are not in this tree, so this file stays out of the build (see README).
package app.support

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.work.impl.utils.b_2
import app.commerce.Payment
import app.commerce.TransactionType2
import app.commerce.getSignedAmount
import app.components.ComponentDependency
import app.components.ComponentSpec
import app.dialog.ViewModelFragment
import app.enteremail.EnterEmailOrPrintFragment
import app.integrity.ReceiptUtils
import app.io.WriteBufferToChannel
import logging.Logger2.d as logDebug
import logging.Logger2.log as logMessage
import app.model.External
import app.model.FailedTransaction2
import app.model.Internal
import app.model.TransactionOutcome
import app.model.SuccessfulTransaction
import app.model.TrxType
import app.path.IndexValues
import app.path.PathParts
import app.receipt.asSuccessfulTransaction
import app.refund.admin.ActionDialog
import app.remoteconfig.VersionFactory
import app.remoteconfig.WorkerFactory
import app.store.FieldValue
import app.ui.compose.ResourceRef
import ui.fragment.BaseFragment
import ui.fragment.DatePickerDialogContent
import app.version.LibraryVersion
import app.wrapper.NonSerializableWrapper
import app.wrapper.SerializableWrapper
import app.wrapper.ValueWrapper
import io.ktor.utils.io.ByteReadChannel
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDate

fun ValueWrapper.wrap(): ValueWrapper =
    if (this is NonSerializableWrapper || this is SerializableWrapper) {
        this
    } else if (this is Serializable) {
        SerializableWrapper(this)
    } else {
        NonSerializableWrapper().apply {
            value = this@wrap
        }
    }

var cachedClassLoader: ClassLoader? = null

var loaderThread: Thread? = null

// Finds or starts the shared "GmsDynamite" thread and caches its context class loader.
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (cachedClassLoader == null) {
        var thread = loaderThread
        var loader: ClassLoader? = null
        if (thread == null) {
            // The search runs under the main thread's group, so every caller in the process looks
            // in the same place for the loader group.
            val threadGroup = Looper.getMainLooper().thread.threadGroup
            thread = if (threadGroup == null) {
                null
            } else {
                // Locking the Void class object serialises the find-or-create step with any other
                // code that locks the same object, so only one "GmsDynamite" thread is created.
                synchronized(Void::class.java) {
                    findOrStartDynamiteThread(threadGroup)
                }
            }
            loaderThread = thread
        }
        if (thread != null) {
            synchronized(thread) {
                try {
                    loader = loaderThread?.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to get thread context classloader " + e.message,
                    )
                }
            }
        }
        cachedClassLoader = loader
    }
    return cachedClassLoader
}

private fun findOrStartDynamiteThread(threadGroup: ThreadGroup): Thread? {
    var loaderGroup: ThreadGroup? = null
    var dynamiteThread: Thread? = null
    try {
        val activeGroupCount = threadGroup.activeGroupCount()
        val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
        threadGroup.enumerate(groups)
        var groupIndex = 0
        while (true) {
            if (groupIndex >= activeGroupCount) {
                break
            }
            val group = groups[groupIndex]
            if ("dynamiteLoader" == group!!.name) {
                loaderGroup = group
                break
            }
            groupIndex++
        }
        // If there is no "dynamiteLoader" group under the given group, one is created under it.
        if (loaderGroup == null) {
            loaderGroup = ThreadGroup(threadGroup, "dynamiteLoader")
        }
        val activeCount = loaderGroup.activeCount()
        val threads = arrayOfNulls<Thread>(activeCount)
        loaderGroup.enumerate(threads)
        var threadIndex = 0
        while (true) {
            if (threadIndex >= activeCount) {
                break
            }
            val thread = threads[threadIndex]
            if ("GmsDynamite" != thread!!.name) {
                threadIndex++
            } else {
                dynamiteThread = thread
                break
            }
        }
        return dynamiteThread ?: try {
            dynamiteThread = DynamiteThread(loaderGroup, "GmsDynamite")
            // The context class loader is cleared before start(), so the new thread begins with a
            // null context class loader.
            dynamiteThread.contextClassLoader = null
            dynamiteThread.start()
            dynamiteThread
        } catch (e: SecurityException) {
            Log.w(
                "DynamiteLoaderV2CL",
                "Failed to enumerate thread/threadgroup " + e.message,
            )
            dynamiteThread
        }
    } catch (e2: SecurityException) {
        Log.w(
            "DynamiteLoaderV2CL",
            "Failed to enumerate thread/threadgroup " + e2.message,
        )
        return null
    }
}

fun writeValue(
    value: FieldValue,
    writer: ReceiptUtils,
) {
    // The tag comes from the enum ordinal, so reordering the kind enum changes which branch a
    // value takes. Any ordinal outside 0..10 throws.
    when (value.getKindCase().ordinal) {
        0 -> writer.writeLong(5)
        1 -> {
            writer.writeLong(10)
            writer.writeLong(if (value.getBooleanValue()) 1L else 0L)
        }

        // Integers are written with the same tag as doubles and as a double value, so 3 and 3.0
        // encode identically and compare by numeric value.
        2 -> {
            writer.writeLong(15)
            writer.writeDouble(value.getIntegerValue().toDouble())
        }

        3 -> {
            val number = value.getDoubleValue()
            // NaN gets its own tag, 13, which is lower than the number tag 15, so NaN sorts before
            // every number and carries no payload.
            if (number.isNaN()) {
                writer.writeLong(13)
            } else {
                writer.writeLong(15)
                // -0.0 is written as 0.0 so that both zeros produce the same bytes.
                if (number == -0.0) {
                    writer.writeDouble(0.0)
                } else {
                    writer.writeDouble(number)
                }
            }
        }

        4 -> {
            val timestamp = value.getTimestampValue()
            writer.writeLong(20)
            writer.writeLong(timestamp.i().toLong())
            writer.writeLong(timestamp.h().toLong())
        }

        5 -> {
            val text = value.getStringValue()
            writer.writeLong(25)
            writer.writeString(text)
            // The trailing 2 ends the variable-length string, so a string that is a prefix of
            // another encodes lower.
            writer.writeLong(2)
        }

        6 -> {
            writer.writeLong(30)
            writer.writeBytes(value.getBytesValue())
            writer.writeLong(2)
        }

        7 -> {
            val reference = value.getReferenceValue()
            writer.writeLong(37)
            val path = PathParts.parse(reference)
            val size = path.segments.size
            // Only segments from index 5 onward are written. Each is preceded by 60, so a shorter
            // path sorts before a longer one with the same start.
            for (index in 5 until size) {
                val segment = path.getSegment(index)
                writer.writeLong(60)
                writer.writeString(segment)
            }
        }

        8 -> {
            val geoPoint = value.getGeoPointValue()
            writer.writeLong(45)
            writer.writeDouble(geoPoint.getLatitude())
            writer.writeDouble(geoPoint.getLongitude())
        }

        9 -> {
            val array = value.getArrayValue()
            writer.writeLong(50)
            for (element in array.getValuesList()) {
                writeValue(
                    element,
                    writer,
                )
            }
            // Arrays and maps also close with 2, which keeps nested elements from running into the
            // next value.
            writer.writeLong(2)
        }

        // A map whose "__type__" field equals IndexValues.MAX_VALUE_TYPE encodes as Int.MAX_VALUE
        // with no fields, above every other tag.
        10 -> if (IndexValues.MAX_VALUE_TYPE == value.getMapValue().getFieldsMap().get("__type__")) {
                writer.writeLong(Int.MAX_VALUE.toLong())
            } else {
                val mapValue = value.getMapValue()
                writer.writeLong(55)
                for ((key, fieldValue) in mapValue.getFieldsMap()) {
                    // Each key is written with the string tag 25, so keys encode the same way as
                    // string values.
                    writer.writeLong(25)
                    writer.writeString(key)
                    writeValue(
                        fieldValue,
                        writer,
                    )
                }
                writer.writeLong(2)
            }

        else -> throw IllegalArgumentException(
            "unknown index value type " + value.getKindCase()
        )
    }
}

suspend fun readChannelUpTo(byteChannel: ByteReadChannel, channel: FileChannel, limit: Long): Long {
    // A negative limit throws IllegalArgumentException before anything is read.
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }

    // If p() is already true, nothing is copied. A non-null o() is rethrown, otherwise 0 is
    // returned.
    if (byteChannel.p()) {
        val exception = byteChannel.o()
        if (exception != null) throw exception
        return 0L
    }

    val copied = Ref.LongRef()
    val writer = WriteBufferToChannel(limit, copied, channel)

    // The loop ends once the copied count reaches limit or p() turns true. WriteBufferToChannel
    // advances copied.element.
    while (copied.element < limit) {
        byteChannel.s(0, writer)
        if (byteChannel.p()) break
    }

    // An exception from o() takes precedence over the count already copied.
    val exception = byteChannel.o()
    if (exception != null) throw exception
    return copied.element
}

fun buildComponent(
    libraryName: String,
    libraryVersion: String,
): ComponentSpec<LibraryVersion> {
    val version = LibraryVersion(
        libraryName,
        libraryVersion,
    )
    return ComponentSpec.builder(
        LibraryVersion::class.java,
    ).apply {
        this.type = 1
        this.factory = VersionFactory(version, 2)
    }.build()
}

fun buildWorkerComponent(
    libraryVersion: String,
    versionExtractor: b_2,
): ComponentSpec<LibraryVersion> = ComponentSpec.builder(
    LibraryVersion::class.java,
).apply {
    this.type = 1
    // The worker factory's component declares Context as a required dependency, which the
    // version-only component does not.
    this.add(ComponentDependency.required(Context::class.java))
    this.factory = WorkerFactory(
        13,
        libraryVersion,
        versionExtractor,
    )
}.build()

