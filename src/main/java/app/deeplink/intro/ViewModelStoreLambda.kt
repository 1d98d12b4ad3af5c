package app.deeplink.intro

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The store producer of a view-model lazy: the store of the owner [owner] resolves to; [kind] is the caller's lambda id. */
class ViewModelStoreLambda(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
