/*
 * Holds the transactions list screen's views: a SwipeRefreshLayout root, an error panel, a button
 * and the RecyclerView of transactions. The holder stores what its constructor receives, and
 * getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of layout fragment_transactions_list; TransactionsListBinder looks them up. The root is also refresh.
 */
public final class FragmentTransactionsListBinding implements ViewBinding {
   public final MaterialButton fab;
   public final RecyclerView list;
   public final SwipeRefreshLayout refresh;
   public final SwipeRefreshLayout rootView;
   public final LinearLayout transactionsListError;

   /**
    * The arguments come in a different order from the fields: root, error panel, button, list, and
    * refresh last, even though refresh is the same layout as the root.
    */
   public FragmentTransactionsListBinding(SwipeRefreshLayout rootView, LinearLayout transactionsListError, MaterialButton fab, RecyclerView list, SwipeRefreshLayout refresh) {
      this.rootView = rootView;
      this.transactionsListError = transactionsListError;
      this.fab = fab;
      this.list = list;
      this.refresh = refresh;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
