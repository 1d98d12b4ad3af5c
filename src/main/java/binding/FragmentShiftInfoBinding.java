/*
 * Holds the shift-info screen's views: a NestedScrollView root, a close button, a print button and
 * a ShiftInfoView. It has no bind or inflate method, so whoever builds it must pass all four
 * views, and getRoot returns the scroll root.
 */
package binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import eu.sydania.lite.home.screens.zennemex.main.ui.ShiftInfoView;

/**
 * Views of layout fragment_shift_info; ShiftInfoViewBinder looks them up.
 */
public final class FragmentShiftInfoBinding implements ViewBinding {
   public final MaterialButton closeButton;
   public final MaterialButton printButton;
   public final NestedScrollView rootView;
   public final ShiftInfoView shiftInfoView;

   public FragmentShiftInfoBinding(NestedScrollView rootView, MaterialButton closeButton, MaterialButton printButton, ShiftInfoView shiftInfoView) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.printButton = printButton;
      this.shiftInfoView = shiftInfoView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
