/*
 * Holds a text input row's root and two plain views, with variant choosing how getRoot presents
 * the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
   public final View actionButton;
   public final View label;
   public final LinearLayout rootView;
   public final int variant;

   public TextInputBinding(LinearLayout rootView, View actionButton, View label, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.label = label;
   }

   @Override
   public final View getRoot() {
      View root;
      // Variant 0 is rooted in a TextInputLayout.
      switch(this.variant) {
         case 0:
            // For variant 0 the LinearLayout root is cast to TextInputLayout, a LinearLayout
            // subclass, so a root of any other class throws here; every other variant returns the
            // root uncast.
            root = (TextInputLayout)this.rootView;
            break;
         default:
            root = this.rootView;
            break;
      }

      return root;
   }
}
