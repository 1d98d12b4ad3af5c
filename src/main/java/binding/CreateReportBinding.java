/*
 * Holds the report-creation form's views as final fields. Unlike the activity binding, it has no
 * inflate or bind, so whoever calls the constructor must find every view, and nothing here checks
 * for null.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of layout fragment_create_report in the order FragmentCreateReportBinder passes them.
 */
public final class CreateReportBinding implements ViewBinding {
   public final MaterialAutoCompleteTextView actvDay;
   public final MaterialAutoCompleteTextView actvEndDate;
   public final MaterialAutoCompleteTextView actvField;
   public final MaterialAutoCompleteTextView actvFileType;
   public final MaterialAutoCompleteTextView actvMonth;
   public final MaterialButton buCancel;
   public final MaterialButton buDownload;
   public final MaterialButton buEnd;
   public final MaterialButton buPrevious;
   public final MaterialButton buStart;
   public final TextInputEditText etEndDate;
   public final TextInputEditText etFileName;
   public final TextInputEditText etStartDate;
   public final LinearLayout llDates;
   public final LinearLayout llTimePeriod;
   public final NestedScrollView rootView;
   public final TextInputLayout tilFileType;
   public final TextView tvFileType;
   public final TextView tvTimePeriod;
   public final TextView tvTitle;

   /**
    * The parameters follow no name order, and several share a type: five
    * MaterialAutoCompleteTextViews, five MaterialButtons, three TextInputEditTexts, three
    * TextViews and two LinearLayouts. Two arguments of one kind passed in swapped places still
    * compile, and for example buStart would then hold the end button.
    */
   public CreateReportBinding(NestedScrollView rootView, MaterialButton buEnd, MaterialButton buStart, LinearLayout llDates, TextInputEditText etStartDate, TextInputEditText etEndDate, MaterialAutoCompleteTextView actvDay, MaterialAutoCompleteTextView actvMonth, MaterialAutoCompleteTextView actvFileType, TextInputLayout tilFileType, TextView tvFileType, MaterialButton buCancel, TextView tvTitle, TextView tvTimePeriod, TextInputEditText etFileName, MaterialAutoCompleteTextView actvEndDate, MaterialAutoCompleteTextView actvField, MaterialButton buDownload, LinearLayout llTimePeriod, MaterialButton buPrevious) {
      // Each argument is stored unchanged under its own name, so a null passed in stays null in
      // the field.
      this.rootView = rootView;
      this.buEnd = buEnd;
      this.buStart = buStart;
      this.llDates = llDates;
      this.etStartDate = etStartDate;
      this.etEndDate = etEndDate;
      this.actvDay = actvDay;
      this.actvMonth = actvMonth;
      this.actvFileType = actvFileType;
      this.tilFileType = tilFileType;
      this.tvFileType = tvFileType;
      this.buCancel = buCancel;
      this.tvTitle = tvTitle;
      this.tvTimePeriod = tvTimePeriod;
      this.etFileName = etFileName;
      this.actvEndDate = actvEndDate;
      this.actvField = actvField;
      this.buDownload = buDownload;
      this.llTimePeriod = llTimePeriod;
      this.buPrevious = buPrevious;
   }

   /**
    * Returns exactly the NestedScrollView given to the constructor as rootView.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
