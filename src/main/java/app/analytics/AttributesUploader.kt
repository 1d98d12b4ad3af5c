/*
 * Registers the tracker's collected device ids as Mixpanel super properties.
 */
package app.analytics

class AttributesUploader(private val owner: AnalyticsTracker) {

    suspend fun upload() {
        owner.mixpanelApi.registerSuperPropertiesMap(owner.collectDeviceIds())
    }
}
