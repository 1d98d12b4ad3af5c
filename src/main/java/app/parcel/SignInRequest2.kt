package app.parcel

import com.google.android.gms.internal.firebase_auth_api.zzagt

/** A sign-in request record (id token, nonce, session, provider data) read by ParcelCreator(3). */
class SignInRequest2(
    val idToken: String?, val nonce: String?, val session: String?, val info: zzagt?,
    val serverAuthCode: String?, val pendingInfo: String?, val pendingScopes: String?,
)
