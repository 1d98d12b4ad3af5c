/*
 * Turns an inflated transactions-list layout into its binding object by looking up three children
 * by ID and treating the layout root itself as the swipe-refresh view. The fragment reaches it
 * through the shared companion instance.
 */
package home.transactions.list

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import binding.FragmentTransactionsListBinding
import com.google.android.material.button.MaterialButton
import eu.sydania.lite.R

class TransactionsListBinder : (View) -> FragmentTransactionsListBinding {
    @Suppress("ResourceType")
    override fun invoke(view: View): FragmentTransactionsListBinding {
        // Each missing child raises NullPointerException naming the resource ID, so a mismatched
        // layout fails at binding time rather than on first use.
        val error = ViewBindings.findChildViewById<LinearLayout>(view, R.id.transactionsListError) ?: run {
            val missingId = R.id.transactionsListError
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        val fab = ViewBindings.findChildViewById<MaterialButton>(view, R.id.fab) ?: run {
            val missingId = R.id.fab
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list) ?: run {
            val missingId = R.id.list
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        // Throws ClassCastException if the root is not a SwipeRefreshLayout; this one root fills
        // both the first and the last constructor slots.
        val root = view as SwipeRefreshLayout
        return FragmentTransactionsListBinding(root, error, fab, list, root)
    }

    companion object {
        val binder = TransactionsListBinder()
    }
}
