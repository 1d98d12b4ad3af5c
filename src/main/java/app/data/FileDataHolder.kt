package app.data

import android.os.ParcelFileDescriptor
import com.google.android.gms.common.data.DataHolder

/** File contents (a data holder, a descriptor or bytes) read by ParcelCreator(13). */
class FileDataHolder {
    var type: String? = null
    var dataHolder: DataHolder? = null
    var fileDescriptor: ParcelFileDescriptor? = null
    var longValue = 0L
    var data: ByteArray? = null
}
