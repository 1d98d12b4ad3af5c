package app.retry

import app.remoteconfig.RemoteConfigManager

/** One of the owner's two key maps: the user's custom keys, or the internal ones. */
class DelayedRetry(val owner: RemoteConfigManager, val isInternal: Boolean)
