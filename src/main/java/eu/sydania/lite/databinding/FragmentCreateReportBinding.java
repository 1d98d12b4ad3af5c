/*
 * Holds the report form's views, found once by bind so callers read fields instead of searching
 * the view tree. bind looks up each child under the given root by id in a fixed order and throws
 * for the first one that is absent. It then casts the root to NestedScrollView and passes every
 * view to the constructor by position, so the constructor's parameter order and that call must
 * stay in step. The constructor also fills five alias fields with views it already holds, so two
 * names reach one view object. getRoot returns the root that was passed in.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import eu.sydania.lite.R;

/**
 * Views of layout fragment_create_report.
 */
public final class FragmentCreateReportBinding implements ViewBinding {
   /** The same dropdowns under the names ReportTextWatcher reads. */
   public final MaterialAutoCompleteTextView actvDay;
   /**
    * Like actvDay, the remaining alias fields are never looked up by bind; the constructor copies
    * them from other parameters.
    */
   public final MaterialAutoCompleteTextView actvEndDate;
   public final MaterialAutoCompleteTextView actvField;
   public final MaterialAutoCompleteTextView actvFileType;
   public final MaterialAutoCompleteTextView actvMonth;
   public final LinearLayout createReportCustomTimeWrapper;
   public final TextInputEditText createReportEmailEt;
   public final MaterialAutoCompleteTextView createReportEndHour;
   public final MaterialAutoCompleteTextView createReportEndMinute;
   public final TextInputLayout createReportFileTypeWrapper;
   public final TextView createReportFirstRowLabel;
   public final TextView createReportMissingDataWarning;
   public final TextView createReportSecondRowLabel;
   public final MaterialAutoCompleteTextView createReportStartHour;
   public final MaterialAutoCompleteTextView createReportStartMinute;
   public final LinearLayout createReportTodayYesterdayWrapper;
   public final MaterialButton ctaBtn;
   public final MaterialButton customDateBtn;
   public final TextInputEditText endDate;
   public final MaterialAutoCompleteTextView fileType;
   public final MaterialButton lastMonthBtn;
   /**
    * The bound layout's top view; bind obtains it by casting the View it was given, not by an id
    * lookup.
    */
   public final NestedScrollView rootView;
   public final TextInputEditText startDate;
   public final MaterialButton todayBtn;
   public final MaterialButton yesterdayBtn;

   /**
    * Parameters run in a different order from the fields. bind passes its locals by position, and
    * five parameters are MaterialAutoCompleteTextView, five MaterialButton and three
    * TextInputEditText, so swapping two of one type here or in bind's call still compiles but
    * binds a field to the wrong view.
    */
   public FragmentCreateReportBinding(NestedScrollView rootView, TextView createReportMissingDataWarning, LinearLayout createReportTodayYesterdayWrapper, MaterialButton todayBtn, MaterialButton yesterdayBtn, MaterialButton lastMonthBtn, MaterialButton customDateBtn, TextView createReportFirstRowLabel, TextView createReportSecondRowLabel, LinearLayout createReportCustomTimeWrapper, TextInputEditText startDate, MaterialAutoCompleteTextView createReportStartHour, MaterialAutoCompleteTextView createReportStartMinute, TextInputEditText endDate, MaterialAutoCompleteTextView createReportEndHour, MaterialAutoCompleteTextView createReportEndMinute, TextInputLayout createReportFileTypeWrapper, MaterialAutoCompleteTextView fileType, TextInputEditText createReportEmailEt, MaterialButton ctaBtn) {
      // Each view is stored as given, without checks; only bind verifies that the views exist.
      this.rootView = rootView;
      this.createReportMissingDataWarning = createReportMissingDataWarning;
      this.createReportTodayYesterdayWrapper = createReportTodayYesterdayWrapper;
      this.todayBtn = todayBtn;
      this.yesterdayBtn = yesterdayBtn;
      this.lastMonthBtn = lastMonthBtn;
      this.customDateBtn = customDateBtn;
      this.createReportFirstRowLabel = createReportFirstRowLabel;
      this.createReportSecondRowLabel = createReportSecondRowLabel;
      this.createReportCustomTimeWrapper = createReportCustomTimeWrapper;
      this.startDate = startDate;
      this.createReportStartHour = createReportStartHour;
      this.createReportStartMinute = createReportStartMinute;
      this.endDate = endDate;
      this.createReportEndHour = createReportEndHour;
      this.createReportEndMinute = createReportEndMinute;
      this.createReportFileTypeWrapper = createReportFileTypeWrapper;
      this.fileType = fileType;
      this.createReportEmailEt = createReportEmailEt;
      this.ctaBtn = ctaBtn;
      // The aliases share objects with fields set above: actvDay is the end-hour dropdown,
      // actvEndDate the start-hour one, actvField the start minute, actvFileType the file type and
      // actvMonth the end minute. A listener or text set through an alias therefore acts on that
      // same view.
      this.actvDay = createReportEndHour;
      this.actvEndDate = createReportStartHour;
      this.actvField = createReportStartMinute;
      this.actvFileType = fileType;
      this.actvMonth = createReportEndMinute;
   }

