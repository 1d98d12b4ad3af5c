package app.drawable

import android.os.Handler
import android.os.Looper

/**
 * Provider for a Handler instance that runs tasks on the main UI thread
 */
internal class MainHandlerProvider : () -> Handler {
    /**
     * Provides a Handler that runs on the main Looper
     */
    override fun invoke() = Handler(Looper.getMainLooper())
    
    /**
     * One shared provider, but each call returns a new Handler bound to the main looper.
     */
    companion object {
        /**
         * Singleton instance of the provider
         */
        val Instance = MainHandlerProvider()
    }
}
