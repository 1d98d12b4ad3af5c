/*
 * Registers the tracker's device ids plus an is_device_rooted flag as super properties; the flag
 * is put last, so it wins any key clash.
 */
package app.analytics

class DeviceAttributesCollector(private val collector: AnalyticsTracker) {

    suspend fun collect() {
        buildMap {
            val attributes = collector.collectDeviceIds()
            putAll(attributes)
            put("is_device_rooted", collector.rootDetector.isRooted.toString())
        }.also {
            collector.mixpanelApi.registerSuperPropertiesMap(it)
        }
    }
}
