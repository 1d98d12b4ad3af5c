/*
 * Rebuilds a ForgotPasswordKey from one int, where any nonzero value means true. This matches the
 * 1 or 0 that writeToParcel writes.
 */
package app.forgotpassword

import android.os.Parcel
import android.os.Parcelable

class KeyCreator : Parcelable.Creator<ForgotPasswordKey> {
    override fun createFromParcel(parcel: Parcel): ForgotPasswordKey {
        return ForgotPasswordKey(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<ForgotPasswordKey?> {
        return arrayOfNulls<ForgotPasswordKey>(size)
    }
}
