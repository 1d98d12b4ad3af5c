/*
 * Holds the tag-selection screen's views: a LinearLayout root, a confirm button, the tag list and
 * a skip button. bind takes an inflated root and looks up the three children by id in a fixed
 * order. It builds the holder only when all three are found; otherwise missing produces the
 * exception for the first absent one. getRoot hands back the same root object that bind received.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import eu.sydania.lite.R;

/**
 * Views of layout fragment_select_transaction_tags.
 */
public final class FragmentSelectTransactionTagsBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MaterialButton selectTransactionTagsCta;
   public final RecyclerView selectTransactionTagsList;
   public final MaterialButton selectTransactionTagsSkip;

   public FragmentSelectTransactionTagsBinding(LinearLayout rootView, MaterialButton selectTransactionTagsCta, RecyclerView selectTransactionTagsList, MaterialButton selectTransactionTagsSkip) {
      this.rootView = rootView;
      this.selectTransactionTagsCta = selectTransactionTagsCta;
      this.selectTransactionTagsList = selectTransactionTagsList;
      this.selectTransactionTagsSkip = selectTransactionTagsSkip;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static FragmentSelectTransactionTagsBinding bind(View rootView) {
      // One id variable is reused for every lookup, so missing always reports the id whose lookup
      // just failed.
      int id;
      // The layout ids (btnConfirmTagSelection, rvTags, btnIgnoreTagSelection) differ from the
      // field names, so renaming an id in the layout means changing it here, not the field.
      id = R.id.btnConfirmTagSelection;
      MaterialButton selectTransactionTagsCta = ViewBindings.findChildViewById(rootView, id);
      if (selectTransactionTagsCta == null) {
         throw missing(rootView, id);
      }
      id = R.id.rvTags;
      RecyclerView selectTransactionTagsList = ViewBindings.findChildViewById(rootView, id);
      if (selectTransactionTagsList == null) {
         throw missing(rootView, id);
      }
      id = R.id.btnIgnoreTagSelection;
      MaterialButton selectTransactionTagsSkip = ViewBindings.findChildViewById(rootView, id);
      if (selectTransactionTagsSkip == null) {
         throw missing(rootView, id);
      }
      // The cast runs only after every child is found, so a root that is not a LinearLayout passes
      // the lookups and then fails with ClassCastException.
      return new FragmentSelectTransactionTagsBinding((LinearLayout) rootView, selectTransactionTagsCta, selectTransactionTagsList, selectTransactionTagsSkip);
   }

   private static NullPointerException missing(View rootView, int id) {
      // getResourceName turns the int id into its full resource name, ending for example in
      // id/rvTags, so the message names the layout id instead of a number.
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
