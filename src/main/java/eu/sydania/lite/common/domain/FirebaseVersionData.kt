/*
 * Holds minimum, latest and excluded app version numbers per device kind, read from Firestore.
 * Unknown fields are ignored, and missing ones become zero or null.
 */
package eu.sydania.lite.common.domain

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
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
