package app.onlinepayment

/**
 * The easy-login result under the names its callers use: [params] are the device ids and [result]
 * the error text of a failed attempt.
 */
fun OnlinePaymentAnalytics.logCylaZoResult(
    success: Boolean,
    deviceName: String? = null,
    params: Map<String, String>,
    businessName: String? = null,
    businessId: String? = null,
    result: String? = null,
    email: String? = null,
    resellerName: String? = null,
    softwareVendorName: String? = null,
) = trackCylaZoResult(success, deviceName, params, businessName, businessId, result, email, resellerName, softwareVendorName)
