package app.parcel

import com.google.android.gms.internal.firebase_auth_api.zzagr

/** A Firebase Auth TOTP second-factor record (uid, name, enrollment time, TOTP info), read by location.parcel.ParcelCreator(28). */
class DownloadState(val uid: String?, val displayName: String?, val enrollmentTimestamp: Long, val totpInfo: zzagr?)
