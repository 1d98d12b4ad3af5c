/*
 * Builds the next home screen state from sixteen inputs by deriving display values and returning a
 * copy of the given HomeState with those fields replaced. BuildStateJob is itself a suspend
 * function type, so callers pass the values by position in the declared order. Besides its
 * arguments, invoke reads the device list, business and tip settings from viewModel's
 * accountRepository, the payments flag from featureFlags and the catalog setting from
 * appSettingsStore. When the total is negative it also clears the view model's selection holder
 * and notifies its listener.
 */
package app.bootstrap

import app.datastore.businessDisplayName
import app.datastore.canManageBusiness
import app.datastore.isBusinessAccount
import app.devices.DeviceEntry
import app.hardware.HardwareFlag
import app.hardware.HardwareStatus
import app.home.HomeState
import app.home.NoBadge
import app.home.PendingBadge
import app.home.RestrictedBadge
import app.model.DeviceStatus
import app.model.PairedDevice
import app.model.SessionInfo
import app.payments.PaymentSetup
import app.settings.BusinessSettings
import app.terminal.TerminalConnected
import app.terminal.TerminalPending
import app.terminal.TerminalReady
import app.ui.BusinessBadge
import eu.sydania.lite.common.core.ConnectionInfo
import eu.sydania.lite.common.data.domain.AccountType
import eu.sydania.lite.common.data.domain.BusinessStatus
import eu.sydania.lite.common.data.domain.TipsType
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.coroutines.flow.update

