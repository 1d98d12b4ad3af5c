/*
 * Holds the forgot-password views: the LinearLayout root, a submit button, an email field and a
 * not-found text. The class has only a constructor and getRoot, so the views must be passed in
 * already found.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_forgot_password; ForgotPasswordBinder looks them up.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
   public final TextInputEditText emailInput;
   public final TextView notFoundError;
   public final LinearLayout rootView;
   public final MaterialButton submitButton;

   /**
    * Stores the views without checking them, so a null passed in shows up only when that field is
    * used.
    */
   public FragmentForgotPasswordBinding(LinearLayout rootView, MaterialButton submitButton, TextInputEditText emailInput, TextView notFoundError) {
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.emailInput = emailInput;
      this.notFoundError = notFoundError;
   }

   /**
    * Returns the root given to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
