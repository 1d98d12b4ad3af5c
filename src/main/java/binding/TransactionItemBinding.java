/*
 * Holds one transaction row's views and builds them from the transaction_item layout. inflate
 * creates the layout without attaching it, adds it to parent only on request, and then passes the
 * root to bind. bind finds all nine children by id and stops at the first absent one through
 * missing, before any holder is built. bind also requires the root to be a LinearLayout, since it
 * casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.sydania.lite.R;

/**
 * Views of layout transaction_item.
 */
public final class TransactionItemBinding implements ViewBinding {
   public final ImageView iconView;
   public final LinearLayout rootView;
   public final LinearLayout rowView;
   public final ComposeView selfCheckoutIndication;
   public final TextView subtitleView;
   public final TextView timeView;
   public final TextView titleView;
   public final View transactionBottomDivider;
   public final ImageView transactionChevron;
   public final ImageView transactionProvider;

   public TransactionItemBinding(LinearLayout rootView, LinearLayout rowView, ImageView iconView, TextView titleView, TextView subtitleView, ComposeView selfCheckoutIndication, ImageView transactionProvider, TextView timeView, ImageView transactionChevron, View transactionBottomDivider) {
      this.rootView = rootView;
      this.rowView = rowView;
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.selfCheckoutIndication = selfCheckoutIndication;
      this.transactionProvider = transactionProvider;
      this.timeView = timeView;
      this.transactionChevron = transactionChevron;
      this.transactionBottomDivider = transactionBottomDivider;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * With attachToParent false, parent only informs the inflater; with true, addView is called on
    * it, so it must not be null then.
    */
   public static TransactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the call returns the layout's own root rather than parent, and
      // bind receives the row itself.
      View root = inflater.inflate(R.layout.transaction_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static TransactionItemBinding bind(View rootView) {
      // One id variable is reused across the nine lookups, so missing reports whichever id failed
      // last.
      int id;
      id = R.id.row_view;
      LinearLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
         throw missing(rootView, id);
      }
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
         throw missing(rootView, id);
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
         throw missing(rootView, id);
      }
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
         throw missing(rootView, id);
      }
      // The Compose indicator is as required as the rest, so a layout without
      // self_checkout_indication fails here.
      id = R.id.self_checkout_indication;
      ComposeView selfCheckoutIndication = ViewBindings.findChildViewById(rootView, id);
      if (selfCheckoutIndication == null) {
         throw missing(rootView, id);
      }
      id = R.id.transaction_provider;
      ImageView transactionProvider = ViewBindings.findChildViewById(rootView, id);
      if (transactionProvider == null) {
         throw missing(rootView, id);
      }
      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
         throw missing(rootView, id);
      }
      id = R.id.transaction_chevron;
      ImageView transactionChevron = ViewBindings.findChildViewById(rootView, id);
      if (transactionChevron == null) {
         throw missing(rootView, id);
      }
      id = R.id.transaction_bottom_divider;
      // The divider is looked up as a plain View, so a view of any type with this id is accepted.
      View transactionBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (transactionBottomDivider == null) {
         throw missing(rootView, id);
      }
      // The cast comes after all nine lookups, so a non-LinearLayout root gets past them and fails
      // here with ClassCastException.
      return new TransactionItemBinding((LinearLayout) rootView, rowView, iconView, titleView, subtitleView, selfCheckoutIndication, transactionProvider, timeView, transactionChevron, transactionBottomDivider);
   }

   private static NullPointerException missing(View rootView, int id) {
      // getResourceName gives the id's full name, ending for example in id/time_view, instead of
      // its number.
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
