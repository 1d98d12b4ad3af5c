// Stand-in for Firebase Auth's internal provider-data parcelable (firebase-auth is a stand-in here,
// see com.google.firebase.auth.FirebaseAuth beside it): app.parcel.ParcelCreator(3) reads it
// through its CREATOR. It keeps the parcel's bytes so that a read leaves the parcel where it was.
package com.google.android.gms.internal.firebase_auth_api

import android.os.Parcel
import android.os.Parcelable

class zzagt(val bytes: ByteArray?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeByteArray(bytes)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<zzagt> {
            override fun createFromParcel(source: Parcel) = zzagt(source.createByteArray())

            override fun newArray(size: Int) = arrayOfNulls<zzagt>(size)
        }
    }
}
