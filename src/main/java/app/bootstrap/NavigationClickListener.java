package app.bootstrap;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import app.deeplink.DeeplinkHandler;
import app.event3.ClickToolbarBack;
import app.event3.HideDrawerClicks;
import app.event3.NavigateAbout;
import app.event3.ClickDeviceMode;
import app.event3.ClickHelp;
import app.event3.NavigateHome;
import app.event3.ClickLogout;
import app.event3.ClickTransactionsHistory;
import app.event3.ClickReports;
import app.event3.ClickZenneMex;
import app.event3.NavigateSearch;
import app.event3.ClickPreferences;
import app.event3.NavigateSupport;
import app.event3.ClickHamburgerMenu;
import app.event3.OpenHelpCenter;
import app.event3.ToolbarLongPress;
import app.flow.actions.FragmentNavItem;
import app.split.sheets.OrderOverviewKey;
import eu.sydania.lite.MainActivity;
import eu.sydania.lite.common.core.TransactionManager;
import eu.sydania.lite.common.core.TransactionRequestFactory;
import com.zhuinden.simplestack.navigator.BackstackHost;
import com.zhuinden.simplestack.navigator.Navigator;

/**
 * One click listener class for many buttons, with id selecting the action. Ids 0-4 and 14 close
 * the drawer before dispatching.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int id;
    public final MainActivity activity;

    public NavigationClickListener(MainActivity mainActivity, int i) {
        this.id = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only id 7 sets this.
        boolean handled = false;
        MainActivity mainActivity = activity;
        switch (id) {
            case 0: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.closeDrawer();
                mainActivity.getViewModel().dispatch(ClickTransactionsHistory.INSTANCE);
                return;
            }
            case 1: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.closeDrawer();
                mainActivity.getViewModel().dispatch(ClickPreferences.INSTANCE);
                return;
            }
            case 2: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.closeDrawer();
                mainActivity.getViewModel().dispatch(NavigateHome.INSTANCE);
                return;
            }
            case 3: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.closeDrawer();
                mainActivity.getViewModel().dispatch(ClickReports.INSTANCE);
                return;
            }
            case 4: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.closeDrawer();
                mainActivity.getViewModel().dispatch(ClickZenneMex.INSTANCE);
                return;
            }
            // The open is reported first, then the drawer slides in from the start edge.
            case 5: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.getViewModel().dispatch(ClickHamburgerMenu.INSTANCE);
                mainActivity.getBinding().drawerLayout.openDrawer(GravityCompat.START);
                return;
            }
            case 6: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.getViewModel().dispatch(NavigateAbout.INSTANCE);
                return;
            }
            case 7: {
                MainActivity.Companion companion = MainActivity.Companion;
                // On the order overview, back goes through the dispatcher, so registered callbacks
                // handle it and the steps below are skipped.
                if (Navigator.getBackstack(mainActivity).top() instanceof OrderOverviewKey) {
                    mainActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                Object obj = Navigator.getBackstack(mainActivity).top();
                String route = ((FragmentNavItem) obj).getRoute();
                mainActivity.getViewModel().dispatch(new ClickToolbarBack(route));
                mainActivity.handleBackstackReset();
                // Disabled so the activity's own back handling runs instead of this app's callback
                OnBackPressedCallback onBackPressedCallback = mainActivity.backPressedCallback;
                onBackPressedCallback.setEnabled(false);
                ((TransactionManager) ((TransactionRequestFactory) mainActivity.viewModelHolder.getValue())).cancelTransaction();
                // Same decision as system back. The activity handles back only when the navigator
                // host cannot pop.
                boolean canPop = ((BackstackHost) mainActivity.getFragmentManager().findFragmentByTag("NAVIGATOR_BACKSTACK_HOST")).backstack.goBack();
                if (!canPop) {
                    // With more than one entry, handled stays false and the activity handles back.
                    // With exactly one entry, a consumed pending deep-link action ends it instead.
                    if (Navigator.getBackstack(mainActivity).getHistory().size() != 1) {
                        // canPop is false on this path, so handled stays false.
                        handled = canPop;
                    } else if (((DeeplinkHandler) mainActivity.deepLinkResolver.getValue()).consumePendingAction()) {
                        handled = true;
                    }
                    if (!handled) {
                        mainActivity.onBackPressed();
                    }
                }
                // Re-enabled on every path that reaches here. Leaving it off would send later
                // system back presses straight to the activity.
                onBackPressedCallback.setEnabled(true);
                return;
            }
            case 8: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.getViewModel().dispatch(ClickHelp.INSTANCE);
                return;
            }
            case 9: {
                // Toolbar taps are turned off before HideDrawerClicks is dispatched.
                MainActivity.Companion companion = MainActivity.Companion;
                ((LinearLayout) mainActivity.getBinding().toolbarBinding.toolbarLayout).setClickable(false);
                mainActivity.getViewModel().dispatch(HideDrawerClicks.INSTANCE);
                return;
            }
            case 10: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.getViewModel().dispatch(OpenHelpCenter.INSTANCE);
                return;
            }
            case 11: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.getViewModel().dispatch(NavigateSupport.INSTANCE);
                return;
            }
            case 12: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.getViewModel().dispatch(ToolbarLongPress.INSTANCE);
                return;
            }
            case 13: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.getViewModel().dispatch(ClickLogout.INSTANCE);
                return;
            }
            case 14: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.closeDrawer();
                mainActivity.getViewModel().dispatch(ClickDeviceMode.INSTANCE);
                return;
            }
            // Every id above 14, and any negative id, lands here and navigates to search.
            default: {
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.closeDrawer();
                mainActivity.getViewModel().dispatch(NavigateSearch.INSTANCE);
                return;
            }
        }
    }
}