/** Combines the home screen sources into a new [HomeState]. */
class BuildStateJob(
    val viewModel: HomeViewModel,
) : suspend (UserDetails, SessionInfo, List<DeviceEntry>, Pair<Long, Long>, ConnectionInfo, PairedDevice?,
    HardwareFlag, Boolean, HardwareStatus, HardwareStatus, HardwareStatus, HomeState, DeviceStatus, PaymentSetup,
    BusinessSettings, Boolean) -> HomeState {

    /**
     * Parameters are positional and must keep the order of the function type above. Any HomeState
     * field not set in the copy below keeps its value from state.
     */
    override suspend fun invoke(
        userDetails: UserDetails,
        settings: SessionInfo,
        devices: List<DeviceEntry>,
        totals: Pair<Long, Long>,
        connection: ConnectionInfo,
        pairedDevice: PairedDevice?,
        hardwareFlag: HardwareFlag,
        loading: Boolean,
        primaryStatus: HardwareStatus,
        secondaryStatus: HardwareStatus,
        extraStatus: HardwareStatus,
        state: HomeState,
        deviceStatus: DeviceStatus,
        paymentSetup: PaymentSetup,
        businessSettings: BusinessSettings,
        locked: Boolean,
    ): HomeState {
        // Only business accounts get a badge. Pending, sent to the acquirer and unrecognized all
        // share the restricted badge and its range from businessSettings.
        val businessBadge: BusinessBadge = if (isBusinessAccount(userDetails)) {
            when (userDetails.businessStatus) {
                BusinessStatus.VerifiedByAcquirer -> NoBadge
                BusinessStatus.RejectedByAcquirer -> PendingBadge
                BusinessStatus.Pending, BusinessStatus.SentToAcquirer, BusinessStatus.UNRECOGNIZED ->
                    RestrictedBadge(businessSettings.restrictedFrom, businessSettings.restrictedUntil)
            }
        } else {
            NoBadge
        }

        // Service accounts show no e-mail.
        var email: String? = userDetails.email
        if (userDetails.accountType == AccountType.ServiceAccount) {
            email = null
        }
        // A missing e-mail and a service account both end up as an empty string, so the state
        // never holds a null e-mail.
        val emailText = email ?: ""

        val shortId = if (pairedDevice != null) {
            // The short id depends on the kind ordinal. Kind 0 keeps the last 6 characters of the id,
            // kinds 2 and 3 use the full id, and kinds 1 and 4 get none, as does having no paired
            // device.
            when (pairedDevice.kind.ordinal) {
                // For example, id ABCDEF123456 gives 123456, and an id shorter than six characters
                // is kept whole.
                0 -> pairedDevice.deviceId.takeLast(6)
                1 -> null
                2, 3 -> pairedDevice.deviceId
                4 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }
        // As with e-mail, every null short id becomes an empty string.
        val shortIdText = shortId ?: ""

        // The repository's device list is read on every call, and the paired device is matched
        // against it by deviceId to find a stored name.
        val devicesList = viewModel.accountRepository.devices().devicesList
        val matchingDevice = devicesList.firstOrNull { it.deviceId == pairedDevice?.deviceId }
        val deviceName = matchingDevice?.deviceName
        // With brand B and model M the label is B-M. It is empty when no device is paired, and
        // deviceTitle below uses it only when the stored name is null.
        val deviceLabel = pairedDevice?.let { "${it.brand}-${it.model}" } ?: ""

        // The pair carries the current total in cents first and the original total in cents
        // second. Dividing by 100.0 turns 1250 cents into 12.5.
        val totalCents = totals.first
        val originalCents = totals.second
        val total = totalCents / 100.0
        val originalTotal = originalCents / 100.0
        val deviceCount = devices.sumOf { it.count() }

        // A negative total clears the current selection.
        if (totalCents < 0L) {
            val holder = viewModel.selectionHolder
            holder.state.update { null }
            holder.listener.notifyChanged()
        }

        val showPosButton = businessSettings.posRtEnabled && userDetails.posRt.showPosRTButton
        val businessName = businessDisplayName(userDetails)
        val language = settings.language
        val connected = connection.connected
        val userName = userDetails.userName
        val deviceTitle = deviceName ?: deviceLabel
        val terminalState = paymentSetup.terminalState
        // Both TerminalReady and TerminalConnected count as ready, and every other terminal state
        // does not.
        val terminalReady = terminalState is TerminalReady || terminalState is TerminalConnected
        // All four conditions must hold. A pending terminal blocks payments only while
        // paymentSetup has no token.
        val paymentsAvailable = viewModel.featureFlags.isPaymentsEnabled() &&
            !paymentSetup.blocked &&
            (paymentSetup.terminalState !is TerminalPending || paymentSetup.token != null) &&
            isBusinessAccount(userDetails)
        val paymentOptions = PaymentOptionsState(terminalReady, paymentsAvailable)
        // The screen is interactive exactly when it is not locked.
        val interactive = !locked
        // The extra flag comes from businessSettings and not from the hardwareFlag argument.
        val extraFlag = HardwareFlag(businessSettings.extraFlag)
        val canManage = canManageBusiness(userDetails)
        val account = viewModel.accountRepository
        val tipsMandatory = account.business().tipSettings.tipsType == TipsType.Mandatory
        // Equal totals drop the original price, so 1000 and 1000 cents give null, while a current
        // 1000 and an original 1200 give 12.0. Both cents values are still copied as they are.
        val originalTotalOrNull: Double? = if (originalCents == totalCents) null else originalTotal
        val hasCatalog = account.business().hasCatalog
        val catalogShow = viewModel.appSettingsStore.current().catalogShow

        // The inputs change only this copy, and state itself is left as it was.
        return state.copy(
            businessName = businessName,
            businessBadge = businessBadge,
            language = language,
            connected = connected,
            connectionLabel = connection.label,
            connectionDetail = connection.detail,
            userName = userName,
            email = emailText,
            pairedDevice = pairedDevice,
            deviceName = deviceTitle,
            deviceShortId = shortIdText,
            hardwareFlag = hardwareFlag,
            primaryStatus = primaryStatus,
            secondaryStatus = secondaryStatus,
            extraStatus = extraStatus,
            deviceStatus = deviceStatus,
            loading = loading,
            paymentOptions = paymentOptions,
            interactive = interactive,
            extraFlag = extraFlag,
            originalTotal = originalTotalOrNull,
            originalTotalCents = originalCents,
            deviceCount = deviceCount,
            total = total,
            totalCents = totalCents,
            canManageBusiness = canManage,
            tipsMandatory = tipsMandatory,
            hasCatalog = hasCatalog,
            catalogShow = catalogShow,
            showPosButton = showPosButton,
            sessionStatus = settings.status,
        )
    }
}
