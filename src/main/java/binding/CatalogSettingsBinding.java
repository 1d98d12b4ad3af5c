/*
 * Wraps the two views of the catalog switch row after bind has checked that both exist.
 * ActivityMainBinding.bind calls bind with the included row's root and keeps the result as its
 * catalogSettings field.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.sydania.lite.R;

/**
 * The catalog switch row of the drawer in layout_activity_main.
 */
public final class CatalogSettingsBinding implements ViewBinding {
   public final SwitchCompat catalogSwitch;
   public final LinearLayout catalogSwitchItem;
   public final LinearLayout rootView;

   /**
    * The parameter order is root, item, switch, which differs from the fields' name order, and
    * bind passes the arguments in this order.
    */
   public CatalogSettingsBinding(LinearLayout rootView, LinearLayout catalogSwitchItem, SwitchCompat catalogSwitch) {
      this.rootView = rootView;
      this.catalogSwitchItem = catalogSwitchItem;
      this.catalogSwitch = catalogSwitch;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** Looks up every view by its id; the first missing one fails with its resource name. */
   public static CatalogSettingsBinding bind(View rootView) {
      int id;
      id = R.id.catalog_switch_item;
      LinearLayout catalogSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (catalogSwitchItem == null) {
         throw missing(rootView, id);
      }
      id = R.id.catalog_switch;
      SwitchCompat catalogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (catalogSwitch == null) {
         throw missing(rootView, id);
      }
      // The root must be a LinearLayout. Otherwise this cast throws a ClassCastException after
      // both lookups have passed.
      return new CatalogSettingsBinding((LinearLayout) rootView, catalogSwitchItem, catalogSwitch);
   }

   /**
    * This has the same shape as ActivityMainBinding.missing: it returns the exception so the
    * caller's throw ends the branch.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
