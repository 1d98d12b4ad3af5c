/*
 * Chooses the screen the app opens on. A successful deeplink always wins. Otherwise, a logged-in
 * user with non-default details is routed by the first matching condition in a fixed order, and
 * anyone else gets EmptyMarker.
 */
package eu.sydania.lite.common.core

import app.calculator.CalculatorKey
import catalog.CatalogMenuKey
import app.deeplink.DeeplinkSuccess
import app.checkdevice.CheckDeviceConfigDestination
import app.logging.ErrorLogger
import app.deeplink.intro.DeeplinkIntroRoute
import app.parcel2.EmptyMarker
import app.flow.actions.FragmentNavItem
import app.dorvatia.PendingPaymentScreen
import app.search.ChangeNameDestination
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import app.datastore.isNotDefault
import app.deeplink.DeeplinkResult as AppUtils

class NavigationResolver(
    private val userStore: UserRepository,
    private val configStore: AuthTokensRepository,
    private val licenseChecker: ErrorLogger,
    private val businessChecker: ErrorLogger,
) {

    companion object {
        /**
         * Same as resolving with no deeplink result.
         */
        fun resolveDefault(resolver: NavigationResolver): FragmentNavItem {
            return resolver.resolveStartDestination(null)
        }
    }

    fun resolveStartDestination(d: AppUtils?): FragmentNavItem {
        if (d is DeeplinkSuccess) {
            return DeeplinkIntroRoute
        }

        val userDetails = userStore.fetchUserDetails()
        val isCheckDeviceConfiguration = configStore.getAuthTokens().shouldCheckDeviceConfiguration

        return if (configStore.getAuthTokens().loggedIn && userDetails.isNotDefault()) {
            // Order decides overlaps: a user who needs device configuration and also has a blank
            // name goes to CheckDeviceConfigDestination, and the calculator is reached only when
            // none of the checks above it applies.
            when {
                isCheckDeviceConfiguration -> CheckDeviceConfigDestination
                userDetails.userName.isNullOrBlank() -> ChangeNameDestination
                licenseChecker.hasPendingPayment() -> PendingPaymentScreen
                businessChecker.isCatalogEnabled() -> {
                    // The cast throws ClassCastException if businessChecker's userRepository is
                    // not a UserRepository; a null catalogRootMenuId becomes an empty menu id.
                    val businessLogoInfo = (businessChecker.userRepository as UserRepository).getUserDetails()
                    CatalogMenuKey(
                        businessId = userDetails.businessId,
                        menuId = businessLogoInfo.catalogRootMenuId ?: "",
                        name = "",
                        root = true
                    )
                }
                else -> CalculatorKey(false)
            }
        } else {
            EmptyMarker
        }
    }
}
