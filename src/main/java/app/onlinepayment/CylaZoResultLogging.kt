package app.onlinepayment

/**
 * The easy-login result under the names its callers use: [params] are the device ids and [result]
 * the error text of a failed attempt. A missing id goes as empty, which the event leaves out.
 */
fun OnlinePaymentAnalytics.logCylaZoResult(
    success: Boolean,
    deviceName: String? = null,
    params: Map<String, Any?>,
    businessName: String? = null,
    businessId: String? = null,
    result: String? = null,
    email: String? = null,
    resellerName: String? = null,
    softwareVendorName: String? = null,
) = trackCylaZoResult(success, deviceName, params.mapValues { it.value?.toString().orEmpty() }, businessName, businessId, result, email, resellerName, softwareVendorName)
