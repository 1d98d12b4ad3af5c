package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A binding whose layout root is the only view, a ComposeView (layout item_transaction_cart).
 */
public class ComposeViewBinding implements ViewBinding {
   public final View root;

   public ComposeViewBinding(View root) {
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
