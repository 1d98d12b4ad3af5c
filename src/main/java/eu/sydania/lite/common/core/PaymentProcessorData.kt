package eu.sydania.lite.common.core

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class or its field.
 */
@f2.r_2
@Keep
private data class PaymentProcessorData(
    val processor: String? = null,
)
