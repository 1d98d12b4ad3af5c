package extras

import android.os.Parcel
import android.os.Parcelable
import app.commerce.TypedParcelCreator

/** The key and type code of one [ExtrasBundle] value, read by TypedParcelCreator(10). */
class ExtraEntry : Parcelable {
    var key: String? = null
    var type = 0

    override fun describeContents() = 0

    /** Key first, then type, as TypedParcelCreator(10) reads them. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator(10) as Parcelable.Creator<ExtraEntry>
    }
}
