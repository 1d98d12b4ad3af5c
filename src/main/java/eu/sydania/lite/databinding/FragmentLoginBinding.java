/*
 * Holds the views of the login screen as public final fields, so callers reach them without
 * further lookups. The constructor stores each view it is given, and getRoot hands back the root
 * LinearLayout, which is the view to attach to the screen.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of layout fragment_login; LoginBindingFactory looks them up.
 */
public final class FragmentLoginBinding implements ViewBinding {
   public final MaterialButton loginCta;
   public final TextInputEditText loginEmailEt;
   public final TextInputLayout loginEmailLayout;
   public final TextView loginError;
   public final MaterialButton loginForgotPassword;
   public final LinearLayout loginForm;
   public final TextInputEditText loginPasswordEt;
   public final TextView loginSubtitle;
   public final TextView loginTitle;
   public final LinearLayout rootView;

   /**
    * Each argument is stored as given, with no null checks. loginForm comes before
    * loginForgotPassword here, unlike in the field order, so callers passing arguments by position
    * must follow this signature.
    */
   public FragmentLoginBinding(LinearLayout rootView, MaterialButton loginCta, TextInputEditText loginEmailEt, TextInputLayout loginEmailLayout, TextView loginError, LinearLayout loginForm, MaterialButton loginForgotPassword, TextInputEditText loginPasswordEt, TextView loginSubtitle, TextView loginTitle) {
      this.rootView = rootView;
      this.loginCta = loginCta;
      this.loginEmailEt = loginEmailEt;
      this.loginEmailLayout = loginEmailLayout;
      this.loginError = loginError;
      this.loginForm = loginForm;
      this.loginForgotPassword = loginForgotPassword;
      this.loginPasswordEt = loginPasswordEt;
      this.loginSubtitle = loginSubtitle;
      this.loginTitle = loginTitle;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
