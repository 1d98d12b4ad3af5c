package app.compose.lambdas;

import android.view.View;
import app.compose.actions.FirstClickAction;
import app.compose.actions.SecondClickAction;
import app.compose.actions.ThirdClickAction;
import kotlin.reflect.KProperty;

/**
 * Click handler for TransactionDetailsFragment views. $r8$classId picks the action that is sent to
 * the fragment's view model.
 */
public final class ClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TransactionDetailsFragment $tmp0_rcvr;

    public ClickListener(TransactionDetailsFragment transactionDetailsFragment, int i) {
        this.$r8$classId = i;
        this.$tmp0_rcvr = transactionDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailsFragment transactionDetailsFragment = this.$tmp0_rcvr;
        KProperty[] delegatedProperties = TransactionDetailsFragment.$$delegatedProperties;
        switch (this.$r8$classId) {
            case 0:
                transactionDetailsFragment.requireViewModel().onAction(FirstClickAction.INSTANCE);
                break;
            case 1:
                transactionDetailsFragment.requireViewModel().onAction(SecondClickAction.INSTANCE);
                break;
            // Any id other than 0 or 1 sends ThirdClickAction.
            default:
                transactionDetailsFragment.requireViewModel().onAction(ThirdClickAction.INSTANCE);
                break;
        }
    }
}
