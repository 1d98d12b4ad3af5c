/*
 * A RecyclerView adapter shows the list of cart items, each row being a ComposeView whose content
 * is replaced on every bind. Callers fill the public items list and the formatter is handed to
 * each row.
 */
package app.compose.lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.binding.MergedBinding
import app.commerce.TransactionCartItem as CartItem2
import eu.sydania.lite.common.core.CurrencyFormatter

class TransactionItemsAdapter(
    val currencyFormatter: CurrencyFormatter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<CartItem2>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TransactionViewHolder
        val item = items[position]
        // The last row is flagged so its content can be drawn differently.
        val isLast = position == items.lastIndex

        val formatter = currencyFormatter
        val binding = viewHolder.binding

        (binding.contentView as ComposeView).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than
            // when the view detaches, so recycled rows keep working across scrolls.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent(ComposableContent(0, item, formatter, isLast).content)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The item layout's root is a single ComposeView.
        val view =
            LayoutInflater.from(parent.context).inflate(2131558569, parent, false)
                ?: throw NullPointerException("rootView")
        // The cast throws if the inflated root is not a ComposeView.
        val composeView = view as ComposeView
        val binding = MergedBinding(3, composeView, composeView)
        return TransactionViewHolder(binding)
    }
}
