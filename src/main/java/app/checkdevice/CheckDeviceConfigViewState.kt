/*
 * Device check screen state: loading flag, check result, and a one-shot logout-dialog trigger.
 */
package app.checkdevice

import app.state.ViewState as BaseViewState
import app.state.SingleShotAction

data class CheckDeviceConfigViewState(
    val loading: Boolean,
    val checkState: ViewState,
    val showLogoutConfirmDialog: SingleShotAction?
) : BaseViewState
