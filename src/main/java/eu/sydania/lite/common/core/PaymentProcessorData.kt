/*
 * Firestore-mapped data holding one optional processor string, null by default.
 */
package eu.sydania.lite.common.core

import androidx.annotation.Keep

/**
 * Document fields without a matching property are ignored when mapping.
 */
@com.google.firebase.firestore.IgnoreExtraProperties
@Keep
data class PaymentProcessorData(
    val processor: String? = null,
)
