package app.registration.password.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why the set-password screen opens: FIRST sets a new password after a forgotten one (reset
 * code), SECOND sets the first password of a user invited to a business.
 */
@Parcelize
enum class Level2 : Parcelable { FIRST, SECOND }
