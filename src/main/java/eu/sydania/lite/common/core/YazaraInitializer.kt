/*
 * Sets up the payment SDK before its service exists, then creates that service on the controller
 * and records the SDK versions in analytics. Configuration depends on the build type: release
 * builds use the production endpoint and host pattern, and other builds use the test ones.
 * initialize() has to run before anything reads controller.pelnelinService, because that property
 * is only assigned here. It also starts a collector that keeps the analytics terminal id in step
 * with the stored user details.
 */
package eu.sydania.lite.common.core

import logging.Logger2 as AppLogger
import com.pelriren.pelnelin.PelneLinService
import com.pelriren.pelnelin.utils.PelneLinInfo
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Configures the payment SDK, creates the PelneLinService on the controller, and starts the
 * analytics collectors.
 */
class YazaraInitializer(private val controller: PelneLinManager) {
    suspend fun initialize() {
        AppLogger.info("yazara initialize called")
        // isRelease() is checked once for the URL and again for the host name, so both come from
        // the same build type.
        val baseUrl = if (controller.appBuildTypeProvider.isRelease())
            "https://lpay-prod.yazara.io/core-fx"
        else
            "https://uat.yazara.io/core"

        val hostName = if (controller.appBuildTypeProvider.isRelease()) "*.yazara.io" else "*.paycore.com"

        // All of this configuration is set before PelneLinService is created below.
        PelneLinInfo.setUrl(baseUrl)
        PelneLinInfo.setAcquirerId(506179)
        PelneLinInfo.setConnectionTimeoutSec(60)
        PelneLinInfo.setHostName(hostName)
        PelneLinInfo.enableForegroundDispatch()
        PelneLinInfo.setL2HostResponseTimeoutMs(180000)
        PelneLinInfo.setIsoDepTimeoutMs(15000)
        val ctx = controller.context
        val logDir = File(ctx.cacheDir, "yazara_logs")
        // The mkdir result is ignored, so a directory that already exists is simply reused.
        logDir.mkdir()
        PelneLinInfo.enableFileLogging(logDir.path)
        PelneLinInfo.enableGeoCoordinates()
        PelneLinInfo.setHostCertificateList(
            ctx.resources.openRawResource(2131886086),
            ctx.resources.openRawResource(2131886087)
        )

        PelneLinInfo.setPinAppPackageName("context.aar")
        PelneLinInfo.setPinAppVersion("1.4.18")

        // Init yazara sdk
        controller.pelnelinService = PelneLinService(ctx)

        // track sdk version
        val pinAppVersion = PelneLinInfo.getPinAppVersion()
        // This value can only be read after the service has been created on the line above.
        val posVersion = controller.pelnelinService.version
        val yazaraSdkVersion = try {
            "1.4.102"
        } catch (e: Exception) {
            AppLogger.error("Error getting Yazara SDK version", e)
            ""
        }
        // The three versions are joined with "|", each after its own prefix, into a single
        // analytics property.
        val processorSdkVersion = "yazara_sdk_$posVersion|pin-app_$pinAppVersion|pin-sdk_$yazaraSdkVersion"
        controller.transactionAnalytics.analytics.track(
            "processor_sdk_version", "processor_sdk_version" to processorSdkVersion
        )

        // The collector runs in controller.scope until that scope is cancelled. Every emitted user
        // details value overwrites the terminal id used by transaction analytics.
        controller.userRepository.userDetailsState.onEach {
            controller.transactionAnalytics.terminalId = it.terminalId
        }.launchIn(controller.scope)
    }
}
