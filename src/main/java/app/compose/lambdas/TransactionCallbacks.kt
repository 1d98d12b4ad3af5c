/*
 * Sends one string argument to one of several transaction-detail actions, picked by the index i
 * fixed at construction, so a single class can serve as several String callbacks. Indices 0 and 1
 * copy the string to the clipboard under a label and show a success alert. Index 2 opens an admin
 * prompt, and any other index sends RefundConfirmedAction to the fragment's view model.
 */
package app.compose.lambdas

import androidx.appcompat.app.AppCompatActivity
import app.support.AppUtils
import app.transactiondetails.RefundConfirmedAction
import app.util2.copyToClipboard
import eu.sydania.lite.R
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.AlertType

class TransactionCallbacks(
    private val fragment: TransactionDetailsFragment,
    private val i: Int
) : Function1<String, Any> {
    override fun invoke(p1: String): Any {
        return when (i) {
            0 -> {
                copyToClipboard(
                    fragment.requireContext(),
                    fragment.getString(R.string.acquirer_auth_reference_label),
                    p1
                )
                // The alert presenter comes from an unchecked cast of dateHelperLazy's value, so a
                // value of another type throws ClassCastException.
                val alertPresenter = fragment.dateHelperLazy.value as AlertPresenter
                alertPresenter.showAlertFromResource(R.string.acquirer_auth_reference_copied, AlertType.Success)
            }
            1 -> {
                copyToClipboard(
                    fragment.requireContext(),
                    fragment.getString(R.string.transaction_id_label),
                    p1
                )
                val alertPresenter = fragment.dateHelperLazy.value as AlertPresenter
                alertPresenter.showAlertFromResource(R.string.transaction_id_copied, AlertType.Success)
            }
            // The first prompt lambda builds an instance with i = 3 and passes the same string, so
            // it reaches the else branch.
            2 ->
                AppUtils.showAdminPromptDefault(
                    fragment.requireActivity() as AppCompatActivity,
                    p1,
                    { TransactionCallbacks(fragment, 3)(p1) },
                    { DetailsActions(fragment, 1)() }
                )
            else -> fragment.requireViewModel().onAction(RefundConfirmedAction)
        } as Any
    }
}
