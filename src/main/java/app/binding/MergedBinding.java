package app.binding;

import android.view.View;

/**
 * A ComposeViewBinding that also keeps which of the layouts sharing this class it was made for.
 */
public final class MergedBinding extends ComposeViewBinding {
   public final int variant;

   public MergedBinding(int variant, View root, View contentView) {
      super(root, contentView);
      this.variant = variant;
   }
}
