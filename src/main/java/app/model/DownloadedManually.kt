/*
 * Device state subtype that carries a single file path string.
 */
package app.model

data class DownloadedManually(
    val filePath: String
): DeviceStateBase()
