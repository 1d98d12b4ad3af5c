package util

import app.model.DeviceInformation
import eu.sydania.lite.common.data.domain.UserDetails

/**
 * The POS RT terminal id of this device: the short display id of the business's device entry whose
 * device id is this device's id; null while the device is unknown or not listed, or the id is empty.
 */
fun buildTerminalId(details: UserDetails, device: DeviceInformation?): String? =
    details.devicesList.firstOrNull { it.deviceId == device?.id }?.shortDisplayId?.takeIf { it.isNotEmpty() }
