/*
 * Holds the intro layout's two buttons, its invite text and its LinearLayout root. bind looks up
 * each child by id, throws for the first one that is absent, then casts the root and calls the
 * constructor with the views in its parameter order. getRoot returns that root.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import eu.sydania.lite.R;

/**
 * Views of layout fragment_intro.
 */
public final class FragmentIntroBinding implements ViewBinding {
   public final MaterialButton btnCylaZo;
   public final MaterialButton btnIntroLogin;
   public final TextView introIsInvited;
   public final LinearLayout rootView;

   /**
    * btnCylaZo and btnIntroLogin share a type, so swapping them in bind's call would still compile
    * but store each button in the other field.
    */
   public FragmentIntroBinding(LinearLayout rootView, MaterialButton btnCylaZo, MaterialButton btnIntroLogin, TextView introIsInvited) {
      this.rootView = rootView;
      this.btnCylaZo = btnCylaZo;
      this.btnIntroLogin = btnIntroLogin;
      this.introIsInvited = introIsInvited;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static FragmentIntroBinding bind(View rootView) {
      // One id variable serves all three lookups, so missing reports the id whose view was absent.
      int id;
      id = R.id.btn_cyla_zo;
      MaterialButton btnCylaZo = ViewBindings.findChildViewById(rootView, id);
      if (btnCylaZo == null) {
         throw missing(rootView, id);
      }
      id = R.id.btn_intro_login;
      MaterialButton btnIntroLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroLogin == null) {
         throw missing(rootView, id);
      }
      id = R.id.intro_is_invited;
      TextView introIsInvited = ViewBindings.findChildViewById(rootView, id);
      if (introIsInvited == null) {
         throw missing(rootView, id);
      }
      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new FragmentIntroBinding((LinearLayout) rootView, btnCylaZo, btnIntroLogin, introIsInvited);
   }

   /**
    * When intro_is_invited is absent from the layout, the message ends with its full resource
    * name, package:id/intro_is_invited.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
