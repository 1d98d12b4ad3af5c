/*
 * Holds log extraction fields read from Firestore, where unknown properties are ignored; isValid
 * demands non-empty timestampUTC, start and uploadUrl, but not fileGetUrl.
 */
package eu.sydania.lite.common.core

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class LogExtractionData(
    val timestampUTC: String? = null,
    val start: String? = null,
    val uploadUrl: String? = null,
    val fileGetUrl: String? = null
) {
    fun isValid(): Boolean {
        return !timestampUTC.isNullOrEmpty() && !start.isNullOrEmpty() && !uploadUrl.isNullOrEmpty()
    }
}
