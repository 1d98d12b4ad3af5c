/*
 * Binds the views of a detail screen laid out under a LinearLayout. bind looks up one set of views
 * by id and passes them, in a fixed order, to the constructor. The constructor stores them and
 * then looks up a second set by id in the same root itself. Both sets go through find, which turns
 * a missing id into a NullPointerException naming that id. A binding therefore exists only when
 * every view of both sets was found and every cast matched. getRoot returns the root for the
 * caller to show.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eu.sydania.lite.R;

/**
 * Every field is final and set once in the constructor, so the binding never changes which views
 * it holds, though the views' own state can change.
 */
public final class DetailScreenBinding implements ViewBinding {
   /**
    * The fields declared from here through totalText are the constructor's parameters, rootView
    * included; the ones after the doc comment below come from lookups inside the constructor.
    */
   public final MaterialButton actionButton;
   public final LinearLayout actionsLayout;
   public final FrameLayout badgeContainer;
   public final FrameLayout bodyCompose;
   public final TextView caption;
   public final ImageView cardImage;
   public final CardView cardView;
   /**
    * The ComposeView fields only hold their views here; nothing in this class sets content on
    * them.
    */
   public final ComposeView composeView;
   public final LinearLayout contentLayout;
   public final LinearLayout detailsLayout;
   public final LinearLayout discountLayout;
   /**
    * divider is typed as plain View, so bind passes its lookup without a cast and any view class
    * is accepted for that id.
    */
   public final View divider;
   public final ComposeView footerCompose;
   public final ImageView footerImage;
   public final LinearLayout footerRow;
   public final LinearLayout header;
   public final ComposeView headerCompose;
   public final TextView headerText;
   /**
    * Go by the declared types rather than the names: itemDetailsLayout is a TextView and
    * itemTotalsLayout a RecyclerView, and bind's casts must agree with them.
    */
   public final TextView itemDetailsLayout;
   public final RecyclerView itemTotalsLayout;
   public final LinearLayout itemsCountLayout;
   public final TextView itemsCountText;
   public final LinearLayout itemsLayout;
   public final LinearLayout mediaContainer;
   public final TextView notesCaption;
   public final LinearLayout notesLayout;
   public final TextView notesText;
   public final TextView notesTitle;
   public final ComposeView quantityCompose;
   public final LinearLayout quantityLayout;
   /**
    * rootView is both the first constructor argument and the view searched for the second set of
    * ids.
    */
   public final LinearLayout rootView;
   public final Space space;
   public final TextView subtitle;
   public final LinearLayout subtotalLayout;
   public final TextView subtotalText;
   public final LinearLayout taxCountLayout;
   public final LinearLayout taxLayout;
   public final TextView title;
   public final TextView totalText;
   /** The transaction details views TransactionDetailsFragment reads, found by id in the root. */
   public final TextView captionView;
   public final LinearLayout footerLayout;
   public final TextView footerText;
   public final ComposeView itemCompose;
   public final TextView itemCountText;
   public final ImageView itemIcon;
   public final RecyclerView itemList;
   public final LinearLayout itemsLayoutOne;
   public final LinearLayout itemsLayoutTwo;
   public final TextView labelView;
   public final TextView noteFooter;
   public final TextView noteText;
   public final TextView noteTitle;
   public final Space spacer;
   public final TextView subtitleView;
   public final ComposeView timeCompose;
   public final TextView timeLabel;
   public final TextView titleView;
   public final LinearLayout transactionDetailsAcquirerAuthWrapper;
   public final LinearLayout transactionDetailsDiscountWrapper;
   /**
    * Among the fields named as wrappers, transactionDetailsPartnerDataWrapper alone is a
    * ComposeView; the others are LinearLayouts.
    */
   public final ComposeView transactionDetailsPartnerDataWrapper;
   public final LinearLayout transactionDetailsPrintWrapper;
   public final ImageView transactionDetailsProvider;
   public final LinearLayout transactionDetailsReceiptWrapper;
   public final MaterialButton transactionDetailsRefund;
   public final LinearLayout transactionDetailsTipAndDiscountWrapper;
   public final LinearLayout transactionDetailsTipWrapper;
   public final LinearLayout transactionDetailsTransactionIdWrapper;
   public final LinearLayout transactionDeviceNameWrapper;
   public final LinearLayout transactionPendingWrapper;
   public final LinearLayout transactionVoidDetailsWrapper;
   public final TextView valueView;

