/*
 * Describes a navigation destination that carries one Amount value and opens
 * SelectTransactionTagsFragment under the fixed route "select_transaction_tags". It reports true
 * for resetsNavigation. It parcels, compares and hashes by saleData alone.
 */
package app.location.parcel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.model.SaleData as Amount
import app.flow.actions.FragmentNavItem

class SelectTransactionTagsKey(val saleData: Amount) : FragmentNavItem() {
	
  companion object {
    
    @JvmField
    val CREATOR: Parcelable.Creator<SelectTransactionTagsKey> = ParcelCreator(0) as Parcelable.Creator<SelectTransactionTagsKey>
  }

  override fun createFragment(): Fragment {
    return SelectTransactionTagsFragment()
  }

  override fun resetsNavigation(): Boolean {
    return true
  }

  override fun titleAndSubtitle(context: Context, key: String?): Pair<String?, String> {
    // The caller's key becomes the title, even when null, and the subtitle is read from a string
    // resource.
    val string = context.getString(2131952961)
          return Pair(key, string)
  }

  override val route: String get() {
    return "select_transaction_tags"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, i: Int) {
    // saleData is the only parcelled state, so Amount must be Parcelable. The flags are passed
    // through unchanged.
    dest.writeParcelable(saleData, i)
  }
  
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is SelectTransactionTagsKey) return false
    // Equality and hashCode both use only saleData, which keeps them consistent.
    if (saleData != o.saleData) return false
    return true
  }
  
  override fun hashCode(): Int {
    return saleData.hashCode()
  }
  
  override fun toString(): String {
    return """SelectTransactionTagsKey(saleData=$saleData)"""
  }
}
