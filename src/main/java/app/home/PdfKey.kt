/*
 * Navigation key for the PDF screen that carries a title and a document type, creates a
 * PdfFragment, and supplies the title pair and one route per type.
 */
package app.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.model.DpaType
import app.parcel2.SwitchingParcelCreator
import eu.sydania.lite.R
import java.util.Locale

class PdfKey(val title: String, val type: DpaType) : FragmentNavItem() {

    /**
     * For example, DpaType.Dpa gives the route "pdf_dpa"; Locale.ROOT keeps the lowercasing
     * independent of the device locale.
     */
    override val route: String = "pdf_" + type.name.lowercase(Locale.ROOT)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PdfKey) {
            return false
        }
        return title == other.title && type == other.type
    }

    override fun titleAndSubtitle(context: Context, arg: String?): Pair<String, String> {
        val string = context.getString(R.string.screen_pdf)
        return Pair(title, string)
    }

    override fun createFragment(): Fragment {
        return PdfFragment()
    }

    /**
     * Combines the same two fields that equals compares, so equal keys hash alike.
     */
    override fun hashCode(): Int {
        return (title.hashCode() * 31) + type.hashCode()
    }

    override fun toString(): String {
        return "PdfKey(title=" + title + ", type=" + type + ")"
    }

    /**
     * Writes the title before the type, so whatever reads the parcel must take them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        type.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdfKey> = SwitchingParcelCreator(7)
    }
}
