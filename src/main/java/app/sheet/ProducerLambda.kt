package app.sheet

import androidx.lifecycle.ViewModelStoreOwner

/** The owner of a view-model lazy: what [producer] gives, as a ViewModelStoreOwner; [kind] is the caller's lambda id. */
class ProducerLambda(private val producer: () -> Any, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
