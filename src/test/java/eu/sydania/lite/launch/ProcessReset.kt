package eu.sydania.lite.launch

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin

/**
 * A device runs one Application per process, a test process one per test: before the next test's
 * app starts, the last one's process-wide Koin context, WorkManager and startup initializers are let go
 * (else its onCreate finds Koin started, and its workers run on the first app's WorkManager).
 */
object ProcessReset {
    @JvmStatic
    fun run() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
