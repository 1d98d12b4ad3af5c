/*
 * Turns a stored id into a single event delivery: each instance pairs a Function1 receiver with an
 * id fixed at construction, and every invoke call forwards one singleton event to that receiver
 * and returns Unit. The same instance sends the same event on every call, so it can be handed out
 * as a plain no-argument click handler.
 */
package app.transactionresult;

import app.checkdevice.CheckDeviceConfigAction.HelpClicked;
import checkout2.DismissCheckout;
import checkout2.ClearDiscountValue;
import checkout2.ChangeTipValue;
import checkout2.ChangeDiscountValue;
import app.norvaNix.CustomTipAction;
import app.norvaNix.ClickNoTip;
import app.dorvatia.DorvaTiaAction.Retry;
import app.dorvatia.DorvaTiaAction.OpenMainApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback that sends one fixed event to $action, chosen by $r8$classId. Ids run 0
 * to 14, and any other value sends ClickNoTip.
 */
public final class ActionDispatchLambda implements Function0 {
    /**
     * Receiver of the event; invoke passes it exactly one argument and ignores what it returns.
     */
    public final Function1 $action;
    /**
     * Selects the event; it is final, so an instance never changes which event it sends.
     */
    public final int $r8$classId;

    /**
     * Argument order is callback first, id second, the reverse of the field order.
     */
    public ActionDispatchLambda(Function1 function1, int classId) {
        this.$r8$classId = classId;
        this.$action = function1;
    }

    @Override
    public final Object invoke() {
        // For example, an instance built with id 9 calls function1.invoke(Retry.INSTANCE) each
        // time it is invoked.
        int i = this.$r8$classId;
        Function1 function1 = this.$action;
        switch (i) {
            case 0:
                function1.invoke(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(AutoCloseStarted.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Ids 2 and 4 both send PrintClicked.
                function1.invoke(PrintClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(QrClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(PrintClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(SplitPrimaryClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(PayOnlineClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(HelpClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(OpenMainApp.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(Retry.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(ChangeDiscountValue.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(ClearDiscountValue.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(DismissCheckout.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(ChangeTipValue.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(CustomTipAction.INSTANCE);
                return Unit.INSTANCE;
            // Negative ids land here as well, so invoke has no failure path of its own for an
            // unexpected id.
            default:
                function1.invoke(ClickNoTip.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
