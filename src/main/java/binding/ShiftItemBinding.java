/*
 * Holds one shift row's views: a LinearLayout root, a ConstraintLayout container, and text views
 * for the date, time range, amount and auto-closed label. getRoot returns the root, not container.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout shift_item; ShiftAdapter looks them up.
 */
public final class ShiftItemBinding implements ViewBinding {
   public final TextView amountText;
   public final ConstraintLayout container;
   public final TextView dateText;
   public final LinearLayout rootView;
   public final TextView shiftAutoClosedLabel;
   public final TextView timeRangeText;

   /**
    * Four TextView parameters come in a row (amount, auto-closed label, date, time range), so a
    * swap among them compiles unnoticed.
    */
   public ShiftItemBinding(LinearLayout rootView, TextView amountText, TextView shiftAutoClosedLabel, TextView dateText, TextView timeRangeText, ConstraintLayout container) {
      this.rootView = rootView;
      this.amountText = amountText;
      this.shiftAutoClosedLabel = shiftAutoClosedLabel;
      this.dateText = dateText;
      this.timeRangeText = timeRangeText;
      this.container = container;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
