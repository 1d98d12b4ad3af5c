package app.event3

// The actions HomeViewModel.onAction handles, as MainActivity and its helpers send them.

object ClickHelp : BaseEvent()
object ClickTransactionsHistory : BaseEvent()
object ClickReports : BaseEvent()
object ClickDeviceMode : BaseEvent()
object ClickHamburgerMenu : BaseEvent()
object ClickExit : BaseEvent()
object ClickLogout : BaseEvent()
object ShowHelpEvent : BaseEvent()
object ConfirmLogout : BaseEvent()
object RetryLoad : BaseEvent()
object ShowPermissionEvent : BaseEvent()
object ShowSettingsEvent : BaseEvent()
object ClickAppUpdate : BaseEvent()
object ClickForceUpdateStore : BaseEvent()
object ClickPreferences : BaseEvent()
object ClickZenneMex : BaseEvent()
object EnteredCorrectCode : BaseEvent()
object EnteredWrongCode : BaseEvent()
object BackToPendingPayment : BaseEvent()
object VersionClicked : BaseEvent()
object ClickNoop : BaseEvent()
object ClearErrorState : BaseEvent()
object ClickCheckout : BaseEvent()
object ClickPay : BaseEvent()
object CheckoutLongPress : BaseEvent()
object ClearCheckoutState : BaseEvent()
object CheckoutLongPressEnd : BaseEvent()
object ClickRefresh : BaseEvent()
object StartRootKey : BaseEvent()

data class WhatsAppInstalledEvent(val installed: Boolean) : BaseEvent()

/** Asks for the admin code before a payment goes ahead. */
data class ShowAdminCodeRequest(val paymentAuthData: app.model.PaymentAuthData) : BaseEvent()

/** Whether the screen on top shows the checkout bar. */
data class SetPaymentFlag(val enabled: Boolean) : BaseEvent()

// Sent by the drawer, the toolbar and the checkout bar.

object NavigateHome : BaseEvent()
object NavigateAbout : BaseEvent()
object NavigateSearch : BaseEvent()
object NavigateSupport : BaseEvent()
object OpenHelpCenter : BaseEvent()
object HideDrawerClicks : BaseEvent()
object ToolbarLongPress : BaseEvent()

/** Sent by the navigation state changer when the new screen resets the main navigation state. */
sealed class NavigationEvent : BaseEvent() {
    data object RESET : NavigationEvent()
}
