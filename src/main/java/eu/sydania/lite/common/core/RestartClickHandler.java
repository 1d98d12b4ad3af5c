package eu.sydania.lite.common.core;

public final class RestartClickHandler implements T6.a_2 {
    public final int selector;
    public final AlertPresenter owner;

    public RestartClickHandler(AlertPresenter alertPresenter, int i) {
        this.selector = i;
        this.owner = alertPresenter;
    }

    /**
     * Selector 0 restarts, 1 shows the timeout dialog, and any other logs and then restarts.
     */
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.owner.host.restart();
                return F6.H_2.a;
            case 1:
                this.owner.showTransactionTimeoutDialog();
                return F6.H_2.a;
            default:
                G5.c.f(null, 3, "on restart app clicked", null);
                this.owner.host.restart();
                return F6.H_2.a;
        }
    }
}
