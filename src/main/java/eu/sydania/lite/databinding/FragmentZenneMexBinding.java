/*
 * Holds the views of a screen with two tabs, a current panel and a history panel, each with its
 * own error block and retry button. The constructor stores every view as given, and getRoot
 * returns the root LinearLayout. The history panel has a RecyclerView, a SwipeRefreshLayout and an
 * empty-state text, while the current panel has a ShiftInfoView, a scroll view and a
 * call-to-action button.
 */
package eu.sydania.lite.databinding;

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

/**
 * Views of layout fragment_end_of_shift; ZenneMexBinder looks them up.
 */
public final class FragmentZenneMexBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MaterialButton zenneMexCurrentCta;
   public final LinearLayout zenneMexCurrentError;
   public final MaterialButton zenneMexCurrentRetry;
   /**
    * Typed as NestedScrollView, so callers can read or set its scroll position directly.
    */
   public final NestedScrollView zenneMexCurrentScroll;
   public final ShiftInfoView zenneMexCurrentShiftInfo;
   public final FrameLayout zenneMexCurrentWrapper;
   public final TextView zenneMexHistoryEmpty;
   public final LinearLayout zenneMexHistoryError;
   public final MaterialButton zenneMexHistoryRetry;
   public final RecyclerView zenneMexHistoryRv;
   /**
    * The SwipeRefreshLayout and the RecyclerView are separate fields, so callers reach the refresh
    * indicator and the list independently.
    */
   public final SwipeRefreshLayout zenneMexHistorySwipeRefresh;
   public final MaterialButton zenneMexTabCurrent;
   public final MaterialButton zenneMexTabHistory;

   /**
    * All fourteen views are stored without null checks, in parameter order: the views of the
    * current panel first, then those of the history panel, then the two tabs.
    */
   public FragmentZenneMexBinding(LinearLayout rootView, MaterialButton zenneMexCurrentCta, LinearLayout zenneMexCurrentError, MaterialButton zenneMexCurrentRetry, NestedScrollView zenneMexCurrentScroll, ShiftInfoView zenneMexCurrentShiftInfo, FrameLayout zenneMexCurrentWrapper, TextView zenneMexHistoryEmpty, LinearLayout zenneMexHistoryError, MaterialButton zenneMexHistoryRetry, RecyclerView zenneMexHistoryRv, SwipeRefreshLayout zenneMexHistorySwipeRefresh, MaterialButton zenneMexTabCurrent, MaterialButton zenneMexTabHistory) {
      this.rootView = rootView;
      this.zenneMexCurrentCta = zenneMexCurrentCta;
      this.zenneMexCurrentError = zenneMexCurrentError;
      this.zenneMexCurrentRetry = zenneMexCurrentRetry;
      this.zenneMexCurrentScroll = zenneMexCurrentScroll;
      this.zenneMexCurrentShiftInfo = zenneMexCurrentShiftInfo;
      this.zenneMexCurrentWrapper = zenneMexCurrentWrapper;
      this.zenneMexHistoryEmpty = zenneMexHistoryEmpty;
      this.zenneMexHistoryError = zenneMexHistoryError;
      this.zenneMexHistoryRetry = zenneMexHistoryRetry;
      this.zenneMexHistoryRv = zenneMexHistoryRv;
      this.zenneMexHistorySwipeRefresh = zenneMexHistorySwipeRefresh;
      this.zenneMexTabCurrent = zenneMexTabCurrent;
      this.zenneMexTabHistory = zenneMexTabHistory;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
