// Stand-in for the client side of the Sunmi printer service interface (see IWoyouService.kt): writes each
// call into a transaction to the service's binder. The app's PrinterService also transacts on `remote`
// directly for the calls it codes by hand.
package woyou.aidlservice.jiuiv5

import android.graphics.Bitmap
import android.os.IBinder
import android.os.Parcel

class WoyouServiceProxy(val remote: IBinder) : IWoyouService {
    override fun asBinder(): IBinder = remote

    override fun setAlignment(alignment: Int) = call(IWoyouService.Stub.TRANSACTION_setAlignment) { writeInt(alignment) }

    override fun setFontSize(fontSize: Float) = call(IWoyouService.Stub.TRANSACTION_setFontSize) { writeFloat(fontSize) }

    override fun printColumnsText(texts: Array<String>, widths: IntArray, aligns: IntArray) =
        call(IWoyouService.Stub.TRANSACTION_printColumnsText) {
            writeStringArray(texts)
            writeIntArray(widths)
            writeIntArray(aligns)
        }

    override fun printBitmap(bitmap: Bitmap) = call(IWoyouService.Stub.TRANSACTION_printBitmap) { bitmap.writeToParcel(this, 0) }

    private fun call(code: Int, arguments: Parcel.() -> Unit) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(IWoyouService.Stub.DESCRIPTOR)
            data.arguments()
            data.writeStrongBinder(null)
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
