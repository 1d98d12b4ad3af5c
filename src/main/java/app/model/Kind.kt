package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The sign-in flow that an OTP screen completes. */
@Parcelize
enum class Kind : Parcelable { ForgotPassword, Login, Registration }
