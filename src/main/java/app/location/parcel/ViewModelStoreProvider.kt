/*
 * Supplies the view-model store of a lazily resolved owner; every kind, inside or outside 0..28,
 * returns the same store.
 */
package app.location.parcel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
  val lazyOwner: Lazy<ViewModelStoreOwner>,
  val kind: Int
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return when (kind) {
        in 0..28 -> lazyOwner.value.viewModelStore

        else -> lazyOwner.value.viewModelStore
     }
   }
}
