/*
 * Serves several zero-argument callbacks for TransactionDetailsFragment from one class, picking
 * the branch by the integer given at construction. Branches read the fragment's stack arguments,
 * send a refund or copy action to its view model, build a view model factory from the transaction
 * in its arguments, fetch app container services, or look up a ProviderHolder on the backstack.
 * Every result is returned as Any, so the caller casts it to what its chosen branch yields.
 */
package app.compose.lambdas

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.forgotpassword.MultiCallback
import app.transactiondetails.CopyAcquirerReferenceAction
import app.transactiondetails.CopyIdAction
import app.transactiondetails.DirectRefundAction
import app.util2.getFragmentAppContainer
import app.util2.getStackArguments
import com.zhuinden.simplestackextensions.fragmentsktx.backstack
import eu.sydania.lite.common.core.ProviderHolder

class DetailsActions(
    private val fragment: TransactionDetailsFragment,
    private val i: Int
) : () -> Any {
    override fun invoke(): Any {
        // Codes 0 to 6 are fixed branches; any other value, negatives included, takes the
        // backstack lookup.
        return when (i) {
            0 -> fragment.getStackArguments() as TransactionDetailsKey
            1 -> fragment.requireViewModel().onAction(DirectRefundAction)
            2 -> {
                val transaction = (fragment.fragmentLazy.value as TransactionDetailsKey).transaction
                viewModelFactory {
                    initializer {
                        MultiCallback(transaction, 18)(this) as TransactionViewModel
                    }
                }
            }
            3 -> fragment.requireViewModel().onAction(CopyAcquirerReferenceAction)
            4 -> fragment.requireViewModel().onAction(CopyIdAction)
            5 -> fragment.getFragmentAppContainer().currencyFormatter
            6 -> fragment.getFragmentAppContainer().taskScheduler
            else -> {
                // The service must already be registered in one of the backstack's scopes
                val name = ProviderHolder::class.java.name
                check(fragment.backstack.canFindService(name)) { "Expected BackClickDispatcher" }
                // The non-null cast fails if the lookup returns an object that is not a
                // ProviderHolder.
                fragment.backstack.lookupService(name) as ProviderHolder
            }
        } as Any
    }
}
