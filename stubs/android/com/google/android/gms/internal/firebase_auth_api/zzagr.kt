// Stand-in for Firebase Auth's internal TOTP-info parcelable (firebase-auth is a stand-in here,
// see com.google.firebase.auth.FirebaseAuth beside it): location.parcel.ParcelCreator(28) reads it
// through its CREATOR. It keeps the parcel's bytes so that a read leaves the parcel where it was.
package com.google.android.gms.internal.firebase_auth_api

import android.os.Parcel
import android.os.Parcelable

class zzagr(val bytes: ByteArray?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeByteArray(bytes)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<zzagr> {
            override fun createFromParcel(source: Parcel) = zzagr(source.createByteArray())

            override fun newArray(size: Int) = arrayOfNulls<zzagr>(size)
        }
    }
}
