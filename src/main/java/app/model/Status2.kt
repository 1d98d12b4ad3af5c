package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The requests another app can send by deeplink, each under its link's host. */
@Parcelize
enum class Status2(val host: String) : Parcelable {
    PAYMENT("payment"),
    REFUND("refund"),
    LAST_RESULT("lastResult"),
    STATUS("status"),
}
