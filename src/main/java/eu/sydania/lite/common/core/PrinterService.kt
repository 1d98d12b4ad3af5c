package eu.sydania.lite.common.core

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.RemoteException
import connection.ServiceConnectionAdapter
import app.datastore.AppSettingsRepository
import logging.Logger2
import woyou.aidlservice.jiuiv5.IWoyouService
import printer.PrinterException
import woyou.aidlservice.jiuiv5.WoyouServiceProxy
import receipt.FontSize

/**
 * Service class responsible for managing printing operations and printer status,
 * including binding to the printer service, performing printing tasks, and managing
 * printer connectivity.
 *
 * @property context The application context used for binding to the printer service.
 * @property appSettingsStore The application settings store.
 */
class PrinterService(
    private val context: Context,
    private val appSettingsStore: AppSettingsRepository,
) {
    /**
     * Every print method below silently does nothing while this is null.
     */
    var printerService: IWoyouService? = null

    val lazyServiceConnection = lazy { ServiceConnectionAdapter(this, 1) }
    val lazyAppContext = lazy { context.applicationContext }

    fun getContext(): Context {
        return lazyAppContext.value
    }

    /**
     * Only bindPrinterService writes this, and only when the bind fails.
     */
    private var printerStatus: PrinterStatus = PrinterStatus.Unknown

    /**
     * Paired by index with aligns and with the two texts in printColumns, so both arrays must keep
     * length 2.
     */
    val colWidths = intArrayOf(5, 4)
    val aligns = intArrayOf(0, 2)

    private val lineBuffer = lazy { ArrayDeque<Pair<String, FontSize>>() }

    private fun logRemoteError(e: RemoteException) {
        Logger2.error("Error with printer", e)
    }

    fun cutPaper() {
        printerService?.let {
            try {
                // The cast throws an uncaught ClassCastException if the binder is any other
                // IWoyouService implementation.
                val proxy = it as WoyouServiceProxy
                // Parcels come from a pool and are returned in finally, even when transact throws.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // The interface token must match the remote descriptor, or the remote side
                    // rejects the call.
                    data.writeInterfaceToken("woyou.aidlservice.jiuiv5.IWoyouService")
                    data.writeStrongBinder(null)
                    // Flag 0 makes the call synchronous, so reply is filled before readException
                    // runs.
                    proxy.remote.transact(4, data, reply, 0)
                    // readException rethrows errors raised remotely. Only RemoteException is
                    // caught and logged; runtime exceptions propagate to the caller.
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } catch (e: RemoteException) {
                logRemoteError(e)
            }
        }
    }

    fun bindPrinterService() {
        val serviceConnection = ServiceConnectionAdapter(this, 1)
        if (context == null) {
            throw PrinterException("parameter must be not null!")
        }
        val intent = Intent().apply {
            // An explicit package is required, because implicit service intents throw on API 21
            // and above.
            `package` = "woyou.aidlservice.jiuiv5"
            action = "woyou.aidlservice.jiuiv5.IWoyouService"
        }
        // BIND_AUTO_CREATE starts the remote service if needed. The binder arrives later through
        // the connection callback, not here.
        val isAvailable =
            context.applicationContext.bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        // A false result means the service is absent or cannot be bound.
        if (!isAvailable) {
            printerStatus = PrinterStatus.NoSunmiPrinter
        }
    }

    fun feedLines(lines: Int) {
        printerService?.let {
            try {
                val proxy = it as WoyouServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("woyou.aidlservice.jiuiv5.IWoyouService")
                    // lines is sent without a range check.
                    data.writeInt(lines)
                    data.writeStrongBinder(null)
                    proxy.remote.transact(10, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } catch (e: RemoteException) {
                logRemoteError(e)
            }
        }
    }

    fun wakePrinter() {
        printerService?.let {
            try {
                val proxy = it as WoyouServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("woyou.aidlservice.jiuiv5.IWoyouService")
                    data.writeInt(1)
                    data.writeStrongBinder(null)
                    proxy.remote.transact(12, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } catch (e: RemoteException) {
                logRemoteError(e)
            }
        }
    }

    /**
     * Send raw text to the printer
     * @param text The content to print
     * @param centered Alignment 1 when true, 2 otherwise
     * @param fontSize The font size to print with
     */
    fun printText(text: String, centered: Boolean, fontSize: FontSize) {
        printerService?.let {
            // Alignment and font size are sent as separate calls before the text transaction, so a
            // failure in them skips the text.
            val align = if (centered) 1 else 2
            try {
                val proxy = it as WoyouServiceProxy
                proxy.setAlignment(align)
                proxy.setFontSize(fontSize.size())
                val textProxy = it as WoyouServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("woyou.aidlservice.jiuiv5.IWoyouService")
                    data.writeString(text)
                    data.writeStrongBinder(null)
                    textProxy.remote.transact(15, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } catch (e: RemoteException) {
                logRemoteError(e)
            }
        }
    }

    /**
     * Prints two texts as columns on one line, using [colWidths] and [aligns].
     *
     * @param leftText The text of the first column
     * @param rightText The text of the second column
     * @param centered Alignment 1 when true, 2 otherwise
     * @param fontSize The font size to print with
     */
    fun printColumns(leftText: String, rightText: String, centered: Boolean, fontSize: FontSize) {
        // Index 0 is the left column and lines up with colWidths[0] and aligns[0].
        val text = arrayOf(leftText, rightText)

        printerService?.let {
            val align = if (centered) 1 else 2
            try {
                val proxy = it as WoyouServiceProxy
                proxy.setAlignment(align)
                proxy.setFontSize(fontSize.size())
                proxy.printColumnsText(
                    text,
                    colWidths,
                    aligns
                )
            } catch (e: RemoteException) {
                logRemoteError(e)
            }
        }
    }

    companion object {
        /** Logs a failed call to the printer service, for callers that print through [printerService] themselves. */
        @JvmStatic
        fun handleRemoteException(e: RemoteException) {
            Logger2.error("Error with printer", e)
        }
    }
}

fun PrinterService.printTwoColumnsDefault(leftText: String, rightText: String) {
    // Passing centered = false gives alignment 2.
    this.printColumns(leftText, rightText, false, FontSize.SIZE_24)
}

/**
 * Print text to the printer.
 *
 * This function prints a string of text to the printer without centering.
 *
 * @param text The text to print
 * @param fontSize The font size to use for the printed text
 */
fun PrinterService.printTextDefault(text: String, fontSize: FontSize = FontSize.SIZE_24) {
    this.printText(text, false, fontSize)
}
