/*
 * Sends clicks to the held TransactionDetailsFragment's view model as one action each. The id
 * given at construction picks the action: 0 sends ReceiptQrAction, 1 sends PrintReceiptAction.
 */
package app.compose.lambdas;

import android.view.View;
import app.transactiondetails.PrintReceiptAction;
import app.transactiondetails.ReceiptQrAction;
import app.transactiondetails.RefundClickAction;

public final class ClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TransactionDetailsFragment $tmp0_rcvr;

    public ClickListener(TransactionDetailsFragment transactionDetailsFragment, int i) {
        this.$r8$classId = i;
        this.$tmp0_rcvr = transactionDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched through requireViewModel on every click rather than stored. So
        // each click reaches whatever view model the fragment holds at that moment.
        TransactionDetailsFragment transactionDetailsFragment = this.$tmp0_rcvr;
        switch (this.$r8$classId) {
            case 0:
                transactionDetailsFragment.requireViewModel().onAction(ReceiptQrAction.INSTANCE);
                break;
            case 1:
                transactionDetailsFragment.requireViewModel().onAction(PrintReceiptAction.INSTANCE);
                break;
            // Any id other than 0 or 1 sends RefundClickAction (the refund button).
            default:
                transactionDetailsFragment.requireViewModel().onAction(RefundClickAction.INSTANCE);
                break;
        }
    }
}
