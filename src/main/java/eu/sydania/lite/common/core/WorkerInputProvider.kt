/*
 * Supplies one value for SendLogFileWorker, chosen by kind. Kinds 0, 1 and 2 return the payment
 * client, event emitter and notification manager from the app container; any other kind returns
 * the worker's time_utc_key input string, or null when that key is absent.
 */
package eu.sydania.lite.common.core

import app.util2.getAppContainer

class WorkerInputProvider(private val worker: SendLogFileWorker, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val applicationContext = this.worker.applicationContext
                return applicationContext.getAppContainer().paymentClient
            }
            1 -> {
                val applicationContext2 = this.worker.applicationContext
                return applicationContext2.getAppContainer().eventEmitter
            }
            2 -> {
                val applicationContext3 = this.worker.applicationContext
                return applicationContext3.getAppContainer().notificationManager
            }
            else -> {
                return this.worker.inputData.getString("time_utc_key")
            }
        }
    }

}
