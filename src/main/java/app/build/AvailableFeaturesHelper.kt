package app.build

import app.config.RemoteConfigManager
import app.datastore.UserRepository
import eu.sydania.lite.common.core.ZenneMexStateMapper
import kotlinx.coroutines.flow.combine

/**
 * The container's features helper (rewardsManager): its availableFeatures follow the signed-in
 * user's details and the remote config.
 */
fun AppBuildTypeProvider(userRepository: UserRepository, remoteConfigManager: RemoteConfigManager): AppBuildTypeProvider =
    AppBuildTypeProvider().apply {
        val mapper = ZenneMexStateMapper(this)
        availableFeatures = combine(userRepository.userDetailsState, remoteConfigManager.configFlow) { details, config ->
            mapper.map(details, config)
        }
    }
