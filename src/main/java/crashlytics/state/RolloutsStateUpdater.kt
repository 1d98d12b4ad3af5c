/*
 * Pushes a new rollouts state into the rollout cache and, when that changes it, queues a write.
 * Each assignment becomes a RolloutEntry with its value capped. The list goes to the cache's
 * update, and only a true result leads to a ConfigWriteTask carrying the cache's current rollouts.
 */
package crashlytics.state

import android.util.Log
import app.log.ErrorLogger
import app.remoteconfig.RemoteConfigManager
import app.util.CollectionSizes
import app.util.RolloutAssignment
import app.util.RolloutEntry
import app.util.Rollouts
import app.util.RolloutsCache
import app.util.RolloutsState
import app.writer.ConfigWriteTask

class RolloutsStateUpdater(val sessionHandler: RemoteConfigManager) {

    fun updateRollouts(rolloutsState: RolloutsState) {
        val sessionHandler = this.sessionHandler
        val rolloutAssignments = rolloutsState.rolloutAssignments
        val list = ArrayList<RolloutEntry>(CollectionSizes.sizeOrDefault(rolloutAssignments, 10))
        for (rolloutAssignment in rolloutAssignments) {
            val assignment = rolloutAssignment as RolloutAssignment
            val rolloutId = assignment.rolloutId
            val parameterKey = assignment.parameterKey
            val parameterValue = assignment.parameterValue
            val variantId = assignment.variantId
            val templateVersion = assignment.templateVersion
            val verificationLevelsKt = Rollouts.instance
            // Values longer than 256 characters are cut off
            val shortValue = if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue
            list.add(RolloutEntry(rolloutId, templateVersion, parameterKey, shortValue, variantId))
        }
        val rolloutsCache = sessionHandler.container as RolloutsCache
        // The update and the snapshot read run under the cache's monitor, so other code locking
        // the same cache cannot change it between them.
        synchronized(rolloutsCache) {
            if ((sessionHandler.container as RolloutsCache).update(list)) {
                val list2 = (sessionHandler.container as RolloutsCache).currentRollouts()
                val crashlyticsBackgroundWorker = sessionHandler.connection as ErrorLogger
                crashlyticsBackgroundWorker.submit(ConfigWriteTask(4, sessionHandler, list2))
            }
        }
        // Logged after every call, whether or not the cache changed, and only when the tag allows
        // DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
