/*
 * Holds the views of the set-password screen as public final fields: a code field, a button, a
 * title and a subtitle. The constructor stores each view as given, and getRoot returns the root
 * LinearLayout.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_set_password; SetPasswordBindingFunction looks them up.
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MaterialButton setBt;
   public final TextInputEditText setPasswordCodeEt;
   public final TextView setPasswordSubtitle;
   public final TextView setPasswordTitle;

   /**
    * The code field comes before the button here, though the field declarations put the button
    * first, so callers passing arguments by position must follow this signature.
    */
   public FragmentSetPasswordBinding(LinearLayout rootView, TextInputEditText setPasswordCodeEt, MaterialButton setBt, TextView setPasswordSubtitle, TextView setPasswordTitle) {
      this.rootView = rootView;
      this.setPasswordCodeEt = setPasswordCodeEt;
      this.setBt = setBt;
      this.setPasswordSubtitle = setPasswordSubtitle;
      this.setPasswordTitle = setPasswordTitle;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
