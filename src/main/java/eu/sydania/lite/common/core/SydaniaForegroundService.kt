/*
 * Runs as a foreground service with a notification and holds a partial wake lock while it lives.
 * onCreate takes the lock and then moves the service to the foreground. If that throws
 * IllegalStateException, onCreate logs it, sends a tracking event, releases the lock and stops the
 * service. onDestroy releases the lock, and the service cannot be bound.
 */
package eu.sydania.lite.common.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import eu.sydania.lite.MainActivity
import eu.sydania.lite.R
import logging.Logger2
import app.util2.getAppContainer

class SydaniaForegroundService : Service() {
    /**
     * The lock is not reference-counted, so one release frees it however often acquire ran, and
     * with no timeout it stays held until released.
     */
    private val wakeLock: PowerManager.WakeLock by lazy {
        (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "${this::class.java.simpleName}:WakeLock"
        ).apply { setReferenceCounted(false) }
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger2.e("SydaniaForegroundService onBind")
        // A null binder means clients can only start this service, never bind to it.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger2.e("SydaniaForegroundService onCreate")


        // Taken before the foreground start, so the failure path must release it as well as
        // onDestroy.
        wakeLock.acquire()

        try {
            // From API 34 on, the foreground start goes through a separate helper
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    1,
                    createNotification()
                )
            } else {
                androidx.transition.a_2.j(
                    this,
                    createNotification()
                )
            }
        } catch (e: IllegalStateException) {
            Logger2.error(
                "SydaniaForegroundService failed to startForeground",
                e
            )
            this.getAppContainer().eventDispatcher.track(
                "foreground_service_start_failed",
                "source" to "service_on_create",
                "error" to (e.message ?: e.javaClass.simpleName)
            )
            wakeLock.takeIf { it.isHeld }?.release()
            stopSelf()
        }
    }

    override fun onDestroy() {
        Logger2.e("SydaniaForegroundService onDestroy")
        wakeLock.takeIf { it.isHeld }?.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.e("SydaniaForegroundService onStartCommand")
        // Ask the system to recreate the service if it gets killed
        return START_STICKY
    }

    /**
     * Registers the channel on each call; re-registering an existing id makes no duplicate.
     * Tapping opens MainActivity, and FLAG_IMMUTABLE is required for PendingIntents from API 31.
     */
    private fun createNotification(): Notification {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "foreground_service_channel", getString(R.string.stay_on_this_screen_popup_message_header), NotificationManager.IMPORTANCE_HIGH
            )
        )

        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return Notification.Builder(this, "foreground_service_channel")
            .setContentTitle(getString(R.string.stay_on_this_screen_popup_message_header))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.warning)
            .build()
    }
}
