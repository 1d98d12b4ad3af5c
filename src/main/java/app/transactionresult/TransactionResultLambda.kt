/*
 * Supplies the fragment's lazy values and callbacks from one class, choosing the behaviour by the
 * tag given at construction. Tags 1 and 2 read the navigation key and build the view model
 * factory. Tag 0 shows the remove-card dialog, and tag 3 forwards a refund to the view model.
 */
package app.transactionresult

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.CreationExtras
import app.registration.password.SetPasswordInitializer
import app.support.AppUtils
import app.util2.getStackArguments
import eu.sydania.lite.R

/**
 * One producer class shared by several call sites and selected by tag. Any tag other than 0 to 3
 * closes the result screen (CloseClicked).
 */
class TransactionResultLambda(
    private val owner: TransactionResultFragment,
    private val tag: Int
) : () -> Any {

    override fun invoke(): Any = when (tag) {

        0 -> {
            // Shows the timed-payment alert body with an empty title.
            AppUtils.showDialogFromFragment(
                owner,
                owner.getString(R.string.enable_timed_payment_alert_body),
                "",
                2131952976
            )
            // Returns Unit so the branch fits the Any result type.
            Unit
        }

        1 -> {
            owner.getStackArguments() as TransactionResultKey
        }

        2 -> {
            // Reading owner.key resolves the key lazy first, so the factory is built from this
            // fragment's own stack arguments.
            val transactionWrapper = (owner.key.value as TransactionResultKey).transactionWrapper
            val screenType = (owner.key.value as TransactionResultKey).screenType

            val factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(
                    TransactionResultViewModel::class,
                    SetPasswordInitializer(9, transactionWrapper, screenType) as CreationExtras.() -> TransactionResultViewModel
                )
            }.build()

            factory
        }

        3 -> {
            owner.viewModelLazy.value.onAction(RefundClicked)
        }

        else -> {
            owner.viewModelLazy.value.onAction(CloseClicked)
        }
    }
}
