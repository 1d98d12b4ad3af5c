/*
 * Holds an inflated button bar, a LinearLayout root and its MaterialButton, and returns the root
 * as the binding's view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements ViewBinding {
   public final MaterialButton button;
   public final LinearLayout rootView;

   public ButtonBarBinding(LinearLayout rootView, MaterialButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
