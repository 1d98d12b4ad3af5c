/*
 * Holds the views of a screen rooted in a LinearLayout: a button row with its buttons, a
 * NestedScrollView, a ShiftInfoView card, receipt layouts with their title, a RecyclerView, a
 * SwipeRefreshLayout and two scroll-up buttons. All of them are passed in ready-made, and getRoot
 * returns the root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import eu.sydania.lite.home.screens.zennemex.main.ui.ShiftInfoView;

public final class ZenneMexBinding implements ViewBinding {
   public final MaterialButton btnAll;
   public final LinearLayout btnRow;
   public final MaterialButton btnSelected;
   public final NestedScrollView contentScroll;
   public final ShiftInfoView infoCard;
   public final LinearLayout rootView;
   public final FrameLayout receiptList;
   public final TextView receiptsTitle;
   public final LinearLayout receiptsLayout;
   /**
    * Go by the declared types: scrollView is a MaterialButton and shiftInfo a SwipeRefreshLayout,
    * whatever their names suggest.
    */
   public final MaterialButton scrollView;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout shiftInfo;
   public final MaterialButton shiftScrollUp;
   public final MaterialButton shiftScrollUpFast;

   /**
    * Five parameters are MaterialButtons and three are LinearLayouts, so two swapped arguments of
    * the same type still compile but bind the wrong views; callers must follow this exact order.
    */
   public ZenneMexBinding(LinearLayout rootView, MaterialButton btnAll, LinearLayout btnRow, MaterialButton btnSelected, NestedScrollView contentScroll, ShiftInfoView infoCard, FrameLayout receiptList, TextView receiptsTitle, LinearLayout receiptsLayout, MaterialButton scrollView, RecyclerView recyclerView, SwipeRefreshLayout shiftInfo, MaterialButton shiftScrollUp, MaterialButton shiftScrollUpFast) {
      this.rootView = rootView;
      this.btnAll = btnAll;
      this.btnRow = btnRow;
      this.btnSelected = btnSelected;
      this.contentScroll = contentScroll;
      this.infoCard = infoCard;
      this.receiptList = receiptList;
      this.receiptsTitle = receiptsTitle;
      this.receiptsLayout = receiptsLayout;
      this.scrollView = scrollView;
      this.recyclerView = recyclerView;
      this.shiftInfo = shiftInfo;
      this.shiftScrollUp = shiftScrollUp;
      this.shiftScrollUpFast = shiftScrollUpFast;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
