/*
 * Binds the single button of an inflated layout. bind looks it up below the root, throws if it is
 * absent, and wraps the root and the button in a binding whose getRoot returns the root.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import eu.sydania.lite.R;

/**
 * Views of layout fragment_system_alert_window.
 */
public final class FragmentSystemAlertWindowBinding implements ViewBinding {
   public final MaterialButton button;
   public final LinearLayout rootView;

   public FragmentSystemAlertWindowBinding(LinearLayout rootView, MaterialButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static FragmentSystemAlertWindowBinding bind(View rootView) {
      int id;
      // The id is kept in a variable so that missing can name it in the failure message.
      id = R.id.system_alert_window_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
         throw missing(rootView, id);
      }
      // The root must be a LinearLayout; otherwise this cast fails even when the button was found.
      return new FragmentSystemAlertWindowBinding((LinearLayout) rootView, button);
   }

   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
