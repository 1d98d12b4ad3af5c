package app.gms

import android.os.Parcel

/** A connected Play services client whose service takes the telemetry call. */
interface ServiceClient {
    fun getService(): Any?
}

/** The service binder: [zaa] obtains a parcel for its interface, [zad] sends it as call [code]. */
interface ServiceStub {
    fun zaa(): Parcel

    fun zad(code: Int, parcel: Parcel)
}
