/*
 * Holds the shift summary's views under a LinearLayout root. There are eight ShiftInfoKeyValueView
 * rows (business name, email, start and end time, number of sales, average sale, total including
 * VAT, refunds), one TextView for total sales, and four ComposeViews for cards, devices, tags and
 * tips. It only stores what its constructor receives; getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import eu.sydania.lite.home.screens.zennemex.main.ui.ShiftInfoKeyValueView;

/**
 * Views of layout view_shift_info; ShiftInfoView looks them up.
 */
public final class ShiftInfoViewBinding implements ViewBinding {
   public final ShiftInfoKeyValueView averageSale;
   public final ShiftInfoKeyValueView businessName;
   public final ShiftInfoKeyValueView email;
   public final ShiftInfoKeyValueView endTime;
   public final ShiftInfoKeyValueView numberOfSales;
   public final LinearLayout rootView;
   public final ComposeView shiftInfoCards;
   public final ComposeView shiftInfoDevices;
   public final ComposeView shiftInfoTags;
   public final ComposeView shiftInfoTips;
   public final ShiftInfoKeyValueView startTime;
   public final ShiftInfoKeyValueView totalIncVat;
   public final ShiftInfoKeyValueView totalRefunds;
   /**
    * The only plain TextView among the content views; every other one is a key-value row or a
    * ComposeView.
    */
   public final TextView totalSales;

   /**
    * The parameters do not follow field order: email comes last and the ComposeViews sit between
    * the rows. Swapping two ShiftInfoKeyValueView arguments, such as startTime and endTime, still
    * compiles and puts each value in the other's field.
    */
   public ShiftInfoViewBinding(LinearLayout rootView, ShiftInfoKeyValueView averageSale, ShiftInfoKeyValueView businessName, ComposeView shiftInfoCards, ComposeView shiftInfoDevices, ShiftInfoKeyValueView endTime, ShiftInfoKeyValueView numberOfSales, ShiftInfoKeyValueView startTime, ComposeView shiftInfoTags, ComposeView shiftInfoTips, TextView totalSales, ShiftInfoKeyValueView totalIncVat, ShiftInfoKeyValueView totalRefunds, ShiftInfoKeyValueView email) {
      this.rootView = rootView;
      this.averageSale = averageSale;
      this.businessName = businessName;
      this.shiftInfoCards = shiftInfoCards;
      this.shiftInfoDevices = shiftInfoDevices;
      this.endTime = endTime;
      this.numberOfSales = numberOfSales;
      this.startTime = startTime;
      this.shiftInfoTags = shiftInfoTags;
      this.shiftInfoTips = shiftInfoTips;
      this.totalSales = totalSales;
      this.totalIncVat = totalIncVat;
      this.totalRefunds = totalRefunds;
      this.email = email;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
