/*
 * Keeps the error layout's icon, title, subtitle and action button together with its LinearLayout
 * root, located once by bind. bind finds the four children by id in that order and throws for the
 * first one that is absent. It then casts the root and hands all views to the constructor, whose
 * order its call has to follow.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import eu.sydania.lite.R;

/**
 * Views of layout fragment_error.
 */
public final class FragmentErrorBinding implements ViewBinding {
   public final MaterialButton actionButton;
   public final ImageView iconView;
   public final LinearLayout rootView;
   public final TextView subtitleView;
   public final TextView titleView;

   /**
    * titleView and subtitleView are both TextView, so swapping them in bind's call would still
    * compile but put each text in the other view.
    */
   public FragmentErrorBinding(LinearLayout rootView, ImageView iconView, TextView titleView, TextView subtitleView, MaterialButton actionButton) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionButton = actionButton;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static FragmentErrorBinding bind(View rootView) {
      // The shared id makes missing report the lookup that failed; with only error_subtitle
      // absent, the message names error_subtitle.
      int id;
      id = R.id.error_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
         throw missing(rootView, id);
      }
      id = R.id.error_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
         throw missing(rootView, id);
      }
      id = R.id.error_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
         throw missing(rootView, id);
      }
      id = R.id.error_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
         throw missing(rootView, id);
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentErrorBinding((LinearLayout) rootView, iconView, titleView, subtitleView, actionButton);
   }

   /**
    * Builds the exception with the missing id's full resource name; bind throws it.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
