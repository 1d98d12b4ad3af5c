package app.tags.ui

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.TransactionTagItemWrapper

/**
 * The tags screen's rows: each tag's name over a picker of its options' labels, showing the selected
 * one (none yet: an empty first entry). Picking an option calls [onSelect] with the tag and the value.
 */
class SelectTransactionTagsAdapter(private val onSelect: (Any?, Any?) -> Any) :
    ListAdapter<TransactionTagItemWrapper, SelectTransactionTagsAdapter.TagHolder>(Diff) {

    class TagHolder(val row: LinearLayout, val name: TextView, val options: Spinner) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val name = TextView(parent.context)
        val options = Spinner(parent.context)
        row.addView(name)
        row.addView(options)
        return TagHolder(row, name, options)
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val item = getItem(position)
        val values = listOf("") + item.tag.optionsList.map { it.value }
        holder.name.text = item.tag.name
        holder.options.onItemSelectedListener = null
        holder.options.adapter = ArrayAdapter(holder.row.context, android.R.layout.simple_spinner_dropdown_item, listOf("") + item.tag.optionsList.map { it.label })
        holder.options.setSelection(maxOf(0, values.indexOf(item.tagItem.value ?: "")), false)
        holder.options.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                // The empty first entry and the value already selected send nothing.
                if (index > 0 && values[index] != item.tagItem.value) onSelect(item.tag, values[index])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private object Diff : DiffUtil.ItemCallback<TransactionTagItemWrapper>() {
        override fun areItemsTheSame(oldItem: TransactionTagItemWrapper, newItem: TransactionTagItemWrapper) =
            oldItem.tag.id == newItem.tag.id

        override fun areContentsTheSame(oldItem: TransactionTagItemWrapper, newItem: TransactionTagItemWrapper) = oldItem == newItem
    }
}
