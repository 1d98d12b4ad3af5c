package app.checkdevice

/**
 * Where the device check stands; each state names the button the screen offers and whether the
 * merchant may log out from it.
 */
abstract class ViewState(val button: CheckButton, val showLogout: Boolean) : app.state.ViewState

/** The check is running. */
object LoadingState : ViewState(CheckButton.RetryDeviceCheck, true)

/** The backend could not be asked; the check can be run again. */
object PendingState : ViewState(CheckButton.RetryDeviceCheck, true)

/** The device reached the backend but is not coupled to the business's terminal yet. */
object ConnectedState : ViewState(CheckButton.RetryCoupling, true)

/** No terminal is paired with the business. */
object DisconnectedState : ViewState(CheckButton.Help, true)

/** The check passed and the app moves on; nothing is left to do here. */
object UnsupportedState : ViewState(CheckButton.Help, false)

/** The device check screen's main button. */
enum class CheckButton { Help, RetryCoupling, RetryDeviceCheck }

/** What the device check screen's buttons ask of its view model (handleAction). */
sealed class CheckDeviceConfigAction {
    data object HelpClicked : CheckDeviceConfigAction()

    data object RetryCoupling : CheckDeviceConfigAction()

    data object RetryDeviceCheck : CheckDeviceConfigAction()

    data object OnLogoutClicked : CheckDeviceConfigAction()
}

/** The screen's state under the names its fragment and composables use. */
typealias CheckDeviceViewState = CheckDeviceConfigViewState

/** The device check's view model under the name its fragment and composables use. */
typealias CheckDeviceConfigViewModel = CheckDeviceViewModel

/** The screen's actions under the name its fragment uses. */
typealias CheckDeviceConfigEvent = CheckDeviceConfigAction
