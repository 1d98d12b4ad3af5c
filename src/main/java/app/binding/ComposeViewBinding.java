package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A binding whose layout root is a single ComposeView (layout item_transaction_cart); root and
 * contentView are that same view.
 */
public class ComposeViewBinding implements ViewBinding {
   public final View root;
   public final View contentView;

   public ComposeViewBinding(View root, View contentView) {
      this.root = root;
      this.contentView = contentView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
