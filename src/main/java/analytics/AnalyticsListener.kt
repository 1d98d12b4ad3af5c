package analytics

import eu.sydania.lite.common.data.domain.UserDetails

/** A sink of analytics events and of the signed-in user's identity (Mixpanel, device log, logcat). */
interface AnalyticsListener {
    fun logEvent(event: AnalyticsEvent)

    fun setUserEmail(email: String)

    fun setUserDetails(userDetails: UserDetails)

    /** The user logged out: forget the identity. */
    fun onLogout()

    fun onRegistrationCompleted(email: String) {}

    fun setUserId(userId: String?) {}

    fun setTimeZone(timeZoneId: String?) {}

    fun onTokenRefresh(token: String?) {}
}
