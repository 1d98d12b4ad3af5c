/*
 * Rebuilds a LoginKey from a parcel. It reads LoginKey's presence flag first and reads the
 * action's enum name only when that flag is not 0.
 */
package app.login

import android.os.Parcel
import android.os.Parcelable
import app.login.events.LoginAction

internal class LoginKeyCreator : Parcelable.Creator<LoginKey> {
    override fun createFromParcel(parcel: Parcel): LoginKey =
        LoginKey(if (parcel.readInt() == 0) null else enumValueOf<LoginAction>(parcel.readString()!!))

    override fun newArray(size: Int): Array<LoginKey?> = arrayOfNulls(size)
}
