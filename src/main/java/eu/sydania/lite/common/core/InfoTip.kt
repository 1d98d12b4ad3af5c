package eu.sydania.lite.common.core

/**
 * The alert presenter's deferred actions, told apart by [kind]: 1 shows the transaction timeout
 * dialog (once the activity can show dialogs again), 2 restarts the app (after a processor change).
 */
class InfoTip(private val presenter: AlertPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) presenter.showTransactionTimeoutDialog() else presenter.host.restartApp()
    }
}
