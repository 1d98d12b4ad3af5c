/*
 * Back-press handler, registered enabled, that reports the back click with the current route,
 * resets navigation state and cancels any transaction before popping the simple-stack backstack.
 * When nothing can be popped, it steps out of the dispatcher so the activity's default back
 * behaviour can run, then registers itself again.
 */
package app.bootstrap;

import androidx.activity.OnBackPressedCallback;

import app.deeplink.DeeplinkHandler;
import app.event3.ClickBack;
import app.flow.actions.FragmentNavItem;
import eu.sydania.lite.MainActivity;
import eu.sydania.lite.common.core.TransactionManager;
import eu.sydania.lite.common.core.TransactionRequestFactory;
import com.zhuinden.simplestack.navigator.BackstackHost;
import com.zhuinden.simplestack.navigator.Navigator;

public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity mainActivity) {
        super(true);
        this.activity = mainActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        MainActivity mainActivity = this.activity;
        Object obj = Navigator.getBackstack(mainActivity).top();
        // Throws ClassCastException if the top key is not a FragmentNavItem.
        String route = ((FragmentNavItem) obj).getRoute();
        MainActivity.Companion companion = MainActivity.Companion;
        mainActivity.getViewModel().dispatch(new ClickBack(route));
        mainActivity.handleBackstackReset();
        ((TransactionManager) ((TransactionRequestFactory) mainActivity.viewModelHolder.getValue())).cancelTransaction();
        // Assumes the backstack host fragment is attached under this tag; if the host is missing,
        // the field read throws NullPointerException.
        boolean canPop = ((BackstackHost) mainActivity.getFragmentManager().findFragmentByTag("NAVIGATOR_BACKSTACK_HOST")).backstack.goBack();
        if (!canPop) {
            // Temporarily unregister so the activity's own back handling runs
            remove();
            // consumePendingAction runs only when the history holds exactly one entry; if it
            // returns true, onBackPressed is skipped.
            if (Navigator.getBackstack(mainActivity).getHistory().size() != 1 || !((DeeplinkHandler) mainActivity.deepLinkResolver.getValue()).consumePendingAction()) {
                mainActivity.onBackPressed();
            }
            // Re-adding makes this the newest callback, so it handles the next back press first.
            mainActivity.getOnBackPressedDispatcher().addCallback(this);
        }
    }
}
