package app.flow.actions

import app.model.DpaType
import app.remoteconfig.RemoteConfigManager

/** Opens the document screen of [type] under [title]. */
suspend fun RemoteConfigManager.launchRequest(title: String, type: DpaType) = SendRouteAction(title, type)
