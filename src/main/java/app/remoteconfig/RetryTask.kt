package app.remoteconfig

/**
 * A scheduled template fetch of RemoteConfigManager.scheduleTemplateFetch. With no fetch client to
 * call, a run uses one retry up: at none left, the manager tells its listeners the fetch failed.
 */
class RetryTask(private val manager: RemoteConfigManager, private val retryCount: Int, private val sequenceNumber: Long) : Runnable {
    override fun run() = manager.scheduleTemplateFetch(retryCount - 1, sequenceNumber)
}
