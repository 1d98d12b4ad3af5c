package eu.sydania.lite.common.domain

import androidx.annotation.Keep
import remote.RemoteModel

/**
 * Every field has a default, so an instance can be built when remote fields are absent.
 */
@RemoteModel
@Keep
data class FirebaseVersionData(
    val minAppVersionManual: Int = 0,
    val latestAppVersionManual: Int = 0,
    val latestAppVersionSunmi: Int = 0,
    val latestAppVersionUrovo: Int = 0,
    val minAppVersionSunmi: Int = 0,
    val minAppVersionUrovo: Int = 0,
    val badVersions: List<Int>? = null
)
