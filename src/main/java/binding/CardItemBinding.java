/*
 * Holds a card item's views: a FrameLayout root with an increment button, a category name, a
 * thumbnail and an item count, all passed in ready-made; getRoot hands back the root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CardItemBinding implements ViewBinding {
   public final MaterialButton btnIncrement;
   public final TextView categoryName;
   public final ImageView imgThumbnail;
   public final FrameLayout rootView;
   public final TextView tvItemCount;

   /**
    * categoryName and tvItemCount are both TextViews, so swapping those two arguments still
    * compiles but binds the wrong views.
    */
   public CardItemBinding(FrameLayout rootView, MaterialButton btnIncrement, TextView categoryName, ImageView imgThumbnail, TextView tvItemCount) {
      this.rootView = rootView;
      this.btnIncrement = btnIncrement;
      this.categoryName = categoryName;
      this.imgThumbnail = imgThumbnail;
      this.tvItemCount = tvItemCount;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
