package androidx.transition

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** R8 outline: the foreground start that API 34 and later need, with the service's type. */
object a_2 {
    @JvmStatic
    fun j(service: Service, notification: Notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
}
