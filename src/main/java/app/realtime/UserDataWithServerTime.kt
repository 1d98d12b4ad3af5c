/*
 * Pairs user data with a server time that may be null.
 */
package app.realtime

import eu.sydania.lite.common.remote.UserDataDto
import kotlinx.datetime.Instant

data class UserDataWithServerTime(
    val userData: UserDataDto,
    val serverTime: Instant?,
)
