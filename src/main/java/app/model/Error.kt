/*
 * Device state with a message; shadows kotlin.Error inside app.model.
 */
package app.model

data class Error(
    val errorMessage: String
): DeviceStateBase()
