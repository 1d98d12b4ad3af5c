/*
 * A no-argument callback bound to an AlertPresenter, whose selector picks the action: 0 restarts
 * the host, 1 shows the transaction timeout dialog, and any other value logs and then restarts.
 */
package eu.sydania.lite.common.core;

public final class RestartClickHandler implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final AlertPresenter owner;

    public RestartClickHandler(AlertPresenter alertPresenter, int i) {
        this.selector = i;
        this.owner = alertPresenter;
    }

    /**
     * Each branch returns Unit, because Function0 must return a value.
     */
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.owner.getHost().restart();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.owner.showTransactionTimeoutDialog();
                return kotlin.Unit.INSTANCE;
            default:
                logging.Logger2.log(null, 3, "on restart app clicked", null);
                this.owner.getHost().restart();
                return kotlin.Unit.INSTANCE;
        }
    }
}
