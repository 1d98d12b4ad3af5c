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

@Composable
fun ResourceRef.composeString(): String {
    val resId = when (this) {
        is ResourceRef -> this.resId
    }
    return stringResource(resId)
}

fun checkToIndex(
    toIndex: Int,
    size: Int,
) {
    // toIndex equal to size is allowed, because it is an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException(
            "toIndex ($toIndex) is greater than size ($size).",
        )
    }
}

fun TransactionOutcome.getNullableAmount(): Long? =
    when (this) {
        is External -> this.transaction.amountCents
        is Internal -> this.transaction.getSignedAmount()
    }

fun TransactionOutcome.asPayment(): External? = this as? External


fun TransactionOutcome.getReceivedAmount(): Long =
    when (this) {
        is External -> this.transaction.asSuccessfulTransaction()?.discountCents ?: 0L
        is Internal -> (this.transaction as? Payment)?.discountCents ?: 0L
    }

/**
 * With line items, the result is the sum of their totalCents. Otherwise it is derived, e.g. amount
 * 1100 - tip 200 + discount 100 = 1000. An External that is not successful, or an Internal that is
 * not a Payment, gives 0.
 */
fun TransactionOutcome.getTotalSize(): Long =
    when (this) {
        is External -> this.transaction.asSuccessfulTransaction()
            ?.let { it.items.takeIf{it.isNotEmpty()}  ?.sumOf { it.totalCents }
                    ?: (it.amountCents - it.tipCents + it.discountCents)
            } ?: 0L
        is Internal -> (this.transaction as? Payment) ?.netAmount ?: 0L
    }

fun TransactionOutcome.getOffset(): Long =
    when (this) {
        is External ->  this.transaction.asSuccessfulTransaction()?.tipCents ?: 0L
        is Internal -> (this.transaction as? Payment)?.tipCents ?: 0L
    }

fun TransactionOutcome.getOperationType(): TransactionType2 =
    when (this) {
        is External ->
            when (val trx = this.transaction) {
                is FailedTransaction2 -> {
                    // Each TrxType maps to the TransactionType2 of the same name, for failed and
                    // successful transactions alike.
                    when (trx.trxType) {
                        TrxType.Payment -> TransactionType2.Charge
                        TrxType.Void -> TransactionType2.Void
                        TrxType.Refund -> TransactionType2.Refund
                    }
                }
                is SuccessfulTransaction -> {
                    when (trx.trxType) {
                        TrxType.Payment -> TransactionType2.Charge
                        TrxType.Void -> TransactionType2.Void
                        TrxType.Refund -> TransactionType2.Refund
                    }
                }
            }
        is Internal -> this.transaction.transactionType

    }

/**
 * Only a FailedTransaction2 gives false. Every successful External and every Internal gives true.
 */
fun TransactionOutcome.isAuthorizationOnly(): Boolean =
    when (this) {
        is External ->
            when (val trx = this.transaction) {
                is FailedTransaction2 -> false
                is SuccessfulTransaction -> true
            }
        is Internal -> true

    }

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

/**
 * Both null and "" become "NA". Whitespace-only strings are kept as they are.
 */
fun String?.orNA() = this.orEmpty().ifEmpty { "NA" }

fun AppCompatActivity.showAdminPromptDialog(
    adminCode: String,
    cancelable: Boolean = true,
    onEnterCorrectCode: (ActionDialog) -> Unit,
    onEnterWrongCode: (ActionDialog) -> Unit,
    onUserPreferPassword: () -> Unit,
    onDismiss: (ActionDialog) -> Unit
) {
    ActionDialog().apply {
        arguments = Bundle().apply {
            putString("arg_admin_code", adminCode)
        }
        isCancelable = cancelable
        this.onEnterCorrectCode = onEnterCorrectCode
        this.onEnterWrongCode = onEnterWrongCode
        this.onUserPreferPassword = onUserPreferPassword
        this.onDismiss = onDismiss
        // DialogFragment.show commits a transaction, and that throws once state is saved. In that
        // case the dialog is configured but never shown.
        if (!supportFragmentManager.isStateSaved) {
            show(supportFragmentManager, tag)
        }
    }
}

fun AppCompatActivity.showAdminPromptDefault(
    adminCode: String,
    onEnterCorrectCode: (ActionDialog) -> Unit,
    onUserPreferPassword: () -> Unit
) {
    showAdminPromptDialog(
        adminCode = adminCode,
        cancelable = true,
        onEnterCorrectCode = onEnterCorrectCode,
        onEnterWrongCode = { },
        onUserPreferPassword = onUserPreferPassword,
        onDismiss = { }
    )
}

fun BaseFragment<*, *>.showChooseDateDialog(
    startDate: LocalDate?,
    maxDate: LocalDate,
    titleRes: Int?,
    cancelButtonRes: Int?,
    ctaTextRes: Int?,
    onConfirm: ((LocalDate) -> Unit)?
) {
    val content: @Composable () -> Unit = {
        DatePickerDialogContent(
            startDate = startDate,
            maxDate = maxDate,
            titleRes = titleRes,
            cancelButtonRes = cancelButtonRes,
            ctaTextRes = ctaTextRes,
            onConfirm = onConfirm
        )
    }
    val root = requireActivity().findViewById<ViewGroup>(android.R.id.content)
    val dialogTag = "choose_date_dialog"
    logMessage(null, 3, "showSimpleDialog: $dialogTag", null)
    // The dialog is drawn in a ComposeView laid over the activity content
    val dialogView = ComposeView(root.context)
    // The tag lets the overlay be found in android.R.id.content later, for example to remove it.
    dialogView.tag = dialogTag
    // The content is set only after the view is laid out. doOnLayout runs at once if layout has
    // already happened.
    dialogView.doOnLayout {
        dialogView.setContent {
            content()
        }
    }
    // Adding the view to android.R.id.content lays it over the whole activity content.
    root.addView(dialogView)
}

