package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Two TextViews under a LinearLayout root; the variant is stored at construction and getRoot
 * returns rootView for every value.
 */
public final class TitleSubtitleBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final int variant;
   public final TextView subtitle;
   public final TextView title;

   public TitleSubtitleBinding(LinearLayout rootView, TextView title, TextView subtitle, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final View getRoot() {
      View root;
      switch(this.variant) {
         case 0:
            root = this.rootView;
            break;
         default:
            root = this.rootView;
            break;
      }

      return root;
   }
}
