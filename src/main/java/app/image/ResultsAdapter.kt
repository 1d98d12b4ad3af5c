/*
 * Displays a list of CurrencyFormatter items in a RecyclerView, using two text layouts and one
 * image layout. getItemViewType maps each item's concrete type to 1, 2 or 3. onCreateViewHolder
 * inflates the matching layout and wraps its binding in a OneAction holder, and onBindViewHolder
 * passes the item to that holder. Callers fill the public items list directly, so they must notify
 * the adapter themselves after changing it.
 */
package app.image

import eu.sydania.lite.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageItemBinding
import app.binding.TextItemBinding

public class ResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    public val items: ArrayList<CurrencyFormatter> = ArrayList()

    public override fun getItemCount(): Int = items.size

    /**
     * FiveAction maps to 1, AddTipScreenState to 2 and DownloadState to 3. Any other subtype
     * throws NoWhenBranchMatchedException, so only these three types can be shown.
     */
    override fun getItemViewType(position: Int): Int {
        val item: CurrencyFormatter = items.get(position);
        val viewType: Int;

        if (item is FiveAction) {
            viewType = 1;
        } else if (item is AddTipScreenState) {
            viewType = 2;
        } else if (item is DownloadState) {
            viewType = 3;
        } else {
            throw NoWhenBranchMatchedException();
        }

        return viewType;
    }

    /**
     * The cast holds because onCreateViewHolder returns a OneAction in every branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OneAction).bind(items[position]);
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context);
        val result: OneAction = when (viewType) {
            1 -> {
                val rootView: View = inflater.inflate(R.layout.item_result_ttss_match, parent, false)
                    ?: throw NullPointerException("rootView");
                val textView: TextView = rootView as TextView;
                val binding: TextItemBinding = TextItemBinding(textView, textView, 1);

                // Type 1 uses a OneAction constructor that takes an extra byte argument, unlike
                // types 2 and 3. Its binding also gets 1 where type 2's binding gets 0.
                OneAction(binding, 0.toByte());
            };

            2 -> {
                val rootView: View = inflater.inflate(R.layout.item_result_div, parent, false)
                    ?: throw NullPointerException("rootView");
                val textView: TextView = rootView as TextView;
                val binding: TextItemBinding = TextItemBinding(textView, textView, 0);

                OneAction(binding);
            };

            else -> {
                // Type 3 lands here, and so does any other value. The root must be a FrameLayout
                // that contains the image view.
                val rootView: View = inflater.inflate(R.layout.item_scl, parent, false);
                val imageView: ImageView = rootView.findViewById(2131361889)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361889));
                val binding: ImageItemBinding = ImageItemBinding(2, imageView, rootView as FrameLayout);

                OneAction(binding);
            };
        };

        return result;
    }
}
