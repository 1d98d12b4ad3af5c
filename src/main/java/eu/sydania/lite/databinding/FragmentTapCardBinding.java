/*
 * Holds the views of the card-tap screen: an amount, four step images, messages, state panels and
 * a time bar. The constructor stores each view as given, and getRoot returns the root. The root is
 * typed as a plain View rather than a LinearLayout, so a root of any view class fits.
 */
package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import eu.sydania.lite.common.ui.views.GradientTextView;

/**
 * Views of layout fragment_tap_card; TapCardBinder looks them up.
 * tapCardNonProcessingContent is optional and may be null.
 */
public final class FragmentTapCardBinding implements ViewBinding {
   public final View rootView;
   public final GradientTextView tapCardAmount;
   public final LinearLayout tapCardLongProcessingWrapper;
   public final TextView tapCardMessage;
   public final LottieAnimationView tapCardNonProcessingContent;
   public final TextView tapCardProcessingText;
   /**
    * The two state panels and the time bar are typed as plain Views, so callers can use only View
    * methods, such as setting visibility, without a cast.
    */
   public final View tapCardStateProcessing;
   public final View tapCardStateReading;
   public final ImageView tapCardStep1;
   public final ImageView tapCardStep2;
   public final ImageView tapCardStep3;
   public final ImageView tapCardStep4;
   public final View tapCardTimeBar;

   /**
    * The argument order differs from the field order, since the step images come right after the
    * amount, so callers passing arguments by position must follow this signature. No argument is
    * null-checked.
    */
   public FragmentTapCardBinding(View rootView, GradientTextView tapCardAmount, ImageView tapCardStep1, ImageView tapCardStep2, ImageView tapCardStep3, ImageView tapCardStep4, LinearLayout tapCardLongProcessingWrapper, TextView tapCardMessage, TextView tapCardProcessingText, LottieAnimationView tapCardNonProcessingContent, View tapCardStateProcessing, View tapCardStateReading, View tapCardTimeBar) {
      this.rootView = rootView;
      this.tapCardAmount = tapCardAmount;
      this.tapCardStep1 = tapCardStep1;
      this.tapCardStep2 = tapCardStep2;
      this.tapCardStep3 = tapCardStep3;
      this.tapCardStep4 = tapCardStep4;
      this.tapCardLongProcessingWrapper = tapCardLongProcessingWrapper;
      this.tapCardMessage = tapCardMessage;
      this.tapCardProcessingText = tapCardProcessingText;
      this.tapCardNonProcessingContent = tapCardNonProcessingContent;
      this.tapCardStateProcessing = tapCardStateProcessing;
      this.tapCardStateReading = tapCardStateReading;
      this.tapCardTimeBar = tapCardTimeBar;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
