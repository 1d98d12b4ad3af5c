package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A row whose root is a single TextView (layouts item_result_div and item_result_ttss_match);
 * variant tells the two apart.
 */
public final class TextItemBinding implements ViewBinding {
   public final TextView rootView;
   public final TextView textView;
   public final int variant;

   public TextItemBinding(TextView rootView, TextView textView, int variant) {
      this.rootView = rootView;
      this.textView = textView;
      this.variant = variant;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
