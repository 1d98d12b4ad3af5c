/*
 * Sends the user's email and full details to every analytics listener, but only when the details
 * differ from the default.
 */
package app.datastore

import analytics.AnalyticsListener

fun notifyUserDetailsListeners(
    result: eu.sydania.lite.common.data.domain.UserDetails,
    analyticsListeners: List<AnalyticsListener>,
) {
    if (result.isNotDefault()) {
        analyticsListeners.forEach {
            it.setUserEmail(result.email)
            it.setUserDetails(result)
        }
    }
}
