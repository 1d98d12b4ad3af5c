// Stand-in for the Sunmi built-in printer's service interface woyou.aidlservice.jiuiv5.IWoyouService (a
// device service; its AIDL is not served by any registry): the calls the app makes, their transaction
// codes (those the app's PrinterService writes by hand, plus the proxy's own), and Stub, the service side
// that reads each transaction and hands it to the printer (see WoyouPrinter).
package woyou.aidlservice.jiuiv5

import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

interface IWoyouService : IInterface {
    fun setAlignment(alignment: Int)
    fun setFontSize(fontSize: Float)
    fun printColumnsText(texts: Array<String>, widths: IntArray, aligns: IntArray)
    fun printBitmap(bitmap: Bitmap)

    abstract class Stub : Binder(), IWoyouService {
        // The calls PrinterService sends itself, with only an interface token, arguments and a null callback.
        abstract fun cutPaper()
        abstract fun lineWrap(lines: Int)
        abstract fun wakePrinter(mode: Int)
        abstract fun printText(text: String)

        override fun asBinder(): IBinder = this

        /** Null: like the device's service, it is reached from other processes through the proxy. */
        override fun queryLocalInterface(descriptor: String): IInterface? = null

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code == INTERFACE_TRANSACTION) {
                reply?.writeString(DESCRIPTOR)
                return true
            }
            data.enforceInterface(DESCRIPTOR)
            when (code) {
                TRANSACTION_cutPaper -> cutPaper()
                TRANSACTION_lineWrap -> lineWrap(data.readInt())
                TRANSACTION_wakePrinter -> wakePrinter(data.readInt())
                TRANSACTION_printText -> printText(data.readString().orEmpty())
                TRANSACTION_setAlignment -> setAlignment(data.readInt())
                TRANSACTION_setFontSize -> setFontSize(data.readFloat())
                TRANSACTION_printColumnsText -> printColumnsText(data.createStringArray()!!, data.createIntArray()!!, data.createIntArray()!!)
                TRANSACTION_printBitmap -> printBitmap(Bitmap.CREATOR.createFromParcel(data))
                else -> return super.onTransact(code, data, reply, flags)
            }
            data.readStrongBinder()
            reply?.writeNoException()
            return true
        }

        companion object {
            const val DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService"
            const val TRANSACTION_cutPaper = 4
            const val TRANSACTION_lineWrap = 10
            const val TRANSACTION_wakePrinter = 12
            const val TRANSACTION_printText = 15
            const val TRANSACTION_setAlignment = 16
            const val TRANSACTION_setFontSize = 17
            const val TRANSACTION_printColumnsText = 18
            const val TRANSACTION_printBitmap = 19

            /** The printer service's binder as the interface; across processes, always a proxy. */
            @JvmStatic
            fun asInterface(binder: IBinder?): IWoyouService? =
                binder?.let { it.queryLocalInterface(DESCRIPTOR) as? IWoyouService ?: WoyouServiceProxy(it) }
        }
    }
}
