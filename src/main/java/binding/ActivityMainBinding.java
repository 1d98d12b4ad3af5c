/*
 * Gathers the main activity layout's views into typed final fields. inflate builds the layout and
 * hands its root to bind. bind looks up each id under that root, hands the included catalog row to
 * CatalogSettingsBinding.bind, and passes every result to the constructor. The constructor checks
 * nothing itself, so the fields are guaranteed non-null only when the object comes from bind or
 * inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import app.ui.totalsum.CheckoutBottomBar;
import eu.sydania.lite.R;

/**
 * Views of layout layout_activity_main; the root DrawerLayout is also drawerLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
   public final TextView backToPendingPayment;
   /**
    * This is a nested binding, not a View. The included row's views are reached through it, and
    * that row's own root through catalogSettings.getRoot().
    */
   public final CatalogSettingsBinding catalogSettings;
   /**
    * This is the custom FrameLayout whose show and hide switch it between VISIBLE and GONE. If the
    * layout holds a different view class under this id, bind fails with a ClassCastException
    * instead of the missing-view error.
    */
   public final CheckoutBottomBar checkoutBottomBar;
   public final FrameLayout container;
   public final ComposeView drawerComposeView;
   public final DrawerLayout drawerLayout;
   /**
    * The menu entries are separate fields named by ordinal. Adding or removing one means changing
    * the field, the constructor parameter and assignment, the bind lookup and the constructor call
    * together.
    */
   public final TextView eighthMenuItem;
   public final TextView eleventhMenuItem;
   public final TextView fifthMenuItem;
   public final TextView firstMenuItem;
   public final TextView fourthMenuItem;
   public final AppBarLayout homeAppBar;
   public final TextView homeDeviceId;
   public final TextView homeDeviceInfo;
   public final TextView homeDeviceTimeMismatch;
   public final MaterialButton homeDownloadCta;
   public final LinearLayout homeNavPreferences;
   public final LinearLayout homeNavReports;
   public final LinearLayout homeNavZenneMex;
   public final MaterialButton homePosRegistration;
   public final TextView homeSlowPreprocessing;
   public final TextView homeUnauthorized;
   public final MaterialButton homeUpdateCta;
   public final TextView homeUpdateMessage;
   public final ProgressBar homeUpdateProgress;
   public final LinearLayout homeUpdateWrapper;
   public final ComposeView mainComposeView;
   public final TextView mainDrawerEmail;
   public final ImageView mainDrawerLogo;
   public final TextView mainDrawerName;
   public final TextView ninthMenuItem;
   public final FrameLayout progress;
   /**
    * This is declared among the fields in name order, but it is the first constructor parameter.
    * It is the same object as drawerLayout.
    */
   public final DrawerLayout rootView;
   public final TextView secondMenuItem;
   public final TextView seventhMenuItem;
   public final TextView sixthMenuItem;
   public final TextView tenthMenuItem;
   public final TextView thirdMenuItem;
   public final MaterialToolbar toolbar;
   public final TextView versionLabel;

   /**
    * The parameters are rootView followed by the views in name order, and bind must pass them the
    * same way. There are 21 TextView parameters, so two of them swapped still compile and silently
    * bind the wrong view to a field.
    */
   public ActivityMainBinding(DrawerLayout rootView, TextView backToPendingPayment, CatalogSettingsBinding catalogSettings, CheckoutBottomBar checkoutBottomBar, FrameLayout container, ComposeView drawerComposeView, DrawerLayout drawerLayout, TextView eighthMenuItem, TextView eleventhMenuItem, TextView fifthMenuItem, TextView firstMenuItem, TextView fourthMenuItem, AppBarLayout homeAppBar, TextView homeDeviceId, TextView homeDeviceInfo, TextView homeDeviceTimeMismatch, MaterialButton homeDownloadCta, LinearLayout homeNavPreferences, LinearLayout homeNavReports, LinearLayout homeNavZenneMex, MaterialButton homePosRegistration, TextView homeSlowPreprocessing, TextView homeUnauthorized, MaterialButton homeUpdateCta, TextView homeUpdateMessage, ProgressBar homeUpdateProgress, LinearLayout homeUpdateWrapper, ComposeView mainComposeView, TextView mainDrawerEmail, ImageView mainDrawerLogo, TextView mainDrawerName, TextView ninthMenuItem, FrameLayout progress, TextView secondMenuItem, TextView seventhMenuItem, TextView sixthMenuItem, TextView tenthMenuItem, TextView thirdMenuItem, MaterialToolbar toolbar, TextView versionLabel) {
      // Nothing here is checked for null. The non-null guarantee comes entirely from the lookups
      // in bind.
      this.rootView = rootView;
      this.backToPendingPayment = backToPendingPayment;
      this.catalogSettings = catalogSettings;
      this.checkoutBottomBar = checkoutBottomBar;
      this.container = container;
      this.drawerComposeView = drawerComposeView;
      this.drawerLayout = drawerLayout;
      this.eighthMenuItem = eighthMenuItem;
      this.eleventhMenuItem = eleventhMenuItem;
      this.fifthMenuItem = fifthMenuItem;
      this.firstMenuItem = firstMenuItem;
      this.fourthMenuItem = fourthMenuItem;
      this.homeAppBar = homeAppBar;
      this.homeDeviceId = homeDeviceId;
      this.homeDeviceInfo = homeDeviceInfo;
      this.homeDeviceTimeMismatch = homeDeviceTimeMismatch;
      this.homeDownloadCta = homeDownloadCta;
      this.homeNavPreferences = homeNavPreferences;
      this.homeNavReports = homeNavReports;
      this.homeNavZenneMex = homeNavZenneMex;
      this.homePosRegistration = homePosRegistration;
      this.homeSlowPreprocessing = homeSlowPreprocessing;
      this.homeUnauthorized = homeUnauthorized;
      this.homeUpdateCta = homeUpdateCta;
      this.homeUpdateMessage = homeUpdateMessage;
      this.homeUpdateProgress = homeUpdateProgress;
      this.homeUpdateWrapper = homeUpdateWrapper;
      this.mainComposeView = mainComposeView;
      this.mainDrawerEmail = mainDrawerEmail;
      this.mainDrawerLogo = mainDrawerLogo;
      this.mainDrawerName = mainDrawerName;
      this.ninthMenuItem = ninthMenuItem;
      this.progress = progress;
      this.secondMenuItem = secondMenuItem;
      this.seventhMenuItem = seventhMenuItem;
      this.sixthMenuItem = sixthMenuItem;
      this.tenthMenuItem = tenthMenuItem;
      this.thirdMenuItem = thirdMenuItem;
      this.toolbar = toolbar;
      this.versionLabel = versionLabel;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * This is the shorthand with no parent: the root gets no layout params derived from a parent
    * and is attached nowhere.
    */
   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false because with true, inflate returns the parent instead of the
      // layout's root, and bind would then search the wrong view. A non-null parent still supplies
      // the root's layout params.
      View root = inflater.inflate(R.layout.layout_activity_main, parent, false);
      // Passing attachToParent true with a null parent ends in a NullPointerException at addView.
      if (attachToParent) {
         parent.addView(root);
      }
      // The lookups run only after the root has been added. If a view is missing, the exception
      // leaves the inflated root already attached to the parent.
      return bind(root);
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static ActivityMainBinding bind(View rootView) {
      // id is reassigned before each lookup, so on failure missing reports the id that was just
      // searched.
      int id;
      // Lookups follow the fields' name order. When several views are absent, the error names the
      // first one in this sequence.
      id = R.id.back_to_pending_payment;
      // findChildViewById is generic, so the assignment performs the cast. A view of another class
      // under this id throws a ClassCastException rather than reaching the null check.
      TextView backToPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (backToPendingPayment == null) {
         throw missing(rootView, id);
      }
      id = R.id.catalog_settings;
      // This is fetched as a plain View because it is the root of an included layout, and its
      // children are checked separately.
      View catalogSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (catalogSettingsView == null) {
         throw missing(rootView, id);
      }
      // CatalogSettingsBinding.bind checks the row's two inner views. A missing one fails there
      // with the same kind of exception, naming the inner id.
      CatalogSettingsBinding catalogSettings = CatalogSettingsBinding.bind(catalogSettingsView);
      id = R.id.checkout_bottom_bar;
      CheckoutBottomBar checkoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBottomBar == null) {
         throw missing(rootView, id);
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
         throw missing(rootView, id);
      }
      id = R.id.drawer_compose_view;
      ComposeView drawerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (drawerComposeView == null) {
         throw missing(rootView, id);
      }
      id = R.id.eighth_menu_item;
      TextView eighthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.eleventh_menu_item;
      TextView eleventhMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (eleventhMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.fifth_menu_item;
      TextView fifthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.first_menu_item;
      TextView firstMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (firstMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.fourth_menu_item;
      TextView fourthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_app_bar;
      AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_device_id;
      TextView homeDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceId == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_device_info;
      TextView homeDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceInfo == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_device_time_mismatch;
      TextView homeDeviceTimeMismatch = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceTimeMismatch == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_download_cta;
      MaterialButton homeDownloadCta = ViewBindings.findChildViewById(rootView, id);
      if (homeDownloadCta == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_nav_preferences;
      LinearLayout homeNavPreferences = ViewBindings.findChildViewById(rootView, id);
      if (homeNavPreferences == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_nav_reports;
      LinearLayout homeNavReports = ViewBindings.findChildViewById(rootView, id);
      if (homeNavReports == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_nav_zenne_mex;
      LinearLayout homeNavZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (homeNavZenneMex == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_pos_registration;
      MaterialButton homePosRegistration = ViewBindings.findChildViewById(rootView, id);
      if (homePosRegistration == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_slow_preprocessing;
      TextView homeSlowPreprocessing = ViewBindings.findChildViewById(rootView, id);
      if (homeSlowPreprocessing == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_unauthorized;
      TextView homeUnauthorized = ViewBindings.findChildViewById(rootView, id);
      if (homeUnauthorized == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_update_cta;
      MaterialButton homeUpdateCta = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateCta == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_update_message;
      TextView homeUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateMessage == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_update_progress;
      ProgressBar homeUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateProgress == null) {
         throw missing(rootView, id);
      }
      id = R.id.home_update_wrapper;
      LinearLayout homeUpdateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateWrapper == null) {
         throw missing(rootView, id);
      }
      id = R.id.main_compose_view;
      ComposeView mainComposeView = ViewBindings.findChildViewById(rootView, id);
      if (mainComposeView == null) {
         throw missing(rootView, id);
      }
      id = R.id.main_drawer_email;
      TextView mainDrawerEmail = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerEmail == null) {
         throw missing(rootView, id);
      }
      id = R.id.main_drawer_logo;
      ImageView mainDrawerLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerLogo == null) {
         throw missing(rootView, id);
      }
      id = R.id.main_drawer_name;
      TextView mainDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerName == null) {
         throw missing(rootView, id);
      }
      id = R.id.ninth_menu_item;
      TextView ninthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ninthMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
         throw missing(rootView, id);
      }
      id = R.id.second_menu_item;
      TextView secondMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.seventh_menu_item;
      TextView seventhMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.sixth_menu_item;
      TextView sixthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.tenth_menu_item;
      TextView tenthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tenthMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.third_menu_item;
      TextView thirdMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
         throw missing(rootView, id);
      }
      id = R.id.version_label;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
         throw missing(rootView, id);
      }
      // rootView is cast to DrawerLayout twice, once for the root and once for the drawerLayout
      // field. A root of any other class fails here with a ClassCastException, and only after
      // every lookup has passed.
      return new ActivityMainBinding((DrawerLayout) rootView, backToPendingPayment, catalogSettings, checkoutBottomBar, container, drawerComposeView, (DrawerLayout) rootView, eighthMenuItem, eleventhMenuItem, fifthMenuItem, firstMenuItem, fourthMenuItem, homeAppBar, homeDeviceId, homeDeviceInfo, homeDeviceTimeMismatch, homeDownloadCta, homeNavPreferences, homeNavReports, homeNavZenneMex, homePosRegistration, homeSlowPreprocessing, homeUnauthorized, homeUpdateCta, homeUpdateMessage, homeUpdateProgress, homeUpdateWrapper, mainComposeView, mainDrawerEmail, mainDrawerLogo, mainDrawerName, ninthMenuItem, progress, secondMenuItem, seventhMenuItem, sixthMenuItem, tenthMenuItem, thirdMenuItem, toolbar, versionLabel);
   }

   /**
    * This returns rather than throws, so each call site can write throw missing(...), which the
    * compiler treats as ending the branch. getResourceName turns the numeric id into its
    * package:type/name form for the message.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
