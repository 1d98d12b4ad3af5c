package app.transactionresult;

import app.checkdevice.InfoTip;
import app.checkout2.CheckoutBackAction;
import app.checkout2.CheckoutCancelAction;
import app.checkout2.CheckoutRetryAction;
import app.checkout2.CheckoutSubmitAction;
import app.norvaNix.CustomTipAction;
import app.norvaNix.NoTipAction;
import app.dorvatia.WtaRetryAction;
import app.dorvatia.WtaStartAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback that sends one fixed event to $action, chosen by $r8$classId. Ids run 0
 * to 14, and any other value sends NoTipAction.
 */
public final class ActionDispatchLambda implements Function0 {
    public final Function1 $action;
    public final int $r8$classId;

    public ActionDispatchLambda(Function1 function1, int classId) {
        this.$r8$classId = classId;
        this.$action = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Function1 function1 = this.$action;
        switch (i) {
            case 0:
                // Each id always sends the same shared INSTANCE object, so handlers can compare
                // events by identity.
                function1.invoke(ActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(ScreenAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Ids 2 and 4 both send TipState.
                function1.invoke(TipState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(ReviewAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(TipState.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(RetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(InfoTip.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(WtaStartAction.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(WtaRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(CheckoutSubmitAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(CheckoutCancelAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(CheckoutBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(CheckoutRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(CustomTipAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                function1.invoke(NoTipAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
