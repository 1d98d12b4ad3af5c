/*
 * Holds the transaction-details screen's views under a LinearLayout root. It covers text and
 * Compose views for the amount, card, time, source, label, wallet and admin remarks, their rows
 * and icon frames, a copy-id button and a RecyclerView. It only stores what its constructor
 * receives, and getRoot returns the root. Callers must pass arguments strictly by position,
 * because the parameter order differs from both the field order and alphabetical order. Many
 * neighbouring parameters share a type, so two swapped arguments still compile.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views that TransactionDetailsBindingReference looks up, in the order it passes them; accentFixture, adminRemarksView,
 * anchor, bottomSpacer, cardId, amountLabel, timeContainer, timeContainerText, transactionsRecycler, walletTextContainer,
 * walletTextContainerG and walletTextContainerTextRound22 may be null.
 */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
   public final TextView accentFixture;
   public final LinearLayout actionRow;
   public final TextView adminRemarksLabel;
   public final CardView adminRemarksLabelCard;
   /**
    * A ComposeView, so its content is set through setContent rather than setText, unlike
    * adminRemarksLabel.
    */
   public final ComposeView adminRemarksView;
   public final TextView amount;
   public final TextView amountLabel;
   /**
    * A Space draws nothing and only takes room in the layout.
    */
   public final Space anchor;
   /**
    * Typed as plain View, so only View methods are available on it without a cast.
    */
   public final View bottomSpacer;
   public final TextView cardId;
   public final LinearLayout cardRow;
   /**
    * Named like the text fields around it, but it is a ComposeView, as are timeText and
    * walletTextContainerTextRound2.
    */
   public final ComposeView cardTitle;
   public final FrameLayout cardTitleIcon;
   public final LinearLayout cardTitleRow;
   public final ImageView cardTitleValueImg;
   public final FrameLayout cardTitleValueImgBg;
   public final LinearLayout cardTitleValueImgBg2;
   public final MaterialButton copyTransactionId;
   public final LinearLayout rootView;
   public final LinearLayout timeContainer;
   public final TextView timeContainerText;
   public final LinearLayout timeRow;
   public final ComposeView timeText;
   public final LinearLayout transactionContentGroup;
   public final ImageView transactionLabelImg;
   public final LinearLayout transactionLabelImgBg2;
   public final TextView transactionLabelValue;
   /**
    * A TextView, although the ImgBg suffix is used elsewhere for a FrameLayout
    * (cardTitleValueImgBg) and LinearLayouts (cardTitleValueImgBg2, transactionLabelImgBg2).
    */
   public final TextView transactionLabelValueImgBg;
   public final TextView transactionSourceText;
   public final LinearLayout transactionSourceValue;
   public final LinearLayout transactionSourceValueImg;
   public final RecyclerView transactionsRecycler;
   public final LinearLayout walletTextContainer;
   public final LinearLayout walletTextContainerG;
   public final TextView walletTextContainerGText;
   public final TextView walletTextContainerText;
   public final LinearLayout walletTextContainerTextRound;
   public final ComposeView walletTextContainerTextRound2;
   public final LinearLayout walletTextContainerTextRound22;

   /**
    * The parameters run rootView first, then the five nullable views accentFixture through cardId,
    * then the rest in a mixed order. For example, the 11th argument is amountLabel, the 21st is
    * timeContainerText and the 39th and last is transactionLabelImgBg2.
    */
   public FragmentTransactionDetailsBinding(LinearLayout rootView, TextView accentFixture, ComposeView adminRemarksView, Space anchor, View bottomSpacer, TextView cardId, LinearLayout actionRow, TextView adminRemarksLabel, CardView adminRemarksLabelCard, TextView amount, TextView amountLabel, LinearLayout cardRow, ComposeView cardTitle, FrameLayout cardTitleIcon, LinearLayout cardTitleRow, ImageView cardTitleValueImg, FrameLayout cardTitleValueImgBg, LinearLayout cardTitleValueImgBg2, MaterialButton copyTransactionId, LinearLayout timeContainer, TextView timeContainerText, TextView transactionLabelValueImgBg, TextView transactionSourceText, LinearLayout timeRow, LinearLayout transactionContentGroup, LinearLayout transactionSourceValue, TextView transactionLabelValue, LinearLayout transactionSourceValueImg, ComposeView timeText, RecyclerView transactionsRecycler, LinearLayout walletTextContainer, LinearLayout walletTextContainerG, TextView walletTextContainerGText, ImageView transactionLabelImg, LinearLayout walletTextContainerTextRound, ComposeView walletTextContainerTextRound2, LinearLayout walletTextContainerTextRound22, TextView walletTextContainerText, LinearLayout transactionLabelImgBg2) {
      // Each field is assigned once here, by name, so the field declarations above need not follow
      // the parameter order.
      this.rootView = rootView;
      this.accentFixture = accentFixture;
      this.adminRemarksView = adminRemarksView;
      this.anchor = anchor;
      this.bottomSpacer = bottomSpacer;
      this.cardId = cardId;
      this.actionRow = actionRow;
      this.adminRemarksLabel = adminRemarksLabel;
      this.adminRemarksLabelCard = adminRemarksLabelCard;
      this.amount = amount;
      this.amountLabel = amountLabel;
      this.cardRow = cardRow;
      this.cardTitle = cardTitle;
      this.cardTitleIcon = cardTitleIcon;
      this.cardTitleRow = cardTitleRow;
      this.cardTitleValueImg = cardTitleValueImg;
      this.cardTitleValueImgBg = cardTitleValueImgBg;
      this.cardTitleValueImgBg2 = cardTitleValueImgBg2;
      this.copyTransactionId = copyTransactionId;
      this.timeContainer = timeContainer;
      this.timeContainerText = timeContainerText;
      this.transactionLabelValueImgBg = transactionLabelValueImgBg;
      this.transactionSourceText = transactionSourceText;
      this.timeRow = timeRow;
      this.transactionContentGroup = transactionContentGroup;
      this.transactionSourceValue = transactionSourceValue;
      this.transactionLabelValue = transactionLabelValue;
      this.transactionSourceValueImg = transactionSourceValueImg;
      this.timeText = timeText;
      this.transactionsRecycler = transactionsRecycler;
      this.walletTextContainer = walletTextContainer;
      this.walletTextContainerG = walletTextContainerG;
      this.walletTextContainerGText = walletTextContainerGText;
      this.transactionLabelImg = transactionLabelImg;
      this.walletTextContainerTextRound = walletTextContainerTextRound;
      this.walletTextContainerTextRound2 = walletTextContainerTextRound2;
      this.walletTextContainerTextRound22 = walletTextContainerTextRound22;
      this.walletTextContainerText = walletTextContainerText;
      this.transactionLabelImgBg2 = transactionLabelImgBg2;
   }

   @Override
   public final View getRoot() {
      // Returns the root passed to the constructor, which is not among the views the class comment
      // allows to be null.
      return this.rootView;
   }
}
