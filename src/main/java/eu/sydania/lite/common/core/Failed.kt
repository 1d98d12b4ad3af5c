/*
 * Holds a failed process outcome: error codes, a message and the device security status. Its
 * hashCode and toString are written for a result whose isProcessRestored is false.
 */
package eu.sydania.lite.common.core

import app.model.DeviceSecurityStatus

data class FailedResult(
    val errorCode: Int,
    val internalErrorCode: Int,
    val internalErrorSubCode: Int,
    val errorMessage: String,
    val deviceSecurityStatus: DeviceSecurityStatus
) : ProcessResult() {

    // A failed result is never restored, so isProcessRestored is always false
    override fun hashCode(): Int {
        var result = false.hashCode()
        result = result * 31 + errorCode
        result = result * 31 + internalErrorCode
        result = result * 31 + internalErrorSubCode
        result = result * 31 + errorMessage.hashCode()
        // The status hash is added last, so it is the only field not multiplied by 31 again.
        return deviceSecurityStatus.hashCode() + result * 31
    }

    override fun toString(): String =
        "Failed(isProcessRestored=false, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode +
            ", internalErrorSubCode=" + internalErrorSubCode + ", errorMessage=" + errorMessage +
            ", deviceSecurityStatus=" + deviceSecurityStatus + ")"
}