   /**
    * Required by ViewBinding; returns the root this binding was built with.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static FragmentCreateReportBinding bind(View rootView) {
      // One id variable serves every lookup, so missing always receives the id of the view that
      // was just found absent.
      int id;
      // Lookups run in this fixed order; when several views are absent, only the first in this
      // sequence is reported and the later ones are never searched.
      id = R.id.create_report_missing_data_warning;
      TextView createReportMissingDataWarning = ViewBindings.findChildViewById(rootView, id);
      if (createReportMissingDataWarning == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_today_yesterday_wrapper;
      LinearLayout createReportTodayYesterdayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (createReportTodayYesterdayWrapper == null) {
         throw missing(rootView, id);
      }
      // Several locals from here on are shorter than their ids, for example todayBtn for
      // create_report_today_btn; the id, not the field name, ties a view to the layout.
      id = R.id.create_report_today_btn;
      MaterialButton todayBtn = ViewBindings.findChildViewById(rootView, id);
      if (todayBtn == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_yesterday_btn;
      MaterialButton yesterdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayBtn == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_last_month_btn;
      MaterialButton lastMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthBtn == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_custom_date_btn;
      MaterialButton customDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (customDateBtn == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_first_row_label;
      TextView createReportFirstRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (createReportFirstRowLabel == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_second_row_label;
      TextView createReportSecondRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (createReportSecondRowLabel == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_custom_time_wrapper;
      LinearLayout createReportCustomTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (createReportCustomTimeWrapper == null) {
         throw missing(rootView, id);
      }
      // Date fields are text inputs while hour and minute fields are dropdowns. Each local's
      // declared type must match the view class the layout uses for that id, or the assignment
      // throws ClassCastException.
      id = R.id.create_report_start_date;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_start_hour;
      MaterialAutoCompleteTextView createReportStartHour = ViewBindings.findChildViewById(rootView, id);
      if (createReportStartHour == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_start_minute;
      MaterialAutoCompleteTextView createReportStartMinute = ViewBindings.findChildViewById(rootView, id);
      if (createReportStartMinute == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_end_date;
      TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_end_hour;
      MaterialAutoCompleteTextView createReportEndHour = ViewBindings.findChildViewById(rootView, id);
      if (createReportEndHour == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_end_minute;
      MaterialAutoCompleteTextView createReportEndMinute = ViewBindings.findChildViewById(rootView, id);
      if (createReportEndMinute == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_file_type_wrapper;
      TextInputLayout createReportFileTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (createReportFileTypeWrapper == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_file_type;
      MaterialAutoCompleteTextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_email_et;
      TextInputEditText createReportEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (createReportEmailEt == null) {
         throw missing(rootView, id);
      }
      id = R.id.create_report_cta_btn;
      MaterialButton ctaBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctaBtn == null) {
         throw missing(rootView, id);
      }
      // The root is cast, not looked up: a View that is not a NestedScrollView throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentCreateReportBinding((NestedScrollView) rootView, createReportMissingDataWarning, createReportTodayYesterdayWrapper, todayBtn, yesterdayBtn, lastMonthBtn, customDateBtn, createReportFirstRowLabel, createReportSecondRowLabel, createReportCustomTimeWrapper, startDate, createReportStartHour, createReportStartMinute, endDate, createReportEndHour, createReportEndMinute, createReportFileTypeWrapper, fileType, createReportEmailEt, ctaBtn);
   }

   /**
    * Returns rather than throws, so each call site reads as throw missing(...) and every local
    * after its check is known to be non-null. The message gives the full resource name, in the
    * form package:id/create_report_cta_btn.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
