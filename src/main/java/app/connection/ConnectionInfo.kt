package app.connection

import com.google.android.gms.common.internal.zat

/** A Play services sign-in request (version and account request), read by ParcelCreator(17). */
class ConnectionInfo(val type: Int, val args: zat?)