   /**
    * Parameters follow the exact order of bind's arguments. Many share a type, such as the
    * TextViews, so two swapped arguments still compile and quietly bind the wrong views. When
    * adding a view, keep this list, the field assignments and bind in step.
    */
   public DetailScreenBinding(LinearLayout rootView, TextView title, ComposeView composeView, Space space, View divider, TextView caption, LinearLayout header, TextView headerText, CardView cardView, TextView itemDetailsLayout, TextView subtitle, LinearLayout contentLayout, ComposeView headerCompose, FrameLayout bodyCompose, LinearLayout detailsLayout, ImageView cardImage, FrameLayout badgeContainer, LinearLayout actionsLayout, MaterialButton actionButton, LinearLayout notesLayout, TextView notesTitle, TextView notesText, TextView notesCaption, LinearLayout subtotalLayout, LinearLayout discountLayout, LinearLayout taxLayout, TextView totalText, LinearLayout footerRow, ComposeView footerCompose, RecyclerView itemTotalsLayout, LinearLayout itemsLayout, LinearLayout itemsCountLayout, TextView subtotalText, ImageView footerImage, LinearLayout quantityLayout, ComposeView quantityCompose, LinearLayout mediaContainer, TextView itemsCountText, LinearLayout taxCountLayout) {
      this.rootView = rootView;
      this.title = title;
      this.composeView = composeView;
      this.space = space;
      this.divider = divider;
      this.caption = caption;
      this.header = header;
      this.headerText = headerText;
      this.cardView = cardView;
      this.itemDetailsLayout = itemDetailsLayout;
      this.subtitle = subtitle;
      this.contentLayout = contentLayout;
      this.headerCompose = headerCompose;
      this.bodyCompose = bodyCompose;
      this.detailsLayout = detailsLayout;
      this.cardImage = cardImage;
      this.badgeContainer = badgeContainer;
      this.actionsLayout = actionsLayout;
      this.actionButton = actionButton;
      this.notesLayout = notesLayout;
      this.notesTitle = notesTitle;
      this.notesText = notesText;
      this.notesCaption = notesCaption;
      this.subtotalLayout = subtotalLayout;
      this.discountLayout = discountLayout;
      this.taxLayout = taxLayout;
      this.totalText = totalText;
      this.footerRow = footerRow;
      this.footerCompose = footerCompose;
      this.itemTotalsLayout = itemTotalsLayout;
      this.itemsLayout = itemsLayout;
      this.itemsCountLayout = itemsCountLayout;
      this.subtotalText = subtotalText;
      this.footerImage = footerImage;
      this.quantityLayout = quantityLayout;
      this.quantityCompose = quantityCompose;
      this.mediaContainer = mediaContainer;
      this.itemsCountText = itemsCountText;
      this.taxCountLayout = taxCountLayout;
      // These lookups run on every construction, whether from bind or from a direct call, so the
      // root given must hold all of these ids as well. For example, a root lacking timeLabel
      // throws at that lookup after the earlier fields were already assigned, and no binding is
      // returned.
      this.captionView = (TextView) find(rootView, R.id.captionView);
      this.footerLayout = (LinearLayout) find(rootView, R.id.footerLayout);
      this.footerText = (TextView) find(rootView, R.id.footerText);
      this.itemCompose = (ComposeView) find(rootView, R.id.itemCompose);
      this.itemCountText = (TextView) find(rootView, R.id.itemCountText);
      this.itemIcon = (ImageView) find(rootView, R.id.itemIcon);
      this.itemList = (RecyclerView) find(rootView, R.id.itemList);
      this.itemsLayoutOne = (LinearLayout) find(rootView, R.id.itemsLayoutOne);
      this.itemsLayoutTwo = (LinearLayout) find(rootView, R.id.itemsLayoutTwo);
      this.labelView = (TextView) find(rootView, R.id.labelView);
      this.noteFooter = (TextView) find(rootView, R.id.noteFooter);
      this.noteText = (TextView) find(rootView, R.id.noteText);
      this.noteTitle = (TextView) find(rootView, R.id.noteTitle);
      // spacer is a separate field under its own id, apart from the space view that bind supplies.
      this.spacer = (Space) find(rootView, R.id.spacer);
      this.subtitleView = (TextView) find(rootView, R.id.subtitleView);
      this.timeCompose = (ComposeView) find(rootView, R.id.timeCompose);
      this.timeLabel = (TextView) find(rootView, R.id.timeLabel);
      this.titleView = (TextView) find(rootView, R.id.titleView);
      this.transactionDetailsAcquirerAuthWrapper = (LinearLayout) find(rootView, R.id.transactionDetailsAcquirerAuthWrapper);
      this.transactionDetailsDiscountWrapper = (LinearLayout) find(rootView, R.id.transactionDetailsDiscountWrapper);
      this.transactionDetailsPartnerDataWrapper = (ComposeView) find(rootView, R.id.transactionDetailsPartnerDataWrapper);
      this.transactionDetailsPrintWrapper = (LinearLayout) find(rootView, R.id.transactionDetailsPrintWrapper);
      this.transactionDetailsProvider = (ImageView) find(rootView, R.id.transactionDetailsProvider);
      this.transactionDetailsReceiptWrapper = (LinearLayout) find(rootView, R.id.transactionDetailsReceiptWrapper);
      this.transactionDetailsRefund = (MaterialButton) find(rootView, R.id.transactionDetailsRefund);
      this.transactionDetailsTipAndDiscountWrapper = (LinearLayout) find(rootView, R.id.transactionDetailsTipAndDiscountWrapper);
      this.transactionDetailsTipWrapper = (LinearLayout) find(rootView, R.id.transactionDetailsTipWrapper);
      this.transactionDetailsTransactionIdWrapper = (LinearLayout) find(rootView, R.id.transactionDetailsTransactionIdWrapper);
      this.transactionDeviceNameWrapper = (LinearLayout) find(rootView, R.id.transactionDeviceNameWrapper);
      this.transactionPendingWrapper = (LinearLayout) find(rootView, R.id.transactionPendingWrapper);
      this.transactionVoidDetailsWrapper = (LinearLayout) find(rootView, R.id.transactionVoidDetailsWrapper);
      this.valueView = (TextView) find(rootView, R.id.valueView);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Binds the views of an inflated detail_screen layout; a missing view fails here, naming its id. */
   public static DetailScreenBinding bind(View rootView) {
      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException comes
      // before any lookup. Java evaluates the arguments left to right, so when several ids are
      // absent, the error names the first one in this list, running from title to taxCountLayout.
      return new DetailScreenBinding((LinearLayout) rootView,
            (TextView) find(rootView, R.id.title),
            (ComposeView) find(rootView, R.id.composeView),
            (Space) find(rootView, R.id.space),
            find(rootView, R.id.divider),
            (TextView) find(rootView, R.id.caption),
            (LinearLayout) find(rootView, R.id.header),
            (TextView) find(rootView, R.id.headerText),
            (CardView) find(rootView, R.id.cardView),
            (TextView) find(rootView, R.id.itemDetailsLayout),
            (TextView) find(rootView, R.id.subtitle),
            (LinearLayout) find(rootView, R.id.contentLayout),
            (ComposeView) find(rootView, R.id.headerCompose),
            (FrameLayout) find(rootView, R.id.bodyCompose),
            (LinearLayout) find(rootView, R.id.detailsLayout),
            (ImageView) find(rootView, R.id.cardImage),
            (FrameLayout) find(rootView, R.id.badgeContainer),
            (LinearLayout) find(rootView, R.id.actionsLayout),
            (MaterialButton) find(rootView, R.id.actionButton),
            (LinearLayout) find(rootView, R.id.notesLayout),
            (TextView) find(rootView, R.id.notesTitle),
            (TextView) find(rootView, R.id.notesText),
            (TextView) find(rootView, R.id.notesCaption),
            (LinearLayout) find(rootView, R.id.subtotalLayout),
            (LinearLayout) find(rootView, R.id.discountLayout),
            (LinearLayout) find(rootView, R.id.taxLayout),
            (TextView) find(rootView, R.id.totalText),
            (LinearLayout) find(rootView, R.id.footerRow),
            (ComposeView) find(rootView, R.id.footerCompose),
            (RecyclerView) find(rootView, R.id.itemTotalsLayout),
            (LinearLayout) find(rootView, R.id.itemsLayout),
            (LinearLayout) find(rootView, R.id.itemsCountLayout),
            (TextView) find(rootView, R.id.subtotalText),
            (ImageView) find(rootView, R.id.footerImage),
            (LinearLayout) find(rootView, R.id.quantityLayout),
            (ComposeView) find(rootView, R.id.quantityCompose),
            (LinearLayout) find(rootView, R.id.mediaContainer),
            (TextView) find(rootView, R.id.itemsCountText),
            (LinearLayout) find(rootView, R.id.taxCountLayout));
   }

   /**
    * Each lookup goes through here and returns the view uncast. Each caller's cast then checks the
    * class, so a view of the wrong type fails with a ClassCastException rather than this
    * NullPointerException.
    */
   private static View find(View rootView, int id) {
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
         // getResourceName turns the numeric id into its resource name for the message; an id with
         // no resource entry would make that call throw its own exception instead.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
