package app.bootstrap;

import app.event3.CheckoutLongPress;
import app.event3.ClickCheckout;
import app.event3.ClickPay;
import checkout.CheckoutDestination;
import eu.sydania.lite.MainActivity;
import app.event3.BaseEvent;
import com.zhuinden.simplestack.Backstack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callbacks tied to the current destination. Id selects which one runs.
 */
public final class NavigationLambda implements Function0 {
    public final int id;
    public final MainActivity activity;
    public final Backstack settingsModel;

    public NavigationLambda(Backstack settingsModel, MainActivity mainActivity, int i) {
        this.id = i;
        this.activity = mainActivity;
        this.settingsModel = settingsModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = activity;
        Backstack model = settingsModel;
        switch (id) {
            case 0: {
                MainActivity.Companion companion = MainActivity.Companion;
                // Id 0 (the total bar's tap) always dispatches something: ClickPay on a
                // CheckoutDestination, ClickCheckout (open the checkout) anywhere else.
                BaseEvent event = model.top() instanceof CheckoutDestination ? ClickPay.INSTANCE : ClickCheckout.INSTANCE;
                mainActivity.getViewModel().dispatch(event);
                return unit;
            }
            default: {
                MainActivity.Companion companion = MainActivity.Companion;
                // Any other id (the long press) dispatches CheckoutLongPress only from a checkout
                // destination. Elsewhere it does nothing.
                if (model.top() instanceof CheckoutDestination) {
                    mainActivity.getViewModel().dispatch(CheckoutLongPress.INSTANCE);
                }
                return unit;
            }
        }
    }
}