fun BaseFragment<*, *>.showEnterEmailDialog(
    email: String,
    onQueryHandler: ((String) -> Unit)?,
    onBackHandler: (() -> Unit)?
) {
    logDebug("showEnterEmailOrPrintDialog: email=$email")
    (requireActivity() as AppCompatActivity).run {
        EnterEmailOrPrintFragment().apply {
            arguments = Bundle().apply {
                putString("arg_email", email)
                // The print button is shown only when a back handler is given.
                putBoolean("arg_show_print_button", onBackHandler != null)
            }
            this.queryHandler = onQueryHandler
            this.backHandler = onBackHandler

            if (!supportFragmentManager.isStateSaved) {
                show(supportFragmentManager, tag)
            }
        }
    }


}

fun AppCompatActivity.showResDialog(
    titleRes: Int?,
    messageRes: Int?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean,
    showCtaButton: Boolean,
    dismissOnButtonClick: Boolean,
): ViewModelFragment {
    logDebug("showSimpleDialog: title=${titleRes?.let { getString(it) }}, message=${messageRes?.let { getString(it) }}")
    return ViewModelFragment().also {
        it.arguments = Bundle().apply {
            // Null resources are left out of the bundle rather than stored, so a missing key means
            // "not set".
            if (titleRes != null) {
                putInt("arg_title_res", titleRes)
            }
            if (messageRes != null) {
                putInt("arg_message_res", messageRes)
            }
            putInt("arg_cta_text_res", ctaTextRes)
            if (secondaryTextRes != null) {
                putInt("arg_secondary_text_res", secondaryTextRes)
            }
            // The same key is used by showSimpleDialog, so ViewModelFragment reads one key for
            // both kinds of dialog.
            putBoolean("arg_arg_dismiss_on_button_click", dismissOnButtonClick)
            putBoolean("arg_show_cta_button", showCtaButton)
        }
        it.onCta = onCta
        it.onSecondary = onSecondary
        it.isCancelable = cancelable
        // When state is saved the fragment is still returned, but it was never shown.
        if (!supportFragmentManager.isStateSaved) {
            it.show(supportFragmentManager, it.tag)
        }
    }
}

fun AppCompatActivity.showSimpleDialog(
    title: String?,
    message: String?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean,
    showCtaButton: Boolean,
    dismissOnButtonClick: Boolean,
): ViewModelFragment {
    logDebug("showSimpleDialog: title=$title, message=$message")
    val titleText = title?.toString()
    val messageText = message?.toString()
    val ctaText = getString(ctaTextRes)
    val secondaryText = secondaryTextRes?.let { getString(it) }
    return ViewModelFragment().also {
        it.arguments = Bundle().apply {
            // Null title or message is stored as a null string.
            putString("arg_title", titleText)
            putString("arg_message", messageText)
            putString("arg_cta_text", ctaText)
            putString("arg_secondary_text", secondaryText)
            putBoolean("arg_arg_dismiss_on_button_click", dismissOnButtonClick)
            putBoolean("arg_show_cta_button", showCtaButton)
        }
        it.onCta = onCta
        it.onSecondary = onSecondary
        it.isCancelable = cancelable
        if (!supportFragmentManager.isStateSaved) {
            it.show(supportFragmentManager, it.tag)
        }
    }
}

fun AppCompatActivity.showResDialogWithDefaults(
    titleRes: Int?,
    messageRes: Int?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean = true,
) = showResDialog(
    titleRes = titleRes,
    messageRes = messageRes,
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = secondaryTextRes,
    onSecondary = onSecondary,
    cancelable = cancelable,
    showCtaButton = true,
    dismissOnButtonClick = true
)

fun AppCompatActivity.showTextDialogWithDefaults(
    title: String?,
    message: String?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean = true,
) = showSimpleDialog(
    title = title?.toString(),
    message = message?.toString(),
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = secondaryTextRes,
    onSecondary = onSecondary,
    cancelable = cancelable,
    showCtaButton = true,
    dismissOnButtonClick = true
)

fun Fragment.showDialogFromFragment(
    title: String?,
    message: String?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean = true,
    showCtaButton: Boolean = true,
) = (requireActivity() as AppCompatActivity).showSimpleDialog(
    title = title,
    message = message,
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = secondaryTextRes,
    onSecondary = onSecondary,
    cancelable = cancelable,
    showCtaButton = showCtaButton,
    dismissOnButtonClick = true
)

fun BaseFragment<*, *>.showResDialogFromView(
    titleRes: Int?,
    messageRes: Int,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null
) = (requireActivity() as AppCompatActivity).showResDialog(
    titleRes = titleRes,
    messageRes = messageRes,
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = null,
    onSecondary = null,
    cancelable = true,
    showCtaButton = true,
    dismissOnButtonClick = true
)

val TrxType.toChargeType: TransactionType2
    get() = when (this) {
        TrxType.Payment -> TransactionType2.Charge
        TrxType.Void -> TransactionType2.Void
        TrxType.Refund -> TransactionType2.Refund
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

/**
 * The channel reads a copy of content, so later changes to the array are not seen.
 */
fun wrapBytes(content: ByteArray): ByteReadChannel = ByteReadChannel(
    content, 0, content.size,
)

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
