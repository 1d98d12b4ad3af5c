package app.connection

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zav

/** A Play services sign-in response (version, connection result, account response), read by ParcelCreator(18). */
class StatusResult(val rand: Int, val info: ConnectionResult?, val data: zav?)
