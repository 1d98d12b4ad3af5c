package eu.sydania.lite.common.core

import build.AppBuildTypeProvider
import eu.sydania.lite.common.data.domain.UserDetails
import model.TimeZoneParams
import app.config.RemoteConfig
import repository.toSharedRole
import util.orFalse

class ZenneMexStateMapper(private val mapper: AppBuildTypeProvider) {

    /**
     * Both role flags come from the same toSharedRole() result. A null mapping yields false.
     */
    suspend fun map(details: UserDetails, settings: RemoteConfig): AvailableFeatures {
        var zenneMex = settings.timeZoneCheckEnabled
        val role = details.role
        val sharedRole = role.toSharedRole()
        val booleanValue = sharedRole?.enabled.orFalse()
        val role1 = details.role
        val sharedRole2: TimeZoneParams? = role1.toSharedRole()
        val booleanValue2 = sharedRole2?.enabled.orFalse()
        val zenneMexSettings = details.zenneMexSettings
        return AvailableFeatures(
            zenneMexDispatchNotificationViewModel = booleanValue,
            endOfDay = booleanValue2,
            endOfDayDispatchNotificationViewModel = zenneMexSettings.enabled,
            zenneMexSettingsEnabled = zenneMex
        )
    }
}
