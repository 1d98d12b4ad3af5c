/*
 * Binds the five child views of one inflated layout. bind finds each required child by id and
 * fails on the first one missing, then passes them all to the constructor; getRoot returns the
 * root LinearLayout. The fields are final, so a binding never changes after bind returns.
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
 * Views of layout fragment_shift_success.
 */
public final class FragmentObraVelBinding implements ViewBinding {
   public final MaterialButton obraVelBtnEmail;
   public final MaterialButton obraVelBtnPrint;
   public final TextView obraVelEndTime;
   public final TextView obraVelStartTime;
   public final TextView obraVelTotal;
   public final LinearLayout rootView;

   public FragmentObraVelBinding(LinearLayout rootView, TextView obraVelTotal, TextView obraVelStartTime, TextView obraVelEndTime, MaterialButton obraVelBtnPrint, MaterialButton obraVelBtnEmail) {
      this.rootView = rootView;
      this.obraVelTotal = obraVelTotal;
      this.obraVelStartTime = obraVelStartTime;
      this.obraVelEndTime = obraVelEndTime;
      this.obraVelBtnPrint = obraVelBtnPrint;
      this.obraVelBtnEmail = obraVelBtnEmail;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static FragmentObraVelBinding bind(View rootView) {
      // One id variable is reused so that each failure reports the id just looked up. The lookups
      // run in the order total, start, end, print, email, and only the first missing view is
      // named.
      int id;
      id = R.id.obra_vel_total;
      TextView obraVelTotal = ViewBindings.findChildViewById(rootView, id);
      if (obraVelTotal == null) {
         throw missing(rootView, id);
      }
      id = R.id.obra_vel_start_time;
      TextView obraVelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (obraVelStartTime == null) {
         throw missing(rootView, id);
      }
      id = R.id.obra_vel_end_time;
      TextView obraVelEndTime = ViewBindings.findChildViewById(rootView, id);
      if (obraVelEndTime == null) {
         throw missing(rootView, id);
      }
      id = R.id.obra_vel_btn_print;
      MaterialButton obraVelBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (obraVelBtnPrint == null) {
         throw missing(rootView, id);
      }
      id = R.id.obra_vel_btn_email;
      MaterialButton obraVelBtnEmail = ViewBindings.findChildViewById(rootView, id);
      if (obraVelBtnEmail == null) {
         throw missing(rootView, id);
      }
      // rootView must itself be a LinearLayout; any other root passes every lookup and then fails
      // here with a ClassCastException.
      return new FragmentObraVelBinding((LinearLayout) rootView, obraVelTotal, obraVelStartTime, obraVelEndTime, obraVelBtnPrint, obraVelBtnEmail);
   }

   /**
    * Builds the exception without throwing it, so the caller throws. getResourceName turns the
    * numeric id into its package:type/name form for the message.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
