package extras

import android.os.Parcelable

/** Typed values by key (the type codes of [ExtraEntry]), read back by TypedParcelCreator(9). */
class ExtrasBundle(val flags: Int) {
    var values = LinkedHashMap<String?, Any?>()
    var types = LinkedHashMap<String?, Int>()

    /** Stores a parcelable under [key] with its type code, 27. */
    fun putParcelable(key: String?, value: Parcelable?) {
        values[key] = value
        types[key] = 27
    }
}
