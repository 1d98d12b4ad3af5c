package app.checkdevice

/** What the device check screen asks of CheckDeviceViewModel.onAction. */
sealed class CheckDeviceAction

/** Couple this device to the business's controller (again). */
data object CoupleDevice : CheckDeviceAction()

/** Logout tapped: ask for confirmation first. */
data object LogoutClicked : CheckDeviceAction()

/** Logout confirmed. */
data object LogoutConfirmed : CheckDeviceAction()

/** Check the device's retail configuration again. */
data object RetryConfig : CheckDeviceAction()
