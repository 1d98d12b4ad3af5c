/*
 * Analytics listener that writes each logged event's toString to Logger2; its user identity and
 * logout callbacks do nothing.
 */
package analytics

import logging.Logger2
import eu.sydania.lite.common.data.domain.UserDetails

class LogAnalyticsObserver: AnalyticsListener {

    override fun setUserId(userId: String?) {
    }

    override fun setUserEmail(email: String) {
    }

    override fun setUserDetails(userDetails: UserDetails) {
    }

    override fun logEvent(event: AnalyticsEvent) {
        Logger2.log(event.toString())
    }

    override fun onLogout() {
    }
}
