/*
 * Binds the email field, the terms checkbox, its label and a button of one inflated layout. bind
 * looks each up in turn below the root and throws on the first one missing, then the constructor
 * stores them; getRoot returns the root LinearLayout. The binding only holds references and sets
 * no listeners or text.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import eu.sydania.lite.R;

/**
 * Views of layout fragment_registration_email.
 */
public final class FragmentRegistrationEmailBinding implements ViewBinding {
   public final MaterialButton button;
   public final TextInputEditText registrationEmailEmailEt;
   public final CheckBox registrationEmailTocCheckBox;
   public final TextView registrationEmailTocLabel;
   public final LinearLayout rootView;

   public FragmentRegistrationEmailBinding(LinearLayout rootView, TextInputEditText registrationEmailEmailEt, CheckBox registrationEmailTocCheckBox, TextView registrationEmailTocLabel, MaterialButton button) {
      this.rootView = rootView;
      this.registrationEmailEmailEt = registrationEmailEmailEt;
      this.registrationEmailTocCheckBox = registrationEmailTocCheckBox;
      this.registrationEmailTocLabel = registrationEmailTocLabel;
      this.button = button;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static FragmentRegistrationEmailBinding bind(View rootView) {
      // Reused for every lookup, so that missing reports the id of the lookup that just failed.
      int id;
      id = R.id.registration_email_email_et;
      TextInputEditText registrationEmailEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailEmailEt == null) {
         throw missing(rootView, id);
      }
      id = R.id.registration_email_toc_check_box;
      CheckBox registrationEmailTocCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailTocCheckBox == null) {
         throw missing(rootView, id);
      }
      id = R.id.registration_email_toc_label;
      TextView registrationEmailTocLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailTocLabel == null) {
         throw missing(rootView, id);
      }
      // The generic button id is matched like the others. findChildViewById returns the match from
      // the first child subtree that holds it, so a second view with the same id below the root is
      // never bound.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
         throw missing(rootView, id);
      }
      // A root that is not a LinearLayout fails here with a ClassCastException, after all four
      // views were found.
      return new FragmentRegistrationEmailBinding((LinearLayout) rootView, registrationEmailEmailEt, registrationEmailTocCheckBox, registrationEmailTocLabel, button);
   }

   /**
    * Returns the exception for the caller to throw, with the id's resource name in its message.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
