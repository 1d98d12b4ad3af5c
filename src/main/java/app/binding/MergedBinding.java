package app.binding;

import android.view.View;

/**
 * A ComposeViewBinding that also names its content view; variant tells the layouts that share
 * this class apart.
 */
public final class MergedBinding extends ComposeViewBinding {
   public final int variant;
   public final View contentView;

   public MergedBinding(int variant, View root, View contentView) {
      super(root);
      this.variant = variant;
      this.contentView = contentView;
   }
}
