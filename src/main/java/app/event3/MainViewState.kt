/*
 * Immutable state of the main view, implementing ViewState, that combines display text, visibility
 * flags, cart totals and one-off triggers. The one-off triggers are the nullable SingleShotAction
 * and ViewStateEvent fields, covering popups, dialogs, an app restart and opening developer
 * options or WhatsApp. A new state comes from copy: withAdminCodeDialog replaces only the
 * admin-code dialog event and keeps every other field as it was.
 */
package app.event3

import app.bootstrap.DorvaTiaBannerState
import app.model.DeviceInformation
import app.model.DeviceStateBase
import app.model.Language
import app.state.SingleShotAction
import app.state.ViewState
import app.state.ViewStateEvent

/**
 * Totals are held twice, as a Double sum and as Long cents, each with a nullable before-discount
 * counterpart. Only showDorvaTiaDialog, isCatalogSwitchEnabled, showPosRegistrationButton and
 * showPosRegistrationDialog have defaults, so a caller must pass every other field when
 * constructing it.
 */
data class MainViewState(
    val businessName: String,
    val showConfirmLogoutPopup: SingleShotAction?,
    val authorized: AuthorizationStatus,
    val language: Language,
    val showReports: Boolean,
    val showSaleSettings: Boolean,
    val showZenneMex: Boolean,
    val userName: String,
    val userEmail: String,
    val deviceInformation: DeviceInformation?,
    val deviceName: String,
    val deviceId: String,
    val showPhoneNotSecurePopup: ViewStateEvent?,
    val restartApp: SingleShotAction?,
    val goToDeveloperOptions: SingleShotAction?,
    val openWhatsapp: SingleShotAction?,
    val appUpdateState: DeviceStateBase,
    val showSlowPreprocessingMessage: Boolean,
    val dorvaTiaBannerState: DorvaTiaBannerState,
    val showCodePopup: ViewStateEvent?,
    val showAdminCodeDialog: ViewStateEvent?,
    val showDeviceTimeMismatch: Boolean,
    val showDorvaTiaDialog: SingleShotAction? = null,
    val timeZoneEnabled: ViewStateEvent?,
    val totalSumBeforeDiscount: Double?,
    val totalAmountCentsBeforeDiscount: Long?,
    val itemsCount: Int,
    val totalSum: Double,
    val totalAmountCents: Long,
    val hasTransactionTags: Boolean,
    val hasMandatoryTipScreen: Boolean,
    val hasCatalog: Boolean,
    val isCatalogSwitchEnabled: Boolean = false,
    val showBottomBar: ViewStateEvent?,
    val showPosRegistrationButton: Boolean = false,
    val showPosRegistrationDialog: SingleShotAction? = null,
    val powerSaverEnabled: Boolean,
    val showPaymentMethodChooser: Boolean,
    // The amount a payment would take now, in cents, and the flags of the logout confirmation.
    val payableAmountCents: Long,
    val checkoutLongPressed: Boolean,
    val showLogoutPopup: SingleShotAction?,
    val logoutConfirmed: Boolean,
) : ViewState

/** The state with [event] as its admin-code dialog event (UpdateStateEffect stores each incoming one). */
fun MainViewState.withAdminCodeDialog(event: ViewStateEvent?) = copy(showAdminCodeDialog = event)
