/*
 * Hosts the transaction result screen as a fragment with Compose content and a lazily created view
 * model. The navigation key is read from the stack arguments on first use. The view model factory
 * reads that key so the view model gets its transaction and screen type. render consumes one-off
 * events from each view state to show the duplicate warning and the remove-card dialog.
 */
package app.transactionresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.compose.content
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.intro.ViewModelStoreLambda
import app.payment.select.FragmentProvider
import app.sheet.ProducerLambda as OwnerLambda
import app.forgotpassword.MultiCallback
import ui.fragment.BaseFragment

class TransactionResultFragment :
    BaseFragment<TransactionResultAction, TransactionResultViewState>(0) {

    /**
     * Resolved by tag 1, which casts the stack arguments to TransactionResultKey; any other
     * argument type throws ClassCastException on first access.
     */
    internal val key = lazy(TransactionResultLambda(this, 1))

    @Suppress("UNCHECKED_CAST")
    @JvmField
    internal val viewModelLazy: Lazy<TransactionResultViewModel> = run {
        // The store owner is looked up lazily without synchronization and shared by the store and
        // extras producers below.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerLambda(FragmentProvider(this, 11), 10))
        createViewModelLazy(
            viewModelClass = TransactionResultViewModel::class,
            storeProducer = ViewModelStoreLambda(ownerLazy, 7),
            factoryProducer = TransactionResultLambda(this, 2) as () -> ViewModelProvider.Factory,
            extrasProducer = {
                val viewModelStoreOwner = ownerLazy.value
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            },
        )
    }

    override fun presenter(): TransactionResultViewModel = viewModelLazy.value

    override fun render(viewState: TransactionResultViewState) {
        // Null fields are skipped by the safe call, so a state without pending events renders
        // nothing here.
        viewState.showDuplicateWarning?.consume(MultiCallback(this, 19))

        viewState.showRemoveCardPopup?.consume(TransactionResultLambda(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content(TransactionResultScreenLambda(this, 0) as @Composable () -> Unit)
}
