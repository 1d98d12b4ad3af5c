package eu.sydania.lite.common.core

import analytics.AnalyticsTracker
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.datastore.AppSettingsRepository
import com.sunmi.tms.api.logcat.TmsLogcatApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shares a link over NFC on the L3 terminal, the one model the container builds it for: the
 * terminal emulates an NFC tag (ShareUrlNfcService over [tag]) that holds the URL, while its own
 * card reader stands aside. [nfcReaderStatus] is the reader's mode as last set (3: card reading).
 */
class NfcShareController(
    @JvmField val context: Context,
    @JvmField val analytics: AnalyticsTracker,
    val tag: NdefCardReader,
    val settings: AppSettingsRepository,
) {
    val isEnabled = MutableStateFlow(NfcCapabilityLambda(this, 0).invoke() as Boolean)
    val nfcReaderStatus = MutableStateFlow(0)
    var tmsApi: TmsLogcatApi? = null

    fun setNfcReaderStatus(status: Int) {
        nfcReaderStatus.value = status
    }

    /** Starts the tag emulation with [url]; the phone that taps the terminal opens it. */
    fun shareUrl(url: String) {
        if (!isEnabled.value) return
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, ShareUrlNfcService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        context.startService(Intent(context, ShareUrlNfcService::class.java).putExtra("url", url))
        NfcCapabilityLambda(this, 1).invoke()
    }
}
