/*
 * Binds a row whose root is a FrameLayout holding one ImageView, with getRoot returning that
 * FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A row of layout item_scl: an ImageView in a FrameLayout root.
 */
public final class ImageItemBinding implements ViewBinding {
   public final int variant;
   public final ImageView imageView;
   public final FrameLayout rootView;

   /**
    * Argument order is variant, image, root, unlike TextItemBinding, which takes the root first.
    */
   public ImageItemBinding(int variant, ImageView imageView, FrameLayout rootView) {
      this.variant = variant;
      this.imageView = imageView;
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
