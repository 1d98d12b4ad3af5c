/*
 * Binds a LinearLayout holding two TextViews, a title and a subtitle. inflate builds one from the
 * transaction date title layout, finds both views by id and marks it variant 0. The getters expose
 * the same two views under the names callers use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.sydania.lite.R;

public final class TitleSubtitleBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final int variant;
   public final TextView subtitle;
   public final TextView title;

   public TitleSubtitleBinding(LinearLayout rootView, TextView title, TextView subtitle, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final View getRoot() {
      View root;
      // Both branches return rootView, so the variant does not change the result.
      switch(this.variant) {
         case 0:
            root = this.rootView;
            break;
         default:
            root = this.rootView;
            break;
      }

      return root;
   }

   /** The transactions list's day header (variant 0): the date and the day's total. */
   public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false returns the inflated layout itself rather than the
      // parent, while parent still supplies layout params; the layout is then added by hand when
      // asked, so parent must be non-null in that case.
      View root = inflater.inflate(R.layout.transaction_date_title, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new TitleSubtitleBinding((LinearLayout) root, find(root, R.id.title_view),
            find(root, R.id.transaction_title_total), 0);
   }

   private static TextView find(View root, int id) {
      // The generic lookup takes TextView from the variable's type, so a view of another class
      // under that id fails with a ClassCastException before the null check.
      TextView view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
      return view;
   }

   // The names its users read the two views under.
   public final TextView getTitleView() {
      return this.title;
   }

   public final TextView getSubtitleView() {
      return this.subtitle;
   }

   public final TextView getTransactionTitleTotal() {
      // Returns the same view as getSubtitleView.
      return this.subtitle;
   }
}
