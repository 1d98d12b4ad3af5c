package eu.sydania.lite.common.core

import app.build.AppBuildTypeProvider
import eu.sydania.lite.common.data.domain.UserDetails
import app.model.UserRole as TimeZoneParams
import app.config.RemoteConfig
import app.datastore.isAdmin
import app.datastore.toSharedRole
import app.util2.TimeUtils.orFalse

class ZenneMexStateMapper(private val mapper: AppBuildTypeProvider) {

    /**
     * Reports and sale settings are for admins and owners (both flags come from the same
     * toSharedRole() result); a null mapping yields false.
     */
    suspend fun map(details: UserDetails, settings: RemoteConfig): AvailableFeatures {
        var zenneMex = settings.timeZoneCheckEnabled
        val role = details.role
        val sharedRole = role.toSharedRole()
        val booleanValue = sharedRole?.isAdmin.orFalse()
        val role1 = details.role
        val sharedRole2: TimeZoneParams? = role1.toSharedRole()
        val booleanValue2 = sharedRole2?.isAdmin.orFalse()
        val zenneMexSettings = details.zenneMexSettings
        return AvailableFeatures(
            booleanValue,
            booleanValue2,
            zenneMexSettings.enabled,
            zenneMex
        )
    }
}
