/*
 * A label and value row that inflates a two-text-view layout as its only child and then sets both
 * texts when asked.
 */
package eu.sydania.lite.home.screens.zennemex.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import binding.TitleSubtitleBinding

@StabilityInferred(parameters = 0)
class ShiftInfoKeyValueView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    // Inflates the layout into this view and binds its children, failing if one is missing
    val binding: TitleSubtitleBinding = run {
        // The layout is inflated with attachToRoot false, so the addView on the next line is what
        // puts it inside this row; without it the row would stay empty.
        val view = LayoutInflater.from(context).inflate(2131558572, this, false)
        addView(view)

        // Returning Nothing lets the elvis branches below throw, so titleView and subtitleView are
        // non-null, and the message names the missing view by its resource name.
        fun missingId(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362426)
            ?: missingId(2131362426)
        val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131362427)
            ?: missingId(2131362427)
        TitleSubtitleBinding(view as LinearLayout, titleView, subtitleView, 1)
    }

    /**
     * A null label leaves the title view empty, and the value is a CharSequence so that styled
     * text keeps its spans.
     */
    fun setLabelAndValue(label: String?, value: CharSequence) {
        binding.titleView.text = label
        binding.subtitleView.text = value
    }
}
